/*
 * A scene2d panel for a two-sided dice betting round: initGroup builds and lays out every actor
 * once, and the rest of the class reacts to taps and to server packets. The player picks a side
 * with onChoncua, which sets cuadat. The stake in moneyCuoc is built through the quick-bet row,
 * the all-in button or the typed-number strip, and the confirm button sends cuadat and the stake
 * through RequestSender. Each packet handler reads its fields in a fixed order and updates totals,
 * player counts, the round number, the countdowns, the history and the dice shaker; onCuocSysaRio
 * and onBroadcastSysario post their label changes with Gdx.app.postRunnable. The bowl image and
 * finishNan link the manual reveal drag to onTimestartSysario, which reveals the result itself if
 * the drag never did. onShow, onHide and setMini switch visibility and scale, and a drag listener
 * keeps the panel inside the virtual screen.
 */
package sysario;
import evrirel.ChildScreenListener;
import evrirel.ContentEntry;
import evrirel.ResultTiles;
import evrirel.SysaRioHistory;

import brasazo.ChatPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import onjo.AnimatedImage;
import onjo.Assets;
import game.CountdownGroup;
import onjo.DiceShaker;
import onjo.GameManager;
import onjo.CustomTextField;
import onjo.MainGame;
import onjo.Packet;
import onjo.RequestSender;
import onjo.CountdownClock;

import xoso.xosothuong.GameButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * The group takes the doubled table image's size and every child is placed relative to it, so
 * dragging or scaling the panel moves everything as one unit.
 */
public class SysaRioPanel extends Group {
    /**
     * Round board centered on the table; the countdown, result tiles, dice shaker, round label and
     * reveal toggle are all positioned from its bounds.
     */
    Image otron;
    private Image bgNen, bgBan, ic_nan, ic_bonan;
    private AnimatedImage taiDice, xiuDice;
    private TextField txtChonTai, txtChonXiu;
    public CountdownClock groupTimecho;
    private CountdownGroup countDown;
    private Label lblPhien, lblTotalMoneyTai, lblTotalMoneyXiu, lblMoneyTai, lblMoneyXiu
            , lblPlayerTai, lblPlayerXiu;
    private GroupCuocNhanh groupCuocNhanh;
    private GameButton btnTatTay, btnHuy, btnDongy, btnInfo, btnHelp, btnSoicau, btnChat
            , btnSoKhac, btnSelectNan;
    public ResultTiles ketQuaSysaRio;
    private DiceShaker xocXucXac;
    public GroupDiem groupDiem;
    public SysaRioHistory lichSuSysaRio;
    /**
     * Set only from the join packet: when true, a positive time drives the main countdown instead
     * of the waiting clock.
     */
    private boolean isPlaying;
    private DragListener dragListener;
    /**
     * Side currently chosen. onChoncua only ever stores one of the three constants below, and
     * every stake setter and the confirm button branch on it.
     */
    private byte cuadat;
    private static final byte CHUACHON = 0, TAI = 1, XIU = 2;
    private GroupSoKhac groupSoKhac;
    public boolean isShow;
    /**
     * Pending stake for the chosen side: onChoncua zeroes it on a side change, the quick buttons
     * add to it, and the confirm button overwrites it from the typed field just before sending.
     */
    private long moneyCuoc;
    private ChatPanel groupChatSysaRio;
    /**
     * isNan is the manual-reveal toggle shown by the two icons; finishNan records that the result
     * under the bowl is already revealed, so neither the bowl drag nor onTimestartSysario reveals
     * it a second time.
     */
    public boolean isNan, finishNan;
    public Image batTX;
    /**
     * Resting position of the bowl, captured right after it is centered; the reveal distance in
     * the pan handler is measured from here.
     */
    public Vector2 pos_batTX;
    /**
     * Panel x positions used by moveToCenter: center_x while chat is hidden, center_x minus move_x
     * while it is shown. Both are public and stay 0 until assigned.
     */
    public float center_x, move_x;

    public SysaRioPanel(MainGame mainGame) {
        // mainGame must be stored before initGroup runs, because initGroup passes it to the
        // history, chat and number-strip constructors.
        this.mainGame = mainGame;
        initGroup();
        // The panel starts hidden; onShow makes it visible.
        onHide();
    }

