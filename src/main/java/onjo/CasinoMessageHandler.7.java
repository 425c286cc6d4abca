package onjo;

import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import xoso.BetHistoryRow;
import xoso.BetRecord;
import xoso.CurrentBetRow;
import xoso.LotteryHistory;
import xoso.LotteryState;
import xoso.NumberCount;
import xoso.OddsInfo;
import xoso.ResultRecord;
import xoso.xosothuong.LotteryResultPanel;
import xoso.xosothuong.PrizeBetRow;
import xoso.xosothuong.PrizeRecord;

/**
 * Listens for game messages from the server, but only onXoSo does any work. The lottery packets
 * update the shared static lists in LotteryState, LotteryHistory and LotteryResultPanel, then
 * refresh the screens that show them.
 */
public class CasinoMessageHandler implements GameMessageListener {

    /**
     * Orders history rows by transaction id, parsed as a number, largest first. For ids "105" and
     * "100" it returns 105 - 100 = 5, so "105" comes first. Every magiaodich must hold digits
     * only, or parseLong throws while sorting.
     */
    Comparator<BetHistoryRow> sort_ls_Xs = new Comparator<BetHistoryRow>() {

        @Override
        public int compare(BetHistoryRow t1, BetHistoryRow t2) {
            return ((int) (Long.parseLong(t2.infoLS.magiaodich) - Long.parseLong(t1.infoLS.magiaodich)));
        }
    };

    @Override
    public void onInfoU(String info) {
    }

    @Override
    public void onInvite(String name, String moneyWin, byte roomID, short useID, long timeWaitInvite, long roomBet, long roomPass) {

    }

    @Override
    public void onNotInvite(String name) {

    }

    @Override
    public void onInfoMom(String message) {
    }

    @Override
    public void onKickFail() {

    }

    @Override
    public void onDropPhomFail() {

    }

    @Override
    public void onGetCardNocFail() {

    }

    @Override
    public void onEatCardFail() {

    }

    @Override
    public void onNickCuocFail() {

    }

    @Override
    public void onDelMessage(final Liudu cmd) {

    }

    @Override
    public void onConnectionFail() {
    
    }

    Baotraingang mainGame;

    @Override
    public void onRankUser(final String type, final int index) {
     
    }

    @Override
    public void onUpdateRank(Liudu cmd) {

    }

    @Override
    public void onUpdateVersion(final String version, final String urlStore,
            final String sh) {

    }

