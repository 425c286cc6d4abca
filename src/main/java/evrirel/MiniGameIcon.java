/*
 * Builds a floating minigame launcher: a button group that follows the finger while dragged, stays
 * clamped to the screen, and slides flush to an edge when released. Tapping the closed button
 * swaps in a second identical image, spins open a panel of four game entries around it, and moves
 * the group so the panel fits on screen. The isShow flag decides what a release and a tap do. One
 * reusable action, actionHide, closes the panel and snaps the button to an edge after a 5 second
 * delay. Each game entry needs a completed login and otherwise shows a notice; when logged in, an
 * entry closes the panel and opens its game on the screen.
 */
package evrirel;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import brasazo.SysaRioResultView;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

/**
 * Floating minigame button that can be dragged anywhere and snaps to a screen edge when released.
 * Tapping it opens a ring of minigame entries centred on it, and the ring closes itself after 5
 * seconds.
 */
public class MiniGameIcon extends Group {
    private GroupMinigame groupMinigame;
    /**
     * icon is the tappable image while the panel is closed and icon2 while it is open; only one of
     * them is visible at a time.
     */
    private Image icon, icon2;
    /**
     * Both click listeners read this to tell a real tap from the end of a drag.
     */
    private DragListener dragListener;
    /**
     * Queued by onShow, and by a release while the panel is open.
     */
    private Action actionHide;
    /**
     * True while the panel is open; onShow and onHide keep it in step with which icon is visible.
     */
    private boolean isShow = false;
    /**
     * Visible only while the panel is closed; other code can reach it through this public field.
     */
    public SysaRioResultView ketQuaTXIcon;
    /**
     * Login notice indexed by MainGame.LANGUAGE: index 0 is English and index 1 is Vietnamese.
     */
    private String[] text = {"You need to be logged in to use this feature",
            "Bạn cần đăng nhập để sử dụng tính năng này"};

