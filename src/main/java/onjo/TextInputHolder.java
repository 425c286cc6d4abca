/*
 * Holds a VisibleView and a TextInputInterface in final fields set once by the constructor. Each
 * getter returns its reference unchanged.
 */
package onjo;

public class TextInputHolder {

    private final VisibleView visibleView;
    private final TextInputInterface androidTextInputInterface;

    public TextInputHolder(VisibleView visibleView, TextInputInterface androidTextInputInterface) {
        this.visibleView = visibleView;
        this.androidTextInputInterface = androidTextInputInterface;
    }

    public TextInputInterface getAndroidTextInputInterface() {
        return androidTextInputInterface;
    }

    public VisibleView getVisibleView() {
        return visibleView;
    }
}
