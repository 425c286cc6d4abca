/*
 * A BaseDialog whose initGroup fills groupDialog with a DefaultDialogGroup tied to this dialog and
 * the game.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.DefaultDialogGroup;
import onjo.vutbay.BaseDialog;

public class PopupDialog extends BaseDialog {
    @Override
    public void initGroup() {
        groupDialog = new DefaultDialogGroup(mainGame, this);
    }

    public PopupDialog(Window.WindowStyle wls, MainGame mainGame) {
        super(wls, mainGame);
    }
}
