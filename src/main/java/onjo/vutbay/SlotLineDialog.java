/*
 * Dialog whose content group is a Nextdinao created in initGroup; onShow(LineSelector) first hands
 * the data to that group, then runs the dialog's own onShow.
 */
package onjo.vutbay;

import brasazo.Nextdinao;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class SlotLineDialog extends BaseDialog {

    public SlotLineDialog(Window.WindowStyle _windowStyle, MainGame _mainGame) {
        super(_windowStyle, _mainGame);

    }

    @Override
    public void initGroup() {
        groupDialog=new Nextdinao(mainGame,this);
    }
    public void onShow(LineSelector xsdata) {
        ((Nextdinao)groupDialog).onShow(xsdata);
        onShow();
   }
}
