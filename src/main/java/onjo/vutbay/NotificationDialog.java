/*
 * Wraps a MessagePopup in a dialog, so callers can show a message with an optional OK callback, an
 * optional delay and a choice about clickHide. initGroup creates the popup. Each onShow overload
 * writes the text and clickOK on it, then hands over to the base show.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

import xoso.xosothuong.mycalendar.MessagePopup;

import evrirel.ChildScreenListener;

public class NotificationDialog extends BaseDialog {

    public NotificationDialog(Window.WindowStyle windowStyle, MainGame _mainGame) {

        super(windowStyle, _mainGame);

    }

    @Override
    public void initGroup() {

        // The onShow overloads cast groupDialog back to MessagePopup, so it must stay that type.
        groupDialog = new MessagePopup(mainGame, this);
    }

    /**
     * Every overload sets the text and the callback before showing. This replaces any listener
     * left by an earlier message.
     */
    public void onShow(String s, ChildScreenListener listener) {
        clickHide = true;
        ((MessagePopup) groupDialog).show(s);
        ((MessagePopup) groupDialog).clickOK = listener;

        onShow();
    }

    public void onShow(String s, float delay, ChildScreenListener listener) {
        clickHide = true;
        ((MessagePopup) groupDialog).show(s);
        ((MessagePopup) groupDialog).clickOK = listener;

        onShow(delay);
    }

    public void onShow(String s) {
        clickHide = true;
        ((MessagePopup) groupDialog).show(s);
        ((MessagePopup) groupDialog).clickOK = null;

        onShow();
    }

    /**
     * Only this overload can turn clickHide off. onHide resets it to true, so later messages get
     * the default again.
     */
    public void onShow(String s, boolean clickHide, ChildScreenListener listener) {
        // The parameter shadows the field, so this.clickHide is needed to change the dialog's
        // setting.
        this.clickHide = clickHide;
        ((MessagePopup) groupDialog).show(s);
        ((MessagePopup) groupDialog).clickOK = listener;

        onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        clickHide = true;
    }
}
