/*
 * Shows a Xoc Dia result history: a background, 32 hidden marker images on a fixed grid, and two
 * count labels, each with a caption. Callers reach the public marker array and labels directly to
 * show results. reset hides every marker and sets both counts back to "0".
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class XocDiaHistoryBoard extends Group {
    Image background;
    public Image[] quan;
    public Label chan, lblchan, le, lblle;

    public XocDiaHistoryBoard() {
        addActor(background = new Image(Assets.shared().atlasMain.findRegion("xd_banglichsu")));
        setSize(background.getWidth(), background.getHeight());
        quan = new Image[32];
        // Four rows of eight, 33 units apart from x = 100, at y 122, 84, 46 and 6 from top to
        // bottom. For example, i = 19 falls in the third row: x = 100 + 3 * 33 = 199, y = 46.
        for (int i = 0; i < 32; i++) {
            quan[i] = new Image(Assets.shared().txt_do2);
            quan[i].setSize(27, 27);
            addActor(quan[i]);
            quan[i].setVisible(false);
            if (i < 8) {
                quan[i].setPosition(100 + i * 33, 122);
            }
            if (i < 16 && i >= 8) {
                quan[i].setPosition(100 + (i - 8) * 33, 84);
            }
            if (i < 24 && i >= 16) {
                quan[i].setPosition(100 + (i - 16) * 33, 46);
            }
            if (i < 32 && i >= 24) {
                quan[i].setPosition(100 + (i - 24) * 33, 6);
            }
        }
        addActor(chan = new Label("0", Assets.shared().lblStyle36));
        chan.setSize(95, 38);
        chan.setAlignment(1);
        chan.setColor(Color.BLACK);
        chan.setAlignment(1);
        lblchan = new Label("Chẵn", Assets.shared().lblStyle36);
        lblchan.setColor(Color.BLACK);
        lblchan.setSize(chan.getWidth(), chan.getHeight());
        addActor(lblchan);
        lblchan.setAlignment(1);

        le = new Label("0", Assets.shared().lblStyle36);
        le.setSize(chan.getWidth(), chan.getHeight());
        addActor(le);
        le.setAlignment(1);
        le.setColor(Color.WHITE);

        lblle = new Label("Lẻ", Assets.shared().lblStyle36);
        lblle.setSize(chan.getWidth(), chan.getHeight());
        addActor(lblle);
        lblle.setColor(Color.WHITE);
        lblle.setAlignment(1);
        // The black pair fills the upper half, count at half height and caption at three quarters.
        // The white pair fills the lower half, count at 0 and caption at one quarter. All four are
        // 95 by 38 and centered (alignment 1).
        chan.setPosition(0, getHeight() / 2);
        lblchan.setPosition(0, getHeight() * 3 / 4);
        le.setPosition(chan.getX(), 0);
        lblle.setPosition(le.getX(), getHeight() * 1 / 4);
    }

    public void reset() {
        for (int i = 0; i < 32; i++) {
            quan[i].setVisible(false);
        }
        chan.setText("0");
        le.setText("0");
    }
}
