/*
 * Wraps a MailDialog in a BaseDialog window: initGroup builds the content, and onShow(list) passes
 * the mail items to it before showing the window.
 */
package game;
import onjo.MainGame;

import brasazo.MailItem;
import onjo.MailDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

public class MailWindow extends BaseDialog {
    public MailWindow(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new MailDialog(mainGame, this);
    }

    public void onShow(ArrayList<MailItem> list){
        ((MailDialog) groupDialog).onShow(list);
        onShow();
    }
}
