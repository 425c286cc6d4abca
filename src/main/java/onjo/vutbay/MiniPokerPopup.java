/*
 * Builds and runs a draggable popup for a mini poker slot game, with a dimmed backdrop, three
 * bet-level buttons, a lever that starts the reel, an auto-spin toggle, jackpot and balance
 * labels, and shortcuts to history, help and ranking dialogs. The constructor must call initGroup
 * before initMiniPoker, because the second method positions actors created by the first and adds
 * btnInfo, btnHelp, btnTop and the bet buttons to the group. The static tiencuoc index is shared
 * state: it picks the bet from muccuoc and the jackpot from moneyHu. While isShow is true,
 * updateMiniPoker refreshes the three jackpots from packets. finishGame hands a result to the reel
 * and, on a win, schedules the money effect.
 */
package onjo.vutbay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.ArrayList;

import onjo.GameManager;
import onjo.MainGame;
import onjo.Packet;
import onjo.RequestSender;
import onjo.Assets;

import xoso.xosothuong.GameButton;

public class MiniPokerPopup extends Group {
    /**
     * Bet amounts per level; tiencuoc indexes this array, and the lever checks the balance against
     * the selected entry before spinning.
     */
    public static final long muccuoc[] = {10, 100, 1000};
    /**
     * Shared history and ranking caches; they are created anew in each initGroup call, and the
     * history and top buttons only send a request when the matching list is empty.
     */
    public static ArrayList<MiniPokerHistoryItem> lsMiniPokers;
    public static ArrayList<MiniPokerRank> bxhMiniPokers;
    public MainGame mainGame;
    public MoneyEffectGroup hieuUngThang;
    public boolean isShow;
    /**
     * Auto-spin flag toggled by btnTudong; finishGame clears it when the balance drops below the
     * smallest bet.
     */
    public static boolean isTuDong = false;
    /**
     * Jackpot amount per bet level, in the same order as muccuoc, filled by updateMiniPoker.
     */
    private long[] moneyHu;
    private MiniPokerReel hopQuayBai;
    private DragListener dragListener;
    private MiniPokerLever canGatMiniPoker;
    Image bgBan, bgNen,bar_mnpoker, bgHu;
    private Label moneyvang, lblmoneyHu;
    public static byte tiencuoc;
    private GameButton btnDat1, btnDat2, btnDat3, btnQuay, btnTudong, btnHelp, btnInfo, btnTop;
    /**
     * Last balance shown by act, used to skip reformatting the label when the balance has not
     * changed.
     */
    private long money = 0;
    private Image tick;
    private boolean isMini;

    public MiniPokerPopup(MainGame game) {
        this.mainGame = game;
        initGroup();
        initMiniPoker();
        onHide();
    }

