/*
 * Dialog that installs a TopUpGroup as its content and passes shop products on to that group's
 * in-app section.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.ShopProduct;

public class Choche extends BaseDialog {
    public Choche(Window.WindowStyle styleDialog, MainGame mainGame) {
        super(styleDialog, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new TopUpGroup(mainGame, this);
    }

    /**
     * This works only once initGroup has set groupDialog to a TopUpGroup; if groupDialog is
     * another kind of group, the cast throws.
     */
    public void createIAP(MainGame mainGame, ArrayList<ShopProduct> arrItemIAP) {
        ((TopUpGroup) groupDialog).groupInapp.createIAP(mainGame, arrItemIAP);

    }
}
