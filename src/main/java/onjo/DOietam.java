/*
 * Suggests plays for a shedding card game by working with positions in a hand of card ids, which
 * are indices into CardActor.cardPaint. getValue turns an id into a value from 1 to 13,
 * getTypeOfListCardFire classifies a set of cards into a numeric combination type, and compareCard
 * decides whether one set beats another. The two getArrIndexCardNhac overloads take the card or
 * cards the player touched and return the other hand positions to select with them.
 * getArrIndexCarddanhduoc instead scans the whole hand for every position that could join a play
 * beating the table. That scan ranks cards by element 1 of Bietdaam.getCardInfo rather than by
 * getValue. Growing arrays go through Bietdaam.insertArray, where null stands for an empty list.
 */
package onjo;

import brasazo.CardActor;
import brasazo.viecbang.thangibnh.Kimcuong;

import java.util.ArrayList;
import java.util.List;

public class DOietam {

	/**
	 * Works from two touched cards: cardSort holds their ids and index is the hand. Two cards of
	 * equal value look for four, then three, of that value. Two cards whose values are consecutive
	 * extend a straight instead. The fixed id arrays passed as the opponent are the sets the found
	 * cards must beat.
	 */
	public static int[] getArrIndexCardNhac(int[] cardSort, int[] index) {

		// x and y stay 0 when the id is not in the hand, so a missing card silently means position
		// 0.
		int x = 0;
		for (int i = 0; i < index.length; i++) {
			if (index[i] == cardSort[0]) {
				x = i;
				break;
			}
		}
		int y = 0;
		for (int i = 0; i < index.length; i++) {
			if (index[i] == cardSort[1]) {
				y = i;
				break;
			}
		}
		// Four of a kind is tried first, so a hand holding all four cards of the value gets the
		// larger set.
		if (getValue(cardSort[0]) == getValue(cardSort[1])) {// 1 đôi
			int[] st = nhactuquy(x, index, new int[] { 0, 13, 26, 39 });
			if (st == null) {
				st = nhacsam(x, index, new int[] { 0, 13, 26 });
			}
			return st;
		} else if (getValue(cardSort[0]) == getValue(cardSort[1]) - 1) {// sảnh
			return nhacsanhAll(y, index);
		}
		return null;
	}

	/**
	 * Collects the positions of a run that climbs one value at a time from beginIndex, skipping
	 * repeats of the current value. For hand values [3,4,4,5,7] and beginIndex 0, the start is
	 * added and its own repeat skipped, 4 at 1 is added, the 4 at 2 is skipped, 5 at 3 is added,
	 * and 7 stops it, giving [0,1,3].
	 */
	private static int[] nhacsanhAll(int beginIndex, int[] index) {
		List<Integer> lst = new ArrayList<Integer>();
		int begin = getValue(index[beginIndex]);
		int size = index.length;
		int i = beginIndex;
		lst.add(i);
		while (i < index.length) {
			if (getValue(index[i]) == begin + 1) {
				lst.add(i);
				begin += 1;
				if (i + 1 >= size) {
					// Reaching the last position while extending wraps the scan to position 0, so
					// an ace stored at the front can follow a king stored at the back.
					i = -1;// 1 2 3 4 13 bước nhảy sẽ tới 1 cần thêm k này
				}
			} else if (getValue(index[i]) == 1 && begin == 13) {
				lst.add(i);
				begin += 1;
				if (i + 1 >= size) {
					i = -1;// 1 2 3 4 13 bước nhảy sẽ tới 1 cần thêm k này
				}
			} else if (getValue(index[i]) == begin) {
				if (i + 1 >= size)
					i = -1;// tránh case dính as thì bỏ qua vì bước nhảy sẽ vào
						// 1, k xét trường hợp >size cũng đc, dài luôn
			}
			else{
				// Any other value ends the run, so cards are only taken while they form an
				// unbroken chain from the start position.
				break;
			}
			i++;
		}
		int[] arrdelar = new int[lst.size()];
		for (int j = 0; j < arrdelar.length; j++) {
			arrdelar[j] = lst.get(j);
		}
		return arrdelar;
	}

