/*
 * A dialog built on BaseDialog whose initGroup override fills groupDialog with a COdau made from
 * mainGame and this dialog.
 */
package onjo.vutbay;

import brasazo.viecbang.thangibnh.COdau;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class HistoryDialog  extends BaseDialog{
    public HistoryDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new COdau(mainGame,this);
    }

}
