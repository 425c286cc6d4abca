/*
 * Dialog whose content is a RankingPanel. Its two methods forward ranking setup and clearing to
 * that panel. They cast groupDialog, so they rely on initGroup having stored a RankingPanel there.
 */
package xoso;

import brasazo.RankingPanel;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class SlotRankDialog extends BaseDialog {
    public SlotRankDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new RankingPanel(mainGame, this);
    }


    public void initBXHSlot() {
        ((RankingPanel) groupDialog).initBXHSlot();
    }

    public void removeAllBXH() {
        ((RankingPanel) groupDialog).removeAllBXH();
    }
}
