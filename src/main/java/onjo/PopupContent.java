package onjo;

import onjo.vutbay.Loatmoi;

/**
 * Content of brasazo.PopupDialog: the standard popup frame, whose close button hides the dialog
 * it is given.
 */
public class PopupContent extends DefaultDialogGroup {

    public PopupContent(Baotraingang mainGame, Loatmoi dialog) {
        super(mainGame, dialog);
    }
}
