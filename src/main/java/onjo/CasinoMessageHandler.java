package onjo;
import brasazo.CardInfo;
import brasazo.GameMessageHandler;
import brasazo.SharedState;
import brasazo.TableInfo;
import brasazo.viecbang.thangibnh.CaptchaState;
import brasazo.viecbang.thangibnh.Thenhung;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import xoso.BetHistoryRow;
import xoso.CurrentHistoryRow;
import xoso.SessionResult;
import xoso.xosothuong.BetRecordRow;
import xoso.xosothuong.LoginMenuScreen;
import evrirel.BetInfo;
import evrirel.ChildScreenDismissListener;
import evrirel.PlayerInfo;
import evrirel.UserInfo;

public class CasinoMessageHandler implements Koloira {

    /**
     * Orders tables by bet amount, lowest first. onListTable also uses it to group equal bet
     * levels before filtering.
     */
    Comparator<TableInfo> sort_tang_dan_muccuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return Long.compare(tableInfo.money, t1.money);
        }
    };
    Comparator<TableInfo> sort_giam_dan_muccuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return Long.compare(t1.money, tableInfo.money);
        }
    };

    Comparator<TableInfo> sort_tang_dan_bancuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return tableInfo.id - t1.id;
        }
    };
    Comparator<TableInfo> sort_giam_dan_bancuoc = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return t1.id - tableInfo.id;
        }
    };
    Comparator<TableInfo> sort_tang_dan_songuoi = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return tableInfo.nUser - t1.nUser;
        }
    };
    Comparator<TableInfo> sort_giam_dan_songuoi = new Comparator<TableInfo>() {
        @Override
        public int compare(TableInfo tableInfo, TableInfo t1) {
            return t1.nUser - tableInfo.nUser;
        }
    };
    Comparator<BetInfo> sort_bet = new Comparator<BetInfo>() {
        @Override
        public int compare(BetInfo betInfo, BetInfo t1) {
            return Long.compare(betInfo.maxMoney, t1.maxMoney);
        }
    };
    Comparator<CardInfo> sort_thecao = new Comparator<CardInfo>() {
        @Override
        public int compare(CardInfo thecao, CardInfo thecao2) {
            return thecao.sort() - thecao2.sort();
        }
    };
    /**
     * Newest transaction first. magiaodich must hold a decimal number, or parseLong throws.
     */
    Comparator<BetHistoryRow> sort_ls_Xs = new Comparator<BetHistoryRow>() {
        @Override
        public int compare(BetHistoryRow myHistoryRow, BetHistoryRow t1) {
            return (int) (Long.parseLong(t1.infoLS.magiaodich) - Long.parseLong(myHistoryRow.infoLS.magiaodich));
        }
    };

    Comparator<CurrentHistoryRow> sort_ls_hientai_Xs_sieutoc = new Comparator<CurrentHistoryRow>() {
        @Override
        public int compare(CurrentHistoryRow s, CurrentHistoryRow t1) {
            // Equal references, including both null, compare as 0.
            if (s.infoLS.magiaodich == t1.infoLS.magiaodich) {
                return 0;
            }
            // Descending by magiaodich string, with null ids placed after all others.
            if (t1.infoLS.magiaodich == null) {
                return -1;
            } else if (s.infoLS.magiaodich == null) {
                return 1;
            }
            return t1.infoLS.magiaodich.compareTo(s.infoLS.magiaodich);
        }
    };// sap xep ls xsieu toc
    /**
     * Ascending by phien string, with null sessions placed before all others.
     */
    Comparator<SessionResult> sort_ls_kq_sieutoc = new Comparator<SessionResult>() {
        @Override
        public int compare(SessionResult s, SessionResult t1) {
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
     * Descending by key string, with null keys placed after all others.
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
     * Registers the dispatcher with the session, then makes this object the listener of every
     * handler. Callbacks only reach this class after this has run.
     */
    public void initConnect() {
        Nolalocal.GI().registerHandler(MessageDispatcher.getInstance());
        MessageDispatcher.setListenner(this);
        LobbyMessageHandler.setListenner(this);
        TableMessageHandler.setListenner(this);
        ServiceMessageHandler.setListenner(this);
        GameMessageHandler.setListenner(this);
    }

    Baotraingang mainGame;

    public CasinoMessageHandler(Baotraingang mainGame) {
        this.mainGame = mainGame;
    }

    @Override
    public void onDisConnect() {
        // While still loading, only the loading screen's no-connection notice is shown.
        if (mainGame.getScreen() instanceof LoadingScreen) {
            ((LoadingScreen) mainGame.getScreen()).shownoConnectServer(false);
        } else {
            if (Thenhung.isFullResource) {
                mainGame.mainScreen.getSlotGame().onHide();
                mainGame.mainScreen.getSlotGameThanTai().onHide();
            }
            mainGame.mainScreen.getdialogWaitting().onHide();
            if (mainGame.mainScreen.curentStage instanceof LoginMenuScreen) {
                // On the login screen with a captcha type set, everything returns to the LOGIN
                // stage. The session is closed either way.
                if (CaptchaState.type_captcha != -1) {
                    mainGame.mainScreen.disableAllDialog();
                    Sautrongitm.gI().stopCountDownAudio();
                    mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                    LoginFlags.DAYCUNGBAT = true;
                }
                Nolalocal.GI().close();
            } else {
                // Indexed by MainGame.LANGUAGE: 0 picks the English text, 1 the Vietnamese. Any
                // other value throws.
                final String[] contentDis = new String[]{"Lost connection!", "Mất  kết  nối!"};
                // The session is closed and the login stage restored only after the user dismisses
                // this notice.
                mainGame.mainScreen.getdialogThongBao().onShow(contentDis[Baotraingang.LANGUAGE], false, new ChildScreenDismissListener() {
                    @Override
                    public void onChildScrDismiss() {
                        mainGame.mainScreen.disableAllDialog();
                        Sautrongitm.gI().stopCountDownAudio();
                        mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                        LoginFlags.DAYCUNGBAT = true;
                        Nolalocal.GI().close();
                    }
                });
            }
        }

    }

    @Override
    public void onLoginSuccess(Liudu message) {
        // From here on, packets also go to GameMessageHandler as the second handler.
        MessageDispatcher.setSecondHandler(GameMessageHandler.getInstance());

        Sautrongitm.isLoginSucces = true;
        // Gift lists are emptied so entries from an earlier login do not pile up.
        Sautrongitm.gI().giftPhanQua.clear();
        Sautrongitm.gI().giftTheCao.clear();
        Sautrongitm.gI().giftTheViettel.clear();
        Sautrongitm.gI().giftTheMobi.clear();
        Sautrongitm.gI().giftTheVina.clear();
        Sautrongitm.gI().isNhanLoiMoiChoi = true;
        // Sorting goes back to type 2, bet amount ascending, and the hide-full and bet-filter
        // options are cleared.
        Sautrongitm.gI().sort_giam_dan_muccuoc = false;
        Sautrongitm.gI().type_sort = 2;
        Sautrongitm.gI().sort_giam_dan_bancuoc = false;

        RoomSelectStage.anbanfull = false;
        RoomSelectStage.money_chonmc = 0;
        // Three UTF strings are read in this order. If one read fails, the later fields keep their
        // old values and login still goes on.
        try {
            SharedState.linkForum = message.reader().readUTF();
            Sautrongitm.gI().SMS_CHANGE_PASS_SYNTAX = message.reader().readUTF();
            Sautrongitm.gI().SMS_CHANGE_PASS_NUMBER = message.reader().readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The login type is stored only when this login came from the login button.
        if (mainGame.mainScreen.login.isClickLogin) {
            mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
        }
        THimoicoa.onSendSmsSyntax();
        THimoicoa.onGetTopGame(1);
        mainGame.mainScreen.getdialogWaitting().onHide();
        mainGame.mainScreen.setStage(CasinoScreen.StateGame.MENU);

        // updateType other than -1 means an update prompt is due. Confirming opens linkUpdate and
        // exits the app. Cancelling with updateType 1 closes the session and returns to LOGIN; any
        // other value lets the user stay.
        if (mainGame.updateType != -1) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    mainGame.mainScreen.getdialogConfirm().onShow(mainGame.mess, false, new ChildScreenDismissListener() {
                        @Override
                        public void onChildScrDismiss() {
                            Nolalocal.GI().close();
                            Gdx.net.openURI(mainGame.linkUpdate);
                            Gdx.app.exit();
                            mainGame.updateType = -1;
                        }
                    }, new ChildScreenDismissListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (mainGame.updateType == 1) {
                                Nolalocal.GI().close();
                                mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onLoginFail(final int id, String message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Id 0 is a wrong account or password, and id 2 asks for a phone number. Any other
                // id shows nothing, and the waiting dialog stays up.
                switch (id) {
                    case 0:
                        mainGame.mainScreen.getdialogWaitting().onHide();
                        mainGame.mainScreen.getdialogConfirm()
                                .onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", new ChildScreenDismissListener() {
                                    @Override
                                    public void onChildScrDismiss() {
                                        // The forgot-password dialog opens only if the user
                                        // pressed OK.
                                        if (SharedState.onClickOk) {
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

    @Override
    public void onListTable(int num, Liudu message) {
        // The list is rebuilt from scratch on every packet. A table whose read throws is left out,
        // and the loop goes on with the next index.
        mainGame.listTable.clear();
        ArrayList<TableInfo> list = new ArrayList<>();
        // Field reads must follow the packet layout: short id, byte status, byte nUser, byte lock,
        // long money, long needMoney, long maxMoney, byte maxUser.
        for (int i = 0; i < num; i++) {
            try {
                TableInfo t = new TableInfo();
                t.id = message.reader().readShort();
                t.status = message.reader().readByte();
                t.nUser = message.reader().readByte();
                t.lock = message.reader().readByte();
                t.money = message.reader().readLong();
                t.needMoney = message.reader().readLong();
                t.maxMoney = message.reader().readLong();
                t.maxUser = message.reader().readByte();
                // Full tables are dropped only while the hide-full option is on.
                if (RoomSelectStage.anbanfull && t.nUser == t.maxUser) {

                } else {
                    mainGame.listTable.add(t);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The filter below depends on this sort, because it needs tables with the same bet to be
        // adjacent.
        Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
        long mmm;
        // mmm holds the bet level being counted, seeded with the smallest bet, or 0 when no table
        // is left.
        if (mainGame.listTable.size() > 0) {
            mmm = mainGame.listTable.get(0).money;
        } else {
            mmm = 0;
        }
        int dem2 = 0;
        int dem4 = 0;
        int dem5 = 0;
        int dem9 = 0;
        int dem11 = 0;
        // Keep every occupied table; of the empty ones keep at most two per table size at each bet level.
        for (int i = 0; i < mainGame.listTable.size(); i++) {
            try {
                // Example with empty 4-seat tables at bets 100, 100, 100, 200: the first two at
                // 100 are kept and the third is dropped. The 200 table starts a new level, so dem4
                // resets to 1 and that table is kept.
                if (mainGame.listTable.get(i).nUser == 0) {
                    if (mainGame.listTable.get(i).money == mmm) {
                        // An empty table whose maxUser is not 2, 4, 5, 9 or 11 is never kept.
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
                        // A new bet level starts every size count from zero before this table is
                        // counted as the first.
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
                    // Occupied tables are always kept. Moving to a new bet resets the counts, so
                    // empty tables at that bet are counted from zero.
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

        // The contents are replaced rather than the list object, so mainGame.listTable stays the
        // same instance.
        mainGame.listTable.clear();
        mainGame.listTable.addAll(list);

        // Type 1 sorts by table id, 2 by bet, 3 by player count. Any other value keeps the
        // bet-ascending order from the filter.
        switch (Sautrongitm.gI().type_sort) {
            case 1:
                if (Sautrongitm.gI().sort_giam_dan_bancuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
                }
                break;
            case 2:
                if (Sautrongitm.gI().sort_giam_dan_muccuoc) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
                }
                break;
            case 3:
                if (Sautrongitm.gI().sort_giam_dan_nguoichoi) {
                    Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
                } else {
                    Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
                }
                break;
        }

        // Screen changes go through Gdx.app.postRunnable so they run on the libGDX render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.setStage(CasinoScreen.StateGame.ROOM);
                mainGame.mainScreen.room.createScollPane(mainGame.listTable, true);
            }
        });
    }

    @Override
    public void onJoinGame(Liudu message) {
        // Joining a game resets sorting and the bet filter, and selects the "all" row in the bet
        // chooser.
        Sautrongitm.gI().sort_giam_dan_muccuoc = false;
        Sautrongitm.gI().type_sort = 2;
        Sautrongitm.gI().sort_giam_dan_bancuoc = false;
        RoomSelectStage.money_chonmc = 0;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.room.groupChonMucCuoc.onHide();
                if (mainGame.mainScreen.room.rowChonMuccuoc != null) {
                    mainGame.mainScreen.room.rowChonMuccuoc.setChon(false);
                }
                mainGame.mainScreen.room.rowChonMuccuoc = mainGame.mainScreen.room.groupChonMucCuoc.rowAll;
                mainGame.mainScreen.room.rowChonMuccuoc.setChon(true);
            }
        });
        // onGameID runs on this message before the room join request is sent.
        onGameID(message);
        THimoicoa.onJoinRoom(Sautrongitm.gI().mainInfo.nick, 0);
    }

    @Override
    public void onUserJoinTable(int id, String nick, String disName, String linkAvatar, int avatar, byte pos, long money, long otherMoney) {
        final PlayerInfo pl = new PlayerInfo();
        pl.nick = nick;
        pl.displayname = disName;
        pl.link_avatar = linkAvatar;
        pl.idAvata = avatar;
        pl.money = money;
        pl.posServer = pos;
        // pos starts equal to the server seat, and both are set from the same value.
        pl.pos = pos;
        pl.folowMoney = otherMoney;

        Sautrongitm.gI().startVaobanAudio();

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The server seat of players[0] is passed along with the new player.
                mainGame.mainScreen.curentCasino.setPlayerInfo(pl, mainGame.mainScreen.curentCasino.players[0].serverPos);
            }
        });
    }

    @Override
    public void onUserExitTable(final int id, final String master, final String nick) {
        // Our own exit resets the table, hides chat and returns to backState. This branch runs
        // directly on the calling thread, not through postRunnable.
        if (nick.equals(Sautrongitm.gI().mainInfo.nick)) {
            mainGame.mainScreen.curentCasino.isExit = true;
            mainGame.mainScreen.curentCasino.resetData();
            mainGame.mainScreen.getdialogWaitting().onHide();
            mainGame.mainScreen.setStage(mainGame.mainScreen.backState);

            if (mainGame.mainScreen.getchat().isShow) {
                mainGame.mainScreen.getchat().onHide();
            }
            UserInfo.setAutoOutTable(false);
        } else {
            try {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // For another player's exit, the player is removed and the master
                        // reassigned on the render thread.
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

    @Override
    public void onJoinRoomFail(String reason) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });
    }

    @Override
    public void onJoinTableSuccess(final Liudu message) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Open dialogs are closed before the table reads the join packet.
                mainGame.mainScreen.disableAllDialog2();
                mainGame.mainScreen.curentCasino.onJoinTableSuccess(message);
                mainGame.mainScreen.getdialogWaitting().onHide();
            }
        });
    }

    @Override
    public void onJoinTableFail(final String info) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogConfirm().onShow(info + ". Bạn có muốn nạp thêm tiền không?", new ChildScreenDismissListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
    }

}
