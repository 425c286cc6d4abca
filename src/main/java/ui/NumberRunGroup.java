/*
 * Stacks three NumberCounter actors vertically in a 315x145 group: slot 2 is centred, slot 1 sits
 * directly above it and slot 3 directly below. The three amounts are passed to them in that
 * top-to-bottom order.
 */
package ui;

import brasazo.NumberCounter;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class NumberRunGroup extends Group{
    private NumberCounter numberRunSlot1, numberRunSlot2, numberRunSlot3;

    public NumberRunGroup(){
        setSize(315, 145);

        numberRunSlot1 = new NumberCounter();
        numberRunSlot2 = new NumberCounter();
        numberRunSlot3 = new NumberCounter();

        addActor(numberRunSlot1);
        addActor(numberRunSlot2);
        addActor(numberRunSlot3);

        numberRunSlot2.setPosition(getWidth()/2 - numberRunSlot2.getWidth()/2, getHeight()/2 - numberRunSlot2.getHeight()/2);
        // Slot 1's bottom edge sits on slot 2's top edge, so the counters touch with no gap.
        numberRunSlot1.setPosition(numberRunSlot2.getX(), numberRunSlot2.getY(Align.top));
        numberRunSlot3.setPosition(numberRunSlot2.getX(), numberRunSlot2.getY() - numberRunSlot3.getHeight());
    }

    public void addMoneys(long money1, long money2, long money3){
		numberRunSlot1.addMoney(money1);		
		numberRunSlot2.addMoney(money2);		
		numberRunSlot3.addMoney(money3);		
    }
}
