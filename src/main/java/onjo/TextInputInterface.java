/*
 * Keyboard bridge contract: show or hide the keyboard, report a detected hide, and push text,
 * cursor and selection.
 */
package onjo;

public interface TextInputInterface {
    void requestKeyboard(Oanthan options);

    void forceHideKeyboard();

    void setText(CharSequence text, int cursorPosition);

    void keyboardHideDetected();

    void setCursorPosition(int cursorPosition);

    void setSelection(int start, int end);
}