	/**
	 * Suggests the cards to pick together with the card at index of the sorted
	 * hand cardSort so that they beat the cards index0 on the table.
	 */
	public static int[] getArrIndexCardNhac(int index, int[] cardSort, int[] index0) {
		int[] st = null;
		try {
			// The table combination's type picks the finder. Types 0, 5, 7 and 10 have no finder,
			// and any exception also leaves the result null.
			int type = getTypeOfListCardFire(index0);
			switch (type) {
			case 2:
				st = nhac1doi(index, cardSort, index0);
				break;
			case 3:
				st = nhacsam(index, cardSort, index0);
				break;
			case 6:
				st = nhactuquy(index, cardSort, index0);
				break;
			// A single 2 on the table is answered only with four of a kind, the same finder as
			// type 6.
			case 1:
				st = nhactuquy(index, cardSort, index0);
				break;
			case 4:
				st = nhacsanh(index, cardSort, index0);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		return st;
	}

	// 0: none/single, 1: single 2, 2: pair, 3: three of a kind, 4: straight,
	// 5: three consecutive pairs, 6: four of a kind, 7: four consecutive pairs, 10: pair of 2s
	public static int getTypeOfListCardFire(int[] listDraf) {
		int countListDraf = listDraf.length;
		int type = 0;
		// Lengths 0 and 12 or more fall to default and give 0. For 3, 4, 6 and 8 cards the
		// straight test runs last, so a set passing both tests is reported as a straight.
		switch (countListDraf) {
		case 1:
			if (getValue(listDraf[0]) == 2)
				return 1;
			else
				return 0;
		case 2:
			if (isdoi(listDraf)) {
				if (getValue(listDraf[0]) == 2)
					return 10;
				else
					return 2;
			} else
				return 0;
		case 3:
			if (issam(listDraf))
				type = 3;
			if (issanh(listDraf))
				type = 4;
			return type;
		case 4:
			if (istu(listDraf))
				type = 6;
			if (issanh(listDraf))
				type = 4;
			return type;
		case 5:
			if (issanh(listDraf))
				type = 4;
			return type;
		case 6:
			if (isbadoithong(listDraf))
				type = 5;
			if (issanh(listDraf))
				type = 4;
			return type;
		case 7:
			if (issanh(listDraf))
				type = 4;
			return type;
		case 8:
			if (isbondoithong(listDraf))
				type = 7;
			if (issanh(listDraf))
				type = 4;
			return type;
		case 9:
			if (issanh(listDraf))
				type = 4;
			return type;
		case 10:
			if (issanh(listDraf))
				type = 4;
			return type;
		case 11:
			if (issanh(listDraf))
				type = 4;
			return type;
		default:
			return 0;
		}
	}

	/**
	 * Compares only the first two cards; callers pass two-card sets.
	 */
	public static boolean isdoi(int[] listCard) {
		return getValue(listCard[0]) == getValue(listCard[1]);
	}

	/**
	 * Compares only the first three cards, chained through the middle one.
	 */
	public static boolean issam(int[] listCard) {
		return (getValue(listCard[0]) == getValue(listCard[1])) && (getValue(listCard[1]) == getValue(listCard[2]));
	}

	/**
	 * Walks adjacent pairs. A step passes when a king is followed by an ace, when the next value
	 * is one higher, or when the next value is one below the first card's value. Failing those, a
	 * step that is not the last still passes if the following pair climbs by one. [3,4,5] and
	 * [12,13,1] both pass. Arrays of fewer than two cards pass trivially.
	 */
	public static boolean issanh(int[] listCard) {
		for (int i = 0; i < listCard.length - 1; i++) {
			if (getValue(listCard[i]) == 13) {
				if (getValue(listCard[i + 1]) == 1) {
					continue;
				}
			}
			if (getValue(listCard[i]) + 1 == getValue(listCard[i + 1]) || getValue(listCard[i + 1]) == (getValue(listCard[0]) - 1))
				continue;
			// A failed step may be accepted by looking one pair ahead; a failed last step always
			// rejects.
			if (i < listCard.length - 2) {
				if (getValue(listCard[i + 1]) + 1 == getValue(listCard[i + 2]))
					continue;
				else
					return false;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Every card must share one value; getTypeOfListCardFire only calls this for four cards.
	 */
	public static boolean istu(int[] listCard) {
		for (int i = 0; i < listCard.length - 1; i++) {
			if (getValue(listCard[i]) != getValue(listCard[i + 1]))
				return false;
		}
		return true;
	}

	public static boolean isbadoithong(int[] listCard) {
		// Counts the distinct values that occur as two adjacent equal cards. The result is true
		// only for exactly three such values, one card of each making a straight; isbondoithong
		// uses the same count for four.
		int[] count = null;
		// pairs keeps one card id per distinct paired value, so issanh can check that the paired
		// values run consecutively.
		int[] pairs = null;
		for (int i = 0; i < listCard.length - 1; i++) {
			if (getValue(listCard[i]) == getValue(listCard[i + 1])) {
				if (!isContain(count, getValue(listCard[i]))) {
					count = Bietdaam.insertArray(count, getValue(listCard[i]));
					pairs = Bietdaam.insertArray(pairs, listCard[i]);
				}
			}
		}
		// count stays null when no two adjacent cards share a value, which gives false.
		if (count != null)
			if (count.length == 3 && issanh(pairs))
				return true;
		return false;
	}

	public static boolean isbondoithong(int[] listCard) {
		int[] count = null;
		int[] pairs = null;
		for (int i = 0; i < listCard.length - 1; i++) {
			if (getValue(listCard[i]) == getValue(listCard[i + 1])) {
				if (!isContain(count, getValue(listCard[i]))) {
					count = Bietdaam.insertArray(count, getValue(listCard[i]));
					pairs = Bietdaam.insertArray(pairs, listCard[i]);
				}
			}
		}
		if (count != null)
			if (count.length == 4 && issanh(pairs))
				return true;
		return false;
	}

	/**
	 * Returns one position, the partner that forms a pair with the touched card at index, and only
	 * if that pair beats tableCard. The touched card itself is not in the result.
	 */
	private static int[] nhac1doi(int index, int[] sortedCard, int[] tableCard) { // sortedcard đã xếp

		if (sortedCard == null||sortedCard.length<2)
			return null;
		// The pair under test always starts with the touched card's id; the partner is added to
		// it.
		int[] arrThisDoi = { sortedCard[index] };
		int indexNhac = -1;
		if (index + 1 <= sortedCard.length) {
			if (index - 1 >= sortedCard.length) {
				if (getValue(sortedCard[index + 1]) == sortedCard[index]) {// ktra đôi sau
					if (compareCard(Bietdaam.insertArray(arrThisDoi, sortedCard[index + 1]), tableCard)) { // đánh thử đc thì nhảy
						indexNhac = index + 1;
					}
				} else if (getValue(sortedCard[index - 1]) == sortedCard[index]) {// ktra đôi trc
					if (compareCard(Bietdaam.insertArray(arrThisDoi, sortedCard[index - 1]), tableCard)) { // đánh thử đc thì nhảy
						indexNhac = index - 1;
					}
				}
			}
		}
		// prefer the same-value card before index, else the one after it
		int prevIndex = -1;
		if (index - 1 >= 0 && getValue(sortedCard[index - 1]) == getValue(sortedCard[index])) {
			prevIndex = index - 1;
		}
		// When both neighbours match, the earlier position wins because the later one is only
		// taken while prevIndex is -1.
		int pairIndex = prevIndex;
		if (index + 1 <= sortedCard.length - 1 && getValue(sortedCard[index + 1]) == getValue(sortedCard[index])
				&& prevIndex == -1) {
			pairIndex = index + 1;
		}
		if (pairIndex != -1 && compareCard(Bietdaam.insertArray(arrThisDoi, sortedCard[pairIndex]), tableCard)) {
			indexNhac = pairIndex;
		}
		if (indexNhac != -1) {
			return new int[] { indexNhac };
		}
		return null;
	}

	/**
	 * Gathers the first three positions, scanning from the start of the hand, whose value equals
	 * that of beginIndex. If beginIndex holds the fourth card of a value, it is not among them.
	 * The triple is returned only when compareCard says it beats draf.
	 */
	private static int[] nhacsam(int beginIndex, int[] index, int[] draf) {

		if (index == null)
			return null;
		int size = index.length;
		if (size < 3)
			return null;
		int begin = getValue(index[beginIndex]);
		int[] arrSam = null;
		int[] arrdelar = null;
		// arrSam tracks positions and arrdelar the matching ids, because compareCard needs ids and
		// the caller needs positions.
		for (int i = 0; i < index.length; i++) {
			if (getValue(index[i]) == begin) {
				arrSam = Bietdaam.insertArray(arrSam, i);// insert index
				arrdelar = Bietdaam.insertArray(arrdelar, index[i]);
			}
			if (arrSam != null && arrSam.length == 3) {
				break;
			}
		}
		if (arrSam != null && arrSam.length == 3) {
			if (compareCard(arrdelar, draf)) {
				return arrSam;
			}
		}
		return null;
	}

	/**
	 * Builds a straight of draf's length through the touched card in up to three passes. It first
	 * climbs forward from beginIndex. If that fails, it climbs backward ending at the touched
	 * card. Finally it swaps the top card for a same-value card at a later position, then checks
	 * the result against the table.
	 */
	private static int[] nhacsanh(int beginIndex, int[] index, int[] draf) {
		if (index == null || index.length < draf.length)
			return null;
		int begin = -1;
		int size = index.length;
		int i = beginIndex;
		int[] arrIndexDelar = null;
		int[] listCardTemp = null;
		// Non-matching cards are passed over rather than ending the climb. For values [3,4,5,5,6]
		// with beginIndex 1 and a three-card table, positions 1, 2 and 4 are taken. Ace is read as
		// 14 so it can top a run after a king.
		while (i < index.length) {
			int cardValue;
			if (begin == -1) {
				begin = getValue(index[i]);
				arrIndexDelar = Bietdaam.insertArray(arrIndexDelar, i);
				listCardTemp = Bietdaam.insertArray(listCardTemp, index[i]);
				// Wrapping to -1 happens only when a card was just taken at the last position, so
				// an ace at the front can be reached after the end.
				if (i + 1 >= size)
					i = -1;// tránh case dính as thì bỏ qua vì bước nhảy sẽ vào
			} else {
				/*
				 * Kiểm tra trường hợp 10 j q k a = 1 10 j q k
				 */
				if (getValue(index[i]) == 1)// convert 1 => 14
				{
					cardValue = 14;
				} else {
					cardValue = getValue(index[i]);
				}

				if (cardValue == begin + 1) {
					arrIndexDelar = Bietdaam.insertArray(arrIndexDelar, i);
					listCardTemp = Bietdaam.insertArray(listCardTemp, index[i]);
					if (getValue(index[i]) == 1)// convert 1 => 14
					{
						begin = 14;
					} else {
						begin = getValue(index[i]);
					}
					if (i + 1 >= size)
						i = -1;// 1 2 3 4 13 bước nhảy sẽ tới 1 cần thêm k
								// này
					if (arrIndexDelar.length == draf.length)// tạm lặng tích
															// sảnh là đc break
						break;
				}
			}
			i++;
		}
		// The backward pass runs only when the touched card's value is at least the table's top
		// value, or is an ace, so the touched card can be the top of the straight.
		if (arrIndexDelar.length != draf.length) {
			if (getValue(index[beginIndex]) >= getValue(draf[draf.length - 1]) || getValue(index[beginIndex]) == 1) {
				// With equal top values, a touched id lower than the table's top id cannot win the
				// tie, so the search stops.
				if (getValue(index[beginIndex]) == getValue(draf[draf.length - 1])
						&& index[beginIndex] < draf[draf.length - 1])
					return null;
				i = beginIndex;
				begin = -1;
				arrIndexDelar = null;
				listCardTemp = null;
				// Walking down from beginIndex, each card one value lower is put in front, keeping
				// the positions in ascending order.
				while (i >= 0) {
					int cardValue;
					if (begin == -1) {
						begin = getValue(index[i]) == 1 ? 14 : getValue(index[i]);
						arrIndexDelar = Bietdaam.insertArray(arrIndexDelar, i);
						listCardTemp = Bietdaam.insertArray(listCardTemp, index[i]);
					} else {
						if (getValue(index[i]) == 1)// convert 1 => 14
						{
							cardValue = 14;
						} else {
							cardValue = getValue(index[i]);
						}
						if (cardValue == begin - 1) {
							arrIndexDelar = Bietdaam.mergeArray(new int[] { i }, arrIndexDelar);
							listCardTemp = Bietdaam.mergeArray(new int[] { index[i] }, listCardTemp);
							if (getValue(index[i]) == 1) {
								begin = 14;
							} else {
								begin = getValue(index[i]);
							}
						}
					}
					if (arrIndexDelar.length == draf.length)// tạm lặng
															// tích sảnh
															// là đc break
						break;
					i--;
				}
			}
		}
		// When the top value only ties the table, the top position moves forward up to three times
		// onto later cards of the same value. That gives compareCard a larger top id to win the
		// tie.
		try {
			if (arrIndexDelar != null && (arrIndexDelar.length == draf.length)) {
				if ((getValue(index[arrIndexDelar[arrIndexDelar.length - 1]]) == getValue(draf[draf.length - 1]))) {
					if (arrIndexDelar.length < index.length) {
						if (getValue(index[arrIndexDelar[arrIndexDelar.length - 1]]) == getValue(
								index[arrIndexDelar[arrIndexDelar.length - 1] + 1])) {
							arrIndexDelar[arrIndexDelar.length - 1] = arrIndexDelar[arrIndexDelar.length - 1] + 1;
							listCardTemp[listCardTemp.length - 1] = index[arrIndexDelar[arrIndexDelar.length - 1]];
						}
					}
					if (arrIndexDelar.length < index.length) {
						if (getValue(index[arrIndexDelar[arrIndexDelar.length - 1]]) == getValue(
								index[arrIndexDelar[arrIndexDelar.length - 1] + 1])) {
							arrIndexDelar[arrIndexDelar.length - 1] = arrIndexDelar[arrIndexDelar.length - 1] + 1;
							listCardTemp[listCardTemp.length - 1] = index[arrIndexDelar[arrIndexDelar.length - 1]];
						}
					}
					if (arrIndexDelar.length < index.length) {
						if (getValue(index[arrIndexDelar[arrIndexDelar.length - 1]]) == getValue(
								index[arrIndexDelar[arrIndexDelar.length - 1] + 1])) {
							arrIndexDelar[arrIndexDelar.length - 1] = arrIndexDelar[arrIndexDelar.length - 1] + 1;
							listCardTemp[listCardTemp.length - 1] = index[arrIndexDelar[arrIndexDelar.length - 1]];
						}
					}
				}
			}
		} catch (Exception e) {// past the end of the hand: keep what was found
		}
		if (arrIndexDelar != null && (arrIndexDelar.length == draf.length)) {
			if (compareCard(listCardTemp, draf)) {
				// Besides beating the table, the straight's top value must differ from the value
				// of the table's first card.
				if (getValue(draf[0]) != getValue(index[arrIndexDelar[arrIndexDelar.length - 1]])) {
					int[] arr = new int[draf.length];
					for (i = 0; i < arr.length; i++) {
						arr[i] = arrIndexDelar[i];
					}
					return arr;
				}
			}
		}
		return null;
	}

	/**
	 * Same scan as nhacsam but for four cards of the touched value. It serves both four of a kind
	 * and a single 2 on the table.
	 */
	private static int[] nhactuquy(int beginIndex, int[] index, int[] draf) { // sortedcard
		// đã xếp
		if (index == null || index.length < 4)
			return null;
		int begin = getValue(index[beginIndex]);
		int[] arrdelar = null;
		int[] arrIndexDelar = null;
		for (int i = 0; i < index.length; i++) {
			if (getValue(index[i]) == begin) {
				arrdelar = Bietdaam.insertArray(arrdelar, index[i]);
				arrIndexDelar = Bietdaam.insertArray(arrIndexDelar, i);
			}
			if (arrdelar != null && arrdelar.length == 4) {
				break;
			}
		}
		if (arrdelar != null && arrdelar.length == 4) {
			if (compareCard(arrdelar, draf)) {
				return arrIndexDelar;
			}
		}
		return null;
	}

	// =====================================================

	public static int getValue(int index) {
		// Maps an id through cardPaint into 1 to 13: a cardPaint entry of 14 gives 14 % 13 + 1 =
		// 2.
		return (CardActor.cardPaint[index] % 13) + 1;
	}

	public static int getType(int index) {
		// Integer division of the cardPaint entry by 13; entries 0 to 12 give 0 and 13 to 25 give
		// 1.
		return (CardActor.cardPaint[index] / 13);
	}

	/**
	 * A null list counts as empty, which lets callers use a null accumulator before anything is
	 * inserted.
	 */
	public static boolean isContain(int[] listCard, int index) {
		if (listCard == null)
			return false;
		for (int i = 0; i < listCard.length; i++) {
			if (listCard[i] == index)
				return true;
		}
		return false;
	}

	/*
	 * Returns true if card1 beats card2.
	 */
	public static boolean compareCard(int[] card1, int[] card2) {
		// typeDraf is only read in the different-length branch, where bombs are decided.
		int typeDraf = getTypeOfListCardFire(card2);
		if (card1.length == card2.length) {
			// A tie on the top value is settled by raw id: card1 loses unless its top id is
			// larger.
			if (getValue(card1[card1.length - 1]) == getValue(card2[card2.length - 1])) {// last
																							// value
																							// bằng
																							// nhau
				if (card1[card1.length - 1] <= card2[card2.length - 1])
					return false;
			}
			// A single or pair led by value 2 wins for card1 and loses for card2, before aces are
			// considered. Otherwise an ace on top wins, then the higher top value wins. An ace on
			// top of card1 beats a king on top of card2.
			if ((card1.length == 1 || card1.length == 2) && getValue(card1[0]) == 2) {
				return true;
			} else if ((card2.length == 1 || card2.length == 2) && getValue(card2[0]) == 2) {
				return false;
			} else if (getValue(card1[card1.length - 1]) == 1) {
				return true;
			}else if (getValue(card2[card2.length - 1]) == 1) {
				return false;
			}
			else if (getValue(card1[card1.length - 1]) > getValue(card2[card2.length - 1])
					&& (getValue(card2[card2.length - 1]) != 1)) {
				return true;
			}
			
				
			return false;
		} else {
			// Sets of different length only win as bombs. Types 5, 6 and 7 beat a single 2, types
			// 6 and 7 beat a pair of 2s or three pairs in a row, and type 7 beats four of a kind.
			int type = getTypeOfListCardFire(card1);
			if (typeDraf == 1
					&& (type == 5 || type == 6 || type == 7)) {
				return true;
			} else if (typeDraf == 10
					&& (type == 6 || type == 7)) {
				return true;
			} else if (typeDraf == 5
					&& (type == 6 || type == 7)) {
				return true;
			} else if (typeDraf == 6
					&& (type == 7)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * tableCard is the table and index is the hand here, while the helpers take the hand first. A
	 * hand shorter than the table cannot answer it.
	 */
	public static int[] getArrIndexCarddanhduoc(int[] tableCard, int[] index) {
		if (index.length < tableCard.length)
			return null;
		int[] st = null;
		try {
			int type = getTypeOfListCardFire(tableCard);		
			switch (type) {
			case 2:
				st = danhduoc1doi(index, tableCard);
				break;
			case 3:
				st = danhduocsam(index, tableCard);
				break;
			case 6:
				st = chontuquy(index, tableCard);
				break;
			case 1:
				st = chontuquy(index, tableCard);
				break;
			// Straights merge two searches: one on ranks as they are and one on remapped ids,
			// which is only tried when the table's first card has rank 11 or 12.
			case 4:
				st =insertArray(danhduocsanh(index, tableCard, false),
						danhduocsanhXam(index, tableCard));
				break;
			// Type 0 is treated as a single card, so only the first table card is compared.
			case 0:
				st = danhduoc1cay(index, tableCard);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return st;
	}

	/**
	 * Concatenates two position arrays; when one side is null the other is returned as is.
	 */
	public static int[] insertArray(int[] arr1, int[] arr2) {
		int[] arr = null;
		if (arr1 == null && arr2 == null)
			return null;
		if (arr1 == null)
			return arr2;
		if (arr2 == null)
			return arr1;
		for (int i = 0; i < arr1.length; i++) {
			arr = Bietdaam.insertArray(arr, arr1[i]);
		}
		for (int i = 0; i < arr2.length; i++) {
			arr = Bietdaam.insertArray(arr, arr2[i]);
		}
		return arr;
	}

	/**
	 * Counts runs of equal rank in the hand, resetting on any change. Each run that reaches four
	 * adds positions i+1 down to i-2.
	 */
	public static int[] chontuquy(int[] tableCard, int[] index) {

		int[] st = null;
		int size = 1;
		for (int i = 0; i < tableCard.length - 1; i++) {

			if (Bietdaam.getCardInfo(tableCard[i])[1] == Bietdaam.getCardInfo(tableCard[i + 1])[1]) {
				size++;
				if (size == 4) {
					// The four cards qualify when the table's first card has rank 12 or when their
					// rank exceeds the table's first card.
					if (Bietdaam.getCardInfo(index[0])[1] == 12
							|| Bietdaam.getCardInfo(tableCard[i])[1] > Bietdaam.getCardInfo(index[0])[1]) {
						st = Bietdaam.insertArray(st, i + 1);
						st = Bietdaam.insertArray(st, i);
						st = Bietdaam.insertArray(st, i - 1);
						st = Bietdaam.insertArray(st, i - 2);
					}
					size = 1;
				}
			} else {
				size = 1;
			}
		}
		return st;
	}

	/**
	 * Every hand position with a higher rank than the table's first card is returned; ties are
	 * never offered.
	 */
	public static int[] danhduoc1cay(int[] tableCard, int[] index) {
		int[] st = null;
		for (int i = 0; i < tableCard.length; i++) {
			if ((Bietdaam.getCardInfo(tableCard[i])[1] > Bietdaam.getCardInfo(index[0])[1])) {
				st = Bietdaam.insertArray(st, i);
			}
		}
		return st;
	}

	/**
	 * Adds both positions of each adjacent equal pair ranked above the table's second card.
	 * isContain stops repeats, so hand ranks [3,5,5,5,8] against a pair of 4s give [1,2,3].
	 */
	public static int[] danhduoc1doi(int[] tableCard, int[] index) {
		int[] st = null;
		for (int i = 0; i < tableCard.length - 1; i++) {

			if (Bietdaam.getCardInfo(tableCard[i])[1] == Bietdaam.getCardInfo(tableCard[i + 1])[1]) {

				if (Bietdaam.getCardInfo(tableCard[i + 1])[1] > (Bietdaam.getCardInfo(index[1])[1])) {
					if (!isContain(st, i))
						st = Bietdaam.insertArray(st, i);
					if (!isContain(st, i + 1))
						st = Bietdaam.insertArray(st, i + 1);
				}
			}
		}
		return st;
	}

	/**
	 * Same as danhduoc1doi for three equal adjacent cards, measured against the table's third
	 * card.
	 */
	public static int[] danhduocsam(int[] tableCard, int[] index) {
		int[] st = null;
		for (int i = 0; i < tableCard.length - 2; i++) {

			if (Bietdaam.getCardInfo(tableCard[i])[1] == Bietdaam.getCardInfo(tableCard[i + 1])[1]) {
				if (Bietdaam.getCardInfo(tableCard[i])[1] == Bietdaam.getCardInfo(tableCard[i + 2])[1]) {

					if (Bietdaam.getCardInfo(tableCard[i + 2])[1] > Bietdaam.getCardInfo(index[2])[1]) {
						if (!isContain(st, i))
							st = Bietdaam.insertArray(st, i);
						if (!isContain(st, i + 1))
							st = Bietdaam.insertArray(st, i + 1);
						if (!isContain(st, i + 2))
							st = Bietdaam.insertArray(st, i + 2);
					}
				}
			}
		}
		return st;
	}

	/**
	 * Finds the straights in the sorted hand tableCard that beat the straight
	 * index; with ex2 the cards of rank 12 (the 2s) are not used as top card.
	 */
	public static int[] danhduocsanh(int[] tableCard, int[] index, boolean ex2) {

		// sizeInd is the table's top position. j stops at it because a top card needs at least
		// that many hand positions below it.
		int sizeInd = index.length - 1;
		int beginSort = tableCard.length - 1;
		int[] arr = null;
		for (int j = beginSort; j >= sizeInd; j--) {
			if (ex2 == false || Bietdaam.getCardInfo(tableCard[j])[1] != 12) {
				// The first candidate top not above the table's top ends the whole search, which
				// relies on ranks falling as j falls.
				if (Bietdaam.getCardInfo(tableCard[j])[1] <= Bietdaam.getCardInfo(index[sizeInd])[1]) {
					return arr;
				}
				int[] arrIndex = null;
				int tgM = tableCard[j];
				arrIndex = Bietdaam.insertArray(arrIndex, j);
				int i = j - 1;
				int card = (tableCard[j]);
				int count = 1;
				while (i >= 0) {
					// Cards of the top card's own rank are passed over. For the others, a gap of
					// two or more ends the run, as does dropping to the table's lowest rank or
					// moving past the run's lowest rank once enough steps exist.
					if (Bietdaam.getCardInfo(tableCard[i])[1] != Bietdaam.getCardInfo(card)[1]) {
						// tránh dính sảnh rác
						if ((Bietdaam.getCardInfo(tableCard[i + 1])[1]
								- Bietdaam.getCardInfo(tableCard[i])[1]) >= 2
								|| (Bietdaam.getCardInfo(tableCard[i])[1]) <= Bietdaam.getCardInfo(index[0])[1]
								|| (count == index.length && Bietdaam.getCardInfo(tableCard[i])[1] != Bietdaam
										.getCardInfo(tgM)[1])) {
							break;
						}
						// A step of one adds a new rank to the run; tgM records the card where the
						// run reached full length.
						if ((Bietdaam.getCardInfo(tableCard[i + 1])[1]
								- Bietdaam.getCardInfo(tableCard[i])[1]) == 1) {
							count++;
							arrIndex = Bietdaam.insertArray(arrIndex, i);
							if (count == index.length) {
								tgM = tableCard[i];
							}
						}
						// A card equal to its upper neighbour is added as an extra position
						// without counting as a step.
						if ((Bietdaam.getCardInfo(tableCard[i + 1])[1]
								- Bietdaam.getCardInfo(tableCard[i])[1]) == 0) { // check lót
							arrIndex = Bietdaam.insertArray(arrIndex, i);

						}
					}
					i--;
				}
				// Only runs that reached the table's length contribute. Hand ranks [2,3,4,5,6]
				// against table ranks [1,2,3] collect runs topped at positions 4, 3 and 2.
				if (count == index.length) {
					for (int k : arrIndex)
						arr = Bietdaam.insertArray(arr, k);
				}
			}
		}
		return arr;
	}

	public static int[] danhduocsanhXam(int[] tableCard, int[] index) {
		int[] st = null;

		// Remaps ids before searching: ids 11, 24, 37, 50 and 12, 25, 38, 51 move down by 11 and
		// all others move up by 2. It then searches with ex2 set.
		if (Bietdaam.getCardInfo(index[0])[1] == 11 || Bietdaam.getCardInfo(index[0])[1] == 12) {

			int[] tableCard_iq = new int[tableCard.length];
			int[] index_iq_temp = new int[index.length];

			for (int i = 0; i < tableCard.length; i++) {
				if (tableCard[i] == 11 || tableCard[i] == 24 || tableCard[i] == 37 || tableCard[i] == 50) {
					tableCard_iq[i] = tableCard[i] - 11;
				} else if (tableCard[i] == 12 || tableCard[i] == 25 || tableCard[i] == 38 || tableCard[i] == 51) {
					tableCard_iq[i] = tableCard[i] - 11;
				} else
					tableCard_iq[i] = tableCard[i] + 2;
			}

			// Sorting after remapping changes positions, so results are turned back into ids
			// before use.
			tableCard_iq = Kimcuong.sort(tableCard_iq);
			for (int i = 0; i < index.length; i++) {
				if (index[i] == 11 || index[i] == 24 || index[i] == 37 || index[i] == 50) {
					index_iq_temp[i] = index[i] - 11;
				} else if (index[i] == 12 || index[i] == 25 || index[i] == 38 || index[i] == 51) {
					index_iq_temp[i] = index[i] - 11;
				} else
					index_iq_temp[i] = index[i] + 2;
			}

			int[] index_iq = Kimcuong.sort(index_iq_temp);
			int[] st_specail = danhduocsanh(tableCard_iq, index_iq, true);

			if (st_specail != null) {
				int[] newCard = new int[st_specail.length];
				for (int i = 0; i < st_specail.length; i++) {
					// This mapping undoes the forward one for ids 0 to 51, restoring each found
					// card's real id.
					if (tableCard_iq[st_specail[i]] == 0 || tableCard_iq[st_specail[i]] == 13 || tableCard_iq[st_specail[i]] == 26 || tableCard_iq[st_specail[i]] == 39) {
						newCard[i] = tableCard_iq[st_specail[i]] + 11;
					} else if (tableCard_iq[st_specail[i]] == 1 || tableCard_iq[st_specail[i]] == 14
							|| tableCard_iq[st_specail[i]] == 27 || tableCard_iq[st_specail[i]] == 40) {
						newCard[i] = tableCard_iq[st_specail[i]] + 11;
					} else
						newCard[i] = tableCard_iq[st_specail[i]] - 2;
				}

				// Each restored id is looked up in the original hand, and its first matching
				// position is added.
				for (int i = 0; i < newCard.length; i++) {
					for (int j = 0; j < tableCard.length; j++) {
						if (newCard[i] == tableCard[j]) {
							st = Bietdaam.insertArray(st, j);
							break;
						}
					}
				}
			}

		}

		return st;
	}
}
