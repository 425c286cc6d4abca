/*
 * A top bar spanning the virtual screen width, holding a back button, a settings button, a
 * clickable avatar, name and ID labels, a clickable money box and a promo badge. Each control
 * opens a dialog or changes the stage of the CasinoScreen passed in. setNewInfo_user copies name,
 * id and avatar from GameManager.gI().mainInfo when it is called, while act polls the same
 * object's money every frame. onShow and onHide toggle the panel, and onShow also decides whether
 * the money box shows.
 */
package evrirel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.CasinoScreen;
import onjo.Assets;
import onjo.MainGame;
import onjo.GameManager;
import onjo.ImageLoader;
import onjo.LobbyStage;
import onjo.NetworkSession;
import onjo.RoomSelectStage;

import xoso.xosothuong.GameButton;

public class UserPanel extends Group {
    private CasinoScreen mainScreen;
    private Image bg;
    private GameButton exit, caidat;
    private Image avatar;
    private Label lblName, ID;
    private Image bgtien;
    private Label lblMoney;
    private GameButton btnNap;
    /**
     * Last money value written to the label. It starts at 0, so the label keeps its formatted zero
     * until mainInfo holds a different amount.
     */
    private long money = 0;

    public UserPanel(CasinoScreen mainScr) {
        mainScreen = mainScr;
        bg = new Image(Assets.shared().atlasMain.findRegion("menu_bg_top"));
        bg.setSize(MainGame._WIDTH_v, bg.getHeight());
        addActor(bg);
        setSize(MainGame._WIDTH_v, bg.getHeight());
        // The group has the same size as the background, so this evaluates to (0,0) and the bar
        // fills the panel.
        bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, getHeight() - bg.getHeight());
        exit = new GameButton("ic_back") {
            @Override
            public void precessClicked() {
                // Behaviour depends on the current stage. In the lobby it asks for confirmation
                // and, on confirm, closes the network session, dismisses dialogs and then switches
                // to LOGIN. In room selection it returns to MENU without asking. On any other
                // stage it does nothing.
                if (UserPanel.this.mainScreen.curentStage instanceof LobbyStage) {
                    // The prompt is chosen by MainGame.LANGUAGE: 0 selects the English text and
                    // any other value selects the Vietnamese one.
                    UserPanel.this.mainScreen.getdialogConfirm().onShow(MainGame.LANGUAGE == 0 ? "Do you want to log out?" : "Bạn có muốn thoát tài khoản không?", new ChildScreenListener() {
                        @Override
                        public void onChildScrDismiss() {
                            NetworkSession.GI().close();
                            UserPanel.this.mainScreen.disableAllDialog();
                            UserPanel.this.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
                        }
                    });
                } else if (UserPanel.this.mainScreen.curentStage instanceof RoomSelectStage) {
                    UserPanel.this.mainScreen.setStage(CasinoScreen.StateGame.MENU);
                }
            }
        };
        addActor(exit);
        caidat = new GameButton("ic_caidat") {

            @Override
            public void precessClicked() {
                UserPanel.this.mainScreen.getdialogSetting().onShow();
            }
        };
        addActor(caidat);
        // Back and settings buttons are each inset by MainGame.delta from their screen edge, and
        // settings shares the back button's y.
        exit.setPosition(MainGame.delta + 10, bg.getY(Align.top) - exit.getHeight() - 15);
        caidat.setPosition(MainGame._WIDTH_v - caidat.getWidth() - MainGame.delta, exit.getY());
        Image infoBg = new Image(Assets.shared().atlasMain.findRegion("menu_bg_info_player"));
        addActor(infoBg);
        avatar = new Image(Assets.shared().atlasMain.findRegion("1"));
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the avatar opens the info dialog for the current user's mainInfo.
                mainScreen.getdialogThongTin().onShow(GameManager.gI().mainInfo);
            }
        });
        addActor(avatar);
        avatar.setSize(125, 125);
        avatar.setOrigin(Align.center);
        // The avatar sits 20 px right of the back button and 5 px below the bar's top. The info
        // background is then vertically centred on the avatar and raised 10 px.
        avatar.setPosition(exit.getX(Align.right) + 20, bg.getY(Align.top) - avatar.getHeight() - 5);
        infoBg.setPosition(avatar.getX(Align.right) + 15, avatar.getY(Align.center) - infoBg.getHeight() / 2 + 10);
        lblName = new Label("", Assets.shared().lblStyle40Bold);
        lblName.setColor(Color.valueOf("ffffff"));
        lblName.setWidth(260);
        lblName.setEllipsis(true);
        // A fixed 260 px width with ellipsis truncates long names instead of letting them run into
        // other controls.
        lblName.setPosition(avatar.getX(Align.right) + 10, bg.getY(Align.top) - 40);
        addActor(lblName);
        ID = new Label("ID: 811", Assets.shared().lblStyle40);
        ID.setColor(Color.GOLD);
        ID.setWidth(260);
        ID.setEllipsis(true);
        // getY(1) reads the avatar's vertical centre, because Align.center is 1. The initial text
        // is replaced when setNewInfo_user runs.
        ID.setPosition(lblName.getX(), avatar.getY(1) - 40);
        addActor(ID);

        // The nine-patch keeps 100 px left and right borders and 30 px top and bottom borders
        // unscaled, so only the middle stretches if the box is resized.
        NinePatchDrawable drawable = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("bg_tien"), 100, 100, 30, 30));
        bgtien = new Image(drawable);
        // Centred horizontally on the bar, 10 px below its top.
        bgtien.setPosition(bg.getX(Align.center) - bgtien.getWidth() / 2, bg.getY(Align.top) - (bgtien.getHeight()) - 10);
        bgtien.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainScreen.getdialogNapTien().onShow(1);
            }
        });
        addActor(bgtien);
        lblMoney = new Label(GameManager.formatMoney(0L), Assets.shared().lblStyleLoaibai);
        lblMoney.setSize(bgtien.getWidth(), bgtien.getHeight());
        lblMoney.setAlignment(Align.center);
        lblMoney.setTouchable(Touchable.disabled);
        lblMoney.setColor(Color.valueOf("ffe954"));
        // The label covers the money box, shifted 5 px down, and ignores touches so that taps fall
        // through to the box's top-up listener.
        lblMoney.setPosition(bgtien.getX(), bgtien.getY() - 5);
        addActor(lblMoney);

        // Created and positioned but not added to the panel
        btnNap = new GameButton("btn_napt") {
            @Override
            public void precessClicked() {
                UserPanel.this.mainScreen.getdialogNapTien().onShow(1);
            }
        };
        // Its position is taken from the settings button, 60 px to its left and vertically centred
        // on it.
        btnNap.setPosition(caidat.getX() - btnNap.getWidth() - 60, caidat.getY(Align.center) - btnNap.getHeight() / 2);
        PromoBadge promoBadge = new PromoBadge();
        addActor(promoBadge);
        // The badge sits at the money box's top-right, pushed 60 px past its right edge so that it
        // overhangs.
        promoBadge.setPosition(bgtien.getX(Align.right) - promoBadge.getWidth() + 60, bgtien.getY(Align.top) - promoBadge.getHeight());
    }

    /**
     * Empties both labels, then shows displayname when it is non-empty and nick otherwise. On an
     * exception, the label is cleared and the same text is set again.
     */
    public void setNewInfo_user() {
        lblName.setText("");
        ID.setText("");

        if (!GameManager.gI().mainInfo.displayname.equals("")) {
            try {
                lblName.clear();
                lblName.setText(GameManager.gI().mainInfo.displayname);
            } catch (Exception e) {
                lblName.clear();
                lblName.setText("");
                lblName.setText(GameManager.gI().mainInfo.displayname);
                e.printStackTrace();
            }
        } else {
            try {
                lblName.clear();
                lblName.setText(GameManager.gI().mainInfo.nick);
            } catch (Exception e) {
                lblName.clear();
                lblName.setText("");
                lblName.setText(GameManager.gI().mainInfo.nick);
                e.printStackTrace();
            }
        }
        // The ID label always gets the "ID: " prefix followed by the numeric userID.
        ID.setText("ID: " + GameManager.gI().mainInfo.userID);
        // An idAvata of -1 means a linked avatar. A non-empty link_Avatar is loaded by
        // ImageLoader.requestAvata into the avatar image, and an empty link uses the first
        // built-in avatar.
        if (GameManager.gI().mainInfo.idAvata == -1) {
            if (!GameManager.gI().mainInfo.link_Avatar.equals("")) {
                try {
                    ImageLoader.requestAvata(null, GameManager.gI().mainInfo.link_Avatar, avatar, GameManager.gI().mainInfo.nick);
                } catch (Exception e) {
                    avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                    e.printStackTrace();
                }
            } else {
                avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            }
        } else try {
            if (GameManager.gI().mainInfo.idAvata > Assets.shared().avatars.length) {
                avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            } else {
                avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[GameManager.gI().mainInfo.idAvata]));
            }
        } catch (Exception e) {
            avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            e.printStackTrace();
        }
    }

    public void setAnhien() {}

    @Override
    public void act(float delta) {
        super.act(delta);
        // Reformats only when the shared money changes. For example, a change from 0 to 1500000
        // updates the label once, and later frames skip until the amount moves again.
        if (GameManager.gI().mainInfo.money != money) {
            money = GameManager.gI().mainInfo.money;
            try {
                lblMoney.setText(GameManager.formatmoneyNoChar(money));
            } catch (Exception e) {
                lblMoney.clear();
                lblMoney.setText("");
                lblMoney.setText(GameManager.formatmoneyNoChar(money));
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag controls only the money box and its label. The panel itself is always made visible.
     */
    public void onShow(boolean b) {
        lblMoney.setVisible(b);
        bgtien.setVisible(b);
        setVisible(true);
    }

    public void onHide() {
        setVisible(false);
    }
}
