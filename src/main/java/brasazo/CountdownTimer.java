/*
 * Shows a caption and a countdown number on a time badge inside a 600 by 100 group that ignores
 * touches. Either setter loads a starting count, sets the caption in the chosen language, lays out
 * the row and shows the group. act then lowers the count each frame and hides the group once it
 * reaches zero.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.Assets;
import onjo.MainGame;

public class CountdownTimer extends Group {
    private Label title;
    private Image bgTime;
    private Label time_count;
    private boolean isCount;
    private float count;

    public CountdownTimer() {
        setSize(600, 100);
        setTouchable(Touchable.disabled);

        title = new Label("Thời gian đặt cược: ", Assets.shared().lblStyle40);
        addActor(title);
        bgTime = new Image(Assets.shared().atlasMain.findRegion("baucua-bgtime" ));
        addActor(bgTime);
        time_count = new Label("0", Assets.shared().lblStyle46Bold);
        time_count.setColor(Color.YELLOW);
        time_count.setSize(bgTime.getWidth(), bgTime.getHeight());
        time_count.setAlignment(1);
        addActor(time_count);
    }

    public void setTimedatcuoc(int seconds) {
        isCount = true;
        count = seconds;
        title.setText( MainGame.LANGUAGE == 0 ? "Time to bet: " : "Thời gian đặt cược: ");
        // Refreshes the label so that the glyph layout width read below matches the new text.
        title.layout();
        // The row spans title width + 10 + badge width. Starting at 300 - tw/2 - bw/2 - 10 puts
        // the row's middle at 295, 5 px left of the group's center.
        title.setX(getWidth() / 2 - title.getGlyphLayout().width / 2 - bgTime.getWidth() / 2 - 10);
        title.setY(getHeight() / 2 - title.getGlyphLayout().height);

        bgTime.setPosition(title.getX() + title.getGlyphLayout().width + 10, getHeight() / 2 - bgTime.getHeight() / 2);
        time_count.setPosition(bgTime.getX(), bgTime.getY());
        setVisible(true);
    }

    public void setTimechovanmoi(int seconds) {
        isCount = true;
        count = seconds;

        title.setText( MainGame.LANGUAGE == 0 ? "Wait for the new game to start:" : "Chờ bắt đầu ván mới: ");
        title.layout();
        title.setX(getWidth() / 2 - title.getGlyphLayout().width / 2 - bgTime.getWidth() / 2 - 10);
        title.setY(getHeight() / 2 - title.getGlyphLayout().height);
        bgTime.setPosition(title.getX() + title.getGlyphLayout().width + 10, getHeight() / 2 - bgTime.getHeight() / 2);
        time_count.setPosition(bgTime.getX(), bgTime.getY());
        setVisible(true);
    }

    public void onHide() {
        setVisible(false);
        isCount = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isCount) {
            // The cast truncates. Starting from 3, the label reads 2 after the first frame and
            // reads 0 for the last second. onHide runs on the first frame after count reaches 0 or
            // below.
            if (count > 0) {
                count -= delta;
                time_count.setText("" + (int) count);

            } else {
                onHide();
            }
        }
    }
}
