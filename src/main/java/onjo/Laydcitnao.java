/*
 * Builds a wheel: a background image at twice its atlas size, with twelve Treudua actors at its
 * center, each turned 30 degrees further clockwise so that together they fill one turn. The
 * constructor loads fixed prize values. setPhanThuong later replaces all twelve from GameManager's
 * list in index order, so slot i keeps its angle.
 */
package onjo;

import brasazo.Treudua;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class Laydcitnao extends Group{
    /**
     * Index i is the slot drawn at -30*i degrees, and setPhanThuong depends on that order.
     */
    private Treudua[] othuong;

    public Laydcitnao() {
       
        Image bg = new Image(Assets.shared().atlasMain.findRegion("vongquay-bg-2"));
		// Doubling comes before the group takes its size from bg, so the group's size and center
		// match the scaled image.
		bg.setSize(bg.getWidth()*2, bg.getHeight()*2);
        bg.setOrigin(Align.center);
        this.addActor(bg);
        
		this.setSize(bg.getWidth() , bg.getHeight() );
		this.setOrigin(Align.center);

        othuong = new Treudua[12];
        for (int i = 0; i < othuong.length; i++) {
            othuong[i] = new Treudua(i);
            this.addActor(othuong[i]);
            // x centers the slot horizontally, and y puts its base at the wheel's middle height.
            othuong[i].setPosition(this.getWidth() / 2 - othuong[i].getWidth() / 2, this.getHeight() / 2);
            // i=3 gives -90 and i=11 gives -330, so twelve 30-degree steps cover 360 degrees.
            othuong[i].setRotation( i * -30);
        }

        othuong[0].setValue(200000L);
        othuong[1].setValue(100000L);
        othuong[2].setValue(300000L);
        othuong[3].setValue(400000L);
        othuong[4].setValue(500000L);
        othuong[5].setValue(600000L);
        // Slots 6 and 8 get -1 and 0 instead of an amount; Treudua's setValue decides how they
        // appear.
        othuong[6].setValue(-1L);
        othuong[7].setValue(800000L);
        othuong[8].setValue(0L);
        othuong[9].setValue(1000000L);
        othuong[10].setValue(2000000L);
        othuong[11].setValue(5000000L);
    }
    
    /**
     * Needs at least twelve entries in moneyVongQuays, read in index order; any extra entries are
     * ignored.
     */
    public void setPhanThuong(){
    	for (int i = 0; i < 12; i++) {
             othuong[i].setValue(GameManager.gI().moneyVongQuays.get(i).money);
         }
    }

}
