/*
 * Settings popup: a BaseDialog whose initGroup fills groupDialog with a SettingsDialog, built from
 * the shared MainGame and this dialog.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;
import onjo.vutbay.SettingsDialog;

public class SettingDialog extends BaseDialog {
    public SettingDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        // The dialog's content is built here, with this window passed in as its owner.
        groupDialog = new SettingsDialog(mainGame, this);
    }
}
