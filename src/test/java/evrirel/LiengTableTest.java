/*
 * Checks the hand names that LiengTable.tinhDiem gives three cards: three of a value, a run, three
 * faces, and otherwise points.
 */
package evrirel;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import brasazo.CardActor;

/** Liêng hand names: card type 0 (atlas order), id = suit * 13 + value - 1, value 1 the ace … 13 the king. */
public class LiengTableTest {

	@BeforeClass
	public static void atlasOrder() {
		// Card ids depend on the card type, so it is set once before any test.
		CardActor.setCardType(0);
	}

	static int c(int v, int s) {
		// For example, c(5, 1) = 13 + 5 - 1 = 17.
		return s * 13 + v - 1;
	}

	static String name(int... cards) {
		return LiengTable.tinhDiem(cards);
	}

	@Test
	public void threeOfAValueThenARunThenFacesThenPoints() {
		assertEquals("Sáp", name(c(5, 0), c(5, 1), c(5, 3)));
		assertEquals("Liêng", name(c(6, 2), c(4, 0), c(5, 1)));
		assertEquals("Liêng", name(c(11, 2), c(13, 0), c(12, 1)));
		assertEquals("Ảnh", name(c(11, 2), c(13, 0), c(11, 1)));
		// 7 + 9 = 16 gives 6, and the king adds nothing.
		assertEquals("6 điểm", name(c(7, 2), c(13, 0), c(9, 1)));
		assertEquals("0 điểm", name(c(5, 2), c(12, 0), c(5, 1)));
	}

	@Test
	public void theAceEndsARunAfterTheKingOrStartsOneBeforeTheTwo() {
		assertEquals("Liêng", name(c(1, 0), c(13, 1), c(12, 2)));
		assertEquals("Liêng", name(c(3, 0), c(1, 1), c(2, 2)));
		// K-A-2 is no run, so it scores points: ace 1 plus two 2 gives 3.
		assertEquals("3 điểm", name(c(13, 0), c(1, 1), c(2, 2)));
	}
}
