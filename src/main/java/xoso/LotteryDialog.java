/*
 * A dialog whose content is a MuaLoDeGroup, created in initGroup; reset passes straight through to
 * that group's reset.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class LotteryDialog extends BaseDialog {

    public LotteryDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new MuaLoDeGroup(mainGame, this);
    }

    @Override
    public void reset(){
        ((MuaLoDeGroup)groupDialog).reset();
    }
}
