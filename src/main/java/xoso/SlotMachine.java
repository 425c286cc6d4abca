/*
 * Wraps a slot board, a payline overlay and a flying money label in one input-free group whose
 * size comes from the doubled table image. Spin control passes through setRun, setStop and isStop
 * to the SlotBoard. A win is applied by first setting moneyEarn and then calling setMoneyEarn,
 * which shows the money and adds it to the player's balance; resetMoney clears it again.
 */
package xoso;

import brasazo.SlotLine;
import brasazo.SlotBoard;
import casino.SlotGame;
import brasazo.MoneyFlyText;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.GameManager;

public class SlotMachine extends Group {
    public static boolean isQuay = false;
    public long moneyEarn;

    private SlotBoard slotTable;
    private SlotLine slotLine;
    private MoneyFlyText flyMoney;

    private SlotGame slotGame;

    public SlotMachine(SlotGame slotGame) {
        // With Touchable.disabled, neither this group nor its children receive input events.
        setTouchable(Touchable.disabled);
        this.slotGame = slotGame;

        Image bg = new Image(this.slotGame.atlasSlot.findRegion("slot_table"));
        addActor(bg);
        bg.setSize(bg.getWidth() * 2, bg.getHeight() * 2);
        setSize(bg.getWidth(), bg.getHeight());

        slotTable = new SlotBoard(this,this.slotGame.skinSlot);
        addActor(slotTable);
        slotTable.setPosition(getWidth()/2 - slotTable.getWidth()/2, getHeight()/2 - slotTable.getHeight()/2);

        slotLine = new SlotLine(this.slotGame.atlasSlot,this.slotGame.skinSlot);
        addActor(slotLine);
        // The payline overlay lines up with the board's left edge, 20 px lower.
        slotLine.setPosition(slotTable.getX(), slotTable.getY() - 20);

        flyMoney = new MoneyFlyText();
        addActor(flyMoney);
        flyMoney.setPosition(getWidth() / 2 - flyMoney.getWidth() / 2, getHeight()/2 - flyMoney.getHeight());
        // The money label stays hidden until setMoneyEarn shows a win.
        flyMoney.onHide();
    }

    public void onChonDong(int idDong) {

        slotLine.onShow(idDong);
    }
    public void onBoChonDong(int idDong) {
        slotLine.onShow(idDong);
    }

    public void setRun(){
        slotTable.setRun();
    }

    public void setStop(){
        slotTable.setStop();
    }

    public boolean isStop(){
        return slotTable.isStop();
    }

    /**
     * The balance is increased by moneyEarn on each call, so calling twice without resetMoney adds
     * the amount twice. UserInfoGroup.act picks up the new balance on its next frame.
     */
    public void setMoneyEarn(){
        if(SlotGame.isNohu){
            slotGame.slotEffectNoHu.onShow(moneyEarn);
        }
        flyMoney.setFlyMoney(moneyEarn);
        slotGame.setMoneyEarn(moneyEarn);
        GameManager.gI().mainInfo.money += moneyEarn;
    }

    /**
     * This zeroes both the amount shown in SlotGame and moneyEarn, and hides the label, so the
     * next win starts from zero.
     */
    public void resetMoney(){
        slotGame.setMoneyEarn(0);
        flyMoney.onHide();
        moneyEarn = 0;
    }

    public void onQuaySlot(){
        slotGame.onQuaySlot();
    }

}
