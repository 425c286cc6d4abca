/*
 * Card-game rules that classify a played set of cards, decide whether one set beats another, and
 * find hand cards that can beat the play on the table. getTypeOfListCardFire gives a set its type
 * code and compareCard judges a candidate against the table; both feed two groups of searches. The
 * getArrIndexCardNhac overloads and the private nhac methods start from one or two cards the
 * player picked and return the hand positions of one full beating play. getArrIndexCarddanhduoc
 * and the danhduoc and chon methods return every hand position that could join some beating play.
 * Positions index the hand array, results grow from null through Bietdaam.insertArray, and null
 * means nothing was found; most scans only compare neighbours, so cards of one rank must sit
 * together.
 */
package onjo;

import brasazo.CardActor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every method is static and reads only its arguments and the shared
 * CardActor.cardPaint table.
 */
public class CardLogic {

	/**
	 * Suggests a full play from the last two cards picked, given as card ids in last2. Each id is
	 * located in the hand by its first match, and an id that is not found leaves position 0. Equal
	 * values try bombs and then a triple against fixed target sets. Values one apart, first one
	 * lower, extend a straight from the second card. Any other pair of values gives null.
	 */
	public static int[] getArrIndexCardNhac(int[] last2, int[] arrCard) {
		int indexReal1 = 0;
		int indexReal2 = 0;
		for (int i = 0; i < arrCard.length; i++) {
			if (arrCard[i] == last2[0]) {
				indexReal1 = i;
				break;
			}
		}
		for (int i = 0; i < arrCard.length; i++) {
			if (arrCard[i] == last2[1]) {
				indexReal2 = i;
				break;
			}
		}
		int[] result = null;
		// The searches run in order and stop at the first non-null result, so four consecutive
		// pairs win over three pairs, then four of a kind, then a triple.
		if (getValue(last2[0]) == getValue(last2[1])) {
			int[] last = new int[] { 12 };
			result = nhac4doithong(indexReal1, arrCard, last);

			if (result == null) {
				result = nhacdoithong(indexReal1, arrCard, last);
			}
			if (result == null) {
				result = nhactuquy(indexReal1, arrCard, new int[] { 0, 13, 26, 39 });
			}
			if (result == null) {
				result = nhacsam(indexReal1, arrCard, new int[] { 0, 13, 26 });
			}
		}
		// This test can never hold together with the one above, so a bomb result is never
		// overwritten; for values 6 and 7 the straight grows from the position of the 7.
		if (getValue(last2[0]) == getValue(last2[1]) - 1) {
			result = nhacsanhAll(indexReal2, arrCard);
		}
		return result;
	}

	/**
	 * Returns indexReal followed by every later position whose value is one above the last value
	 * taken, with value 1 accepted right after value 13. Repeated values are skipped, and the
	 * result is never empty and never checked against the table. Example: values 5,5,6,7,9 at
	 * positions 2 to 6, starting from 2, give {2,4,5}.
	 */
	private static int[] nhacsanhAll(int indexReal, int[] arrCard) {
		List<Integer> listresult = new ArrayList<>();
		int lastOfIndex = getValue(arrCard[indexReal]);
		listresult.add(indexReal);
		for (int i = indexReal + 1; i < arrCard.length; i++) {
			if (getValue(arrCard[i]) == lastOfIndex + 1) {
				listresult.add(i);
			} else {
				if (getValue(arrCard[i]) != 1 || lastOfIndex != 13) {
					continue;
				}
				listresult.add(i);
			}
			// Reached only after a card was added, because the continue above skips the step for
			// every other card.
			lastOfIndex++;
		}
		int[] result = new int[listresult.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = listresult.get(i);
		}
		return result;
	}

	/**
	 * Completes a beating play from the single card tapped at indexReal, choosing the search by
	 * the type of the table play. Several types fall back to bomb searches, and each fallback runs
	 * only when the one before it gave null or an empty array. An exception in a search is
	 * swallowed and the result held at that moment is returned. Types without a case, such as 0,
	 * give null.
	 */
	public static int[] getArrIndexCardNhac(int indexReal, int[] arrCard, int[] arrcardDanh) {
		int[] result = null;
		try {
			switch (getTypeOfListCardFire(arrcardDanh)) {
			case 1:
				result = nhacdoithong(indexReal, arrCard, arrcardDanh);
				if (result == null) {
					result = nhactuquy(indexReal, arrCard, arrcardDanh);
				} else if (result.length == 0) {
					result = nhactuquy(indexReal, arrCard, arrcardDanh);
				}
				break;
			case 2:
				result = nhac1doi(indexReal, arrCard, arrcardDanh);
				break;
			case 3:
				result = nhacsam(indexReal, arrCard, arrcardDanh);
				break;
			case 4:
				result = nhacsanh(indexReal, arrCard, arrcardDanh);
				break;
			case 5:
				result = nhacdoithong(indexReal, arrCard, arrcardDanh);
				if (result == null || result.length == 0)
					result = nhac4doithong(indexReal, arrCard, arrcardDanh);
				if (result == null || result.length == 0)
					result = nhactuquy(indexReal, arrCard, arrcardDanh);
				break;
			case 6:
				result = nhactuquy(indexReal, arrCard, arrcardDanh);
				if (result == null || result.length == 0)
					result = nhac4doithong(indexReal, arrCard, new int[] { 0, 13, 1, 14, 2, 15, 3, 16 });
				break;
			case 7:
				result = nhac4doithong(indexReal, arrCard, arrcardDanh);
				break;
			case 10:
				// A tapped two completes a pair of twos; any other tapped card can answer only
				// with four consecutive pairs or four of a kind.
				if (getValue(arrCard[indexReal]) == 2)
					result = nhac1doi(indexReal, arrCard, arrcardDanh);
				else {
					result = nhac4doithong(indexReal, arrCard, new int[] { 0, 13, 1, 14, 2, 15, 3, 16 });
					if (result == null || result.length == 0)
						result = nhactuquy(indexReal, arrCard, arrcardDanh);
				}
				break;
			default:
				result = null;
				break;
			}
		} catch (Exception e) {
		}
		return result;
	}

