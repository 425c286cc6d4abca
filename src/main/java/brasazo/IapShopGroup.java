/*
 * Builds a vertically scrolling list of coin packages, with one ShopItemGroup per ShopProduct, and
 * passes a tap on a row to the game's payment handler with that product's id. The constructor only
 * lays out the empty scroll pane. createIAP fills it and can be called again to replace the rows.
 */
package brasazo;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.ShopItemGroup;
import onjo.GameManager;

import xoso.xosothuong.ShopProduct;

public class IapShopGroup extends Group {
    Table table;
    ScrollPane scrollPane;
    TextureRegion coin1 = Assets.shared().atlasSlot2.findRegion("iap-coin-1");
    TextureRegion coin2 = Assets.shared().atlasSlot2.findRegion("iap-coin-2");
    TextureRegion coin3 = Assets.shared().atlasSlot2.findRegion("iap-coin-3");
    TextureRegion coin4 = Assets.shared().atlasSlot2.findRegion("iap-coin-4");
    public IapShopGroup(final MainGame mainGame) {
        setSize(1310, 761);
        table = new Table();
        table.align(Align.center);
        scrollPane = new ScrollPane(table);
        scrollPane.setSize(getWidth(), getHeight());
        scrollPane.setScrollingDisabled(true, false);
        // The pane is the same size as the group and is then lifted 50 units above centre, so its
        // top 50 units reach past the group's bounds.
        scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2, getHeight()/2 - scrollPane.getHeight()/2+50);
        addActor(scrollPane);
    }

    public void createIAP(final MainGame mainGame, ArrayList<ShopProduct> packages){
        try {
            // Clearing first means each call replaces the list instead of appending to it.
            table.clear();
            int sizePack = packages.size();
            for (int i = 0; i < sizePack; i++) {
                final ShopProduct productID = packages.get(i);
                // First three packages get their own coin icon, the rest share the largest one
                TextureRegion typeCoin = coin1;
                if (i == 1) typeCoin = coin2;
                if (i == 2) typeCoin = coin3;
                if (i >=3) typeCoin = coin4;
                // Row text is the coin amount formatted by GameManager followed by " Xu", plus the
                // price turned into a string. productID is final so that the click override can
                // capture it.
                ShopItemGroup o  = new ShopItemGroup(typeCoin, GameManager.formatmoneyNoChar(productID.xu)+" Xu", productID.price+""){
                    @Override
                    public void click() {
                        mainGame.ui.onPayment(productID.productid);
                    }
                };
                table.add(o).space(0).row();
            }
        }catch (Exception e){
            // Any exception, such as a null packages list, is only printed, and the rows added
            // before the failure stay in the table.
            e.printStackTrace();
        }
    }
}