    public MiniGameIcon(final CasinoScreen screen) {
        super();
        icon = new Image(Assets.shared().atlasMain.findRegion("btn_minigame"));
        // The group is only as large as the icon; the bigger panel is a child that extends past
        // these bounds.
        setSize(icon.getWidth(), icon.getHeight());
        setOrigin(Align.center);
        icon.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A press that ended a drag also counts as a click, so the panel only opens when
                // no drag is in progress.
                if (!dragListener.isDragging()) {
                    isShow = true;
                    onShow();
                }
                super.clicked(event, x, y);
            }
        });

        groupMinigame = new GroupMinigame(screen);
        addActor(groupMinigame);
        // The panel is centred on the icon and added before it, so the icon draws on top.
        groupMinigame.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);
        addActor(icon);
        icon2 = new Image(Assets.shared().atlasMain.findRegion("btn_minigame"));
        addActor(icon2);
        // The second icon sits over the first and is shown only while the panel is open; tapping
        // it closes the panel.
        icon2.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);
        icon2.setVisible(false);
        icon2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!dragListener.isDragging()) {
                    isShow = false;
                    onHide();
                }
                super.clicked(event, x, y);
            }
        });

        // Moves the button flush to the nearest edge and closes the panel. It compares the
        // distance to each edge as a fraction of the screen size. With a 1280x720 screen and the
        // centre at (1000,360), valueX is 280/1280=0.22 and valueY is 360/720=0.5, so it snaps to
        // the right edge and keeps its y.
        actionHide = new Action() {
            @Override
            public boolean act(float delta) {
                float x = getX(Align.center);
                float y = getY(Align.center);
                // ox is the distance from the centre to the nearer side edge, and oy the distance
                // to the nearer top or bottom edge.
                float ox = x > (MainGame._WIDTH_v - x) ? (MainGame._WIDTH_v - x) : x;
                float oy = y > (MainGame._HEIGHT_v - y) ? (MainGame._HEIGHT_v - y) : y;
                float valueY = oy / MainGame._HEIGHT_v;
                float valueX = ox / MainGame._WIDTH_v;
                float desX = 0;
                float desY;
                // A larger relative vertical distance means a side edge is nearer, so the button
                // keeps its y and moves to x 0, or to the right edge when its centre is past the
                // middle.
                if (valueY > valueX) {
                    desY = getY();
                    if (x > MainGame._WIDTH_v / 2) {
                        desX = (MainGame._WIDTH_v - getWidth());
                    }
                } else {
                    // Otherwise the top or bottom edge is nearer, so the button keeps its x and
                    // goes to y 0 or flush with the top.
                    desX = getX();
                    if (y > MainGame._HEIGHT_v / 2) {
                        desY = (MainGame._HEIGHT_v - getHeight());
                    } else {
                        desY = 0;
                    }
                }
                // This also drops the sequence that is running this action; the moves below
                // replace it.
                clearActions();
                // alpha(1) with no duration brings opacity straight back to full.
                addAction(alpha(1));
                addAction(moveTo(desX, desY, .2f, Interpolation.circleIn));
                onHide();
                // Finishes in a single frame.
                return true;
            }
        };

        // The listener sits on the group, so touches on either icon or on the open panel bubble up
        // to it and can drag the whole launcher.
        addListener(dragListener = new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // Centres the button on the touch point and clamps it so it stays fully on screen.
                float xx = getX() + x - getWidth() / 2;
                float yy = getY() + y - getHeight() / 2;
                if (xx <= 0) {
                    xx = 0;
                }
                if (xx >= MainGame._WIDTH_v - getWidth()) {
                    xx = MainGame._WIDTH_v - getWidth();
                }

                if (yy <= 0) {
                    yy = 0;
                }
                if (yy >= MainGame._HEIGHT_v - getHeight()) {
                    yy = MainGame._HEIGHT_v - getHeight();
                }
                setPosition(xx, yy);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any touch restores full opacity before the default press handling runs.
                getColor().a = 1;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                getColor().a = 1;
                // Cancels any pending snap or auto-close so it does not fight the finger.
                clearActions();
                super.dragStart(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getColor().a = 1;
                super.touchUp(event, x, y, pointer, button);
                // A negative local coordinate is replaced by 60 before the position is worked out.
                if (x < 0) {
                    x = 60;
                }
                if (y < 0) {
                    y = 60;
                }
                // Same centring and clamping as in drag, so the release point gives the final
                // position before snapping.
                float xx = getX() + x - getWidth() / 2;
                float yy = getY() + y - getHeight() / 2;
                if (xx <= 0) {
                    xx = 0;
                }
                if (xx >= MainGame._WIDTH_v - getWidth()) {
                    xx = MainGame._WIDTH_v - getWidth();
                }

                if (yy <= 0) {
                    yy = 0;
                }
                if (yy >= MainGame._HEIGHT_v - getHeight()) {
                    yy = MainGame._HEIGHT_v - getHeight();
                }
                // Distance in pixels to the nearer bottom or top edge, and below to the nearer
                // left or right edge.
                float valueY = yy < MainGame._HEIGHT_v / 2 ? yy : Math.abs(yy - MainGame._HEIGHT_v);
                float valueX = xx < MainGame._WIDTH_v / 2 ? xx : Math.abs(xx - MainGame._WIDTH_v);
                // snap to the nearest edge; the left edge unless moved to the right half
                float desX = 0;
                float desY = yy;
                // The button goes to a side edge when that edge is closer, or whenever it is in
                // the middle half of the height. With a height of 720, that band is 180 to 540.
                // Otherwise it goes to the top or bottom and keeps its x.
                if (valueX < valueY) {
                    if (xx > MainGame._WIDTH_v / 2) {
                        desX = MainGame._WIDTH_v - getWidth();
                    }
                } else if (yy >= MainGame._HEIGHT_v / 4 && yy <= 3 * MainGame._HEIGHT_v / 4) {
                    // On a 1280x720 screen with xx 600 and yy 300, valueX is 600 and valueY is
                    // 300. The side test fails, yy is inside the band, and xx is below 640, so the
                    // button goes to the left edge at y 300.
                    if (xx > MainGame._WIDTH_v / 2) {
                        desX = MainGame._WIDTH_v - getWidth();
                    }
                } else {
                    // With xx 600 and yy 100, valueY is 100 and yy is below 180, so this branch
                    // keeps x at 600 and sends the button to y 0.
                    desX = xx;
                    if (yy > MainGame._HEIGHT_v / 2) {
                        desY = MainGame._HEIGHT_v - getHeight();
                    } else {
                        desY = 0;
                    }
                }
                // When closed, the button snaps at once. When open, it waits 5 seconds, then
                // actionHide closes the panel and snaps.
                if (!isShow) {
                    clearActions();
                    addAction(moveTo(desX, desY, .2f, Interpolation.circleIn));
                    // After 5 seconds, opacity eases to 1 over 0.3 seconds.
                    addAction(sequence(delay(5, alpha(1, .3f))));
                }else{
                    // The single shared instance has to be reset before it can be queued again.
                    actionHide.reset();
                    addAction(sequence(delay(5), actionHide, alpha(1, .3f)));
                }
            }
        });

        // For a result view 40 high, its y works out to -20+20=0, so it sits on the bottom edge of
        // the button, centred across it.
        ketQuaTXIcon = new SysaRioResultView();
        ketQuaTXIcon.setVisible(false);
        // Placed in this group's coordinates. It is visible only while the panel is closed.
        ketQuaTXIcon.setPosition(getWidth() / 2 - ketQuaTXIcon.getWidth() / 2, -ketQuaTXIcon.getHeight() / 2 + 20);
        addActor(ketQuaTXIcon);
        // The button starts in the closed state.
        onHide();
    }

    /**
     * Showing or hiding also cancels pending moves and restores full opacity. Any exception is
     * printed and swallowed.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        try {
            clearActions();
            getColor().a = 1;
            addAction(sequence(delay(5, alpha(1, .3f))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the panel, moves the button so the panel fits, then queues the timed close; the
     * panel's own spin-in runs at the same time.
     */
    public void onShow() {
        isShow = true;
        groupMinigame.onShow();
        icon.setVisible(!isShow);
        icon2.setVisible(isShow);
        // Added last, the result view would draw over the open panel, so it is hidden here.
        ketQuaTXIcon.setVisible(false);

        // x and y are the button's lower-left corner; since the panel is centred on the button,
        // half the panel minus half the icon is how far the panel reaches past it on each side.
        float x = getX();
        float y = getY();
        // Clamps the button so the panel centred on it stays on screen. With a 600-wide panel and
        // a 120-wide icon, x is at least 300-60=240.
        if (x < groupMinigame.getWidth() / 2 - icon.getWidth() / 2) {
            x = groupMinigame.getWidth() / 2 - icon.getWidth() / 2;
        } else if (x >= MainGame._WIDTH_v - (groupMinigame.getWidth() / 2 + icon.getWidth() / 2)) {
            x = MainGame._WIDTH_v - (groupMinigame.getWidth() / 2 + icon.getWidth() / 2);
        }

        if (y < groupMinigame.getHeight() / 2 - icon.getHeight() / 2) {
            y = groupMinigame.getHeight() / 2 - icon.getHeight() / 2;
        } else if (y >= MainGame._HEIGHT_v - (groupMinigame.getHeight() / 2 + icon.getHeight() / 2)) {
            // The upper clamps mirror the lower ones: on a 720-high screen with a 400-high panel
            // and a 120-high icon, y is at most 720-(200+60)=460.
            y = MainGame._HEIGHT_v - (groupMinigame.getHeight() / 2 + icon.getHeight() / 2);
        }
        // Cancels any pending snap or fade before the new move is queued.
        clearActions();
        actionHide.reset();
        addAction(moveTo(x, y, .2f, Interpolation.circleIn));
        addAction(sequence(delay(5), actionHide, alpha(1, .3f)));
    }

    /**
     * Closes the panel and swaps the icons back, but leaves the group where it is and does not
     * touch its actions.
     */
    public void onHide() {
        isShow = false;
        groupMinigame.onHide();
        icon.setVisible(!isShow);
        icon2.setVisible(isShow);
        ketQuaTXIcon.setVisible(true);
    }

    /**
     * Background drawn at twice its atlas size. Every entry needs a login; otherwise it shows the
     * notice in the current language.
     */
    private class GroupMinigame extends Group {
        private GameButton sysario;
        private GameButton minipoker;
        private GameButton vongquay;
        private GameButton xoso;

        /**
         * An inner class, so the entries can call MiniGameIcon.this.onHide and read its text
         * array.
         */
        public GroupMinigame(final CasinoScreen screen) {
            super();
            Image bg = new Image(Assets.shared().atlasMain.findRegion("mini_game_bg"));
            // The panel's size is the doubled background, and the layout below is measured from
            // it.
            bg.setSize(bg.getWidth() * 2f, bg.getHeight() * 2f);
            addActor(bg);
            setSize(bg.getWidth(), bg.getHeight());
            setOrigin(Align.center);
            sysario = new GameButton("ic_sysario") {
                @Override
                public void precessClicked() {
                    // The check runs on each tap, so logging in later enables the entries without
                    // rebuilding the panel.
                    if (GameManager.isLoginSucces) {
                        // The panel closes first, then the join request is sent and the game view
                        // opened.
                        MiniGameIcon.this.onHide();
                        RequestSender.onjoinSysaRio(0);
                        screen.getGroupSysaRio().onShow();
                    } else {
                        // LANGUAGE must be 0 or 1 to index the notice text.
                        screen.getdialogThongBao().onShow(MiniGameIcon.this.text[MainGame.LANGUAGE]);
                    }
                }
            };
            addActor(sysario);
            minipoker = new GameButton("ic_miniPoker") {
                @Override
                public void precessClicked() {
                    if (GameManager.isLoginSucces) {
                        MiniGameIcon.this.onHide();
                        screen.getGroupMiniPoker().onShow();
                    } else {
                        screen.getdialogThongBao().onShow(MiniGameIcon.this.text[MainGame.LANGUAGE]);
                    }
                }
            };
            addActor(minipoker);
            vongquay = new GameButton(Assets.shared().atlasMain.findRegion("ic_vongquay")) {
                @Override
                public void precessClicked() {
                    if (GameManager.isLoginSucces) {
                        MiniGameIcon.this.onHide();
                        screen.getminiVongQuay().onShow();
                    } else {
                        screen.getdialogThongBao().onShow(MiniGameIcon.this.text[MainGame.LANGUAGE]);
                    }
                }
            };
            addActor(vongquay);
            xoso = new GameButton("ic_xoso3") {
                @Override
                public void precessClicked() {
                    if (GameManager.isLoginSucces) {
                        MiniGameIcon.this.onHide();
                        // The lottery view opens before its join request goes out, the reverse of
                        // the order used for sysario.
                        screen.getXoSoSieuToc().onShow(false);
                        RequestSender.onJoinXS();
                    } else {
                        screen.getdialogThongBao().onShow(MiniGameIcon.this.text[MainGame.LANGUAGE]);
                    }
                }
            };
            addActor(xoso);
            // Enlarged before positioning, because the positions below use its size.
            xoso.setSize(xoso.getWidth() * 1.35f, xoso.getHeight() * 1.35f);

            // sysario sits 150 from the left and 10 below the vertical centre; minipoker mirrors
            // it, 130 in from the right.
            sysario.setPosition(150, getHeight() / 2 - sysario.getHeight() / 2 - 10);
            // This runs before the panel is positioned, so getX(Align.right) equals the panel
            // width here.
            minipoker.setPosition(getX(Align.right) - minipoker.getWidth() - 130, getHeight() / 2 - minipoker.getHeight() / 2 - 10);
            // vongquay is centred across the top, 125 below the top edge, and xoso is centred
            // beneath it, 130 above the bottom.
            vongquay.setPosition(getWidth() / 2 - vongquay.getWidth() / 2, getHeight() - vongquay.getHeight() - 125);
            xoso.setPosition(vongquay.getX(Align.center) - xoso.getWidth() / 2, 130);
        }



        public void onShow() {
            // Spins in from scale 0 around the centre origin over half a second.
            setScale(0);
            // Starting at 360 and turning by -360 ends at rotation 0, the rest pose.
            setRotation(360);
            setVisible(true);
            clearActions();
            addAction(parallel(Actions.rotateBy(-360, .5f), scaleTo(1, 1, .5f)));
        }

        public void onHide() {
            // Turning by 360 from 0 while shrinking ends at a rotation that looks the same as 0,
            // and the next onShow resets both rotation and scale.
            clearActions();
            // Visibility stays true; the panel is only scaled to 0.
            addAction(parallel(Actions.rotateBy(360, .5f), scaleTo(0, 0, .5f)));
        }
    }
}
