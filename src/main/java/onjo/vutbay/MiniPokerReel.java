/*
 * A five-card reel for a mini poker game, drawn through a scissor rectangle that matches its own
 * bounds so card movement outside the area is hidden. turn resets the reel, calls turn on each
 * card, then sends the current bet; setKQTong later passes each card its result id with a
 * staggered delay and, five seconds on, respins if auto mode is on and the popup is showing. rdID
 * fills the cards with five distinct ids, and isrun reports whether any card is still running.
 */
package onjo.vutbay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;

import onjo.RequestSender;

public class MiniPokerReel extends Group {
    /**
     * The clip area is set once in the constructor, in local coordinates, to the reel's full size
     * (0, 0, 800, 220); scissorBounds is recomputed from it on every draw.
     */
    private float XCLIP, YCLIP, WCLIP, HCLIP;
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();
    MiniPokerPopup groupMiniPoker;
    Stage stage;
    Maytram[] cardQuay = null;

    public MiniPokerReel(Stage stage, MiniPokerPopup groupMiniPoker) {
        super();
        this.stage = stage;
        this.groupMiniPoker = groupMiniPoker;
        Group groupContent = new Group();
        addActor(groupContent);
        setTouchable(Touchable.disabled);
        groupContent.setSize(800, 220);
        this.setSize(groupContent.getWidth(), groupContent.getHeight());
        {// set clip
            XCLIP = 0;
            YCLIP = 0;
            WCLIP = getWidth();
            HCLIP = getHeight();
            widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
        }
        cardQuay = new Maytram[5];
        for (int i = 0; i < cardQuay.length; i++) {
            cardQuay[i] = new Maytram();
            groupContent.addActor(cardQuay[i]);
        }
        // Card 2 is centred and each other card is placed 10 units beyond its neighbour, so these
        // lines must run in this order.
        cardQuay[2].setPosition(getWidth() / 2 - cardQuay[2].getWidth() / 2, getHeight() / 2 - cardQuay[2].getHeight() / 2);
        cardQuay[1].setPosition(cardQuay[2].getX() - cardQuay[1].getWidth() - 10, cardQuay[2].getY());
        cardQuay[0].setPosition(cardQuay[1].getX() - cardQuay[0].getWidth() - 10, cardQuay[1].getY());
        cardQuay[3].setPosition(cardQuay[2].getX(Align.right) + 10, cardQuay[2].getY());
        cardQuay[4].setPosition(cardQuay[3].getX(Align.right) + 10, cardQuay[3].getY());
    }

    @Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());
		// The local clip rectangle is converted to screen scissors each frame, after the transform
		// is applied, so it follows the reel if it moves.
		getStage().calculateScissors(widgetAreaBounds, scissorBounds);
		// pushScissors returns false for an empty area, and then no children are drawn; the flush
		// before popping makes the batched sprites use this clip.
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
		if (isTransform()) resetTransform(batch);
	}

    public void turn() {
        reset();
        for (int i = 0; i < 5; i++) {
            cardQuay[i].turn();
        }
        RequestSender.onCuocMiniPoker(MiniPokerPopup.tiencuoc);
    }

    public void setKQ(int number, int id, float delay) {
        cardQuay[number].setKQ(id, delay);
    }

    public void setKQTong(int[] response) {
        for (int i = 0; i < response.length; i++) {
            // Cards receive results one after another: card 0 with a 1 second delay, card 4 with 3
            // seconds.
            setKQ(i, response[i], (i * 0.5f) + 1f);
        }

        //Tự đông quay lại nếu có
        addAction(Actions.delay(5f, new Action() {
            @Override
            public boolean act(float v) {
                // Returning true ends the action after this single check.
                if (MiniPokerPopup.isTuDong && groupMiniPoker.isShow) {
                    turn();
                }
                return true;
            }
        }));
    }

    public void reset() {
        for (int i = 0; i < 5; i++) {
            cardQuay[i].stop(false);
            cardQuay[i].clearActions();
        }
        // Clearing the reel's own actions also drops any pending auto-respin queued by setKQTong.
        clearActions();
        groupMiniPoker.hieuUngThang.reset();
    }

    public void rdID() {
        int ids[] = new int[]{0, 0, 0, 0, 0};
        ids[0] = MathUtils.random(0, 51);
        ids[1] = MathUtils.random(0, 51);
        ids[2] = MathUtils.random(0, 51);
        ids[3] = MathUtils.random(0, 51);
        ids[4] = MathUtils.random(0, 51);
        // Each later id is redrawn until it differs from every earlier one, so the five ids in 0
        // to 51 are all distinct.
        while (ids[1] == ids[0]) {
            ids[1] = MathUtils.random(0, 51);
        }
        while (ids[2] == ids[1] || ids[2] == ids[0]) {
            ids[2] = MathUtils.random(0, 51);
        }
        while (ids[3] == ids[2] || ids[3] == ids[1] || ids[3] == ids[0]) {
            ids[3] = MathUtils.random(0, 51);
        }
        while (ids[4] == ids[3] || ids[4] == ids[2] || ids[4] == ids[1] || ids[4] == ids[0]) {
            ids[4] = MathUtils.random(0, 51);
        }
        cardQuay[0].setID(ids[0]);
        cardQuay[1].setID(ids[1]);
        cardQuay[2].setID(ids[2]);
        cardQuay[3].setID(ids[3]);
        cardQuay[4].setID(ids[4]);
    }

    public boolean isrun() {
        for (int i = 0; i < 5; i++) {
            if (cardQuay[i].isrun()) {
                return true;
            }
        }
        return false;
    }
}
