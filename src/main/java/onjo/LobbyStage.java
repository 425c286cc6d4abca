/*
 * Builds the lobby stage: a deposit button, three filter buttons, and a horizontally scrolling
 * pane over one Table. That Table holds mini-game buttons, two slot buttons, table2 (eight
 * card-game buttons in two rows of four) and table3 (two buttons in two rows). setHienGame clears
 * the Table and refills it for the chosen filter, and createMenu picks the filter from
 * GameManager.status.slot. openStage adjusts the layout through setAnhien and registers
 * SlotHandler as the second message handler. keyDown turns the back key into a logout or exit
 * confirmation.
 */
package onjo;
import xoso.SlotMachine;

import brasazo.GameStage;
import brasazo.Tintunong;
import ui.NumberRunGroup;
import brasazo.SlotHandler;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class LobbyStage extends GameStage {
    /**
     * Set from outside; openStage shows the admin notice once and clears it again.
     */
    public static boolean isShowNofify;
    GameButton btnSlot, btnSlot2, btnSysario, btnXoso, btnXoso_sieutoc, btnXocdia;
    GameButton btn_menu_all, btn_menu_slot, btn_menu_table;
    ScrollPane scrollPane;
    /**
     * Static counters drawn on top of the two slot buttons, so other code can update them without
     * a LobbyStage reference.
     */
    public static NumberRunGroup moneyGiftUpdate_Slot1, moneyGiftUpdate_Slot2;
    Table table, table2, table3;
    private GameButton btnNap;
    /**
     * Indexed by MainGame.LANGUAGE, so that value must be 0 or 1.
     */
    private String[] text = {"You need to be logged in to use this feature",
            "Bạn cần đăng nhập để sử dụng tính năng này"};

    public LobbyStage(CasinoScreen screen) {
        super(screen);
        initMenu();
    }

    private void initMenu() {
        addActor(btnNap = new GameButton("btn_napt") {
            @Override
            public void precessClicked() {
                screen.getdialogNapTien().onShow(1);
            }
        });
        btnNap.setVisible(false);
        // The scroll pane width and the menu positions below are derived from this button's x and
        // size, so it must be placed first.
        btnNap.setPosition(MainGame.delta / 2 + 30, 165);
        table = new Table();
        table.align(Align.center);
        table2 = new Table();
        table2.align(Align.center);
        table3 = new Table();
        table3.align(Align.center);
        moneyGiftUpdate_Slot1 = new NumberRunGroup();
        moneyGiftUpdate_Slot2 = new NumberRunGroup();

        btnSlot = new GameButton("ic_slot") {
            @Override
            public void precessClicked() {
                // Logged-out players only get the notice. Logged-in players open the slot only
                // from the lobby or room-select stage, after SlotHandler is set as second handler.
                if (GameManager.isLoginSucces) {
                    if (screen.curentStage instanceof LobbyStage || screen.curentStage instanceof RoomSelectStage) {
                        MessageDispatcher.setSecondHandler(SlotHandler.getInstance());
                        screen.getSlotGame().onShow();
                    }
                } else {
                    screen.getdialogThongBao().onShow(text[MainGame.LANGUAGE]);
                }

            }
        };
        btnSlot.addActor(moneyGiftUpdate_Slot1);
        // Centers the counter horizontally on the button, 30 units above its bottom edge.
        moneyGiftUpdate_Slot1.setPosition((btnSlot.getWidth() / 2 - moneyGiftUpdate_Slot1.getWidth() / 2), 30);

        btnSlot2 = new GameButton("ic_slot2") {
            @Override
            public void precessClicked() {
                if (GameManager.isLoginSucces) {
                    if (screen.curentStage instanceof LobbyStage || screen.curentStage instanceof RoomSelectStage) {
                        MessageDispatcher.setSecondHandler(SlotHandler.getInstance());
                        screen.getSlotGameThanTai().onShow();
                    }
                } else
                    screen.getdialogThongBao().onShow(text[MainGame.LANGUAGE]);
            }
        };
        btnSlot2.addActor(moneyGiftUpdate_Slot2);
        moneyGiftUpdate_Slot2.setPosition(btnSlot2.getWidth() / 2 - moneyGiftUpdate_Slot1.getWidth() / 2, 30);

        btnSysario = new GameButton("ic_sysario2") {
            @Override
            public void precessClicked() {
                if (GameManager.isLoginSucces) {
                    RequestSender.onjoinSysaRio(0);
                    screen.getGroupSysaRio().onShow();
                } else
                    screen.getdialogThongBao().onShow(text[MainGame.LANGUAGE]);
            }
        };

        btnXoso = new GameButton("ic_xoso1") {
            @Override
            public void precessClicked() {
                screen.getDialogGameXoSo().onShow(0);
                RequestSender.onJoinXSThuong();
            }
        };
        btnXoso_sieutoc = new GameButton("ic_xoso2") {
            @Override
            public void precessClicked() {
                screen.getXoSoSieuToc().onShow(false);
                RequestSender.onJoinXS();
            }
        };
        btnXocdia = new GameButton("ic_xocdia2") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                // The waiting dialog is shown and hidden again within this one handler, around the
                // casino switch and the dialog reset; the join request is sent last.
                screen.setCasino(9, 0);
                screen.disableAllDialog2();
                screen.getdialogWaitting().onHide();
                RequestSender.onjoinXocDia();

            }
        };


        scrollPane = new ScrollPane(table);
        // Width fills the space from the right of the deposit button plus a 30-unit gap to the
        // screen width, less MainGame.delta.
        scrollPane.setSize(MainGame._WIDTH_v - btnNap.getWidth() - 30 - btnNap.getX() - MainGame.delta, 630);
        scrollPane.setScrollingDisabled(false, true);
        // Right-aligned to the virtual width. Vertically centered on the deposit button's center
        // (align 1), then raised by 10.
        scrollPane.setPosition(MainGame._WIDTH_v - scrollPane.getWidth(),
                btnNap.getY(1) - scrollPane.getHeight() / 2 + 10);
        addActor(scrollPane);
        String[] icons = {"ic_TLMNdemla", "ic_TLMNsolo", "ic_sam",
                "ic_phom", "ic_poker", "ic_lorsavo", "ic_lieng", "ic_xito", "ic_3cay",
                "ic_baucua"};
        // Parallel to icons: button i sends gameID[i] as a byte. For example, i = 2 sends 6, and i
        // = 3 sends 0.
        int[] gameID = {1, 11, 6, 0, 8, 3, 5, 2, 4, 10};
        // i 0 to 3 form the first row of table2 and i 4 to 7 the second. i 8 and 9 go into table3
        // on separate rows. Second-row buttons get a -30 top pad to pull them up.
        for (int i = 0; i < 10; i++) {
            if (i == 4) {
                table2.row();
            }
            if (i == 9) {
                table3.row();
            }
            // Copied into a per-iteration local because the anonymous class can only capture an
            // effectively final value.
            int id = i;
            GameButton btnGame = new GameButton(icons[i]) {
                @Override
                public void precessClicked() {
                    if (GameManager.isLoginSucces) {
                        if (gameID[id] == -1) {
                            screen.geticonMiniGame().onHide();
                            RequestSender.onjoinSysaRio(0);
                            screen.getGroupSysaRio().onShow();
                        } else {
                            screen.getdialogWaitting().onShow();
                            RequestSender.onSendGameID((byte) (gameID[id]));
                        }
                    } else
                        screen.getdialogThongBao().onShow(text[MainGame.LANGUAGE]);
                }

            };
            if (i < 4) {
                table2.add(btnGame).pad(0, 10, 0, 10);
            } else if (i < 8) {
                table2.add(btnGame).pad(-30, 10, 0, 10);
            } else {
                if (i < 9)
                    table3.add(btnGame).pad(0, 10, 0, 10);
                else
                    table3.add(btnGame).pad(-30, 10, 0, 10);
            }
        }


        // This fill is cleared at once by the setHienGame(2) call at the end, so the lobby opens
        // on the table-game filter.
        table.add(btnSysario);
        table.add(btnXocdia);
        table.add(btnXoso);
        table.add(btnXoso_sieutoc);
        table.add(table2);
        table.add(btnSlot);
        table.add(btnSlot2);
        table.add(table3);

        /*add menu*/
        addActor(btn_menu_all = new GameButton("btntxt_all") {
            @Override
            public void precessClicked() {
                setHienGame(1);
            }
        });
        addActor(btn_menu_table = new GameButton("btntxt_table") {
            @Override
            public void precessClicked() {
                setHienGame(2);
            }
        });
        addActor(btn_menu_slot = new GameButton("btntxt_slots") {
            @Override
            public void precessClicked() {
                setHienGame(3);
            }
        });
        // Align 2 is top and align 16 is right. The table filter button sits 500 to the right of
        // the pane's left edge at its top. "All" is placed 30 to its left, and "slots" 30 past its
        // right edge.
        btn_menu_table.setPosition(
                scrollPane.getX() + 500,
                scrollPane.getY(2));
        btn_menu_all.setPosition(btn_menu_table.getX() - btn_menu_all.getWidth() - 30, btn_menu_table.getY());
        btn_menu_slot.setPosition(btn_menu_table.getX(16) + 30, btn_menu_table.getY());
        setHienGame(2);
    }

    // 1 = all games, 2 = table games, 3 = slots
    public void setHienGame(int p) {
        // Each call rebuilds from scratch. The chosen filter's button gets setDisabled3(true) and
        // the other two false. Values other than 1 to 3 leave the Table empty and the button
        // states unchanged.
        table.clear();
        switch (p) {
            case 1:
                table.add(btnSysario);
                table.add(btnXocdia);
                table.add(btnXoso);
                table.add(btnXoso_sieutoc);
                table.add(table2);
                table.add(btnSlot);
                table.add(btnSlot2);
                table.add(table3);
                btn_menu_all.setDisabled3(true);
                btn_menu_table.setDisabled3(false);
                btn_menu_slot.setDisabled3(false);
                break;
            case 2:
                table.add(table2);
                table.add(table3);
                btn_menu_all.setDisabled3(false);
                btn_menu_table.setDisabled3(true);
                btn_menu_slot.setDisabled3(false);
                break;
            case 3:
                table.add(btnSlot);
                table.add(btnSlot2);
                btn_menu_all.setDisabled3(false);
                btn_menu_table.setDisabled3(false);
                btn_menu_slot.setDisabled3(true);
                break;
            default:
                break;
        }
    }

    public void createMenu() {
        table.clear();
        // With slots enabled, everything is shown and the filters are offered. Otherwise only
        // table games are shown and the filter buttons are hidden, so the player cannot reach the
        // slot view.
        if (GameManager.status.slot == 1) {
            setHienGame(1);
            btn_menu_all.setVisible(true);
            btn_menu_slot.setVisible(true);
            btn_menu_table.setVisible(true);
        } else {
            setHienGame(2);
            btn_menu_all.setVisible(false);
            btn_menu_slot.setVisible(false);
            btn_menu_table.setVisible(false);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setNewInfo_user() {

        screen.groupMenuTop.setNewInfo_user();
    }

    @Override
    public boolean keyDown(int keycode) {

        if (keycode == Keys.BACK) {
            // While a slot spin is in progress (SlotMachine.isQuay), a logged-in player's back key
            // does nothing.
            if (GameManager.isLoginSucces) {
                if (!SlotMachine.isQuay) {
                    screen.getdialogConfirm().onShow("Bạn có muốn thoát tài khoản không?", new ChildScreenListener() {
                        @Override
                        public void onChildScrDismiss() {
                            NetworkSession.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(CasinoScreen.StateGame.LOGIN);
                        }
                    });
                }
            } else {
                screen.getdialogConfirm().onShow("Bạn có muốn thoát game?", new ChildScreenListener() {
                    @Override
                    public void onChildScrDismiss() {

                        // The app exits only when Tintunong.onClickOk is true; otherwise
                        // dismissing leaves the game running.
                        if (Tintunong.onClickOk) {
                            NetworkSession.GI().close();
                            if (screen.game != null)
                                screen.game.manager.dispose();
                            Gdx.app.exit();
                        }
                    }
                });
            }
        }
        // Always returns false, so the key event is never reported as handled.
        return false;
    }

    @Override
    public void openStage() {
        // Runs before super.openStage so the pane and the deposit button are laid out before the
        // stage opens.
        setAnhien();
        super.openStage();
        MessageDispatcher.setSecondHandler(SlotHandler.getInstance());
        if (isShowNofify) {
            screen.getdialogThongBaoADM().onShow();
            isShowNofify = false;
        }
    }


    public void setLanguage() {
        if (MainGame.LANGUAGE == 0) {
        } else if (MainGame.LANGUAGE == 1) {
        }
    }

    public void setAnhien() {
        // When Thenhung.isAnhet is true, the deposit button hides and the pane is centered at
        // screen width minus 300. For example, a 1280 width gives a pane of 980 at x = 150.
        // Otherwise the original width returns, right-aligned but shifted left by MainGame.delta.
        btnNap.setVisible(!Thenhung.isAnhet);
        if (Thenhung.isAnhet) {
            scrollPane.setWidth(MainGame._WIDTH_v - 300);
            scrollPane.setX(MainGame._WIDTH_v / 2 - scrollPane.getWidth() / 2);
        } else {
            scrollPane.setWidth(MainGame._WIDTH_v - btnNap.getWidth() - 30 - btnNap.getX() - MainGame.delta);
            scrollPane.setScrollingDisabled(false, true);
            scrollPane.setX(MainGame._WIDTH_v - scrollPane.getWidth() - MainGame.delta);
        }
    }
}
