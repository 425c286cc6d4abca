/*
 * Builds and runs a slot-machine screen as a scene2d Group. The constructor places the background,
 * reels, jackpot display, menu buttons, bottom bar, line selector and jackpot-win effect relative
 * to the machine's position. A spin starts in onQuaySlot, which sends a bet request with the
 * current bet level and chosen lines. The reply is parsed in onCuocSlot into the shared SlotBoard
 * grid, the win list and the winnings. Each frame, act shows the jackpot for the selected level
 * and redraws the balance only when it changes. The static SlotMachine.isQuay flag, set when a
 * result arrives and cleared in onHide, gates the exit, ranking and history buttons.
 */
package casino;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;

import onjo.MainGame;
import onjo.Assets;
import onjo.LobbyStage;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.LineSelector;
import brasazo.JackpotView;
import onjo.vutbay.SlotHistoryPopup;

import xoso.NoHuEffect;
import xoso.SlotMachine;
import xoso.xosothuong.GameButton;
import brasazo.SlotBottomBar;
import brasazo.RankingPanel;
import brasazo.ItemEntry;
import brasazo.SlotBoard;

public class SlotGame extends Group {
    /**
     * Set by onCuocSlot when any winning line in the latest result has item id 0 with count 5. It
     * is public and static, so one value is shared by every instance.
     */
    public static boolean isNohu;
    public static boolean isTuquay;
    private boolean isShow;
    public CasinoScreen mainScreen;
    private SlotBottomBar slotGroupBottom;
    public LineSelector slotChonDongcuoc;
    private Label lblMymoney;
    private GameButton btnBXH, btnLichsu, btnHuongdan;
    private SlotMachine slotmachine;
    private JackpotView slotHu;
    /**
     * Index into both muccuoc and mnHu, so it has to stay within 0..2. setChonMuccuoc stores
     * whatever level it is given.
     */
    public byte  type_muccuoc = 0;
    /**
     * Per-line bet for each level. The total stake is this amount times the number of chosen
     * lines, e.g. level 1 with 5 lines gives 1000 * 5 = 5000.
     */
    public long[] muccuoc = {100, 1000, 10000};
    /**
     * Last balance drawn, compared in act so the label text is rebuilt only when the balance
     * changes. It starts at 0.
     */
    private long money = 0;
    /**
     * Jackpot amounts for bet levels 0, 1 and 2, filled by updateTienHu. act shows the entry for
     * type_muccuoc.
     */
    private long[] mnHu = new long[3];
    public NoHuEffect slotEffectNoHu;

    public TextureAtlas atlasSlot;
    public Skin         skinSlot;

