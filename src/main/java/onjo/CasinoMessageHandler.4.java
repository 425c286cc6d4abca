package onjo;
import model.TaiXiuInfo;
import model.GiftItem;
import model.TopPlayer;
import model.TaiXiuBetRecord;
import brasazo.TransactionInfo;
import model.GiftConfig;
import model.view.loading.ResourceLoader;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import store.iap.ProductItem;

/**
 * Receives server packets and routes them to the screens. Work that touches the UI is queued with
 * Gdx.app.postRunnable so it runs on the libGDX render thread. Some handlers parse the packet
 * first and post only the results; others post the packet itself and let the screen read it later.
 * Every handler must read fields in the same order and with the same widths the server writes
 * them, or all later fields shift.
 */
public class CasinoMessageHandler implements MessageListener {
    Baotraingang mainGame;

    @Override
    public void onPhomha(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                // The packet is handed over unread; the casino screen reads it on the render
                // thread.
                mainGame.mainScreen.curentCasino.onPhomha(message);
            }
        });
    }


    @Override
    public void onListProduct(Liudu message) {
        // The old list is cleared before parsing. If a read fails partway, the list keeps only the
        // entries read so far and the IAP query and dialog are skipped.
        mainGame.listProductIDs.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                ProductItem pro = new ProductItem();
                pro.productid = message.reader().readUTF();
                pro.price = message.reader().readInt();
                pro.xu = message.reader().readInt();
                mainGame.listProductIDs.add(pro);
            }
            mainGame.ui.queryIAP(mainGame.listProductIDs);
            // The purchase dialog is built only once all resources are loaded. The product list
            // itself is stored and queried either way.
            if(ResourceLoader.isFullResource){
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.getdialogNapTien().createIAP(mainGame, mainGame.listProductIDs);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBaosam(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only values 0 and 1 are handled. Any other value is ignored and nothing more
                    // is read.
                    int m = message.reader().readByte();
                    if(m == 0){
                        byte type = message.reader().readByte();
                        mainGame.mainScreen.curentCasino.onHoiBaoXam(type);
                    }else if(m == 1){
                        String des = message.reader().readUTF();
                        mainGame.mainScreen.curentCasino.onNickBaoXam(des);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTop(Liudu message) {
        try {
            mainGame.topGames.clear();
            // The count is a signed byte, so at most 127 entries are read. A negative count leaves
            // the list empty.
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                TopPlayer top = new TopPlayer();
                top.displayname = message.reader().readUTF();
                top.linkAvatar = message.reader().readUTF();
                top.idAvata = message.reader().readInt();
                top.money = message.reader().readLong();
                // The rank is 1-based and follows the order the server sent the entries.
                top.id = i+1;
                mainGame.topGames.add(top);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoGift2(Liudu message) {
        try{
            // All gift lists and maps are emptied before parsing. If parsing throws, they stay
            // partly filled and the dialog is neither shown nor taken out of its waiting state.
            mainGame.mainScreen.getdialogDoiThuong().clearThecao();

            Sautrongitm.gI().giftTheCao.clear();
            Sautrongitm.gI().giftPhanQua.clear();

            Sautrongitm.gI().giftTheViettel.clear();
            Sautrongitm.gI().giftTheMobi.clear();
            Sautrongitm.gI().giftTheVina.clear();

            GiftConfig.menhGiaViettel.clear();
            GiftConfig.menhGiaMobi.clear();
            GiftConfig.menhGiaVina.clear();

            GiftConfig.giftViettel.clear();
            GiftConfig.giftVina.clear();
            GiftConfig.giftMobi.clear();

            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                GiftItem thecao = new GiftItem();

                thecao.id = message.reader().readInt();
                thecao.type = message.reader().readInt();
                thecao.name = message.reader().readUTF();
                thecao.cost = message.reader().readLong();
                thecao.telco = message.reader().readUTF();
                thecao.price = message.reader().readLong();
                thecao.balance = message.reader().readLong();
                thecao.des = message.reader().readUTF();
                thecao.links= message.reader().readUTF();
                // Only type 1 items go to the card lists, and those are further split by telco
                // code. A type 1 item with an unknown telco appears only in giftTheCao. Every
                // other type goes to giftPhanQua.
                if(thecao.type == 1){
                    Sautrongitm.gI().giftTheCao.add(thecao);
                    switch (thecao.telco){
                        case "VMS":
                            Sautrongitm.gI().giftTheMobi.add(thecao);
                            break;
                        case "VNP":
                            Sautrongitm.gI().giftTheVina.add(thecao);
                            break;
                        case "VTT":
                            Sautrongitm.gI().giftTheViettel.add(thecao);
                            break;
                    }
                }else{
                    Sautrongitm.gI().giftPhanQua.add(thecao);
                }

            }

            //Sort lai danh sach

            Collections.sort(Sautrongitm.gI().giftTheCao, sort_thecao);
            // The per-telco lists are sorted before the loops below, so the menhGia lists and map
            // insertion follow sort() order.
            Collections.sort(Sautrongitm.gI().giftTheMobi, sort_thecao);
            Collections.sort(Sautrongitm.gI().giftTheVina, sort_thecao);
            Collections.sort(Sautrongitm.gI().giftTheViettel, sort_thecao);



            // Names are the keys. If two items share a name, the map keeps the later one, but the
            // name list holds both.
            for (int j = 0; j < Sautrongitm.gI().giftTheViettel.size(); j++) {
                GiftConfig.giftViettel.put(Sautrongitm.gI().giftTheViettel.get(j).name + "", Sautrongitm.gI().giftTheViettel.get(j));
                GiftConfig.menhGiaViettel.add(Sautrongitm.gI().giftTheViettel.get(j).name + "");
            }
            for (int j = 0; j < Sautrongitm.gI().giftTheMobi.size(); j++) {
                GiftConfig.giftMobi.put(Sautrongitm.gI().giftTheMobi.get(j).name + "", Sautrongitm.gI().giftTheMobi.get(j));
                GiftConfig.menhGiaMobi.add(Sautrongitm.gI().giftTheMobi.get(j).name + "");
            }
            for (int j = 0; j < Sautrongitm.gI().giftTheVina.size(); j++) {
                GiftConfig.giftVina.put(Sautrongitm.gI().giftTheVina.get(j).name + "", Sautrongitm.gI().giftTheVina.get(j));
                GiftConfig.menhGiaVina.add(Sautrongitm.gI().giftTheVina.get(j).name + "");
            }
            // Shown only after every list is rebuilt. The dialog never reads the lists
            // mid-rebuild.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    mainGame.mainScreen.getdialogDoiThuong().onShow();
                    mainGame.mainScreen.getdialogWaitting().onHide();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rejects a negative count or one larger than the bytes the reader reports as available. This
     * caps an array size taken from the packet before it is allocated. Every record uses at least
     * one byte, so a larger count cannot be valid. For example, with 10 bytes available, a count
     * of 11 throws IOException and the handler only prints the stack trace.
     */
    private static int checkCount(int count, int available) throws IOException {
        if (count < 0 || count > available) {
            throw new IOException("Invalid count: " + count);
        }
        return count;
    }

    /**
     * Sorts ascending by sort(). The subtraction gives the right sign only while the difference of
     * the two values fits in an int.
     */
    Comparator<GiftItem> sort_thecao = new Comparator<GiftItem>() {
        @Override
        public int compare(GiftItem t0, GiftItem t1) {
            return t0.sort() - t1.sort();
        }
    };

    @Override
    public void onCardXepMB(final Liudu message){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each card is exactly one byte, so checkCount bounds this count exactly.
                    int size = checkCount(message.reader().readInt(), message.reader().available());
                    byte[] b= new byte[size];
                    int[] b2= new int[size];
                    message.reader().read(b, 0, size);
                    for (int i=0; i<size ; i++){
                        // Java bytes are signed, so a wire byte 0xFF becomes -1 here, not 255.
                        b2[i]=b[i];
                    }
                    mainGame.mainScreen.curentCasino.onCardXepMB(b2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onXocDia_cac_mucuoc(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
            }
        });
    }

    @Override
    public void onXocDia_updateCUA(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onUpdateCUA(message);
            }
        });
    }

    @Override
    public void onXocDia_huycuoc(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_huycuoc(message);
            }
        });
    }

    @Override
    public void onXocDia_lichsu(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
            }
        });
    }

    @Override
    public void onXocDia_huycua_lamcai(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(message);
            }
        });
    }

    @Override
    public void onXocDia_timeDungCuoc(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(message);
            }
        });
    }

    @Override
    public void onXocDia_datgapdoi(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
            }
        });
    }

    @Override
    public void onXocDia_datlai(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
            }
        });
    }



    @Override
    public void onjoinSysaRio(final Liudu packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onjoinSysaRio(packet);
            }
        });
    }

    @Override
    public void onTimestartSysario(final Liudu packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onTimestartSysario(packet);
            }
        });
    }

    @Override
    public void onAutostartSysario(final Liudu packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onAutostartSysario(packet);
            }
        });
    }

    @Override
    public void onGameoverSysario(final Liudu packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onGameoverSysario(packet);
            }
        });
    }

    @Override
    public void onCuocSysaRio(final Liudu packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onCuocSysaRio(packet);
            }
        });
    }


    @Override
    public void oninfoSysaRio(Liudu message) {
        try {
            mainGame.mainScreen.getdialogInfoSysaRio().removeAll();
            // The count is a short; checkCount rejects negative values before the array is
            // allocated.
            final short sizee = message.reader().readShort();
            checkCount(sizee, message.reader().available());
            final TaiXiuInfo[] infoSysaRio = new TaiXiuInfo[sizee];
            for (int i = 0; i < sizee; i++) {
                infoSysaRio[i] = new TaiXiuInfo();
                infoSysaRio[i].time = message.reader().readUTF();
                infoSysaRio[i].cua_dat = message.reader().readByte();
                infoSysaRio[i].ketqua = message.reader().readByte();
                infoSysaRio[i].moneyCuoc = message.reader().readLong();
                infoSysaRio[i].moneyTralai = message.reader().readLong();
                infoSysaRio[i].moneyAn = message.reader().readLong();
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Rows are added from the last parsed entry to the first, each with its
                    // original index.
                    for (int j = sizee - 1; j >= 0; j--) {

                        mainGame.mainScreen.getdialogInfoSysaRio().addInfo(infoSysaRio[j], j);
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onupdatemoneySysaRio(Liudu message) {
        try {
            long money = message.reader().readLong();
            // Written directly on the calling thread, not through postRunnable.
            Sautrongitm.gI().mainInfo.money = money;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void oninfoLSTheoPhienSysaRio(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Three result bytes. A first value of zero or less ends the handler before
                    // anything else is read, and the dialog keeps its previous contents.
                    final int[] info = new int[3];
                    for (int i = 0; i < 3; i++) {
                        info[i] = message.reader().readByte();
                    }
                    if (info[0] <= 0) {
                        return;
                    }
                    String date = message.reader().readUTF();
                    final long tong_cuoc_tai = message.reader().readLong();
                    final long tong_cuoc_xiu = message.reader().readLong();
                    final long TONG_AN_TAI = message.reader().readLong();
                    final long TONG_AN_XIU = message.reader().readLong();

                    int sizetai = checkCount(message.reader().readInt(), message.reader().available());
                    final TaiXiuBetRecord[] infotai = new TaiXiuBetRecord[sizetai];

                    // The dialog is cleared only after the first count passes checkCount. If a
                    // later read throws, it stays empty and is not shown.
                    mainGame.mainScreen.getdialogLSSysaRio().removeAll();
                    for (int i = 0; i < sizetai; i++) {
                        infotai[i] = new TaiXiuBetRecord();
                        infotai[i].time = message.reader().readUTF();
                        infotai[i].name = message.reader().readUTF();
                        infotai[i].muccuoc = message.reader().readLong();
                        infotai[i].tralai = message.reader().readLong();
                    }
                    int sizexiu = checkCount(message.reader().readInt(), message.reader().available());
                    final TaiXiuBetRecord[] infoxiu = new TaiXiuBetRecord[sizexiu];
                    for (int i = 0; i < sizexiu; i++) {
                        infoxiu[i] = new TaiXiuBetRecord();
                        infoxiu[i] = new TaiXiuBetRecord();
                        infoxiu[i].time = message.reader().readUTF();
                        infoxiu[i].name = message.reader().readUTF();
                        infoxiu[i].muccuoc = message.reader().readLong();
                        infoxiu[i].tralai = message.reader().readLong();

                    }
                    // The date and results are set first, then the tai and xiu rows and the
                    // totals. setHeight takes both row counts, so it runs after all rows are added
                    // and before onShow.
                    mainGame.mainScreen.getdialogLSSysaRio().addInfoDATE(date);
                    mainGame.mainScreen.getdialogLSSysaRio().setKetQua(info[0], info[1], info[2]);
                    for (int i = 0; i < sizetai; i++) {
                        mainGame.mainScreen.getdialogLSSysaRio().addInfoTAI(infotai[i], i);
                    }
                    for (int i = 0; i < sizexiu; i++) {
                        mainGame.mainScreen.getdialogLSSysaRio().addInfoXIU(infoxiu[i], i);
                    }

                    mainGame.mainScreen.getdialogLSSysaRio().setTONG_HOAN(tong_cuoc_tai, tong_cuoc_xiu, TONG_AN_TAI, TONG_AN_XIU);
                    mainGame.mainScreen.getdialogLSSysaRio().setHeight(sizetai, sizexiu);
                    mainGame.mainScreen.getdialogLSSysaRio().onShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSoiCauSysaRio(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogSoiCau().addSoiCau(message);
            }
        });
    }

    @Override
    public void onCancuaSysaRio(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onCancuaSysario(message);
            }
        });
    }

    @Override
    public void onLoginSysaRio(Liudu message) {
        try {
            final int time = message.reader().readInt();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.reset();
                    // The icon is always reset. A new countdown starts only for a positive time,
                    // so zero or a negative value leaves it reset.
                    if(time > 0){
                        mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.setTime(time);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onBroadcastSysario(Liudu message) {
        // Unlike the other tai xiu handlers, this one calls the group on the calling thread
        // without posting to the render thread.
        mainGame.mainScreen.getGroupSysaRio().onBroadcastSysario(message);
    }


    /***
     * Đổi thưởng
     *
     */

    @Override
    public void onLichSuGiaoDich(Liudu message) {
        try {
            ArrayList<TransactionInfo> temp = new ArrayList<>();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                TransactionInfo np = new TransactionInfo();
                np.trans_id = message.reader().readUTF();
                np.tenvatpham = message.reader().readUTF();
                np.status = message.reader().readInt();
                np.thoigiangiaodich = message.reader().readUTF();
                // Status 2 and 3 show the same label, as do 4 and 5. Both 98 and -1 mean the user
                // cancelled. Any other status leaves trangthai unset.
                switch (np.status) {
                    case 1:
                        np.trangthai = "Chờ duyệt";
                        break;
                    case 2:
                    case 3:
                        np.trangthai = "Đang xử lý";
                        break;
                    case 4:
                    case 5:
                        np.trangthai = "Đã nhận thưởng";
                        break;
                    case 98:
                        np.trangthai = "User hủy";
                        break;
                    case 99:
                        np.trangthai = "Admin hủy";
                        break;
                    case -1:
                        np.trangthai = "User hủy";
                        break;
                }
                temp.add(np);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHuyDoiThuong(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    long message_money = message.reader().readLong();
                    String mess = "";
                    // Only status 98 counts as a successful cancel with a refund. Any other value
                    // shows the "already processed" message and does not refresh the history.
                    if (status == 98) {
                        mess = "Hủy đổi thưởng thành công. Bạn được hoàn lại " + Sautrongitm.formatMoney(message_money) + " Xu";
                    } else {
                        mess = "Giao dịch này đã xử lý, không thể hủy!";
                    }
                    mainGame.mainScreen.getdialogThongBao().onShow(mess);
                    if(status == 98){
                        // After a successful cancel, the transaction history is requested again so
                        // it reflects the new status.
                        THimoicoa.onLSGD();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onConfirmTranfer(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Java evaluates arguments left to right, so this reads one UTF string and
                    // then three longs in wire order. Reordering the parameters would change which
                    // field each read returns.
                    mainGame.mainScreen.getdialogTranfer().onShow(message.reader().readUTF(), message.reader().readLong(), message.reader().readLong(), message.reader().readLong());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
