/*
 * Checks getScoreFinal of FlipCardClickListener on three-card hands.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Ba cây points as the player's flipped hand shows them: id = suit * 13 + value - 1, faces count 0. */
public class FlipCardClickListenerTest {

	static String points(int... values) {
		int[] cards = new int[values.length];
		// Suits cycle with i % 4, so the three cards never share a suit.
		for (int i = 0; i < values.length; i++) cards[i] = (i % 4) * 13 + values[i] - 1;
		return new FlipCardClickListener(null, null, null, null, null).getScoreFinal(cards);
	}

	@Test
	public void theSumModTenWithATenForZeroAndSapForThreeOfAValue() {
		assertEquals("7", points(4, 12, 3));
		assertEquals("1", points(1, 13, 11));
		// 7 + 8 + 5 = 20, a sum ending in 0, shows as "10", not "0".
		assertEquals("10", points(7, 8, 5));
		assertEquals("10", points(11, 12, 13));
		assertEquals("Sáp", points(9, 9, 9));
	}
}
