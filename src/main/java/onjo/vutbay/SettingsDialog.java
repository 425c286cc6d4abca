/*
 * Builds a settings popup with a title strip, a close button, an optional language group and three
 * ButtonOnOff switches, and keeps those switches in step with flags on GameManager. initGroup
 * creates and lays out every actor once. show then sets the language group's visibility and
 * reloads btnNhanLoiMoi and btnAutoReady from GameManager before the popup appears. Each switch
 * flips its own state when clicked and then calls precessChanged, where its anonymous subclass
 * writes the flag back. Only btnAmthanh also saves its value through mainGame.myPref.
 */
package onjo.vutbay;

import brasazo.DialogGroup;
import brasazo.LanguageGroup;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

public class SettingsDialog extends DialogGroup {

    /**
     * Frame fixed at 879x600; its size becomes the dialog's own size, and its top-right corner
     * anchors the close button.
     */
    private Image background;
    /**
     * Hidden when created; setAnhien decides on each show whether it appears.
     */
    private LanguageGroup groupLanguage;
    private Image img_amthanh;
    private Image img_nhan_loi_moi;
    private Image img_auto_ready;
    private ButtonOnOff btnAmthanh;
    private ButtonOnOff btnNhanLoiMoi;
    private ButtonOnOff btnAutoReady;
    Image title;


