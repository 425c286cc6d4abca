/*
 * A dialog whose content is a Chetac group. onShow with bytes and a key passes both to that
 * group's setCaptcha before showing the dialog.
 */
package xoso.xosothuong;

import brasazo.viecbang.thangibnh.Chetac;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class CaptchaDialog extends BaseDialog {
    public CaptchaDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        // Set after the super call so it overrides whatever the base constructor assigned.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new Chetac(mainGame, this);
    }

    /**
     * setCaptcha runs before onShow, so the group already holds the new data when it appears.
     */
    public void onShow (byte[] bytes, int key) {
        ((Chetac) groupDialog).setCaptcha(bytes, key);
        onShow();
    }
}
