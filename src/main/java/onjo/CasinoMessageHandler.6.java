package onjo;
import dialog.CashOutDialog;
import dialog.SlotHistoryDialog;
import dialog.SlotRankingInfo;
import dialog.data.model.BauCuaData;
import dialog.data.model.CaptchaState;
import brasazo.viecbang.thangibnh.DiceResult;
import brasazo.viecbang.thangibnh.Thenhung;
import dialog.data.model.SlotHistoryInfo;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.ArrayList;
import game.slot.SlotRankingDialog;
import common.ChatMessage;
import common.ChildScreenListener;
import evrirel.UserInfo;

/**
 * Handles casino, slot, captcha, billing and account packets. Each reads its fields in the exact
 * order the server writes them, and most hand UI work to the libGDX render thread through
 * Gdx.app.postRunnable.
 */
public class CasinoMessageHandler implements GameMessageListener {
    /**
     * Every handler dereferences this field, so it has to be set before the first packet arrives.
     */
    Baotraingang mainGame;

    @Override
    public void onLichSuSlotThanTai(Liudu liudu) {
        // The old entries are cleared before parsing. If a read fails partway, the list keeps the
        // entries read so far and initLSSlot is not posted.
        mainGame.mainScreen.getDialogLSSlotThanTai().removeAllLS();
        try {
            int saste = liudu.reader().readInt();
            for (int j = 0; j < saste; j++) {
                SlotHistoryInfo saidauInfo = new SlotHistoryInfo();
                saidauInfo.phien= liudu.reader().readLong();
                saidauInfo.time= liudu.reader().readUTF();
                saidauInfo.moneyDat= liudu.reader().readLong();
                saidauInfo.moneyDatTong= liudu.reader().readLong();
                saidauInfo.moneyAn= liudu.reader().readLong();
                // Inserting at index 0 reverses the wire order: the last entry received ends up
                // first.
                SlotHistoryDialog.slotLSInfos.add(0, saidauInfo);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getDialogLSSlotThanTai().initLSSlot();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBXHSlotThanTai(Liudu liudu) {
        // Cleared first for the same reason as the history list. Entries are also prepended, so
        // they end up in reverse wire order.
        mainGame.mainScreen.getDialogBXHSLotThanTai().removeAllBXH();
        try {
            int saste = liudu.reader().readInt();
            for (int j = 0; j < saste; j++) {
                SlotRankingInfo bxhInfo = new SlotRankingInfo();
                bxhInfo.phien= liudu.reader().readLong();
                bxhInfo.time= liudu.reader().readUTF();
                bxhInfo.name= liudu.reader().readUTF();
                bxhInfo.moneyDat= liudu.reader().readLong();
                bxhInfo.moneyAn= liudu.reader().readLong();
                SlotRankingDialog.sLotBXHInfos.add(0, bxhInfo);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getDialogBXHSLotThanTai().initBXHSlot();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPutSlotThanTai(Liudu liudu) {
        try {
            byte type= liudu.reader().readByte();
            // Type 0 is a ranking entry; any other type is a history entry. Neither branch
            // refreshes the dialog.
            if (type == 0) {
                SlotRankingInfo bxhInfo = new SlotRankingInfo();
                bxhInfo.phien= liudu.reader().readLong();
                bxhInfo.time= liudu.reader().readUTF();
                bxhInfo.name= liudu.reader().readUTF();
                bxhInfo.moneyDat= liudu.reader().readLong();
                bxhInfo.moneyAn= liudu.reader().readLong();
                // A pushed entry is kept only when the list already holds data. While the list is
                // empty, which is its state until the full list is loaded, the entry is dropped.
                if (SlotRankingDialog.sLotBXHInfos.size() > 0) {
                    SlotRankingDialog.sLotBXHInfos.add(0, bxhInfo);
                }
            } else {
                SlotHistoryInfo saidauInfo = new SlotHistoryInfo();
                saidauInfo.phien= liudu.reader().readLong();
                saidauInfo.time= liudu.reader().readUTF();
                saidauInfo.moneyDat= liudu.reader().readLong();
                saidauInfo.moneyDatTong= liudu.reader().readLong();
                saidauInfo.moneyAn= liudu.reader().readLong();
                if (SlotHistoryDialog.slotLSInfos.size() > 0) {
                    SlotHistoryDialog.slotLSInfos.add(0, saidauInfo);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBeginBauCua(Liudu liudu) {
        try {
            // The byte is read here and captured as a value, so the render thread never touches
            // the reader.
            byte timexoc= liudu.reader().readByte();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onBeginBauCua(timexoc);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBeginCuocBauCua(Liudu liudu) {
        try {
            byte timecuoc= liudu.reader().readByte();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onBeginCuocBauCua(timecuoc);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCuocBauCua(Liudu liudu) {
        try {
            String nick= liudu.reader().readUTF();
            byte cuoc= liudu.reader().readByte();
            byte type= liudu.reader().readByte();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onCuocBauCua(nick, cuoc, type);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHistoryBauCua(Liudu liudu) {
        BauCuaData.historyBauCua.clear();
        try {
            // The count is a signed byte, so at most 127 results fit, and a negative count yields
            // an empty history.
            byte size= liudu.reader().readByte();
            for (int i = 0; i < size; i++) {
                DiceResult diceResult = new DiceResult();
                diceResult.vi1= liudu.reader().readByte();
                diceResult.vi2= liudu.reader().readByte();
                diceResult.vi3= liudu.reader().readByte();
                BauCuaData.historyBauCua.add(diceResult);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onHistoryBauCua();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateBauCua(final Liudu liudu) {
        // The packet is passed on unread; the casino screen parses it on the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onUpdateBauCua(liudu);
            }
        });
    }

    @Override
    public void onMoBatBauCua(Liudu liudu) {
        try {
            final byte vi1= liudu.reader().readByte();
            final byte vi2= liudu.reader().readByte();
            final byte vi3= liudu.reader().readByte();

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.curentCasino.onMoBatBauCua(vi1, vi2, vi3);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGapDoiBauCua(final Liudu liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onGapDoiBauCua(liudu);
            }
        });
    }

    @Override
    public void onHuyCuocBauCua(final Liudu liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onHuyCuocBauCua(liudu);
            }
        });
    }

    @Override
    public void onDatLaiBauCua(final Liudu liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onDatLaiBauCua(liudu);
            }
        });
    }

    @Override
    public void onGetCaptcha(final Liudu msg) {
        try {
            final byte type_captcha= msg.reader().readByte();

            //Thông báo lỗi nhập sai captcha quá nhiều lần
            if (type_captcha == -1) {
                CaptchaState.type_captcha = type_captcha;
                mainGame.mainScreen.getdialogConfirm().onShow("Bạn nhập sai captcha quá nhiều lần. Vui lòng vào lại game", false,
                        new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                GameConnection.GI().close();
                                Gdx.app.exit();
                            }
                        },
                        new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                GameConnection.GI().close();
                                Gdx.app.exit();
                            }
                        }
                );
                return;
            }


            int lenght = msg.reader().readInt();
            // The length is checked against the bytes still available before allocating, so a
            // negative or oversized value throws here instead of allocating a huge array or
            // reading past the packet.
            if (lenght < 0 || lenght > msg.reader().available()) {
                throw new IOException("Invalid captcha length: " + lenght);
            }
            final byte[] data = new byte[lenght];
            msg.reader().read(data, 0, data.length);
            // Types 1 and 2 both open the captcha dialog; type 0 goes to the registration form.
            // Any other type is read and then ignored.
            switch (type_captcha) {
                case 1: {
                    mainGame.mainScreen.getDialogCaptcha().onShow(data, type_captcha);
                    break;
                }
                case 2: {
                    mainGame.mainScreen.getDialogCaptcha().onShow(data, type_captcha);
                    break;
                }
                case 0: {
                    mainGame.mainScreen.login.groupDangKy.setCaptcha(data);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGiftcode(Liudu msg) {
        try {
            final String noidung = msg.reader().readUTF();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    mainGame.mainScreen.getdialogNapTien().setThongBaoGiftcode(noidung);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResortLorsaVo(final Liudu liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onResortLorsaVo(liudu);
            }
        });
    }

    @Override
    public void onInfoBilling(Liudu msg) {
        try {
            // All six strings are always read before the type check, so the whole packet is
            // consumed even for an unknown billing type. Unknown types are ignored.
            String billing_type = msg.reader().readUTF();
            String BILLING_NOI_DUNG = msg.reader().readUTF();
            final String BILLING_TEN_NGUOI_NHAN = msg.reader().readUTF();
            String BILLING_SO_TK = msg.reader().readUTF();
            String BILLING_TY_GIA = msg.reader().readUTF();
            String BILLING_ATTENTION = msg.reader().readUTF();

            if(billing_type.equals("momo")){
                TopUpDialog2.TEN_MOMO = BILLING_TEN_NGUOI_NHAN;
                TopUpDialog2.TK_MOMO = BILLING_SO_TK;
                TopUpDialog2.NOIDUNG_MOMO = BILLING_NOI_DUNG;
                TopUpDialog2.MOMO_RATE = BILLING_TY_GIA;
                TopUpDialog2.MOMO_ATTENTION = BILLING_ATTENTION;
                // Until every resource has loaded, the values only stay in the static fields. The
                // dialog is filled only when isFullResource is already true.
                if(Thenhung.isFullResource) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.getdialogNapTien().setDataMomo();
                        }
                    });
                }
            } else if(billing_type.equals("bank")){
                TopUpDialog2.BANK_TEN_NGUOI_NHAN = BILLING_TEN_NGUOI_NHAN;
                TopUpDialog2.BANK_SO_TK = BILLING_SO_TK;
                TopUpDialog2.BANK_NOIDUNG = BILLING_NOI_DUNG;
                TopUpDialog2.BANK_RATE = BILLING_TY_GIA;
                TopUpDialog2.BANK_ATTENTION = BILLING_ATTENTION;
                if(Thenhung.isFullResource) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.getdialogNapTien().setDataBank();
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onXacThucSDT(Liudu msg) {
        try {
            byte type= msg.reader().readByte();
            // Types 0, 1 and 2 map to STATUS 0, 2 and 3. Type -1 only updates the reward amount
            // and leaves the dialog as it is.
            switch (type) {
                case 0:
                    PhoneVerifyDialog.money_xacthuc = msg.reader().readInt();
                    PhoneVerifyDialog.STATUS = 0;
                    if (!mainGame.mainScreen.getDialogXacThucSDT().isShowing) {
                        mainGame.mainScreen.getDialogXacThucSDT().onShow();
                    }
                    else
                        mainGame.mainScreen.getDialogXacThucSDT().showTab(0);

                    break;
                case 1:
                    PhoneVerifyDialog.STATUS = 2;
                    if (!mainGame.mainScreen.getDialogXacThucSDT().isShowing) {
                        mainGame.mainScreen.getDialogXacThucSDT().onShow();
                    }
                    else
                        mainGame.mainScreen.getDialogXacThucSDT().showTab(1);
                    break;
                case 2:
                    PhoneVerifyDialog.STATUS = 3;
                    mainGame.mainScreen.getDialogXacThucSDT().onHide();
                    // The phone number is read after the dialog is hidden. A read failure at this
                    // point leaves STATUS at 3 and the number unchanged.
                    Sautrongitm.gI().mainInfo.phoneNumber = msg.reader().readUTF();

                    break;
                case -1:
                    PhoneVerifyDialog.money_xacthuc= msg.reader().readInt();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onListBank(Liudu liudu) {
        try {
            byte type= liudu.reader().readByte();
            // Type 0 fills the top-up bank list; any other type fills the cash-out list.
            if (type == 0) {
                TopUpDialog2.listBanks.clear();
                TopUpDialog2.listSelectBox.clear();
                byte size= liudu.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String bank_id= liudu.reader().readUTF();
                    String name= liudu.reader().readUTF();
                    // The map is keyed by display name. A duplicate name overwrites the earlier id
                    // but still appears twice in the select box.
                    TopUpDialog2.listBanks.put(name, bank_id);
                    TopUpDialog2.listSelectBox.add(name);
                }
                mainGame.mainScreen.getdialogNapTien().initListBank();
            } else{
                CashOutDialog.listBanks.clear();
                CashOutDialog.listSelectBox.clear();
                byte size= liudu.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String bank_id= liudu.reader().readUTF();
                    String name= liudu.reader().readUTF();
                    CashOutDialog.listBanks.put(name, bank_id);
                    CashOutDialog.listSelectBox.add(name);
                }
                mainGame.mainScreen.getdialogDoiThuong().initListBank();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLSGiaoDich(Liudu liudu) {
        try {
            // A new list is built for each packet, so the dialog receives its own list rather than
            // a shared one.
            final ArrayList<TransactionRecord> LSGiaodichinfo= new ArrayList<TransactionRecord>();
            byte size= liudu.reader().readByte();
            for (int i = 0; i < size; i++) {
                TransactionRecord lsInfo = new TransactionRecord();
                lsInfo.magiaodich= liudu.reader().readUTF();
                lsInfo.thoigian= liudu.reader().readUTF();
                lsInfo.sotien= liudu.reader().readLong();
                lsInfo.trangthai= liudu.reader().readByte();
                lsInfo.noidung= liudu.reader().readUTF();
                lsInfo.phuongthuc= liudu.reader().readUTF();
                lsInfo.type= liudu.reader().readByte();
                LSGiaodichinfo.add(lsInfo);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getDialogLichSuGiaoDich().onShow(LSGiaodichinfo);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChatTX(Liudu liudu) {
        try {
            ArrayList<ChatMessage> listTinNhan= new ArrayList<ChatMessage>();
            // This is also a signed byte count, so a negative value gives an empty chat batch. The
            // chat group is updated directly, without postRunnable.
            byte size= liudu.reader().readByte();
            for (int i = 0; i < size; i++) {
                ChatMessage tn = new ChatMessage();
                tn.name= liudu.reader().readUTF();
                tn.content= liudu.reader().readUTF();
                listTinNhan.add(tn);
            }
            mainGame.mainScreen.getGroupSysaRio().addChat(listTinNhan);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onXocDia(final Liudu message) {
        // Xoc dia packets that arrive while another casino screen is current are dropped without
        // being read.
        if (mainGame.mainScreen.curentCasino instanceof XocDiaScreen) {
            try {
                // The first byte picks the sub-command. Unlisted values do nothing, and every
                // exception in this block is swallowed silently.
                switch (message.reader().readByte()) {
                case 0:
                    final byte cua= message.reader().readByte();
                    final long money= message.reader().readLong();
                    final byte typeCHIP= message.reader().readByte();
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onXocDia_datcuoc(cua, money, typeCHIP);
                        }
                    });
                    break;

                case 1:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.broadcast(message);
                        }
                    });
                    break;

                case 2:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onBeGinXocDia(message);
                        }
                    });
                    break;

                case 3:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // The timer byte is read inside the runnable, on the render thread, so
                            // no one else may read from this packet after posting it.
                            try {
                                byte timedatcuoc= message.reader().readByte();
                                mainGame.mainScreen.curentCasino.onBeGinXocDia_timedatcuoc(timedatcuoc);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;

                case 4:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                byte timedatcuoc= message.reader().readByte();
                                mainGame.mainScreen.curentCasino.onBeGinXocDia_mobat(timedatcuoc);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;

                case 5:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onFinishGame(message);
                        }
                    });
                    break;

                case 6:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
                        }
                    });
                    break;

                case 7:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
                        }
                    });
                    break;

                case 10:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // The cast depends on curentCasino still being a XocDiaScreen when
                            // this runs. The instanceof check above is done earlier, before
                            // posting.
                            XocDiaScreen xocDiaScreen = (XocDiaScreen) mainGame.mainScreen.curentCasino;
                            xocDiaScreen.onInfoJoinXD(message);
                        }
                    });
                    break;