	// 0 invalid, 1 single two, 2 pair, 3 triple, 4 straight, 5 three consecutive pairs,
	// 6 four of a kind, 7 four consecutive pairs, 10 pair of twos
	public static int getTypeOfListCardFire(int[] arrcardDanh) {
		// The length decides which shape tests run. A single card that is not a two returns 0, the
		// same as an invalid set, and 12 or more cards always return 0.
		switch (arrcardDanh.length) {
		case 1:
			if (getValue(arrcardDanh[0]) == 2)
				return 1;
			return 0;
		case 2:
			if (isdoi(arrcardDanh)) {
				if (getValue(arrcardDanh[0]) == 2)
					return 10;
				return 2;
			}
			return 0;
		case 3:
			if (issam(arrcardDanh)) {
				return 3;
			} else if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 4:
			if (istu(arrcardDanh)) {
				return 6;
			} else if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 5:
			if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 6:
			if (isbadoithong(arrcardDanh)) {
				return 5;
			} else if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 7:
			if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 8:
			if (isbondoithong(arrcardDanh)) {
				return 7;
			} else if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 9:
			if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 10:
			if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		case 11:
			if (issanh(arrcardDanh)) {
				return 4;
			}
			return 0;
		default:
			return 0;
		}
	}

	/**
	 * Reads only the first two entries, so the caller must pass at least two cards.
	 */
	public static boolean isdoi(int[] cards) {
		return getValue(cards[0]) == getValue(cards[1]);
	}

	/**
	 * Reads only the first three entries, so at least three cards are required.
	 */
	public static boolean issam(int[] arr) {
		return getValue(arr[0]) == getValue(arr[1]) && getValue(arr[1]) == getValue(arr[2]);
	}

