/*
 * Shows a backdrop that covers the whole screen, with a Nhanhlen in the middle and a close button
 * at its top-right corner. The backdrop and the close button follow the same rule: they hide the
 * dialog only while banquay.isQuay is false, and otherwise show a toast. onShow, setLuotquay and
 * quay pass straight through to banquay, so initGroup must have created it before any of them
 * runs.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Hosts a LuckyWheel over a backdrop. The dialog will not close while the wheel's isQuay is true.
 */
public class Mammnua extends DialogGroup {
    /**
     * Created in initGroup. The pass-through methods use it without a null check.
     */
    Nhanhlen banquay;

    public Mammnua(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        Image nenpopup = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
        // The backdrop is 100 px larger than the virtual screen in each direction and is centred
        // on the wheel below, so it covers past the screen edges.
        nenpopup.setSize(MainGame._WIDTH_v + 100, MainGame._HEIGHT_v + 100);
        nenpopup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closes only when the wheel is idle; otherwise it shows a toast. LANGUAGE 0
                // selects the English text.
                if (!banquay.isQuay) dialog.onHide();
                else
                    mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Spinning" : "Vòng quay đang quay");
            }
        });
        addActor(nenpopup);
        banquay = new Nhanhlen();
        // The group takes the wheel's size, and the centring calls below depend on this size being
        // set first.
        setSize(banquay.getWidth(), banquay.getHeight());
        addActor(banquay);

        // Because the group has the wheel's size, centring on the group puts the backdrop's centre
        // on the wheel's centre.
        nenpopup.setPosition(getWidth() / 2 - nenpopup.getWidth() / 2, getHeight() / 2 - nenpopup.getHeight() / 2);
        // Scale and rotation of the group then act around the wheel's centre.
        setOrigin(Align.center);
        banquay.setPosition(getWidth() / 2 - banquay.getWidth() / 2, getHeight() / 2 - banquay.getHeight() / 2);

        GameButton close = new GameButton("vongquay_close") {
            @Override
            public void precessClicked() {
                if (!banquay.isQuay) dialog.onHide();
                else
                    mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Spinning" : "Vòng quay đang quay");
            }
        };
        addActor(close);
        // The button's right edge ends 50 px past the wheel's right edge, and its top sits 50 px
        // below the wheel's top.
        close.setPosition(banquay.getX(Align.topRight) - close.getWidth() + 50, banquay.getY(Align.top) - close.getHeight() - 50);

    }

    /**
     * Resets the wheel every time the dialog is shown.
     */
    public void onShow() {
        banquay.reset();
    }

    public void setLuotquay() {
        banquay.setLuotquay();
    }

    /**
     * slDatCua is passed on unchanged.
     */
    public void quay(byte slDatCua) {
        banquay.quay(slDatCua);
    }
}
