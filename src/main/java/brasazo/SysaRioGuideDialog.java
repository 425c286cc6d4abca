/*
 * Supplies only its content: initGroup sets groupDialog to a HelpDialog built with the game and
 * this dialog.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

/**
 * Tài xỉu guide dialog: a shell around HelpDialog, the rules text in the current language.
 */
public class SysaRioGuideDialog extends BaseDialog {

    public SysaRioGuideDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new HelpDialog(mainGame, this);
    }
}
