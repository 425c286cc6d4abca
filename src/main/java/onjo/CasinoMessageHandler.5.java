package onjo;

import brasazo.RankingPanel;
import brasazo.TopupCard;
import brasazo.TopupData;
import brasazo.SlotRankRecord;
import brasazo.viecbang.thangibnh.Thenhung;
import com.badlogic.gdx.Gdx;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import onjo.vutbay.BetRecord;
import onjo.vutbay.MiniPokerHistory;
import onjo.vutbay.MiniPokerRank;
import onjo.vutbay.SlotHistoryPopup;
import onjo.vutbay.MiniPokerPopup;
import xoso.Transaction;

public class CasinoMessageHandler implements MessageHandler {

    Baotraingang mainGame;

    /**
     * Reads an int count and then that many raw bytes. Every byte is consumed even when the caller
     * keeps fewer, so the next field starts in the right place. A negative count throws before
     * anything is read.
     */
    private static byte[] readCardBytes(Liudu message) throws IOException {
        int length = message.reader().readInt();
        if (length < 0) {
            throw new IOException("Invalid card count: " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < length; i++) {
            out.write(message.reader().readByte());
        }
        return out.toByteArray();
    }

    @Override
    public void onHistoryTranfer(final Liudu message) {
        // The packet is read inside the runnable, so parsing happens on the render thread. A zero
        // count shows the no-transactions notice instead of the list.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The count is a signed short, so a negative value skips the loop and opens
                    // the dialog with an empty list.
                    short length = message.reader().readShort();
                    if (length == 0) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Bạn chưa có giao dịch nào!");
                    } else {
                        ArrayList<Transaction> arrTrans = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            Transaction tran = new Transaction();
                            tran.id = message.reader().readLong();
                            tran.money = message.reader().readLong();
                            tran.thoigiangiaodich = message.reader().readUTF();
                            arrTrans.add(tran);
                        }

                        mainGame.mainScreen.getdialogLSChuyenTien().onShow(arrTrans);
                    }
                } catch (IOException exx) {
                    exx.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCuocMiniPoker(Liudu message) {
        try {

            final long tienDat;
            final long tienAn;
            final byte tyle;
            // Everything is read here on the calling thread, in the order rate, cards, bet, win,
            // before posting. Only the captured final values reach the render thread.
            tyle = message.reader().readByte();

            byte[] buff = readCardBytes(message);
            int length = buff.length;
            final int[] card = new int[length];

            for (int i = 0; i < length; i++) {
                // Each byte is widened with sign extension, so byte values from 0x80 to 0xFF
                // become negative ints.
                card[i] = buff[i];
            }
            tienDat = message.reader().readLong();
            tienAn = message.reader().readLong();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getGroupMiniPoker().finishGame(card, tyle, tienDat, tienAn);

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMiniPoker(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The packet is passed on unread, and the mini poker group parses it on the render
                // thread.
                mainGame.mainScreen.getGroupMiniPoker().updateMiniPoker(message);

            }
        });

    }

    @Override
    public void onLSMiniPoker(Liudu message) {

        // The old entries are removed on the network thread, not through postRunnable. Only the
        // rebuild of the dialog is posted.
        mainGame.mainScreen.getdialogLSMiniPoker().removeAllLS();


        try {
            int lengthMiniPoker = message.reader().readInt();
            for (int i = 0; i < lengthMiniPoker; i++) {
                MiniPokerHistory info = new MiniPokerHistory();
                info.time = message.reader().readUTF();
                info.tiendat = message.reader().readLong();
                info.tienan = message.reader().readLong();
                byte[] buff = readCardBytes(message);
                // Extra card bytes beyond info.card are already consumed and are discarded. If
                // fewer bytes arrive, the remaining slots keep whatever the new object started
                // with.
                int lengthcard = Math.min(buff.length, info.card.length);
                for (int j = 0; j < lengthcard; j++) {
                    info.card[j] = buff[j];
                }
                // Each entry is inserted at index 0, so the list ends up in reverse of wire order.
                // For example, received A, B, C is shown as C, B, A.
                MiniPokerPopup.lsMiniPokers.add(0, info);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogLSMiniPoker().initLSMiniPoker();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBXHMiniPoker(Liudu message) {

        mainGame.mainScreen.getdialogBXHMiniPoker().removeAllBXH();

        try {
            int lengthMiniPoker = message.reader().readInt();
            for (int i = 0; i < lengthMiniPoker; i++) {
                MiniPokerRank info = new MiniPokerRank();
                info.time = message.reader().readUTF();
                info.name = message.reader().readUTF();
                info.tiendat = message.reader().readLong();
                info.tienan = message.reader().readLong();
                byte[] buff = readCardBytes(message);
                int lengthcard = Math.min(buff.length, info.card.length);

                for (int j = 0; j < lengthcard; j++) {
                    info.card[j] = buff[j];
                }
                MiniPokerPopup.bxhMiniPokers.add(0, info);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogBXHMiniPoker().initBXHMiniPoker();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPutMiniPoker(Liudu message) {
        try {
            byte cmd = message.reader().readByte();
            // cmd 0 carries a ranking entry, which includes a name. Any other value carries a
            // personal history entry, which has no name.
            if (cmd == 0) {
                MiniPokerRank info = new MiniPokerRank();
                info.time = message.reader().readUTF();
                info.name = message.reader().readUTF();
                info.tiendat = message.reader().readLong();
                info.tienan = message.reader().readLong();

                byte[] buff = readCardBytes(message);
                int lengthcard = Math.min(buff.length, info.card.length);
                for (int j = 0; j < lengthcard; j++) {
                    info.card[j] = buff[j];
                }
                // A single pushed result is only prepended once a full ranking list has been
                // loaded, so an empty list is never started from one entry. The record is parsed
                // either way to consume the packet. No UI refresh is posted here.
                if (MiniPokerPopup.bxhMiniPokers.size() > 0) {
                    MiniPokerPopup.bxhMiniPokers.add(0, info);
                }
            } else {
                MiniPokerHistory info = new MiniPokerHistory();
                info.time = message.reader().readUTF();
                info.tiendat = message.reader().readLong();
                info.tienan = message.reader().readLong();

                byte[] buff = readCardBytes(message);
                int lengthcard = Math.min(buff.length, info.card.length);

                for (int j = 0; j < lengthcard; j++) {
                    info.card[j] = buff[j];

                }
                if (MiniPokerPopup.lsMiniPokers.size() > 0) {
                    MiniPokerPopup.lsMiniPokers.add(0, info);

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestCuocbien(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    String name = message.reader().readUTF();
                    long money = message.reader().readLong();

                    mainGame.mainScreen.curentCasino.requestCuocbien(name, money);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void confirmCuocbien(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    long money = message.reader().readLong();
                    // The wire order here is money then name, the reverse of requestCuocbien. Keep
                    // each method's read order matched to its own packet.
                    String name = message.reader().readUTF();

                    mainGame.mainScreen.curentCasino.confirmCuocbien(name, money);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onVaoGaBacay(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    String name = message.reader().readUTF();
                    long bank = message.reader().readLong();
                    long money = message.reader().readLong();

                    mainGame.mainScreen.curentCasino.onVaoGaBacay(name, bank, money);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void beginCuocbien(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte type = message.reader().readByte();
                    // The count is a signed byte, so at most 127 names. A negative value is
                    // rejected before the array is allocated.
                    byte lengtPlayerx2 = message.reader().readByte();
                    if (lengtPlayerx2 < 0) {
                        throw new IOException("Invalid player count: " + lengtPlayerx2);
                    }
                    String[] playersx2 = new String[lengtPlayerx2];
                    for (int i = 0; i < lengtPlayerx2; i++) {
                        playersx2[i] = message.reader().readUTF();
                    }

                    mainGame.mainScreen.curentCasino.beginCuocbien(type, playersx2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDoiSDT(Liudu message) {
        try {
            // Stored without posting to the render thread. Nothing on screen is refreshed here.
            Sautrongitm.gI().mainInfo.phoneNumber = message.reader().readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConfirmouttable(Liudu message) {
        try {
            boolean isTransfer = message.reader().readBoolean();
            // true switches the exit button to "ic_back2" and shows the subscribed message. false
            // switches it to "ic_back3" and shows the cancelled one.
            if (isTransfer) {
                mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back2");
            } else {
                mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back3");
            }
            String txt;
            // thong bao
            txt = (Baotraingang.LANGUAGE == 0) ? "You have subscribed  to leave the table" : "Bạn đã đăng ký rời bàn";
            String txtRegisterOut = (Baotraingang.LANGUAGE == 0) ? "You have unsubscribed to leave the table" : "Bạn đã hủy rời bàn";
            mainGame.mainScreen.gettoast().showToast(isTransfer ? txt : txtRegisterOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVongquay(Liudu message) {
        try {
            // The spin count arrives as an int here but as a short in onUpdateluotquayVongquay, so
            // each read must match its own packet layout.
            Sautrongitm.gI().soLuotquayvongquay = message.reader().readInt();
            Sautrongitm.gI().moneyVongQuays.clear();

            // The wheel always has exactly 12 slots, and each slot id equals its position.
            for (int i = 0; i < 12; i++) {
                WheelReward info = new WheelReward();

                info.id = (byte) i;
                info.money = message.reader().readLong();

                Sautrongitm.gI().moneyVongQuays.add(info);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKQVongquay(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The single byte is passed straight to the spin as the result.
                    mainGame.mainScreen.getminiVongQuay().quay(message.reader().readByte());


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onUpdateluotquayVongquay(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {

                    // Read as a short, unlike the int in onVongquay. The display is refreshed
                    // after the stored count changes.
                    Sautrongitm.gI().soLuotquayvongquay = message.reader().readShort();

                    mainGame.mainScreen.getminiVongQuay().setLuotquay();


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStatus(Liudu message) {
        try {
            // Reset first so a payment code missing from the bank list below keeps its default
            // instead of a value from an earlier packet.
            Sautrongitm.status.reset();
            Sautrongitm.status.sms = message.reader().readByte();
            Sautrongitm.status.card = message.reader().readByte();
            Sautrongitm.status.iap = message.reader().readByte();
            Sautrongitm.status.gift = message.reader().readByte();
            Sautrongitm.status.napdt = message.reader().readByte();
            Sautrongitm.status.chat = message.reader().readUTF();
            byte bankLength = message.reader().readByte();
            for (int i = 0; i < bankLength; i++) {
                String code = message.reader().readUTF();
                boolean isBank = message.reader().readBoolean();
                boolean isBankRut = message.reader().readBoolean();
                // Codes other than "bank" and "momo" still have both booleans read, which keeps
                // the stream aligned, and are then ignored.
                if (code.equals("bank")) {
                    Sautrongitm.status.bank = isBank;
                    Sautrongitm.status.bankRut = isBankRut;
                } else if (code.equals("momo")) {
                    Sautrongitm.status.momo = isBank;
                    Sautrongitm.status.momoRut = isBankRut;
                }
            }
            Sautrongitm.status.promo = message.reader().readByte();

            // Only card, gift, napdt, momo and bank count toward this check. sms, iap and promo
            // being non-zero does not keep the flag from being set.
            if (Sautrongitm.status.card + Sautrongitm.status.gift + Sautrongitm.status.napdt == 0
                    && !Sautrongitm.status.momo && !Sautrongitm.status.bank) {
                // This flag is only ever set here, never cleared. Once a status packet arrives
                // with card, gift and napdt all zero and neither momo nor bank enabled, every
                // later status packet is blanked by the block below.
                Thenhung.isAnhet = true;
            }
            // Khóa hết nếu ko có
            if (Thenhung.isAnhet) {
                Sautrongitm.status.sms = 0;
                Sautrongitm.status.card = 0;
                Sautrongitm.status.gift = 0;
                Sautrongitm.status.napdt = 0;
                Sautrongitm.status.promo = 0;
                Sautrongitm.status.chat = "";
                Sautrongitm.status.momo = false;
                Sautrongitm.status.momoRut = false;
                Sautrongitm.status.bank = false;
                Sautrongitm.status.bankRut = false;
            }
            if (Thenhung.isFullResource) {
                // The UI refresh is only posted when full resources are loaded. Without them, only
                // the data in GameData.status is updated.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.setStatus();
                        mainGame.mainScreen.menu.createMenu();
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNapDT(Liudu message) {
        try {
            if (Thenhung.isFullResource)
                mainGame.mainScreen.getdialogDoiThuong().clearNapDT();
            // Everything is cleared before parsing, so a packet that fails partway leaves partial
            // data, not the previous lists.
            TopupData.menhGiaNapViettel.clear();
            TopupData.menhGiaNapMobi.clear();
            TopupData.menhGiaNapVina.clear();
            TopupData.napViettel.clear();
            TopupData.napVina.clear();
            TopupData.napMobi.clear();

            byte numberStatus = message.reader().readByte();
            for (int i = 0; i < numberStatus; i++) {
                byte sotelco = message.reader().readByte();
                byte c = message.reader().readByte();
                // The telco byte is used directly as an array index. An index out of range throws,
                // and the broad catch below ends the method with the telco lists only partly
                // filled.
                TopupData.VISIBLE_MANG[sotelco] = (c != (byte) 0);
            }
            byte size = message.reader().readByte();

            for (int i = 0; i < size; i++) {
                TopupCard card = new TopupCard();
                card.id = message.reader().readInt();
                card.cost = message.reader().readLong();
                card.telco = message.reader().readUTF();
                card.price = message.reader().readLong();
                // The key is the formatted cost plus " VNĐ". Two cards of the same telco and cost
                // replace each other in the map, but both labels are still added to the list.
                // Telco codes other than VMS, VNP and VTT are read and dropped.
                switch (card.telco) {
                    case "VMS": {
                        TopupData.napMobi.put(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        TopupData.menhGiaNapMobi.add(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                    case "VNP": {
                        TopupData.napVina.put(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        TopupData.menhGiaNapVina.add(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                    case "VTT": {
                        TopupData.napViettel.put(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        TopupData.menhGiaNapViettel.add(Sautrongitm.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onJoinSlot(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Wire order is major, minor, then level two, and it must match the order of
                    // the updateTienHu arguments.
                    long majorMoney = message.reader().readLong();
                    long minorMoney = message.reader().readLong();
                    long levelTwoMoney = message.reader().readLong();

                    mainGame.mainScreen.getSlotGame().updateTienHu(majorMoney, minorMoney, levelTwoMoney);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onUpdateSlot(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Slot thường
                    long[] tienTangs = new long[6];
                    // All six values are always read. Indices 0 to 2 belong to the regular slot
                    // and 3 to 5 to the Thần Tài slot. The regular slot is only updated when full
                    // resources are loaded.
                    for (int i = 0; i < 6; i++) {
                        tienTangs[i] = message.reader().readLong();
                    }
                    if (Thenhung.isFullResource) {
                        mainGame.mainScreen.getSlotGame().updateTienHu(tienTangs[0], tienTangs[1], tienTangs[2]);
                    }
                    // Slot thần tài
                    mainGame.mainScreen.getSlotGameThanTai().updateTienHu(tienTangs[3], tienTangs[4], tienTangs[5]);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onCuocSlot(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The whole packet is handed to the slot game unread, and the game parses it on
                // the render thread.
                mainGame.mainScreen.getSlotGame().onCuocSlot(message);
            }
        });

    }

    @Override
    public void onLichSuSlot(Liudu message) {
        // Cleared on the calling thread. Only the dialog rebuild goes through postRunnable.
        mainGame.mainScreen.getDialogLSSlot().removeAllLS();
        try {
            int lengthSlot = message.reader().readInt();
            for (int i = 0; i < lengthSlot; i++) {
                BetRecord info = new BetRecord();
                info.phien = message.reader().readLong();
                info.time = message.reader().readUTF();
                info.moneyDat = message.reader().readLong();
                info.moneyDatTong = message.reader().readLong();
                info.moneyAn = message.reader().readLong();
                // Newest ends up first because each entry is inserted at index 0, reversing the
                // wire order.
                SlotHistoryPopup.slotLSInfos.add(0, info);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getDialogLSSlot().initLSSlot();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBXHSlot(Liudu message) {
        mainGame.mainScreen.getDialogBXHSLot().removeAllBXH();
        try {
            int lengthSlot = message.reader().readInt();
            for (int i = 0; i < lengthSlot; i++) {
                SlotRankRecord info = new SlotRankRecord();
                info.phien = message.reader().readLong();
                info.time = message.reader().readUTF();
                info.name = message.reader().readUTF();
                info.moneyDat = message.reader().readLong();
                info.moneyAn = message.reader().readLong();
                RankingPanel.sLotBXHInfos.add(0, info);
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getDialogBXHSLot().initBXHSlot();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPutSlot(Liudu message) {
        try {
            byte cmd = message.reader().readByte();
            if (cmd == 0) {
                SlotRankRecord info = new SlotRankRecord();
                info.phien = message.reader().readLong();
                info.time = message.reader().readUTF();
                info.name = message.reader().readUTF();
                info.moneyDat = message.reader().readLong();
                info.moneyAn = message.reader().readLong();
                // Same rule as onPutMiniPoker. A pushed entry is added only to a list that is
                // already populated. cmd 0 is a ranking row with a name, anything else is a
                // history row.
                if (RankingPanel.sLotBXHInfos.size() > 0) {
                    RankingPanel.sLotBXHInfos.add(0, info);
                }
            } else {
                BetRecord info = new BetRecord();
                info.phien = message.reader().readLong();
                info.time = message.reader().readUTF();
                info.moneyDat = message.reader().readLong();
                info.moneyDatTong = message.reader().readLong();
                info.moneyAn = message.reader().readLong();
                if (SlotHistoryPopup.slotLSInfos.size() > 0) {
                    SlotHistoryPopup.slotLSInfos.add(0, info);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinSlotThanTai(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    long majorMoney = message.reader().readLong();
                    long minorMoney = message.reader().readLong();
                    long levelTwoMoney = message.reader().readLong();

                    mainGame.mainScreen.getSlotGameThanTai().updateTienHu(majorMoney, minorMoney, levelTwoMoney);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCuocSlotThanTai(Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getSlotGameThanTai().onCuocSlot(message);

            }
        });
    }
}
