package game;

import data.MailItem;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import game.dialog.BaseDialog;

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
