/*
 * Lays out a hand of cards as children of this group and animates dealing and playing them. Every
 * change edits the id list and then calls reAddAllCard, which copies the ids onto the pooled
 * actors, hides the rest and positions them by type, maxW and inone. The effect overloads of
 * setArrCard first lay the cards out at their final spots, then fly each one there from the screen
 * centre. onfireCard flies cards away and drops each id when its flight ends. For game ids 1, 6
 * and 11 these animations also drive the current casino's tableArrCard rows and groupCardFires.
 */
package game;

import brasazo.CardActor;
import brasazo.Tintunong;
import brasazo.viecbang.thangibnh.CardTableScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

import java.util.Vector;

import onjo.MainGame;
import onjo.Bietdaam;
import onjo.GameManager;

import brasazo.BettingTable;
import xoso.PhomTable;
import xoso.TwoPlayerTable;
import casino.StartableTable;

/**
 * A fixed pool of maxCard actors is created once and never replaced. arrIntCard holds the card ids
 * in hand order, and the first arrIntCard.size() actors show those ids in that order while the
 * rest stay hidden. Layout relies on arrIntCard.size() never exceeding maxCard.
 */
public class CardGroup extends Group {
	/**
	 * Holds the last value passed to setAllMo and is false after construction.
	 */
	public boolean isAllMo;
	public boolean isTouch = false;
	private Vector<Integer> arrIntCard;
	/**
	 * When true, every shown card sits at (0, 0). The effect overloads of setArrCard overwrite it
	 * from their argument.
	 */
	public boolean inone;
	/**
	 * kiểu sắp xếp từ giữa,từ trái,từ phải, giống nhau , từ độ đầu tới cuối
	 */
	private int type;
	/**
	 * Width the hand may fill. When n cards of width wCard exceed it, types 0 to 2 overlap them at
	 * maxW / n.
	 */
	private float maxW;
	/**
	 * Spacing between neighbouring cards, recomputed on every layout pass.
	 */
	private float disCard;
	/**
	 * Selects the 0.65 scale for the pooled actors and shrinks wCard to match.
	 */
	private boolean isSmall;
	/**
	 * The animation code reads this for gameID and for the current casino screen.
	 */
	private MainGame mainGame;
	/**
	 * This is the on-screen card width after scaling, and it is used as the spacing between cards
	 * when they fit.
	 */
	private float wCard;
	/**
	 * onfireCard sets this per card: true when the id was not in hand and the first pooled actor
	 * flew instead.
	 */
	boolean isUp;
	/**
	 * Size of the actor pool. A hand longer than this makes the layout index past the pool.
	 */
	private int maxCard;
	/**
	 * Index i of this pool shows arrIntCard.get(i); actors past the hand size are hidden.
	 */
	private Vector<CardActor> arrCard;

	/**
	 * Builds maxCard hidden actors, scaled 0.65 when isSmall, and an empty hand. The isTouch
	 * argument only disables touch on the actors; the isTouch field is left false.
	 */
	public CardGroup(int type, int maxW, boolean isSmall, int maxCard, boolean inone, boolean isTouch,
	MainGame mainGame) {
		int i;
		CardActor card;
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		this.maxCard = maxCard;
		this.mainGame = mainGame;
		if (isSmall) {
			wCard = CardActor._W() * sizeCardSmall;
		} else {
			wCard = CardActor._W();
		}
		this.inone = inone;
		arrCard = new Vector<CardActor>();
		// Each pooled actor starts hidden with id 52 and is only shown once reAddAllCard maps an
		// id onto it.
		for (i = 0; i < maxCard; i++) {
			card = new CardActor();
			card.setId(52);
			card.setVisible(false);
			if (this.isSmall) {
				card.setScale(sizeCardSmall);
			} else {
				card.setScale(1);
			}
			if(!isTouch){
				card.setTouchable(Touchable.disabled);
			}
			
			arrCard.add(card);
			addActor(card);
		}
		arrIntCard = new Vector<Integer>();
		isAllMo = false;
	}

