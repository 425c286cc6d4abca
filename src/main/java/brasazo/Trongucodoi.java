/*
 * Shows one non-interactive chip image. setMoneyChip picks its region by comparing an amount with
 * multiples of GameManager.gI().betMoney, and hides the chip when the amount is zero.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import onjo.Assets;
import onjo.GameManager;

public class Trongucodoi extends Group {
    public Image image_chip;
    public Trongucodoi(){

        image_chip = new Image(Assets.shared().atlasMain.findRegion("chip-0"));
        addActor(image_chip);

        // The group size comes from the chip-0 region and is not updated when the drawable
        // changes.
        setSize(image_chip.getWidth(), image_chip.getHeight());

        setTouchable(Touchable.disabled);

    }
    public void setMoneyChip(long money){


        TextureRegionDrawable image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-0"));
        // The checks run from the highest multiple down with strict comparisons. With betMoney
        // 100, money 650 exceeds 600 but not 800, which gives chip-3. Exactly 200 stays chip-0.
        if(money > GameManager.gI().betMoney*12){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-6"));
        }else if(money > GameManager.gI().betMoney*10){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-5"));
        }else if(money > GameManager.gI().betMoney*8){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-4"));
        }else if(money > GameManager.gI().betMoney*6){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-3"));
        }else if(money > GameManager.gI().betMoney*4){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-2"));
        }else  if(money > GameManager.gI().betMoney*2){
            image = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-1"));
        }

        image_chip.setDrawable(image);
        // The drawable is still replaced when money is 0; only visibility changes. Negative
        // amounts stay visible with chip-0.
        if(money == 0){
            setVisible(false);
        }else{
            setVisible(true);
        }

    }
}
