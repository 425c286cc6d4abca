/*
 * Shows a player's chat message beside that player, either as a text bubble or, when the text is a
 * key in ChatPanel.emoticons, as an emoticon image. onAnimation picks the mode and switches which
 * of the two backgrounds, the emoticon image and the label are visible. It then sizes the group to
 * the shown element, places it relative to the player and queues an action that hides it after a
 * delay. clearActions runs first, so a hide still pending from an earlier message is cancelled and
 * the new message gets its full display time.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;
import onjo.vutbay.BasePlayer;

import evrirel.ChatPanel;

public class Voiqua extends Group {

    /**
     * Background used when isleft is true; the bubble is then placed to the right of the player's
     * avatar.
     */
    private Image bkgLeft;
    /**
     * Background used when isleft is false; the bubble is then placed to the left of the avatar.
     */
    private Image bkgRight;
    private Image smileys;
    private Label lblContent;

    /**
     * Sizes the group from the bkgLeft texture and starts with the emoticon hidden; onAnimation
     * replaces these sizes and positions on every message.
     */
    public Voiqua() {
        bkgLeft = new Image(Assets.shared().bkgChatLeft);
        this.setWidth(bkgLeft.getWidth());
        bkgLeft.setOriginX(bkgLeft.getWidth() / 2);
        this.setHeight(bkgLeft.getHeight());
        bkgLeft.setOriginY(bkgLeft.getHeight() / 2);

        this.addActor(bkgLeft);

        bkgRight = new Image(Assets.shared().bkgChatRight);
        this.addActor(bkgRight);

        smileys = new Image(Assets.shared().emoticon[0]);
        smileys.setOriginX(smileys.getWidth() / 2);
        smileys.setOriginY(smileys.getHeight() / 2);
        this.addActor(smileys);
        smileys.setVisible(false);

        this.setOriginX(this.getWidth() / 2);

        lblContent = new Label("noi dung chat", Assets.shared().lblStyle36);
        lblContent.setColor(Color.BLACK);
        // Starting position only; both branches of onAnimation reposition the label.
        lblContent.setPosition(20, bkgLeft.getHeight() / 2 - 10);
        this.addActor(lblContent);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // onAnimation resizes bkgLeft, so its origin is re-centred every frame instead of keeping
        // the one set in the constructor.
        bkgLeft.setOriginX(bkgLeft.getWidth() / 2);
        bkgLeft.setOriginY(bkgLeft.getHeight() / 2);
        super.draw(batch, parentAlpha);
    }

    /**
     * Turns wrapping off before pack so the label's preferred width is the single-line width,
     * which onAnimation compares against 250.
     */
    public void setText(String text) {
        lblContent.setWrap(false);
        lblContent.setText(text);
        lblContent.pack();
    }

    public void onAnimation(final BasePlayer ua, String text) {
        this.clearActions();
        // A non-null lookup is the index into Assets' emoticon array.
        if (ChatPanel.emoticons.get(text) != null) {
            // smiley
            bkgLeft.setVisible(false);
            bkgRight.setVisible(false);
            smileys.setVisible(true);
            smileys.setDrawable(Assets.shared().emoticon[ChatPanel.emoticons.get(text)]);
            smileys.setOrigin(Align.center);
            // Empties the label so no text shows over the emoticon, then sizes the group to the
            // image and centres it on the player's point.
            setText("");
            setSize(smileys.getWidth(), smileys.getHeight());

            setPosition(ua.getX() - getWidth() / 2, ua.getY() - getHeight() / 2);
            setOrigin(Align.center);
            setVisible(true);
            // The emoticon is hidden after 2.2 seconds.
            addAction(Actions.sequence(
                    Actions.delay(2.2f),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            setVisible(false);
                            return true;
                        }
                    }
            ));
        } else {
            setText(text);

            // The side depends on gameID and the seat ua.pos; any pair not listed keeps false. For
            // example, gameID 2 with pos 4 gives true, while gameID 0 with pos 4 gives false.
            boolean isleft = false;
            switch (GameManager.gI().game.gameID) {
                case 0:
                case 1:
                case 3:
                case 6:
                case 11:
                case 12: {
                    switch (ua.pos) {
                        case 0:
                        case 3:
                            isleft = true;
                            break;
                    }
                    break;
                }
                case 2:
                case 8: {
                    switch (ua.pos) {
                        case 0:
                        case 3:
                        case 4:
                            isleft = true;
                            break;
                    }
                    break;
                }
                case 4:
                case 5: {
                    switch (ua.pos) {
                        case 0:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            isleft = true;
                            break;
                    }
                    break;
                }


            }
            if (isleft) {
                bkgLeft.setVisible(true);
                bkgRight.setVisible(false);
                // Long text wraps at 250, and the bubble is the glyph layout size plus 50 each
                // way. For example, a 250x80 layout gives a 300x130 bubble and a label 100 high.
                if (lblContent.getPrefWidth() >= 250) {
                    lblContent.setWrap(true);
                    lblContent.setWidth(250);
                    lblContent.layout();
                    bkgLeft.setSize(lblContent.getGlyphLayout().width + 50, lblContent.getGlyphLayout().height + 50);
                    lblContent.setHeight(bkgLeft.getHeight() - 30);
                    lblContent.setAlignment(Align.center);
                    lblContent.setPosition(bkgLeft.getX() + 20, bkgLeft.getY() + 25);
                } else {
                    // Short text uses the preferred size plus 50. For example, 120x40 gives a
                    // 170x90 bubble and a 140x60 label.
                    bkgLeft.setSize(lblContent.getPrefWidth() + 50, lblContent.getPrefHeight() + 50);
                    lblContent.setSize(bkgLeft.getWidth() - 30, bkgLeft.getHeight() - 30);
                    lblContent.setAlignment(Align.center);
                    lblContent.setPosition(bkgLeft.getX() + 20, bkgLeft.getY() + 25);
                }
                setSize(bkgLeft.getWidth(), bkgLeft.getHeight());

                // The bubble's left edge sits half an avatar width right of the player's x, and it
                // is vertically centred on the player's y.
                setPosition(ua.getX() + ua.img_Avatar.getWidth() / 2, ua.getY() - getHeight() / 2);
            } else {
                bkgLeft.setVisible(false);
                bkgRight.setVisible(true);
                // Same sizing rules as the left branch, applied to bkgRight.
                if (lblContent.getPrefWidth() >= 250) {
                    lblContent.setWrap(true);
                    lblContent.setWidth(250);
                    lblContent.layout();
                    bkgRight.setSize(lblContent.getGlyphLayout().width + 50, lblContent.getGlyphLayout().height + 50);
                    lblContent.setHeight(bkgRight.getHeight() - 30);
                    lblContent.setAlignment(Align.center);
                    lblContent.setPosition(bkgRight.getX() + 20, bkgRight.getY() + 25);
                } else {
                    bkgRight.setSize(lblContent.getPrefWidth() + 50, lblContent.getPrefHeight() + 50);
                    lblContent.setSize(bkgRight.getWidth() - 30, bkgRight.getHeight() - 30);
                    lblContent.setAlignment(Align.center);
                    lblContent.setPosition(bkgRight.getX() + 20, bkgRight.getY() + 25);
                }
                setSize(bkgRight.getWidth(), bkgRight.getHeight());

                // Mirror of the left case: the bubble's right edge ends half an avatar width left
                // of the player's x.
                setPosition(ua.getX() - ua.img_Avatar.getWidth() / 2 - getWidth(), ua.getY() - getHeight() / 2);
            }

            // Hides any emoticon left visible by an earlier emoticon message.
            smileys.setVisible(false);
            setVisible(true);
            // The text bubble is hidden after 3 seconds.
            addAction(Actions.sequence(
                    Actions.delay(3f),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            setVisible(false);
                            return true;
                        }
                    }
            ));
        }

    }
}
