/*
 * Shows three dice inside a fixed 240×240 group that can either sit stacked at the centre or
 * spread into a triangle, and shows a DiceResult by setting one face on each die. The constructor
 * creates the dice before positioning them, because setTrangthai reads each die's size. The dice
 * start stacked.
 */
package brasazo;

import brasazo.viecbang.thangibnh.DiceResult;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class DiceBowlGroup extends Group {

    private Dice dice1;
    private Dice dice2;
    private Dice dice3;

    public DiceBowlGroup() {
        setSize(240,240);
        setOrigin(Align.center);
        dice1 = new Dice();
        dice2 = new Dice();
        dice3 = new Dice();
        setTrangthai(false);
        addActor(dice1);
        addActor(dice2);
        addActor(dice3);
    }

    // true spreads the three dice out, false stacks them in the centre
    public void  setTrangthai(boolean yes){
        if(yes){
            dice1.setPosition(0,0);
            // dice2 sits at the bottom-right corner on dice1's row, and dice3 is centred along the
            // top edge, which forms a triangle with dice1 at the bottom-left.
            dice2.setPosition(getWidth()-dice2.getWidth()-0,dice1.getY());
            dice3.setPosition(getWidth()/2-dice3.getWidth()/2,getHeight()-dice3.getHeight());
        }else{
            dice1.setPosition(getWidth()/2-dice1.getWidth()/2,getHeight()/2-dice1.getHeight()/2);
            // All three share the centred position, so only dice3, added last, is seen on top.
            dice2.setPosition(dice1.getX(),dice1.getY());
            dice3.setPosition(dice1.getX(),dice1.getY());
        }

    }

    /**
     * The values go to the dice in reverse order: vi3 goes to dice1 and vi1 goes to dice3.
     */
    public void setKQ(DiceResult diceResult){
        this.dice1.setKQ(diceResult.vi3);
        this.dice2.setKQ(diceResult.vi2);
        this.dice3.setKQ(diceResult.vi1);
    }

    private class Dice extends Group{
        Image icon;
        public Dice(){
            icon = new Image(Assets.shared().atlasMain.findRegion("baucua_matbau"));
            addActor(icon);
            // The die keeps the size of its starting region, because setKQ only swaps the drawable
            // and never resizes the die.
            setSize(icon.getWidth(),icon.getHeight());
        }

        /**
         * Picks one of six skin drawables by index 0 to 5. Any other value leaves the current face
         * unchanged.
         */
        public void setKQ(int xx){
            switch (xx){
                case 0:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_matca"));
                    break;
                case 1:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_matga"));
                    break;
                case 2:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_matcua"));
                    break;
                case 3:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_matbau"));
                    break;
                case 4:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_mathuou"));
                    break;
                case 5:
                    icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua_mattom"));
                    break;
            }
        }
    }
}
