/*
 * Receives decoded server packets through the Koloira callbacks, reads each packet's remaining
 * fields with Packet.reader(), and either stores the values in shared state (GameManager.gI(),
 * MainGame fields and static lists on dialog and panel classes) or hands them to the current
 * table, dialog or mini-game. initConnect registers one instance with MessageDispatcher and the
 * per-game handlers. onGameID later picks which handler MessageDispatcher uses as its second
 * handler, and onLoginSuccess sets it first. The comparator fields order the lobby table list and
 * the lottery histories; onListTable and onUpdateRoom first sort tables by bet level, thin out
 * empty tables, then re-sort by the criterion held in GameManager.gI().type_sort. Handlers that
 * pass the Packet itself to a runnable leave its fields unread until the render thread runs it, so
 * nothing else may consume that packet in between.
 */
package onjo;
import brasazo.viecbang.thangibnh.Thenhung;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import xoso.BetHistoryRow;
import xoso.xosothuong.LoginMenuScreen;
import evrirel.BetInfo;
import evrirel.ChildScreenListener;
import evrirel.UserInfo;
import java.util.List;
import evrirel.NoteRule;
import onjo.vutbay.BaseDialog;
import java.util.Vector;
import onjo.vutbay.MiniPokerPopup;
import brasazo.TransactionInfo;
import brasazo.RankingPanel;
import java.io.ByteArrayOutputStream;
import onjo.vutbay.BetRecord;
import xoso.Transaction;
import brasazo.viecbang.thangibnh.Muakomua;
import xoso.OddsInfo;
import xoso.xosothuong.LotteryResultPanel;
import brasazo.MailItem;
import casino.StartableTable;
import brasazo.CardActor;
import brasazo.Tintunong;
import brasazo.BetEntry;
import brasazo.BetHistory;
import brasazo.TableInfo;
import brasazo.CardExchangeRate;
import brasazo.CardInfo;
import brasazo.Nangmuadaidau;
import brasazo.PHaitinh;
import brasazo.SlotHandler;
import brasazo.SlotHistory;
import brasazo.Tumlulm;
import brasazo.viecbang.thangibnh.Chetac;
import brasazo.viecbang.thangibnh.DiceResult;
import casino.TableScreen;
import evrirel.SkCardInfo;
import evrirel.ContentEntry;
import evrirel.NewsItem;
import evrirel.PlayerInfo;
import game.MoneyInfo;
import onjo.vutbay.MiniPokerHistoryItem;
import onjo.vutbay.SlotRankGroup;
import onjo.vutbay.SlotHistoryPopup;
import onjo.vutbay.MiniPokerRank;
import xoso.LotteryHistory;
import xoso.BetRecordItem;
import xoso.BetVipManager;
import xoso.DrawResult;
import xoso.LotteryState;
import xoso.NumberCount;
import xoso.xosothuong.InviteFriendItem;
import xoso.xosothuong.WinnerInfo;
import xoso.xosothuong.ShopProduct;
import xoso.xosothuong.BetRecordRow;
import xoso.xosothuong.Tintuc;

/**
 * Every handler that touches screens or dialogs does so inside Gdx.app.postRunnable, so the UI
 * work runs on the render thread. Some handlers parse the packet right away and post only the UI
 * step. Others post the whole packet, so it is read later and must still hold its unread data when
 * the runnable runs.
 *
 * Receives server packets and routes them to the screens. Work that touches the UI is queued with
 * Gdx.app.postRunnable so it runs on the libGDX render thread. Some handlers parse the packet
 * first and post only the results; others post the packet itself and let the screen read it later.
 * Every handler must read fields in the same order and with the same widths the server writes
 * them, or all later fields shift.
 *
 * Handles casino, slot, captcha, billing and account packets. Each reads its fields in the exact
 * order the server writes them, and most hand UI work to the libGDX render thread through
 * Gdx.app.postRunnable.
 *
 * Listens for game messages from the server, but only onXoSo does any work. The lottery packets
 * update the shared static lists in LotteryState, LotteryHistory and LotteryResultPanel, then
 * refresh the screens that show them.
 *
 * Network callbacks arrive off the render thread. Anything touching screens or dialogs is passed
 * to Gdx.app.postRunnable so it runs on the libGDX rendering thread.
 */
public class CasinoMessageHandler implements Koloira {

