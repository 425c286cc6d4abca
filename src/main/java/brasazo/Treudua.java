/*
 * Displays a non-interactive 200x230 tile with an amount label near the top and the upper-cased
 * currency name beneath it. The constructor lays out the pieces, and setValue later swaps the
 * amount text and decides whether the currency name shows.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

public class Treudua extends Group {
    Label lblTen;
    Label lblTenTien;

    public Treudua(int index){
        TextureAtlas atlasMain = Assets.shared().atlasMain;
        TextureAtlas.AtlasRegion region = index % 2 == 0 ? atlasMain.findRegion("btn_trongsuot") : atlasMain.findRegion("btn_trongsuot");
        Image image = new Image(region);
        image.setSize(200, 230);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        // A bottom-center origin makes any scaling grow the tile upward from its base.
        setOrigin(getWidth() / 2, 0);
        setTouchable(Touchable.disabled);

        lblTen = new Label("2.000.000", Assets.shared().lblStyleLoaibai);
        lblTen.setColor(Color.valueOf("fff44b"));
        lblTen.setSize(getWidth(), 50);
        lblTen.setAlignment(Align.center);
        Container<Label> container = new Container<>(lblTen);
        // A transform-enabled Container applies its rotation to the wrapped label when drawing.
        // Every tile except index 0 turns it by -90 degrees.
        container.setTransform(true);
        addActor(container);
        container.setPosition(getWidth() / 2 - container.getWidth() / 2, getHeight() - container.getHeight() - 20);
        if(index != 0){
            container.setRotation(-90);
        }

        lblTenTien = new Label(Tintunong.TIEN_VIP.toUpperCase(), Assets.shared().lblStyle46Bold);
        lblTenTien.setColor(Color.valueOf("fffd6d"));
        lblTenTien.setSize(getWidth(), 50);
        lblTenTien.setAlignment(Align.center);
        lblTenTien.setPosition(getWidth() / 2 - lblTenTien.getWidth() / 2, lblTen.getY() - lblTenTien.getHeight());
        addActor(lblTenTien);
    }

    public void setValue(long val){
        // The currency name is hidden first and shown again only in the last branch, so -1 and 0
        // display text alone. -1 gives the same text in every language, while 0 picks from a
        // two-entry array by MainGame.LANGUAGE. Any other value, including other negatives, is
        // formatted as an amount.
        lblTenTien.setVisible(false);
        if(val == -1){
            lblTen.setText("THÊM LƯỢT");
        }else if(val == 0 ){
            String[] str = new String[]{"0","TRƯỢT \nRỒI"};
            lblTen.setText(str[MainGame.LANGUAGE]);
        }else {
            lblTen.setText(GameManager.formatmoneyNoChar(val) );
            lblTenTien.setVisible(true);
        }
    }
}
