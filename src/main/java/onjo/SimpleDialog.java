/*
 * Dialog whose body, built in initGroup, is a DefaultDialogGroup bound to the game and this
 * dialog.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class SimpleDialog extends BaseDialog {
    public SimpleDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new DefaultDialogGroup(mainGame, this);
    }
}
