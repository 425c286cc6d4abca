/*
 * A scene2d TextField extended with platform keyboard handling and links to neighbouring fields
 * and actors. A click goes through openKeyboard, which marks this field as
 * CasinoScreen.curent_textfield, gives it stage focus and requests the keyboard from the bundle.
 * Enter typed through the stage listener reaches actionEnter. textChanged replaces the whole text
 * with what it is given. The owning screen wires fields together with the setters before use;
 * onMoveUp, onMoveDown and actionEnter act only on the links that have been set.
 */
package onjo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import evrirel.ChildScreenListener;

/**
 * The program's text field. A touch makes it the screen's current field and asks the platform
 * keyboard of the bundle for input. While the keyboard is up (the stage's onKeyboardUp), the actor
 * given to setActorMove is raised so that the field sits deltaY + y_up above the bottom; when the
 * keyboard closes it goes back to the Y given to setOldY and the move-down listener runs. Enter
 * goes on to the field set with setTextNext, or closes the keyboard (when next(false) was set) and
 * runs the enter listener. A field set keyboardNumericalOnly takes digits only.
 */
public class CustomTextField extends TextField implements Oanthan {
    /** Height the open keyboard covers, in stage units (set by MainGame). */
    public static int deltaY;
    /**
     * This is extra margin added on top of deltaY in onMoveUp, and it is 0 unless the owner sets
     * it.
     */
    public float y_up;
    /**
     * The filter reads this on every typed character, so changing it takes effect at once; it is
     * false by default.
     */
    public boolean keyboardNumericalOnly;

    private final TextInputHolder applicationBundle;
    private CustomTextField textNext;
    private Actor actorMove;
    private float oldY;
    private ChildScreenListener eventMoveDown, eventEnter;
    private Group groupParent;
    /**
     * With the default of true, Enter moves on to textNext whenever one is set.
     */
    private boolean isNext = true;

    public CustomTextField(String text, TextFieldStyle style, TextInputHolder applicationBundle) {
        super(text, style);
        this.applicationBundle = applicationBundle;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                openKeyboard();
            }
        });
        setTextFieldListener(new TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {
                if (c == '\r' || c == '\n') actionEnter();
            }
        });
        setTextFieldFilter(new TextFieldFilter() {
            @Override
            public boolean acceptChar(TextField textField, char c) {
                return !keyboardNumericalOnly || Character.isDigit(c);
            }
        });
    }

    private TextInputInterface keyboard() {
        // A null bundle gives a null interface, and every caller checks for null, so keyboard
        // calls are then skipped.
        return applicationBundle == null ? null : applicationBundle.getAndroidTextInputInterface();
    }

    private void openKeyboard() {
        CasinoScreen.curent_textfield = this;
        // In scene2d a TextField receives typed keys only while it holds stage keyboard focus.
        if (getStage() != null) getStage().setKeyboardFocus(this);
        if (keyboard() != null) keyboard().requestKeyboard(this);
    }

    public void setTextNext(CustomTextField textNext) {
        this.textNext = textNext;
    }

    public void next(boolean isNext) {
        this.isNext = isNext;
    }

    public void setActorMove(Actor actorMove) {
        this.actorMove = actorMove;
    }

    public void setOldY(float oldY) {
        this.oldY = oldY;
    }

    public void setEventMoveDown(ChildScreenListener eventMoveDown) {
        this.eventMoveDown = eventMoveDown;
    }

    public void setEventEnter(ChildScreenListener eventEnter) {
        this.eventEnter = eventEnter;
    }

    /** The group that holds the moved actor: it comes to the front while the field is raised. */
    public void setGroupParent(Group groupParent) {
        this.groupParent = groupParent;
    }

    public void onMoveUp() {
        if (actorMove == null) return;
        if (groupParent != null) groupParent.toFront();
        // Resetting first keeps repeated calls from stacking their shifts. When the field moves
        // with actorMove, its bottom is then measured from the resting position.
        actorMove.setY(oldY);
        float bottom = localToStageCoordinates(new Vector2(0, 0)).y;
        // For example, deltaY 400, y_up 20 and a bottom at stage y 150 give a shift of 270. A
        // bottom at 500 gives a negative shift, and the actor stays at oldY.
        float shift = deltaY + y_up - bottom;
        if (shift > 0) actorMove.setY(oldY + shift);
    }

    public void onMoveDown() {
        if (actorMove != null) actorMove.setY(oldY);
        if (eventMoveDown != null) eventMoveDown.onChildScrDismiss();
    }

    @Override
    public void actionEnter() {
        // Moving to the next field returns early, so the keyboard stays up and nothing moves down.
        if (isNext && textNext != null) {
            textNext.openKeyboard();
            return;
        }
        // The keyboard is hidden through both the bundle interface and libGDX before any listener
        // runs; onMoveDown fires eventMoveDown before eventEnter.
        if (keyboard() != null) keyboard().forceHideKeyboard();
        Gdx.input.setOnscreenKeyboardVisible(false);
        if (getStage() != null) getStage().unfocusAll();
        onMoveDown();
        if (eventEnter != null) eventEnter.onChildScrDismiss();
    }

    @Override
    public TextFieldStyle getStyle() {
        // The constructor takes only the nested TextFieldStyle, so this cast holds unless a plain
        // TextField.TextFieldStyle is set later.
        return (TextFieldStyle) super.getStyle();
    }

    @Override
    public void textChanged(CharSequence s, int start, int count) {
        setText(s.toString());
        // The cursor goes to the end of the changed span, clamped to the text length; for example,
        // start 2 and count 5 on "abc" put it at 3.
        setCursorPosition(Math.min(start + count, getText().length()));
    }

    public static class TextFieldStyle extends TextField.TextFieldStyle {
        public boolean androidKeyboardNumericalOnly, androidKeyboardAutoCorrect, androidKeyboardTextSuggestions;

        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
            super(font, fontColor, cursor, selection, background);
        }
    }
}
