/*
 * Wraps a Mammnua as the dialog content and forwards onShow, setLuotquay and quay(rs) to it. Each
 * forwarding call casts groupDialog and calls straight through.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.Mammnua;
import onjo.vutbay.BaseDialog;

/**
 * Dialog whose content group is a Mammnua. The casts below rely on initGroup having created it.
 */
public class MiniWheelPopup extends BaseDialog {
    public MiniWheelPopup(Window.WindowStyle style, MainGame mainGame){
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Mammnua(mainGame, this);
        // The dialog's own background is hidden, leaving only the group's visuals.
        imgbkg.setVisible(false);
    }

    @Override
    public void onShow() {
        // The base onShow runs first, then the group's own onShow.
        super.onShow();
        ((Mammnua)groupDialog).onShow();
    }

    public void setLuotquay(){
        ((Mammnua)groupDialog).setLuotquay();
    }

    public void quay(byte rs){
        ((Mammnua)groupDialog).quay(rs);
    }
}
