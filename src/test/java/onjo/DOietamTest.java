package onjo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import brasazo.CardActor;

/** Sâm rules: card type 1, id = suit * 13 + rank, rank 0 is the 3, 11 the ace, 12 the two; suits never decide. */
public class DOietamTest {

	@BeforeClass
	public static void samCards() {
		CardActor.setCardType(1);
	}

	/** face value (1 ace, 2 two, 3..13) of suit s */
	static int c(int v, int s) {
		return s * 13 + (v == 1 ? 11 : v == 2 ? 12 : v - 3);
	}

	@Test
	public void playsAreTypedAndStraightsMayStartOnTheAceOrTheTwo() {
		assertEquals(1, DOietam.getTypeOfListCardFire(new int[] {c(2, 1)}));
		assertEquals(10, DOietam.getTypeOfListCardFire(new int[] {c(2, 0), c(2, 1)}));
		assertEquals(3, DOietam.getTypeOfListCardFire(new int[] {c(8, 0), c(8, 1), c(8, 3)}));
		assertEquals(6, DOietam.getTypeOfListCardFire(new int[] {c(8, 0), c(8, 1), c(8, 2), c(8, 3)}));
		assertEquals(4, DOietam.getTypeOfListCardFire(new int[] {c(11, 0), c(12, 1), c(13, 0), c(1, 2)}));
		// sorted hands keep the ace and the two last: A-2-3 and 2-3-4
		assertEquals(4, DOietam.getTypeOfListCardFire(new int[] {c(3, 0), c(1, 1), c(2, 2)}));
		assertEquals(4, DOietam.getTypeOfListCardFire(new int[] {c(3, 0), c(4, 1), c(2, 2)}));
		assertEquals(0, DOietam.getTypeOfListCardFire(new int[] {c(3, 0), c(4, 1), c(9, 2)}));
		// three pairs count only when consecutive
		assertEquals(5, DOietam.getTypeOfListCardFire(new int[] {c(4, 0), c(4, 1), c(5, 0), c(5, 1), c(6, 0), c(6, 1)}));
		assertEquals(0, DOietam.getTypeOfListCardFire(new int[] {c(3, 0), c(3, 1), c(5, 0), c(5, 1), c(7, 0), c(7, 1)}));
	}

	@Test
	public void sameSizePlaysBeatOnValueOnly() {
		assertTrue(DOietam.compareCard(new int[] {c(9, 0)}, new int[] {c(8, 3)}));
		assertFalse(DOietam.compareCard(new int[] {c(7, 3)}, new int[] {c(8, 0)}));
		assertFalse(DOietam.compareCard(new int[] {c(9, 0), c(9, 3)}, new int[] {c(9, 1), c(9, 2)}));
		assertTrue(DOietam.compareCard(new int[] {c(2, 0)}, new int[] {c(1, 3)}));
		assertFalse(DOietam.compareCard(new int[] {c(1, 3)}, new int[] {c(2, 0)}));
		assertTrue(DOietam.compareCard(new int[] {c(12, 0), c(13, 0), c(1, 0)}, new int[] {c(11, 1), c(12, 1), c(13, 1)}));
		assertFalse(DOietam.compareCard(new int[] {c(11, 1), c(12, 1), c(13, 1)}, new int[] {c(12, 0), c(13, 0), c(1, 0)}));
	}

	@Test
	public void aFourOfAKindChopsTwos() {
		int[] quad = {c(5, 0), c(5, 1), c(5, 2), c(5, 3)};
		assertTrue(DOietam.compareCard(quad, new int[] {c(2, 0)}));
		assertTrue(DOietam.compareCard(quad, new int[] {c(2, 0), c(2, 3)}));
		assertFalse(DOietam.compareCard(new int[] {c(9, 0), c(9, 1)}, new int[] {c(3, 0)}));
	}

	@Test
	public void handIndexesThatCanBeatTheTable() {
		// a single falls only to a higher value
		int[] hand = {c(9, 0), c(9, 3), c(10, 0)};
		assertArrayEquals(new int[] {2}, DOietam.getArrIndexCarddanhduoc(new int[] {c(9, 2)}, hand));
		// a two falls only to four of a kind, never to another two
		hand = new int[] {c(5, 0), c(5, 1), c(5, 2), c(5, 3), c(2, 3)};
		assertArrayEquals(new int[] {3, 2, 1, 0}, DOietam.getArrIndexCarddanhduoc(new int[] {c(2, 0)}, hand));
		// a straight, and the low straight A-2-3 beaten by 2-3-4
		hand = new int[] {c(5, 0), c(6, 0), c(7, 0)};
		assertArrayEquals(new int[] {2, 1, 0},
				DOietam.getArrIndexCarddanhduoc(new int[] {c(4, 2), c(5, 2), c(6, 2)}, hand));
		hand = new int[] {c(3, 0), c(4, 0), c(9, 0), c(2, 0)};
		assertArrayEquals(new int[] {1, 0, 3},
				DOietam.getArrIndexCarddanhduoc(new int[] {c(1, 2), c(2, 2), c(3, 2)}, hand));
	}

	@Test
	public void aGapBeforeKingAceIsNoStraight() {
		assertEquals(0, DOietam.getTypeOfListCardFire(new int[] {c(3, 0), c(13, 1), c(1, 2)}));
	}

	@Test
	public void aTappedCardWithoutARunAboveItSuggestsTheRunBelowIt() {
		// the 9 tapped, no 10 in hand: 7-8-9 beats 5-6-7
		assertArrayEquals(new int[] {1, 2, 3}, DOietam.getArrIndexCardNhac(3,
				new int[] {c(4, 0), c(7, 1), c(8, 2), c(9, 3), c(13, 0)}, new int[] {c(5, 1), c(6, 1), c(7, 0)}));
	}
}
