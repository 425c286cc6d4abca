/*
 * Builds the slot machine's visible board: a table image scaled to double size, with the reel
 * result area centred on it, a payline overlay just below that area and a floating win-amount
 * label. Spin control (setRun, setStop, isStop) is passed straight to the SlotResult. The static
 * isQuay flag is read by the buttons to block a new spin while one runs. setMoneyEarn pays out the
 * stored moneyEarn, and resetMoney clears it before the next round.
 */
package casino.widget;

import brasazo.SlotResult;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.GameManager;
import onjo.vutbay.MoneyFlyLabel;
import onjo.vutbay.SlotThanTaiGame;
import onjo.vutbay.SlotLineGroup;

public class SlotBoard extends Group {
	private SlotThanTaiGame slotGame;
	private SlotResult slotTable;
	/**
	 * Static, so every board and the bottom-bar buttons share one spinning state.
	 */
	public static boolean isQuay = false;
	private SlotLineGroup slotLine;
	private MoneyFlyLabel flyMoney;
	public long moneyEarn;

	public SlotBoard(SlotThanTaiGame _slotGame) {

		setTouchable(Touchable.disabled);

		this.slotGame = _slotGame;
		Image slotTab = new Image(this.slotGame.atlasSlot.findRegion("slot_table"));
		addActor(slotTab);
		// The board size is taken after doubling, so the centring below uses the scaled
		// dimensions.
		slotTab.setSize(slotTab.getWidth() * 2, slotTab.getHeight() * 2);
		this.setSize(slotTab.getWidth(), slotTab.getHeight());

		slotTable = new SlotResult(this, this.slotGame.skinSlot);
		addActor(slotTable);
		slotTable.setPosition(getWidth() / 2f - slotTable.getWidth() / 2f, getHeight() / 2f - slotTable.getHeight() / 2f);

		slotLine = new SlotLineGroup(this.slotGame.atlasSlot, this.slotGame.skinSlot);
		addActor(slotLine);
		slotLine.setPosition(slotTable.getX(), slotTable.getY() - 30f);

		flyMoney = new MoneyFlyLabel();
		addActor(flyMoney);
		flyMoney.setPosition(getWidth() / 2f - flyMoney.getWidth() / 2f, getHeight() / 2f - flyMoney.getHeight());
		// The win label starts hidden until setMoneyEarn gives it an amount.
		flyMoney.onHide();
	}

	public void onChonDong(int pos) {
		slotLine.onShow(pos);
	}

	public void onBoChonDong(int pos) {
		slotLine.onShow(pos);
	}

	public void setRun() {
		slotTable.setRun();
	}

	public void setStop() {
		slotTable.setStop();
	}

	public boolean isStop() {
		return slotTable.isStop();
	}

	/**
	 * moneyEarn must be set before this call. A jackpot (SlotThanTaiGame.isNohu) also shows the
	 * jackpot effect, and the amount is added straight to the player's balance in GameManager.
	 */
	public void setMoneyEarn() {
		if (SlotThanTaiGame.isNohu)
			slotGame.slotEffectNoHu.onShow(moneyEarn);

		flyMoney.setFlyMoney(moneyEarn);
		slotGame.setMoneyEarn(moneyEarn);
		GameManager.gI().mainInfo.money += moneyEarn;
	}

	/**
	 * Clears the shown win and the stored amount, so a later setMoneyEarn without a new value pays
	 * zero.
	 */
	public void resetMoney() {
		slotGame.setMoneyEarn(0);
		flyMoney.onHide();
		moneyEarn = 0;
	}

	public void onQuaySlot() {
		slotGame.onQuaySlot();
	}

}
