/*
 * Three DiceItem actors in a 300 by 90 row: the middle die is centred, with the outer dice 30 to
 * either side. setKQ copies the three values of a DiceResult to the dice in order.
 */
package game.table.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import brasazo.viecbang.thangibnh.DiceItem;
import brasazo.viecbang.thangibnh.DiceResult;

public class DiceBoard extends Group {

    private DiceItem[] diceItems;

    public DiceBoard(int dsp) {

        setSize(300, 90);

        diceItems = new DiceItem[3];

        for (int i = 0; i < diceItems.length; i++) {

            diceItems[i] = new DiceItem(dsp);
            addActor(diceItems[i]);
            diceItems[i].setKQ(i);
        }

        diceItems[1].setPosition(getWidth() / 2 - diceItems[1].getWidth() / 2,
                getHeight() / 2 - diceItems[1].getHeight() / 2);

        diceItems[0].setPosition(diceItems[1].getX() - diceItems[0].getWidth() - 30, diceItems[1].getY());
        // getX(16) is the right edge of the middle die, so this die starts 30 past it.
        diceItems[2].setPosition(diceItems[1].getX(16) + 30, diceItems[1].getY());
    }

    public void setKQ(DiceResult keyDice) {

        diceItems[0].setKQ(keyDice.vi1);
        diceItems[1].setKQ(keyDice.vi2);
        diceItems[2].setKQ(keyDice.vi3);
    }

}