    public SlotGame(CasinoScreen mainScreen, TextureAtlas atlasSlot, Skin skinSlot) {
        super();
        this.mainScreen = mainScreen;
        this.atlasSlot = atlasSlot;
        this.skinSlot = skinSlot;
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        Image bg = new Image(atlasSlot.findRegion("slot_bg"));
        addActor(bg);
        bg.setSize(getWidth(), getHeight());
        // While the reels are idle the exit button hides the game. During a spin it only stops
        // auto-spin and stays on this screen.
        GameButton img_exit = new GameButton(atlasSlot.findRegion("slot_exit")) {
            public void precessClicked() {
                if (!SlotMachine.isQuay)
                    SlotGame.this.onHide();
                else {
                    slotGroupBottom.slotButtonTuquay.stopTuQuay();
                }
            }
        };
        img_exit.setPosition(5, getHeight() - img_exit.getHeight() - 5);
        slotmachine = new SlotMachine(this);
        addActor(slotmachine);
        slotmachine.setPosition(getWidth() / 2 - slotmachine.getWidth() / 2, getHeight() / 2
                - slotmachine.getHeight() / 2);
        // Added after the machine, so the exit button is drawn above it and is hit first by
        // touches.
        addActor(img_exit);
        Image type_thang = new Image(atlasSlot.findRegion("slot_title"));
        addActor(type_thang);
        type_thang.setTouchable(Touchable.disabled);
        type_thang.setPosition(slotmachine.getX(Align.center) - type_thang.getWidth() / 2,
                slotmachine.getY(Align.top) - 70);
        Image img_my_money_bg = new Image(atlasSlot.findRegion("slot_bg_cuoc_thang"));
        img_my_money_bg.setSize(img_my_money_bg.getWidth() * 0.8f, img_my_money_bg.getHeight() * 0.8f);
        img_my_money_bg.setTouchable(Touchable.disabled);
        addActor(img_my_money_bg);
        lblMymoney = new Label("", Assets.shared().lblStyleLoaibai);
        lblMymoney.setTouchable(Touchable.disabled);
        addActor(lblMymoney);
        lblMymoney.setSize(img_my_money_bg.getWidth(), img_my_money_bg.getHeight());
        lblMymoney.setAlignment(Align.center);
        img_my_money_bg.setPosition(slotmachine.getX() + 10, slotmachine.getY(Align.top) - 10);
        lblMymoney.setPosition(img_my_money_bg.getX(), img_my_money_bg.getY());
        Image bgMenu = new Image(atlasSlot.findRegion("slot_bg_menu"));
        addActor(bgMenu);
        Image img_menu = new Image(atlasSlot.findRegion("slot_menu"));
        addActor(img_menu);
        // The menu column hangs from the right side: the menu image sits 40 px from the right edge
        // and its backdrop is centred under it. The three buttons below are stacked downward with
        // 10 px gaps.
        img_menu.setPosition(getWidth() - img_menu.getWidth() - 40, slotmachine.getY(Align.top)
                - img_menu.getHeight());
        bgMenu.setPosition(img_menu.getX(Align.center) - bgMenu.getWidth() / 2, img_menu.getY()
                - bgMenu.getHeight() + 30);
        btnBXH = new GameButton(atlasSlot.findRegion("slot_bxh2")) {
            public void precessClicked() {
                if (!SlotMachine.isQuay) {
                    // Ranking data is requested only while the shared list is empty. onHide clears
                    // that list, so reopening the game fetches it again. The dialog opens at once,
                    // before any reply arrives.
                    if (RankingPanel.sLotBXHInfos.size() == 0) {
                        RequestSender.onBXHSlot(1);
                    }
                    mainScreen.getDialogBXHSLot().onShow();
                }
            }
        };
        addActor(btnBXH);
        slotHu = new JackpotView(atlasSlot);
        addActor(slotHu);
        slotHu.setPosition(slotmachine.getX(Align.right) - slotHu.getWidth() - 10,
                slotmachine.getY(Align.top) - 10);
        btnHuongdan = new GameButton(atlasSlot.findRegion("slot_huongdan")) {
            public void precessClicked() {
                mainScreen.getDialogHuongDanSlot().onShow();
            }
        };
        addActor(btnHuongdan);
        btnLichsu = new GameButton(atlasSlot.findRegion("slot_lichsu")) {
            public void precessClicked() {
                if (!SlotMachine.isQuay) {
                    // Uses the same rule as the ranking list: a request is sent only when the
                    // cached history list is empty.
                    if (SlotHistoryPopup.slotLSInfos.size() == 0) {
                        RequestSender.onLSSlot(1);
                    }
                    mainScreen.getDialogLSSlot().onShow();
                }
            }
        };
        addActor(btnLichsu);
        btnBXH.setPosition(bgMenu.getX(Align.center) - btnBXH.getWidth() / 2, img_menu.getY()
                - btnBXH.getHeight() - 10);
        btnLichsu.setPosition(btnBXH.getX(Align.center) - btnLichsu.getWidth() / 2,
                btnBXH.getY() - btnLichsu.getHeight() - 10);
        btnHuongdan.setPosition(btnLichsu.getX(Align.center) - btnHuongdan.getWidth() / 2,
                btnLichsu.getY() - btnHuongdan.getHeight() - 10);
        slotGroupBottom = new SlotBottomBar(this);
        addActor(slotGroupBottom);
        slotGroupBottom.setPosition(0, 0);
        // Added after the bottom bar and centred over the reels, so the line selector is drawn
        // above both.
        addActor(slotChonDongcuoc = new LineSelector(this));
        slotChonDongcuoc.setPosition(slotmachine.getX(Align.center) - slotChonDongcuoc.getWidth() / 2,
                slotmachine.getY(Align.center) - slotChonDongcuoc.getHeight() / 2);
        // Added last so the jackpot effect covers everything, then hidden until a jackpot win
        // shows it.
        addActor(slotEffectNoHu = new NoHuEffect(atlasSlot));
        slotEffectNoHu.setPosition(getWidth() / 2 - slotEffectNoHu.getWidth() / 2, getHeight()
                / 2 - slotEffectNoHu.getHeight() / 2);
        slotEffectNoHu.onHide();
    }

    public boolean isShow() {
        return isShow;
    }

    public void onShow() {
        isShow = true;
        setVisible(true);
        slotGroupBottom.reset();
    }

    public void onHide() {
        isShow = false;
        // Clearing the spin flag lets the exit and menu buttons act normally on the next visit.
        // Clearing the cached lists forces fresh requests.
        SlotMachine.isQuay = false;
        SlotHistoryPopup.slotLSInfos.clear();
        RankingPanel.sLotBXHInfos.clear();
        slotGroupBottom.slotButtonTuquay.stopTuQuay();
        setVisible(false);
    }