    /**
     * Ascending by table bet level (money), using Long.compare so large values cannot wrap. Both
     * table-list handlers sort with it before filtering, because the filter relies on tables with
     * equal money sitting next to each other.
     */
    Comparator<TableInfo> sort_tang_dan_muccuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return Long.compare(tableInfo.money, t1.money);
        }
    };
    /**
     * Same key as the ascending bet comparator with the arguments swapped, so the highest bet
     * comes first; chosen when type_sort is 2 and sort_giam_dan_muccuoc is true.
     */
    Comparator<TableInfo> sort_giam_dan_muccuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return Long.compare(t1.money, tableInfo.money);
        }
    };

    /**
     * Ascending by table id, using the sign of the difference: ids 3 and 7 give -4, so table 3
     * comes first. Chosen when type_sort is 1 and the descending flag is false.
     */
    Comparator<TableInfo> sort_tang_dan_bancuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return tableInfo.id - t1.id;
        }
    };
    /**
     * Descending by table id; for ids 3 and 7 it returns 4, so table 7 comes first.
     */
    Comparator<TableInfo> sort_giam_dan_bancuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return t1.id - tableInfo.id;
        }
    };
    /**
     * Ascending by seated player count nUser, which is read from a single byte, so the difference
     * stays small.
     */
    Comparator<TableInfo> sort_tang_dan_songuoi = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return tableInfo.nUser - t1.nUser;
        }
    };
    /**
     * Descending by seated player count, so the fullest tables come first; used for type_sort 3
     * with sort_giam_dan_nguoichoi set.
     */
    Comparator<TableInfo> sort_giam_dan_songuoi = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return t1.nUser - tableInfo.nUser;
        }
    };
    /**
     * Orders bet entries by maxMoney, smallest first, with Long.compare.
     */
    Comparator<BetInfo> sort_bet = new Comparator<BetInfo>() {
        @Override
        public int compare(BetInfo betInfo, BetInfo t1) {
            return Long.compare(betInfo.maxMoney, t1.maxMoney);
        }
    };
    /**
     * Orders gift cards by the int that CardInfo.sort() returns, smallest first; InfoGift2 applies
     * it to the card list and to each per-telco list before building the select-box maps.
     */
    Comparator<CardInfo> sort_thecao = new Comparator<CardInfo>() {
        @Override
        public int compare(CardInfo thecao, CardInfo thecao2) {
            return thecao.sort() - thecao2.sort();
        }
    };
    /**
     * Newest lottery bet first: both transaction ids are parsed as long and the second minus the
     * first is returned, so ids "102" and "105" place 105 ahead. An id that is not a number makes
     * Long.parseLong throw NumberFormatException, which the catch in onXoSo logs.
     */
    Comparator<BetHistoryRow> sort_ls_Xs = new Comparator<BetHistoryRow>() {
        @Override
        public int compare(BetHistoryRow myHistoryRow, BetHistoryRow t1) {
            return (int) (Long.parseLong(t1.infoLS.magiaodich) - Long.parseLong(myHistoryRow.infoLS.magiaodich));
        }
    };

    /**
     * Descending by transaction id text with nulls at the end; identical references, including two
     * nulls, compare equal. Ordering is String.compareTo, character by character, not numeric.
     */
    Comparator<BetRecordItem> sort_ls_hientai_Xs_sieutoc = new Comparator<BetRecordItem>() {
        @Override
        public int compare(BetRecordItem s, BetRecordItem t1) {
            if (s.infoLS.magiaodich == t1.infoLS.magiaodich) {
                return 0;
            }
            if (t1.infoLS.magiaodich == null) {
                return -1;
            } else if (s.infoLS.magiaodich == null) {
                return 1;
            }
            return t1.infoLS.magiaodich.compareTo(s.infoLS.magiaodich);
        }
    };// sap xep ls xsieu toc
    /**
     * Ascending by round (phien) text with nulls first, so after sorting the last element is the
     * latest round; action 12 of onXoSo relies on this when it shows index count - 1.
     */
    Comparator<DrawResult> sort_ls_kq_sieutoc = new Comparator<DrawResult>() {
        @Override
        public int compare(DrawResult s, DrawResult t1) {
            if (s.phien == t1.phien) {
                return 0;
            }
            if (s.phien == null) {
                return -1;
            } else if (t1.phien == null) {
                return 1;
            }
            return s.phien.compareTo(t1.phien);
        }
    };
    /**
     * Descending by bet key text with null keys last; action 23 of onXoSo sorts the regular
     * lottery history with it.
     */
    Comparator<BetRecordRow> sort_ls_cuoc_Xs_thuong = new Comparator<BetRecordRow>() {
        @Override
        public int compare(BetRecordRow s, BetRecordRow t1) {
            if (s.infoLS.key == t1.infoLS.key) {
                return 0;
            }
            if (t1.infoLS.key == null) {
                return -1;
            } else if (s.infoLS.key == null) {
                return 1;
            }
            return t1.infoLS.key.compareTo(s.infoLS.key);
        }
    };

    /**
     * Registers the dispatcher as the network session's handler, then makes this object the
     * listener of the dispatcher and of the four per-game handlers, so whichever of them decodes a
     * packet calls back into this class.
     */
    public void initConnect() {
        NetworkSession.GI().registerHandler(MessageDispatcher.getInstance());
        MessageDispatcher.setListenner(this);
        SlotHandler.setListenner(this);
        CardMessageHandler.setListenner(this);
        ClientConnection.setListenner(this);
        GameMessageHandler.setListenner(this);
    }

    /**
     * Owner of the screens, the table list, preferences and game state; every handler reaches the
     * UI and shared data through it.
     */
    MainGame mainGame;

    public CasinoMessageHandler(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    /**
     * Three outcomes: on the loading screen only its no-connection view is shown; on the login
     * menu the session is closed, and the client is first reset to LOGIN only when a captcha
     * lockout is pending; anywhere else a notice is shown and the reset happens when it is
     * dismissed.
     */
    @Override
    public void onDisConnect() {
        if (mainGame.getScreen() instanceof LoadingScreen) {
            ((LoadingScreen) mainGame.getScreen()).shownoConnectServer(false);
        } else {
            // The two slot games are only built when the full resource set is present, so they are
            // hidden only in that case.
            if (Thenhung.isFullResource) {
                mainGame.mainScreen.getSlotGame().onHide();
                mainGame.mainScreen.getSlotGameThanTai().onHide();
            }
            mainGame.mainScreen.getdialogWaitting().onHide();
            if (mainGame.mainScreen.curentStage instanceof LoginMenuScreen) {
                // onGetCaptcha stores -1 here after too many wrong captcha answers; any other
                // value leaves the login screen as it is and only closes the session.
                if (Chetac.type_captcha != -1) {
                    mainGame.mainScreen.disableAllDialog();
                    GameManager.gI().stopCountDownAudio();
                    mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                    DiceTable.DAYCUNGBAT = true;
                }
                NetworkSession.GI().close();
            } else {
                // Two-entry language table indexed by MainGame.LANGUAGE, English at 0 and
                // Vietnamese at 1, the same layout used by the other bilingual arrays in this
                // class.
                final String[] contentDis = new String[]{"Lost connection!", "Mất  kết  nối!"};
                // The reset to the login stage runs in the dismiss listener, so the user reads the
                // notice before the table and dialogs are torn down.
                mainGame.mainScreen.getdialogThongBao().onShow(contentDis[MainGame.LANGUAGE], false, new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.disableAllDialog();
                        GameManager.gI().stopCountDownAudio();
                        mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                        DiceTable.DAYCUNGBAT = true;
                        NetworkSession.GI().close();
                    }
                });
            }
        }

    }

    /**
     * Routes later packets through GameMessageHandler, clears the gift lists, resets lobby
     * sorting, reads the three login strings, asks for the SMS syntax and top list, then shows the
     * main menu and, if onUpdateVersion stored one, the update prompt.
     */
    @Override
    public void onLoginSuccess(Packet message) {
        MessageDispatcher.setSecondHandler(GameMessageHandler.getInstance());

        GameManager.isLoginSucces = true;
        GameManager.gI().giftPhanQua.clear();
        GameManager.gI().giftTheCao.clear();
        GameManager.gI().giftTheViettel.clear();
        GameManager.gI().giftTheMobi.clear();
        GameManager.gI().giftTheVina.clear();
        GameManager.gI().isNhanLoiMoiChoi = true;
        // Resets sorting to type 2 (bet level) ascending, the default the lobby list is built
        // with.
        GameManager.gI().sort_giam_dan_muccuoc = false;
        GameManager.gI().type_sort = 2;
        GameManager.gI().sort_giam_dan_bancuoc = false;

        // Lobby filters back to defaults: full tables are shown and money_chonmc 0 means every bet
        // level.
        RoomSelectStage.anbanfull = false;
        RoomSelectStage.money_chonmc = 0;
        // The three strings are read in the order the server writes them; a failure is only logged
        // and login still proceeds with whatever values were read before it.
        try {
            Tintunong.linkForum = message.reader().readUTF();
            GameManager.gI().SMS_CHANGE_PASS_SYNTAX = message.reader().readUTF();
            GameManager.gI().SMS_CHANGE_PASS_NUMBER = message.reader().readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The login type is saved only when this login came from the login button.
        if (mainGame.mainScreen.login.isClickLogin) {
            mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
        }
        RequestSender.onSendSmsSyntax();
        RequestSender.onGetTopGame(1);
        mainGame.mainScreen.getdialogWaitting().onHide();
        mainGame.mainScreen.setStage(CasinoScreen.StateGame.MENU);

        // updateType is filled by onUpdateVersion(Packet) and is -1 when no update is pending, so
        // that packet has to arrive before this one for the prompt to appear.
        if (mainGame.updateType != -1) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // First listener: close the session, open the update link and exit. Second
                    // listener: with updateType 1 the session is closed and the client returns to
                    // login; any other type lets the user stay.
                    mainGame.mainScreen.getdialogConfirm().onShow(mainGame.mess, false, new ChildScreenListener() {
                        @Override
                        public void onChildScrDismiss() {
                            NetworkSession.GI().close();
                            Gdx.net.openURI(mainGame.linkUpdate);
                            Gdx.app.exit();
                            mainGame.updateType = -1;
                        }
                    }, new ChildScreenListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (mainGame.updateType == 1) {
                                NetworkSession.GI().close();
                                mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Only ids 0 and 2 have a case; any other id does nothing, so the waiting dialog stays on
     * screen.
     */
    @Override
    public void onLoginFail(final int id, String message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case 0:
                        mainGame.mainScreen.getdialogWaitting().onHide();
                        mainGame.mainScreen.getdialogConfirm()
                                .onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", new ChildScreenListener() {
                                    @Override
                                    public void onChildScrDismiss() {
                                        // Tintunong.onClickOk is read when the confirm dialog
                                        // closes and tells whether the user accepted it; only then
                                        // is the password recovery dialog opened.
                                        if (Tintunong.onClickOk) {
                                            mainGame.mainScreen.getdialogForgetPass().onShow();
                                        }
                                    }
                                });
                        break;
                    case 2:
                        mainGame.mainScreen.getdialogWaitting().onHide();
                        mainGame.mainScreen.getdialogNhapSDT().onShow();
                        break;
                }
            }
        });
    }

    /**
     * Reads num table records, keeps at most two empty tables per seat size at each bet level plus
     * every occupied table, re-sorts by the user's chosen key and shows the list on the ROOM
     * stage.
     */
    @Override
    public void onListTable(int num, Packet message) {
        mainGame.listTable.clear();
        ArrayList<TableInfo> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            try {
                TableInfo t = new TableInfo();
                // Each record is id short, status, nUser and lock bytes, three longs (money,
                // needMoney, maxMoney) and maxUser byte, 30 bytes in all, in the server's order.
                t.id = message.reader().readShort();
                t.status = message.reader().readByte();
                t.nUser = message.reader().readByte();
                t.lock = message.reader().readByte();
                t.money = message.reader().readLong();
                t.needMoney = message.reader().readLong();
                t.maxMoney = message.reader().readLong();
                t.maxUser = message.reader().readByte();
                // With "hide full tables" on, a table whose nUser equals maxUser is read but not
                // kept; reading it still keeps the next record aligned.
                if (RoomSelectStage.anbanfull && t.nUser == t.maxUser) {

                } else {
                    mainGame.listTable.add(t);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sorting by bet level first puts equal levels side by side, which the per-level counters
        // below depend on.
        Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
        // mmm tracks the bet level of the last kept table; it starts at the lowest level, or 0 for
        // an empty list.
        long mmm;
        if (mainGame.listTable.size() > 0) {
            mmm = mainGame.listTable.get(0).money;
        } else {
            mmm = 0;
        }
        // Counters of empty tables already seen at the current bet level, one per supported seat
        // count (2, 4, 5, 9 and 11).
        int dem2 = 0;
        int dem4 = 0;
        int dem5 = 0;
        int dem9 = 0;
        int dem11 = 0;
        // Keep every occupied table; of the empty ones keep at most two per table size at each bet level.
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // Example at bet 100: empty four-seat tables A, B, C and occupied table D. A and B
                // raise dem4 to 1 and 2 and are kept, C raises it to 3 and is skipped, D is kept.
                // An empty table whose maxUser is none of the five sizes matches no case and is
                // dropped.
                if (mainGame.listTable.get(i).nUser == 0) {
                    if (mainGame.listTable.get(i).money == mmm) {
                        switch (mainGame.listTable.get(i).maxUser) {
                            case 2:
                                dem2++;
                                if (dem2 <= 2) {
                                    list.add(mainGame.listTable.get(i));
                                    mmm = mainGame.listTable.get(i).money;
                                }
                                break;
                            case 4:
                                dem4++;
                                if (dem4 <= 2) {
                                    list.add(mainGame.listTable.get(i));
                                    mmm = mainGame.listTable.get(i).money;
                                }
                                break;
                            case 5:
                                dem5++;
                                if (dem5 <= 2) {
                                    list.add(mainGame.listTable.get(i));
                                    mmm = mainGame.listTable.get(i).money;
                                }
                                break;
                            case 9:
                                dem9++;
                                if (dem9 <= 2) {
                                    list.add(mainGame.listTable.get(i));
                                    mmm = mainGame.listTable.get(i).money;
                                }
                                break;
                            case 11:
                                dem11++;
                                if (dem11 <= 2) {
                                    list.add(mainGame.listTable.get(i));
                                    mmm = mainGame.listTable.get(i).money;
                                }
                                break;
                        }
                    } else {
                        dem2 = 0;
                        dem4 = 0;
                        dem5 = 0;
                        dem9 = 0;
                        dem11 = 0;
                        switch (mainGame.listTable.get(i).maxUser) {
                            case 2:
                                dem2 = 1;
                                list.add(mainGame.listTable.get(i));
                                break;
                            case 4:
                                dem4 = 1;
                                list.add(mainGame.listTable.get(i));
                                break;
                            case 5:
                                dem5 = 1;
                                list.add(mainGame.listTable.get(i));
                                break;
                            case 9:
                                dem9 = 1;
                                list.add(mainGame.listTable.get(i));
                                break;
                            case 11:
                                dem11 = 1;
                                list.add(mainGame.listTable.get(i));
                                break;
                        }
                        mmm = mainGame.listTable.get(i).money;
                    }
                } else {
                    // Occupied tables are always kept; when such a table starts a new bet level
                    // the counters are cleared, so empty tables at that level count from zero.
                    list.add(mainGame.listTable.get(i));
                    if (mainGame.listTable.get(i).money != mmm) {
                        dem2 = 0;
                        dem4 = 0;
                        dem5 = 0;
                        dem9 = 0;
                        dem11 = 0;
                    }
                    mmm = mainGame.listTable.get(i).money;
                }
            } catch (Exception e) {
            }
        }

        // The contents of mainGame.listTable are replaced rather than the list object, so every
        // holder of that reference sees the filtered list.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(list);

        // type_sort 1 is by table id, 2 by bet level, 3 by player count; any other value leaves
        // the ascending bet order produced by the filter.
        switch (GameManager.gI().type_sort) {
            case 1:
                if (GameManager.gI().sort_giam_dan_bancuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                }
                break;
            case 2:
                if (GameManager.gI().sort_giam_dan_muccuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                }
                break;
            case 3:
                if (GameManager.gI().sort_giam_dan_nguoichoi) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                }
                break;
        }

        // The room screen gets the final list with true as the second argument; onUpdateRoom
        // passes false and does not switch stage.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.setStage(CasinoScreen.StateGame.ROOM);
                mainGame.mainScreen.room.createScollPane(mainGame.listTable, true);
            }
        });
    }

    /**
     * Resets sorting and the bet-level filter, then posts a UI step that marks the "all levels"
     * row as the chosen one.
     */
    @Override
    public void onJoinGame(Packet message) {
        GameManager.gI().sort_giam_dan_muccuoc = false;
        GameManager.gI().type_sort = 2;
        GameManager.gI().sort_giam_dan_bancuoc = false;
        RoomSelectStage.money_chonmc = 0;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.room.groupChonMucCuoc.onHide();
                // The previously chosen row is unmarked first, so only one row shows as selected.
                if (mainGame.mainScreen.room.rowChonMuccuoc != null) {
                    mainGame.mainScreen.room.rowChonMuccuoc.setChon(false);
                }
                mainGame.mainScreen.room.rowChonMuccuoc = mainGame.mainScreen.room.groupChonMucCuoc.rowAll;
                mainGame.mainScreen.room.rowChonMuccuoc.setChon(true);
            }
        });
        // onGameID reads the game id from this same packet right now, so it must be the next
        // unread field; the room join request is sent after it.
        onGameID(message);
        RequestSender.onJoinRoom(GameManager.gI().mainInfo.nick, 0);
    }

    /**
     * Builds the PlayerInfo on the network thread, giving pos and posServer the same server seat;
     * the table screen gets it together with the server position of seat 0.
     */
    @Override
    public void onUserJoinTable(int id, String nick, String disName, String linkAvatar, int avatar, byte pos, long money, long otherMoney) {
        final PlayerInfo pl = new PlayerInfo();
        pl.nick = nick;
        pl.displayname = disName;
        pl.link_avatar = linkAvatar;
        pl.idAvata = avatar;
        pl.money = money;
        pl.posServer = pos;
        pl.pos = pos;
        pl.folowMoney = otherMoney;

        // The join sound starts at once on the calling thread; only the seat update waits for the
        // render thread.
        GameManager.gI().startVaobanAudio();

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
            }
        });
    }

    @Override
    public void onUserExitTable(final int id, final String master, final String nick) {
        // Our own exit resets the table, hides chat and returns to backState.
        if (nick.equals(GameManager.gI().mainInfo.nick)) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
            mainGame.mainScreen.curentCasino.isExit = true;
            mainGame.mainScreen.curentCasino.resetData();
            mainGame.mainScreen.getdialogWaitting().onHide();
            // backState is the stage kept by the main screen for leaving a table; onXocDia action
            // 13 instead goes straight to MENU.
            mainGame.mainScreen.setStage(mainGame.mainScreen.backState);

            if (mainGame.mainScreen.getchat().isShow) {
                mainGame.mainScreen.getchat().onHide();
            }
            UserInfo.setAutoOutTable(false);
                }
            });
        } else {
            try {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.curentCasino.removePlayer(nick);
                        mainGame.mainScreen.curentCasino.masterID = master;
                        mainGame.mainScreen.curentCasino.setMaster(master);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reason text is not shown; the waiting dialog is only hidden.
     */
    @Override
    public void onJoinRoomFail(String reason) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });
    }

    /**
     * The packet is handed over unread; the table screen reads the seat and game data from it on
     * the render thread.
     */
    @Override
    public void onJoinTableSuccess(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.disableAllDialog2();
                mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });
    }

    /**
     * Shows the reason with a top-up question, but the dismiss listener is empty, so either answer
     * only closes the dialog.
     */
    @Override
    public void onJoinTableFail(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogConfirm().onShow(info + ". Bạn có muốn nạp thêm tiền không?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
    }

   

                 
    	
	
	/**
	 * With full resources the gift dialog receives the amount; without them the amount is added
	 * straight to the balance, since that dialog is not built.
	 */
	@Override
	public void onMoneyFree(final long money) {
		if (Thenhung.isFullResource) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen.getdialogThongBao().onHide();
				mainGame.mainScreen.getdialogWaitting().onHide();
				mainGame.mainScreen.getdialogGiftMoney().onShow(money);
				
			}
		});
		}
		else
		GameManager.gI().mainInfo.money +=money;
	}
	/**
	 * Forwards the new table bet amount to the current table on the render thread.
	 */
	@Override
	public void onSetMoneyTable(final long money) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onSetMoneyTable(money);
			}
		});
	}

	/**
	 * All thirteen fields are read on the render thread in the server's order; any read error
	 * skips the dialog entirely.
	 */
	@Override
	public void onDetailUser(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
		
			@Override
			public void run() {
				try {
					UserInfo nh = new UserInfo();
					nh.nick = message.reader().readUTF();
					nh.userID = message.reader().readLong();
					nh.money = message.reader().readLong();
					nh.displayname = message.reader().readUTF();
					nh.total_money_charging = message.reader().readLong();
					nh.tong_so_van_choi = message.reader().readLong();
					nh.soLanThang = message.reader().readUTF();
					nh.soLanThua = message.reader().readUTF();
					nh.soTienMax = message.reader().readLong();
					nh.soGDThanhCong = message.reader().readInt();
					nh.dangnhapgannhat = message.reader().readUTF();
					nh.link_Avatar = message.reader().readUTF();
					nh.idAvata = message.reader().readInt();
					// Hiding before showing lets an already open info dialog be filled with this
					// user's data.
					mainGame.mainScreen.getdialogThongTin().onHide();
					mainGame.mainScreen.getdialogThongTin().onShow(nh);
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
		});
		
		
	}

	/**
	 * Rebuilds the SMS options: a byte count, then note, conversion int, syntax and number short
	 * per entry. A negative count reads nothing.
	 */
	@Override
	public void onInfoSMS(Packet liudu) {
		try {
			GameManager.gI().smsInfors.clear();
			GameManager.gI().listSMS.clear();
			byte size = liudu.reader().readByte();

			for (int i = 0; i < size; i++) {
				NoteRule in = new NoteRule();
				in.note = liudu.reader().readUTF();
				in.conversion = liudu.reader().readInt();
				in.syntax = liudu.reader().readUTF();
				in.number = liudu.reader().readShort();

				// The map is keyed by note, so a repeated note overwrites the earlier entry while
				// listSMS keeps both names.
				GameManager.gI().smsInfors.put(in.note, in);
				GameManager.gI().listSMS.add(in.note);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetNewMaster(final String nick) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.setMaster(nick);
			}
		});
	}

	/**
	 * The amounts and nick were decoded by the caller; the packet goes along so the table can read
	 * any remaining fields.
	 */
	@Override
	public void onNickCuoc(final long moneyInPot, final long soTienTo, final long moneyBoRa, final String nick, final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo, moneyBoRa, nick, message);
			}
		});
	}

	@Override
	public void onNickTheo(final long money, final String nick, final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
			}
		});
	}

	@Override
	public void onNickSkip(final String nick, final String turnName) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName);
				
			}
		});
	}

	@Override
	public void onNickSkip(final String nick, final Packet msg) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
			}
		});
	}

	/**
	 * Sets the balance to the sent amount; on a table screen seat 0 is also refreshed, being the
	 * seat that shows the player's own money here.
	 */
	@Override
	public void onUpdateMoneyMessage(String s, int i, long money) {
		GameManager.gI().mainInfo.money = money;
		if (mainGame.mainScreen.curentStage instanceof TableScreen) {
			mainGame.mainScreen.curentCasino.players[0].setMoney2(GameManager.gI().mainInfo.money);
		}
	}

	/**
	 * Stored for onLoginSuccess, which shows the update prompt when updateType is not -1.
	 */
	@Override
	public void onUpdateVersion(Packet liudu) {
		try {
			mainGame.updateType = liudu.reader().readByte();
			mainGame.linkUpdate = liudu.reader().readUTF();
			mainGame.mess = liudu.reader().readUTF();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the SMS text and destination, then asks for confirmation; only an accepted dialog
	 * passes both strings to mainGame.ui.onSendSMS.
	 */
	@Override
	public void onGetPass(Packet liudu) {
		try {
			mainGame.mainScreen.getdialogWaitting().onHide();
			final String sms = liudu.reader().readUTF();
			final String ds = liudu.reader().readUTF();

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ChildScreenListener onclick = new ChildScreenListener() {
						@Override
						public void onChildScrDismiss() {
							if (Tintunong.onClickOk == true) {
								mainGame.ui.onSendSMS(sms, ds);
							}
						}
					};
					mainGame.mainScreen.getdialogConfirm().onShow(
							"Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu, bạn có đồng ý không?", onclick);

				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a short count; 0 shows a notice, a positive count reads nick, title and money per
	 * player and opens the invite dialog, a negative count shows nothing.
	 */
	@Override
	public void onListInvite(final Packet msg) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				try {
					short size = msg.reader().readShort();
					ArrayList<InviteFriendItem> listLT = new ArrayList<InviteFriendItem>();
					mainGame.mainScreen.getdialogWaitting().onHide();
					if (size == 0) {
						String txtLog[] = { "All players are busy!", "Tất cả người chơi đều đang bận!" };
						mainGame.mainScreen.getdialogThongBao().onHide();
						mainGame.mainScreen.getdialogThongBao().onShow(txtLog[MainGame.LANGUAGE],
								new ChildScreenListener() {
									public void onChildScrDismiss() {

									};
								});
					} else {
						if (size > 0) {
							for (int i = 0; i < size; i++) {
								String nik = msg.reader().readUTF();
								String titile = msg.reader().readUTF();
								long money = msg.reader().readLong();
								// Money is formatted with GameManager.formatMoney and suffixed "
								// Xu", e.g. an amount of 5000 becomes that formatted value
								// followed by " Xu".
								String str = GameManager.formatMoney(money) + " Xu";
								listLT.add(new InviteFriendItem(nik, titile, str, 0, false));
							}
							mainGame.mainScreen.getdialogMoiBan().onShow(listLT);

						}
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onInfoPockerTbale(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onInfo(message);
			}
		});
	}


	@Override
	public void onAddCardTbl(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onAddCardTbl(message);
			}
		});
	}

	@Override
	public void onChangeRuleTbl(final byte readByte) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.setLuatChoi(readByte);
				
			}
		});
	}

	@Override
	public void onUpdateMoneyTbl(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
			}
		});
	}

	/**
	 * The packet is not read; the table only learns that the turn round has ended.
	 */
	@Override
	public void onFinishTurnTLMN(Packet liudu) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFinishTurn();
			}
		});
	}

	/**
	 * Like onListTable, but it also honours the chosen bet level and stays on the current stage.
	 * Any read error aborts the whole update, because the catch sits outside the read loop.
	 */
	@Override
	public void onUpdateRoom(int i, Packet liudu) {
		long tienmoinhat = 0;
		int dem2 = 0, dem4 = 0, dem5 = 0, dem9 = 0, dem11 = 0;
		List<TableInfo> listrom = new ArrayList<TableInfo> ();
		try {

			mainGame.listTable.clear();
			for (int j = 0; j < i; j++) {
				TableInfo load = new TableInfo();
				// Same 30-byte record layout as onListTable, in the same field order.
				load.id = liudu.reader().readShort();
				load.status = liudu.reader().readByte();
				load.nUser = liudu.reader().readByte();
				load.lock = liudu.reader().readByte();
				load.money = liudu.reader().readLong();
				load.needMoney = liudu.reader().readLong();
				load.maxMoney = liudu.reader().readLong();
				load.maxUser = liudu.reader().readByte();
				// Example with money_chonmc 200: tables at 100 and 200 are read, only the 200 one
				// is kept; with money_chonmc 0 both are kept. Full tables are dropped first when
				// anbanfull is set.
				if (RoomSelectStage.anbanfull == true && load.nUser == load.maxUser) {
				/// id nhưng User đã full và chọn ko hiển thị user đầy
				}
				else if (RoomSelectStage.money_chonmc == 0)
				{/// id có mức cược và chọn hiển thị tất cả mức
					mainGame.listTable.add(load);
				}
				else if (load.money == RoomSelectStage.money_chonmc)
				{/// id có mức cược và chọn 1 mức cược cụ thể
					mainGame.listTable.add(load);
				}
				}

			// Equal bet levels must be adjacent before the per-level counters below run.
			Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			if(mainGame.listTable.size() > 0) {
			 tienmoinhat = mainGame.listTable.get(0).money;
			}
				

			for (int jk = 0; jk <  mainGame.listTable.size(); jk++) {
				try {
					if ( mainGame.listTable.get(jk).nUser != 0)
					{
						// bàn đã có người luôn được hiển thị
						listrom.add( mainGame.listTable.get(jk));
						if (mainGame.listTable.get(jk).money != tienmoinhat) {
							dem2 = 0;
							dem4 = 0;
							dem5 = 0;
							dem9 = 0;
							dem11 = 0;
						}
						tienmoinhat = mainGame.listTable.get(jk).money;
						continue;
					}
					// The counters are pre-incremented, so the first two empty tables of each seat
					// size at this level pass and the third is dropped.
					if ( mainGame.listTable.get(jk).money == tienmoinhat) {
						// bàn trống cùng mức cược: tối đa 2 bàn cho mỗi loại số người
						switch (mainGame.listTable.get(jk).maxUser) {
						case 2:
							if (++dem2 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 4:
							if (++dem4 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 5:
							if (++dem5 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 9:
							if (++dem9 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 11:
							if (++dem11 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						}
						continue;
					}
					// bàn trống ở mức cược mới: đếm lại từ đầu
					dem2 = 0;
					dem4 = 0;
					dem5 = 0;
					dem9 = 0;
					dem11 = 0;
					switch ( mainGame.listTable.get(jk).maxUser) {
					case 2: listrom.add( mainGame.listTable.get(jk));
					        dem2 = 1;
					        break;
					case 4: listrom.add( mainGame.listTable.get(jk));
					        dem4 = 1;
					        break;
					case 5: listrom.add( mainGame.listTable.get(jk));
					        dem5 = 1;
					        break;
					case 9: listrom.add( mainGame.listTable.get(jk));
					        dem9 = 1;
					        break;
					case 11: listrom.add(mainGame.listTable.get(jk));
					        dem11 = 1;
					        break;
					}
					tienmoinhat = mainGame.listTable.get(jk).money;
				}
				catch (Exception e) {

				}
			}

					 // As in onListTable, the list's contents are replaced so its holders see the
					 // filtered result.
					 mainGame.listTable.clear();
					 mainGame.listTable.addAll(listrom);

// sắp xếp lại danh sách bàn
					switch (GameManager.gI().type_sort) {
				    case 1:
				    	if (GameManager.gI().sort_giam_dan_bancuoc == true) {
				    	Collections.sort( mainGame.listTable, sort_giam_dan_bancuoc); break;
				    	}
				    	else
				    	Collections.sort( mainGame.listTable, sort_tang_dan_bancuoc); break;
				      
				    case 2:
				    	if (GameManager.gI().sort_giam_dan_muccuoc == true) {
					    	Collections.sort( mainGame.listTable, sort_giam_dan_muccuoc); break;
					    	}
					    	else
	Collections.sort( mainGame.listTable, sort_tang_dan_muccuoc); break;
				    case 3: 
				    	if (GameManager.gI().sort_giam_dan_nguoichoi == true) {
					    	Collections.sort( mainGame.listTable, sort_giam_dan_songuoi); 
					    	}
					    	else
				    	Collections.sort( mainGame.listTable, sort_tang_dan_songuoi); break;
				    	
				    }
					
			// createScollPane gets false here, unlike the true passed by onListTable.
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					mainGame.mainScreen.getdialogWaitting().onHide();
					mainGame.mainScreen.room.createScollPane( mainGame.listTable, false);	
					
				}
			});
		
		} catch (IOException e) {
				e.printStackTrace();
		}
		
		
	}

	/**
	 * Reads the support contacts, the second server address, the resource base link and two status
	 * bytes, saves them in preferences, then either starts the asset download or shows the loading
	 * screen's no-connection view.
	 */
	@Override
	public void onGetPhoneCSKH(Packet liudu) {
		try {
			mainGame.myPref.putSendIMEI(true);
	         String s = liudu.reader().readUTF();
	            Tintunong.loginFBAvailable = liudu.reader().readBoolean();
				// The contact string is comma-separated: "A,B" sets the phone to A and the fanpage
				// to B and leaves the third contact unchanged; an empty string changes none of
				// them.
				if (s.length() > 0) {
					String[] str = s.split(",");
					if(str.length > 0) {
						Tintunong.TXT_PhoneNumber = str[0];	
					if(str.length > 1)
						Tintunong.TXT_Fanpage = str[1];
					if(str.length > 2)
						Tintunong.TXT_TELEGRAM = str[2];
					}
				}
				Tintunong.IP2 = liudu.reader().readUTF();
				
				mainGame.myPref.putPhone(Tintunong.TXT_PhoneNumber);
				mainGame.myPref.putFBfanpage(Tintunong.TXT_Fanpage);
				mainGame.myPref.putIP2(Tintunong.IP2);
				
				// A slash is appended so later code can join file names straight onto the resource
				// link.
				Thenhung.link_resource = liudu.reader().readUTF() + "/";
				GameManager.status.isCheckSim = liudu.reader().readByte();
				GameManager.status.checkLanguage = liudu.reader().readByte();
				mainGame.ui.checkAnhet();
				if (GameManager.status.checkLanguage == 1) {
					MainGame.LANGUAGE= 0;
					mainGame.myPref.putLanguage(MainGame.LANGUAGE);
				
				} else if(Thenhung.isAnhet){
					MainGame.LANGUAGE= 0;
					mainGame.myPref.putLanguage(MainGame.LANGUAGE);
				}
				else {
				 
					MainGame.LANGUAGE= 1;
					mainGame.myPref.putLanguage(MainGame.LANGUAGE);
				}
				MainGame.LANGUAGE= 1;
				mainGame.myPref.putLanguage(MainGame.LANGUAGE);
						
					// When Thenhung.isAnhet is false the assets are downloaded; otherwise the
					// current screen is cast to LoadingScreen and shows its no-connection state.
					if (Thenhung.isAnhet == false) {
						Thenhung.runDownloadAssets(mainGame);
				
				}
					else {
						
						 ((LoadingScreen) mainGame.getScreen()).shownoConnectServer(false);
						
					}
         } catch (IOException e) {
        	 e.printStackTrace();
        	 }
		
	}

	/**
	 * Stores the notice text, appends it to the notification list as an item with id 1 and its
	 * link, and with full resources refreshes the notice bar and the admin notice dialog.
	 */
	@Override
	public void onGetAlertLink(Packet liudu) {
		try {
			
		Tintunong.TXT_Noti = liudu.reader().readUTF();
		NewsItem noti = new NewsItem();
		noti.id =1;
		noti.title= "Chi Tiết";
		noti.content =Tintunong.TXT_Noti;
		noti.link_event = liudu.reader().readUTF();
		// Every call adds one more item, so repeated notices pile up until onPopupNotify clears
		// the list.
		GameManager.gI().notifies.add(noti);
		if (Thenhung.isFullResource) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.textNoti.setText(Tintunong.TXT_Noti);
				mainGame.mainScreen.getdialogThongBaoADM().createThongBao(GameManager.gI().notifies);
			}
		});
	}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	

    @Override
    public void InfoCardPlayerInTbl(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Forwards the packet unread; the table reads each player's cards from it.
                mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(message);
            }
        });
    }

    /**
     * Reads up to socuoc winners, keeps those with positive money, gives each its server position
     * as rank and lets a winner share the previous rank when their last five cards match in value.
     */
    @Override
    public void infoWinPlayer(Packet message) {
        try {
            byte socuoc = message.reader().readByte();
            final Vector info = new Vector();
            for (int i = 0; i < socuoc; i++) {
                WinnerInfo thongtin = new WinnerInfo();
                thongtin.name = message.reader().readUTF();
                // Rank comes from the position in the packet, not in the kept list: entries with
                // money 500, 0 and 300 keep ranks 1 and 3.
                thongtin.rank = i + 1;
                thongtin.money = message.reader().readLong();
                thongtin.type = message.reader().readByte();
                thongtin.typeCard = message.reader().readByte();
                int arr1 = message.reader().readByte();
                thongtin.arrCard = new byte[arr1];
                for (int card = 0; card < thongtin.arrCard.length; card++) {
                    thongtin.arrCard[card] = message.reader().readByte();
                }

                if (thongtin.money > 0) {
                    info.add(thongtin);

                    int countCuoc = info.size();

                    // a winner whose last five card values match the previous winner shares that rank
                    boolean isEquals = true;
                    // The tie check runs only when at least two winners are kept and the newest
                    // has cards.
                    if (((WinnerInfo) info.get(countCuoc - 1)).arrCard.length > 0 && countCuoc - 1 > 0) {
                        for (int j = thongtin.arrCard.length - 5; j < thongtin.arrCard.length; j++) {
                            // Taking each card modulo 13 compares value and ignores suit: cards 3
                            // and 16 both give 3 and count as equal; any differing position ends
                            // the check.
                            int cart = ((WinnerInfo) info.get(countCuoc - 1)).arrCard[j] % 13;
                            int cart1 = ((WinnerInfo) info.get(countCuoc - 2)).arrCard[j] % 13;
                            if (cart != cart1) {
                                isEquals = false;
                                break;
                            }
                        }

                        // All five positions matched, so the newer winner takes the earlier
                        // winner's rank, e.g. ranks 1 and 2 become 1 and 1.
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


    /**
     * With auto-withdraw on, it requests the smaller of the balance and soTienRut: a balance of
     * 300 with soTienRut 500 requests 300. Otherwise it offers a top-up when checkHettien() is
     * true, or the withdraw dialog within the current min and max.
     */
    @Override
    public void onGetMoney() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (GameManager.gI().tuDongRutTien) {
                    if (GameManager.gI().mainInfo.money < GameManager.gI().soTienRut) {
                        RequestSender.onSendGetMoney(GameManager.gI().mainInfo.money);
                    } else {
                        RequestSender.onSendGetMoney(GameManager.gI().soTienRut);
                    }
                } else {
                    if (GameManager.gI().checkHettien()) {
                        mainGame.mainScreen.getdialogConfirm().onHide();
                        mainGame.mainScreen.getdialogConfirm().onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?", new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Tintunong.onClickOk) {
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
                                if (Tintunong.onClickOk) {
                                    mainGame.mainScreen.getdialogRutTien().onShow(GameManager.gI().currentMinMoney, GameManager.gI().currentMaxMoney);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public void onTimeAuToStart(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The auto-start delay is read from the packet on the render thread.
                    mainGame.mainScreen.curentCasino.onTimeAuToStart(message.reader().readByte());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void startFlip(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The current time is passed with the flip index so the table can time the
                    // flip from now.
                    mainGame.mainScreen.curentCasino.startFlip(message.reader().readByte(), System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCardFlip(final Packet message) {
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

    /**
     * Accepting opens the link; declining only closes the dialog.
     */
    @Override
    public void onUpdateVersionNew(final String link) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogConfirm().onShow("Cập nhập phiên bản?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Tintunong.onClickOk) {
                            Gdx.net.openURI(link);
                        }
                    }
                });
            }
        });
    }

    /**
     * Accepting sends the message and link joined by a newline, with an empty second argument,
     * through mainGame.ui.onSendSMS.
     */
    @Override
    public void onIntroduceFriend(final String mess, final String link) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogConfirm().onShow("Nhập số điện thoại, bạn có đồng ý không?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Tintunong.onClickOk) {
                            mainGame.ui.onSendSMS(mess + "\n" + link, "");
                        }
                    }
                });
                mainGame.mainScreen.getdialogWaitting().onHide();

            }
        });
    }

    @Override
    public void onRankLorsaVo(final Packet message) {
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
    public void onInfoMe(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onInfome(message);
            }
        });
    }

    @Override
    public void onBeginRiseBacay(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onBeginRiseBacay(message);
            }
        });
    }

    @Override
    public void onFlip3Cay(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onFlip3Cay(message);
            }
        });


    }

    @Override
    public void onCuoc3Cay(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onCuoc3Cay(message);
            }
        });
    }

    /**
     * A nine-player game builds the table in layout 1, any other count in layout 0; the table must
     * exist before it reads the spectator packet.
     */
    @Override
    public void onJoinView(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (GameManager.gI().numberPlayer == 9) {
                    mainGame.mainScreen.setCasino(mainGame.gameID, 1);
                } else {
                    mainGame.mainScreen.setCasino(mainGame.gameID, 0);
                }
                mainGame.mainScreen.curentCasino.onJoinView(message);
                mainGame.mainScreen.getdialogWaitting().onHide();

            }
        });
    }

    /**
     * Reads a status and a text to show; with status 1 a further string is the new display name,
     * stored before the menu refreshes.
     */
    @Override
    public void onChangeName(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    final String displayName = message.reader().readUTF();

                    if (status == 1) {
                        GameManager.gI().mainInfo.displayname = message.reader().readUTF();
                        mainGame.mainScreen.menu.setNewInfo_user();
                    }
                    mainGame.mainScreen.getdialogThongBao().onShow(displayName);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The status byte is read and dropped; the text is shown, and the menu is refreshed even when
     * reading fails.
     */
    @Override
    public void onUpdataAvata(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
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

    /**
     * Status 0 means the item was thrown: its int and two strings are passed to onNemDaocu. Java
     * evaluates the arguments left to right, so the reads happen in the order int, string, string.
     */
    @Override
    public void onBuyItem(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    if (status == 0) {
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

    /**
     * str rows are [prefix, suffix, not eligible], each indexed by MainGame.LANGUAGE; on status 1
     * the amount is added to the balance and shown between prefix and suffix.
     */
    @Override
    public void onReceiveFreeMoney(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    String str[][] = {
                            {"You have been added ", "Bạn đã được cộng "},
                            {" free money", " tiền free"},
                            {"You are not eligible for the free money", "Bạn không đủ điều kiện nhận tiền free"},
                    };

                    byte statusRecive = message.reader().readByte();
                    if (statusRecive == 1) {
                        long money = message.reader().readLong();
                        GameManager.gI().mainInfo.money += money;
                        mainGame.mainScreen.getdialogThongBao().onHide();
                        mainGame.mainScreen.getdialogThongBao().onShow(str[0][MainGame.LANGUAGE] + money + str[1][MainGame.LANGUAGE]);
                    } else {
                        mainGame.mainScreen.getdialogThongBao().onHide();
                        mainGame.mainScreen.getdialogThongBao().onShow(str[2][MainGame.LANGUAGE]);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the card exchange rates and per-telco card denominations, then, with full
     * resources, pushes the rates into the top-up dialog.
     */
    @Override
    public void onRateScratchCard(Packet message) {
        if (GameManager.gI().list_tygia != null) {
            GameManager.gI().list_tygia.clear();
        }
        TopUpDialog2.menhGiaViettel.clear();
        TopUpDialog2.menhGiaMobi.clear();
        TopUpDialog2.menhGiaVina.clear();

        try {
            // First an int count of (id, value) rate pairs.
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int id = message.reader().readInt();
                int value = message.reader().readInt();
                CardExchangeRate t = new CardExchangeRate(id, value);
                GameManager.gI().list_tygia.add(t);
            }

            // Then a byte count of telco entries: telco id, visibility byte, and a comma-separated
            // denomination list such as "10000,20000", which adds 10000 and 20000 to that telco's
            // list.
            byte len = message.reader().readByte();
            for (int i = 0; i < len; i++) {
                byte id = message.reader().readByte();
                byte visible = message.reader().readByte();
                // The telco id indexes VISIBLE_MANG directly; ids 0, 1 and 2 also select one of
                // the three denomination lists, other ids only set visibility.
                TopUpDialog2.VISIBLE_MANG[id] = (visible != 0);

                String[] arr = message.reader().readUTF().split(",");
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

            if (Thenhung.isFullResource) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.getdialogNapTien().initTygia(GameManager.gI().list_tygia);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the event list (id, image link, forum link per entry) and hands the shared list to
     * the event dialog on the render thread.
     */
    @Override
    public void onListEvent(Packet message) {
        try {
            GameManager.gI().allEvent.clear();

            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                SkCardInfo event = new SkCardInfo();
                event.id = message.reader().readInt();
                event.link_img = message.reader().readUTF();
                event.link_forum = message.reader().readUTF();
                GameManager.gI().allEvent.add(event);
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogSukien().onCreateSK(GameManager.gI().allEvent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new table bet, renames the table when it is positive and always shows the
     * server's message.
     */
    @Override
    public void onChangeBetMoney(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {

                    long mucCuoc = message.reader().readLong();
                    String mess = message.reader().readUTF();
                    GameManager.gI().betMoney = mucCuoc;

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

    /**
     * On status 1 the first long is added to the balance and the second is read and dropped; the
     * message is shown for every status.
     */
    @Override
    public void onChipToXu(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte status = message.reader().readByte();
                    if (status == 1) {
                        long coin = message.reader().readLong();
                        message.reader().readLong();
                        GameManager.gI().mainInfo.money += coin;
                    }
                    String mess = message.reader().readUTF();
                    mainGame.mainScreen.getdialogThongBao().onShow(mess);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The table screen is created in layout 0 before it reads the join data from the packet.
     */
    @Override
    public void onJoinTablePlaySuccess(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.setCasino(mainGame.gameID, 0);
                mainGame.mainScreen.disableAllDialog2();
                mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });

    }

    /**
     * The dismiss listener does not check onClickOk, so closing the dialog either way opens the
     * top-up dialog on tab 1.
     */
    @Override
    public void onJoinTablePlayFail(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogConfirm().onShow(info + ". Bạn có muốn nạp thêm tiền không?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.getdialogNapTien().onShow(1);
                    }
                });
            }
        });

    }

    /**
     * Reads a short count of VIP bet levels, the SysaRio bet string and a comma list of three
     * mini-poker levels; the list needs at least three parts, e.g. "100,1000,10000".
     */
    @Override
    public void onListBetMoney(Packet message) {
        try {
            BetVipManager.gI().listBetVip.clear();
            short numCuocVip = message.reader().readShort();
            for (int i = 0; i < numCuocVip; i++) {
                BetInfo betVip = new BetInfo();
                betVip.setListBet(message.reader().readLong());
                BetVipManager.gI().listBetVip.add(betVip);
            }
            final String muc_cuoc_sysario = message.reader().readUTF();

            String[] arr = message.reader().readUTF().split(",");
            MiniPokerPopup.muccuoc[0] = Long.parseLong(arr[0]);
            MiniPokerPopup.muccuoc[1] = Long.parseLong(arr[1]);
            MiniPokerPopup.muccuoc[2] = Long.parseLong(arr[2]);

            // The room, SysaRio, mini-poker and guide views are initialised only when all resources
            // are loaded. The SysaRio string is passed to initMuccuoc without being parsed here.
            if (Thenhung.isFullResource) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.room.groupChonMucCuoc.initMuccuoc(BetVipManager.gI().listBetVip);
                        mainGame.mainScreen.room.initBanTheoMucCuoc(BetVipManager.gI().listBetVip);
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

    /**
     * Replaces the notification list with int-counted (id, title, content) entries, rebuilds the
     * admin notice dialog and flags the lobby to show it.
     */
    @Override
    public void onPopupNotify(Packet message) {
        try {
            GameManager.gI().notifies.clear();
            int size = message.reader().readInt();

            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    NewsItem noti = new NewsItem();
                    noti.id = message.reader().readInt();
                    noti.title = message.reader().readUTF();
                    noti.content = message.reader().readUTF();
                    GameManager.gI().notifies.add(noti);
                }
            }

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogThongBaoADM().createThongBao(GameManager.gI().notifies);
                }
            });

            LobbyStage.isShowNofify = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onPhomha(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                mainGame.mainScreen.curentCasino.onPhomha(message);
            }
        });
    }


    /**
     * Rebuilds the shop product list (id, price, coin amount), passes it to mainGame.ui.queryIAP
     * and, with full resources, builds the purchase tab.
     */
    @Override
    public void onListProduct(Packet message) {
        mainGame.listProductIDs.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                ShopProduct pro = new ShopProduct();
                pro.productid = message.reader().readUTF();
                pro.price = message.reader().readInt();
                pro.xu = message.reader().readInt();
                mainGame.listProductIDs.add(pro);
            }
            mainGame.ui.queryIAP(mainGame.listProductIDs);
            if(Thenhung.isFullResource){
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

    /**
     * Sub-command 0 carries a type byte for onHoiBaoXam, sub-command 1 a text for onNickBaoXam;
     * other values read nothing more.
     */
    @Override
    public void onBaosam(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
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

    /**
     * Fills the top list with brasazo.PlayerInfo entries, distinct from the evrirel.PlayerInfo
     * used at tables; id is the 1-based position in the packet.
     */
    @Override
    public void onTop(Packet message) {
        try {
            mainGame.topGames.clear();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                brasazo.PlayerInfo top = new brasazo.PlayerInfo();
                top.displayname = message.reader().readUTF();
                top.linkAvatar = message.reader().readUTF();
                top.idAvata = message.reader().readInt();
                top.money = message.reader().readLong();
                top.id = i+1;
                mainGame.topGames.add(top);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every gift and denomination store, reads the gift items, splits them into cards by
     * telco and other gifts, sorts the card lists and builds name-keyed maps for the reward
     * dialog.
     */
    @Override
    public void InfoGift2(Packet message) {
        try{
            mainGame.mainScreen.getdialogDoiThuong().clearThecao();

            GameManager.gI().giftTheCao.clear();
            GameManager.gI().giftPhanQua.clear();

            GameManager.gI().giftTheViettel.clear();
            GameManager.gI().giftTheMobi.clear();
            GameManager.gI().giftTheVina.clear();

            Tumlulm.menhGiaViettel.clear();
            Tumlulm.menhGiaMobi.clear();
            Tumlulm.menhGiaVina.clear();

            Tumlulm.giftViettel.clear();
            Tumlulm.giftVina.clear();
            Tumlulm.giftMobi.clear();

            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                CardInfo thecao = new CardInfo();

                // Each item is id, type, name, cost, telco, price, balance, description and links,
                // nine fields in this order.
                thecao.id = message.reader().readInt();
                thecao.type = message.reader().readInt();
                thecao.name = message.reader().readUTF();
                thecao.cost = message.reader().readLong();
                thecao.telco = message.reader().readUTF();
                thecao.price = message.reader().readLong();
                thecao.balance = message.reader().readLong();
                thecao.des = message.reader().readUTF();
                thecao.links= message.reader().readUTF();
                // Type 1 items are cards and go into the card list plus the list for their telco
                // code; a code other than the three tested stays only in the card list. Every
                // other type is a physical gift.
                if(thecao.type == 1){
                    GameManager.gI().giftTheCao.add(thecao);
                    switch (thecao.telco){
                        case "VMS":
                            GameManager.gI().giftTheMobi.add(thecao);
                            break;
                        case "VNP":
                            GameManager.gI().giftTheVina.add(thecao);
                            break;
                        case "VTT":
                            GameManager.gI().giftTheViettel.add(thecao);
                            break;
                    }
                }else{
                    GameManager.gI().giftPhanQua.add(thecao);
                }

            }

            //Sort lai danh sach

            Collections.sort(GameManager.gI().giftTheCao, sort_thecao);
            Collections.sort(GameManager.gI().giftTheMobi, sort_thecao);
            Collections.sort(GameManager.gI().giftTheVina, sort_thecao);
            Collections.sort(GameManager.gI().giftTheViettel, sort_thecao);



            // The maps are keyed by card name: two cards with the same name leave only the later
            // one in the map, while the name list keeps both.
            for (int j = 0; j < GameManager.gI().giftTheViettel.size(); j++) {
                Tumlulm.giftViettel.put(GameManager.gI().giftTheViettel.get(j).name + "", GameManager.gI().giftTheViettel.get(j));
                Tumlulm.menhGiaViettel.add(GameManager.gI().giftTheViettel.get(j).name + "");
            }
            for (int j = 0; j < GameManager.gI().giftTheMobi.size(); j++) {
                Tumlulm.giftMobi.put(GameManager.gI().giftTheMobi.get(j).name + "", GameManager.gI().giftTheMobi.get(j));
                Tumlulm.menhGiaMobi.add(GameManager.gI().giftTheMobi.get(j).name + "");
            }
            for (int j = 0; j < GameManager.gI().giftTheVina.size(); j++) {
                Tumlulm.giftVina.put(GameManager.gI().giftTheVina.get(j).name + "", GameManager.gI().giftTheVina.get(j));
                Tumlulm.menhGiaVina.add(GameManager.gI().giftTheVina.get(j).name + "");
            }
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
     * Rejects a count below zero or above the bytes the reader reports as available, e.g. count 5
     * with 3 bytes left throws IOException. Each element takes at least one byte, so this bounds
     * the count before an array of that size is allocated.
     */
    private static int checkCount(int count, int available) throws IOException {
        if (count < 0 || count > available) {
            throw new IOException("Invalid count: " + count);
        }
        return count;
    }


    /**
     * The card count is bounded by checkCount before the byte array is allocated; each byte is
     * widened to int keeping its sign.
     */
    @Override
    public void onCardXepMB(final Packet message){
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    int size = checkCount(message.reader().readInt(), message.reader().available());
                    byte[] b= new byte[size];
                    int[] b2= new int[size];
                    message.reader().read(b, 0, size);
                    for (int i=0; i<size ; i++){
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
    public void onXocDia_cac_mucuoc(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // This and the following Xoc Dia and SysaRio handlers pass the packet unread to
                // the current table or SysaRio group on the render thread.
                mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(message);
            }
        });
    }

    @Override
    public void onXocDia_updateCUA(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onUpdateCUA(message);
            }
        });
    }

    @Override
    public void onXocDia_huycuoc(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_huycuoc(message);
            }
        });
    }

    @Override
    public void onXocDia_lichsu(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_lichsu(message);
            }
        });
    }

    @Override
    public void onXocDia_huycua_lamcai(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(message);
            }
        });
    }

    @Override
    public void onXocDia_timeDungCuoc(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(message);
            }
        });
    }

    @Override
    public void onXocDia_datgapdoi(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(message);
            }
        });
    }

    @Override
    public void onXocDia_datlai(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onXocDia_datlai(message);
            }
        });
    }



    @Override
    public void onjoinSysaRio(final Packet packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onjoinSysaRio(packet);
            }
        });
    }

    @Override
    public void onTimestartSysario(final Packet packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onTimestartSysario(packet);
            }
        });
    }

    @Override
    public void onAutostartSysario(final Packet packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onAutostartSysario(packet);
            }
        });
    }

    @Override
    public void onGameoverSysario(final Packet packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onGameoverSysario(packet);
            }
        });
    }

    @Override
    public void onCuocSysaRio(final Packet packet) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onCuocSysaRio(packet);
            }
        });
    }


    /**
     * Reads a short count of history rows (time, chosen side, result, three amounts) and adds them
     * to the dialog from last to first, each with its original index.
     */
    @Override
    public void oninfoSysaRio(Packet message) {
        try {
            mainGame.mainScreen.getdialogInfoSysaRio().removeAll();
            final short sizee = message.reader().readShort();
            // Every row takes well over one byte, so the available-bytes check is a loose upper
            // bound on the count.
            checkCount(sizee, message.reader().available());
            final BetHistory[] infoSysaRio = new BetHistory[sizee];
            for (int i = 0; i < sizee; i++) {
                infoSysaRio[i] = new BetHistory();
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
                    for (int j = sizee - 1; j >= 0; j--) {

                        mainGame.mainScreen.getdialogInfoSysaRio().addInfo(infoSysaRio[j], j);
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the balance with the sent amount; no screen is refreshed.
     */
    @Override
    public void onupdatemoneySysaRio(Packet message) {
        try {
            long money = message.reader().readLong();
            GameManager.gI().mainInfo.money = money;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the round result on the render thread; when the first result byte is zero or less it
     * returns without reading further or showing the dialog.
     */
    @Override
    public void oninfoLSTheoPhienSysaRio(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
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

                    // Both side lists carry an int count, bounded by checkCount, followed by time,
                    // name, bet and refund per entry.
                    int sizetai = checkCount(message.reader().readInt(), message.reader().available());
                    final BetEntry[] infotai = new BetEntry[sizetai];

                    mainGame.mainScreen.getdialogLSSysaRio().removeAll();
                    for (int i = 0; i < sizetai; i++) {
                        infotai[i] = new BetEntry();
                        infotai[i].time = message.reader().readUTF();
                        infotai[i].name = message.reader().readUTF();
                        infotai[i].muccuoc = message.reader().readLong();
                        infotai[i].tralai = message.reader().readLong();
                    }
                    int sizexiu = checkCount(message.reader().readInt(), message.reader().available());
                    final BetEntry[] infoxiu = new BetEntry[sizexiu];
                    for (int i = 0; i < sizexiu; i++) {
                        infoxiu[i] = new BetEntry();
                        infoxiu[i] = new BetEntry();
                        infoxiu[i].time = message.reader().readUTF();
                        infoxiu[i].name = message.reader().readUTF();
                        infoxiu[i].muccuoc = message.reader().readLong();
                        infoxiu[i].tralai = message.reader().readLong();

                    }
                    // The dialog is filled only after both lists are read, so a read error leaves
                    // it without this round's date and results.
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
    public void onSoiCauSysaRio(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogSoiCau().addSoiCau(message);
            }
        });
    }

    @Override
    public void onCancuaSysaRio(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupSysaRio().onCancuaSysario(message);
            }
        });
    }

    /**
     * Resets the mini-game icon result and starts its countdown only for a positive time.
     */
    @Override
    public void onLoginSysaRio(Packet message) {
        try {
            final int time = message.reader().readInt();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.reset();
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
    public void onBroadcastSysario(Packet message) {
        // Unlike its neighbours, this call is not posted, so it runs on the thread that delivered
        // the packet.
        mainGame.mainScreen.getGroupSysaRio().onBroadcastSysario(message);
    }


    /***
     * Đổi thưởng
     *
     */

    @Override
    public void onLichSuGiaoDich(Packet message) {
        try {
            ArrayList<TransactionInfo> temp = new ArrayList<>();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                TransactionInfo np = new TransactionInfo();
                np.trans_id = message.reader().readUTF();
                np.tenvatpham = message.reader().readUTF();
                np.status = message.reader().readInt();
                np.thoigiangiaodich = message.reader().readUTF();
                // Status to label: 1 waiting for approval, 2 and 3 processing, 4 and 5 reward
                // received, 98 and -1 cancelled by the user, 99 cancelled by the admin; other
                // codes leave trangthai unset.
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
    public void onHuyDoiThuong(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 98 means the cancellation went through: the refund amount is shown
                    // and the transaction history is requested again. Any other status shows that
                    // the transaction can no longer be cancelled.
                    byte status = message.reader().readByte();
                    long message_money = message.reader().readLong();
                    String mess = "";
                    if (status == 98) {
                        mess = "Hủy đổi thưởng thành công. Bạn được hoàn lại " + GameManager.formatMoney(message_money) + " Xu";
                    } else {
                        mess = "Giao dịch này đã xử lý, không thể hủy!";
                    }
                    mainGame.mainScreen.getdialogThongBao().onShow(mess);
                    if(status == 98){
                        RequestSender.onLSGD();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onConfirmTranfer(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The string and three longs are read left to right in argument order,
                    // matching the server's layout.
                    mainGame.mainScreen.getdialogTranfer().onShow(message.reader().readUTF(), message.reader().readLong(), message.reader().readLong(), message.reader().readLong());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Reads an int count followed by that many single bytes and returns exactly that many; a
     * negative count throws IOException.
     */
    private static byte[] readCardBytes(Packet message) throws IOException {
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

    /**
     * A zero count shows a no-transactions notice; otherwise id, amount and time are read per
     * entry and shown in the transfer history dialog.
     */
    @Override
    public void onHistoryTranfer(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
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

    /**
     * Field order is ratio byte, card list, stake, winnings; all are read before posting so only
     * decoded values reach the render thread.
     */
    @Override
    public void onCuocMiniPoker(Packet message) {
        try {

            final long tienDat;
            final long tienAn;
            final byte tyle;
            tyle = message.reader().readByte();

            byte[] buff = readCardBytes(message);
            int length = buff.length;
            final int[] card = new int[length];

            for (int i = 0; i < length; i++) {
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
    public void onUpdateMiniPoker(final Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getGroupMiniPoker().updateMiniPoker(message);

            }
        });

    }

    /**
     * Clears the dialog, then inserts each history row at the front of the shared list, so server
     * order A, B, C ends up C, B, A.
     */
    @Override
    public void onLSMiniPoker(Packet message) {

        mainGame.mainScreen.getdialogLSMiniPoker().removeAllLS();


        try {
            int lengthMiniPoker = message.reader().readInt();
            for (int i = 0; i < lengthMiniPoker; i++) {
                MiniPokerHistoryItem info = new MiniPokerHistoryItem();
                info.time = message.reader().readUTF();
                info.tiendat = message.reader().readLong();
                info.tienan = message.reader().readLong();
                byte[] buff = readCardBytes(message);
                // Copies no more cards than the item's own card array holds; extra bytes from the
                // packet are dropped.
                int lengthcard = Math.min(buff.length, info.card.length);
                for (int j = 0; j < lengthcard; j++) {
                    info.card[j] = buff[j];
                }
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

    /**
     * Same front-insertion as the history list, so the ranking shows in reverse server order.
     */
    @Override
    public void onBXHMiniPoker(Packet message) {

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

    /**
     * Command 0 is a ranking entry, any other value a personal history entry; each is inserted
     * only when its shared list already holds entries.
     */
    @Override
    public void onPutMiniPoker(Packet message) {
        try {
            byte cmd = message.reader().readByte();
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
                if (MiniPokerPopup.bxhMiniPokers.size() > 0) {
                    MiniPokerPopup.bxhMiniPokers.add(0, info);
                }
            } else {
                MiniPokerHistoryItem info = new MiniPokerHistoryItem();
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
    public void requestCuocbien(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Name then amount here; confirmCuocbien reads the same two fields in the
                    // opposite order.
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
    public void confirmCuocbien(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    long money = message.reader().readLong();
                    String name = message.reader().readUTF();

                    mainGame.mainScreen.curentCasino.confirmCuocbien(name, money);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onVaoGaBacay(Packet message) {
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
    public void beginCuocbien(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    byte type = message.reader().readByte();
                    byte lengtPlayerx2 = message.reader().readByte();
                    // A negative player count is rejected before the array is allocated.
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
    public void onDoiSDT(Packet message) {
        try {
            GameManager.gI().mainInfo.phoneNumber = message.reader().readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * true marks the player as registered to leave (ic_back2 and its toast), false as cancelled
     * (ic_back3).
     */
    @Override
    public void onConfirmouttable(Packet message) {
        try {
            boolean isTransfer = message.reader().readBoolean();
            if (isTransfer) {
                mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back2");
            } else {
                mainGame.mainScreen.curentCasino.btnExit.changeImage("ic_back3");
            }
            String txt;
            // thong bao
            txt = (MainGame.LANGUAGE == 0) ? "You have subscribed  to leave the table" : "Bạn đã đăng ký rời bàn";
            String txtRegisterOut = (MainGame.LANGUAGE == 0) ? "You have unsubscribed to leave the table" : "Bạn đã hủy rời bàn";
            mainGame.mainScreen.gettoast().showToast(isTransfer ? txt : txtRegisterOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The wheel has exactly twelve slots: a spin count int, then twelve amounts whose ids are
     * their positions 0 to 11.
     */
    @Override
    public void onVongquay(Packet message) {
        try {
            GameManager.gI().soLuotquayvongquay = message.reader().readInt();
            GameManager.gI().moneyVongQuays.clear();

            for (int i = 0; i < 12; i++) {
                MoneyInfo info = new MoneyInfo();

                info.id = (byte) i;
                info.money = message.reader().readLong();

                GameManager.gI().moneyVongQuays.add(info);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKQVongquay(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    mainGame.mainScreen.getminiVongQuay().quay(message.reader().readByte());


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The spin count is read as a short here, while onVongquay reads it as an int.
     */
    @Override
    public void onUpdateluotquayVongquay(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {

                    GameManager.gI().soLuotquayvongquay = message.reader().readShort();

                    mainGame.mainScreen.getminiVongQuay().setLuotquay();


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the feature flags, reads the channel bytes, chat text, bank entries and promo byte,
     * then disables every channel when Thenhung.isAnhet is set, and rebuilds the menu with full
     * resources.
     */
    @Override
    public void onStatus(Packet message) {
        try {
            GameManager.status.reset();
            GameManager.status.sms = message.reader().readByte();
            GameManager.status.card = message.reader().readByte();
            GameManager.status.iap = message.reader().readByte();
            GameManager.status.gift = message.reader().readByte();
            GameManager.status.napdt = message.reader().readByte();
            GameManager.status.chat = message.reader().readUTF();
            // Each entry is a code and two flags; only two codes set flags, any other code is read
            // and ignored.
            byte bankLength = message.reader().readByte();
            for (int i = 0; i < bankLength; i++) {
                String code = message.reader().readUTF();
                boolean isBank = message.reader().readBoolean();
                boolean isBankRut = message.reader().readBoolean();
                if (code.equals("bank")) {
                    GameManager.status.bank = isBank;
                    GameManager.status.bankRut = isBankRut;
                } else if (code.equals("momo")) {
                    GameManager.status.momo = isBank;
                    GameManager.status.momoRut = isBankRut;
                }
            }
            GameManager.status.promo = message.reader().readByte();

            // Example: card, gift and napdt all 0 and both channel flags false sets isAnhet.
            // Nothing here sets it back to false.
            if (GameManager.status.card + GameManager.status.gift + GameManager.status.napdt == 0
                    && !GameManager.status.momo && !GameManager.status.bank) {
                Thenhung.isAnhet = true;
            }
            // Khóa hết nếu ko có
            if (Thenhung.isAnhet) {
                GameManager.status.sms = 0;
                GameManager.status.card = 0;
                GameManager.status.gift = 0;
                GameManager.status.napdt = 0;
                GameManager.status.promo = 0;
                GameManager.status.chat = "";
                GameManager.status.momo = false;
                GameManager.status.momoRut = false;
                GameManager.status.bank = false;
                GameManager.status.bankRut = false;
            }
            if (Thenhung.isFullResource) {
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

    /**
     * Rebuilds the phone top-up options: per-telco visibility pairs, then cards keyed by their
     * formatted cost plus " VNĐ" under their telco code.
     */
    @Override
    public void onNapDT(Packet message) {
        try {
            if (Thenhung.isFullResource)
                mainGame.mainScreen.getdialogDoiThuong().clearNapDT();
            Tumlulm.menhGiaNapViettel.clear();
            Tumlulm.menhGiaNapMobi.clear();
            Tumlulm.menhGiaNapVina.clear();
            Tumlulm.napViettel.clear();
            Tumlulm.napVina.clear();
            Tumlulm.napMobi.clear();

            byte numberStatus = message.reader().readByte();
            for (int i = 0; i < numberStatus; i++) {
                byte sotelco = message.reader().readByte();
                byte c = message.reader().readByte();
                // The telco number indexes VISIBLE_MANG directly, so it must be a valid index into
                // that array.
                Tumlulm.VISIBLE_MANG[sotelco] = (c != (byte) 0);
            }
            byte size = message.reader().readByte();

            for (int i = 0; i < size; i++) {
                PHaitinh card = new PHaitinh();
                card.id = message.reader().readInt();
                card.cost = message.reader().readLong();
                card.telco = message.reader().readUTF();
                card.price = message.reader().readLong();
                switch (card.telco) {
                    case "VMS": {
                        // Two cards with the same cost for one telco share a key, so the map keeps
                        // the later one while the list holds both labels.
                        Tumlulm.napMobi.put(GameManager.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        Tumlulm.menhGiaNapMobi.add(GameManager.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                    case "VNP": {
                        Tumlulm.napVina.put(GameManager.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        Tumlulm.menhGiaNapVina.add(GameManager.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                    case "VTT": {
                        Tumlulm.napViettel.put(GameManager.formatmoneyNoChar(card.cost) + " VNĐ", card);
                        Tumlulm.menhGiaNapViettel.add(GameManager.formatmoneyNoChar(card.cost) + " VNĐ");
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onJoinSlot(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    long majorMoney = message.reader().readLong();
                    long minorMoney = message.reader().readLong();
                    long levelTwoMoney = message.reader().readLong();

                    // The three amounts read here go to the regular slot game's display in the
                    // same order.
                    mainGame.mainScreen.getSlotGame().updateTienHu(majorMoney, minorMoney, levelTwoMoney);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onUpdateSlot(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Slot thường
                    long[] tienTangs = new long[6];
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
    public void onCuocSlot(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The packet is read by the slot game itself on the render thread.
                mainGame.mainScreen.getSlotGame().onCuocSlot(message);
            }
        });

    }

    /**
     * Same front-insertion as the mini-poker history: phien, time, stake, total stake and winnings
     * per row, shown newest-last-read first.
     */
    @Override
    public void onLichSuSlot(Packet message) {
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
    public void onBXHSlot(Packet message) {
        mainGame.mainScreen.getDialogBXHSLot().removeAllBXH();
        try {
            int lengthSlot = message.reader().readInt();
            for (int i = 0; i < lengthSlot; i++) {
                // This BetRecord is the brasazo class, which carries a name and no total stake,
                // unlike the onjo.vutbay one used for personal history.
                brasazo.BetRecord info = new brasazo.BetRecord();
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
    public void onPutSlot(Packet message) {
        try {
            byte cmd = message.reader().readByte();
            // Command 0 is a ranking row and any other value a history row; each is inserted only
            // when its shared list already holds entries.
            if (cmd == 0) {
                brasazo.BetRecord info = new brasazo.BetRecord();
                info.phien = message.reader().readLong();
                info.time = message.reader().readUTF();
                info.name = message.reader().readUTF();
                info.moneyDat = message.reader().readLong();
                info.moneyAn = message.reader().readLong();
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
    public void onJoinSlotThanTai(Packet message) {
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
    public void onCuocSlotThanTai(Packet message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getSlotGameThanTai().onCuocSlot(message);

            }
        });
    }

    /**
     * Same layout as onLichSuSlot, stored in the second slot game's history list.
     */
    @Override
    public void onLichSuSlotThanTai(Packet liudu) {
        mainGame.mainScreen.getDialogLSSlotThanTai().removeAllLS();
        try {
            int saste = liudu.reader().readInt();
            for (int j = 0; j < saste; j++) {
                BetRecord saidauInfo = new BetRecord();
                saidauInfo.phien= liudu.reader().readLong();
                saidauInfo.time= liudu.reader().readUTF();
                saidauInfo.moneyDat= liudu.reader().readLong();
                saidauInfo.moneyDatTong= liudu.reader().readLong();
                saidauInfo.moneyAn= liudu.reader().readLong();
                SlotHistory.slotLSInfos.add(0, saidauInfo);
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

    /**
     * Ranking rows for the second slot game, held as Nangmuadaidau entries and inserted at the
     * front.
     */
    @Override
    public void onBXHSlotThanTai(Packet liudu) {
        mainGame.mainScreen.getDialogBXHSLotThanTai().removeAllBXH();
        try {
            int saste = liudu.reader().readInt();
            for (int j = 0; j < saste; j++) {
                Nangmuadaidau bxhInfo = new Nangmuadaidau();
                bxhInfo.phien= liudu.reader().readLong();
                bxhInfo.time= liudu.reader().readUTF();
                bxhInfo.name= liudu.reader().readUTF();
                bxhInfo.moneyDat= liudu.reader().readLong();
                bxhInfo.moneyAn= liudu.reader().readLong();
                SlotRankGroup.sLotBXHInfos.add(0, bxhInfo);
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

    /**
     * Type 0 adds a ranking row, any other type a history row; each only when its list already
     * holds entries.
     */
    @Override
    public void onPutSlotThanTai(Packet liudu) {
        try {
            byte type= liudu.reader().readByte();
            if (type == 0) {
                Nangmuadaidau bxhInfo = new Nangmuadaidau();
                bxhInfo.phien= liudu.reader().readLong();
                bxhInfo.time= liudu.reader().readUTF();
                bxhInfo.name= liudu.reader().readUTF();
                bxhInfo.moneyDat= liudu.reader().readLong();
                bxhInfo.moneyAn= liudu.reader().readLong();
                if (SlotRankGroup.sLotBXHInfos.size() > 0) {
                    SlotRankGroup.sLotBXHInfos.add(0, bxhInfo);
                }
            } else {
                BetRecord saidauInfo = new BetRecord();
                saidauInfo.phien= liudu.reader().readLong();
                saidauInfo.time= liudu.reader().readUTF();
                saidauInfo.moneyDat= liudu.reader().readLong();
                saidauInfo.moneyDatTong= liudu.reader().readLong();
                saidauInfo.moneyAn= liudu.reader().readLong();
                if (SlotHistory.slotLSInfos.size() > 0) {
                    SlotHistory.slotLSInfos.add(0, saidauInfo);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBeginBauCua(Packet liudu) {
        try {
            // The shake time is read before posting; the local is effectively final, so the
            // runnable can capture it.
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
    public void onBeginCuocBauCua(Packet liudu) {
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
    public void onCuocBauCua(Packet liudu) {
        try {
            // Nick, bet option and chip type are decoded here and passed on in that order.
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
    public void onHistoryBauCua(Packet liudu) {
        // The dice history is cleared first, then refilled with three face bytes per result.
        Muakomua.historyBauCua.clear();
        try {
            byte size= liudu.reader().readByte();
            for (int i = 0; i < size; i++) {
                DiceResult diceResult = new DiceResult();
                diceResult.vi1= liudu.reader().readByte();
                diceResult.vi2= liudu.reader().readByte();
                diceResult.vi3= liudu.reader().readByte();
                Muakomua.historyBauCua.add(diceResult);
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

    /**
     * This and the following Bau Cua handlers pass the packet unread to the table on the render
     * thread.
     */
    @Override
    public void onUpdateBauCua(final Packet liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onUpdateBauCua(liudu);
            }
        });
    }

    @Override
    public void onMoBatBauCua(Packet liudu) {
        try {
            // The three dice faces are read before posting so the runnable gets plain values.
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
    public void onGapDoiBauCua(final Packet liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onGapDoiBauCua(liudu);
            }
        });
    }

    @Override
    public void onHuyCuocBauCua(final Packet liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onHuyCuocBauCua(liudu);
            }
        });
    }

    @Override
    public void onDatLaiBauCua(final Packet liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onDatLaiBauCua(liudu);
            }
        });
    }

    /**
     * The type decides the outcome: -1 locks the client out, 1 and 2 show the captcha dialog, 0
     * fills the registration form's captcha, and any other type reads the image and drops it.
     */
    @Override
    public void onGetCaptcha(final Packet msg) {
        try {
            final byte type_captcha= msg.reader().readByte();

            //Thông báo lỗi nhập sai captcha quá nhiều lần
            if (type_captcha == -1) {
                // Stored so onDisConnect can reset the login screen after this lockout.
                Chetac.type_captcha = type_captcha;
                // Both buttons close the session and exit the app; return stops any image bytes
                // from being read.
                mainGame.mainScreen.getdialogConfirm().onShow("Bạn nhập sai captcha quá nhiều lần. Vui lòng vào lại game", false,
                        new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                NetworkSession.GI().close();
                                Gdx.app.exit();
                            }
                        },
                        new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                NetworkSession.GI().close();
                                Gdx.app.exit();
                            }
                        }
                );
                return;
            }


            int lenght = msg.reader().readInt();
            // The image length is checked against the bytes left before the array is allocated.
            if (lenght < 0 || lenght > msg.reader().available()) {
                throw new IOException("Invalid captcha length: " + lenght);
            }
            final byte[] data = new byte[lenght];
            msg.reader().read(data, 0, data.length);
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

    /**
     * The gift code result text is read now and shown in the top-up dialog on the render thread.
     */
    @Override
    public void onGetGiftcode(Packet msg) {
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
    public void onResortLorsaVo(final Packet liudu) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onResortLorsaVo(liudu);
            }
        });
    }

    /**
     * Six strings are always read in this order; the first selects which of two static groups in
     * TopUpDialog2 receives the other five, and any other value reads them and stores nothing.
     */
    @Override
    public void onInfoBilling(Packet msg) {
        try {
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

    /**
     * Type 0 stores the reward amount and shows the first step, type 1 moves to the second step,
     * type 2 ends verification and stores the phone number, type -1 only updates the amount.
     */
    @Override
    public void onXacThucSDT(Packet msg) {
        try {
            byte type= msg.reader().readByte();
            switch (type) {
                case 0:
                    PhoneVerifyDialog.money_xacthuc = msg.reader().readInt();
                    // STATUS is set before the dialog opens, so onShow sees the new step; an open
                    // dialog just switches tab.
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
                    GameManager.gI().mainInfo.phoneNumber = msg.reader().readUTF();

                    break;
                case -1:
                    PhoneVerifyDialog.money_xacthuc= msg.reader().readInt();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Type 0 fills the top-up dialog's bank list, any other type the reward dialog's; both map
     * each bank name to its id.
     */
    @Override
    public void onListBank(Packet liudu) {
        try {
            byte type= liudu.reader().readByte();
            if (type == 0) {
                TopUpDialog2.listBanks.clear();
                TopUpDialog2.listSelectBox.clear();
                byte size= liudu.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String bank_id= liudu.reader().readUTF();
                    String name= liudu.reader().readUTF();
                    // Keyed by name: a repeated name keeps the later id, while the select box
                    // lists the name twice.
                    TopUpDialog2.listBanks.put(name, bank_id);
                    TopUpDialog2.listSelectBox.add(name);
                }
                mainGame.mainScreen.getdialogNapTien().initListBank();
            } else{
                Tumlulm.listBanks.clear();
                Tumlulm.listSelectBox.clear();
                byte size= liudu.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String bank_id= liudu.reader().readUTF();
                    String name= liudu.reader().readUTF();
                    Tumlulm.listBanks.put(name, bank_id);
                    Tumlulm.listSelectBox.add(name);
                }
                mainGame.mainScreen.getdialogDoiThuong().initListBank();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each record is id, time, amount, status byte, content, method and type byte, in the server's
     * order.
     */
    @Override
    public void onLSGiaoDich(Packet liudu) {
        try {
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

    /**
     * The chat lines are decoded here and added to the SysaRio group directly, without posting.
     */
    @Override
    public void onChatTX(Packet liudu) {
        try {
            ArrayList<ContentEntry> listTinNhan= new ArrayList<ContentEntry>();
            byte size= liudu.reader().readByte();
            for (int i = 0; i < size; i++) {
                ContentEntry tn = new ContentEntry();
                tn.name= liudu.reader().readUTF();
                tn.content= liudu.reader().readUTF();
                listTinNhan.add(tn);
            }
            mainGame.mainScreen.getGroupSysaRio().addChat(listTinNhan);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Used only while the current table is a DiceTable; otherwise the packet is left unread. The
     * first byte picks the action, and any exception is swallowed.
     */
    @Override
    public void onXocDia(final Packet message) {
        if (mainGame.mainScreen.curentCasino instanceof DiceTable) {
            try {
                switch (message.reader().readByte()) {
                case 0:
                    // Action 0 decodes side, amount and chip type at once, so only plain values
                    // reach the render thread.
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
                            try {
                                // Actions 3 and 4 read their time byte inside the runnable, so the
                                // packet is read on the render thread.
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

                case 9:
                    // Action 9 reuses onXocDia_huycuoc, which posts the packet the same way.
                    onXocDia_huycuoc(message);
                    break;

                case 10:
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            DiceTable xocDiaScreen = (DiceTable) mainGame.mainScreen.curentCasino;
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
                    try {
                        // Action 13 state: 0 means leave after this round, -1 means that request
                        // was cancelled, 1 means the player has left and returns to MENU.
                        final byte state= message.reader().readByte();
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                final String strExitGame;
                                final String strPlayGame;
                                if (MainGame.LANGUAGE == 0)
                                    strExitGame = "You have subscribed  to leave the table";
                                else
                                    strExitGame = "Bạn sẽ rời bàn khi kết thúc ván";
                                if (MainGame.LANGUAGE == 0)
                                    strPlayGame = "You have unsubscribed to leave the table";
                                else
                                    strPlayGame = "Bạn sẽ ở lại chơi tiếp";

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

    /**
     * The empty callbacks here and below take no action when the dispatcher calls them.
     */
    @Override
    public void onInfoU(String info) {
    }

    @Override
    public void onInvite(final String name, final String moneyWin, final byte roomID, final short useID, long timeWaitInvite, final long roomBet, long roomPass) {
        // "Từ chối hết" in the invitation (or the setting) stops every later invitation.
        if (!GameManager.gI().isNhanLoiMoiChoi) return;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Accepting answers the invite with 1 plus the room and user ids from the invite.
                mainGame.mainScreen.getdialogMoiChoi().onShow(name, moneyWin, GameManager.formatMoney(roomBet), new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {
                        RequestSender.onAcceptInviteFriend((byte) 1, roomID, useID);
                    }
                });
            }
        });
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
    public void onDelMessage(final Packet cmd) {

    }

    @Override
    public void onConnectionFail() {
    
    }


    @Override
    public void onRankUser(final String type, final int index) {
     
    }

    @Override
    public void onUpdateRank(Packet cmd) {

    }

    @Override
    public void onUpdateVersion(final String version, final String urlStore,
            final String sh) {

    }

    /**
     * Lottery packets count only while the regular lottery dialog or the fast lottery view is
     * showing; otherwise the packet is ignored. The first byte selects the action.
     */
    @Override
    public void onXoSo(final Packet cmd) {
        if ((mainGame.mainScreen.getDialogGameXoSo().isShowing)
                || (mainGame.mainScreen.getXoSoSieuToc().isShow)) {
            try {
                final byte action = cmd.reader().readByte();
                switch (action) {
                    case 7: {
                        LotteryState.heso = null;
                        // Eight odds slots; each entry carries its own type index, so slot order
                        // follows the types, not the read order. A type of 8 or more throws, and
                        // the outer catch logs it, leaving later entries unread.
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
                        // Action 8 reloads the fast lottery history: both lists are cleared, every
                        // record is inserted at the front of the full history, and records of the
                        // current round are also added to its number lists and current-round list.
                        LotteryHistory.listLSXSSieutoc.clear();
                        LotteryHistory.is_init = true;
                        LotteryState.listLSHienTai.clear();
                        final short sl = cmd.reader().readShort();

                        for (int i = 0; i < sl; i++) {
                            final xoso.BetRecord ls = new xoso.BetRecord();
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

                            // cur_phien is set by actions 1 and 2, so only bets of the running
                            // round feed addSoDanh.
                            if (ls.phien.equals(LotteryState.cur_phien)) {
                                addSoDanh(type, sodanh);
                                final BetRecordItem row = new BetRecordItem(ls);
                                LotteryState.listLSHienTai.add(row);
                            }


                        }

                        // Both lists are re-sorted after loading, so the front-insertion order
                        // does not matter.
                        Collections.sort(LotteryHistory.listLSXSSieutoc,
                                sort_ls_Xs);

                        Collections.sort(LotteryState.listLSHienTai,
                                sort_ls_hientai_Xs_sieutoc);

                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.createLS();

                        break;
                    }
                    case 9: {
                        // Action 9 adds one new bet to the front of both lists; this record
                        // carries no num_thang string, unlike those in action 8.
                        final xoso.BetRecord ls = new xoso.BetRecord();
                        ls.magiaodich = cmd.reader().readUTF();
                        ls.phien = cmd.reader().readUTF();
                        final byte type = cmd.reader().readByte();

                        final String sodanh = cmd.reader().readUTF();

                        addSoDanh(type, sodanh);

                        ls.setGiaiDanh(type, sodanh);
                        ls.moneyMua = cmd.reader().readLong();
                        ls.setKetqua(cmd.reader().readLong());

                        ls.setNumThang();

                        BetHistoryRow row_ls = new BetHistoryRow(ls);
                        LotteryHistory.listLSXSSieutoc.add(0, row_ls);

                        LotteryHistory.is_init = true;

                        BetRecordItem row = new BetRecordItem(ls);
                        LotteryState.listLSHienTai.add(0, row);

                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.createLS();

                        break;
                    }
                    case 10: {
                        // Action 10 updates results: for each id the first matching row in each
                        // list is changed on the render thread, found by its index at read time.
                        LotteryHistory.is_init = true;
                        int sl = cmd.reader().readInt();
                        for (int i = 0; i < sl; i++) {
                            final String magiaodich = cmd.reader().readUTF();
                            final long ketqua = cmd.reader().readLong();
                            
                            final String num_thang = cmd.reader().readUTF();
                           
                            for (int j = 0; j < LotteryHistory.listLSXSSieutoc.size(); j++) {
                                BetHistoryRow row_it = LotteryHistory.listLSXSSieutoc.get(j);
                                if (row_it.infoLS.magiaodich.equals(magiaodich)) {
                                    final int index = j;

                                    Gdx.app.postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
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
                                BetRecordItem row_it = LotteryState.listLSHienTai.get(j);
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
                        // Action 12 loads past results; after the ascending round sort, indexLS =
                        // count - 1 points at the latest round, e.g. count 5 shows element 4.
                        LotteryState.maxLS = count;
                        LotteryState.indexLS = count - 1;

                        for (int i = 0; i < count; i++) {
                            DrawResult kq = new DrawResult();
                            kq.phien = cmd.reader().readUTF();

                            byte sl_gd = cmd.reader().readByte();
                            // Each result has sl_gd prizes, stored by their type index, so every
                            // type must be below sl_gd.
                            kq.kq = new String[sl_gd];
                            for (int j = 0; j < sl_gd; j++) {
                                byte type = cmd.reader().readByte();

                                kq.kq[type] = cmd.reader().readUTF();
                            }

                            LotteryState.lichSuKQSieuTocs.add(kq);

                        }

                        Collections.sort(LotteryState.lichSuKQSieuTocs,
                                sort_ls_kq_sieutoc);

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
                    case 29: {
                        // Three values that are skipped here
                        cmd.reader().readInt();
                        cmd.reader().readInt();
                        cmd.reader().readInt();
                        mainGame.mainScreen.getDialogGameXoSo().initTinhChonNgay(cmd);
                        break;
                    }

                    case 30: {
                        // Action 30 passes betting time, total time and a type to the regular
                        // lottery dialog.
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
                        // Action 24 sets the winnings on the first regular bet whose key matches
                        // and recomputes its state; an unknown key changes nothing.
                        final String key = cmd.reader().readUTF();
                        final long tiennhap = cmd.reader().readLong();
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
                        // Action 22 adds one regular bet at the front of the history and rebuilds
                        // the list.
                        final Tintuc ls = new Tintuc();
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
                        BetRecordRow row = new BetRecordRow(ls);
                        LotteryResultPanel.listLSXSThuong.add(0, row);

                        mainGame.mainScreen.getDialogGameXoSo().createLSXSThuong();

                        break;
                    }
                    case 23: {
                        // Action 23 replaces the regular history; it is sorted by key, newest
                        // first, and rebuilt only when not empty.
                        LotteryResultPanel.listLSXSThuong.clear();
                        final short sl = cmd.reader().readShort();
                        for (int i = 0; i < sl; i++) {
                            final Tintuc ls = new Tintuc();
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
                            BetRecordRow row = new BetRecordRow(ls);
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
                        ArrayList<NumberCount> list_nhieunhat = new ArrayList<>();
                        ArrayList<NumberCount> list_itnhat = new ArrayList<>();
                        // Action 11 carries two counted lists: the least frequent numbers first,
                        // then the most frequent. createThongKe takes them in the opposite order.
                        byte size = cmd.reader().readByte();
                        for (int i = 0; i < size; i++) {
                            NumberCount c = new NumberCount();
                            c.setNumber(cmd.reader().readUTF(), cmd.reader().readInt());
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
                                // The statistics dialog is cleared before the new data is added, on the
                                // render thread, where the click built and showed it.
                                mainGame.mainScreen.getDialogThongKeXSSieuToc().reset();
                                mainGame.mainScreen.getDialogThongKeXSSieuToc().createThongKe(list_nhieunhat, list_itnhat);
                            }
                        });

                        break;
                    }
                    case 3: {
                        // Action 3 shows one prize result by its type.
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
                        // Action 4 sets the countdown until results.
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
                        // Action 1 starts a betting round: the five number lists and the
                        // current-round history are cleared before the new round id is stored.
                        LotteryState.listLo2so.clear();
                        LotteryState.listLo3so.clear();
                        LotteryState.listDedau.clear();
                        LotteryState.listDe.clear();
                        LotteryState.listBacang.clear();
                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.reset();

                        final int timecuoc = cmd.reader().readInt();
                        final String phien = cmd.reader().readUTF();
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
                        LotteryState.listLo2so.clear();
                        LotteryState.listLo3so.clear();
                        LotteryState.listDedau.clear();
                        LotteryState.listDe.clear();
                        LotteryState.listBacang.clear();
                        mainGame.mainScreen.getXoSoSieuToc().lichSuVanHienTai.reset();

                        // Action 2 resumes a running round: type 1 is the betting phase with its
                        // time left, type 2 the wait for results; other types only store the
                        // round.
                        final String phien = cmd.reader().readUTF();
                        final byte type = cmd.reader().readByte();
                        final int time = cmd.reader().readInt();

                        LotteryState.cur_phien = phien;

                        Gdx.app.postRunnable(new Runnable() {

                            @Override
                            public void run() {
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
                        // Actions 25 and 27 pass the packet to the regular lottery dialog to read.
                        mainGame.mainScreen.getDialogGameXoSo().initTinh(cmd);
                        break;
                    }
                    case 26: {
                        final int year = cmd.reader().readInt();
                        final int month = cmd.reader().readInt();
                        final int day = cmd.reader().readInt();
                        // The date text is stored in LotteryResultPanel.target_date and also
                        // passed with year, month and day to the dialog.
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
     * Files the numbers of one bet under its type: types 0, 5 and 6 split on commas, types 2, 3
     * and 4 split on dashes, types 1 and 7 keep the whole string. Example: type 0 "12,34" adds 12
     * and 34 to listLo2so; type 3 "12-34" adds the same two.
     */
    public void addSoDanh(int type, String sodanh) {

        // Both splits are computed up front; each case uses only the one it needs.
        String[] array = sodanh.split("-");
        String[] array2 = sodanh.split(",");
        switch (type) {
            case 0: {
                for (int k = 0; k < array2.length; k++) {
                    LotteryState.listLo2so.add(array2[k]);
                }
                break;
            }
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
	/**
	 * Reads the player's own profile into mainInfo, derives total wins and losses, refreshes the
	 * menu and asks for a display name when none is set.
	 */
	@Override
	public void onProfile(final Packet liudu) {
			try {
				GameManager.gI().mainInfo.nick = liudu.reader().readUTF();
				GameManager.gI().mainInfo.userID = liudu.reader().readLong();
				GameManager.gI().mainInfo.money =  liudu.reader().readLong();
				GameManager.gI().mainInfo.displayname =liudu.reader().readUTF();
				GameManager.gI().mainInfo.link_Avatar =  liudu.reader().readUTF();
				GameManager.gI().mainInfo.idAvata = liudu.reader().readInt();
				GameManager.gI().mainInfo.total_money_charging = liudu.reader().readLong();
				GameManager.gI().mainInfo.tong_so_van_choi = liudu.reader().readLong();
				GameManager.gI().mainInfo.soLanThang =liudu.reader().readUTF();
				GameManager.gI().mainInfo.soLanThua = liudu.reader().readUTF();
				GameManager.gI().mainInfo.soTienMax = liudu.reader().readLong();
				GameManager.gI().mainInfo.soGDThanhCong = liudu.reader().readInt();
				String time = liudu.reader().readUTF();
				GameManager.gI().mainInfo.phoneNumber = liudu.reader().readUTF();
				// Only the part before the first "*" is kept as the last login time.
				String points [] = time.split("\\*");
				GameManager.gI().mainInfo.dangnhapgannhat = points[0];
				// Wins are comma-separated "name-count" pairs whose counts are summed: "a-3,b-5"
				// gives 8. The loss string is summed the same way.
				String wins  [] = GameManager.gI().mainInfo.soLanThang.split(",");
				int totalwin = 0;
				for(int i = 0;i<wins.length;i++){
					totalwin+=Integer.parseInt(wins[i].split("-")[1]);
				}
				GameManager.gI().mainInfo.tongvanthang = totalwin;
				String losts  [] = GameManager.gI().mainInfo.soLanThua.split(",");
				int totallost = 0;
				for(int i = 0;i<losts.length;i++){
					totallost+=Integer.parseInt(losts[i].split("-")[1]);
				}
				GameManager.gI().mainInfo.tongvanthua = totallost;
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (Thenhung.isFullResource) {
							mainGame.mainScreen.menu.setNewInfo_user();
						}
					}
				});
				// The phone and name dialog opens when the display name is empty or equals the
				// nick ignoring case (nick "abc", name "ABC"), unless it is already showing.
				if ((GameManager.gI().mainInfo.displayname.length()==0|| GameManager.gI().mainInfo.displayname.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase()))&&!mainGame.mainScreen.getdialogNhapSDT().isShowing){
					mainGame.mainScreen.getdialogNhapSDT().onShow();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Shows the reason and, for tables that have a start button, shows it again so the start can
	 * be retried.
	 */
	@Override
	public void onStartFail(final String info) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogThongBao().onShow(info);
				if (mainGame.mainScreen.curentCasino instanceof StartableTable) {
					((StartableTable) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);

				}
			}
		});

	}
	@Override
	public void onStartSuccess(final Packet message) {
		try {
			int num_Card = 0;
			// An int count of hand cards is followed by that many card bytes, then a byte count of
			// player nicks; the rest of the packet is read by startTableOk.
			num_Card = message.reader().readInt();
			byte[] listCradServer = new byte[num_Card ];
			message.reader().read(listCradServer,0,listCradServer.length);
			final int[] cardHand = new int[num_Card];
			for (int i = 0; i < cardHand.length; i++) {
				cardHand[i] = listCradServer[i];
			}
			byte num_Player = message.reader().readByte();
			final String[] playingName = new String[num_Player];
			for (int i = 0; i < num_Player; i++) {
				playingName[i] = message.reader().readUTF();
			}
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					mainGame.mainScreen.curentCasino.startTableOk(cardHand, message, playingName);
				}
			});
			// These flags are set right away on the calling thread, before the posted start runs.
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onStartForView( final Packet message) {
		try {
			// A byte count of nicks is decoded first; the table reads the rest of the packet.
			byte len =message.reader().readByte();
			final String[] names = new String[len];
			for (int i = 0; i < names.length; i++) {
				names[i] = message.reader().readUTF();
			}
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.curentCasino.onStartForView(names,message);
				}
			}); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void onSetTurn( final Packet message) {
		try {
			// The nick is read now; the packet goes along so setTurn can read what follows.
			final String nick = message.reader().readUTF();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.curentCasino.setTurn(nick,message);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onFireCard( final String nick,final String turnname, final int[] card) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFireCard(nick,turnname,card);
			}
		});
	}
	@Override
	public void onFireCardFail() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFireCardFail();
			}
		});
	}
	@Override
	public void onGetCardNocSuccess(final String nick, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick,card);
				
			}
		});
	}
	@Override
	public void onEatCardSuccess( final String from, final String to, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onEatCardSuccess(from,to,card);
			}
		});
		
	}
	@Override
	public void onBalanceCard( final String from, final String to, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onBalanceCard(from,to,card);
			}
		});
	}

	/**
	 * Skips a short, then reads nick and ready flag for a byte-counted list; players found on the
	 * table are updated, and the own player's buttons follow the flag.
	 */
	@Override
	public void onReady(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					message.reader().readShort();
					int len = message.reader().readByte();
					for (int i = 0; i < len; i++) {
						String nick = message.reader().readUTF();
						boolean is_ready = message.reader().readBoolean();
						int id = mainGame.mainScreen.curentCasino.getPlayer(nick);
						if(id!=-1){
							// A player turning ready has their seat cleared with the 2.5f argument
							// before the ready mark is set.
							if (is_ready) {
								mainGame.mainScreen.curentCasino.players[id].resetData(2.5f);
							}
							mainGame.mainScreen.curentCasino.players[id].setReady(is_ready);
						}

						if (nick.equals(GameManager.gI().mainInfo.nick)) {
							if (!is_ready) {
								// Only games 0, 1, 6 and 11 show the ready button again when the
								// player is not ready.
								if (mainGame.gameID == 0
										||mainGame.gameID == 1
										||mainGame.gameID == 6
										||mainGame.gameID == 11
										){
									mainGame.mainScreen.curentCasino.btn_sansang.setVisible(true);
								}
							} else {
								mainGame.mainScreen.curentCasino.disableAllBtnTable();
							}
						}
					}

				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void onAttachCard(final String from, final String to, final int[] cards, final int[]cardsgui) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onAttachCard(from,to,cards,cardsgui);
			}
		});
	}
	@Override
	public void onAllCardPlayerFinish(final Packet liudu) {
			try {
				// The card count is read as an int, then that many bytes, each widened to int with
				// its sign kept.
				final String nick = liudu.reader().readUTF();
				int len   = 0;
				len =  liudu.reader().readInt(); 
				byte[] listCard = new byte[len];
				liudu.reader().read(listCard,0,listCard.length);
				final int[] card = new int[len];
				for (int i = 0; i < card.length; i++) {
					card[i] = listCard[i];
				}
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mainGame.mainScreen.curentCasino.allCardFinish(nick,card);
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}
	@Override
	public void onFinishGame(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFinishGame(message);
			}
		});
	}
	@Override
	public void onDropPhomSuccess(final String nick, final int[] arrayPhom) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
            }
        });
	}
	/**
	 * After registering: shows the success toast for 3, saves the account, closes dialogs and
	 * opens the login form.
	 */
	@Override
	public void onRegSuccess() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogWaitting().onHide();
				mainGame.mainScreen.gettoast2().showToast(MainGame.LANGUAGE == 0?"Congratulations! Your  registration was successful.":"Chúc Mừng bạn đã đăng ký thành công!",3);
				 mainGame.mainScreen.login.SaveAcc();
				mainGame.mainScreen.disableAllDialog();
				mainGame.mainScreen.login.showDangNhap(true);
				mainGame.ui.appEventDangKyThanhCong();
			}
		});
	}
	@Override
	public void onRegFail(final String info) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogThongBao().onShow(info);
            }
        });
	}
	@Override
	public void onKickOK() {
		Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					String  khonggdu[] ={"You are kicked off the board!","Bạn bị đuổi khỏi bàn chơi!"};
					mainGame.mainScreen.getdialogThongBao().onHide();
					mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[MainGame.LANGUAGE]);
				}
			});
		
	}
	/**
	 * Accepting opens the top-up dialog on tab 1; declining only closes the notice.
	 */
	@Override
	public void onSysKick() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogConfirm().onHide();
				mainGame.mainScreen.getdialogConfirm().onShow("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?", new ChildScreenListener() {
								
								@Override
								public void onChildScrDismiss() {
									if(Tintunong.onClickOk){
										mainGame.mainScreen.getdialogNapTien().onHide();
										if (GameManager.gI().checkHettien()) {
											mainGame.mainScreen.getdialogNapTien().onShow(1);
										} else {
											mainGame.mainScreen.getdialogNapTien().onShow(1);
										}
									}
								}
							});
				
			}
		});
		
	}

	@Override
	public void onChatMessage(final String nick, final String basemsg, final boolean fromAdmin) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only nick and text reach the table; the admin flag is not passed.
                mainGame.mainScreen.curentCasino.onMsgChat(nick, basemsg);
            }
        });
	}

	/**
	 * Shows the fixed success text in the current language; code and msg do not change it.
	 */
	@Override
	public void onUpdateProfile(final int code, final String msg) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				String khonggdu[] = { "Successfully updated personal information", "Cập nhật thông tin cá nhân thành công" };
				mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[MainGame.LANGUAGE]);
			}
		});
	
	}

	/**
	 * Result 0 opens the phone dialog, -1 shows a failure notice, 1 closes that dialog and stores
	 * avatar, display name and phone; other results only hide the waiting dialog.
	 */
	@Override
	public void onLoginfirst(final Packet message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				try {
					byte result =  message.reader().readByte();		
					mainGame.mainScreen.getdialogWaitting().onHide();
					if(result==0){
						mainGame.mainScreen.getdialogNhapSDT().onShow();
					}else
						if(result==-1){
							String  khonggdu[] ={"Unsuccessful", "Không thành công"};
							mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[MainGame.LANGUAGE]);
						}else
							if(result==1){
								if (mainGame.mainScreen.getdialogNhapSDT().isShowing) {
									mainGame.mainScreen.getdialogNhapSDT().onHide();
								}
								GameManager.gI().mainInfo.idAvata = message.reader().readInt();
								GameManager.gI().mainInfo.displayname = message.reader().readUTF();
								GameManager.gI().mainInfo.phoneNumber = message.reader().readUTF();
								// This runs on the render thread already, so the nested post
								// defers the menu refresh to a later frame.
								Gdx.app.postRunnable(new Runnable() {
									@Override
									public void run() {
										mainGame.mainScreen.menu.setNewInfo_user();
									}
								});
							}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Reads every inbox message (nine fields each) into a local list and swaps it into allMess
	 * only afterwards, so a read error leaves the old inbox in place.
	 */
	@Override
	public void onInboxMessage(Packet liudu) {
			try {
				ArrayList<MailItem> messages = new ArrayList<>();
				byte len = liudu.reader().readByte();
				for (int j = 0; j < len; j++) {
					MailItem message = new MailItem();
					message.id = liudu.reader().readInt();
					message.guitu = liudu.reader().readUTF();
					message.guiLuc = liudu.reader().readUTF();
					message.noiDung = liudu.reader().readUTF();
					message.isread = liudu.reader().readByte();
					message.type = liudu.reader().readByte();
					message.telco = liudu.reader().readInt();
					message.cardCode = liudu.reader().readUTF();
					message.cardSeri = liudu.reader().readUTF();
					messages.add(message);
				}
				GameManager.gI().allMess.clear();
				GameManager.gI().allMess.addAll(messages);
				MailDialog.initTinHethong = true;
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mainGame.mainScreen.getdialogWaitting().onHide();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}
	/**
	 * Lowers the unread count by one and never below zero.
	 */
	@Override
	public void onReadMessage(Packet liudu) {
		if (GameManager.gI().soTinNhan>0) {
			GameManager.gI().soTinNhan--;
		}
	}
	/**
	 * Sets the unread count, plays the message sound when new messages follow, and inserts each at
	 * the front of the inbox.
	 */
	@Override
	public void onUnReadMessage(Packet liudu) {
		try {
			//So tin nhan chua doc
			int soTN = liudu.reader().readInt();
			GameManager.gI().soTinNhan = soTN;
			int len =  liudu.reader().readInt();
			if (len>0) {
				GameManager.gI().startMessageAudio();
			}
			for (int i = 0; i < len; i++) {
				MailItem message = new MailItem();
				message.id = liudu.reader().readInt();
				message.guitu = liudu.reader().readUTF();
				message.guiLuc = liudu.reader().readUTF();
				message.noiDung = liudu.reader().readUTF();
				message.isread = liudu.reader().readByte();
				message.type = liudu.reader().readByte();
				message.telco = liudu.reader().readInt();
				message.cardCode = liudu.reader().readUTF();
				message.cardSeri = liudu.reader().readUTF();
				GameManager.gI().allMess.add(0, message);
			}
			MailDialog.initTinHethong = true;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.getdialogWaitting().onHide();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads the game id; the marker -99 means the real id follows, together with a string that is
	 * read and dropped.
	 */
	@Override
	public void onGameID(Packet liudu) {
		try {
			mainGame.gameID  = liudu.reader().readByte();
			if (mainGame.gameID == -99) {
				mainGame.gameID = liudu.reader().readByte();
				liudu.reader().readUTF();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.room.setIc_game(mainGame.gameID);
				// Each id sets the card look (type 0 or 1) and the second packet handler; ids 3
				// and 12 keep the current handler, and ids without a case change neither.
				switch (mainGame.gameID) {
					case 0:
						CardActor.setCardType(0);
						MessageDispatcher.setSecondHandler(ClientConnection.getInstance());
						break;
					case 1:
						CardActor.setCardType(1);
						MessageDispatcher.setSecondHandler(CardMessageHandler.getInstance());
						break;
					case 2:
						CardActor.setCardType(0);
						MessageDispatcher.setSecondHandler(GameMessageHandler.getInstance());
						break;
					case 3:
						CardActor.setCardType(1);
						break;
					case 4:
						CardActor.setCardType(0);
						MessageDispatcher.setSecondHandler(CardMessageHandler.getInstance());
						break;
					case 5:
						CardActor.setCardType(0);
						MessageDispatcher.setSecondHandler(GameMessageHandler.getInstance());
						break;
					case 6:
						CardActor.setCardType(1);
						MessageDispatcher.setSecondHandler(CardMessageHandler.getInstance());
						break;
					case 8:
						CardActor.setCardType(1);
						MessageDispatcher.setSecondHandler(GameMessageHandler.getInstance());
						break;
					case 11:
						CardActor.setCardType(1);
						MessageDispatcher.setSecondHandler(CardMessageHandler.getInstance());
						break;
					case 12:
						CardActor.setCardType(1);
						break;
					default:
						break;
				}
			}
		});
	
	}
	/**
	 * Acts only with full resources: clears dialogs, goes to login when no stage is set or when
	 * the wrong-password text arrives outside the login menu, then shows the text as a dialog for
	 * type 0 or a toast otherwise.
	 */
	@Override
	public void onMessageServer(final byte type, final String mesage) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (Thenhung.isFullResource) {
                    mainGame.mainScreen.getdialogThongBao().onHide();
                    mainGame.mainScreen.getdialogWaitting().onHide();
                    if (mainGame.mainScreen.curentStage == null) {
                        mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                    }
                    if (mesage.equals("Tài khoản hoặc mật khẩu không đúng") && !(mainGame.mainScreen.curentStage instanceof LoginMenuScreen)) {
                        mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                    }
                    if (type == 0) {
                        mainGame.mainScreen.getdialogThongBao().onShow(mesage);
                    } else {
                        mainGame.mainScreen.gettoast().showToast(mesage);

                    }
                }
            }
        });
	}


}
