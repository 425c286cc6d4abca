/*
 * Dialog whose initGroup sets its content group to a Ngotngao built from the main game and this
 * dialog.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Ngotngao;
import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class InfoDialog extends BaseDialog {

    public InfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Ngotngao(mainGame, this);
    }
}
