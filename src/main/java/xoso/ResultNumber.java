/*
 * Shows one lottery result number in a 206x70 slot. A spinning loading image is shown until setKQ
 * hides it. setKQ then writes the number with colour tags, marking its last two or three digits
 * red when they appear in the LotteryState lists for the given type. reset brings the spinner back
 * for a new draw. The label style comes from XoSoGroup, with a special style for the special
 * prize.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class ResultNumber extends Group {
    public Label number;
    public Image loading;

    public ResultNumber(boolean isDacBiet) {
        setSize(206, 70);
        loading = new Image(Assets.shared().atlasXoso.findRegion("loading"));
        loading.setOrigin(Align.center);
        addActor(loading);
        loading.setPosition(getWidth() / 2 - loading.getWidth() / 2, getHeight() / 2 - loading.getHeight() / 2);
        // The two forever actions run together. They turn the image at -15 / 0.05 = -300 degrees
        // per second plus 10 degrees per second, so about -290 degrees per second in total.
        loading.addAction(Actions.forever(Actions.rotateBy(-15, 0.05f)));
        loading.addAction(Actions.forever(Actions.rotateBy(10, 1f)));
        if (isDacBiet) {
            number = new Label("", XoSoGroup.labelStyleDacBiet);
            number.setText("[YELLOW] [RED] ");
            addActor(number);
            number.setSize(getWidth(), getHeight());
            number.setAlignment(Align.center);
        } else {
            number = new Label("", XoSoGroup.labelStyleLoto);
            number.setText("[WHITE] [RED] ");
            addActor(number);
            number.setSize(getWidth(), getHeight());
            number.setAlignment(Align.center);
        }
    }

    public void reset() {
        number.setText("[WHITE] ");
        loading.setVisible(true);
    }

    public void test() {
        number.setText("[WHITE] 12345");
        loading.setVisible(false);
    }

    public void setKQ(String s, int type) {
        loading.setVisible(false);

        int count = 0;
        int length = s.length();
        // For "12345": lo2so is "123", str_2so is "45", lo3so is "12" and str_3so is "345". For a
        // three-digit string, lo3so is empty.
        String lo2so = length > 2 ? s.substring(0, length - 2) : "";
        String str_2so = s.substring(length - 2, length);
        String lo3so = length > 3 ? s.substring(0, length - 3) : "";
        String str_3so = length > 2 ? s.substring(length - 3, length) : "";
        switch (type) {
            // Each list that matches adds one to count and overwrites the text. So when both
            // match, a three-digit match from listLo3so or listBacang wins over a two-digit one.
            case 0: {
                for (int i = 0; i < LotteryState.listLo2so.size(); i++) {
                    if (str_2so.equals(LotteryState.listLo2so.get(i))) {
                        number.setText("[WHITE]" + lo2so + "[RED]" + str_2so);
                        count++;
                        break;
                    }
                }
                for (int i = 0; i < LotteryState.listDe.size(); i++) {
                    if (str_2so.equals(LotteryState.listDe.get(i))) {
                        number.setText("[WHITE]" + lo2so + "[RED]" + str_2so);
                        count++;
                        break;
                    }
                }
                for (int i = 0; i < LotteryState.listLo3so.size(); i++) {
                    if (str_3so.equals(LotteryState.listLo3so.get(i))) {
                        number.setText("[WHITE]" + lo3so + "[RED]" + str_3so);
                        count++;
                        break;
                    }
                }
                for (int i = 0; i < LotteryState.listBacang.size(); i++) {
                    if (str_3so.equals(LotteryState.listBacang.get(i))) {
                        number.setText("[WHITE]" + lo3so + "[RED]" + str_3so);
                        count++;
                        break;
                    }
                }
            }
            break;
            // Types 1 to 6 check only listLo2so and listLo3so.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                for (int i = 0; i < LotteryState.listLo2so.size(); i++) {
                    if (str_2so.equals(LotteryState.listLo2so.get(i))) {
                        number.setText("[WHITE]" + lo2so + "[RED]" + str_2so);
                        count++;
                        break;
                    }
                }
                for (int i = 0; i < LotteryState.listLo3so.size(); i++) {
                    if (str_3so.equals(LotteryState.listLo3so.get(i))) {
                        number.setText("[WHITE]" + lo3so + "[RED]" + str_3so);
                        count++;
                        break;
                    }
                }
            }
            break;
            // Type 7 compares the whole string, not its last digits, with listDedau and listLo2so,
            // and marks all of it red.
            case 7: {
                for (int i = 0; i < LotteryState.listDedau.size(); i++) {
                    if (s.equals(LotteryState.listDedau.get(i))) {
                        number.setText("[RED]" + s);
                        count++;
                        break;
                    }
                }
                for (int i = 0; i < LotteryState.listLo2so.size(); i++) {
                    if (s.equals(LotteryState.listLo2so.get(i))) {
                        number.setText("[RED]" + s);
                        count++;
                        break;
                    }
                }
            }
            break;
        }
        // No match, or a type outside 0 to 7, shows the whole number in white.
        if (count == 0) {
            number.setText("[WHITE]" + s);
        }
    }
}
