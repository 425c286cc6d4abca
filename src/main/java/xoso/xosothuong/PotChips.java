/*
 * Tracks money in a pot as a running total, shown through a single ChipStack child, plus a
 * per-name list of contributions. addChip grows both, addChip2 grows only the list, and rutChip,
 * clearChipsPlayer and minIsPlaying read or trim the list without touching the total. The two
 * chiaChip methods take money out of the total at once and fly temporary chip actors across a
 * stage, crediting a target pot only when its flight ends. Only the set methods and the transfers
 * refresh the chip display.
 */
package xoso.xosothuong;

import brasazo.ChipStack;
import brasazo.Trongucodoi;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Vector;

import onjo.vutbay.BasePlayer;

import xoso.PlayerData;

/**
 * Pot display: moneyInPot holds the total and chipsPlayer holds each player's share. It ignores
 * touch input, so taps pass through to actors below it.
 */
public class PotChips extends Group{
	
	public float W;
	public long moneyInPot;
	public Vector<PlayerData> chipsPlayer;
	
	/**
	 * Created once and reused by every chiaChipToPlayer call.
	 */
	public Trongucodoi subChip;
	public Trongucodoi subChip1;
	public Trongucodoi subChip2;
	/**
	 * The sole child. Its chip image and money background start hidden, and each set method passes
	 * it the new total.
	 */
	private ChipStack chip;
	/**
	 * The constructor's instance is never added to a stage. chiaChipToChip replaces it on every
	 * call.
	 */
	public ChipStack subChip3;

	public PotChips() {
		chipsPlayer = new Vector<>();
		moneyInPot = 0;
		
		chip = new ChipStack();
		chip.image_chip.setVisible(false);
		chip.bgTien.setVisible(false);

		subChip = new Trongucodoi();
		subChip1 = new Trongucodoi();
		subChip2 = new Trongucodoi();
		subChip3 = new ChipStack();
		addActor(chip);
		
		setTouchable(Touchable.disabled);
		setSize(chip.getWidth(), chip.getHeight());
		// Assigning moneyInPot above does not update the chip. This call pushes the zero to it.
		setMoneyInPot(0);
	}
	
	public void resetData() {
		// The shares and the total are both emptied, and the zero total also reaches the chip
		// display.
		chipsPlayer.clear();
		setmMoneyInPotNonModifier(0);
	}

	/**
	 * Clamps zero or negative amounts to 0, then refreshes the chip label. It has the same body as
	 * setMoneyInPot.
	 */
	public void setmMoneyInPotNonModifier(long moneyInPot) {
		if(moneyInPot <= 0) moneyInPot = 0;
		this.moneyInPot = moneyInPot;
		
		chip.setMoneyChip(moneyInPot);
	}
	
	public void setMoneyInPot(long moneyInPot) {
		if (moneyInPot <= 0)
			moneyInPot = 0;
		this.moneyInPot = moneyInPot;
		
		chip.setMoneyChip(moneyInPot);
	}
	/**
	 * Zero is ignored. Any other amount always raises the pot total. An empty name counts only
	 * toward the total. A repeated name adds to that player's existing entry.
	 */
	public void addChip(long money, String name, boolean isSkip) {
		if(money == 0) return;
		// The total changes here without refreshing the chip, so the display lags until a set
		// method or a transfer runs.
		moneyInPot += money;
		// name must be non-null, since equals is called on it.
		if (!name.equals("")) {
			if (checkExist(name)) {
				for (int i = 0; i < chipsPlayer.size(); i++) {
					if (name.equals(chipsPlayer.get(i).name)) {
						chipsPlayer.get(i).money = chipsPlayer.get(i).money+ money;
						break;
					}
				}
			} else {
				chipsPlayer.add(new PlayerData(name, money, isSkip));
			}
		}
	}
	
	/**
	 * Same as addChip, but the pot total is left alone. The caller sets the total afterwards, as
	 * InfoCardPlayerInTbl does with the exact pot amount.
	 */
	public void addChip2(long money, String name, boolean isSkip) {
		if (money == 0)
			return;
		if (!name.equals("")) {
			if (checkExist(name)) {
				for (int i = 0; i < chipsPlayer.size(); i++) {
					if (name.equals(chipsPlayer.get(i).name)) {
						chipsPlayer.get(i).money = chipsPlayer.get(i).money
								+ money;
						break;
					}
				}
			} else {
				chipsPlayer.add(new PlayerData(name, money, isSkip));
			}
		}
	}
	
