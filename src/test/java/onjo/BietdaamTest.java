/*
 * Checks the static Bietdaam rules for phỏm. These cover finding triples and runs, scoring
 * leftover cards, grouping a hand with taken cards, detecting ù khan, and eating a discard. Ranks
 * run 0 to 12 within a suit. A result null means no valid grouping. getTriple and getStraight
 * leave the leftover score in static fields, so each must be read right after its own call.
 */
package onjo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Phỏm rules: a card is suit * 13 + rank. */
public class BietdaamTest {

	// a triple of rank 0 (three suits) and a run of suit 3, ranks 1..3
	private static int[] hand() {
		return new int[] {0, 13, 26, 40, 41, 42};
	}

	@Test
	public void triplesAndRunsAreFoundAndTheRestScored() {
		// The input is unsorted. The triple comes back ordered, and the cards 5 and 40 are left
		// over.
		int[][] trips = Bietdaam.getTriple(new int[] {5, 0, 40, 13, 26});
		assertEquals(1, trips.length);
		assertArrayEquals(new int[] {0, 13, 26}, trips[0]);
		// The leftovers score rank + 1 each: 5 gives 6, and 40 (rank 1) gives 2.
		assertEquals(6 + 2, Bietdaam.scoreTrip);

		int[][] runs = Bietdaam.getStraight(new int[] {30, 16, 14, 15});
		assertEquals(1, runs.length);
		// 30 is left out, scored as rank 4 + 1 = 5.
		assertArrayEquals(new int[] {14, 15, 16}, runs[0]);
		assertEquals(5, Bietdaam.scoreStraight);

		// 12 is the last rank of suit 0, 13 and 14 start suit 1: no run across suits
		assertNull(Bietdaam.getStraight(new int[] {12, 13, 14}));
		// 1 is rank 1, not rank 0, so no triple forms.
		assertNull(Bietdaam.getTriple(new int[] {0, 13, 1}));
	}

	@Test
	public void scoreOfTheCardsLeftIsRankPlusOne() {
		// Each rank-0 card scores 1, so three score 3. Rank 12 scores 13, and null scores 0.
		assertEquals(3, Bietdaam.getScoreFinal(new int[] {0, 13, 26}));
		assertEquals(13, Bietdaam.getScoreFinal(new int[] {12}));
		assertEquals(0, Bietdaam.getScoreFinal(null));
	}

	@Test
	public void checkPhomGroupsAHandWithAndWithoutTakenCards() {
		// Without taken cards, the hand splits into its triple and its run.
		int[][] groups = Bietdaam.checkPhom(hand(), null);
		assertEquals(2, groups.length);
		// 26 sits in the triple and 41 in the run, so each group holds one taken card and all six
		// cards stay grouped.
		groups = Bietdaam.checkPhom(hand(), new int[] {26, 41});
		assertNotNull(groups);
		assertEquals(6, groups[0].length + groups[1].length);

		// two taken cards in one triple, a taken card outside the hand, no taken card at all
		assertNull(Bietdaam.checkPhom(hand(), new int[] {0, 13}));
		assertNull(Bietdaam.checkPhom(hand(), new int[] {7}));
		assertNull(Bietdaam.checkPhom(hand(), new int[0]));
		// a hand that its groups don't cover
		assertNull(Bietdaam.checkPhom(new int[] {0, 13, 26, 40, 41, 42, 7}, new int[] {26}));
		// no group at all
		assertNull(Bietdaam.checkPhom(new int[] {0, 15, 30}, null));
	}

	@Test
	public void sixCardRunTakesTwoCardsOnlyFromDifferentHalves() {
		// The run 1 to 6 of suit 0 splits into 1 to 3 and 4 to 6. Taken 2 and 5 land one per half.
		// The pairs 1, 3 and 4, 6 land both in one half. Three taken cards cannot be placed at
		// all.
		int[] run = {1, 2, 3, 4, 5, 6};
		assertNotNull(Bietdaam.checkPhom(run.clone(), new int[] {2, 5}));
		assertNull(Bietdaam.checkPhom(run.clone(), new int[] {1, 3}));
		assertNull(Bietdaam.checkPhom(run.clone(), new int[] {4, 6}));
		assertNull(Bietdaam.checkPhom(run.clone(), new int[] {1, 4, 6}));
	}

