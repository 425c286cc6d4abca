package onjo;

import common.ExchangeRate;
import onjo.vutbay.Loatmoi;
import common.assets.loader.ResourceLoader;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.Vector;
import onjo.vutbay.MiniPokerPopup;

import data.BetData;
import data.result.WinnerInfo;

import model.EventInfo;
import evrirel.BetInfo;
import model.ChildScreenListener;
import model.NotifyInfo;

/**
 * Every handler that touches screens or dialogs does so inside Gdx.app.postRunnable, so the UI
 * work runs on the render thread. Some handlers parse the packet right away and post only the UI
 * step. Others post the whole packet, so it is read later and must still hold its unread data when
 * the runnable runs.
 */
public class CasinoMessageHandler implements MessageListener {
    Baotraingang mainGame;

    @Override
    public void InfoCardPlayerInTbl(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
            }
        });
    }

    @Override
    public void infoWinPlayer(Liudu message) {
        try {
            // The count is a signed byte, so 128 or more reads as negative and the loop then reads
            // no winners.
            byte socuoc = message.reader().readByte();
            final Vector info = new Vector();
            for (int i = 0; i < socuoc; i++) {
                WinnerInfo thongtin = new WinnerInfo();
                thongtin.name = message.reader().readUTF();
                // Rank is taken from the position in the packet, before the money filter. A
                // dropped entry therefore leaves a gap: if entry 2 has zero money, the ranks seen
                // are 1 and 3.
                thongtin.rank = i + 1;
                thongtin.money = message.reader().readLong();
                thongtin.type = message.reader().readByte();
                thongtin.typeCard = message.reader().readByte();
                int arr1 = message.reader().readByte();
                thongtin.arrCard = new byte[arr1];
                for (int card = 0; card < thongtin.arrCard.length; card++) {
                    thongtin.arrCard[card] = message.reader().readByte();
                }

                // Entries with zero or negative money are still read in full so the stream stays
                // aligned, but they are not added.
                if (thongtin.money > 0) {
                    info.add(thongtin);

                    int countCuoc = info.size();

                    // a winner whose last five card values match the previous winner shares that rank
                    boolean isEquals = true;
                    // The check runs only when the new winner has cards and an earlier kept winner
                    // exists (countCuoc of 2 or more).
                    if (((WinnerInfo) info.get(countCuoc - 1)).arrCard.length > 0 && countCuoc - 1 > 0) {
                        // The indices are the last five of the new winner's card array, and the
                        // same indices are used on the previous winner's array.
                        for (int j = thongtin.arrCard.length - 5; j < thongtin.arrCard.length; j++) {
                            // % 13 compares card value without suit. For example, 14 and 1 both
                            // give 1 and count as equal.
                            int cart = ((WinnerInfo) info.get(countCuoc - 1)).arrCard[j] % 13;
                            int cart1 = ((WinnerInfo) info.get(countCuoc - 2)).arrCard[j] % 13;
                            if (cart != cart1) {
                                isEquals = false;
                                break;
                            }
                        }

                        // A tie copies the previous rank, so a run of tied winners all share the
                        // first one's rank.
                        if (isEquals == true) {
                            ((WinnerInfo) info.get(countCuoc - 1)).rank = ((WinnerInfo) info.get(countCuoc - 2)).rank;
                        }
                    }

                }
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onInfoWinPlayer(info);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onGetMoney() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (Sautrongitm.gI().tuDongRutTien) {
                    // Auto-withdraw caps the request at the current balance. With money 300 and
                    // soTienRut 500 it sends 300; with money 800 it sends 500.
                    if (Sautrongitm.gI().mainInfo.money < Sautrongitm.gI().soTienRut) {
                        THimoicoa.onSendGetMoney(Sautrongitm.gI().mainInfo.money);
                    } else {
                        THimoicoa.onSendGetMoney(Sautrongitm.gI().soTienRut);
                    }
                } else {
                    // When checkHettien() is true, the player is offered a top-up instead of a
                    // withdrawal.
                    if (Sautrongitm.gI().checkHettien()) {
                        // The dialog is hidden before onShow so a dialog already on screen is
                        // replaced by this message and listener.
                        mainGame.mainScreen.getdialogConfirm().onHide();
                        mainGame.mainScreen.getdialogConfirm().onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?", new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Loatmoi.onClickOk) {
                                    mainGame.mainScreen.getdialogNapTien().onHide();
                                    mainGame.mainScreen.getdialogNapTien().onShow(1);
                                }
                            }
                        });
                    } else {
                        mainGame.mainScreen.getdialogConfirm().onHide();
                        mainGame.mainScreen.getdialogConfirm().onShow("Không đủ tiền, bạn có muốn lấy\n thêm để tiếp tục chơi?", new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Loatmoi.onClickOk) {
                                    // The withdraw dialog opens with the current table's minimum
                                    // and maximum amounts.
                                    mainGame.mainScreen.getdialogRutTien().onShow(Sautrongitm.gI().currentMinMoney, Sautrongitm.gI().currentMaxMoney);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public void onTimeAuToStart(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    mainGame.mainScreen.curentCasino.onTimeAuToStart(message.reader().readByte());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void startFlip(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The timestamp is taken when the runnable runs on the render thread, not when
                    // the packet arrived.
                    mainGame.mainScreen.curentCasino.startFlip(message.reader().readByte(), System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCardFlip(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    mainGame.mainScreen.curentCasino.onCardFlip(message.reader().readByte());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onUpdateVersionNew(final String link) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogConfirm().onShow("Cập nhập phiên bản?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Loatmoi.onClickOk) {
                            Gdx.net.openURI(link);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onIntroduceFriend(final String mess, final String link) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The confirm dialog is shown first and the waiting dialog hidden after it. On OK,
                // the SMS body is the message and link separated by a newline, with an empty
                // recipient.
                mainGame.mainScreen.getdialogConfirm().onShow("Nhập số điện thoại, bạn có đồng ý không?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Loatmoi.onClickOk) {
                            mainGame.ui.onSendSMS(mess + "\n" + link, "");
                        }
                    }
                });
                mainGame.mainScreen.getdialogWaitting().onHide();

            }
        });
    }

    @Override
    public void onRankLorsaVo(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onRankLorsaVo(message);
            }
        });
    }

    @Override
    public void onFinalLorsaVo(final String name) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onFinalLorsaVo(name);
            }
        });
    }

    @Override
    public void onWinLorsaVo(final String name, final byte typeCard) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                mainGame.mainScreen.curentCasino.onWinLorsaVo(name, typeCard);
            }
        });
    }

    @Override
    public void onInfoMe(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onInfome(message);
            }
        });
    }

    @Override
    public void onBeginRiseBacay(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
            }
        });
    }

    @Override
    public void onFlip3Cay(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onFlip3Cay(message);
            }
        });


    }

    @Override
    public void onCuoc3Cay(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
            }
        });
    }

    @Override
    public void onJoinView(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A nine-player table selects layout variant 1; every other count uses variant 0.
                if (Sautrongitm.gI().numberPlayer == 9) {
                    mainGame.mainScreen.setCasino(mainGame.gameID, 1);
                } else {
                    mainGame.mainScreen.setCasino(mainGame.gameID, 0);
                }
                // setCasino runs first so curentCasino is the new screen before it reads the
                // packet.
                mainGame.mainScreen.curentCasino.onJoinView(message);
                mainGame.mainScreen.getdialogWaitting().onHide();

            }
        });
    }

    @Override
    public void onChangeName(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The packet order is status, then the text to show, and for status 1 a third
                    // string with the new display name.
                    byte status = message.reader().readByte();
                    final String displayName = message.reader().readUTF();

                    if (status == 1) {
                        Sautrongitm.gI().mainInfo.displayname = message.reader().readUTF();
                        mainGame.mainScreen.menu.setNewInfo_user();
                    }
                    mainGame.mainScreen.getdialogThongBao().onShow(displayName);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onUpdataAvata(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The status byte is read only to advance the stream. The menu refresh below
                    // runs even if reading fails.
                    message.reader().readByte();
                    final String displayName = message.reader().readUTF();
                    mainGame.mainScreen.getdialogThongBao().onShow(displayName);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                mainGame.mainScreen.menu.setNewInfo_user();
            }
        });
    }

    @Override
    public void onBuyItem(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    if (status == 0) {
                        // Java evaluates arguments left to right, so the int and the two strings
                        // are read in packet order.
                        mainGame.mainScreen.curentCasino.onNemDaocu(message.reader().readInt(), message.reader().readUTF(), message.reader().readUTF());
                    } else {
                        mainGame.mainScreen.getdialogThongBao().onHide();
                        mainGame.mainScreen.getdialogThongBao().onShow("Không ném được đạo cụ!");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onReceiveFreeMoney(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rows are indexed by MainGame.LANGUAGE: column 0 holds English and column 1
                    // Vietnamese.
                    String str[][] = {
                            {"You have been added ", "Bạn đã được cộng "},
                            {" free money", " tiền free"},
                            {"You are not eligible for the free money", "Bạn không đủ điều kiện nhận tiền free"},
                    };

                    byte statusRecive = message.reader().readByte();
                    if (statusRecive == 1) {
                        long money = message.reader().readLong();
                        // The granted amount is added to the local balance directly. The message
                        // reads, for example, "You have been added 5000 free money".
                        Sautrongitm.gI().mainInfo.money += money;
                        mainGame.mainScreen.getdialogThongBao().onHide();
                        mainGame.mainScreen.getdialogThongBao().onShow(str[0][Baotraingang.LANGUAGE] + money + str[1][Baotraingang.LANGUAGE]);
                    } else {
                        mainGame.mainScreen.getdialogThongBao().onHide();
                        mainGame.mainScreen.getdialogThongBao().onShow(str[2][Baotraingang.LANGUAGE]);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This runs on the calling thread and rebuilds the shared rate and denomination lists in
     * place. Only the dialog refresh is posted to the render thread.
     */
    @Override
    public void onRateScratchCard(Liudu message) {
        if (Sautrongitm.gI().list_tygia != null) {
            Sautrongitm.gI().list_tygia.clear();
        }
        TopUpDialog2.menhGiaViettel.clear();
        TopUpDialog2.menhGiaMobi.clear();
        TopUpDialog2.menhGiaVina.clear();

        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int id = message.reader().readInt();
                int value = message.reader().readInt();
                ExchangeRate t = new ExchangeRate(id, value);
                Sautrongitm.gI().list_tygia.add(t);
            }

            byte len = message.reader().readByte();
            for (int i = 0; i < len; i++) {
                byte id = message.reader().readByte();
                byte visible = message.reader().readByte();
                // id comes from the packet and indexes VISIBLE_MANG directly.
                TopUpDialog2.VISIBLE_MANG[id] = (visible != 0);

                // Denominations arrive as a comma-separated list: "10000,20000,50000" adds three
                // entries. Only IOException is caught here, so a non-numeric entry propagates out
                // of the method.
                String[] arr = message.reader().readUTF().split(",");
                // id 0 fills menhGiaMobi, 1 fills menhGiaVina and 2 fills menhGiaViettel. Any
                // other id only sets its visibility flag.
                switch (id) {
                    case 0:
                        for (int j = 0; j < arr.length; j++) {
                            TopUpDialog2.menhGiaMobi.add(Integer.parseInt(arr[j]));
                        }
                        break;
                    case 1:
                        for (int j = 0; j < arr.length; j++) {
                            TopUpDialog2.menhGiaVina.add(Integer.parseInt(arr[j]));
                        }
                        break;
                    case 2:
                        for (int j = 0; j < arr.length; j++) {
                            TopUpDialog2.menhGiaViettel.add(Integer.parseInt(arr[j]));
                        }
                        break;
                }
            }

            // The top-up dialog is filled only once all resources are loaded.
            if (ResourceLoader.isFullResource) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.getdialogNapTien().initTygia(Sautrongitm.gI().list_tygia);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListEvent(Liudu message) {
        try {
            Sautrongitm.gI().allEvent.clear();

            // The event count is a signed byte. Any exception is caught here, not only
            // IOException.
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                EventInfo event = new EventInfo();
                event.id = message.reader().readInt();
                event.link_img = message.reader().readUTF();
                event.link_forum = message.reader().readUTF();
                Sautrongitm.gI().allEvent.add(event);
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogSukien().onCreateSK(Sautrongitm.gI().allEvent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeBetMoney(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {

                    long mucCuoc = message.reader().readLong();
                    String mess = message.reader().readUTF();
                    // The new bet level is stored even when it is zero or negative. The table name
                    // is refreshed only for a positive amount.
                    Sautrongitm.gI().betMoney = mucCuoc;

                    if (mucCuoc > 0) {
                        mainGame.mainScreen.curentCasino.setTableName();
                    }

                    mainGame.mainScreen.getdialogThongBao().onShow(mess);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onChipToXu(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    // A successful conversion carries two longs. The first is added to the balance
                    // and the second is read and discarded to keep the stream aligned.
                    if (status == 1) {
                        long coin = message.reader().readLong();
                        message.reader().readLong();
                        Sautrongitm.gI().mainInfo.money += coin;
                    }
                    String mess = message.reader().readUTF();
                    mainGame.mainScreen.getdialogThongBao().onShow(mess);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onJoinTablePlaySuccess(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The play screen is set up and other dialogs closed before the packet is handed
                // to curentCasino.
                mainGame.mainScreen.setCasino(mainGame.gameID, 0);
                mainGame.mainScreen.disableAllDialog2();
                mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });

    }

    @Override
    public void onJoinTablePlayFail(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                // The top-up dialog opens on any dismiss of this confirm, without checking
                // BaseDialog.onClickOk.
                mainGame.mainScreen.getdialogConfirm().onShow(info + ". Bạn có muốn nạp thêm tiền không?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.getdialogNapTien().onShow(1);
                    }
                });
            }
        });

    }

    @Override
    public void onListBetMoney(Liudu message) {
        try {
            BetData.gI().listBetVip.clear();
            // The VIP bet count is a short, and the list is cleared first so each packet replaces
            // it.
            short numCuocVip = message.reader().readShort();
            for (int i = 0; i < numCuocVip; i++) {
                BetInfo betVip = new BetInfo();
                betVip.setListBet(message.reader().readLong());
                BetData.gI().listBetVip.add(betVip);
            }
            final String muc_cuoc_sysario = message.reader().readUTF();

            // At least three comma-separated values are expected: "100,1000,10000" sets
            // muccuoc[0..2]. Values beyond the third are ignored.
            String[] arr = message.reader().readUTF().split(",");
            MiniPokerPopup.muccuoc[0] = Long.parseLong(arr[0]);
            MiniPokerPopup.muccuoc[1] = Long.parseLong(arr[1]);
            MiniPokerPopup.muccuoc[2] = Long.parseLong(arr[2]);

            // The room, SysaRio, mini-poker and guide views are initialised only when all resources
            // are loaded. The SysaRio string is passed to initMuccuoc without being parsed here.
            if (ResourceLoader.isFullResource) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.room.groupChonMucCuoc.initMuccuoc(BetData.gI().listBetVip);
                        mainGame.mainScreen.room.initBanTheoMucCuoc(BetData.gI().listBetVip);
                        mainGame.mainScreen.getGroupSysaRio().initMuccuoc(muc_cuoc_sysario);
                        mainGame.mainScreen.getGroupMiniPoker().initMuccuoc();
                        mainGame.mainScreen.getdialogHDMiniPoker().initHuongdan();
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPopupNotify(Liudu message) {
        try {
            // Notices are cleared before reading, so a size of 0 leaves an empty list for the
            // dialog.
            Sautrongitm.gI().notifies.clear();
            int size = message.reader().readInt();

            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    NotifyInfo noti = new NotifyInfo();
                    noti.id = message.reader().readInt();
                    noti.title = message.reader().readUTF();
                    noti.content = message.reader().readUTF();
                    Sautrongitm.gI().notifies.add(noti);
                }
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogThongBaoADM().createThongBao(Sautrongitm.gI().notifies);
                }
            });

            // The flag is set on this thread right after posting, so it can be true before the
            // notice dialog has been built.
            NotifyState.isShowNofify = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
