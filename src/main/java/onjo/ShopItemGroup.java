/*
 * Builds a store row once, in the constructor, and fixes its layout there. A transparent backing
 * image sets the group's size, and every other child is placed from that size. The button passes
 * its click to the abstract click(), so each subclass supplies the purchase itself.
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import xoso.xosothuong.GameButton;

/**
 * One store row, 1300 by 140: icon on the left, coin amount beside it, price right of centre, and
 * a button at the right edge that calls click().
 */
public abstract class ShopItemGroup extends Group{
	public Label coin,price;
	public ShopItemGroup(TextureRegion txt,String so_xu,String so_tien){
		Image imgProduct = new Image(Assets.shared().atlasSlot2.findRegion("btn_trongsuot"));
		imgProduct.setSize(1300, 140);

		Image imgIcon = new Image(txt);
		
		this.addActor(imgProduct);
		this.addActor(imgIcon);

		// The group takes the backing image's size, so every later position is measured against
		// 1300 by 140. The centred origin makes any scaling or rotation pivot on the middle.
		this.setSize(imgProduct.getWidth(), imgProduct.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
	
		// The icon keeps its region's natural size and is centred vertically, 20 in from the left.
		imgIcon.setPosition(20, imgProduct.getY(Align.center) - imgIcon.getHeight() / 2);

		// String concatenation turns a null so_tien into "null $" rather than failing.
		price = new Label(so_tien+" $", Assets.shared().lblStyle40);
		price.setSize(imgProduct.getWidth() / 4, 70);
		price.setAlignment(Align.center);
		// The price box is 325 wide, a quarter of 1300, and starts 30 right of centre at x 680.
		price.setPosition(this.getWidth()/2 + 30, this.getHeight() / 2 - price.getHeight() / 2);
		this.addActor(price);

		// A null so_xu likewise shows as "null".
		coin = new Label("" + so_xu, Assets.shared().lblStyle40);
		coin.setSize(imgProduct.getWidth(), 70);
		// The coin label is as wide as the whole row, starting 20 past the icon's right edge, so
		// long text can run under the price and the button.
		coin.setPosition(imgIcon.getX(Align.right) + 20, this.getHeight() / 2 - coin.getHeight() / 2);
    	coin.setAlignment(Align.left);
		coin.setColor(Color.GOLDENROD);
		
		this.addActor(coin);
		

		
		Image line = new Image(Assets.shared().atlasSlot2.findRegion("iap-line"));
		addActor(line);
		// The divider is centred horizontally and sits on the row's bottom edge.
		line.setPosition(this.getWidth()/2- line.getWidth()/2, 0);
		
		
		GameButton nut = new GameButton(Assets.shared().atlasSlot2.findRegion("iap_btn_nap"))
		{
			@Override
			public void precessClicked() {
				// The call is qualified with ShopItemGroup.this so the row's abstract click runs,
				// not a member of the button.
				ShopItemGroup.this.click();
			}
		};
		this.addActor(nut);
		// The button's right edge lands 20 in from the row's right edge, and the button is centred
		// vertically.
		nut.setPosition(this.getWidth() - nut.getWidth()  - 20, this.getHeight() / 2 - nut.getHeight() / 2);
	
	}
	
	
	public abstract void click();
}
