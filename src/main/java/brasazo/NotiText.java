/*
 * Builds a 1150-wide strip from a stage-level background and an inner group holding a label in its
 * own markup-enabled font40. act moves the inner group left each call and wraps it back to the
 * right edge. draw clips the children to the strip through the scissor stack. setPosition and
 * setVisible are overridden so the background follows the group.
 */
package brasazo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import onjo.Assets;
import onjo.MainGame;

/**
 * Scrolling one-line notice. The label moves left inside a clipped strip the width of this group.
 * The background image is added to the stage, not to this group, so it has to be moved and shown
 * along with it.
 */
public class NotiText extends Group {
        /**
         * Holds the clip area in local space. scissorBounds receives its screen-space version on
         * each draw, and both rectangles are reused.
         */
        private final Rectangle widgetAreaBounds = new Rectangle();
        private final Rectangle scissorBounds = new Rectangle();
        Stage stage;
        Image bkg;
        Label lb_thongbao;
        private Group group;
        private float XCLIP;
        private float YCLIP;
        private float WCLIP;
        private float HCLIP;
        private float xNoti;

        /**
         * Pixels moved per act call; the negative sign moves the text left.
         */
        private float scrollSpeed = -2;
        public NotiText(Stage stage, MainGame game) {
            this.stage = stage;

            bkg = new Image(Assets.shared().atlasMain.findRegion("bgnoti" ));
            bkg.setTouchable(Touchable.disabled);
            // bkg is a stage actor rather than a child, which is why setPosition and setVisible
            // below also update it.
            stage.addActor(bkg);

            setSize(1150, bkg.getHeight());

            BitmapFont font40;
            font40 = new BitmapFont(game.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.fnt"),
                    game.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.png"), false);
            font40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // With markup enabled, strings passed to setText can carry colour tags.
            font40.getData().markupEnabled = true;
            Label.LabelStyle lblStyle40 = new Label.LabelStyle(font40, null);
            lb_thongbao = new Label("", lblStyle40);
            lb_thongbao.setTouchable(Touchable.disabled);
            lb_thongbao.setPosition(0, getHeight() / 2);

            // The label sits in its own group, the size of the strip, so scrolling is a single
            // setX on that group.
            group = new Group();
            group.setTouchable(Touchable.disabled);
            group.addActor(lb_thongbao);
            group.setSize(getWidth(), getHeight());
            addActor(group);

            Image icnoti = new Image(Assets.shared().atlasMain.findRegion("ic_noti" ));
            icnoti.setPosition(-10, getHeight()/2 - icnoti.getHeight()/2);
            XCLIP = 0;
            YCLIP = 0;
            WCLIP = getWidth();
            HCLIP = getHeight();
            // The clip rectangle is in local coordinates and covers the whole widget. It is set
            // only here, so a later setSize does not change the clipped area.
            widgetAreaBounds.set(0 + XCLIP, 0 + YCLIP,
                    WCLIP,
                    HCLIP);
            // Text starts just past the right clip edge, so it scrolls in from outside.
            xNoti = XCLIP + WCLIP;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Scroll left; restart from the right edge once the text has fully left the clip area
            xNoti += scrollSpeed;
            // Wraps once the label's right end passes the left clip edge. With width 1150 and text
            // 300 wide, x runs from 1150 down to -300, about 725 calls at -2 each. The step
            // ignores delta, so speed follows frame rate.
            if (xNoti < XCLIP - lb_thongbao.getGlyphLayout().width) {
                xNoti = XCLIP + WCLIP;
            }
            // Only the inner group moves; the label keeps its local position.
            group.setX(xNoti);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The transform must be applied before calculateScissors, which maps the local bounds
            // to screen space through the batch transform.
            if (isTransform()) applyTransform(batch, computeTransform());
            stage.calculateScissors(widgetAreaBounds, scissorBounds);
            // Children are drawn only when the scissor area is non-empty, and every push is
            // matched by a pop.
            if (ScissorStack.pushScissors(scissorBounds)) {
                drawChildren(batch, parentAlpha);
                // The flush draws the queued children while the scissor is still active, so they
                // are clipped before it is popped.
                batch.flush();
                ScissorStack.popScissors();
            }
            // Restores the batch transform that applyTransform replaced.
            if (isTransform()) resetTransform(batch);
        }


        public void setText(String text) {
            // New text takes effect mid-scroll, and the wrap check in act uses the new width from
            // then on.
            lb_thongbao.setText(text);
        }

        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x, y);
            // Keeps the background centred horizontally under this group.
            bkg.setPosition(x + getWidth() / 2 - bkg.getWidth() / 2, y);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);

            // The background is a stage actor, not a child, so hiding this group alone would leave
            // it drawn.
            bkg.setVisible(visible);
        }
    }