	@Test
	public void uKhanIsAHandWithoutPhomOrNearCards() {
		// ranks 0..8, suits cycling so that no two near cards share a suit
		int[] khan = {0, 14, 28, 42, 4, 18, 32, 46, 8};
		// Each call gets its own copy, so nothing the method does to an array carries to the next
		// assert.
		assertTrue(Bietdaam.checkUKhan(khan.clone()));
		// suit 0 ranks 3 and 4 are neighbours
		int[] near = {0, 14, 28, 3, 4, 18, 32, 46, 8};
		assertFalse(Bietdaam.checkUKhan(near.clone()));
		// two cards of one rank
		assertFalse(Bietdaam.checkUKhan(new int[] {0, 13, 28, 42, 4, 18, 32, 46, 8}));
		// a hand holding a phom
		assertFalse(Bietdaam.checkUKhan(new int[] {0, 13, 26, 42, 4, 18, 32, 46, 8}));
	}

	@Test
	public void aDiscardCanBeEatenOnlyIntoAPhomOfTheHand() {
		// 5 and 6 of suit 0 take the 7 of suit 0 into a run
		assertArrayEquals(new int[][] {{4, 5, 6}}, Bietdaam.getCardFromPlayer(new int[] {4, 5, 30}, null, 6));
		// no group with the discard
		assertNull(Bietdaam.getCardFromPlayer(new int[] {4, 30}, null, 6));
		// the 6 was eaten before: two eaten cards in one run of three
		assertNull(Bietdaam.getCardFromPlayer(new int[] {4, 5, 30}, new int[] {5}, 6));
	}

	@Test
	public void laidCardsShowInTheMeldsThatCardsWereSentOnto() {
		// a seat shows its laid cards (7, then 31) in the groups getPhom3 finds: a sent card joins the meld it fits
		assertArrayEquals(new int[][] {{5, 18, 31}, {40, 41, 42, 43}}, Bietdaam.getPhom3(new int[] {40, 41, 42, 5, 18, 31, 43}, null));
		// 44 is rank 5 of suit 3, so it completes the four of rank 5. 43 in the other line is rank
		// 4 of suit 3 and extends the run 40 to 42.
		assertArrayEquals(new int[][] {{5, 18, 31, 44}, {40, 41, 42}}, Bietdaam.getPhom3(new int[] {40, 41, 42, 5, 18, 31, 44}, null));
		// a card that fits no meld gets no row
		assertArrayEquals(new int[][] {{5, 18, 31}, {40, 41, 42}}, Bietdaam.getPhom3(new int[] {40, 41, 42, 5, 18, 31, 50}, null));
	}

	@Test
	public void twoTriplesCrossingBothRunsLeaveEachCardInOneGroup() {
		// triples 1, 14, 27 (rank 1) and 4, 17, 30 (rank 4) cross the runs 1..4 of suit 0 and 14..17 of suit 1
		assertArrayEquals(new int[][] {{4, 17, 30}, {14, 15, 16}, {1, 2, 3}},
				Bietdaam.getPhom3(new int[] {1, 2, 3, 4, 14, 15, 16, 17, 27, 30}, null));
		// a run keeps its card when the triple that crosses it is dropped: the discard 3 makes 2..5 beside 15..17
		assertArrayEquals(new int[][] {{15, 16, 17}, {2, 3, 4, 5}},
				Bietdaam.getCardFromPlayer(new int[] {2, 4, 5, 15, 16, 17, 28, 30, 50}, null, 3));
	}

	@Test
	public void aDiscardThatAlsoFitsATakenFourCardTripleCanBeEaten() {
		// 14 was taken into 27, 40; the discard 1 joins 2, 3 while 3, 16, 29 cross that run
		assertArrayEquals(new int[][] {{1, 2, 3}, {14, 27, 40}},
				Bietdaam.getCardFromPlayer(new int[] {2, 3, 14, 16, 27, 29, 35, 40, 50}, new int[] {14}, 1));
	}

	@Test
	public void twoFourCardTriplesCrossingARunKeepEachTakenCardOnce() {
		// taken 14 (rank 1), 16 (rank 3) and 2 (rank 2 of suit 0)
		assertArrayEquals(new int[][] {{14, 27, 40}, {16, 29, 42}, {1, 2, 3}},
				Bietdaam.checkPhom(new int[] {1, 2, 3, 14, 16, 27, 29, 40, 42}, new int[] {14, 16, 2}));
	}
}