	/**
	 * Same as the constructor above, except that each pooled actor is built with skinID.
	 */
	public CardGroup(int type, int maxW, boolean isSmall, int maxCard, boolean inone, boolean isTouch,
	MainGame mainGame, int skinID) {
		int i;
		CardActor card;
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		this.maxCard = maxCard;
		this.mainGame = mainGame;
		if (isSmall) {
			wCard = CardActor._W() * sizeCardSmall;
		} else {
			wCard = CardActor._W();
		}
		this.inone = inone;
		arrCard = new Vector<CardActor>();
		for (i = 0; i < maxCard; i++) {
			card = new CardActor(skinID);
			card.setId(52);
			card.setVisible(false);
			if (this.isSmall) {
				card.setScale(sizeCardSmall);
			} else {
				card.setScale(1);
			}
			if(!isTouch){
				card.setTouchable(Touchable.disabled);
			}
			
			arrCard.add(card);
			addActor(card);
		}
		arrIntCard = new Vector<Integer>();
		isAllMo = false;
	}

	/**
	 * Changes here do not move or rescale anything by themselves. They take effect on the next
	 * reAddAllCard, which resets the scales.
	 */
	public void setTypeCard(int type, int maxW, boolean isSmall) {
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		if (isSmall) {
			wCard = CardActor._W() * sizeCardSmall;
		} else {
			wCard = CardActor._W();
		}
	}

	/**
	 * Appends to the end of the hand, duplicates included, and lays the hand out again straight
	 * away.
	 */
	public void addCard(int i) {
		arrIntCard.add(i);
		reAddAllCard();
	}

