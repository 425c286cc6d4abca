package onjo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import brasazo.CardActor;

/** Tiến lên rules: card type 1, id = suit * 13 + rank, rank 0 is the 3, 11 the ace, 12 the two. */
public class CardLogicTest {

	@BeforeClass
	public static void tienLenCards() {
		CardActor.setCardType(1);
	}

	/** face value (1 ace, 2 two, 3..13) of suit s */
	static int c(int v, int s) {
		return s * 13 + (v == 1 ? 11 : v == 2 ? 12 : v - 3);
	}

	@Test
	public void playsAreTypedByTheirShape() {
		assertEquals(1, CardLogic.getTypeOfListCardFire(new int[] {c(2, 0)}));
		assertEquals(0, CardLogic.getTypeOfListCardFire(new int[] {c(9, 0)}));
		assertEquals(2, CardLogic.getTypeOfListCardFire(new int[] {c(7, 0), c(7, 3)}));
		assertEquals(10, CardLogic.getTypeOfListCardFire(new int[] {c(2, 0), c(2, 1)}));
		assertEquals(0, CardLogic.getTypeOfListCardFire(new int[] {c(7, 0), c(8, 0)}));
		assertEquals(3, CardLogic.getTypeOfListCardFire(new int[] {c(5, 0), c(5, 1), c(5, 2)}));
		assertEquals(4, CardLogic.getTypeOfListCardFire(new int[] {c(3, 0), c(4, 2), c(5, 1)}));
		assertEquals(6, CardLogic.getTypeOfListCardFire(new int[] {c(6, 0), c(6, 1), c(6, 2), c(6, 3)}));
		assertEquals(5, CardLogic.getTypeOfListCardFire(
				new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1)}));
		assertEquals(7, CardLogic.getTypeOfListCardFire(
				new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1), c(6, 0), c(6, 1)}));
		assertEquals(0, CardLogic.getTypeOfListCardFire(new int[] {c(3, 0), c(4, 0), c(6, 0), c(7, 0), c(8, 0)}));
		// pairs that are not consecutive are no chop
		assertEquals(0, CardLogic.getTypeOfListCardFire(
				new int[] {c(3, 0), c(3, 1), c(5, 0), c(5, 1), c(7, 0), c(7, 1)}));
		assertEquals(0, CardLogic.getTypeOfListCardFire(
				new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(6, 0), c(6, 1), c(7, 0), c(7, 1)}));
	}

	@Test
	public void aStraightMayEndOnTheAceButNeverHoldsATwo() {
		assertEquals(4, CardLogic.getTypeOfListCardFire(new int[] {c(10, 0), c(11, 1), c(12, 0), c(13, 2), c(1, 0)}));
		assertEquals(0, CardLogic.getTypeOfListCardFire(new int[] {c(12, 0), c(13, 2), c(1, 0), c(2, 1)}));
	}

	@Test
	public void sameSizePlaysBeatByTopCard() {
		// higher top, lower top, same value decided by suit
		assertTrue(CardLogic.compareCard(new int[] {c(8, 0), c(8, 1)}, new int[] {c(7, 2), c(7, 3)}));
		assertFalse(CardLogic.compareCard(new int[] {c(6, 2), c(6, 3)}, new int[] {c(7, 0), c(7, 1)}));
		assertTrue(CardLogic.compareCard(new int[] {c(9, 3)}, new int[] {c(9, 0)}));
		assertFalse(CardLogic.compareCard(new int[] {c(9, 0)}, new int[] {c(9, 3)}));
		// a two beats an ace, an ace beats a king
		assertTrue(CardLogic.compareCard(new int[] {c(2, 0)}, new int[] {c(1, 3)}));
		assertFalse(CardLogic.compareCard(new int[] {c(1, 3)}, new int[] {c(2, 0)}));
		assertTrue(CardLogic.compareCard(new int[] {c(11, 0), c(12, 0), c(13, 0), c(1, 0)},
				new int[] {c(10, 1), c(11, 1), c(12, 1), c(13, 1)}));
		assertFalse(CardLogic.compareCard(new int[] {c(13, 3)}, new int[] {c(1, 0)}));
	}

	@Test
	public void chopsBeatTwosAndSmallerChops() {
		int[] single2 = {c(2, 3)};
		int[] pair2 = {c(2, 0), c(2, 3)};
		int[] threePairs = {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1)};
		int[] quad = {c(6, 0), c(6, 1), c(6, 2), c(6, 3)};
		int[] fourPairs = {c(7, 0), c(7, 1), c(8, 0), c(8, 1), c(9, 0), c(9, 1), c(10, 0), c(10, 1)};
		assertTrue(CardLogic.compareCard(threePairs, single2));
		assertFalse(CardLogic.compareCard(threePairs, pair2));
		assertTrue(CardLogic.compareCard(quad, pair2));
		assertTrue(CardLogic.compareCard(quad, threePairs));
		assertTrue(CardLogic.compareCard(fourPairs, quad));
		assertFalse(CardLogic.compareCard(quad, fourPairs));
	}

	@Test
	public void handIndexesThatCanBeatTheTable() {
		// single: a higher rank or the same rank in a higher suit
		int[] hand = {c(3, 0), c(9, 0), c(9, 3), c(2, 0)};
		assertArrayEquals(new int[] {2, 3}, CardLogic.getArrIndexCarddanhduoc(new int[] {c(9, 2)}, hand));
		// pair: judged by the higher card of the table's pair
		hand = new int[] {c(5, 0), c(5, 3), c(8, 0), c(8, 1)};
		assertArrayEquals(new int[] {2, 3}, CardLogic.getArrIndexCarddanhduoc(new int[] {c(7, 0), c(7, 3)}, hand));
		// straight: the chains of the played length from each top that beats, merged without repeats
		hand = new int[] {c(3, 1), c(4, 1), c(5, 1), c(6, 1)};
		assertArrayEquals(new int[] {3, 2, 1, 0},
				CardLogic.getArrIndexCarddanhduoc(new int[] {c(3, 0), c(4, 0), c(5, 0)}, hand));
		// a single two: a higher two, then every four of a kind (highest index first), then three pairs
		hand = new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1), c(9, 0), c(9, 1), c(9, 2), c(9, 3),
				c(2, 3)};
		assertArrayEquals(new int[] {10, 9, 8, 7, 6, 0, 1, 2, 3, 4, 5},
				CardLogic.getArrIndexCarddanhduoc(new int[] {c(2, 1)}, hand));
		// no higher card
		assertNull(CardLogic.getArrIndexCarddanhduoc(new int[] {c(2, 3)}, new int[] {c(1, 3)}));
	}

	@Test
	public void aClickedCardBringsUpThePlayThatBeatsTheTable() {
		// the card table's selection before a play is sent: a click with cards on the table
		int[] hand = {c(5, 0), c(5, 1), c(8, 0), c(8, 1), c(9, 2)};
		assertArrayEquals(new int[] {3}, CardLogic.getArrIndexCardNhac(2, hand, new int[] {c(7, 0), c(7, 3)}));
		assertNull(CardLogic.getArrIndexCardNhac(0, hand, new int[] {c(7, 0), c(7, 3)}));
		hand = new int[] {c(3, 1), c(4, 1), c(5, 1), c(6, 1), c(7, 1)};
		assertArrayEquals(new int[] {1, 2, 3}, CardLogic.getArrIndexCardNhac(1, hand, new int[] {c(3, 0), c(4, 0), c(5, 0)}));
		hand = new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1), c(9, 0)};
		assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, CardLogic.getArrIndexCardNhac(0, hand, new int[] {c(2, 3)}));
		// three pairs lower than the table's bring up nothing
		assertNull(CardLogic.getArrIndexCardNhac(0, hand, new int[] {c(6, 0), c(6, 1), c(7, 0), c(7, 1), c(8, 0), c(8, 1)}));
		// a second card with an empty table: the run from it, or the third of a kind
		hand = new int[] {c(3, 0), c(4, 0), c(5, 0), c(5, 1), c(6, 0), c(9, 0)};
		assertArrayEquals(new int[] {1, 2, 4}, CardLogic.getArrIndexCardNhac(new int[] {c(3, 0), c(4, 0)}, hand));
		hand = new int[] {c(7, 0), c(7, 1), c(7, 2), c(9, 0)};
		assertArrayEquals(new int[] {0, 1, 2}, CardLogic.getArrIndexCardNhac(new int[] {c(7, 0), c(7, 1)}, hand));
	}

	@Test
	public void aTappedCardWithoutARunAboveItSuggestsTheRunBelowIt() {
		// the 9 tapped, no 10 in hand: 7-8-9 beats 5-6-7
		assertArrayEquals(new int[] {1, 2, 3}, CardLogic.getArrIndexCardNhac(3,
				new int[] {c(4, 0), c(7, 1), c(8, 2), c(9, 3), c(13, 0)}, new int[] {c(5, 1), c(6, 1), c(7, 0)}));
	}
}