	/**
	 * Each neighbour step must raise the value by exactly one without landing on 2, or go from 13
	 * to 1. Example: 11,12,13,1 passes, while 1,2,3 fails at the step onto 2. Sets of zero or one
	 * card pass.
	 */
	public static boolean issanh(int[] arrcard) {
		for (int i = 0; i < arrcard.length - 1; i++) {
			if ((getValue(arrcard[i]) != 13 || getValue(arrcard[i + 1]) != 1)
					&& (getValue(arrcard[i]) + 1 != getValue(arrcard[i + 1]) || getValue(arrcard[i + 1]) == 2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when every value equals its neighbour; getTypeOfListCardFire calls it only for four
	 * cards.
	 */
	public static boolean istu(int[] arr) {
		for (int i = 0; i < arr.length - 1; i++) {
			if (getValue(arr[i]) != getValue(arr[i + 1])) {
				return false;
			}
		}
		return true;
	}

	public static boolean isbadoithong(int[] arrCard) {
		int[] arrindex = null;
		int[] pairs = null;
		// This counts distinct values that occur as equal neighbours, and one card of each must
		// make a straight. Values 3,3,4,4,5,5 give {3,4,5}, so the result is true.
		for (int i = 0; i < arrCard.length - 1; i++) {
			if (getValue(arrCard[i]) == getValue(arrCard[i + 1])) {
				if (!isContain(arrindex, getValue(arrCard[i]))) {
					arrindex = Bietdaam.insertArray(arrindex, getValue(arrCard[i]));
					pairs = Bietdaam.insertArray(pairs, arrCard[i]);
				}
			}
		}
		// A value seen three times still counts once. issanh gets one card id per value, so the
		// straight test never meets duplicates.
		return arrindex != null && arrindex.length == 3 && issanh(pairs);
	}

	/**
	 * Same test as isbadoithong but needs four distinct paired values, for example
	 * 3,3,4,4,5,5,6,6.
	 */
	public static boolean isbondoithong(int[] arrCard) {
		int[] arrindex = null;
		int[] pairs = null;
		for (int i = 0; i < arrCard.length - 1; i++) {
			if (getValue(arrCard[i]) == getValue(arrCard[i + 1])) {
				if (!isContain(arrindex, getValue(arrCard[i]))) {
					arrindex = Bietdaam.insertArray(arrindex, getValue(arrCard[i]));
					pairs = Bietdaam.insertArray(pairs, arrCard[i]);
				}
			}
		}
		return arrindex != null && arrindex.length == 4 && issanh(pairs);
	}

	// nhac co ban
	private static int[] nhacdoithong(int indexReal, int[] arrCard, int[] arrcardDanh) {
		int[] arrIndex = null;
		int[] agee = null;
		// Only runs of 6 or 8 indexes that beat arrcardDanh are returned.
		if (getValue(arrCard[indexReal]) == 2 || arrCard.length < 6)
			return null;
		// The expected value starts at the tapped card's value and rises by one for each pair
		// found. The scan only moves forward, so the pairs must lie in ascending order at or after
		// indexReal. Value 1 reads as 14, so a pair of 1s can follow 13,13. Example: values
		// 5,5,6,6,7,7 from indexReal record six positions and end expecting 8. Five pairs give 10
		// positions and are rejected.
		int lastOfIndex = getValue(arrCard[indexReal]);
		for (int i = indexReal; i < arrCard.length - 1; i++) {
			int tempIndex = getValue(arrCard[i]) == 1 ? 14 : getValue(arrCard[i]);
			if (tempIndex == lastOfIndex) {
				int tempIndex2 = getValue(arrCard[i + 1]) == 1 ? 14 : getValue(arrCard[i + 1]);
				if (tempIndex2 == lastOfIndex) {
					arrIndex = Bietdaam.insertArray(arrIndex, i);
					agee = Bietdaam.insertArray(agee, arrCard[i]);
					arrIndex = Bietdaam.insertArray(arrIndex, i + 1);
					agee = Bietdaam.insertArray(agee, arrCard[i + 1]);
					lastOfIndex++;
				}
			}
		}
		if (arrIndex != null && (arrIndex.length == 6 || arrIndex.length == 8) && compareCard(agee, arrcardDanh)) {
			return arrIndex;
		}
		return null;
	}

	/**
	 * Finds the card that pairs with the tapped one and returns only the partner's position, never
	 * indexReal itself.
	 */
	private static int[] nhac1doi(int indexReal, int[] arrCard, int[] arrcardDanh) {
		int[] arrResult = null;
		if (arrCard == null || arrCard.length < 2) {
			return arrResult;
		}
		// cung so
		int tempcard = arrCard[indexReal];
		int[] tempArrCard = { tempcard };
		int aa2n = indexReal + 1;
		int a22 = -1;
		int addb = indexReal - 1;
		if (aa2n <= arrCard.length && (addb >= arrCard.length)) {
			if (getValue(arrCard[aa2n]) == arrCard[indexReal]) {
				boolean kq = compareCard(Bietdaam.insertArray(tempArrCard, arrCard[aa2n]), arrcardDanh);
				if (kq) {
					a22 = aa2n;
				}
			} else if (getValue(arrCard[addb]) == arrCard[indexReal]) {
				boolean kq = compareCard(Bietdaam.insertArray(tempArrCard, arrCard[addb]), arrcardDanh);
				if (kq) {
					a22 = addb;
				}
			}
		}
		int temaddb = indexReal - 1;
		int temaddbn = -1;
		// The left neighbour with the same value is preferred; the right one is used only when
		// there is no left partner.
		if (temaddb >= 0 && (getValue(arrCard[temaddb]) == getValue(arrCard[indexReal]))) {
			temaddbn = temaddb;
		}
		int temaddn = indexReal + 1;
		if (temaddn <= arrCard.length - 1 && (getValue(arrCard[temaddn]) == getValue(arrCard[indexReal]))
				&& temaddbn == -1) {
			temaddbn = temaddn;
		}
		// The set is ordered tapped card first, so compareCard, which reads the last card, judges
		// it by the partner.
		if (temaddbn != -1) {
			tempArrCard = Bietdaam.insertArray(tempArrCard, arrCard[temaddbn]);
			boolean kq = compareCard(tempArrCard, arrcardDanh);
			if (kq) {
				a22 = temaddbn;
			}
		}
		// Gives a one-element array or null; a partner that does not beat the table leaves a22 at
		// -1.
		if (a22 != -1)
			arrResult = new int[] { a22 };
		return arrResult;
	}

	/**
	 * Takes the first three cards in the whole hand that share the tapped card's value, scanning
	 * from position 0. With four of that value, the one at the highest position is left out even
	 * when it is the tapped card. compareCard then checks the triple against the table.
	 */
	private static int[] nhacsam(int indexReal, int[] arrCard, int[] arrcardDanh) {
		if (arrCard == null || arrCard.length < 3) {
			return null;
		}
		int[] arrResult = null;
		int[] agee = null;
		for (int i = 0; i < arrCard.length; i++) {
			if (getValue(arrCard[i]) == getValue(arrCard[indexReal])) {
				arrResult = Bietdaam.insertArray(arrResult, i);
				agee = Bietdaam.insertArray(agee, arrCard[i]);
			}
			if (arrResult != null && arrResult.length == 3)
				break;
		}
		if (arrResult == null || arrResult.length != 3 || !compareCard(agee, arrcardDanh))
			arrResult = null;
		return arrResult;
	}

	private static int[] nhacsanh(int indexReal, int[] arrCard, int[] arrcardDanh) {
		if (arrCard == null || arrCard.length < arrcardDanh.length) {
			return null;
		}
		// lastOfIndex of -1 marks that no card is taken yet. The forward walk takes the tapped
		// card, then each later card one value above the last one taken, reading 1 as 14, until
		// the run matches the table's length. Example: a three-card table, tapped value 5 at
		// position 4 and values 5,6,6,7 from there give {4,5,7}.
		int lastOfIndex = -1;
		int[] arrResult = null;
		int[] arrayindex = null;
		for (int j = indexReal; j < arrCard.length; j++) {
			if (lastOfIndex == -1) {
				lastOfIndex = getValue(arrCard[j]);
				arrResult = Bietdaam.insertArray(arrResult, j);
				arrayindex = Bietdaam.insertArray(arrayindex, arrCard[j]);
				continue;
			} else {
				int tempIndex = getValue(arrCard[j]) == 1 ? 14 : getValue(arrCard[j]);
				if (tempIndex == lastOfIndex + 1) {
					arrResult = Bietdaam.insertArray(arrResult, j);
					arrayindex = Bietdaam.insertArray(arrayindex, arrCard[j]);

					lastOfIndex = getValue(arrCard[j]) == 1 ? 14 : getValue(arrCard[j]);

					if (arrResult.length == arrcardDanh.length) {
						break;
					}
				}
			}
		}
		// kiem tra xem len trên k
		if (arrResult == null || arrResult.length != arrcardDanh.length) {
			// With no full run above the tapped card, a tapped value below the table's top (other
			// than 1), or the same value with a lower card id, gives up. Otherwise the run is
			// rebuilt downward, putting each earlier card one value below in front, so the tapped
			// card ends up on top.
			if ((getValue(arrCard[indexReal]) < getValue(arrcardDanh[arrcardDanh.length - 1])
					&& getValue(arrCard[indexReal]) != 1)) {
				arrResult = null;
			} else if (getValue(arrCard[indexReal]) == getValue(arrcardDanh[arrcardDanh.length - 1])
					&& arrCard[indexReal] < arrcardDanh[arrcardDanh.length - 1]) {
				return null;
			} else {
				arrResult = null;
				arrayindex = null;
				lastOfIndex = -1;
				for (int j = indexReal; j >= 0; j--) {
					if (lastOfIndex == -1) {
						lastOfIndex = getValue(arrCard[j]) == 1 ? 14 : getValue(arrCard[j]);
						arrResult = Bietdaam.insertArray(arrResult, j);
						arrayindex = Bietdaam.insertArray(arrayindex, arrCard[j]);
					} else {
						int tempIndex = getValue(arrCard[j]) == 1 ? 14 : getValue(arrCard[j]);
						if (tempIndex == lastOfIndex - 1) {
							arrResult = Bietdaam.mergeArray(new int[] { j }, arrResult);
							arrayindex = Bietdaam.mergeArray(new int[] { arrCard[j] }, arrayindex);
							lastOfIndex = getValue(arrCard[j]) == 1 ? 14 : getValue(arrCard[j]);
						}
					}
					if (arrResult.length == arrcardDanh.length) {
						break;
					}
				}
			}
		}
		// move the top card onto the highest card of the same rank
		try {
			// Runs only when the straight's top value equals the table's top value. Each of the
			// three steps moves the top position one place right while the next card has the same
			// value. arrayindex follows the move, so compareCard sees the new top card. A step
			// that reads past the hand's end throws before changing anything, and the catch keeps
			// the last state.
			if (arrResult != null && arrResult.length == arrcardDanh.length) {
				if (getValue(arrCard[arrResult[arrResult.length - 1]]) == getValue(
						arrcardDanh[arrcardDanh.length - 1])) {
					if (arrResult.length < arrCard.length && getValue(arrCard[arrResult[arrResult.length - 1]]) == getValue(
							arrCard[arrResult[arrResult.length - 1] + 1])) {
						arrResult[arrResult.length - 1] = arrResult[arrResult.length - 1] + 1;
						arrayindex[arrayindex.length - 1] = arrCard[arrResult[arrResult.length - 1]];
					}
					if (arrResult.length < arrCard.length && getValue(arrCard[arrResult[arrResult.length - 1]]) == getValue(
							arrCard[arrResult[arrResult.length - 1] + 1])) {
						arrResult[arrResult.length - 1] = arrResult[arrResult.length - 1] + 1;
						arrayindex[arrayindex.length - 1] = arrCard[arrResult[arrResult.length - 1]];
					}
					if (arrResult.length < arrCard.length && getValue(arrCard[arrResult[arrResult.length - 1]]) == getValue(
							arrCard[arrResult[arrResult.length - 1] + 1])) {
						arrResult[arrResult.length - 1] = arrResult[arrResult.length - 1] + 1;
						arrayindex[arrayindex.length - 1] = arrCard[arrResult[arrResult.length - 1]];
					}
				}
			}
		} catch (Exception e) {

		}
		// Only a run of exactly the table's length that beats it survives. arrResult2 holds the
		// same entries in a new array.
		if (arrResult == null || arrResult.length != arrcardDanh.length || !compareCard(arrayindex, arrcardDanh)) {
			arrResult = null;
		} else {
			int[] arrResult2 = new int[arrcardDanh.length];
			for (int i = 0; i < arrcardDanh.length; i++) {
				arrResult2[i] = arrResult[i];
			}
			arrResult = arrResult2;
		}
		return arrResult;
	}

	/**
	 * Same scan as nhacsam but needs four cards of the tapped value. getArrIndexCardNhac(int[],
	 * int[]) passes a fixed four-card set as the target.
	 */
	private static int[] nhactuquy(int indexReal, int[] arrCard, int[] arrcardDanh) {
		if (arrCard == null || arrCard.length < 4) {
			return null;
		}
		int[] arrResult = null;
		int[] agee = null;
		// cung so
		for (int i = 0; i < arrCard.length; i++) {
			if (getValue(arrCard[i]) == getValue(arrCard[indexReal])) {
				arrResult = Bietdaam.insertArray(arrResult, i);
				agee = Bietdaam.insertArray(agee, arrCard[i]);
			}
			if (arrResult != null && arrResult.length == 4)
				break;
		}
		if (arrResult == null || arrResult.length != 4 || !compareCard(agee, arrcardDanh))
			arrResult = null;
		return arrResult;
	}

	/**
	 * Same forward pair walk as nhacdoithong, but only exactly eight positions are accepted: four
	 * consecutive pairs starting at the tapped card's value.
	 */
	private static int[] nhac4doithong(int indexReal, int[] arrCard, int[] arrcardDanh) {
		if (arrCard == null || arrCard.length < 8)
			return null;
		int[] arrIndex = null;
		int[] agee = null;
		int lastOfIndex = getValue(arrCard[indexReal]);
		for (int i = indexReal; i < arrCard.length - 1; i++) {
			int tempIndex = getValue(arrCard[i]) == 1 ? 14 : getValue(arrCard[i]);
			if (tempIndex == lastOfIndex) {
				int tempIndex2 = getValue(arrCard[i + 1]) == 1 ? 14 : getValue(arrCard[i + 1]);
				if (tempIndex2 == lastOfIndex) {
					arrIndex = Bietdaam.insertArray(arrIndex, i);
					agee = Bietdaam.insertArray(agee, arrCard[i]);
					arrIndex = Bietdaam.insertArray(arrIndex, i + 1);
					agee = Bietdaam.insertArray(agee, arrCard[i + 1]);
					lastOfIndex++;
				}
			}
		}
		if (arrIndex != null && arrIndex.length == 8 && compareCard(agee, arrcardDanh)) {
			return arrIndex;
		}
		return null;
	}

	/**
	 * Reduces the card's cardPaint entry modulo 13 and adds one, so entries 13 apart share a
	 * value; a non-negative entry gives 1 to 13.
	 */
	public static int getValue(int index) {
		return CardActor.cardPaint[index] % 13 + 1;
	}

	/**
	 * Quotient of the same cardPaint entry by 13, the counterpart of getValue's remainder.
	 */
	public static int getType(int index) {
		return CardActor.cardPaint[index] / 13;
	}

	/**
	 * A linear search where null counts as empty, so arrays still being grown from null can be
	 * tested.
	 */
	public static boolean isContain(int[] arr, int card) {
		if (arr == null)
			return false;
		for (int j = 0; j < arr.length; j++) {
			if (arr[j] == card)
				return true;
		}
		return false;
	}

	/************************************
	 * Danh duoc
	 *********************/

	public static boolean compareCard(int[] arrcards, int[] arrcardDanh) {
		// Sets of different length win only as bombs. Three pairs, four of a kind or four pairs
		// beat a single two. Four of a kind or four pairs beat a pair of twos or three pairs. Four
		// pairs beat four of a kind. Equal lengths compare only each set's last card, so callers
		// keep the deciding card last.
		int typeofCardDanh = getTypeOfListCardFire(arrcardDanh);
		if (arrcards.length != arrcardDanh.length) {
			int typeofCardDanh1 = getTypeOfListCardFire(arrcards);
			if (typeofCardDanh == 1
					&& (typeofCardDanh1 == 5 || typeofCardDanh1 == 6 || typeofCardDanh1 == 7)) {
				return true;
			} else if (typeofCardDanh == 10 && (typeofCardDanh1 == 6 || typeofCardDanh1 == 7)) {
				return true;
			} else if (typeofCardDanh == 5 && (typeofCardDanh1 == 6 || typeofCardDanh1 == 7))
				return true;
			return typeofCardDanh == 6 && (typeofCardDanh1 == 7);
		} else {
			// Equal top values go to the larger card id. Next, a one- or two-card set opening with
			// a two wins, a table set of that kind loses, and a top value of 1 beats everything
			// else. Example: 10 over 9 wins, while 9 against a 1 loses.
			if (getValue(arrcards[arrcards.length - 1]) == getValue(arrcardDanh[arrcardDanh.length - 1])
					&& arrcards[arrcards.length - 1] < arrcardDanh[arrcardDanh.length - 1]) {
				return false;
			} else if ((arrcards.length == 2 || arrcards.length == 1) && getValue(arrcards[0]) == 2) {
				return true;
			}
			if ((arrcardDanh.length == 2 || arrcardDanh.length == 1) && getValue(arrcardDanh[0]) == 2) {
				return false;
			}
			if (getValue(arrcards[arrcards.length - 1]) == 1) {
				return true;
			} else if (getValue(arrcardDanh[arrcardDanh.length - 1]) == 1) {
				return false;
			} else if (getValue(arrcards[arrcards.length - 1]) < getValue(arrcardDanh[arrcardDanh.length - 1])
					|| getValue(arrcardDanh[arrcardDanh.length - 1]) == 1) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Collects every hand position that can join some play beating arrcardDanh; type 0, which
	 * includes a plain single, is searched as a single card. Several searches are joined with
	 * insertArray, which keeps duplicates. A hand shorter than the table gives null. Exceptions
	 * are printed and whatever was gathered is returned; case 1 falls into default, which only
	 * breaks.
	 */
	public static int[] getArrIndexCarddanhduoc(int[] arrcardDanh, int[] arrcards) {
		if (arrcards.length < arrcardDanh.length)
			return null;
		int[] indexcan = null;
		try {
			switch (getTypeOfListCardFire(arrcardDanh)) {
			case 0:
				indexcan = danhduoc1cay(arrcards, arrcardDanh);
				break;
			case 2:
				indexcan = danhduoc1doi(arrcards, arrcardDanh);
				break;
			case 3:
				indexcan = danhduocsam(arrcards, arrcardDanh);
				break;
			case 4:
				indexcan = danhduocsanh(arrcards, arrcardDanh);
				break;
			case 5:
				int[] temp = danhduocdoithong(arrcards, arrcardDanh);
				indexcan = insertArray(temp, chonAlltuquy(arrcards, arrcardDanh));
				// Searching against a fixed eight-card set sends danhduocdoithong down its
				// long-run path, which needs four consecutive pairs.
				indexcan = insertArray(indexcan, danhduocdoithong(arrcards, new int[] { 0, 13, 1, 14, 2, 15, 3, 16 }));
				break;
			case 6:
				int[] temp2 = danhduocdoithong(arrcards, new int[] { 0, 13, 1, 14, 2, 15, 3, 16 });
				indexcan = insertArray(temp2, chontuquy(arrcards, arrcardDanh));
				break;
			case 7:
				int[] temp3 = danhduocdoithong(arrcards, arrcardDanh);
				indexcan = temp3;
				break;
			case 10:
				temp3 = danhduocdoithong(arrcards, arrcardDanh);
				int[] temp4 = danhduoc1doi(arrcards, arrcardDanh);
				temp3 = insertArray(temp3, temp4);
				int[] temp5 = chontuquy(arrcards, arrcardDanh);
				indexcan = insertArray(temp3, temp5);
				break;
			case 1:
				int[] temp6 = danhduoc1cay(arrcards, arrcardDanh);
				int[] temp7 = chontuquy(arrcards, arrcardDanh);
				indexcan = insertArray(temp6, temp7);
				int[] temp8 = danhduocdoithong(arrcards, arrcardDanh);
				indexcan = insertArray(indexcan, temp8);
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return indexcan;
	}

	/**
	 * Joins two position arrays, samArr first, keeping duplicates. When one side is null the other
	 * array object itself is returned, not a copy.
	 */
	public static int[] insertArray(int[] samArr, int[] indexarr) {
		int[] indexcan = null;

		if (samArr == null && indexarr == null)
			return null;
		else if (samArr == null) {
			return indexarr;
		}
		if (indexarr == null) {
			return samArr;
		}
		for (int j = 0; j < samArr.length; j++) {
			indexcan = Bietdaam.insertArray(indexcan, samArr[j]);
		}
		for (int j = 0; j < indexarr.length; j++) {
			indexcan = Bietdaam.insertArray(indexcan, indexarr[j]);
		}
		return indexcan;
	}

	/**
	 * Counts neighbours of equal rank (element 1 of Bietdaam.getCardInfo). When a run reaches
	 * four, its positions are added highest first if the table's first card has rank 12 or the
	 * quad ranks higher. The count then restarts at 1. Example: rank 4 at positions 3 to 6 reaches
	 * four at i = 5 and adds 6, 5, 4, 3.
	 */
	public static int[] chontuquy(int[] arrcards, int[] arrcardDanh) {
		int[] indexcan = null;
		int count = 1;
		for (int i = 0; i < arrcards.length - 1; i++) {
			if (Bietdaam.getCardInfo(arrcards[i])[1] == Bietdaam.getCardInfo(arrcards[i + 1])[1]) {
				count++;
				if (count == 4) {
					if (Bietdaam.getCardInfo(arrcardDanh[0])[1] == 12
							|| Bietdaam.getCardInfo(arrcards[i])[1] > Bietdaam.getCardInfo(arrcardDanh[0])[1]) {
						indexcan = Bietdaam.insertArray(indexcan, i + 1);
						indexcan = Bietdaam.insertArray(indexcan, i);
						indexcan = Bietdaam.insertArray(indexcan, i - 1);
						indexcan = Bietdaam.insertArray(indexcan, i - 2);
					}
					count = 1;
				}
			} else {
				count = 1;
			}
		}
		return indexcan;
	}

	/**
	 * Same run count as chontuquy but keeps every four of a kind without a rank check, matching
	 * compareCard, where any four of a kind beats three pairs.
	 */
	public static int[] chonAlltuquy(int[] arrcards, int[] arrcardDanh) {
		int[] indexcan = null;
		int count = 1;
		for (int i = 0; i < arrcards.length - 1; i++) {
			if (Bietdaam.getCardInfo(arrcards[i])[1] == Bietdaam.getCardInfo(arrcards[i + 1])[1]) {
				count++;
				if (count == 4) {
					indexcan = Bietdaam.insertArray(indexcan, i + 1);
					indexcan = Bietdaam.insertArray(indexcan, i);
					indexcan = Bietdaam.insertArray(indexcan, i - 1);
					indexcan = Bietdaam.insertArray(indexcan, i - 2);
					count = 1;
				}
			} else {
				count = 1;
			}
		}
		return indexcan;
	}

	/**
	 * Lists each card of higher rank than the table card, or of equal rank with a larger element
	 * 0, which serves as the tie-break.
	 */
	public static int[] danhduoc1cay(int[] arrcard, int[] arrcardDanh) {
		int[] indexcan = null;

		for (int i = 0; i < arrcard.length; i++) {
			if (Bietdaam.getCardInfo(arrcard[i])[1] > Bietdaam.getCardInfo(arrcardDanh[0])[1]) {
				indexcan = Bietdaam.insertArray(indexcan, i);
			} else if (Bietdaam.getCardInfo(arrcard[i])[0] > Bietdaam.getCardInfo(arrcardDanh[0])[0]
					&& Bietdaam.getCardInfo(arrcard[i])[1] == Bietdaam.getCardInfo(arrcardDanh[0])[1]) {
				indexcan = Bietdaam.insertArray(indexcan, i);
			}
		}
		return indexcan;
	}

	/**
	 * Each neighbouring equal-rank pair whose upper card beats the table's second card adds both
	 * positions once, so a higher triple adds three distinct positions.
	 */
	public static int[] danhduoc1doi(int[] arrcard, int[] arrcardDanh) {
		int[] indexcan = null;
		for (int i = 0; i < arrcard.length - 1; i++) {
			if (Bietdaam.getCardInfo(arrcard[i])[1] == Bietdaam.getCardInfo(arrcard[i + 1])[1]) {
				if (Bietdaam.getCardInfo(arrcard[i + 1])[1] > Bietdaam.getCardInfo(arrcardDanh[1])[1]) {
					if (!isContain(indexcan, i))
						indexcan = Bietdaam.insertArray(indexcan, i);
					if (!isContain(indexcan, i + 1))
						indexcan = Bietdaam.insertArray(indexcan, i + 1);
				} else if (Bietdaam.getCardInfo(arrcard[i + 1])[0] > Bietdaam.getCardInfo(arrcardDanh[1])[0]
						&& Bietdaam.getCardInfo(arrcard[i + 1])[1] == Bietdaam.getCardInfo(arrcardDanh[1])[1]) {
					if (!isContain(indexcan, i))
						indexcan = Bietdaam.insertArray(indexcan, i);
					if (!isContain(indexcan, i + 1))
						indexcan = Bietdaam.insertArray(indexcan, i + 1);
				}
			}
		}
		return indexcan;
	}

	/**
	 * Ranks alone are compared against the table's third card, with no element 0 tie-break; the
	 * overlapping windows of a four of a kind add each position once.
	 */
	public static int[] danhduocsam(int[] arrcard, int[] arrcardDanh) {
		int[] indexcan = null;
		for (int i = 0; i < arrcard.length - 2; i++) {
			// three cards of the same rank
			if (Bietdaam.getCardInfo(arrcard[i])[1] == Bietdaam.getCardInfo(arrcard[i + 1])[1]
					&& Bietdaam.getCardInfo(arrcard[i])[1] == Bietdaam.getCardInfo(arrcard[i + 2])[1]) {
				if (Bietdaam.getCardInfo(arrcard[i + 2])[1] > Bietdaam.getCardInfo(arrcardDanh[2])[1]) {
					if (!isContain(indexcan, i))
						indexcan = Bietdaam.insertArray(indexcan, i);
					if (!isContain(indexcan, i + 1))
						indexcan = Bietdaam.insertArray(indexcan, i + 1);
					if (!isContain(indexcan, i + 2))
						indexcan = Bietdaam.insertArray(indexcan, i + 2);
				}
			}
		}
		return indexcan;
	}

	/**
	 * Tries each position from the top down as the top of a straight, stopping once that card
	 * falls below the table's top card. The inner walk skips cards of the top card's rank, keeps
	 * other equal-rank cards as alternatives, and counts distinct ranks in length. A full run adds
	 * all its positions, so runs from different tops overlap. Example: table ranks 3,4,5 and hand
	 * ranks 3,4,5,6 give {3,2,1,2,1,0}.
	 */
	public static int[] danhduocsanh(int[] cards, int[] lastPlayedCards) {
		int start = 0;
		int length = 1;
		int end = lastPlayedCards.length - 1;
		// end is the table's last position, so top stays high enough to leave room for a
		// full-length run below it.
		int top = cards.length - 1;
		int[] mergedIndices = null;
		while (top >= end) {
			// twos cannot be part of a straight
			if (Bietdaam.getCardInfo(cards[top])[1] == 12) {
				top--;
				continue;
			}
			// no straights found
			if (Bietdaam.getCardInfo(cards[top])[1] < Bietdaam.getCardInfo(lastPlayedCards[end])[1]) {
				break;
			} else if (Bietdaam.getCardInfo(cards[top])[1] == Bietdaam.getCardInfo(lastPlayedCards[end])[1]
					&& Bietdaam.getCardInfo(cards[top])[0] < Bietdaam.getCardInfo(lastPlayedCards[end])[0]) {
				break;
			}
			start = top;
			length = 1;
			int[] indices = null;
			indices = Bietdaam.insertArray(indices, start);
			int card = cards[start];
			int cardTemp = cards[start];
			for (int i = start - 1; i >= 0; i--) {
				if (Bietdaam.getCardInfo(cards[i])[1] == Bietdaam.getCardInfo(card)[1]) { // same rank
					continue;
				}
				// must be continuous and not below the first card of the last play
				if (Bietdaam.getCardInfo(cards[i + 1])[1] - Bietdaam.getCardInfo(cards[i])[1] >= 2
						|| Bietdaam.getCardInfo(cards[i])[1] < Bietdaam.getCardInfo(lastPlayedCards[0])[1]) {
					break;
				}
				// straight is complete: only cards of its lowest rank may follow
				if (length == lastPlayedCards.length
						&& Bietdaam.getCardInfo(cards[i])[1] != Bietdaam.getCardInfo(cardTemp)[1]) {
					break;
				}
				if (Bietdaam.getCardInfo(cards[i + 1])[1] - Bietdaam.getCardInfo(cards[i])[1] == 1) { // continuous
					length++;
					indices = Bietdaam.insertArray(indices, i);
					if (length == lastPlayedCards.length) {
						cardTemp = cards[i];
					}
				}
				if (Bietdaam.getCardInfo(cards[i + 1])[1] - Bietdaam.getCardInfo(cards[i])[1] == 0) { // equal
					indices = Bietdaam.insertArray(indices, i);
				}
			}
			if (length == lastPlayedCards.length) {
				for (int i = 0; i < indices.length; i++)
					mergedIndices = Bietdaam.insertArray(mergedIndices, indices[i]);
			}
			top--;
		}
		return mergedIndices;
	}

	/**
	 * Lists neighbouring equal-rank cards as pairs, then looks for runs of consecutive pair ranks.
	 * A one- or two-card table needs at least three or four pair ranks in a row. Longer tables
	 * need a run of half their length whose top beats the table's top card.
	 */
	public static int[] danhduocdoithong(int[] arrcard, int[] arrcardDanh) {
		int[] listindex = null;
		int[] indexPair = null;
		if (arrcard.length >= 6) {
			for (int i = 0; i < arrcard.length - 1; i++) {
				if (Bietdaam.getCardInfo(arrcard[i])[1] == Bietdaam.getCardInfo(arrcard[i + 1])[1]) {
					indexPair = Bietdaam.insertArray(indexPair, i);
					indexPair = Bietdaam.insertArray(indexPair, i + 1);
				}
			}
			if (indexPair == null || indexPair.length < 6 || indexPair.length < arrcardDanh.length) {
				return null;
			}
			int pagit = 1;

			if (arrcardDanh.length == 1 || arrcardDanh.length == 2) {
				pagit = 1;
				int startloop = 0;
				// pagit counts rank steps of exactly one between successive entries; equal ranks
				// leave it unchanged. A gap above one, or reaching the final entry, closes the
				// group that starts at startloop. Example: ranks 3,3,4,4,5,5 at positions 0 to 5
				// reach pagit 3 at the end and, for a one-card table, add all six.
				for (int i = 0; i < indexPair.length - 1; i++) {
					if (Bietdaam.getCardInfo(arrcard[indexPair[i + 1]])[1]
							- Bietdaam.getCardInfo(arrcard[indexPair[i]])[1] == 1) {
						pagit++;
					} else if (Bietdaam.getCardInfo(arrcard[indexPair[i + 1]])[1]
							- Bietdaam.getCardInfo(arrcard[indexPair[i]])[1] > 1 || i + 1 == indexPair.length - 1) {
						if (arrcardDanh.length == 1) {
							int loop;
							if (i + 1 == indexPair.length - 1) {
								loop = i + 2;
							} else {
								loop = i + 1;
							}
							if (pagit >= 3) {
								for (int j = startloop; j < loop; j++) {
									listindex = Bietdaam.insertArray(listindex, indexPair[j]);
								}
							}
						}
						if (arrcardDanh.length == 2) {
							int loop;
							if (i + 1 == indexPair.length - 1) {
								loop = i + 2;
							} else {
								loop = i + 1;
							}

							if (pagit >= 4) {
								for (int j = startloop; j < loop; j++) {
									listindex = Bietdaam.insertArray(listindex, indexPair[j]);
								}
							}
						}
						pagit = 1;
						startloop = i + 1;
					}
				}
			}
			// i walks down from the highest pair entry and stops once its rank falls below the
			// table's top card, or matches it with a lower element 0. From each upper pair card, j
			// counts one-rank steps downward. At half the table's length it adds entries j - 1 to
			// i, plus earlier cards of the lowest rank. A gap above one or a rank below the
			// table's first card ends the walk.
			if (arrcardDanh.length >= 6) {
				for (int i = indexPair.length - 1; i >= arrcardDanh.length - 1; i--) {
					if (Bietdaam.getCardInfo(arrcard[indexPair[i]])[1] < Bietdaam
							.getCardInfo(arrcardDanh[arrcardDanh.length - 1])[1]
							|| (Bietdaam.getCardInfo(arrcard[indexPair[i]])[1] == Bietdaam
									.getCardInfo(arrcardDanh[arrcardDanh.length - 1])[1]
									&& Bietdaam.getCardInfo(arrcard[indexPair[i]])[0] < Bietdaam
											.getCardInfo(arrcardDanh[arrcardDanh.length - 1])[0]))
						break;
					if (Bietdaam.getCardInfo(arrcard[indexPair[i]])[1] == Bietdaam
							.getCardInfo(arrcard[indexPair[i - 1]])[1]) {
						for (int j = i; j >= 1; j--) {
							if (Bietdaam.getCardInfo(arrcard[indexPair[j]])[1]
									- Bietdaam.getCardInfo(arrcard[indexPair[j - 1]])[1] == 1) {
								pagit++;
							}
							if (pagit == arrcardDanh.length / 2) {
								for (int k = 0; k < j; k++) {
									if (Bietdaam.getCardInfo(arrcard[indexPair[k]])[1] == Bietdaam
											.getCardInfo(arrcard[indexPair[j - 1]])[1])
										listindex = Bietdaam.insertArray(listindex, indexPair[k]);
								}
								for (int a = j - 1; a <= i; a++) {
									listindex = Bietdaam.insertArray(listindex, indexPair[a]);
								}
								break;
							}
							if (Bietdaam.getCardInfo(arrcard[indexPair[j]])[1]
									- Bietdaam.getCardInfo(arrcard[indexPair[j - 1]])[1] > 1
									|| Bietdaam.getCardInfo(arrcard[indexPair[j]])[1] < Bietdaam
											.getCardInfo(arrcardDanh[0])[1]) {
								break;
							}
						}
						pagit = 1;
					}
				}
			}

		}
		return listindex;
	}
}