    /**
     * Stores the three jackpot amounts in level order 0..2 and forwards them to the lobby's gift
     * display.
     */
    public void updateTienHu(long nohu1, long nohu2, long nohu3) {
        mnHu[0] = nohu1;
        mnHu[1] = nohu2;
        mnHu[2] = nohu3;

        LobbyStage.moneyGiftUpdate_Slot1.addMoneys(nohu1, nohu2, nohu3);
    }

    /**
     * The stake is the per-line amount at the current level times the line count, e.g. level 2
     * with 20 lines gives 10000 * 20 = 200000.
     */
    public void updateMoneyDat(int sodongcuoc) {
        slotGroupBottom.setMoneyDat(muccuoc[type_muccuoc] * sodongcuoc);
        slotGroupBottom.setSoDongChon(sodongcuoc);
    }

    public void onChondong(int dong) {
        slotmachine.onChonDong(dong);
    }

    public void onBoChondong(int dong) {
        slotmachine.onBoChonDong(dong);
    }

    public void act(float delta) {
        super.act(delta);
        // Runs every frame, so a level change or new jackpot amount appears on the next frame
        // without any other call.
        slotHu.setMoneyHu(mnHu[type_muccuoc]);
        if (GameManager.gI().mainInfo.money != money) {
            money = GameManager.gI().mainInfo.money;
            try {
                lblMymoney.setText(GameManager.formatmoneyNoChar(money));
            } catch (Exception e) {
                lblMymoney.clear();
                lblMymoney.setText("");
                lblMymoney.setText(GameManager.formatmoneyNoChar(money));
                e.printStackTrace();
            }
        }
    }


    public void onQuaySlot() {
        // With no lines chosen it shows the message in the language indexed by MainGame.LANGUAGE
        // and stops auto-spin, so the auto-spin loop ends here.
        if (slotChonDongcuoc.getSodongchon() == 0) {
            String s = "You have not selected a line";
            String e = "Bạn chưa chọn dòng cược";
            String mss[] = {s, e};
            mainScreen.getdialogThongBao().onShow(mss[MainGame.LANGUAGE]);
            slotGroupBottom.slotButtonTuquay.stopTuQuay();
            return;
        }
        // The previous winnings are reset before the request is sent. The reels begin to turn only
        // when onCuocSlot receives the reply.
        slotmachine.resetMoney();
        RequestSender.onCuocSlot(1, type_muccuoc, slotChonDongcuoc.getDongChon());
    }

    /**
     * The reply is read in a fixed order that must match the packet layout. It holds 15 symbol
     * bytes row by row, then a win-line count, then three bytes per win (item, count, line). Only
     * when there is at least one win do a skipped byte and an 8-byte total follow. isQuay and
     * setRun are set before parsing, so the reels start even if reading fails partway.
     */
    public void onCuocSlot(Packet p) {
        SlotMachine.isQuay = true;
        slotmachine.setRun();
        try {
            // 3 rows of 5 reel symbols
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 5; j++) {
                    SlotBoard.value[i][j] = p.reader().readByte();
                }
            }
            SlotBoard.sodongtrungthuong = p.reader().readByte();
            SlotBoard.infoWins.clear();
            // Reset before the loop so a jackpot from an earlier spin does not carry over.
            isNohu = false;
            for (int i = 0; i < SlotBoard.sodongtrungthuong; i++) {
                ItemEntry w = new ItemEntry();
                w.idItem = p.reader().readByte();
                w.soluong = p.reader().readByte();
                w.dong = p.reader().readByte();
                if (w.idItem == 0 && w.soluong == 5) {
                    isNohu = true;
                }
                SlotBoard.infoWins.add(w);
            }
            // Zeroed first so a losing spin reports 0 and not the previous win.
            slotmachine.moneyEarn = 0;
            if (SlotBoard.sodongtrungthuong > 0) {
                // this byte is read but not used
                p.reader().readByte();
                slotmachine.moneyEarn = p.reader().readLong();
            }

        } catch (IOException e) {
            // On a read failure the board keeps whatever values were read before the error.
            e.printStackTrace();
        }
    }

    public void setMoneyEarn(long money) {
        slotGroupBottom.setMoneyThang(money);
    }

    /**
     * Updates the per-line label and recomputes the stake with the current line count, e.g. level
     * 0 with 9 lines gives 100 * 9 = 900.
     */
    public void setChonMuccuoc(int muc) {
        type_muccuoc = (byte) muc;
        slotGroupBottom.lblCuoc.setText(GameManager.formatMoneyXD(muccuoc[type_muccuoc]));
        updateMoneyDat(slotChonDongcuoc.soDongchon);
    }
}
