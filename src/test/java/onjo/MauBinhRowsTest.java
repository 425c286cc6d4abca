/*
 * Checks how CardUtils ranks a three-card top row. getTypeOfCardsPoker types the row, and
 * isBiggerArray compares it, as its first argument, with a five-card row; true means the top row
 * stands above that row. Card type 1 is set once beforehand as a shared static setting.
 */
package onjo;

import static onjo.CardUtilsTest.c;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import brasazo.CardActor;

/** Mậu binh's three-card top row (chi 3) against a five-card row, as the client ranks and checks them. */
public class MauBinhRowsTest {

	@BeforeClass
	public static void mauBinhCards() {
		CardActor.setCardType(1);
	}

	@Test
	public void aTopRowIsNothingAPairOrThreeOfAKind() {
		// Types as asserted: 0 nothing, 1 a pair, 3 three of a kind, whatever order the cards come
		// in.
		assertEquals(0, CardUtils.getTypeOfCardsPoker(new int[] {c(2, 0), c(7, 1), c(13, 2)}));
		assertEquals(1, CardUtils.getTypeOfCardsPoker(new int[] {c(7, 0), c(2, 1), c(7, 2)}));
		assertEquals(3, CardUtils.getTypeOfCardsPoker(new int[] {c(7, 0), c(7, 1), c(7, 2)}));
		// three in a row or of one suit count for nothing on three cards
		assertEquals(0, CardUtils.getTypeOfCardsPoker(new int[] {c(5, 0), c(6, 0), c(7, 0)}));
	}

	@Test
	public void aTopRowAboveTheMiddleRowIsOutOfOrder() {
		// three of a kind on top beats two pairs below
		assertTrue(CardUtils.isBiggerArray(new int[] {c(4, 0), c(4, 1), c(4, 2)},
				new int[] {c(13, 0), c(13, 1), c(9, 2), c(9, 3), c(1, 0)}));
		// the same pair: the top row's ace kicker beats the king, as far as the top row's three cards go
		assertTrue(CardUtils.isBiggerArray(new int[] {c(9, 0), c(9, 1), c(1, 2)},
				new int[] {c(9, 2), c(9, 3), c(13, 0), c(12, 1), c(11, 2)}));
		// equal as far as three cards go is not above
		assertFalse(CardUtils.isBiggerArray(new int[] {c(9, 0), c(9, 1), c(13, 2)},
				new int[] {c(9, 2), c(9, 3), c(13, 0), c(12, 1), c(11, 2)}));
		// A pair of aces still falls below two pairs of twos and threes, because the row's type
		// decides before any card value.
		assertFalse(CardUtils.isBiggerArray(new int[] {c(1, 0), c(1, 1), c(13, 2)},
				new int[] {c(2, 2), c(2, 3), c(3, 0), c(3, 1), c(4, 2)}));
	}
}