    public void initGroup() {
        // Dimmed backdrop, 5000 by 5000 and later centered on the panel, so it covers the screen
        // behind the table; a tap on it shrinks the panel through setMini(true) rather than
        // closing it.
        bgNen = new Image(Assets.shared().atlasSlot2.findRegion("nenpopup"));
        bgNen.getColor().a = 0.55f;
        addActor(bgNen);
        bgNen.setSize(5000, 5000);
        bgNen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setMini(true);
            }
        });
        Image pk_light = new Image(Assets.shared().atlasMain.findRegion("pk_light"));
        pk_light.setSize(pk_light.getWidth() * 2, pk_light.getHeight() * 2);
        addActor(pk_light);
        // main
        Image bg = new Image(Assets.shared().atlasMain.findRegion("tx_bg"));
        bgBan = bg;
        bgBan.setSize(bg.getWidth() * 2, bgBan.getHeight() * 2);
        bgBan.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Releasing a drag over the table can also fire clicked. The mini toggle is
                // therefore skipped while the drag listener still reports dragging; without this
                // check, every move would also flip the scale.
                if (!dragListener.isDragging())
                    setMini(!isMini);
            }
        });
        addActor(bgBan);
        // drag the panel, kept inside the screen
        addListener(dragListener = new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // Pan gestures on the bowl bubble up to this listener too, so the panel stays put
                // while the bowl is showing. The new position puts the touch point at the panel's
                // middle and is then clamped inside _WIDTH_v by _HEIGHT_v. For example, at x 100,
                // scale 1 and width 800, a touch at local x 500 gives 100 + 500 - 400 = 200.
                if (!batTX.isVisible()) {
                    float toX = getX()
                            + x * getScaleX() - getWidth() * getScaleX() / 2;
                    float toY = getY()
                            + y * getScaleY() - getHeight() * getScaleY() / 2;
                    if (toX <= 0) {
                        toX = 0;
                    }
                    if (toX >= MainGame._WIDTH_v - getWidth() * getScaleX()) {
                        toX = MainGame._WIDTH_v - getWidth() * getScaleX();
                    }
                    if (toY <= 0) {
                        toY = 0;
                    }
                    if (toY >= MainGame._HEIGHT_v - getHeight() * getScaleY()) {
                        toY = MainGame._HEIGHT_v - getHeight() * getScaleY();
                    }
                    setPosition(toX, toY);
                }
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
        // Closes the panel fully with onHide, unlike the backdrop and table taps, which only
        // change the scale.
        GameButton btnClose = new GameButton("tx_close") {
            @Override
            public void precessClicked() {
                onHide();
            }
        };
        addActor(btnClose);
        // Every position computed below depends on this size, and GroupCuocNhanh reads the panel
        // width in its constructor, so that group must be created after this line.
        setSize(bgBan.getWidth(), bgBan.getHeight());
        bgNen.setPosition(getWidth() / 2 - bgNen.getWidth() / 2, getHeight() / 2 - bgNen.getHeight() / 2);
        // setMini scales around this origin, so the panel shrinks toward its left edge's midpoint
        // rather than its corner.
        setOrigin(Align.left);
        // The table sits 80 units above the panel's center, leaving room below it for the
        // quick-bet row, the balance strip and the action buttons.
        bgBan.setPosition(getWidth() / 2 - bgBan.getWidth() / 2, getHeight() / 2 - bgBan.getHeight() / 2 + 80);
        btnClose.setPosition(bgBan.getX(Align.topRight) - btnClose.getWidth(), bgBan.getY(Align.top) - btnClose.getHeight() / 2 + 30);
        Image title = new Image(Assets.shared().atlasMain.findRegion("tx_title"));
        title.setSize(title.getWidth() * 2, title.getHeight() * 2);
        addActor(title);
        title.setPosition(bgBan.getX(Align.center) - title.getWidth() / 2, bgBan.getY(Align.top) - 50);
        pk_light.setPosition(getWidth() / 2 - pk_light.getWidth() / 2, title.getY(Align.center) - pk_light.getHeight() / 2 - 80);
        // otron
        otron = new Image(Assets.shared().atlasMain.findRegion("tx_otron"));
        // Not touchable, so taps on the board fall through to the table image beneath it and
        // toggle mini mode.
        otron.setTouchable(Touchable.disabled);
        otron.setSize(otron.getWidth() * 2, otron.getHeight() * 2);
        addActor(otron);
        // group tien
        Image bgTien = new Image(Assets.shared().atlasMain.findRegion("bg_tien"));
        addActor(bgTien);
        // Tapping the balance strip opens the top-up dialog with argument 1.
        bgTien.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.getdialogNapTien().onShow(1);
            }
        });
        // Filled from the current balance here; act() replaces the text whenever the balance
        // changes afterwards.
        moneyvang = new Label(GameManager.formatMoney(GameManager.gI().mainInfo.money), Assets.shared().lblStyleLoaibai);
        moneyvang.setColor(Color.YELLOW);
        moneyvang.setSize(bgTien.getWidth(), bgTien.getHeight());
        moneyvang.setAlignment(Align.center);
        moneyvang.setEllipsis(true);
        addActor(moneyvang);
        // phan chon tai xiu
        // tai
        taiDice = new AnimatedImage(Assets.shared().atlasMain.findRegions("tx_tai"), 0.1f);
        taiDice.setSize(taiDice.getWidth() * 1.5f, taiDice.getHeight() * 1.5f);
        // Both side images begin with start(false); actionThang later calls start(true) on the
        // winning side, and the resets call start(false) on both.
        taiDice.start(false);
        taiDice.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Tapping a side image selects that side, exactly as tapping its stake field does.
                onChoncua(TAI);
                super.clicked(event, x, y);
            }
        });
        taiDice.setOrigin(Align.center);
        addActor(taiDice);
        // xiu
        xiuDice = new AnimatedImage(Assets.shared().atlasMain.findRegions("tx_xiu"), 0.1f);
        xiuDice.setSize(xiuDice.getWidth() * 1.5f, xiuDice.getHeight() * 1.5f);
        xiuDice.start(false);
        xiuDice.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onChoncua(XIU);
                super.clicked(event, x, y);
            }
        });
        addActor(xiuDice);
        xiuDice.setOrigin(Align.center);
        // group cho
        groupTimecho = new CountdownClock();
        // Waiting clock, hidden until a round ends or the player joins between rounds with time
        // left.
        groupTimecho.setVisible(false);
        addActor(groupTimecho);
        // phien
        lblPhien = new Label("0", Assets.shared().lblStyleLoaibai);
        lblPhien.setSize(otron.getWidth(), 40);
        lblPhien.setFontScale(0.8f);
        lblPhien.setAlignment(Align.center);
        addActor(lblPhien);
        // group diem
        groupDiem = new GroupDiem();
        groupDiem.setVisible(false);
        addActor(groupDiem);
        // group lich su
        lichSuSysaRio = new SysaRioHistory(mainGame);
        // group count down
        countDown = new CountdownGroup(otron.getWidth(), otron.getHeight(), Assets.shared().lblStyleCountdown);
        countDown.lblTime.setTouchable(Touchable.disabled);
        countDown.lblTime.setColor(Color.valueOf("ffffff"));
        addActor(countDown);
        // group ket qua
        ketQuaSysaRio = new ResultTiles();
        ketQuaSysaRio.setVisible(false);
        addActor(ketQuaSysaRio);
        // group xoc xuc xac
        xocXucXac = new DiceShaker(this);
        xocXucXac.setScale(2.5f);
        xocXucXac.finish();
        // phan dat cuoc
        Image totalBgTai = new Image(Assets.shared().atlasMain.findRegion("tx-bg-1"));
        totalBgTai.setTouchable(Touchable.disabled);
        Image totalBgXiu = new Image(Assets.shared().atlasMain.findRegion("tx-bg-1"));
        totalBgXiu.setTouchable(Touchable.disabled);
        lblTotalMoneyTai = new Label("0", Assets.shared().lblStyle40Bold);
        lblTotalMoneyTai.setColor(Color.valueOf("fff32d"));
        lblTotalMoneyTai.setTouchable(Touchable.disabled);
        lblTotalMoneyTai.setSize(totalBgTai.getWidth(), totalBgTai.getHeight());
        lblTotalMoneyTai.setAlignment(Align.center);
        addActor(lblTotalMoneyTai);

        lblTotalMoneyXiu = new Label("0", Assets.shared().lblStyle40Bold);
        lblTotalMoneyXiu.setColor(Color.valueOf("fff32d"));
        lblTotalMoneyXiu.setTouchable(Touchable.disabled);
        lblTotalMoneyXiu.setSize(totalBgXiu.getWidth(), totalBgXiu.getHeight());
        lblTotalMoneyXiu.setAlignment(Align.center);
        addActor(lblTotalMoneyXiu);
        // cuoc tai xiu
        TextField.TextFieldStyle style = new TextField.TextFieldStyle(Assets.shared().font40
                , Color.WHITE
                , new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("focus2"))
                , new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("tx_tiencuoc"))
                , new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("tx_tiencuoc")));
        txtChonTai = new TextField("0", style);
        txtChonTai.setSize(260, 70);
        txtChonTai.setAlignment(Align.center);
        addActor(txtChonTai);
        txtChonXiu = new TextField("0", style);
        txtChonXiu.setSize(txtChonTai.getWidth(), txtChonTai.getHeight());
        txtChonXiu.setAlignment(Align.center);
        addActor(txtChonXiu);
        // Tapping a stake field also picks its side, which empties the field when the side changes
        // so typing starts from nothing.
        txtChonTai.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onChoncua(TAI);
            }
        });
        txtChonXiu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onChoncua(XIU);
            }
        });
        // lbl money tai xiu
        lblMoneyTai = new Label("0", Assets.shared().lblStyleLoaibai);
        lblMoneyTai.setColor(Color.WHITE);
        lblMoneyTai.setTouchable(Touchable.disabled);
        lblMoneyTai.setSize(txtChonTai.getWidth(), txtChonTai.getHeight());
        lblMoneyTai.setAlignment(Align.center);
        addActor(lblMoneyTai);
        lblMoneyXiu = new Label("0", Assets.shared().lblStyleLoaibai);
        lblMoneyXiu.setColor(Color.WHITE);
        lblMoneyXiu.setTouchable(Touchable.disabled);
        lblMoneyXiu.setSize(txtChonXiu.getWidth(), txtChonXiu.getHeight());
        lblMoneyXiu.setAlignment(Align.center);
        addActor(lblMoneyXiu);
        Image icTai = new Image(Assets.shared().atlasMain.findRegion("tx_nguoi"));
        icTai.setTouchable(Touchable.disabled);
        addActor(icTai);
        lblPlayerTai = new Label("(0)", Assets.shared().lblStyle36Bold);
        lblPlayerTai.setTouchable(Touchable.disabled);
        lblPlayerTai.setTouchable(Touchable.disabled);
        lblPlayerTai.setSize(icTai.getWidth(), icTai.getHeight());
        lblPlayerTai.setAlignment(Align.left);
        addActor(lblPlayerTai);
        Image icXiu = new Image(Assets.shared().atlasMain.findRegion("tx_nguoi"));
        icXiu.setTouchable(Touchable.disabled);
        addActor(icXiu);
        lblPlayerXiu = new Label("(0)", Assets.shared().lblStyle36Bold);
        lblPlayerXiu.setTouchable(Touchable.disabled);
        lblPlayerXiu.setTouchable(Touchable.disabled);
        lblPlayerXiu.setSize(icXiu.getWidth(), icXiu.getHeight());
        lblPlayerXiu.setAlignment(Align.right);
        addActor(lblPlayerXiu);
        // group chon muc cuoc
        groupCuocNhanh = new GroupCuocNhanh();
        // custom
        btnHelp = new GameButton("tx_help") {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.getdialogHuongDanSysaRio().onShow();
            }
        };
        btnInfo = new GameButton("tx_info") {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.getdialogInfoSysaRio().onShow();
            }
        };
        btnSoicau = new GameButton("tx_soicau") {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.getdialogSoiCau().onShow();
            }
        };
        // The info, help and trend buttons all take btnInfo's enlarged size, 40 wider and 20
        // taller than its region.
        btnInfo.type_btn = 1;
        btnHelp.type_btn = 1;
        btnSoicau.type_btn = 1;
        btnInfo.setSize(btnInfo.getWidth() + 40, btnInfo.getHeight() + 20);
        btnHelp.setSize(btnInfo.getWidth(), btnInfo.getHeight());
        btnSoicau.setSize(btnInfo.getWidth(), btnInfo.getHeight());
        // btn so khac
        btnSoKhac = new GameButton("SỐ KHÁC"
                , Assets.shared().atlasMain.findRegion("tx-button-2")
                , Assets.shared().lblStyle40Bold, Color.BLACK, 0, 5) {
            @Override
            public void precessClicked() {
                if (cuadat == CHUACHON) {
                    mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Select the bet!" : "Bạn chưa chọn cửa");
                }
            }
        };
        btnDongy = new GameButton("tx-button-2") {
            @Override
            public void precessClicked() {
                // Checks run in order: side first, then amount. Only a chosen side with a non-zero
                // amount is sent. The pending amount is left as it is after sending; the server
                // reply arrives in onCuocSysaRio.
                if (cuadat == TAI) {
                    // The typed text, not the running total, decides the amount sent: a field
                    // showing 12,000 is read as 12000, and an empty field as 0.
                    moneyCuoc = readTypedCuoc(txtChonTai);
                } else if (cuadat == XIU) {
                    moneyCuoc = readTypedCuoc(txtChonXiu);
                }
                if (cuadat == CHUACHON) {
                    mainGame.mainScreen.gettoast().showToast("Bạn chưa chọn cửa");
                } else if (getMoneyCuoc() == 0) {
                    mainGame.mainScreen.gettoast().showToast("Bạn chưa chọn tiền cược");
                } else if (getMoneyCuoc() != 0 && cuadat != CHUACHON) {
                    RequestSender.onCuocSysaRio(cuadat, getMoneyCuoc());
                }
            }
        };
        addActor(btnDongy);
        btnHuy = new GameButton("tx-button-3") {
            @Override
            public void precessClicked() {
                // Drops the side choice: clears the stake, sets both fields to 0 and removes
                // keyboard focus.
                onChoncua(CHUACHON);
            }
        };
        addActor(btnHuy);
        // bet all the player's money
        btnTatTay = new GameButton("tx-button-tat_tay") {
            @Override
            public void precessClicked() {
                // All-in replaces the stake with the whole current balance instead of adding to
                // it; with no side chosen, it only shows the toast.
                setMoneyCuoc3(GameManager.gI().mainInfo.money);
            }
        };
        addActor(btnTatTay);
        // set pos
        otron.setPosition(bgBan.getX(Align.center) - otron.getWidth() / 2,
                bgBan.getY(Align.center) - otron.getHeight() / 2 - 15);
        // The points group sits above the board's top-left corner, and the waiting clock sits
        // level with it near the top-right, so the points and the wait time show side by side.
        groupDiem.setPosition(otron.getX() - 20,
                otron.getY(Align.topLeft) - groupDiem.getHeight() - 20);
        groupTimecho.setPosition(otron.getX(Align.topRight) - 130,
                groupDiem.getY());
        taiDice.setPosition(bgBan.getX() + 160, otron.getY(Align.topLeft) - taiDice.getHeight() - 10);
        xiuDice.setPosition(bgBan.getX(Align.topRight) - xiuDice.getWidth() - 190,
                taiDice.getY() - 5);
        lblPhien.setPosition(otron.getX() - 10,
                otron.getY(Align.topLeft) - 10);
        xocXucXac.setPosition(otron.getX(Align.center) - xocXucXac.getWidth() / 2,
                otron.getY(Align.center) - xocXucXac.getHeight() / 2 - 10);
        // The player-count icons sit outside the side images. The TAI count is left-aligned to the
        // right of its icon and the XIU count right-aligned to the left of its icon, so the two
        // sides mirror each other.
        icTai.setPosition(taiDice.getX() - icTai.getWidth() - 10
                , taiDice.getY() - icTai.getHeight() - 5);
        lblPlayerTai.setPosition(icTai.getX(Align.topRight) + 5
                , icTai.getY() - 5);
        icXiu.setPosition(xiuDice.getX(Align.topRight) + 10
                , icTai.getY());
        lblPlayerXiu.setPosition(icXiu.getX() - lblPlayerXiu.getWidth() - 10
                , icXiu.getY() - 5);
        // Three quarters of the history strip's height overlap the table and a quarter hangs below
        // its bottom edge.
        lichSuSysaRio.setPosition(bgBan.getX(Align.center) - lichSuSysaRio.getWidth() / 2
                , bgBan.getY() - lichSuSysaRio.getHeight() / 4);
        txtChonTai.setPosition(bgBan.getX() + 65,
                bgBan.getY(Align.center) - txtChonTai.getHeight() / 2);
        txtChonXiu.setPosition(bgBan.getX(Align.topRight) - txtChonXiu.getWidth() - 65,
                txtChonTai.getY());
        lblMoneyTai.setPosition(txtChonTai.getX(),
                txtChonTai.getY() - lblMoneyTai.getHeight() - 30);
        lblMoneyXiu.setPosition(txtChonXiu.getX(),
                txtChonXiu.getY() - lblMoneyXiu.getHeight() - 30);
        totalBgTai.setPosition(txtChonTai.getX(Align.center) - totalBgTai.getWidth() / 2
                , txtChonTai.getY(Align.top));
        totalBgXiu.setPosition(txtChonXiu.getX(Align.center) - totalBgXiu.getWidth() / 2
                , txtChonXiu.getY(Align.top));
        lblTotalMoneyTai.setPosition(totalBgTai.getX()
                , totalBgTai.getY());
        lblTotalMoneyXiu.setPosition(totalBgXiu.getX()
                , totalBgXiu.getY());
        countDown.setPosition(otron.getX(Align.center), otron.getY(Align.center), Align.center);
        ketQuaSysaRio.setPosition(otron.getX(Align.center) - ketQuaSysaRio.getWidth() / 2,
                otron.getY(Align.center) - ketQuaSysaRio.getHeight() / 2);
        // The quick-bet row sits 50 below the table, and the balance strip 110 further below it.
        // The cancel, all-in and confirm buttons form a row just under the quick bets, with all-in
        // centered.
        groupCuocNhanh.setPosition(bgBan.getX(Align.center) - groupCuocNhanh.getWidth() / 2
                , bgBan.getY() - groupCuocNhanh.getHeight() - 50);
        bgTien.setPosition(bgBan.getX(Align.center) - bgTien.getWidth() / 2,
                groupCuocNhanh.getY() - bgTien.getHeight() - 110);
        moneyvang.setPosition(bgTien.getX(), bgTien.getY() - 5);
        // The info, help and trend buttons start at a negative x, partly past the panel's left
        // edge, staggered around the table's vertical middle.
        btnInfo.setPosition(-60, bgBan.getY(Align.center) + 10);
        btnHelp.setPosition(btnInfo.getX() + 15, btnInfo.getY() - btnHelp.getHeight() - 15);
        btnSoicau.setPosition(btnInfo.getX() + 70, btnInfo.getY(Align.top) + 15);
        btnTatTay.setPosition(groupCuocNhanh.getX(Align.center) - btnTatTay.getWidth() / 2,
                groupCuocNhanh.getY() - btnTatTay.getHeight() - 10);
        btnHuy.setPosition(btnTatTay.getX() - btnHuy.getWidth() - 10,
                btnTatTay.getY());
        btnDongy.setPosition(btnTatTay.getX(Align.topRight) + 10,
                btnTatTay.getY());
        // add actor
        addActor(btnInfo);
        addActor(btnHelp);
        addActor(btnSoicau);
        addActor(lichSuSysaRio);
        addActor(groupCuocNhanh);
        addActor(xocXucXac);
        // The number strip starts hidden. Its y places it at screen bottom while the panel is
        // vertically centered: with _HEIGHT_v 720 and panel height 600, the local y is -60, and a
        // panel at y 60 puts it at 0.
        addActor(groupSoKhac = new GroupSoKhac());
        groupSoKhac.onHide();
        groupSoKhac.setPosition(getWidth() / 2 - groupSoKhac.getWidth() / 2, -(MainGame._HEIGHT_v - getHeight()) / 2);
        // group chat
        addActor(btnChat = new GameButton(Assets.shared().atlasMain.findRegion("tx_ic_chat")) {
            @Override
            public void precessClicked() {
                showChat(!isShowchat);
            }
        });
        btnChat.setPosition(bgBan.getX(Align.topRight) - 100, bgBan.getY() + 60);
        addActor(groupChatSysaRio = new ChatPanel(mainGame));
        groupChatSysaRio.setVisible(false);
        // The chat panel hangs one unit past the table's right edge, vertically centered on it,
        // which is why showing it shifts the panel by move_x.
        groupChatSysaRio.setPosition(bgBan.getX(Align.topRight) + 1, bgBan.getY(Align.center) - groupChatSysaRio.getHeight() / 2);
        btnSelectNan = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                setNan(!isNan);
            }
        };
        btnSelectNan.setSize(120, 120);
        addActor(btnSelectNan);
        // Manual-reveal toggle in the board's lower-right corner; the two icons are its children,
        // and setNan shows exactly one of them.
        btnSelectNan.setPosition(otron.getX(Align.topRight) - 120
                , otron.getY() + 10);
        ic_nan = new Image(Assets.shared().atlasMain.findRegion("tx_ic_nan"));
        btnSelectNan.addActor(ic_nan);
        ic_nan.setPosition(btnSelectNan.getWidth() / 2 - ic_nan.getWidth() / 2,
                btnSelectNan.getHeight() / 2 - ic_nan.getHeight() / 2);
        ic_bonan = new Image(Assets.shared().atlasMain.findRegion("tx_ic_bonan"));
        btnSelectNan.addActor(ic_bonan);
        ic_bonan.setPosition(btnSelectNan.getWidth() / 2 - ic_bonan.getWidth() / 2,
                btnSelectNan.getHeight() / 2 - ic_bonan.getHeight() / 2);
        // Called only once both icons exist, since setNan touches them; the panel starts with
        // manual reveal off.
        setNan(false);
        // bat tx
        batTX = new Image(Assets.shared().atlasMain.findRegion("tx_bat"));
        batTX.setSize(batTX.getWidth() * 1.2f, batTX.getHeight() * 1.2f);
        batTX.setPosition(bgBan.getX(Align.center), bgBan.getY(Align.center) - 12, Align.center);
        addActor(batTX);
        batTX.setVisible(false);
        pos_batTX = new Vector2(batTX.getX(), batTX.getY());
        // dragging the bowl far enough away reveals the result
        batTX.addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);
                batTX.setPosition(batTX.getX() + deltaX, batTX.getY() + deltaY);
                // The bowl must move more than its own size minus 100 from rest on either axis. A
                // 400-wide bowl counts once it is over 300 left or right of pos_batTX. finishNan
                // stops a second reveal within the same drag.
                if (!finishNan && (batTX.getX() > pos_batTX.x + batTX.getWidth() - 100
                        || batTX.getX() < pos_batTX.x - batTX.getWidth() + 100
                        || batTX.getY() > pos_batTX.y + batTX.getHeight() - 100
                        || batTX.getY() < pos_batTX.y - batTX.getHeight() + 100)
                ) {
                    finishNan = true;
                    xocXucXac.showKetQua();
                }
            }
        });
    }

    /**
     * Stores the flag and shows ic_nan when manual reveal is on, ic_bonan when it is off.
     */
    public void setNan(boolean t) {
        this.isNan = t;
        ic_bonan.setVisible(!isNan);
        ic_nan.setVisible(isNan);
    }

    /**
     * Records and applies chat visibility. It then sets the panel's x to center_x minus move_x
     * while chat is open and back to center_x when closed; y keeps whatever the drag left.
     */
    public void showChat(boolean t) {
        isShowchat = t;
        groupChatSysaRio.setVisible(t);
        if (isShowchat) {
            moveToCenter(false);
        } else {
            moveToCenter(true);
        }
    }

    public void moveToCenter(boolean center) {
        if (center) {
            setX(center_x);
        } else {
            setX(center_x - move_x);
        }

    }

    /**
     * Selecting a new side empties that side's field and zeroes the stake; reselecting the current
     * side keeps both. The other field is always set back to 0, and keyboard focus goes to the
     * chosen field on mainScreen.stageDialog. CHUACHON clears everything and unfocuses, and any
     * other byte matches no case and changes nothing.
     */
    private void onChoncua(byte cua) {
        switch (cua) {
            case TAI:
                if (cuadat != TAI) {
                    txtChonTai.setText("");
                    moneyCuoc = 0;
                }
                cuadat = TAI;
                txtChonXiu.setText("0");
                mainGame.mainScreen.stageDialog.setKeyboardFocus(txtChonTai);
                break;
            case XIU:
                if (cuadat != XIU) {
                    txtChonXiu.setText("");
                    moneyCuoc = 0;
                }
                cuadat = XIU;
                txtChonTai.setText("0");
                mainGame.mainScreen.stageDialog.setKeyboardFocus(txtChonXiu);
                break;
            case CHUACHON:
                cuadat = CHUACHON;
                moneyCuoc = 0;
                txtChonTai.setText("0");
                txtChonXiu.setText("0");
                mainGame.mainScreen.stageDialog.unfocusAll();
                break;
        }
    }

    /**
     * Quick-bet path: adds the step to the stake and rewrites the chosen field, with the cursor at
     * the end so typed digits append. A stake of 10000 plus a 100000 step gives 110000. The else
     * branch writes the XIU field because CHUACHON has already been handled.
     */
    private void setMoneyCuoc(long cuoc) {
        if (cuadat == CHUACHON) {
            mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Select the bet!" : "Bạn chưa chọn cửa");
        } else {
            moneyCuoc += cuoc;
            if (cuadat == TAI) {
                txtChonTai.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonTai.setCursorPosition(txtChonTai.getText().length());
            } else {
                txtChonXiu.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonXiu.setCursorPosition(txtChonXiu.getText().length());
            }
        }
    }

    /**
     * Replaces the stake with the amount from the number strip and, unlike the other setters, also
     * gives the chosen field keyboard focus.
     */
    private void setMoneyCuoc2(long cuoc) {
        if (cuadat == CHUACHON) {
            mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Select the bet!" : "Bạn chưa chọn cửa");
        } else {
            moneyCuoc = cuoc;
            if (cuadat == TAI) {
                txtChonTai.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                mainGame.mainScreen.stageDialog.setKeyboardFocus(txtChonTai);
                txtChonTai.setCursorPosition(txtChonTai.getText().length());
            } else {
                txtChonXiu.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                mainGame.mainScreen.stageDialog.setKeyboardFocus(txtChonXiu);
                txtChonXiu.setCursorPosition(txtChonXiu.getText().length());
            }
        }
    }

    /**
     * Replaces the stake without changing focus; the all-in button uses it with the full balance.
     */
    private void setMoneyCuoc3(long cuoc) {
        if (cuadat == CHUACHON) {
            mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Select the bet!" : "Bạn chưa chọn cửa");
        } else {
            moneyCuoc = cuoc;
            if (cuadat == TAI) {
                txtChonTai.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonTai.setCursorPosition(txtChonTai.getText().length());
            } else {
                txtChonXiu.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonXiu.setCursorPosition(txtChonXiu.getText().length());
            }
        }
    }

    /**
     * Doubles the stake in place: 15000 becomes 30000, while 0 stays 0, so X2 has no effect until
     * some amount is set.
     */
    private void setMoneyCuocX2() {
        if (cuadat == CHUACHON) {
            mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Select the bet!" : "Bạn chưa chọn cửa");
        } else {
            moneyCuoc += moneyCuoc;
            if (cuadat == TAI) {
                txtChonTai.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonTai.setCursorPosition(txtChonTai.getText().length());
            } else {
                txtChonXiu.setText(GameManager.formatmoneyNoChar(moneyCuoc));
                txtChonXiu.setCursorPosition(txtChonXiu.getText().length());
            }
        }
    }

    private long getMoneyCuoc() {
        return moneyCuoc;
    }

    /**
     * Keeps only the digits, so separators and other symbols are ignored: "1.000.000" and
     * "1,000,000" both give 1000000, and "-500" gives 500. No digits, or more than a long can
     * hold, gives 0.
     */
    private long readTypedCuoc(TextField field) {
        String digits = field.getText().replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Full reset used on join. It clears every label, the stake and both fields, then selects TAI
     * through onChoncua. Since onChoncua empties the field only on a side change, the TAI field
     * ends at 0 if TAI was already chosen and empty otherwise. An exception is printed and the
     * remaining steps are skipped.
     */
    public void resetData() {
        try {
            lblPlayerTai.setText("( 0) ");
            lblPlayerXiu.setText("( 0) ");
            lblTotalMoneyTai.setText("0");
            lblTotalMoneyXiu.setText("0");
            lblMoneyTai.setText("0");
            lblMoneyXiu.setText("0");
            moneyCuoc = 0;
            txtChonTai.setText("0");
            txtChonXiu.setText("0");
            onChoncua(TAI);
            countDown.setCountDown(0);
            groupTimecho.setVisible(false);
            groupDiem.setVisible(false);
            groupTimecho.countDown.setCountDown(0);
            ketQuaSysaRio.setVisible(false);
            xocXucXac.finish();
            taiDice.start(false);
            xiuDice.start(false);
            taiDice.clearActions();
            xiuDice.clearActions();
            batTX.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as resetData, except it leaves the chosen side, the stake and both stake fields alone,
     * so an amount being entered survives the start of a new round.
     */
    public void resetData2() {
        try {
            lblPlayerTai.setText("( 0) ");
            lblPlayerXiu.setText("( 0) ");
            lblTotalMoneyTai.setText("0");
            lblTotalMoneyXiu.setText("0");
            lblMoneyTai.setText("0");
            lblMoneyXiu.setText("0");
            countDown.setCountDown(0);
            groupTimecho.setVisible(false);
            groupDiem.setVisible(false);
            groupTimecho.countDown.setCountDown(0);
            ketQuaSysaRio.setVisible(false);
            xocXucXac.finish();
            taiDice.start(false);
            xiuDice.start(false);
            taiDice.clearActions();
            xiuDice.clearActions();
            batTX.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Join reply, read strictly in order: playing flag, time, four totals, history, the two player
     * counts, round number and chat minimum. The full reset runs first, so nothing from a previous
     * round stays on screen.
     */
    public void onjoinSysaRio(Packet packet) {
        resetData();
        try {
            isPlaying = packet.reader().readBoolean();
            int time = packet.reader().readInt();
            // A non-positive time clears both clocks. Otherwise isPlaying picks the clock: while
            // betting is open, the main countdown and the mini-game icon; between rounds, the
            // waiting clock.
            if (time > 0) {
                if (isPlaying) {
                    countDown.setCountDown(time);
                    mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.setTime(time);
                } else {
                    groupTimecho.setVisible(true);
                    groupTimecho.countDown.setCountDown(time);
                }
            } else {
                countDown.setCountDown(0);
                groupTimecho.setVisible(false);
                groupTimecho.countDown.setCountDown(0);
            }
            // Four longs follow: total on TAI, total on XIU, then the player's own stake on each
            // side, in that order.
            lblTotalMoneyTai.setText("" + formatMoney(packet.reader().readLong()));
            lblTotalMoneyXiu.setText("" + formatMoney(packet.reader().readLong()));
            lblMoneyTai.setText("" + formatMoney(packet.reader().readLong()));
            lblMoneyXiu.setText("" + formatMoney(packet.reader().readLong()));

            mainGame.mainScreen.getdialogWaitting().onHide();
            int sizeHis = packet.reader().readInt();
            // History is cleared and its index set to -1 before the entries are replayed through
            // update; each entry is a byte result followed by an int score.
            lichSuSysaRio.reset_lichSu();
            lichSuSysaRio.index = -1;
            for (int i = 0; i < sizeHis; i++) {
                final byte kqhis = packet.reader().readByte();
                int diem = packet.reader().readInt();
                lichSuSysaRio.update(kqhis, diem);
            }
            mainGame.mainScreen.getdialogInfoSysaRio().removeAll();
            int playersTai = packet.reader().readInt();
            int playersXiu = packet.reader().readInt();
            lblPlayerTai.setText("( " + playersTai+" )");
            lblPlayerXiu.setText("( " + playersXiu+" )");
            int phien = packet.reader().readInt();
            lblPhien.setText("#" + phien);
            // The last field becomes the chat panel's minMoney.
            int min_ = packet.reader().readInt();
            groupChatSysaRio.minMoney = min_;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static DecimalFormat formatmoney = new DecimalFormat("###,###");

    /**
     * Zero and negative amounts both print as 0. Others get thousands grouping with the default
     * locale's separator, e.g. 1234567 becomes 1,234,567 under an English locale.
     */
    public static String formatMoney(long money) {
        if (money <= 0)
            return "0";
        return formatmoney.format(money);
    }

    /**
     * Bet reply: a long amount, then a byte side. Both are read on the calling thread, and only
     * the label change is posted to the render thread; any side other than TAI updates the XIU
     * label.
     */
    public void onCuocSysaRio(Packet packet) {
        try {
            long my_money = packet.reader().readLong();
            final byte cua = packet.reader().readByte();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (cua == TAI) {
                        lblMoneyTai.setText(formatMoney(my_money));
                    } else {
                        lblMoneyXiu.setText(formatMoney(my_money));
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Live totals, read as TAI money, TAI player count, XIU money, XIU player count; all four
     * values are read before the label update is posted.
     */
    public void onBroadcastSysario(Packet packet) {
        try {
            final long money_T = packet.reader().readLong();
            final int number_T = packet.reader().readInt();
            final long money_X = packet.reader().readLong();
            final int number_X = packet.reader().readInt();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lblTotalMoneyTai.setText(formatMoney(money_T));
                    lblPlayerTai.setText("( " + number_T+" )");
                    lblTotalMoneyXiu.setText(formatMoney(money_X));
                    lblPlayerXiu.setText("( " + number_X +" )");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * End-of-betting signal: hides the bowl and starts the waiting clock with a single-byte wait
     * time.
     */
    public void onTimestartSysario(Packet packet) {
        try {
            batTX.setVisible(false);
            // If the player never dragged the bowl away, the result is revealed here instead.
            if (!finishNan) xocXucXac.showKetQua();
            groupTimecho.setVisible(true);
            groupTimecho.countDown.setCountDown(packet.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * New round: the partial reset keeps the player's side and stake, then the round time and
     * round number are read in that order.
     */
    public void onAutostartSysario(Packet packet) {
        try {
            resetData2();
            // The round time is also a single signed byte here, while onjoinSysaRio reads it as an
            // int.
            int time = packet.reader().readByte();
            countDown.setCountDown(time);
            mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.setTime(time);
            // set phien
            int phien = packet.reader().readInt();
            groupTimecho.setVisible(false);
            ketQuaSysaRio.setVisible(false);
            lblPhien.setText("#" + phien);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result packet. The first int is read and discarded; the three dice, ketqua and the round
     * number follow. The dice sum goes to the shaker and the points label, e.g. dice 2, 5 and 6
     * show "13 điểm". The number strip is hidden.
     */
    public void onGameoverSysario(Packet packet) {
        try {
            packet.reader().readInt();
            int d1 = packet.reader().readInt();
            int d2 = packet.reader().readInt();
            int d3 = packet.reader().readInt();
            int ketqua = packet.reader().readInt();
            int phien = packet.reader().readInt();
            xocXucXac.xoc(d1 + d2 + d3, ketqua, phien);
            // set kq
            groupDiem.lbldiem.setText((d1 + d2 + d3) + " điểm");
            ketQuaSysaRio.ketqua(d1, d2, d3);
            lblPhien.setText("#" + phien);
            groupSoKhac.onHide();
            mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.setKQ(ketqua);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulses the winning side image 15 times between scale 1.5 and 1.0 at 0.2 s per step, 6 s in
     * all, around the center origin set in initGroup; any value other than TAI is treated as XIU.
     */
    public void actionThang(int cua) {
        if (cua == TAI) {
            taiDice.addAction(Actions.repeat(15,
                    Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f))));
            taiDice.start(true);
            xiuDice.start(false);
        } else {
            taiDice.start(false);
            xiuDice.start(true);
            xiuDice.addAction(Actions.repeat(15,
                    Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f))));
        }
    }

    /**
     * Strip as wide as the virtual screen for typing an exact stake on the numeric keyboard. Enter
     * hides it and replaces the stake through setMoneyCuoc2; the Xong button only hides it, so the
     * old stake stays.
     */
    private class GroupSoKhac extends Group {
        public CustomTextField txtInput;
        public GameButton btnDone;

        public GroupSoKhac() {
            setSize(MainGame._WIDTH_v, 60);
            // txtInput
            txtInput = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtInput.keyboardNumericalOnly = true;
            txtInput.setSize(MainGame._WIDTH_v - 400, 90);
            addActor(txtInput);
            txtInput.setEventEnter(new ChildScreenListener() {
                @Override
                public void onChildScrDismiss() {
                    onHide();
                    setMoneyCuoc2(getMoney());
                }
            });
            // btnXong
            btnDone = new GameButton("Xong",
                    Assets.shared().button1,
                    Assets.shared().lblStyle46Bold,
                    Color.WHITE) {
                @Override
                public void precessClicked() {
                    onHide();
                }
            };
            addActor(btnDone);
            // pos
            txtInput.setPosition(getWidth() / 2 - txtInput.getWidth() / 2 - 20 - btnDone.getWidth() / 2,
                    20);
            btnDone.setPosition(txtInput.getX(Align.topRight) + 20,
                    txtInput.getY(Align.center) - btnDone.getHeight() / 2);
        }

        /**
         * Empty text gives 0. Text a long can't hold shows the invalid-stake toast and also gives
         * 0, so setMoneyCuoc2 then sets the stake to 0.
         */
        private long getMoney() {
            long money = 0;
            try {
                String money_string = txtInput.getText().toString();
                return (money_string != null && money_string.length() != 0) ? Long.parseLong(money_string) : money;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mainGame.mainScreen.gettoast().showToast("Tiền cược không hợp lệ");
                return 0;
            }
        }

        public void onHide() {
            setVisible(false);
        }

        /**
         * Preloads the current stake as plain digits with the cursor at the end, so the player
         * edits the existing amount.
         */
        public void onShow() {
            mainGame.mainScreen.stageDialog.setKeyboardFocus(txtInput);
            txtInput.setText("" + moneyCuoc);
            txtInput.setCursorPosition(txtInput.getText().length());
            setVisible(true);
        }
    }

    /**
     * Clock image with a centered yellow points label; touch is disabled, and onGameoverSysario
     * writes the label text.
     */
    public class GroupDiem extends Group {
        public Label lbldiem;

        public GroupDiem() {
            Image OtronAnim = new Image(Assets.shared().atlasMain.findRegion("tx_dongho"));
            setSize(OtronAnim.getWidth(), OtronAnim.getHeight());
            setTouchable(Touchable.disabled);
            addActor(OtronAnim);
            lbldiem = new Label("10", Assets.shared().lblStyle36Bold);
            lbldiem.setColor(Color.YELLOW);
            lbldiem.setSize(getWidth(), getHeight());
            lbldiem.setAlignment(Align.center);
            addActor(lbldiem);
        }
    }

    /**
     * Row of five quick-bet buttons plus X2. Each button adds its step to the stake through
     * setMoneyCuoc; the steps start at 1000, 10000, 100000, 500000 and 1000000, and initMuccuoc
     * can replace them.
     */
    private class GroupCuocNhanh extends Group {
        private long cuoc1, cuoc2, cuoc3, cuoc4, cuoc5;
        private GameButton btnCuoc1, btnCuoc2, btnCuoc3, btnCuoc4, btnCuoc5, btnX2;

        public GroupCuocNhanh() {
            setSize(SysaRioPanel.this.getWidth() / 2 - 60, 100);
            cuoc1 = 1000;
            cuoc2 = 10000;
            cuoc3 = 100000;
            cuoc4 = 500000;
            cuoc5 = 1000000;
            // btn cuoc 1
            btnCuoc1 = new GameButton("+1000"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuoc(cuoc1);
                }
            };
            addActor(btnCuoc1);
            // btn cuoc2
            btnCuoc2 = new GameButton("+10K"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuoc(cuoc2);
                }
            };
            addActor(btnCuoc2);
            // btn cuoc3
            btnCuoc3 = new GameButton("+100K"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuoc(cuoc3);
                }
            };
            addActor(btnCuoc3);
            // btn cuoc4
            btnCuoc4 = new GameButton("+500K"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuoc(cuoc4);
                }
            };
            addActor(btnCuoc4);
            // btn cuoc5
            btnCuoc5 = new GameButton("+1M"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuoc(cuoc5);
                }
            };
            addActor(btnCuoc5);
            // btn X2
            btnX2 = new GameButton("X2"
                    , Assets.shared().atlasMain.findRegion("tx-button-1")
                    , Assets.shared().lblStyleLoaibai, Color.WHITE, -3, 5) {
                @Override
                public void precessClicked() {
                    setMoneyCuocX2();
                }
            };
            addActor(btnX2);
            // Every button takes the first button's size, so the layout below can step by one
            // button width.
            btnCuoc1.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            btnCuoc2.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            btnCuoc3.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            btnCuoc4.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            btnCuoc5.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            btnX2.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
            // pos
            btnCuoc3.setPosition(getWidth() / 2 - btnCuoc3.getWidth(),
                    getHeight() / 2 - btnCuoc3.getHeight() / 2);
            btnCuoc2.setPosition(btnCuoc3.getX() - btnCuoc1.getWidth(),
                    btnCuoc3.getY());
            btnCuoc1.setPosition(btnCuoc2.getX() - btnCuoc1.getWidth(),
                    btnCuoc3.getY());
            btnCuoc4.setPosition(getWidth() / 2,
                    btnCuoc2.getY());
            btnCuoc5.setPosition(btnCuoc4.getX(Align.topRight),
                    btnCuoc2.getY());
            btnX2.setPosition(btnCuoc5.getX(Align.topRight),
                    btnCuoc2.getY());
        }

        /**
         * Expects at least five comma-separated integers without spaces, e.g.
         * "500,5000,50000,100000,1000000". Steps up to 5000 are labeled with formatMoney and
         * larger ones with formatMoneyXD. A short list or a bad number is caught and printed;
         * steps parsed before the failure stay set and every label keeps its old text.
         */
        public void initMuccuoc(String listCuoc) {
            try {
                String[] liststring = listCuoc.split(",");
                this.cuoc1 = Long.parseLong(liststring[0]);
                this.cuoc2 = Long.parseLong(liststring[1]);
                this.cuoc3 = Long.parseLong(liststring[2]);
                this.cuoc4 = Long.parseLong(liststring[3]);
                this.cuoc5 = Long.parseLong(liststring[4]);
                btnCuoc1.setText("" + (cuoc1 <= 5000 ? GameManager.formatMoney(cuoc1) : GameManager.formatMoneyXD(cuoc1)));
                btnCuoc2.setText("" + (cuoc2 <= 5000 ? GameManager.formatMoney(cuoc2) : GameManager.formatMoneyXD(cuoc2)));
                btnCuoc3.setText("" + (cuoc3 <= 5000 ? GameManager.formatMoney(cuoc3) : GameManager.formatMoneyXD(cuoc3)));
                btnCuoc4.setText("" + (cuoc4 <= 5000 ? GameManager.formatMoney(cuoc4) : GameManager.formatMoneyXD(cuoc4)));
                btnCuoc5.setText("" + (cuoc5 <= 5000 ? GameManager.formatMoney(cuoc5) : GameManager.formatMoneyXD(cuoc5)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the step list on to the quick-bet row.
     */
    public void initMuccuoc(String listcuoc) {
        groupCuocNhanh.initMuccuoc(listcuoc);
    }

    private Label moneyvang;
    /**
     * Balance last shown by moneyvang. It starts at 0, so the first act() rewrites the label
     * whenever the balance is non-zero.
     */
    private long money = 0;

    /**
     * Polls the shared balance every frame and rewrites the label only when the value changed,
     * before the children act.
     */
    @Override
    public void act(float delta) {
        if (GameManager.gI().mainInfo.money != money) {
            money = GameManager.gI().mainInfo.money;
            moneyvang.setText(GameManager.formatmoneyNoChar(money));
        }
        super.act(delta);
    }

    /**
     * Rebalance notice with two longs: the new totals on TAI and XIU. The toast shows only while
     * the panel is shown, but the mini-game icon is reset either way.
     */
    public void onCancuaSysario(Packet packet) {
        try {
            lblTotalMoneyTai.setText("" + SysaRioPanel.formatMoney(packet.reader().readLong()));
            lblTotalMoneyXiu.setText("" + SysaRioPanel.formatMoney(packet.reader().readLong()));
            if (isShow) {
                mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Balance Tài Xỉu" : "Cân cửa Tài Xỉu");
            }
            mainGame.mainScreen.geticonMiniGame().ketQuaTXIcon.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each text field its containing group and that group's current y. The y is passed by
     * value, so call this after those groups reach their final positions.
     */
    public void addKeyboard() {
        groupSoKhac.txtInput.setActorMove(groupSoKhac);
        groupSoKhac.txtInput.setOldY(groupSoKhac.getY());
        groupChatSysaRio.txtchat.setActorMove(groupChatSysaRio);
        groupChatSysaRio.txtchat.setOldY(groupChatSysaRio.getY());
        groupChatSysaRio.txtchat.setGroupParent(this);
    }

    public void addChat(String nick, String mess, boolean isMess) {
        groupChatSysaRio.addChat(nick, mess, isMess);
    }

    public void addChat(ArrayList<ContentEntry> message) {
        groupChatSysaRio.addChat(message);
    }

    public void clearChat() {
        groupChatSysaRio.clearChat();
    }

    /**
     * Hides without resetting any data, so a later onShow reopens the same round view.
     */
    public void onHide() {
        setVisible(false);
        isShow = false;
    }

    /**
     * Always reopens at full size. The mini-game icon is brought to front after the panel so it
     * stays drawn above it.
     */
    public void onShow() {
        setVisible(true);
        setMini(false);
        isShow = true;
        toFront();
        mainGame.mainScreen.geticonMiniGame().toFront();
    }

    private boolean isMini;

    /**
     * Mini mode scales the panel to 0.7 around its left-middle origin and shrinks the backdrop to
     * scale 0, so the screen behind is no longer dimmed; full mode restores both. Both branches
     * raise the panel and then the icon.
     */
    public void setMini(boolean value) {
        this.isMini = value;
        toFront();
        mainGame.mainScreen.geticonMiniGame().toFront();
        if (isMini) {
            SysaRioPanel.this.setScale(0.7f);
            bgNen.setScale(0);
        } else {
            SysaRioPanel.this.setScale(1f);
            bgNen.setScale(1);
        }
    }

    /**
     * Public so the anonymous listeners and inner groups can reach the main screen's dialogs and
     * stage.
     */
    public MainGame mainGame;
    /**
     * Chat visibility, flipped by the chat button through showChat.
     */
    public boolean isShowchat = false;
}
