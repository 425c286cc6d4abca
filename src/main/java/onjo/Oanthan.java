/*
 * Declares accessors for text, cursor position and style, plus Enter and text-change hooks.
 */
package onjo;

public interface Oanthan {

    String getText();

    int getCursorPosition();

    void actionEnter();

    CustomTextField.TextFieldStyle getStyle();

    void textChanged(CharSequence s, int start, int count);

}
