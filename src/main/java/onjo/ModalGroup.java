package onjo;

import onjo.vutbay.Loatmoi;

/**
 * Content of ModalDialog: the standard popup frame. That dialog ignores taps outside its
 * content, so the frame's close button is the way to dismiss it.
 */
public class ModalGroup extends DefaultDialogGroup {

    public ModalGroup(Baotraingang mainGame, Loatmoi dialog) {
        super(mainGame, dialog);
    }
}
