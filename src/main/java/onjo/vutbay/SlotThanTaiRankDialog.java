/*
 * Wraps the slot rank table in a dialog. initGroup installs a SlotRankGroup as groupDialog, and
 * the two public methods forward building and clearing of the rank rows to that group. initGroup
 * must therefore have run before either method is called.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class SlotThanTaiRankDialog extends BaseDialog{

    public SlotThanTaiRankDialog(Window.WindowStyle windowStyle, MainGame _mainGame) {

        super(windowStyle, _mainGame);

    }

    @Override
    public void initGroup() {

        groupDialog = new SlotRankGroup(mainGame, this);
    }

    /**
     * Both casts depend on initGroup having built a SlotRankGroup. Show and hide come from
     * BaseDialog unchanged.
     */
    public void initBXHSlot(){
        ((SlotRankGroup)groupDialog).initBXHSlot();
    }

    public void removeAllBXH(){
        ((SlotRankGroup)groupDialog).removeAllBXH();
    }

}