    public SettingsDialog(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * The language group's visibility is set and the group initialised before super.show, so the
     * popup appears in its final state. btnNhanLoiMoi and btnAutoReady are reloaded from
     * GameManager afterwards, while btnAmthanh keeps the state set in initGroup or by its own
     * clicks.
     */
    @Override
    public void show() {
        setAnhien();
        groupLanguage.init();
        super.show();
        btnNhanLoiMoi.setOn(GameManager.gI().isNhanLoiMoiChoi);
        btnAutoReady.setOn(GameManager.gI().isAutoReady);
    }


    /**
     * Creates every actor that show later uses, including groupLanguage and the switch fields, so
     * this must run before show or those fields are still null.
     */
    @Override
    public void initGroup() {
        background = new Image(Assets.shared().ninepath_Popup);
        background.setSize(879, 600);

        setSize(background.getWidth(), background.getHeight());
        // A centred origin makes any scaling or rotation of the group pivot on its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        groupLanguage = new LanguageGroup(mainGame, this);
        // Centred horizontally, 10 units above the bottom edge of the frame.
        groupLanguage.setPosition(getWidth() / 2 - groupLanguage.getWidth() / 2, 10);
        groupLanguage.setVisible(false);

        Image atlas = new Image(Assets.shared().ninepath_Popup_bg);
        atlas.setSize(843, 398);
        // The inner panel is centred on the frame: (879 - 843) / 2 = 18 and (600 - 398) / 2 = 101
        // give its lower-left corner.
        atlas.setPosition(getWidth() / 2 - atlas.getWidth() / 2,
                getHeight() / 2 - atlas.getHeight() / 2);

        Image bg_title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title strip is centred horizontally and raised so that 40 units stick out above the
        // frame's top edge.
        bg_title.setPosition(getWidth() / 2 - bg_title.getWidth() / 2,
                getHeight() - bg_title.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_caidat"));
        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        // The title text is centred on the strip, then lifted 15 units.
        title.setPosition(bg_title.getX(Align.center), + bg_title.getY(Align.center) + 15, Align.center);
        // Puts the button's horizontal centre on the frame's top-right corner, with its vertical
        // centre 10 units below the top edge.
        btnClose.setPosition(background.getX(Align.topRight) - btnClose.getWidth() / 2, background.getY(Align.topLeft) - btnClose.getHeight() / 2 - 10);

        // Add order is draw order, so the frame, panel and title lie under every actor added after
        // them.
        addActor(background);
        addActor(atlas);
        addActor(bg_title);
        addActor(title);
        addActor(btnClose);
        addActor(groupLanguage);

        img_amthanh = new Image(Assets.shared().atlasMain.findRegion("caidat_amthanh"));
        img_amthanh.setTouchable(Touchable.disabled);
        addActor(img_amthanh);
        img_nhan_loi_moi = new Image(Assets.shared().atlasMain.findRegion("caidat_moichoi"));
        img_nhan_loi_moi.setTouchable(Touchable.disabled);
        img_auto_ready = new Image(Assets.shared().atlasMain.findRegion("caidat_sansang"));
        img_auto_ready.setTouchable(Touchable.disabled);
        addActor(img_auto_ready);

        // img_nhan_loi_moi sits 30 in from the panel's left edge and is vertically centred on the
        // panel; the other rows are placed relative to it.
        img_nhan_loi_moi.setPosition(atlas.getX() + 30,
                atlas.getY(Align.center) - img_nhan_loi_moi.getHeight() / 2);
        // The btnAmthanh label row starts 80 units above the top of that anchor.
        img_amthanh.setPosition(img_nhan_loi_moi.getX(),
                img_nhan_loi_moi.getY(Align.top) + 80);
        // img_auto_ready takes the anchor's exact position.
        img_auto_ready.setPosition(img_nhan_loi_moi.getX(),
                img_nhan_loi_moi.getY());

        Image line_1 = new Image(Assets.shared().atlasMain.findRegion("caidat_line"));
        line_1.setTouchable(Touchable.disabled);
        addActor(line_1);
        Image line_2 = new Image(Assets.shared().atlasMain.findRegion("caidat_line"));
        line_2.setTouchable(Touchable.disabled);
        addActor(line_2);

        // Both divider lines use the same region, so line_2 reuses line_1's x and height. line_1
        // sits 25 above the top of img_auto_ready, and line_2 sits 35 below the bottom of
        // img_amthanh.
        line_1.setPosition(atlas.getX(Align.center) - line_1.getWidth() / 2,
                img_auto_ready.getY(Align.top) + 25);
        line_2.setPosition(line_1.getX(),
                img_amthanh.getY() - line_1.getHeight() - 35);

        btnAmthanh = new ButtonOnOff(
                Assets.shared().atlasMain.findRegion("ic_on"),
                Assets.shared().atlasMain.findRegion("ic_off")) {
            // Runs after the click has already flipped the state, so isOn() here is the new value.
            @Override
            public void precessChanged() {
                if (btnAmthanh.isOn()) {
                    GameManager.gI().isAmThanh = true;
                } else {
                    GameManager.gI().isAmThanh = false;
                }
                mainGame.myPref.putAmthanh(GameManager.gI().isAmThanh);
            }
        };
        addActor(btnAmthanh);

        btnNhanLoiMoi = new ButtonOnOff(
                Assets.shared().atlasMain.findRegion("ic_on"),
                Assets.shared().atlasMain.findRegion("ic_off")) {
            // Only updates GameManager; nothing is written to myPref here.
            @Override
            public void precessChanged() {
                if (btnNhanLoiMoi.isOn()) {
                    GameManager.gI().isNhanLoiMoiChoi = true;
                } else {
                    GameManager.gI().isNhanLoiMoiChoi = false;
                }
            }
        };
        btnAutoReady = new ButtonOnOff(
                Assets.shared().atlasMain.findRegion("ic_on"),
                Assets.shared().atlasMain.findRegion("ic_off")) {
            @Override
            public void precessChanged() {
                if (btnAutoReady.isOn()) {
                    GameManager.gI().isAutoReady = true;
                } else {
                    GameManager.gI().isAutoReady = false;
                }
            }
        };
        addActor(btnAutoReady);

        // Start states come from GameManager; btnNhanLoiMoi gets its state only in show.
        btnAmthanh.setOn(GameManager.gI().isAmThanh);
        btnAutoReady.setOn(GameManager.gI().isAutoReady);

        // Switches sit 60 in from the panel's right edge and are vertically centred on their label
        // rows. btnAutoReady copies btnAmthanh's x, so both share one column.
        btnAmthanh.setPosition(atlas.getX(Align.right) - btnAmthanh.getWidth() - 60,
                img_amthanh.getY(Align.center) - btnAmthanh.getHeight() / 2);

        btnAutoReady.setPosition(btnAmthanh.getX(),
                img_auto_ready.getY(Align.center) - btnAutoReady.getHeight() / 2);
    }

    /**
     * A checkLanguage of 1 hides the language group outright; any other value shows it unless
     * Thenhung.isAnhet is true.
     */
    public void setAnhien() {
        if (GameManager.status.checkLanguage == 1) {
            groupLanguage.setVisible(false);
        } else {
            groupLanguage.setVisible(!Thenhung.isAnhet);
        }

    }

    /**
     * Two stacked images, of which setOn shows exactly one. Until setOn is first called, both
     * images are hidden. The group's size is taken from the on image only.
     */
    private abstract class ButtonOnOff extends Group {
        private Image imgOn;
        private Image imgOff;
        private boolean isOn;
        private ButtonOnOffClick clickListener = new ButtonOnOffClick();

        public ButtonOnOff(TextureRegion textureOn, TextureRegion textureOff) {
            imgOff = new Image(textureOff);
            imgOff.setVisible(false);

            imgOn = new Image(textureOn);
            imgOn.setVisible(false);

            addActor(imgOff);
            addActor(imgOn);
            setSize(imgOn.getWidth(), imgOn.getHeight());

            addListener(clickListener);
        }

        public boolean isOn() {
            return isOn;
        }

        public void setOn(boolean on) {
            isOn = on;
            imgOn.setVisible(on);
            imgOff.setVisible(!on);
        }

        public abstract void precessChanged();

        class ButtonOnOffClick extends ClickListener {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                setOn(!isOn);
                precessChanged();
            }

        }
    }
}