    @Override
    public void onXoSo(final Liudu cmd) {
        // Packets that arrive while neither lottery dialog is showing are dropped unread, so their
        // state changes never happen.
        if ((mainGame.mainScreen.getDialogGameXoSo().isShowing)
                || (mainGame.mainScreen.getXoSoSieuToc().isShow)) {
            // Any read or parse error ends the packet here. Changes already made to the static
            // lists stay in place.
            try {
                // The first byte picks the action. Each case must read its fields in exactly the
                // order the server writes them, or every later read in the packet is misaligned.
                final byte action = cmd.reader().readByte();
                switch (action) {
                    case 7: {
                        LotteryState.heso = null;
                        // The table always has 8 slots. Each slot is chosen by the type byte, not
                        // the loop index, so a slot the server never names stays null. A type
                        // outside 0..7 throws and the rest of the packet is lost.
                        LotteryState.heso = new OddsInfo[8];
                        for (int i = 0; i < LotteryState.heso.length; i++) {
                            OddsInfo odd = new OddsInfo();
                            byte type = cmd.reader().readByte();
                            odd.hsCuoc = cmd.reader().readInt();
                            odd.hsWin = cmd.reader().readDouble();
                            LotteryState.heso[type] = odd;
                        }

                        break;
                    }
                    case 8: {
                        // Full history reload. Both lists are cleared first, so a repeated packet
                        // replaces the rows instead of duplicating them.
                        LotteryHistory.listLSXSSieutoc.clear();
                        LotteryHistory.is_init = true;
                        LotteryState.listLSHienTai.clear();
                        final short sl = cmd.reader().readShort();

                        for (int i = 0; i < sl; i++) {
                            final BetRecord ls = new BetRecord();
                            ls.magiaodich = cmd.reader().readUTF();
                            ls.phien = cmd.reader().readUTF();
                            final byte type = cmd.reader().readByte();
                            final String sodanh = cmd.reader().readUTF();
                            ls.setGiaiDanh(type, sodanh);
                            ls.moneyMua = cmd.reader().readLong();
                            ls.setKetqua(cmd.reader().readLong());
                            ls.num_thang = cmd.reader().readUTF();
                            ls.setNumThang();

                            final BetHistoryRow row_ls = new BetHistoryRow(ls);
                            LotteryHistory.listLSXSSieutoc.add(0, row_ls);

                            // Only bets from the session stored by action 1 or 2 count as current.
                            // They also feed the chosen-number lists through addSoDanh.
                            if (ls.phien.equals(LotteryState.cur_phien)) {
                                addSoDanh(type, sodanh);
                                final CurrentBetRow row = new CurrentBetRow(ls);
                                LotteryState.listLSHienTai.add(row);
                            }


                        }

                        // The sort fixes the order, so inserting at index 0 above has no lasting
                        // effect on it.
                        Collections.sort(LotteryHistory.listLSXSSieutoc,
                                sort_ls_Xs);

                        Collections.sort(LotteryState.listLSHienTai,
                                sort_ls_hientai_Xs_sieutoc);

                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.createLS();

                        break;
                    }
                    case 9: {
                        // A single new bet. Unlike the reload, this packet has no num_thang field,
                        // so one fewer string is read.
                        final BetRecord ls = new BetRecord();
                        ls.magiaodich = cmd.reader().readUTF();
                        ls.phien = cmd.reader().readUTF();
                        final byte type = cmd.reader().readByte();

                        final String sodanh = cmd.reader().readUTF();

                        // The numbers are recorded as current without checking the session,
                        // because a new bet is assumed to belong to the open round.
                        addSoDanh(type, sodanh);

                        ls.setGiaiDanh(type, sodanh);
                        ls.moneyMua = cmd.reader().readLong();
                        ls.setKetqua(cmd.reader().readLong());

                        ls.setNumThang();

                        BetHistoryRow row_ls = new BetHistoryRow(ls);
                        LotteryHistory.listLSXSSieutoc.add(0, row_ls);

                        LotteryHistory.is_init = true;

                        CurrentBetRow row = new CurrentBetRow(ls);
                        // Put at the top of the list without re-sorting, so the newest bet shows
                        // first.
                        LotteryState.listLSHienTai.add(0, row);

                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.createLS();

                        break;
                    }
                    case 10: {
                        LotteryHistory.is_init = true;
                        int sl = cmd.reader().readInt();
                        for (int i = 0; i < sl; i++) {
                            final String magiaodich = cmd.reader().readUTF();
                            final long ketqua = cmd.reader().readLong();
                            
                            final String num_thang = cmd.reader().readUTF();
                           
                            // Only the first row with a matching transaction id is updated. An
                            // unknown id changes nothing.
                            for (int j = 0; j < LotteryHistory.listLSXSSieutoc.size(); j++) {
                                BetHistoryRow row_it = LotteryHistory.listLSXSSieutoc.get(j);
                                if (row_it.infoLS.magiaodich.equals(magiaodich)) {
                                    // The index is captured now, but the row is changed later on
                                    // the render thread. It assumes the list is not reordered in
                                    // between.
                                    final int index = j;

                                    Gdx.app.postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Win data is reset before the new num_thang and
                                            // result are applied, so nothing from an earlier
                                            // settlement is left behind.
                                            LotteryHistory.listLSXSSieutoc.get(index).infoLS.resetGiaiDanh();
                                            LotteryHistory.listLSXSSieutoc.get(index).infoLS.num_thang = num_thang;
                                            LotteryHistory.listLSXSSieutoc.get(index).infoLS.setNumThang();
                                            LotteryHistory.listLSXSSieutoc.get(index).infoLS.setKetqua(ketqua);
                                        }
                                    });
                                    break;
                                }
                            }
                            for (int j = 0; j < LotteryState.listLSHienTai.size(); j++) {
                                CurrentBetRow row_it = LotteryState.listLSHienTai.get(j);
                                if (row_it.infoLS.magiaodich.equals(magiaodich)) {
                                    final int index = j;

                                    Gdx.app.postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            LotteryState.listLSHienTai.get(index).infoLS.resetGiaiDanh();
                                            LotteryState.listLSHienTai.get(index).infoLS.num_thang = num_thang;
                                            LotteryState.listLSHienTai.get(index).infoLS.setNumThang();
                                            LotteryState.listLSHienTai.get(index).infoLS.setKetqua(ketqua);
                                        }
                                    });
                                    break;
                                }
                            }

                        }

                        break;
                    }
                    case 12: {
                        LotteryState.lichSuKQSieuTocs.clear();
                        final byte count = cmd.reader().readByte();
                        // After sorting, indexLS points at the last entry. For 5 results it is 4.
                        LotteryState.maxLS = count;
                        LotteryState.indexLS = count - 1;

                        for (int i = 0; i < count; i++) {
                            ResultRecord kq = new ResultRecord();
                            kq.phien = cmd.reader().readUTF();

                            byte sl_gd = cmd.reader().readByte();
                            // The array is sized by the count, and each type byte is used as an
                            // index into it. Types must therefore fall within 0..sl_gd-1.
                            kq.kq = new String[sl_gd];
                            for (int j = 0; j < sl_gd; j++) {
                                byte type = cmd.reader().readByte();

                                kq.kq[type] = cmd.reader().readUTF();
                            }

                            LotteryState.lichSuKQSieuTocs.add(kq);

                        }

                        Collections.sort(LotteryState.lichSuKQSieuTocs,
                                sort_ls_kq_sieutoc);

                        // With a count of 0, indexLS is -1, so nothing is shown.
                        if (count > 0) {
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    mainGame.mainScreen.getXoSoSieuToc().setLSKQ(LotteryState.lichSuKQSieuTocs.get(LotteryState.indexLS));
                                }
                            });
                        }

                        break;
                    }
                    // These three ints must still be read so that initTinhChonNgay starts at the
                    // right field in the same packet.
                    case 29: {
                        // Three values that are skipped here
                        cmd.reader().readInt();
                        cmd.reader().readInt();
                        cmd.reader().readInt();
                        mainGame.mainScreen.getDialogGameXoSo().initTinhChonNgay(cmd);
                        break;
                    }

                    case 30: {
                        final int timecuoc = cmd.reader().readInt();
                        final int totalTime = cmd.reader().readInt();
                        final int type = cmd.reader().readInt();

                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mainGame.mainScreen.getDialogGameXoSo().setTimeXSThuong(timecuoc, totalTime, type);
                            }
                        });
                        break;
                    }
                    case 24: {
                        final String key = cmd.reader().readUTF();
                        final long tiennhap = cmd.reader().readLong();
                        // Sets the win amount and status on the first row with this key. An
                        // unknown key is ignored. The list is not redrawn here.
                        for (int i = 0; i < LotteryResultPanel.listLSXSThuong.size(); i++) {
                            if (LotteryResultPanel.listLSXSThuong.get(i).infoLS.key.equals(key)) {
                                LotteryResultPanel.listLSXSThuong.get(i).infoLS.moneyThang = tiennhap;
                                LotteryResultPanel.listLSXSThuong.get(i).infoLS.setTrangThai();

                                break;
                            }
                        }
                        break;
                    }
                    case 22: {
                        // Same field order as each record of action 23. Keep the two in step.
                        final PrizeRecord ls = new PrizeRecord();
                        ls.key = cmd.reader().readUTF();
                        ls.typeTinh = cmd.reader().readByte();
                        ls.tenTinh = cmd.reader().readUTF();
                        ls.typeDanh = cmd.reader().readByte();
                        ls.boSoMua = cmd.reader().readUTF();

                        ls.moneyMua = cmd.reader().readLong();
                        ls.moneyThang = cmd.reader().readLong();
                        ls.ngaydanh = cmd.reader().readUTF();
                        ls.ngayquay = cmd.reader().readUTF();

                        ls.setTrangThai();
                        ls.setGiaiDanh();
                        PrizeBetRow row = new PrizeBetRow(ls);
                        // A single record goes on top and the list is redrawn, without sorting.
                        LotteryResultPanel.listLSXSThuong.add(0, row);

                        mainGame.mainScreen.getDialogGameXoSo().createLSXSThuong();

                        break;
                    }
                    case 23: {
                        // The whole list is replaced and sorted. It is redrawn only if it holds at
                        // least one record.
                        LotteryResultPanel.listLSXSThuong.clear();
                        final short sl = cmd.reader().readShort();
                        for (int i = 0; i < sl; i++) {
                            final PrizeRecord ls = new PrizeRecord();
                            ls.key = cmd.reader().readUTF();
                            ls.typeTinh = cmd.reader().readByte();
                            ls.tenTinh = cmd.reader().readUTF();
                            ls.typeDanh = cmd.reader().readByte();
                            ls.boSoMua = cmd.reader().readUTF();

                            ls.moneyMua = cmd.reader().readLong();
                            ls.moneyThang = cmd.reader().readLong();
                            ls.ngaydanh = cmd.reader().readUTF();
                            ls.ngayquay = cmd.reader().readUTF();

                            ls.setTrangThai();
                            ls.setGiaiDanh();
                            PrizeBetRow row = new PrizeBetRow(ls);
                            LotteryResultPanel.listLSXSThuong.add(row);

                        }

                        Collections.sort(LotteryResultPanel.listLSXSThuong,
                                sort_ls_cuoc_Xs_thuong);
                        if (LotteryResultPanel.listLSXSThuong.size() > 0) {
                            mainGame.mainScreen.getDialogGameXoSo().createLSXSThuong();
                        }

                        break;
                    }
                    case 11: {
                        // The statistics dialog is cleared before the new data arrives.
                        mainGame.mainScreen.getDialogThongKeXSSieuToc().reset();

                        ArrayList<NumberCount> list_nhieunhat = new ArrayList<>();
                        ArrayList<NumberCount> list_itnhat = new ArrayList<>();
                        byte size = cmd.reader().readByte();
                        for (int i = 0; i < size; i++) {
                            NumberCount c = new NumberCount();
                            // Java evaluates arguments left to right, so the number string is read
                            // before its count, matching the wire order.
                            c.setNumber(cmd.reader().readUTF(), cmd.reader().readInt());
                            // The first block fills the least-frequent list. The second block
                            // below fills the most-frequent one.
                            list_itnhat.add(c);
                        }

                        size = cmd.reader().readByte();
                        for (int i = 0; i < size; i++) {
                            NumberCount c = new NumberCount();
                            c.setNumber(cmd.reader().readUTF(), cmd.reader().readInt());
                            list_nhieunhat.add(c);
                        }

                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // createThongKe takes the most-frequent list first, which is the
                                // reverse of the order the blocks were read.
                                mainGame.mainScreen.getDialogThongKeXSSieuToc().createThongKe(list_nhieunhat, list_itnhat);
                            }
                        });

                        break;
                    }
                    case 3: {
                        final byte m_type = cmd.reader().readByte();
                        final String kq = cmd.reader().readUTF();

                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mainGame.mainScreen.getXoSoSieuToc().onShowKQ(m_type, kq);
                            }
                        });
                        break;
                    }
                    case 4: {
                        final int timeKQ = cmd.reader().readInt();

                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mainGame.mainScreen.getXoSoSieuToc().setTimeNhanKQ(timeKQ);
                            }
                        });

                        break;
                    }
                    case 1: {
                        // A new session begins. The chosen numbers and the current-round view are
                        // cleared before the packet is read.
                        LotteryState.listLo2so.clear();
                        LotteryState.listLo3so.clear();
                        LotteryState.listDedau.clear();
                        LotteryState.listDe.clear();
                        LotteryState.listBacang.clear();
                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.reset();

                        final int timecuoc = cmd.reader().readInt();
                        final String phien = cmd.reader().readUTF();
                        // Set right away rather than on the render thread, so a reload that
                        // follows matches this session.
                        LotteryState.cur_phien = phien;

                        Gdx.app.postRunnable(new Runnable() {

                            @Override
                            public void run() {
                                mainGame.mainScreen.getXoSoSieuToc().onBeginCuoc(timecuoc, phien);
                            }
                        });

                        break;
                    }
                    case 2: {
                        // Same reset as action 1. The session id and phase come with it.
                        LotteryState.listLo2so.clear();
                        LotteryState.listLo3so.clear();
                        LotteryState.listDedau.clear();
                        LotteryState.listDe.clear();
                        LotteryState.listBacang.clear();
                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.reset();

                        final String phien = cmd.reader().readUTF();
                        final byte type = cmd.reader().readByte();
                        final int time = cmd.reader().readInt();

                        LotteryState.cur_phien = phien;

                        Gdx.app.postRunnable(new Runnable() {

                            @Override
                            public void run() {
                                // Type 1 opens betting and type 2 waits for the result. Any other
                                // type has already reset the state but shows nothing.
                                switch ((int) type) {
                                    case 1:
                                        mainGame.mainScreen.getXoSoSieuToc().onBeginCuoc(time, phien);
                                        break;
                                    case 2:
                                        mainGame.mainScreen.getXoSoSieuToc().setTimeNhanKQ(time);
                                        break;
                                }

                            }
                        });

                        break;
                    }
                    case 25: {
                        mainGame.mainScreen.getDialogGameXoSo().initTinh(cmd);
                        break;
                    }
                    case 26: {
                        final int year = cmd.reader().readInt();
                        final int month = cmd.reader().readInt();
                        final int day = cmd.reader().readInt();
                        // The date string is kept in LotteryResultPanel.target_date and is also
                        // passed to the dialog.
                        final String str_date = LotteryResultPanel.target_date = cmd.reader().readUTF();
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                mainGame.mainScreen.getDialogGameXoSo().setTargetDay(year, month, day, str_date);
                            }
                        });
                        break;
                    }
                    case 27: {
                        mainGame.mainScreen.getDialogGameXoSo().initLSKQXSThuong(cmd);
                        break;
                    }

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Sorts the numbers of one bet into the lists for the current round. Types 0, 5 and 6 split on
     * ",", so "12,34" adds "12" and "34". Types 2, 3 and 4 split on "-", so "12-34" adds "12" and
     * "34". Types 1 and 7 keep the whole string. Any other type adds nothing. A string without the
     * separator is added as a single entry.
     */
    public void addSoDanh(int type, String sodanh) {

        String[] array = sodanh.split("-");
        String[] array2 = sodanh.split(",");
        switch (type) {
            case 0: {
                for (int k = 0; k < array2.length; k++) {
                    LotteryState.listLo2so.add(array2[k]);
                }
                break;
            }
            // These three types all go into the two-digit list, the same as type 0, but they use
            // "-" as the separator.
            case 2:
            case 4:
            case 3: {
                for (int k = 0; k < array.length; k++) {
                    LotteryState.listLo2so.add(array[k]);
                }
                break;
            }
            case 1: {
                LotteryState.listLo3so.add(sodanh);
                break;
            }
            case 5: {
                for (int k = 0; k < array2.length; k++) {
                    LotteryState.listDedau.add(array2[k]);
                }
                break;
            }
            case 6: {
                for (int k = 0; k < array2.length; k++) {
                    LotteryState.listDe.add(array2[k]);
                }
                break;
            }
            case 7: {
                LotteryState.listBacang.add(sodanh);
                break;
            }
        }
    }
}
