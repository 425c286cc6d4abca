package onjo;

/**
 * Holds a view and a text input interface, both fixed at construction.
 */
public class TextInputHolder {

    private final NHoidiaid visibleView;
    private final TextInputInterface androidTextInputInterface;

    public TextInputHolder(NHoidiaid visibleView, TextInputInterface androidTextInputInterface) {
        this.visibleView = visibleView;
        this.androidTextInputInterface = androidTextInputInterface;
    }

    public TextInputInterface getAndroidTextInputInterface() {
        return androidTextInputInterface;
    }

    public NHoidiaid getVisibleView() {
        return visibleView;
    }
}