    public void initGroup() {
        bgNen = new Image(Assets.shared().atlasSlot2.findRegion("nenpopup"));
        // Partly transparent so the game behind stays visible under the dimmed overlay.
        bgNen.getColor().a = 0.55f;
        addActor(bgNen);
        // The 5000 by 5000 size, centred on the popup below, lets the overlay cover the whole
        // screen and catch clicks outside the table, which collapse the popup to its small form.
        bgNen.setSize(5000, 5000);
        bgNen.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setMini(true);
            }
        });

        lsMiniPokers = new ArrayList<>();
        bxhMiniPokers = new ArrayList<>();

        GameButton btnClose = new GameButton("pk_close") {
            public void precessClicked() {
                onHide();
            }
        };
        Image bang = new Image(Assets.shared().atlasMain.findRegion("pk_light"));
        bang.setTouchable(Touchable.disabled);
        bang.setSize(bang.getWidth() * 2, bang.getHeight() * 2);
        addActor(bang);

        bgBan = new Image(Assets.shared().atlasMain.findRegion("pk_bg"));
        bgBan.setSize(bgBan.getWidth() * 2, bgBan.getHeight() * 2);
        bgBan.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A click released at the end of a drag must not toggle the size, so toggling only
                // happens when no drag is in progress.
                if(!dragListener.isDragging()) {
                    setMini(!isMini);
                }
            }
        });
        addActor(bgBan);
        addActor(btnClose);
        // The group takes the table's size, so getWidth and getHeight below, and the drag
        // clamping, refer to the table.
        setSize(bgBan.getWidth(), bgBan.getHeight());

        bgNen.setPosition(getWidth() / 2 - bgNen.getWidth() / 2, getHeight() / 2 - bgNen.getHeight() / 2);
        bgBan.setPosition(getWidth() / 2 - bgBan.getWidth() / 2, getHeight() / 2 - bgBan.getHeight() / 2);

        // With the origin on the left edge, setMini scales the popup toward its left side.
        setOrigin(Align.left);

        btnClose.setPosition(bgBan.getX(Align.right) - btnClose.getWidth(),
                bgBan.getY(Align.top) - btnClose.getHeight() / 2 + 30);

        Image title = new Image(Assets.shared().atlasMain.findRegion("pk_title"));
        title.setSize(title.getWidth() * 2, title.getHeight() * 2);
        addActor(title);
        title.setTouchable(Touchable.disabled);
        title.setPosition(bgBan.getX(Align.center) - title.getWidth() / 2,
                bgBan.getY(Align.top) - 75);

        bang.setPosition(getWidth() / 2 - bang.getWidth() / 2
                , title.getY(Align.center) - bang.getHeight() / 2 - 140);

        // The listener is kept in a field so the table's click handler can ask whether a drag is
        // under way.
        this.addListener(dragListener = new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // Keep the popup inside the screen while dragging.
                float dx = getX() + x * getScaleX() - getWidth() * getScaleX() / 2;
                float dy = getY() + y * getScaleY() - getHeight() * getScaleY() / 2;
                if (dx <= 0) {
                    dx = 0;
                }
                // The right limit uses the scaled width: for a screen width of 1280, width 800 and
                // scale 0.5, dx is capped at 1280 - 400 = 880.
                if (dx >= MainGame._WIDTH_v - (getWidth()) * getScaleX()) {
                    dx = MainGame._WIDTH_v - (getWidth()) * getScaleX();
                }
                if (dy <= 0) {
                    dy = 0;
                }
                if (dy >= MainGame._HEIGHT_v - getHeight() * getScaleY()) {
                    dy = MainGame._HEIGHT_v - getHeight() * getScaleY();
                }
                setPosition(dx, dy);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
               super.dragStart(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });

        bar_mnpoker = new Image(Assets.shared().atlasMain.findRegion("pk_bar"));
        bar_mnpoker.setTouchable(Touchable.disabled);

        addActor(bar_mnpoker);
        bar_mnpoker.setPosition(bgBan.getX(Align.center) - bar_mnpoker.getWidth() / 2, bgBan.getY(Align.center) - bar_mnpoker.getHeight() / 2);

        bgHu = new Image(Assets.shared().atlasMain.findRegion("pk_hu"));
        bgHu.setPosition(bgBan.getX(Align.center) - bgHu.getWidth() / 2, bar_mnpoker.getY(Align.top));

        addActor(bgHu);

        Image background_menu_money = new Image(Assets.shared().atlasMain.findRegion("bg_tien"));
        addActor(background_menu_money);

        background_menu_money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the balance box opens the top-up dialog with argument 1.
                mainGame.mainScreen.getdialogNapTien().onShow(1);
            }
        });

        background_menu_money.setPosition(bgBan.getX(Align.center) - background_menu_money.getWidth() / 2,
                bgBan.getY() - background_menu_money.getHeight() - 20);

        moneyvang = new Label(GameManager.formatMoney(GameManager.gI().mainInfo.money), Assets.shared().lblStyleLoaibai);
        moneyvang.setTouchable(Touchable.disabled);
        moneyvang.setColor(Color.YELLOW);
        moneyvang.setSize(background_menu_money.getWidth(), background_menu_money.getHeight());
        moneyvang.setAlignment(Align.center);
        moneyvang.setEllipsis(true);
        moneyvang.setPosition(background_menu_money.getX(), background_menu_money.getY() - 5);
        addActor(moneyvang);

        // The jackpot label starts at zero and is set to the selected level's jackpot by
        // chonmuccuoc and updateMiniPoker.
        lblmoneyHu = new Label(GameManager.formatmoney.format(0), Assets.shared().lblStyleLoaibai);
        lblmoneyHu.setTouchable(Touchable.disabled);
        lblmoneyHu.setColor(Color.valueOf("ffef69"));
        lblmoneyHu.setSize(bgHu.getWidth() - 30, bgHu.getHeight());
        lblmoneyHu.setAlignment(Align.center);
        lblmoneyHu.setPosition(bgHu.getX(Align.center) - lblmoneyHu.getWidth() / 2 + 15
                , bgHu.getY(Align.center) - lblmoneyHu.getHeight() / 2);
        addActor(lblmoneyHu);

        moneyHu = new long[3];
        moneyHu[0] = 0L;
        moneyHu[1] = 0L;
        moneyHu[2] = 0L;

        btnInfo = new GameButton("pk_lichsu") {
            @Override
            public void precessClicked() {
                // History and ranking can only be opened while the reel is not spinning.
                if(!hopQuayBai.isrun()) {
                    if(lsMiniPokers.size() == 0) {
                        RequestSender.onLSMiniPoker();
                    }
                    mainGame.mainScreen.getdialogLSMiniPoker().onShow();
                }
            }
        };

        btnHelp = new GameButton("pk_help") {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.getdialogHDMiniPoker().onShow();
            }
        };

        btnTop = new GameButton("pk_top") {
            @Override
            public void precessClicked() {
                if(!hopQuayBai.isrun()) {
                    if(bxhMiniPokers.size() == 0) {
                        RequestSender.onBXHMiniPoker();
                    }
                    mainGame.mainScreen.getdialogBXHMiniPoker().onShow();
                }
            }
        };

        // Button tiền cược.
        tiencuoc = 0;
        btnDat1 = new GameButton(GameManager.formatMoneyXD(muccuoc[0]), Assets.shared().atlasMain.findRegion("pk_cuoc-1")
                , Assets.shared().lblStyleLoaibai, Color.valueOf("ffffff")) {
            @Override
            public void precessClicked() {
                chonmuccuoc((byte) 0);
            }
        };
        // The disabled image marks the selected bet level, because chonmuccuoc disables only the
        // chosen button.
        btnDat1.setImgDisable(Assets.shared().skinMain.getDrawable("pk_cuoc-2"));

        btnDat2 = new GameButton(GameManager.formatMoneyXD(muccuoc[1]), Assets.shared().atlasMain.findRegion("pk_cuoc-1")
                , Assets.shared().lblStyleLoaibai, Color.valueOf("ffffff")) {
            @Override
            public void precessClicked() {
                chonmuccuoc((byte) 1);
            }
        };
        btnDat2.setImgDisable(Assets.shared().skinMain.getDrawable("pk_cuoc-2"));

        btnDat3 = new GameButton(GameManager.formatMoneyXD(muccuoc[2]), Assets.shared().atlasMain.findRegion("pk_cuoc-1")
            , Assets.shared().lblStyleLoaibai, Color.valueOf("ffffff")) {
            @Override
            public void precessClicked() {
                chonmuccuoc((byte)2);
            }
        };
        btnDat3.setImgDisable(Assets.shared().skinMain.getDrawable("pk_cuoc-2"));

        // All three buttons take btnDat1's size so they line up evenly; the first call keeps
        // btnDat1's own size.
        btnDat1.setSize(btnDat1.getWidth(),btnDat1.getHeight());
        btnDat2.setSize(btnDat1.getWidth(),btnDat1.getHeight());
        btnDat3.setSize(btnDat1.getWidth(),btnDat1.getHeight());

        btnDat1.label.setPosition(0,0);
        btnDat2.label.setPosition(0,0);
        btnDat3.label.setPosition(0,0);

        btnDat1.setPosition(bgBan.getX() + 350 ,bgBan.getY() + 35);
        btnDat2.setPosition(btnDat1.getX(Align.right) + 30,btnDat1.getY());
        btnDat3.setPosition(btnDat2.getX(Align.right) + 30,btnDat1.getY());

        // Selects the lowest bet by default and shows its jackpot; this runs after the label and
        // all three buttons exist.
        chonmuccuoc((byte) 0);
    }

    /**
     * Makes bet level i current. Valid values are 0 to 2 because moneyHu has three slots. For
     * example, i = 1 shows moneyHu[1] and disables btnDat2 while enabling the other two.
     */
    private void chonmuccuoc(byte i) {
        tiencuoc = i;
        lblmoneyHu.setText(GameManager.formatmoney.format(moneyHu[tiencuoc]));
        switch (i) {
            case 0:
                btnDat1.setDisabled(true);
                btnDat2.setDisabled(false);
                btnDat3.setDisabled(false);
                break;
            case 1:
                btnDat1.setDisabled(false);
                btnDat2.setDisabled(true);
                btnDat3.setDisabled(false);
                break;
            case 2:
                btnDat1.setDisabled(false);
                btnDat2.setDisabled(false);
                btnDat3.setDisabled(true);
                break;
            default:
                break;
        }
    }

    public void initMiniPoker(){
         canGatMiniPoker = new MiniPokerLever(this) {
            @Override
            public void precessClicked() {
                // A pull during a spin is ignored. Otherwise the spin starts only if the balance
                // covers the selected bet, for example at least 100 at level 1; if not, a notice
                // is shown in the language picked by MainGame.LANGUAGE, English at index 0 and
                // Vietnamese at index 1.
                if(!isRun()){
                    if (GameManager.gI().mainInfo.money >= muccuoc[tiencuoc]) {
                        hopQuayBai.turn();
                    } else {
                        String[] mnotice = {"You don't have enough Xu", "Bạn không còn đủ tiền!"};
                        mainGame.mainScreen.getdialogThongBao().onShow(mnotice[MainGame.LANGUAGE]);
                    }
                }
            }
        };
        addActor(canGatMiniPoker);
        // Sends the lever behind the table, then sends the overlay behind the lever, so the
        // backdrop stays the lowest layer.
        canGatMiniPoker.toBack();
        bgNen.toBack();

        btnQuay = new GameButton("pk_cangat_taygat") {
            @Override
            public void precessClicked() {
                if(!isRun()) {
                        if (GameManager.gI().mainInfo.money >= muccuoc[tiencuoc]) {
                            hopQuayBai.turn();
                        } else {
                            String[] mnotice = {"You don't have enough Xu", "Bạn không còn đủ tiền!"};
                            mainGame.mainScreen.getdialogThongBao().onShow(mnotice[MainGame.LANGUAGE]);
                        }
                }
            }
        };

        btnQuay.setPosition(bgBan.getX(Align.right) - btnQuay.getWidth(),  bgBan.getY() + 33);

        canGatMiniPoker.setPosition(bgBan.getX(Align.right) - 50,
                bgBan.getY(Align.center) - canGatMiniPoker.getHeight() / 2 + 30);

        btnInfo.setPosition(-20,getHeight() / 2 + 30);

        btnHelp.setPosition(btnInfo.getX() + 15, btnInfo.getY() - btnHelp.getHeight() - 40);

        btnTop.setPosition(btnInfo.getX() + 70, btnInfo.getY(Align.top) + 40);

        // The reel takes the dialog stage and this popup; it is centred on the bar, 3 units above
        // the bar's centre.
        hopQuayBai = new MiniPokerReel(mainGame.mainScreen.stageDialog, this);
        addActor(hopQuayBai);
        hopQuayBai.setPosition(bar_mnpoker.getX(Align.center) - hopQuayBai.getWidth() / 2,
                bar_mnpoker.getY(Align.center) - hopQuayBai.getHeight() / 2 + 3);

        // Gives the reel a fresh id before the first spin, as resetData does on every show.
        hopQuayBai.rdID();

        Image bgmnpoker = new Image(Assets.shared().atlasMain.findRegion("pk-bg-bai"));
        bgmnpoker.setVisible(true);
        bgmnpoker.setPosition(bar_mnpoker.getX(Align.center), bar_mnpoker.getY(Align.center), Align.center);

        isTuDong = false;
        btnTudong = new GameButton("pk-check-bg") {
            @Override
            public void precessClicked() {
                // The tick is a child of the toggle button, so it moves with it and its visibility
                // mirrors the flag.
                isTuDong = !isTuDong;
                tick.setVisible(isTuDong);
            }
        };

        addActor(btnTudong);
        btnTudong.setPosition(bar_mnpoker.getX(Align.right) + 20, bar_mnpoker.getY(Align.center) - btnTudong.getHeight() / 2 - 20);

        tick = new Image(Assets.shared().atlasMain.findRegion("pk-check-tick"));
        tick.setVisible(isTuDong);
        tick.setTouchable(Touchable.disabled);
        btnTudong.addActor(tick);
        tick.setPosition(btnTudong.getWidth() / 2 - tick.getWidth() / 2, btnTudong.getHeight() / 2 - tick.getHeight() / 2);

        hieuUngThang = new MoneyEffectGroup();
        // The win effect is centred horizontally over the reel and starts at the reel's bottom
        // edge.
        hieuUngThang.setPosition(hopQuayBai.getX(Align.center) - hieuUngThang.getWidth() / 2, hopQuayBai.getY());
        addActor(hieuUngThang);
        hieuUngThang.reset();

        // Added last so these buttons draw above the reel and the win effect.
        addActor(btnDat1);
        addActor(btnDat2);
        addActor(btnDat3);
        addActor(btnInfo);
        addActor(btnHelp);
        addActor(btnTop);
    }

    /**
     * Called with a spin result. A balance below the smallest bet stops auto-spin and shows a
     * notice, and the reel always receives the result kqua. When cuave is positive, the win effect
     * restarts and, after 3 seconds, shows cuave and moneyAn and asks the server for the current
     * balance.
     */
    public void finishGame(int[] kqua, byte cuave, long moneyThang, long moneyAn) {
        if(GameManager.gI().mainInfo.money < muccuoc[0]) {
            isTuDong = false;
            String[] mnotice = {"You don't have enough Xu", "Bạn không còn đủ tiền!"};
            mainGame.mainScreen.getdialogThongBao().onShow(mnotice[MainGame.LANGUAGE]);
        }
        hopQuayBai.setKQTong(kqua);

        if(cuave > 0) {
            hieuUngThang.reset();
            // The delay leaves time for the reel to show the result; the inner action returns true
            // so it runs only once.
            hieuUngThang.addAction(Actions.delay(3, new Action() {
                @Override
                public boolean act(float delta) {
                    hieuUngThang.addHieuUngThang(cuave, moneyAn);
                    RequestSender.onGetCurrentMoney();
                    return true;
                }
            }));
        }
    }

    @Override
    public void act(float delta) {
        // Reformats the balance only when it changes; because money starts at 0, the first frame
        // with a non-zero balance updates the label.
        if (GameManager.gI().mainInfo.money != money) {
            money = GameManager.gI().mainInfo.money;
            moneyvang.setText(GameManager.formatmoneyNoChar(money));
        }
        super.act(delta);
    }
    public boolean isRun() {
        return hopQuayBai.isrun();
    }
    
    /**
     * Gives the reel a new id, clears it, and resets the jackpot label and the win effect; the
     * moneyHu values are kept, and the null checks allow a call before initMiniPoker has run.
     */
    private void resetData() {
        if(hopQuayBai != null) {
            hopQuayBai.rdID();
            hopQuayBai.reset();
        }
        lblmoneyHu.setText("0");
        if(hieuUngThang != null) {
            hieuUngThang.reset();
        }
    }

    public void updateMiniPoker(Packet packet) {
        try {
            // When hidden, the packet is left unread and the jackpots are not updated. When shown,
            // the three longs are read in bet-level order 0, 1, 2 and the label shows the one for
            // the current level.
            if(isShow) {
                moneyHu[0] = packet.reader().readLong();
                moneyHu[1] = packet.reader().readLong();
                moneyHu[2] = packet.reader().readLong();
                lblmoneyHu.setText(GameManager.formatmoney.format(moneyHu[tiencuoc]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onHide() {
        // Clearing isShow also makes updateMiniPoker ignore jackpot packets until the popup is
        // shown again.
        setVisible(false);
        isShow = false;
    }

    public void onShow() {
        // Resets the view first, then sends the join request and shows the popup at full size,
        // placing the mini-game icon above it so the icon stays on top.
        resetData();
        RequestSender.onJoinMinipoker();
        setVisible(true);
        setMini(false);
        isShow = true;
        toFront();
        mainGame.mainScreen.geticonMiniGame().toFront();
    }

    public void setMini(boolean b) {
        isMini = b;
        // Each size change brings the popup to the front and then puts the mini-game icon above
        // it.
        this.toFront();
        mainGame.mainScreen.geticonMiniGame().toFront();
        if(b) {
            setScale(0.5f);
            // Scaling the overlay to 0 removes the dimmed backdrop while the popup is small; full
            // size restores it.
            bgNen.setScale(0);
        } else {
            setScale(1);
            bgNen.setScale(1);
        }
    }

    /**
     * Refreshes the bet button captions from muccuoc, whose entries can change even though the
     * array reference is final.
     */
    public void initMuccuoc() {
        btnDat1.setText(GameManager.formatMoneyXD(muccuoc[0]));
        btnDat2.setText(GameManager.formatMoneyXD(muccuoc[1]));
        btnDat3.setText(GameManager.formatMoneyXD(muccuoc[2]));
    }
}