                case 11:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onUpdateCUA(message);
                        }
                    });
                    break;

                case 12:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
                        }
                    });
                    break;

                case 13:
                    // The state byte is read before posting, so the runnable only captures a plain
                    // value.
                    try {
                        final byte state= message.reader().readByte();
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                final String strExitGame;
                                final String strPlayGame;
                                // LANGUAGE 0 selects the English text; any other value selects
                                // Vietnamese.
                                if (Baotraingang.LANGUAGE == 0)
                                    strExitGame = "You have subscribed  to leave the table";
                                else
                                    strExitGame = "Bạn sẽ rời bàn khi kết thúc ván";
                                if (Baotraingang.LANGUAGE == 0)
                                    strPlayGame = "You have unsubscribed to leave the table";
                                else
                                    strPlayGame = "Bạn sẽ ở lại chơi tiếp";

                                // 0 means leaving is scheduled for the end of the round, -1
                                // cancels that request, and 1 means the player has left. Leaving
                                // clears the table state, returns to the menu and turns auto-leave
                                // off again.
                                switch (state) {
                                    case 0: {
                                        mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back2");
                                        mainGame.mainScreen.gettoast().showToast(strExitGame);
                                        break;
                                    }
                                    case -1: {
                                        mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back3");
                                        mainGame.mainScreen.gettoast().showToast(strPlayGame);
                                        break;
                                    }

                                    case 1: {
                                        mainGame.mainScreen.curentCasino.isExit = true;
                                        mainGame.mainScreen.curentCasino.resetData();
                                        mainGame.mainScreen.getdialogWaitting().onHide();
                                        mainGame.mainScreen.setStage(CasinoScreen.StateGame.MENU);
                                        if (mainGame.mainScreen.getchat().isShow)
                                            mainGame.mainScreen.getchat().onHide();
                                        UserInfo.setAutoOutTable(false);
                                        break;
                                    }
                                }

                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;


                case 14:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
                        }
                    });
                    break;
                }
            } catch (Exception e) {

            }
        }
    }
}
