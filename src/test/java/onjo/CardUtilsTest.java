/*
 * Checks CardUtils poker ranking, which the comment above says also serves mậu binh chi.
 * getTypeOfCardsPoker codes five cards from 0, high card, to 8, straight flush. isBiggerArray
 * compares two hands by type and then by their groups. The c helper maps face values to the card
 * type 1 ids, where the two sits just under the ace.
 */
package onjo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import brasazo.CardActor;

/** Poker hands (also mậu binh chi): card type 1, id = suit * 13 + rank, rank 0 is the 3, 11 the ace, 12 the two. */
public class CardUtilsTest {

	@BeforeClass
	public static void pokerCards() {
		// Card ids depend on the card type, so it is set once before any test.
		CardActor.setCardType(1);
	}

	/** face value (1 ace, 2 two, 3..13) of suit s */
	static int c(int v, int s) {
		// For example, c(1, 0) = 11, c(3, 2) = 26 and c(2, 3) = 39 + 12 = 51.
		return s * 13 + (v == 1 ? 11 : v == 2 ? 12 : v - 3);
	}

	static int type(int... cards) {
		return CardUtils.getTypeOfCardsPoker(cards);
	}

	@Test
	public void handsAreRanked() {
		// The codes rise from high card 0 through pair 1, two pairs 2, three of a kind 3, straight
		// 4, flush 5, full house 6 and four of a kind 7, up to straight flush 8.
		assertEquals(0, type(c(2, 0), c(5, 1), c(9, 2), c(11, 3), c(13, 0)));
		assertEquals(1, type(c(9, 0), c(5, 1), c(9, 2), c(11, 3), c(13, 0)));
		assertEquals(2, type(c(9, 0), c(5, 1), c(9, 2), c(5, 3), c(13, 0)));
		assertEquals(3, type(c(9, 0), c(9, 1), c(9, 2), c(5, 3), c(13, 0)));
		assertEquals(4, type(c(7, 0), c(5, 1), c(9, 2), c(6, 3), c(8, 0)));
		// All five cards are suit 1 but not consecutive, so this is a flush, not a straight flush.
		assertEquals(5, type(c(2, 1), c(5, 1), c(9, 1), c(11, 1), c(13, 1)));
		assertEquals(6, type(c(9, 0), c(9, 1), c(9, 2), c(5, 3), c(5, 0)));
		assertEquals(7, type(c(9, 0), c(9, 1), c(9, 2), c(9, 3), c(5, 0)));
		assertEquals(8, type(c(7, 2), c(5, 2), c(9, 2), c(6, 2), c(8, 2)));
	}

	@Test
	public void theAceEndsOrStartsAStraight() {
		assertEquals(4, type(c(1, 0), c(13, 1), c(12, 2), c(11, 3), c(10, 0)));
		assertEquals(4, type(c(1, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0)));
		// Q-K-A-2-3 wraps around the ace, so it is only a high card.
		assertEquals(0, type(c(12, 0), c(13, 1), c(1, 2), c(2, 3), c(3, 0)));
	}

	@Test
	public void aHigherTypeWinsAndEqualTypesCompareTheirGroups() {
		assertTrue(CardUtils.isBiggerArray(new int[] {c(2, 1), c(5, 1), c(9, 1), c(11, 1), c(13, 1)},
				new int[] {c(7, 0), c(5, 1), c(9, 2), c(6, 3), c(8, 0)}));
		// A pair of 9s loses to three 4s because the type decides before any value.
		assertFalse(CardUtils.isBiggerArray(new int[] {c(9, 0), c(5, 1), c(9, 2), c(11, 3), c(13, 0)},
				new int[] {c(4, 1), c(4, 3), c(4, 0), c(2, 3), c(3, 0)}));
		// high card: the ace is highest
		assertTrue(CardUtils.isBiggerArray(new int[] {c(1, 0), c(5, 1), c(9, 2), c(11, 3), c(3, 0)},
				new int[] {c(13, 1), c(12, 1), c(9, 3), c(11, 2), c(3, 2)}));
		// a pair of aces beats a pair of kings; equal pairs fall to the kickers
		assertTrue(CardUtils.isBiggerArray(new int[] {c(1, 0), c(1, 1), c(4, 2), c(5, 3), c(3, 0)},
				new int[] {c(13, 1), c(13, 2), c(9, 3), c(11, 2), c(12, 2)}));
		// Both hands have a pair of 9s. The kickers 5 against 6 decide, so the first hand is not
		// bigger.
		assertFalse(CardUtils.isBiggerArray(new int[] {c(9, 0), c(9, 1), c(4, 2), c(5, 3), c(3, 0)},
				new int[] {c(9, 2), c(9, 3), c(4, 3), c(6, 2), c(3, 2)}));
		// two pairs: the higher top pair wins whatever the rest
		assertTrue(CardUtils.isBiggerArray(new int[] {c(13, 0), c(13, 1), c(2, 2), c(2, 3), c(5, 0)},
				new int[] {c(12, 1), c(12, 2), c(11, 3), c(11, 2), c(1, 2)}));
		// full house: the three decide
		assertTrue(CardUtils.isBiggerArray(new int[] {c(3, 0), c(3, 1), c(3, 2), c(2, 3), c(2, 0)},
				new int[] {c(2, 1), c(2, 2), c(2, 0), c(1, 2), c(1, 3)}));
	}

	@Test
	public void straightsRankFromTheWheelToTheAceHigh() {
		int[] wheel = {c(1, 0), c(2, 1), c(3, 2), c(4, 3), c(5, 0)};
		int[] sixHigh = {c(2, 0), c(3, 1), c(4, 2), c(5, 3), c(6, 0)};
		int[] kingHigh = {c(9, 0), c(10, 1), c(11, 2), c(12, 3), c(13, 0)};
		int[] aceHigh = {c(10, 0), c(11, 1), c(12, 2), c(13, 3), c(1, 0)};
		int[] aceHigh2 = {c(10, 1), c(11, 2), c(12, 3), c(13, 0), c(1, 1)};
		// A-2-3-4-5 ranks lowest, below the six-high straight.
		assertFalse(CardUtils.isBiggerArray(wheel.clone(), sixHigh.clone()));
		assertTrue(CardUtils.isBiggerArray(sixHigh.clone(), wheel.clone()));
		assertTrue(CardUtils.isBiggerArray(aceHigh.clone(), kingHigh.clone()));
		assertFalse(CardUtils.isBiggerArray(kingHigh.clone(), aceHigh.clone()));
		// These two ace-high straights have equal values in other suits, so the first is not
		// reported bigger. Only this direction is asserted.
		assertFalse(CardUtils.isBiggerArray(aceHigh.clone(), aceHigh2.clone()));
		assertTrue(CardUtils.isBiggerArray(kingHigh.clone(), sixHigh.clone()));
	}
}
