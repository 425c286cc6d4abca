/*
 * A dialog whose content is an EvenOddPickerDialog created in initGroup; onShow first passes the
 * slot line picker to that content, then shows the dialog.
 */
package game.table.widget;

import brasazo.EvenOddPickerDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;
import onjo.vutbay.SlotLinePicker;

public class EvenOddPickerWindow extends BaseDialog {

    public EvenOddPickerWindow(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new EvenOddPickerDialog(mainGame, this);
    }

    public void onShow(SlotLinePicker slotLinePicker) {
        ((EvenOddPickerDialog) groupDialog).onShow(slotLinePicker);
        onShow();
    }

}