	/**
	 * Only the first arrIntCard.size() actors are searched, so a hidden actor still holding an old
	 * id is never returned. Returns null when the id is not in hand.
	 */
	public CardActor getCardbyID(int i) {
		// Any exception during the lookup is printed, and the method then returns null.
		try {
			for (int j = 0; j < arrIntCard.size(); j++) {
				if (arrCard.get(j).getId() == i) {
					return arrCard.get(j);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * There is no check against the hand size: any pool index up to maxCard - 1 returns an actor,
	 * hidden or not, and a larger index throws.
	 */
	public CardActor getCardbyPos(int i) {
		return arrCard.get(i);
	}

	/**
	 * Removes only the first occurrence of the id. An absent id leaves the hand and its layout
	 * untouched.
	 */
	public void removeCardByID(int id) {
		for (int i = 0; i < arrIntCard.size(); i++) {
			// Comparing an Integer with an int unboxes it, so this compares values and not
			// references.
			if (arrIntCard.get(i) == id) {
				arrIntCard.remove(i);
				reAddAllCard();
				return;
			}
		}
	}

	/**
	 * A pos at or beyond the hand size is ignored.
	 */
	public void removeCardByPos(int pos) {
		if (pos < arrIntCard.size()) {
			// With an int argument, Vector.remove(int) removes by index, not by value. A negative
			// pos passes the check above and makes remove throw.
			arrIntCard.remove(pos);
			reAddAllCard();
		}

	}

	public float getMaxW() {
		return maxW;
	}

	/**
	 * Rebuilds every actor from arrIntCard. Scales are reset first because the dealing effect
	 * leaves cards at scale 0. Hiding an actor does not reset its id.
	 */
	public void reAddAllCard() {
		try {
			// Scales are reset across the whole pool, including actors about to be hidden.
			for (int i = 0; i < maxCard; i++) {
				if (isSmall) {
					arrCard.get(i).setScale(sizeCardSmall);
				} else {
					arrCard.get(i).setScale(1);
				}

			}
			for (int i = 0; i < arrIntCard.size(); i++) {
				arrCard.get(i).setId(arrIntCard.get(i));

				arrCard.get(i).setVisible(true);

			}
			for (int i = arrIntCard.size(); i < maxCard; i++) {
				arrCard.get(i).setVisible(false);
			}
			// When inone is set, all cards stack at the origin and type is ignored.
			if (inone) {
				for (int i = 0; i < arrIntCard.size(); i++) {
					arrCard.get(i).setPosition(0, 0);
				}

			} else {
				// Cards are centred around x = 0. They sit a full card width apart if they fit in
				// maxW, otherwise they overlap at maxW / n. For example, 5 cards of width 100 in
				// maxW 300 are 60 apart.
				if (type == 0) {
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					// Even count: 4 cards are offset by -(2 - 0.5) = -1.5, giving -1.5, -0.5, 0.5,
					// 1.5 times disCard. Odd count: 3 / 2 is integer 1, giving -1, 0, 1.
					if (arrIntCard.size() % 2 == 0) {

						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2 - 0.5f)), 0);
						}
					} else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2)), 0);
						}
					}

				} else if (type == 1) {
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i, 0);
					}
				} else if (type == 2) {
					// The hand grows leftwards, so the last card sits at x = 0 and earlier ones
					// have negative x.
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					// The offset is n - 1 spacings. For example, 3 cards 50 apart land at x -100,
					// -50 and 0.
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i + disCard * (-(getSize() - 1)), 0);
					}
				} else if (type == 3) {
					// maxW is always split evenly here, even when that spreads cards wider than
					// one card width. An empty hand divides by zero, but then no loop runs.
					disCard = maxW / arrIntCard.size();
					// For example, 4 cards with maxW 400 are 100 apart, at x -150, -50, 50 and
					// 150, whatever the card width.
					if (arrIntCard.size() % 2 == 0) {

						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2 - 0.5f)), 0);
						}
					} else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2)), 0);
						}
					}

				} else if (type == 4) { // sắp xếp từ trái - dự trên width
										// của maxW chia đều
					disCard = maxW / arrIntCard.size();
					// For example, 5 cards in maxW 400 land at x 0, 80, 160, 240 and 320.
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i, 0);
					}
				}
			}
		} catch (Exception e) {
			// An error such as a hand longer than the pool is printed, and positioning stops where
			// it failed.
			e.printStackTrace();
		}
	}

	/**
	 * Same layout as reAddAllCard(). In addition, the shown cards' flags are cleared and then set
	 * for every card whose id is listed in idMo. Hidden actors keep their flags. Any exception is
	 * dropped silently.
	 */
	public void reAddAllCard(int[] idMo) {
		try {
			for (int i = 0; i < maxCard; i++) {
				if (isSmall) {
					arrCard.get(i).setScale(sizeCardSmall);
				} else {
					arrCard.get(i).setScale(1);
				}

			}
			for (int i = 0; i < arrIntCard.size(); i++) {
				arrCard.get(i).setId(arrIntCard.get(i));
				arrCard.get(i).setVisible(true);
				arrCard.get(i).setMo(false);
			}
			// Every hand card is checked against every listed id, so when an id appears twice in
			// hand both copies are flagged.
			if (idMo != null && idMo.length > 0) {
				for (int i = 0; i < arrIntCard.size(); i++) {
					for (int j = 0; j < idMo.length; j++) {
						if (arrCard.get(i).getId() == idMo[j]) {
							arrCard.get(i).setMo(true);
						}
					}
				}
			}
			for (int i = arrIntCard.size(); i < maxCard; i++) {
				arrCard.get(i).setVisible(false);
			}
			if (inone) {
				for (int i = 0; i < arrIntCard.size(); i++) {
					arrCard.get(i).setPosition(0, 0);
				}

			} else {
				if (type == 0) {
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					if (arrIntCard.size() % 2 == 0) {

						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2 - 0.5f)), 0);
						}
					} else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2)), 0);
						}
					}

				} else if (type == 1) {
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i, 0);
					}
				} else if (type == 2) {
					if (maxW >= arrIntCard.size() * wCard) {
						disCard = wCard;
					} else {
						disCard = maxW / arrIntCard.size();
					}
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i + disCard * (-(getSize() - 1)), 0);
					}
				} else if (type == 3) {
					disCard = maxW / arrIntCard.size();
					if (arrIntCard.size() % 2 == 0) {

						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2 - 0.5f)), 0);
						}
					} else {
						for (int i = 0; i < arrIntCard.size(); i++) {
							arrCard.get(i).setPosition(disCard * i + disCard * (-(arrIntCard.size() / 2)), 0);
						}
					}

				} else if (type == 4) { // sắp xếp từ trái - dự trên width
										// của maxW chia đều
					disCard = maxW / arrIntCard.size();
					for (int i = 0; i < arrIntCard.size(); i++) {
						arrCard.get(i).setPosition(disCard * i, 0);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Animates each listed card away and removes its id from the hand once its own move finishes.
	 * Because of that, the remaining cards relay out one at a time.
	 */
	public void onfireCard(final int[] arrCard) {
		if (arrCard == null) {
			return;
		}
		if (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
			// For these game ids, the played ids are also stored on the current casino screen.
			mainGame.mainScreen.curentCasino.tableArrCard = arrCard;
		}
		final int size = arrCard.length;
		for (int i = 0; i < arrCard.length; i++) {
			CardActor card = getCardbyID(arrCard[i]);
			float szieNew = wCard;
			isUp = false;
			// When the id is not in this hand, the first pooled actor flies instead, starting one
			// small card width further over. id is read from the moved actor, so in that case it
			// is the first card in hand whose id gets removed.
			if (card == null) {
				card = this.arrCard.get(0);
				isUp = true;
				szieNew = wCard * sizeCardSmall;
			}
			if (card == null) {
				return;
			}
			// The id is captured now because each earlier card's removal lays the hand out again
			// and can move a different id onto this actor.
			final int id = card.getId();
			// scale stays 1 unless a groupCardFires slot is the target. In that case it becomes
			// the slot width divided by this card's width, so the card ends at the slot's size.
			float scale = 1;
			// The default target is half the virtual screen width minus the parent's x and one
			// card width, and half the virtual height minus the parent's y.
			float xMove = MainGame._WIDTH_v / 2 - getParent().getX() - szieNew;
			float yMove = MainGame._HEIGHT_v / 2 - getParent().getY();
			if (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
				// For these game ids, the first card shifts the previous row from tableArrCard2
				// into tableArrCard1. It then loads the new cards into tableArrCard2 and hides
				// that row until the last card lands.
				if (i == 0) {
					if (mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll() != null) {
						mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(
						mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(), false, false, false);
					}
					mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(arrCard, false, false, false);
					mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
				}
				// The target is the matching groupCardFires slot when one exists, otherwise the
				// same position in tableArrCard2. Both are turned into offsets relative to this
				// group.
				if (mainGame.mainScreen.curentCasino.groupCardFires != null) {
					CardActor c = mainGame.mainScreen.curentCasino.groupCardFires.cardFires[i];
					scale = c.getWidth() / card.getWidth();
					// Card ids 0 to 51 get an extra offset here (-5 in x and -70 in y; -20 in y in
					// the branch below). Any other id lands exactly on the slot.
					if (id <= 51 && id >= 0) {
						xMove = c.getParent().getX() + c.getX() - getParent().getX() - getX() - 5;
						yMove = c.getParent().getY() + c.getY() - getParent().getY() - getY() - 70;
					} else {
						xMove = c.getParent().getX() + c.getX() - getParent().getX() - getX();
						yMove = c.getParent().getY() + c.getY() - getParent().getY() - getY();
					}
				} else {
					// tableArrCard2 was just filled with these ids in order, so pooled actor i
					// there lines up with played card i.
					CardActor c = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(i);
					if (id <= 51 && id >= 0) {
						xMove = c.getParent().getX() + c.getX() - getParent().getX() - getX();
						yMove = c.getParent().getY() + c.getY() - getParent().getY() - getY() - 20;
					} else {
						xMove = c.getParent().getX() + c.getX() - getParent().getX() - getX();
						yMove = c.getParent().getY() + c.getY() - getParent().getY() - getY();
					}
				}

			}

			MoveToAction m = Actions.moveTo(xMove, yMove, Tintunong.speedCard);
			// k captures the loop index, so that only the last card's completion reveals
			// tableArrCard2 and fires groupCardFires.
			final int k = i;
			Action a = new Action() {

				@Override
				public boolean act(float delta) {
					// This relays the whole hand out again, so the actor that just flew is either
					// hidden or snaps back holding a neighbour's id.
					removeCardByID(id);
					if (k == size - 1
					&& (mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11)) {
						mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
						if (mainGame.mainScreen.curentCasino.groupCardFires != null)
						mainGame.mainScreen.curentCasino.groupCardFires.fireCard(arrCard, 3);
					}
					// Returning true ends this one-shot action after its first act call.
					return true;
				}
			};
			// The scale takes half the move time, so the card reaches its new size midway through
			// the flight.
			ScaleToAction sc = Actions.scaleTo(scale, scale, Tintunong.speedCard / 2);
			// Drops any dealing animation still running on this actor.
			card.clearActions();
			card.addAction(Actions.sequence(Actions.parallel(m, sc), a));
		}
	}

	/**
	 * Number of ids in hand, not the pool size; getSizeArrayCard gives the pool size.
	 */
	public int getSize() {
		return arrIntCard.size();
	}

	/**
	 * Clears the Mo flag and the chosen flag on every pooled actor, hidden ones included, and
	 * leaves the hand itself untouched.
	 */
	public void reSet() {
		setAllMo(false);
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).setChoose(false);
		}
	}

	/**
	 * Returns null, not an empty array, when nothing is chosen.
	 */
	public int[] getArrCardChoose() {

		int[] mArr = null;
		for (int i = 0; i < getSize(); i++) {
			if (arrCard.get(i).isChoose) {
				// Chosen ids are gathered in hand order and then passed through Bietdaam.sort.
				mArr = Bietdaam.insertArray(mArr, arrCard.get(i).getId());
			}
		}

		if (mArr != null) {
			mArr = Bietdaam.sort(mArr);
		}
		return mArr;
	}

	/**
	 * Scans every pooled actor, hidden ones too. Since hiding never resets an id, only actors
	 * still at 52 are skipped.
	 */
	public int[] getArrayCardAllTrue() {

		int[] mArr = null;
		for (int i = 0; i < arrCard.size(); i++) {
			if (arrCard.get(i).getId() != 52) {
				mArr = Bietdaam.insertArray(mArr, arrCard.get(i).getId());
			}
		}
		if (mArr == null) {
			return new int[]{};
		}
		return mArr;
	}

	public int getSizeArrayCard() {
		return arrCard.size();
	}

	/**
	 * Returns the hand's ids passed through Bietdaam.sort, or an empty array when the hand is
	 * empty. Hidden actors are not consulted.
	 */
	public int[] getArrCardAll() {
		int[] mArr = null;
		for (int i = 0; i < getSize(); i++) {
			mArr = Bietdaam.insertArray(mArr, arrIntCard.get(i));
		}
		if (mArr != null) {
			mArr = Bietdaam.sort(mArr);
		}
		if (mArr == null) {
			return new int[]{};
		}
		return mArr;
	}

	/**
	 * Each addCard triggers a full relayout, so n cards means n layout passes. Only the last pass
	 * is the one that stays.
	 */
	public void setArrCard(int[] arrCard) {
		arrIntCard.clear();
		// Laying out an empty hand first hides every actor before the new ids are added.
		reAddAllCard();
		for (int i = 0; i < arrCard.length; i++) {
			addCard(arrCard[i]);
		}
	}

	/**
	 * The first pass with an empty hand touches no flags, and the addCard passes use the plain
	 * layout, which leaves flags alone. The final reAddAllCard(idmo) is therefore what clears and
	 * sets the Mo flags.
	 */
	public void setArrCard(int[] arrCard, int[] idmo) {
		arrIntCard.clear();
		reAddAllCard(idmo);
		for (int i = 0; i < arrCard.length; i++) {
			addCard(arrCard[i]);
		}
		reAddAllCard(idmo);
	}

	/**
	 * Scale for small hands. It also multiplies CardActor._W() to give wCard.
	 */
	public static final float sizeCardSmall = 0.65f;

	/**
	 * Deals cards with an animation. The final positions come from the plain setArrCard first, and
	 * are then read back as each card's end point.
	 */
	public void setArrCard(final int[] arrCard, boolean isEffect, final boolean inone, final boolean isSmallEffect) {
		// A null hand is treated as empty, which hides every card. inone keeps its previous value
		// on both early returns.
		if (arrCard == null) {
			setArrCard(new int[]{});
			return;
		}

		if (arrCard.length == 0) {
			setArrCard(arrCard);
			return;
		}
		// inone is set before the layout so that the final positions honour it.
		this.inone = inone;
		setArrCard(arrCard);
		final float scale;

		if (isSmall) {
			scale = sizeCardSmall;
		} else {
			scale = 1;
		}
		// All shown cards are kept invisible at scale 0 until their turn comes.
		for (int i = 0; i < getSize(); i++) {
			this.arrCard.get(i).setScale(0);
		}

		for (int i = 0; i < getSize(); i++) {
			try {
				// Without the effect, each card simply gets back its resting scale at the position
				// the layout gave it.
				if (isEffect) {
					final int k = i;
					final CardActor card = getCardbyPos(i);
					// This is the screen centre, converted into this group's coordinates by
					// subtracting the parent and own positions.
					final float xBegin = MainGame._WIDTH_v / 2 - card.getWidth() / 2 - getParent().getX() - getX();
					final float yBegin = MainGame._HEIGHT_v / 2 - getParent().getY() - getY() - card.getHeight()
					/ 2;
					// The end point is the laid-out position, read before the action moves the
					// card to the start.
					final float xEnd = card.getX();
					final float yEnd = card.getY();

					// This staggers the deal. For example, card 5 waits 5 * 0.11 = 0.55 s, with
					// scaleTo(0) acting only as a delay.
					final float time1 = i * (0.11f);
					try {
						ScaleToAction s1 = Actions.scaleTo(0, 0, time1, Interpolation.circle);
						Action a = new Action() {

							@Override
							public boolean act(float delta) {
								card.setScale(scale);
								card.setPosition(xBegin, yBegin);
								// The deal sound plays once per card, at the moment the card
								// appears.
								GameManager.gI().startchiabaiAudio();
								// Only the last dealt card updates the owning player's card-count
								// label. PhomTable hides that label instead.
								if (k == getSize() - 1 && inone) {
									for (int i = 0; i < mainGame.mainScreen.curentCasino.nUsers; i++) {
										if (mainGame.mainScreen.curentCasino.players[i].cardHand == CardGroup.this) {
											if (!(mainGame.mainScreen.curentCasino instanceof PhomTable)) {
												mainGame.mainScreen.curentCasino.players[i].setSobai(getSize());
												mainGame.mainScreen.curentCasino.players[i].lbl_SoBai.setVisible(true);
											} else {
												mainGame.mainScreen.curentCasino.players[i].lbl_SoBai.setVisible(false);
											}
										}
									}
								}
								return true;
							}
						};
						float endRotation = card.getRotation();
						// On these tables the card ends upright. Elsewhere it returns to the
						// rotation it had before the spin.
						if (mainGame.mainScreen.curentCasino instanceof CardTableScreen
						|| mainGame.mainScreen.curentCasino instanceof PhomTable
						|| mainGame.mainScreen.curentCasino instanceof TwoPlayerTable
						|| mainGame.mainScreen.curentCasino instanceof BettingTable
						|| mainGame.mainScreen.curentCasino instanceof xoso.xosothuong.TwoPlayerTable
						|| mainGame.mainScreen.curentCasino instanceof StartableTable) {
							endRotation = 0;
						}
						// r0 turns the card from its current rotation to -360 while it travels. r1
						// has no duration, so it snaps the card to endRotation at the end.
						RotateToAction r0 = Actions.rotateTo(-360, Tintunong.speedCard, Interpolation.circle);
						RotateToAction r1 = Actions.rotateTo(endRotation);
						MoveToAction m0 = Actions.moveTo(xEnd, yEnd, Tintunong.speedCard, Interpolation.circle);

						card.addAction(Actions.sequence(s1, a, Actions.parallel(r0, m0), r1));
					} catch (Exception e) {
						card.setScale(scale);
						card.setPosition(xEnd, yEnd);
					}
				} else {
					this.arrCard.get(i).setScale(scale);
				}
			} catch (Exception e) {
				// Any other failure clears this group's own actions and falls back to an
				// unanimated layout of the same hand.
				clearActions();
				setArrCard(arrCard);
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Same dealing flow as the overload above, plus the idMo flags. It uses a 0.1 s stagger, a
	 * linear move and no spin.
	 */
	public void setArrCard(final int[] arrCard, final int[] idMo, boolean isEffect, final boolean inone, final boolean isSmallEffect) {
		if (arrCard == null) {
			setArrCard(new int[]{});
			return;
		}
		if (arrCard.length == 0) {
			setArrCard(arrCard);
			return;
		}
		this.inone = inone;
		// The layout with idMo runs first, so the flags are in place before the deal starts.
		setArrCard(arrCard, idMo);
		final float scale;

		if (isSmall) {
			scale = sizeCardSmall;
		} else {
			scale = 1;
		}
		for (int i = 0; i < getSize(); i++) {
			this.arrCard.get(i).setScale(0);
		}
		for (int i = 0; i < getSize(); i++) {
			try {
				if (isEffect) {
					final int k = i;
					final CardActor card = getCardbyPos(i);
					final float xBegin = MainGame._WIDTH_v / 2 - card.getWidth() / 2 - getParent().getX() - getX();
					final float yBegin = MainGame._HEIGHT_v / 2 - getParent().getY() - getY() - card.getHeight()
					/ 2;
					final float xEnd = card.getX();
					final float yEnd = card.getY();

					// Card i waits i * 0.1 s; for example, the fourth card (i = 3) appears at 0.3
					// s.
					ScaleToAction s1 = Actions.scaleTo(0, 0, i * (0.1f));
					Action a = new Action() {

						@Override
						public boolean act(float delta) {
							card.setScale(scale);
							card.setPosition(xBegin, yBegin);
							GameManager.gI().startchiabaiAudio();
							if (k == getSize() - 1 && inone) {
								for (int i = 0; i < mainGame.mainScreen.curentCasino.nUsers; i++) {
									if (mainGame.mainScreen.curentCasino.players[i].cardHand == CardGroup.this) {
										if (!(mainGame.mainScreen.curentCasino instanceof PhomTable)) {
											mainGame.mainScreen.curentCasino.players[i].setSobai(getSize());
											mainGame.mainScreen.curentCasino.players[i].lbl_SoBai.setVisible(true);
										} else {
											mainGame.mainScreen.curentCasino.players[i].lbl_SoBai.setVisible(false);
										}
									}
								}
							}
							return true;
						}
					};
					// There is no rotation action here, so cards keep whatever rotation they
					// already had.
					MoveToAction m0 = Actions.moveTo(xEnd, yEnd, Tintunong.speedCard);

					card.addAction(Actions.sequence(s1, a, m0));
				} else {
					this.arrCard.get(i).setScale(scale);
				}
			} catch (Exception e) {
				clearActions();
				setArrCard(arrCard);
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Applies to every pooled actor, hidden ones included.
	 */
	public void setAllMo(boolean b) {
		isAllMo = b;
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).setMo(b);
		}

	}

	/**
	 * cardId must be in the visible hand. Otherwise getCardbyID returns null and this call throws.
	 */
	public void setCardMoByID(int cardId, boolean b) {
		getCardbyID(cardId).setMo(b);
	}

	/**
	 * Empties the hand and hides every actor. Hidden actors keep their ids, so getArrayCardAllTrue
	 * still reports them.
	 */
	public void removeAllCard() {
		arrIntCard.clear();
		reAddAllCard();
	}

	/**
	 * Replaces the Mo flags: every pooled actor is cleared first, then each listed id found in
	 * hand is set.
	 */
	public void setCardMo(int[] cardIDMo) {
		// A null or empty array leaves the current flags untouched rather than clearing them. Ids
		// not in hand are skipped.
		if (cardIDMo != null && cardIDMo.length > 0) {
			setAllMo(false);
			for (int i = 0; i < cardIDMo.length; i++) {
				if (getCardbyID(cardIDMo[i]) != null) {
					getCardbyID(cardIDMo[i]).setMo(true);
				}
			}
		}

	}
}