	public boolean checkExist(String name){
		boolean isExist = false;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (name.equals(chipsPlayer.get(i).name)) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}
	
	/**
	 * For example, with 100 in the pot, moving 150 clamps this pot to 0, yet toChip still gains
	 * 150 when the chip lands.
	 */
	public void chiaChipToChip(final long money, final PotChips toChip, Stage stage){
		if(money == 0) return;
		// This pot drops right away. toChip is credited only when the 1-second move ends, so for
		// that second the money shows in neither pot.
		setmMoneyInPotNonModifier(moneyInPot - money);
		
		subChip3 = new ChipStack();
		subChip3.setMoneyChip(money);
		// Both pots' positions are read in their parents' coordinates but used on the stage, so
		// the flight lines up only when those parents sit at the stage origin.
		subChip3.setPosition(getX(), getY());
		subChip3.setVisible(true);
		stage.addActor(subChip3);
		
		subChip3.addAction(Actions.sequence(Actions.moveTo(toChip.getX(), toChip.getY(), 1), Actions.run(new Runnable(){

			@Override
			public void run() {
				toChip.setmMoneyInPotNonModifier(toChip.moneyInPot + money);
				subChip3.setVisible(false);
			}
			
		})));
	}
	
	/**
	 * The target gets no money from this method: only the pot total drops and the chips fly. The
	 * same coordinate rule as in chiaChipToChip applies to the target's position.
	 */
	public void chiaChipToPlayer(final long money, final BasePlayer target, Stage view){
		if(money == 0) return;
		setmMoneyInPotNonModifier(moneyInPot - money);
		
		// All three chips carry the full amount and start from this pot. They reach the target at
		// 0.5, 0.7 and 0.9 s, so they arrive one after another.
		subChip.setMoneyChip(money);
		subChip1.setMoneyChip(money);
		subChip2.setMoneyChip(money);
		subChip.setPosition(getX(), getY());
		subChip1.setPosition(getX(), getY());
		subChip2.setPosition(getX(), getY());
		subChip.setVisible(true);
		subChip1.setVisible(true);
		subChip2.setVisible(true);
		view.addActor(subChip);
		view.addActor(subChip1);
		view.addActor(subChip2);
		subChip.addAction(Actions.sequence(Actions.moveTo(target.getX(), target.getY(), 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				subChip.setVisible(false);
			}
		})));
		subChip1.addAction(Actions.sequence(Actions.moveTo(target.getX(), target.getY(), 0.7f), Actions.run(new Runnable() {
			@Override
			public void run() {
				subChip1.setVisible(false);
			}
		})));
		subChip2.addAction(Actions.sequence(Actions.moveTo(target.getX(), target.getY(), 0.9f), Actions.run(new Runnable() {
			@Override
			public void run() {
				subChip2.setVisible(false);
			}
		})));
	}
	
	/**
	 * Only the list changes. moneyInPot and the chip display stay as they are.
	 */
	public void rutChip(String name, long money){
		if(money == 0) return;
		for(int i = 0; i < chipsPlayer.size(); i++){
			if(chipsPlayer.get(i).name.equals(name)){
				// Only the first entry with that name is changed. If its balance is smaller than
				// money, nothing is taken.
				if(chipsPlayer.get(i).money >= money)
					chipsPlayer.get(i).money -= money;
				break;
			}
		}
	}
	
	/**
	 * Returns the smallest share among players with isSkip false. Returns -1 if there are none.
	 */
	public long minIsPlaying(){
		long min = -1;
		
		for(int i = 0; i < chipsPlayer.size(); i++){
			if(!chipsPlayer.get(i).isSkip){
				min = chipsPlayer.get(i).money;
				break;
			}
		}
		// For example, shares of 50 (skipped), 30 and 20 make the first pass pick 30 and this pass
		// end at 20.
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!(chipsPlayer.get(i).isSkip)) {
				if((chipsPlayer.get(i).money <= min || min == -1) )
					min = chipsPlayer.get(i).money;
			}
		}
		return min;
	}
	// xoa chip cua player <= 0
	public void clearChipsPlayer() {
		// For example, shares of 0, 5 and -2 need two removals and three scans, leaving only 5.
		for(int i = 0; i < chipsPlayer.size(); i++) {
			if(chipsPlayer.get(i).money <= 0) {
				// Removing shifts the later indices, so the scan starts over by recursion. Each
				// removed entry adds one call level.
				chipsPlayer.remove(i);
				clearChipsPlayer();
				break;
			}
		}
		
	}

}
