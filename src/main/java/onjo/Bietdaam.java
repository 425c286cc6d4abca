/*
 * Finds and chooses groups of cards in a hand. A card number splits into a suit (card/13) and a
 * rank (card%13); a trip is three or more cards of one rank, and a straight is three or more
 * consecutive cards of one suit. getTriple and getStraight scan a hand. getPhom3 picks between
 * their results and passes conflicts (a card in both a trip and a straight) to selectEqua,
 * selectPhomStraight or selectPhomTrip, which settle each shared card with splitArray and
 * comparePhom; checkPhom and validPhom then test the grouping against a second list of cards that
 * must lie inside the groups. A second family (sortPhom1, getCardHandMinh, getPhomHa) builds
 * alternative orderings of a hand. The static scoreTrip and scoreStraight are shared by every
 * caller: each getTriple or getStraight call resets and refills one of them, and getTriple also
 * reorders the array it is given.
 */
package onjo;

import java.util.Vector;

public class Bietdaam {
	/**
	 * Rank points (rank+1 summed) of the cards left out of groups by the latest getTriple and
	 * getStraight calls. getPhom3 zeroes both before it returns from its chooser branches, and
	 * selectEqua compares them as a last resort, so their values depend on which scan ran most
	 * recently.
	 */
	public static int scoreTrip = 0, scoreStraight = 0;
	/**
	 * One label per suit, indexed by card/13 in getth, so suits run from 0 to 3.
	 */
	static String[] st = {"bi", "chuon", "ro", "co"};
	
	/**
	 * Returns getPhom3's grouping of arr, or null if there is none. When arrayCardHH is given,
	 * also returns null if the grouping breaks its rules: every arrayCardHH card must sit in some
	 * group, the groups must hold at least arr.length cards, and no group may hold two of those
	 * cards too close together. With a null arrayCardHH the grouping is returned unchecked.
	 * validPhom applies the same placement rules to a grouping built elsewhere.
	 */
	public static int[][] checkPhom(int arr[], int[] arrayCardHH) {
		int[][] phom1 = getPhom3(arr, arrayCardHH);
		if(phom1 == null) {
			return null;
		}
		if(arrayCardHH != null) {
			//Kiem tra xem co du cay bai trong triple khong
			int sCardHH = 0, sTrip = 0;
			for(int i = 0; i < phom1.length; i++) {
				sTrip += phom1[i].length;
				for(int j = 0; j < arrayCardHH.length; j++) {
					if(checkExistCardInPhom(phom1[i], arrayCardHH[j]) != -1) {
						sCardHH++;
					}
				}
			}
			// sCardHH counts arrayCardHH cards found across all groups, so a count below
			// arrayCardHH.length means one was left out. sTrip below arr.length means some card of
			// arr stayed outside every group; for example, 7 cards grouped as 3+3 leave one over.
			if(sCardHH < arrayCardHH.length || sCardHH == 0) return null;
			if(sTrip < arr.length) return null;
			//Lap tiep
			int n = 0;
			// v collects the positions, within the current group, of the arrayCardHH cards it
			// holds. Positions are added in ascending order, so x below is always the lower one. v
			// is cleared for each group.
			Vector v = new Vector();
			for(int i = 0; i < phom1.length; i++) {
				v.removeAllElements();
				// A trip, or a straight shorter than six cards, may carry at most one arrayCardHH
				// card.
				if(checkTrip(phom1[i])) {
					n = 0;
					for(int j = 0; j < arrayCardHH.length; j++) {
						if(checkExistCardInPhom(phom1[i], arrayCardHH[j]) != -1) {
							n++;
						}
					}
					if(n > 1) {
						return null;
					}
					continue;
				}
				if(phom1[i].length < 6) {
					n = 0;
					for(int j = 0; j < arrayCardHH.length; j++) {
						if(checkExistCardInPhom(phom1[i], arrayCardHH[j]) != -1) {
							n++;
						}
					}
					if(n > 1) {
						return null;
					}
					continue;
				}
				// A six-card straight splits into positions 0-2 and 3-5. Two held cards pass only
				// if one is in each half: positions 1 and 4 pass, while 1 and 2 fail. Three held
				// cards always fail.
				if(phom1[i].length == 6) {
					n = 0;
					for(int j = 0; j < phom1[i].length; j++) {
						for(int k = 0; k < arrayCardHH.length; k++) {
							if(phom1[i][j] == arrayCardHH[k]) {
								v.addElement(j + "");
								n++;
							}
						}
					}
					if(n == 3) {
						return null;
					}
					if(n > 1) {
						int x = Integer.parseInt((String)v.elementAt(0));
						int y = Integer.parseInt((String)v.elementAt(1));
						if((x < 3 && y < 3) || (x >= 3 && y >= 3)) {
							return null;
						}
					}
				} else
					if(phom1[i].length > 6) {
						n = 0;
						for(int j = 0; j < phom1[i].length; j++) {
							for(int k = 0; k < arrayCardHH.length; k++) {
								if(phom1[i][j] == arrayCardHH[k]) {
									v.addElement(j + "");
									n++;
								}
							}
						}
						if(n == 3) {
							if(phom1[i].length < 9) {
								return null;
							}else {
								int x = Integer.parseInt((String)v.elementAt(0));
								int y = Integer.parseInt((String)v.elementAt(1));
								int z = Integer.parseInt((String)v.elementAt(2));
								// Each pair of the three positions is tested against the blocks;
								// for example, positions 1, 4 and 7 pass, while 1, 2 and 7 fail on
								// x and y.
								if((x < 3 && y < 3) ||
										(x >= 3 && x < 6 && y < 6 && y >= 3) ||
										(x >= 6 && y >= 6)) {
									return null;
								}
								if((x < 3 && z < 3) || 
										(x >= 3 && x < 6 && z < 6 && z >= 3) ||
										(x >= 6 && z >= 6)) {
									return null;
								}
								if((y < 3 && z < 3) ||
										(z >= 3 && z < 6 && y < 6 && y >= 3) ||
										(z >= 6 && y >= 6)) {
									return null;
								}
							}
						}else if(n > 1){
							int x = Integer.parseInt((String)v.elementAt(0));
							int y = Integer.parseInt((String)v.elementAt(1));
							if(x < 3 && y < 3) {
								return null;
							}
							if(phom1[i].length == 7) {
								if(x >= 4 && y >= 4) {
									return null;
								}
							}else if(phom1[i].length == 8){
								if(x >= 5 && y >= 5) {
									return null;
								}
							}else if(phom1[i].length == 9){
								if(x >= 6 && y >= 6) {
									return null;
								}
							}
						}
					}
				
			}
		}
		return phom1;
	}
	
	public static int[][] compareTrip2Straight(int[] trip1, int[] phom3Straight1, int[] trip2, int scoreT, int scoreP, int[] carHH1){
		// The straight is first split at scoreT, the card it shares with trip1; getStraight
		// reports which runs survive that split.
		int[][] tSplits = getStraight(splitArray(phom3Straight1, scoreT));
		int[][] tempt = null;
		// If runs survive, all of them are kept, and trip1 and trip2 are then settled on card
		// scoreP by comparePhom. Because heuristic is 1, a tie that comparePhom cannot break goes
		// to trip2.
		if(tSplits != null) {
			for(int i = 0; i < tSplits.length; i++) {
				tempt = setinfoArray(tempt, tSplits[i]);
			}
			int[][] abc = comparePhom(trip1, trip2, scoreP, carHH1, 1);
			for(int i = 0; i < abc.length; i++) {
				tempt = setinfoArray(tempt, abc[i]);
			}
		}else{
			// If no run survives, the whole straight is kept, and trip1 gives up scoreT before
			// being compared with trip2.
			tempt = setinfoArray(null, phom3Straight1);
			int[][] abc = comparePhom(splitArray(trip1, scoreT), trip2, scoreP, carHH1, 1);
			for(int i = 0; i < abc.length; i++) {
				tempt = setinfoArray(tempt, abc[i]);
			}
		}
		return tempt;
	}
	
	//Check ung khan
	public static boolean checkUKhan(int[] array) {
		// Returns true only when array forms no group and no two of its cards are close. After
		// sorting by rank, neighbours may not share a rank, nor be of one suit within two ranks.
		// The check is repeated after sorting by suit, where same-suit cards that are near in rank
		// become adjacent. Example: the 3 and 5 of one suit fail, while a 3 and a 5 of different
		// suits pass. isPhom and sort reorder array itself, so the caller sees it sorted by rank.
		if(isPhom(array)) return false;
		int len = array.length;
		int[] temp = sort(array);
		for(int i = 0; i < len-1; i++) {
			int[] ca1 = getCardInfo(temp[i]);
			if(getCardInfo(temp[i+1])[1] == ca1[1]) {
				return false;
			}
			if(abs(ca1[1]-getCardInfo(temp[i+1])[1])<=2) {
				if(ca1[0] == getCardInfo(temp[i+1])[0]) {
					return false;
				}
			}
		}
		//Sap theo chat roi kiem tra lai
		temp = sortType(array);
		for(int i = 0; i < len-1; i++) {
			int[] ca1 = getCardInfo(temp[i]);
			if(getCardInfo(temp[i+1])[1] == ca1[1]) {
				return false;
			}
			if(abs(ca1[1]-getCardInfo(temp[i+1])[1])<=2) {
				if(ca1[0] == getCardInfo(temp[i+1])[0]) 
					return false;
			}
		}
		return true;
	}
	
	public static boolean isContain(int[] arrC, int cPhom3) {
		for (int i = 0; i < arrC.length; i++) {
			if(arrC[i] == cPhom3) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Removes the cards of cardP3 from cardH, keeping cardH's order. The result is sized
	 * cardH.length - cardP3.length, so each cardP3 card must occur exactly once in cardH. A null
	 * cardH gives an empty array, and a null cardP3 returns cardH itself.
	 */
	public static int[] subTwoArray(int cardH[], int[] cardP3) {
		if(cardH == null) {
			return new int[0];
		}
		if(cardP3 == null) {
			return cardH;
		}
		int[] temp = new int[cardH.length - cardP3.length];
		int count = 0;
		for (int i = 0; i < cardH.length; i++) {
			if(!isContain(cardP3, cardH[i])){
				temp[count] = cardH[i];
				count++;
			}
		}
		return temp;
	}
	
	/**
	 * Resolves a hand with as many straights as trips, one or two of each, as getPhom3 passes it.
	 * For each straight, checkDupStraightTrip gives, per trip, the first card they share or -1,
	 * and the pattern of shared cards picks the branch. carHH1 is the list that checkPhom requires
	 * to end up inside groups, so the held-card counts steer which group gives up a shared card.
	 * comparePhom settles single conflicts.
	 */
	public static int[][] selectEqua(int[][] triples, int[][] phom3Straights, int[] carHH1, boolean a){
		int lenStParty = phom3Straights.length;
		
		int[][] phom3 = null;
		if(lenStParty == 1){
			// With one trip and one straight, nextDups[0] is the card they share.
			int[] nextDups = checkDupStraightTrip(triples, phom3Straights[0]);
			if(nextDups[0] != -1){
				// With at most one carHH1 card, a four-card trip that can drop the shared card and
				// stay a trip lets both groups survive. Example: four 6s and a 5-6-7 of one suit
				// keep three 6s and the straight. Failing that, the straight drops the card and
				// keeps its first remaining run. Failing both, comparePhom picks one group.
				if(carHH1 == null || carHH1.length == 1){
					int[] splits = splitArray(triples[0], nextDups[0]);
					if(isPhom(splits)){
						return setinfoArray(setinfoArray(null, splits), phom3Straights[0]);
					}
					splits = splitArray(phom3Straights[0], nextDups[0]);
					if(isPhom(splits)){
						return setinfoArray(setinfoArray(null, triples[0]), getStraight(splits)[0]);
					}else{
						return comparePhom(triples[0], phom3Straights[0], nextDups[0], carHH1, 1);
					}
				}else{
					// With two or more carHH1 cards, the four-card trip gives up the shared card
					// only if what remains still holds a carHH1 card. Otherwise the straight is
					// split; if no run survives, only the straight is returned.
					int[] splits = splitArray(triples[0], nextDups[0]);
					if(triples[0].length == 4 && checkExistCardInPhom(splits, carHH1) != -1){
						return setinfoArray(setinfoArray(null, splits), phom3Straights[0]);
					}
					int[][] tSplits = getStraight(splitArray(phom3Straights[0], nextDups[0]));
					if(tSplits != null){
						return setinfoArray(setinfoArray(null, triples[0]), tSplits[0]);
					}else{
						return phom3Straights;
					}
				}
			}else{
				// No shared card, so every group is kept.
				phom3 = setinfoArray(triples, phom3Straights[0]);
			}
		}

		else if(lenStParty == 2){
			// nextDup[k] is the card straight 0 shares with trip k, and nextDup2[k] is the same
			// for straight 1. il0, il1, ir0 and ir1 hold a carHH1 card found in trip 0, trip 1,
			// straight 0 and straight 1. Without carHH1 they all stay -1.
			int[] nextDup = checkDupStraightTrip(triples, phom3Straights[0]);
			int[] nextDup2 = checkDupStraightTrip(triples, phom3Straights[1]);
			int il0 = -1, il1 = -1, ir0 = -1, ir1 = -1;
			if(carHH1 != null){
				 il0 = checkExistCardInPhom(triples[0], carHH1);
				 il1 = checkExistCardInPhom(triples[1], carHH1);
				 ir0 = checkExistCardInPhom(phom3Straights[0], carHH1);
				 ir1 = checkExistCardInPhom(phom3Straights[1], carHH1);
			}
			// Straight 0 overlaps only trip 1, while straight 1 overlaps both trips. A four-card
			// trip 1 drops the shared card, and straight 1 is left out. A three-card trip 1 is
			// settled against straight 0; if the straight wins, trip 0 is settled against straight
			// 1 and the first row of that result is added.
			if(nextDup[0] == -1 && nextDup[1] != -1 && nextDup2[0] != -1 && nextDup2[1] != -1){
				if(triples[1].length > 3){
					return setinfoArray(setinfoArray(setinfoArray(null, splitArray(triples[1], nextDup[1])), triples[0]), phom3Straights[0]);
				}else{
					int[][] phom1 = comparePhom(triples[1], phom3Straights[0], nextDup[1], carHH1, 1);
					if(isStraight(phom1[0])){
						return setinfoArray(phom1, comparePhom(triples[0], phom3Straights[1], nextDup2[0], carHH1, 1)[0]);
					}else{
						return setinfoArray(phom1, triples[0]);
					}
				}
			}else if(nextDup[0] != -1 && nextDup[1] == -1 && nextDup2[0] != -1 && nextDup2[1] != -1){
				if(triples[0].length > 3){
					return setinfoArray(setinfoArray(setinfoArray(null, splitArray(triples[0], nextDup[0])), triples[1]), phom3Straights[0]);
				}else{
					int[][] phom1 = comparePhom(triples[0], phom3Straights[0], nextDup[0], carHH1, 1);
					if(isStraight(phom1[0])){
						return setinfoArray(phom1, comparePhom(triples[1], phom3Straights[1], nextDup2[1], carHH1, 1)[0]);
					}else{
						return setinfoArray(phom1, triples[1]);
					}
				}
			}else if(nextDup[0] != -1 && nextDup[1] != -1 && nextDup2[0] == -1 && nextDup2[1] != -1){
				if(triples[1].length > 3){
					return setinfoArray(setinfoArray(setinfoArray(null, splitArray(triples[1], nextDup2[1])), triples[0]), phom3Straights[1]);
				}else{
					int[][] phom1 = comparePhom(triples[1], phom3Straights[1], nextDup2[1], carHH1, 1);
					if(isStraight(phom1[0])){
						return setinfoArray(phom1, comparePhom(triples[0], phom3Straights[0], nextDup[0], carHH1, 1)[0]);
					}else{
						return setinfoArray(phom1, triples[0]);
					}
				}
			}else if(nextDup[0] != -1 && nextDup[1] != -1 && nextDup2[0] != -1 && nextDup2[1] == -1){
				if(triples[0].length > 3){
					return setinfoArray(setinfoArray(setinfoArray(null, splitArray(triples[0], nextDup2[0])), triples[1]), phom3Straights[1]);
				}else{
					int[][] phom1 = comparePhom(triples[0], phom3Straights[1], nextDup2[0], carHH1, 1);
					if(isStraight(phom1[0])){
						return setinfoArray(phom1, comparePhom(triples[1], phom3Straights[0], nextDup[1], carHH1, 1)[0]);
					}else{
						return setinfoArray(phom1, triples[1]);
					}
				}
			}else if(nextDup[0] != -1 && nextDup[1] != -1 && nextDup2[0] != -1 && nextDup2[1] != -1){
				int len1 = triples[0].length;
				int len2 = triples[1].length;
				// Two four-card trips can each lose one card and stay trips, so one straight is
				// kept whole and both trips give up the card they share with it. ipStHand and
				// ipAnInCli count carHH1 cards in straight 0 and straight 1. Example: counts of 1
				// and 1 reach the ipAnInCli >= ipStHand test and keep straight 1.
				if(len1 == 4 && len2 == 4){
					int ipStHand = 0;
					int ipAnInCli = 0;
					if(carHH1 != null){
						for(int i = 0; i < carHH1.length; i++){
							if(checkExistCardInPhom(phom3Straights[0], carHH1[i]) != -1){
								ipStHand++;
							}
							if(checkExistCardInPhom(phom3Straights[1], carHH1[i])!= -1){
								ipAnInCli++;
							}
						}
					}
					if(ipAnInCli == 2){
						return setinfoArray(
								setinfoArray(
										setinfoArray(null, 
												splitArray(triples[0], nextDup[0])), 
												splitArray(triples[1], nextDup[1])), 
												phom3Straights[0]);
					}
					if(ipStHand == 2){
						return setinfoArray(
								setinfoArray(
										setinfoArray(null, 
												splitArray(triples[0], nextDup2[0])), 
												splitArray(triples[1], nextDup2[1])), 
												phom3Straights[1]);
					}
					if(ipAnInCli >= ipStHand){
						return setinfoArray(
								setinfoArray(
										setinfoArray(null, 
												splitArray(triples[0], nextDup2[0])), 
												splitArray(triples[1], nextDup2[1])), 
												phom3Straights[1]);
					}else{
						return setinfoArray(
								setinfoArray(
										setinfoArray(null, 
												splitArray(triples[0], nextDup[0])), 
												splitArray(triples[1], nextDup[1])), 
												phom3Straights[0]);	
					}
				}
				// From here on, neither trip holds a carHH1 card.
				if(il0 == -1 && il1 == -1){
					// For two three-card trips, two three-card straights are returned as they are.
					// Otherwise each trip/straight pair is settled by comparePhom, and the other
					// straight is added, minus the card it shares with a winning trip, if it is
					// still a straight. The trip 1 pairing is tried last, so it replaces the trip
					// 0 result when both succeed; phom3 stays null when neither does.
					if(len1 < 4 && len2 < 4){
						if(phom3Straights[0].length <= 3 && phom3Straights[1].length <= 3){
							return phom3Straights;
						}
						int[][] phom1 = comparePhom(triples[0], phom3Straights[0], nextDup[0], carHH1, 1);
						if(phom1 != null){
							int[] rest = isTrip(phom1[0]) || isTrip(phom1[phom1.length-1]) ? splitArray(phom3Straights[1], nextDup2[0]) : phom3Straights[1];
							if(isStraight(rest)){
								phom3 = setinfoArray(phom1, rest);
							}
						}
						int[][] phom2 = comparePhom(triples[1], phom3Straights[1], nextDup2[1], carHH1, 1);
						if(phom2 != null){
							int[] rest = isTrip(phom2[0]) || isTrip(phom2[phom2.length-1]) ? splitArray(phom3Straights[0], nextDup[1]) : phom3Straights[0];
							if(isStraight(rest)){
								phom3 = setinfoArray(phom2, rest);
							}
						}
						return phom3;
					}
					// Trip 0 has three cards and trip 1 has four. Straight 0, split at the card it
					// shares with trip 1, is tried first, then straight 1. Any runs left are kept
					// with the other straight and with trip 1 minus one shared card, and trip 0 is
					// dropped. With no runs left, only the straights are returned.
					if(len1 == 3 && len2 == 4){
						int[][] tSplits = getStraight(splitArray(phom3Straights[0], nextDup[1]));
						if(tSplits != null){
							return setinfoArray(setinfoArray(tSplits, phom3Straights[1]), splitArray(triples[1], nextDup2[1]));
						}
						int[][] tSplits2 = getStraight(splitArray(phom3Straights[1], nextDup2[1]));
						if(tSplits2 != null){
							return setinfoArray(setinfoArray(tSplits2, phom3Straights[0]), splitArray(triples[1], nextDup[1]));
						}
						return phom3Straights;
					}
					// Mirror of the case above for a four-card trip 0 and a three-card trip 1.
					if(len1 == 4 && len2 == 3){
						int[][] tSplits = getStraight(splitArray(phom3Straights[0], nextDup[0]));
						if(tSplits != null){
							return setinfoArray(setinfoArray(tSplits, phom3Straights[1]), splitArray(triples[0], nextDup2[0]));
						}
						int[][] tSplits2 = getStraight(splitArray(phom3Straights[1], nextDup2[0]));
						if(tSplits2 != null){
							return setinfoArray(setinfoArray(tSplits2, phom3Straights[0]), splitArray(triples[0], nextDup[0]));
						}
						return phom3Straights;
					}
				}
				//Check duplicate carhand, 4,
				if(il0 != -1 && il1 == -1){
					if(triples[0].length == 4){
						if(checkExistCardInPhom(carHH1, nextDup[0]) == -1 && getNumCardwin(triples[0], carHH1) < 2){
							int[][] g1 = comparePhom(splitArray(triples[0], nextDup[0]), phom3Straights[1], nextDup2[0], carHH1, 0);
							return setinfoArray(g1, phom3Straights[0]);
						}
						return triples;
					}
					return phom3Straights;
				}
				// Mirror of the case above with trip 1 holding the carHH1 card.
				if(il0 == -1 && il1 != -1){
					if(triples[1].length == 4){
						if(checkExistCardInPhom(carHH1, nextDup2[0]) == -1 && getNumCardwin(triples[1], carHH1) < 2){
							int[][] g1 = comparePhom(splitArray(triples[1], nextDup[1]), phom3Straights[1], nextDup2[1], carHH1, 0);
							return setinfoArray(g1, phom3Straights[0]);
						}
						return triples;
					}
					return phom3Straights;
				}
				// Both trips hold carHH1 cards but no straight does, so the trips are kept.
				if(ir0 == -1 && ir1 == -1){
					return triples;
				}
				// Both trips and only straight 0 hold carHH1 cards. A straight is kept only if
				// removing both cards it shares with the trips still leaves a straight; for
				// example, 4-5-6-7-8 of one suit sharing the 4 and the 8 leaves 5-6-7.
				if(il0 != -1 && il1 != -1 && ir0 != -1 && ir1 == -1){
					//Kiem tra xem co the tach trung
					int[] temp1 = subTwoArray(phom3Straights[0], nextDup);
					if(isStraight(temp1)) return setinfoArray(triples, temp1);
					int[] temp2 = subTwoArray(phom3Straights[1], nextDup2);
					return isStraight(temp2) ? setinfoArray(triples, temp2) : triples;
				}
				if(il0 != -1 && il1 != -1 && ir0 == -1 && ir1 != -1){
					//Kiem tra xem co the tach trung
					int[] temp1 = subTwoArray(phom3Straights[0], nextDup);
					if(isStraight(temp1)) return setinfoArray(triples, temp1);
					int[] temp2 = subTwoArray(phom3Straights[1], nextDup2);
					return isStraight(temp2) ? setinfoArray(triples, temp2) : triples;
				}
				if(il0 == -1 && il1 != -1 && ir0 != -1 && ir1 != -1){
					return phom3Straights;
				}
				if(il0 != -1 && il1 == -1 && ir0 != -1 && ir1 != -1){
					return phom3Straights;
				}
				// Remaining patterns fall back on the static scores left by the last getTriple and
				// getStraight calls; the straights are taken when scoreTrip is larger.
				phom3 = (scoreTrip > scoreStraight) ? phom3Straights : triples;
			}else if(nextDup[0] != -1 && nextDup[1] != -1 && nextDup2[0] == -1 && nextDup2[1] == -1){
				phom3 = setinfoArray(triples, phom3Straights[1]);
			}else if(nextDup[0] == -1 && nextDup[1] == -1 && nextDup2[0] != -1 && nextDup2[1] != -1){
				phom3 = setinfoArray(triples, phom3Straights[0]);
			}else if(nextDup[0] != -1 && nextDup[1] == -1 && nextDup2[0] == -1 && nextDup2[1] != -1){
				int[][] phom1 = comparePhom(triples[0], phom3Straights[0], nextDup[0], carHH1, 0);
				int[][] phom2 = comparePhom(triples[1], phom3Straights[1], nextDup2[1], carHH1, 0);
				if(phom1 == null || phom2 == null){
					return phom3;
				}
				phom3 = phom1;
				for(int i = 0; i < phom2.length; i++){
					phom3 = setinfoArray(phom3, phom2[i]);
				}
				return phom3;
			}else if(nextDup[0] == -1 && nextDup[1] != -1 && nextDup2[0] != -1 && nextDup2[1] == -1){
				int[][] phom1 = comparePhom(triples[1], phom3Straights[0], nextDup[1], carHH1, 0);
				int[][] phom2 = comparePhom(triples[0], phom3Straights[1], nextDup2[0], carHH1, 0);
				if(phom1 == null || phom2 == null){
					return phom3;
				}
				phom3 = phom1;
				for(int i = 0; i < phom2.length; i++){
					phom3 = setinfoArray(phom3, phom2[i]);
				}
				return phom3;
			}else if(nextDup[0] != -1 && nextDup[1] == -1 && nextDup2[0] != -1 && nextDup2[1] == -1){
				return setinfoArray(phom3Straights, triples[1]);
			}else if(nextDup[0] == -1 && nextDup[1] != -1 && nextDup2[0] == -1 && nextDup2[1] != -1){
				phom3 = setinfoArray(phom3Straights, triples[0]);
			}
		}
		
		return phom3;
	}
	
	/**
	 * Sums rank+1 over the cards, so null gives 0; for example, cards 0 and 14 (ranks 0 and 1)
	 * score 1+2 = 3. getTriple and getStraight add this for each leftover piece.
	 */
	public static int getScoreFinal(int[] array){
		if(array == null) return 0;
		int total = 0;
		for(int i = 0; i < array.length; i++){
			total += getCardInfo(array[i])[1]+1;
		}
		return total;
	}
	

	/**
	 * For each group in arr1, records the first card it shares with carPHH, found by
	 * duplicateCard, or -1. The result has one entry per group.
	 */
	private static int[] checkDupStraightTrip(int[][] arr1, int[] carPHH){
		int[] result = new int[arr1.length];
		for(int i = 0; i < arr1.length; i++){
			result[i] = duplicateCard(arr1[i], carPHH);
		}
		return result;
	}
	/**
	 * Same computation as checkDupStraightTrip under another name.
	 */
	private static int[] checkDupTripStraight(int[][] trip, int[] carPHH){
		int[] result = new int[trip.length];
		for(int i = 0; i < trip.length; i++){
			result[i] = duplicateCard(trip[i], carPHH);
		}
		return result;
	}
	//lay trip
	public static int[][] getTriple(int[] array) {
		// Sorts array in place by rank, then walks it grouping equal ranks. A run of three or more
		// same-rank cards becomes a triple, and each shorter run adds its rank points to
		// scoreTrip. Returns null when no triple exists. Example: ranks 2,2,2,5,7 give one triple
		// of the 2s; the 5 adds 6 when the 7 arrives, and the 7, as last card, adds 8, so
		// scoreTrip is 14. A one-card array yields null and leaves scoreTrip at 0.
		scoreTrip = 0;
		int len = array.length;
		//Xep tu nho den lon
		int[] temp = sort(array);
		//Kiem tra tung bo
		int currentCNO = -1;
		int countST = 0;
		int[] str = null;
		int[][] triple = null;
		for(int i = 0; i < len; i++) {
			int[] tempCard = getCardInfo(temp[i]);
			// str is null only for the first card, since the later branches refill it at once.
			if(str == null) {//truong hop chua co bo nao
				countST ++;
				currentCNO = tempCard[1];//So tren quan bai
				str = insertAndSort(str, temp[i]);
			}else {
				if(tempCard[1] == currentCNO) {//bai cung so
					str = insertAndSort(str, temp[i]);
					countST++;
					// The last card closes its run here, because no later card will trigger the
					// flush in the else branch.
					if(i >= len - 1) {//neu la con cuoi cung
						if(countST > 2) {
							triple = setinfoArray(triple, str);
						}else {
							scoreTrip += getScoreFinal(str);
						}
					}
				}else {//Bai khong cung so
					currentCNO = tempCard[1];
					if(countST > 2) {//Du so con
						triple = setinfoArray(triple, str);
					}else{//khong du so con
						scoreTrip += getScoreFinal(str);
					}
					//Reset lai countST
					str = null;
					str = insertArray(str, temp[i]);
					// A last card that starts a new run is a lone leftover and is scored at once.
					if(i >= len - 1) {//Kiem tra la la cuoi cung
						scoreTrip += getScoreFinal(str);
					}
					countST = 1;//Reset
				}
			}
		}
		return triple;
	}
	public static int[][] getStraight(int[] array){
		// Scans the cards in the ascending order from sortType, which groups them by suit and then
		// rank. A run extends while the next card has the same suit and a value one higher. Runs
		// of three or more are returned, and shorter pieces add their rank points to
		// scoreStraight. Example (suit 0): values 3,4,5,9 give the run 3-4-5 and add 10 for the 9.
		// Returns null when no run exists.
		scoreStraight = 0;
		int[] temp = sortType(array);
		int len = 0;
		// sortType returns null for an empty array, so len stays 0 and the loop is skipped.
		if(temp == null){
			len = 0;
		}else{
			len = temp.length;
		}
		int currentType = -1;
		int[] str = null;
		int[][] phom3Straight = null;
		for(int i = 0; i < len; i++) {
			int[] tempP = getCardInfo(temp[i]);
			if(str == null) {
				currentType = tempP[0];
				str = insertAndSort(str, temp[i]);
			}else if(tempP[0] == currentType && (temp[i]-str[str.length-1]) == 1) {
				str = insertAndSort(str, temp[i]);
				// A run that reaches the last card is closed here; str is cleared so nothing is
				// scored twice.
				if(i >= len - 1) {
					if(str.length > 2) {
						phom3Straight = setinfoArray(phom3Straight, str);
					}else {
						scoreStraight += getScoreFinal(str);
					}
					str = null;
				}
			}else {
				currentType = tempP[0];
				if(str.length > 2) {
					phom3Straight = setinfoArray(phom3Straight, str);
				}else {
					scoreStraight += getScoreFinal(str);
				}
				str = insertArray(null, temp[i]);
				if(i >= len - 1) {
					scoreStraight += getScoreFinal(str);
				}
			}
		}
		return phom3Straight;
	}
	
	/**
	 * Compares only ranks (card%13): true for three or more cards that all share the first card's
	 * rank. Null or fewer than three cards give false.
	 */
	public static boolean isTrip(int[] array) {
		if(array == null) {
			return false;
		}
		int len = array.length;
		if(len < 3) {
			return false;
		}
		int[] ca1 = getCardInfo(array[0]);
		for(int i = 1; i < len; i++) {
			if(ca1[1] != getCardInfo(array[i])[1]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks ranks only, not suits: true for three or more cards whose ranks rise by exactly one
	 * at each step in array order. For example, ranks 4,5,6 pass, but 6,5,4 and 4,4,5 fail.
	 */
	public static boolean isStraight(int[] array) {
		if(array == null) {
			return false;
		}
		int len = array.length;
		if(len < 3) {
			return false;
		}
		for(int i = 0; i < len-1; i++) {
			int[] ca1 = getCardInfo(array[i]);
			int[] ca2 = getCardInfo(array[i+1]);
			if((ca1[1] <= ca2[1] && abs(ca2[1]-ca1[1])<=1) && (ca1[1] != ca2[1])) {
				continue;
			}else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Decides whether card cPit can be taken into a group. Two or more playerPit cards give false.
	 * If cPit lies in both kinds of old group or in neither, the result is also false. getTriple
	 * sorts myCard in place.
	 */
	public static boolean getPhomWithPreCard(int[] myCard, int[] playerPit, int cPit) {
		int[][] triple1 = getTriple(myCard);
		int[][] phom3Straight1 = getStraight(myCard);
		// cardWithPit is the hand after taking cPit and giving up the playerPit cards; insertArray
		// ignores a cPit already held.
		int[] cardWithPit = insertArray(myCard, cPit);
		if(playerPit != null) cardWithPit = subTwoArray(cardWithPit, playerPit);
		int[] myStraight = null;
		int[][] triple2 = getTriple(cardWithPit);
		int[][] phom3Straight2 = getStraight(cardWithPit);
		int len1 = (playerPit == null) ? 0 : playerPit.length;
		int tLen = (triple1 == null) ? 0 : triple1.length;
		int sLen = (phom3Straight1 == null) ? 0 : phom3Straight1.length;
		if(len1 != 0) {
			if(len1 == 1) {//Tay truoc an
				int a1 = (triple2 == null) ? 0 : triple2.length;
				int[] pitTriple = null;
				// Of the new groups, the last trip and the last straight that contain cPit are
				// kept. If neither exists, the card cannot be placed and the answer is false.
				for(int i = 0; i < a1; i++) {
					if(checkExistCardInPhom(triple2[i], cPit) != -1) {
						pitTriple = triple2[i];
					}
				}
				
				int b1 = (phom3Straight2 == null) ? 0 : phom3Straight2.length;
				int[] pitStraight = null;
				for(int i = 0; i < b1; i++) {
					if(checkExistCardInPhom(phom3Straight2[i], cPit) != -1) {
						pitStraight = phom3Straight2[i];
					}
				}
				if(pitTriple == null && pitStraight == null) { //Khong an duoc
					return false; 
				}
				//Neu an duoc
				int b = (triple1 == null) ? 0 : triple1.length;
				// Finds the old groups of myCard that contain the playerPit card; the answer
				// depends on whether that card was in a trip or a straight.
				int[] myTriple = null;
				for(int i = 0; i < b; i++) {
					if(checkExistCardInPhom(triple1[i], playerPit) != -1) {
						myTriple = triple1[i];
					}
				}
				int c = (phom3Straight1 == null) ? 0 : phom3Straight1.length;
				for(int i = 0; i < c; i++) {
					if(checkExistCardInPhom(phom3Straight1[i], playerPit) != -1) {
						myStraight = phom3Straight1[i];
					}
				}
				// The old group was a trip. If cPit forms a new trip, the two trips must differ in
				// rank. If cPit forms a straight, the old trip must still be a trip without the
				// card it shares with that straight; for example, four 7s minus one 7 pass.
				if(myTriple != null && myStraight == null) {
					if(pitTriple != null && pitStraight == null) {
						return (getCardInfo(myTriple[0])[1] != getCardInfo(pitTriple[0])[1]);
					}else if(pitStraight != null && pitTriple == null) {
						int[] trd = checkDupTripStraight(new int[][] {myTriple}, pitStraight);
						if(trd == null) return true;
						int[] c1 = subTwoArray(myTriple, trd);
						if(isTrip(c1)) return true;
						else return false;
					}else {//An duoc ca 2
						int[] trd = checkDupTripStraight(new int[][] {myTriple}, pitStraight);
						if(trd == null) return true;
						int[] c1 = subTwoArray(myTriple, trd);
						if(isTrip(c1)) return true;
						return (getCardInfo(myTriple[0])[1] != getCardInfo(pitTriple[0])[1]);
					}
				}else if(myTriple == null && myStraight != null){
					if(pitTriple != null && pitStraight == null) {
						int[] trd = checkDupStraightTrip(new int[][]{myStraight}, pitTriple);
						if(trd == null) return true;
						int[] c1 = subTwoArray(myStraight, trd);
						if(isStraight(c1)) return true;
						else return false;
					}else if(pitStraight != null && pitTriple == null) { //An dc sanh
						int[] trd = checkDupTripStraight(new int[][] {myStraight}, pitTriple);
						if(trd == null) return true;
						int[] c1 = subTwoArray(myStraight, trd);
						if(isStraight(c1)) return true;
						else return false;
					}else { //An dc tat ca
						int[] trd = checkDupTripStraight(new int[][] {myTriple}, pitStraight);
						if(trd == null) return true;
						int[] c1 = subTwoArray(myTriple, trd);
						if(isTrip(c1)) return true;
						else return (getCardInfo(myTriple[0])[1] != getCardInfo(pitTriple[0])[1]);
					}
				}
			}
		}else {
			// No card was taken before, so cPit counts only if it is already part of one of
			// myCard's own groups.
			for(int i = 0; i < tLen; i++) {
				if(checkExistCardInPhom(triple1[i], cPit) != -1) {
					return true;
				}
			}
			for(int i = 0; i < sLen; i++) {
				if(checkExistCardInPhom(phom3Straight1[i], cPit) != -1) {
					return true;
				}
			}
		}
		
		return false;
	}
	/**
	 * Main grouping entry: finds every triple and straight of arr and returns whichever kind
	 * exists alone. With three or more of each kind, the kind whose first three groups hold more
	 * cards wins, and ties go to triples. Otherwise three or more groups of one kind win. With one
	 * or two of each, the choosers decide, and arr1 is passed to them unchanged. The early returns
	 * leave scoreTrip and scoreStraight as the scans set them.
	 */
	public static int[][] getPhom3(int[] arr, int[] arr1){
		int[][] triple = null;
		int lenTri = 0;
		int[][] phom3Straight = null;
		int lenStraight = 0;
		int[][] result = null;
		triple = getTriple(arr);
		phom3Straight = getStraight(arr);
		
		if(triple == null && phom3Straight == null) return null;
		if(triple == null && phom3Straight != null) return phom3Straight;
		if(triple != null && phom3Straight == null) return triple;
		
		lenTri = (triple == null) ? 0 : triple.length;
		lenStraight = (phom3Straight == null) ? 0: phom3Straight.length;
		//Xem the cuoi co an dc bo khong ?
		if(lenTri >= 1 && lenStraight == 1) {
			int[] staA = getCardInfo(phom3Straight[0][0]);
			int[] otherCard = triple[0];
			int tempAn = -1;
			for(int j = 0; j < otherCard.length; j++) {
				int[] otherCardInfo = getCardInfo(otherCard[j]);
				if(otherCardInfo[0] == staA[0]) {
					tempAn = otherCardInfo[1];
					break;
				}
			}
			if(tempAn != -1 && triple[0].length < 4 && checkExistCardInPhom(triple[0], arr1) != -1) { //co the an 1 bo
				int[] cardTem = subTwoArray(arr, triple[0]);
				int[][] otherPh = getStraight(cardTem);
				if(otherPh != null && otherPh.length == 2) {
					phom3Straight = otherPh;
					lenTri = triple.length;
					lenStraight = phom3Straight.length;
				}
				if(otherPh != null && lenTri == 2 && otherPh.length == 1) {
					phom3Straight = otherPh;
					lenTri = triple.length;
					lenStraight = phom3Straight.length;
				}
			}
		}
		
		//Lay tu nhieu den it trong hai the
		if(lenTri > 2 && lenStraight > 2) {
			// Only the first three groups of each kind are summed. Example: trip lengths 3+3+4 =
			// 10 beat straight lengths 3+3+3 = 9.
			int sTri= 0, sStra = 0;
			for(int i = 0; i < 3; i++) {
				sTri += triple[i].length;
				sStra += phom3Straight[i].length;
			}
			if(sStra > sTri) {
				return phom3Straight;
			}else {
				return triple;
			}
		}else if(lenTri > 2 && lenStraight < 2){//Lay bo
			return triple;
		}else if(lenTri < 2 && lenStraight > 2) {
			return phom3Straight;
		}else if((lenStraight > 2) || (lenTri == 0 && lenStraight > 0)) {
			return phom3Straight;
		}else if((lenTri > 2) || (lenStraight == 0 && lenTri > 0)) {
			return triple;
		}else if(lenStraight > lenTri) {//Nhieu sanh
			result = selectPhomStraight(phom3Straight, triple[0], arr1);
		}else if(lenStraight < lenTri) {//nhieu bo
			try {
				result = selectPhomTrip(triple, phom3Straight[0],arr1);
			} catch (Exception e) {
			}
			
		}else{//Bang nhau
			// Equal counts, one or two of each.
			result = selectEqua(triple, phom3Straight, arr1, false);
		}
		// Zeroed so the choosers' inner scans leave no leftover scores behind; the early returns
		// above skip this.
		scoreTrip = 0; scoreStraight = 0;
		return result;
	}
	/**
	 * Formats a card as rank+1, a dash, then the st label of its suit; for example, card 14 (suit
	 * 1, rank 1) gives 2 followed by a dash and st[1].
	 */
	public static String getth(int n){
		return (getCardInfo(n)[1]+1) + "-" + st[getCardInfo(n)[0]];
	}
	/**
	 * Adds cardF to both myCard and playerCard and groups the enlarged hand with getPhom3. The
	 * grouping is returned only if validPhom accepts it against the enlarged playerCard; otherwise
	 * the result is null. insertArray drops duplicates, so a cardF already in a list is not added
	 * twice.
	 */
	public static int[][] getCardFromPlayer(int[] myCard, int[] playerCard, int cardF) {
		//Ta se insert vao tat ca, va kiem tra trong tay ta
		int[][] temp = getPhom3(insertArray(myCard, cardF), insertArray(playerCard, cardF));
		if(temp == null) return null;
		else if(!(validPhom(temp, insertArray(playerCard, cardF)))) return null;
		else return temp;
	}
	/**
	 * Returns false when ce is null. With two ce cards, returns false if neither is in ga, or if
	 * both lie within ga's first three positions or both within its last three. In a six-card ga,
	 * positions 1 and 4 pass while 0 and 2 fail. With one ce card, returns true only if it is in
	 * ga. Any other count passes.
	 */
	public static boolean checkCardWin(int[] ga, int[] ce){
		int[] ld = {0, 1 ,2};
		int len = ga.length;
		int[] cs = {len-1, len-2, len-3};
		if(ce == null){
			return false;
		}else if(ce.length == 2){
			int p1 = checkExistCardInPhom(ga, ce[0]);
			int p2 = checkExistCardInPhom(ga, ce[1]);
			if(p1 == -1 && p2 == -1) return false;
			//Ngo dau
			int e1 = checkExistCardInPhom(ld, p1);
			int e2 = checkExistCardInPhom(ld, p2);
			p1 = checkExistCardInPhom(cs, p1);
			p2 = checkExistCardInPhom(cs, p2);
			if((e1 != -1 && e2 != -1) || (p1 != -1 && p2 != -1)) return false;
		}
		return (ce.length != 1) || checkExistCardInPhom(ga, ce[0]) != -1;
	}
	
	/**
	 * Returns true when either list is null or when cWin lies outside every group of arrCa, and
	 * false when cWin is itself an arrCe card. Otherwise the group holding cWin is examined
	 * without cWin. arrCe is also passed to getPhom3 as its arr1.
	 */
	public static boolean checkCardHit(int[] arrCa, int[] arrCe, int cWin){
		if(arrCa == null || arrCe == null){
			return true;
		}		
		if(checkExistCardInPhom(arrCe, cWin) != -1){
			return false;
		}
		//Tach cWin
		int[][] phom3 = getPhom3(arrCa, arrCe);
		if(phom3 == null){
			return true;
		}
		int index = -1;
		for(int i = 0; i < phom3.length; i++){
			if(checkExistCardInPhom(phom3[i], cWin) != -1){
				index = i;
				break;
			}
		}
		if(index != -1){
			int[] spliteCa = splitArray(phom3[index], cWin);
			if(isPhom(spliteCa)){
				// The rest is still a trip, so cWin can leave without breaking anything.
				if(checkTrip(spliteCa)){
					return true;
				}
				// checkStraight fails when removing cWin left a gap. getStraight then finds the
				// pieces that remain runs; for example, suit-0 values 2 to 8 minus 5 leave 2-3-4
				// and 6-7-8.
				if(!checkStraight(spliteCa)){
					int[][] sStrail = getStraight(spliteCa);
					if(sStrail == null){
						return false;
					}else if(sStrail.length == 1 && sStrail[0].length < arrCe.length*3){
						return false;
					}
					if(arrCe != null){
						int n1 = 0;
						// n counts arrCe cards in one run, and n1 counts them across all runs. A
						// run holding two or more of them and at least six cards decides the
						// answer from the positions p1 and p2 of arrCe[0] and arrCe[1] and from
						// the run length p3.
						for(int i = 0; i < sStrail.length; i++){
							int n = 0;
							for(int j = 0; j < arrCe.length; j++){
								if(checkExistCardInPhom(sStrail[i], arrCe[j]) != -1){
									n++; n1++;
								}
							}
							if(n <= 1){
								continue;
							}else if(sStrail[i].length >= 6){
								int p1 = checkExistCardInPhom(sStrail[i], arrCe[0]);
								int p2 = checkExistCardInPhom(sStrail[i], arrCe[1]);
								int p3 = sStrail[i].length;
								if(p1 <= 2 && p2 > 2) return true;
								if(p2 <= 2 && p1 > 2) return true;
					
								if(p1 == 3 && (p2 > 3 || p2 < 3)) return true;
								if(p2 == 3 && (p1 > 3 || p1 < 3)) return true;
								if(p1 == 4 && ((p2 > 4 && p3 > 6) || p2 < 4)) return true;
								if(p2 == 4 && ((p1 > 4 && p3 > 6) || p1 < 4)) return true;
								if((p1 > 4 && p2 < 4) && p3 > 7) return true;
								return (p2 > 4 && p1 < 4) && p3 > 7;
							}
									
						}
						// True only if every arrCe card was found in some run.
						return (n1 >= arrCe.length);
					}
					
				}
				// A group of six or more that drops below six by losing cWin may keep at most one
				// arrCe card.
				if(phom3[index].length >= 6 && spliteCa.length < 6){
					if(arrCe != null){
						int n3 = 0;
						for(int i = 0; i < arrCe.length; i++){
							if(checkExistCardInPhom(spliteCa, arrCe[i]) != -1){
								n3++;
							}
						}
						if(n3 > 1){
							return false;
						}
					}	
					return true;
				}
				// Otherwise, if the group holds an arrCe card, checkCardWin judges the rest
				// against arrCe; if it holds none, the answer is true.
				return (checkExistCardInPhom(phom3[index], arrCe) != -1) ? ((checkCardWin(spliteCa, arrCe)) ? true : false) : true;
			}
			// The rest is no group, so the whole hand is regrouped without cWin.
			int len2 = 0, len3 = 0; 
			int[][] p1 = getPhom3(splitArray(arrCa, cWin), arrCe);
			if(p1 == null){
				return false;
			}
			len2 = arrCe.length;
			len3 = p1.length;
			// Three arrCe cards need at least three new groups.
			if(len2 == 3 && len3 < 3){
				return false; //An trang
			}
			if(len2 < 3)
			{
				// With two arrCe cards and one new group, the result is true only if that group
				// holds both and has six or more cards. With two groups, each is held to the same
				// test. Three or more groups fall through to true.
				if(len2 == 2){
					if(len3 == 1){
						int pr1 = checkExistCardInPhom(p1[0], arrCe[0]);
						int pr2 = checkExistCardInPhom(p1[0], arrCe[1]);
						return (!(pr1 == -1 && pr2 == -1)) &&
								(!(pr1 == -1 && pr2 != -1)) &&
								(!(pr1 != -1 && pr2 == -1)) &&
								(!(pr1 != -1 && pr2 != -1 && p1[0].length < 6));
					}
					else if(len3 == 2){
						int[] sx1 =p1[0];
						int pr1 = checkExistCardInPhom(sx1, arrCe[0]);
						int pr2 = checkExistCardInPhom(sx1, arrCe[1]);
						if(((pr1 == -1) && (pr2 == -1)) ||
								((pr1 == -1) && (pr2 != -1)) ||
								((pr1 != -1) && (pr2 == -1)) ||
								((pr1 != -1) && (pr2 != -1) && (p1[0].length < 6))) return false;

						int[] sx2 =p1[1];
						int pr3 = checkExistCardInPhom(sx2, arrCe[0]);
						int pr4 = checkExistCardInPhom(sx2, arrCe[1]);
						if(((pr3 == -1) && (pr4 == -1)) ||
								((pr3 == -1) && (pr4 != -1)) ||
								((pr3 != -1) && (pr4 == -1)) ||
								((pr3 != -1) && (pr4 != -1) && (p1[1].length < 6))) return false;

						int pp1 = checkExistCardInPhom(sx1, arrCe[0]);
						int pp2 = checkExistCardInPhom(sx2, arrCe[1]);
						if((pp1 == -1 && pp2 == -1) ||
								((pp1 == -1) && (pp2 != -1)) ||
								((pp1 != -1) && (pp2 == -1))) return false;

						int sp1 = checkExistCardInPhom(sx2, arrCe[0]);
						int sp2 = checkExistCardInPhom(sx1, arrCe[1]);
						if((sp1 == -1 && sp2 == -1)|| ((sp1 == -1) && (sp2 != -1))|| ((sp1 != -1) && (sp2 == -1))) return false;
					}
					

				}
				else 
					if(len2 == 1){

					// With one arrCe card, the result is true if any of the one or two new groups
					// holds it.
					if(len3 == 2 ){
						int chk1 = checkExistCardInPhom(p1[0], arrCe[0]);
						int chk2 = checkExistCardInPhom(p1[1], arrCe[0]);
						if((chk1 != -1) || (chk2 != -1)) return true;
						else return false;
						
					}
					else 
						if(len3 == 1){
						return checkExistCardInPhom(p1[0], arrCe[0]) == -1 ? false : true;
					}
					
				}
			}
		}
		return true;
		
	}

	/**
	 * Resolves two straights against one triple. nextDup[k] is the card straight k shares with the
	 * trip, or -1. ipNum is a carPHH card found in the trip. ipNum1 and ipS0 are the positions in
	 * carPHH of the cards shared with straight 0 and straight 1. ipS1 and ipS2 are carPHH cards
	 * found in straight 0 and straight 1. Branches break the conflict by removing a shared card
	 * and rebuilding runs with getStraight, leaving the rest to comparePhom.
	 */
	public static int[][] selectPhomStraight(int[][] straight, int[] trip, int[] carPHH){
		int[] nextDup = checkDupTripStraight(straight, trip);
		int ipNum = -1, ipNum1 = -1, ipS0 = -1, ipS1 = -1, ipS2 = -1;
		if(carPHH != null) {
			//Co an dc bai
			ipNum = checkExistCardInPhom(trip, carPHH);
			ipNum1 = checkExistCardInPhom(carPHH, nextDup[0]);
			ipS0 = checkExistCardInPhom(carPHH, nextDup[1]);
			ipS1 = checkExistCardInPhom(straight[0], carPHH);
			ipS2 = checkExistCardInPhom(straight[1], carPHH);		
		}
		
		//Tat ca ko trung
		if(nextDup[0] == -1 && nextDup[1] == -1){
			return setinfoArray(straight, trip);
		}
		int[][] phomTriples = null;
		if(nextDup[0] != -1 && nextDup[1] != -1){
			// Both straights overlap a three-card trip, which cannot spare a card.
			if(trip.length == 3){
				// The trip holds no carPHH card. str1 and str2 are the straights without their
				// shared card. When one of them is still a group, it is kept that way, and the
				// trip is settled against the other, whole straight by comparePhom.
				if(ipNum == -1){
					int[] str1 = splitArray(straight[0], nextDup[0]);
					int[] str2 = splitArray(straight[1], nextDup[1]);
					if(ipS1 != -1 && ipS2 != -1){
						if(isPhom(str1)) return setinfoArray(comparePhom(trip, straight[1], nextDup[1], carPHH, 1), str1);
						return isPhom(str2) ? setinfoArray(comparePhom(trip, straight[0], nextDup[0], carPHH, 1), str2) : straight;
					}
					if(ipS1 != -1 && ipS2 == -1 && isPhom(str1)){
						return setinfoArray(comparePhom(trip, straight[1], nextDup[1], carPHH, 1), str1);
					}
					if(ipS1 == -1 && ipS2 != -1 && isPhom(str2)){
						return setinfoArray(comparePhom(trip, straight[0], nextDup[0], carPHH, 1), str2);
					}
					// No straight holds a carPHH card. If both split straights are still groups,
					// both are kept along with the trip.
					if(ipS1 == -1 && ipS2 == -1){
						if(isPhom(str1) && isPhom(str2)){
							return setinfoArray(setinfoArray(setinfoArray(null, str1), str2), trip);
						}
						if(isPhom(str1)){
							return setinfoArray(comparePhom(trip, straight[1], nextDup[1], carPHH, 1),str1);
						}
						if(isPhom(str2)){
							straight = setinfoArray(comparePhom(trip, straight[0], nextDup[0], carPHH, 1), str2);
						}
					}
					return straight;
				}
				// The trip holds a carPHH card, so the straights give cards up. trp1 and trp2 are
				// the runs left in each straight without its shared card, or null.
				int[] str1	= splitArray(straight[0], nextDup[0]);
				int[] str2 = splitArray(straight[1], nextDup[1]);
				int[][] trp1 = getStraight(str1);
				int[][] trp2 = getStraight(str2);
				// No straight holds a carPHH card, so every run left is kept with the trip.
				if(ipS1 == -1 && ipS2 == -1){
					if(trp2 != null){
						for(int i = 0; i < trp2.length; i++){
							trp1 = setinfoArray(trp1, trp2[i]);
						}
					}
					return setinfoArray(trp1, trip);
				}
				// Both straights hold carPHH cards. When both shared cards are themselves carPHH
				// cards, the straights are kept unchanged.
				if(ipS1 != -1 && ipS2 != -1){
					if(ipNum1 != -1 && ipS0 != -1){
						return straight;
					}
					if(ipNum1 != -1 && ipS0 == -1){
						if(trp1 != null && trp2 != null) return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
						if(trp1 != null && trp2 == null) return straight;
						if(trp1 == null) return setinfoArray(comparePhom(trip, straight[0], nextDup[0], carPHH, 1), straight[1]);
					}else if(ipNum1 == -1 && ipS0 != -1){
						if(trp1 != null && trp2 != null) return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
						if(trp2 != null && trp1 == null) return straight;
						if(trp2 == null) return setinfoArray(comparePhom(trip, straight[1], nextDup[1], carPHH, 1), straight[0]);
					}else if(ipNum1 == -1 && ipS0 == -1){
						return (trp1 != null && trp2 != null) ? setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]) : straight;
					}
				}
				// Only straight 0 holds a carPHH card. The trip is kept with any runs left; when
				// straight 0 leaves none, it is settled against the trip.
				if(ipS1 != -1 && ipS2 == -1){
					if(ipNum1 != -1){
						if(trp1 != null && trp2 != null){
							return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
						}
						return (trp1 != null && trp2 == null) ? setinfoArray(setinfoArray(null, trip), trp1[0]) : straight;
					}
					if(trp1 != null && trp2 != null){
						return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
					}
					if(trp1 != null && trp2 == null){
						return setinfoArray(setinfoArray(null, trip), trp1[0]);
					}
					return comparePhom(trip, straight[0], nextDup[0], carPHH, 1);
				}
				// Mirror of the case above for straight 1.
				if(ipS1 == -1 && ipS2 != -1){
					if(ipS0 != -1){
						if(trp2 != null && trp1 != null){
							return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
						}
						return (trp2 != null && trp1 == null) ? setinfoArray(setinfoArray(null, trip), trp2[0]) : straight;
					}
					if(trp2 != null && trp1 != null){
						return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
					}
					if(trp2 != null && trp1 == null){
						return setinfoArray(setinfoArray(null, trip), trp2[0]);
					}
					return comparePhom(trip, straight[1], nextDup[1], carPHH, 1);
				}
			}else{
				//Trip > 3
				int[] str1 = splitArray(straight[0], nextDup[0]);
				int[] str2 = splitArray(straight[1], nextDup[1]);
				// A trip of four or more can spare one card. trp1 and trp2 are the runs left when
				// each straight drops its shared card.
				int[][] trp1 = getStraight(str1);
				int[][] trp2 = getStraight(str2);
				// No straight holds a carPHH card. A straight that leaves runs is split, the other
				// stays whole, and the trip gives up the card it shares with the whole one. If
				// both leave runs, those runs and the whole trip are kept; if neither does,
				// straight 0 is dropped.
				if(ipS1 == -1 && ipS2 == -1){
					if(trp1 != null && trp2 == null){
						return setinfoArray(setinfoArray(setinfoArray(null, trp1[0]), straight[1]), splitArray(trip, nextDup[1]));
					}else if(trp1 == null && trp2 != null){
						return setinfoArray(setinfoArray(setinfoArray(null, trp2[0]), straight[0]), splitArray(trip, nextDup[0]));
					}else if(trp1 == null && trp2 == null){
						return setinfoArray(setinfoArray(null, straight[1]), splitArray(trip, nextDup[1]));
					}else if(trp1 != null && trp2 != null){
						return setinfoArray(setinfoArray(setinfoArray(null, trp2[0]), trp1[0]), trip);
					}
				}
				// Both straights hold carPHH cards. If either shared card is a carPHH card, the
				// straight that leaves runs is split and the trip gives up its card to the other
				// straight. Otherwise comparePhom settles the trip against straight 0 alone.
				if(ipS1 != -1 && ipS2 != -1){
					if(ipNum1 != -1 || ipS0 != -1){
						if(trp1 != null && trp2 == null){
							for(int i = 0; i < trp1.length; i++) phomTriples = setinfoArray(phomTriples, trp1[i]);
							return setinfoArray(setinfoArray(phomTriples, splitArray(trip, nextDup[1])), straight[1]);
						}
						if(trp1 == null && trp2 != null){
							for(int i = 0; i < trp2.length; i++) phomTriples = setinfoArray(phomTriples, trp2[i]);
							straight = setinfoArray(setinfoArray(phomTriples, splitArray(trip, nextDup[0])), straight[0]);
						}
						return straight;
					}
					if(ipNum1 == -1 && ipS0 == -1){
						return comparePhom(trip, straight[0], nextDup[0], carPHH, 1);
					}
				}
				// Only straight 0 holds a carPHH card. It is kept whole when it cannot be split
				// into a run, and the trip gives up the card it shares with one straight.
				if(ipS1 != -1 && ipS2 == -1){
					if(ipNum1 != -1){
						if(trp1 != null){
							if(trp2 != null){
								return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
							}else{
								return setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[1])), straight[1]), trp1[0]);
							}
						}else{
							if(trp2 != null){
								return setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[0])), straight[0]), trp2[0]);
							}else{
								return setinfoArray(comparePhom(splitArray(trip, nextDup[0]), straight[1], nextDup[1], carPHH, 1), straight[0]);
							}
						}
					}
					return setinfoArray(trp2 != null
							? setinfoArray(setinfoArray(null, splitArray(trip, nextDup[0])), trp2[0])
							: comparePhom(splitArray(trip, nextDup[0]), straight[1], nextDup[1], carPHH, 1), straight[0]);
				}
				// Mirror of the case above for straight 1.
				if(ipS1 == -1 && ipS2 != -1){
					if(ipS0 != -1){
						if(trp2 != null){
							if(trp1 != null){
								return setinfoArray(setinfoArray(setinfoArray(null, trip), trp1[0]), trp2[0]);
							}else{
								return setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[0])), straight[0]), trp2[0]);
							}
						}else{
							if(trp1 != null){
								return setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[1])), straight[1]), trp1[0]);
							}else{
								return setinfoArray(comparePhom(splitArray(trip, nextDup[1]), straight[0], nextDup[0], carPHH, 1), straight[1]);
							}
						}
					}
					return setinfoArray(trp1 != null
							? setinfoArray(setinfoArray(null, splitArray(trip, nextDup[1])), trp1[0])
							: comparePhom(splitArray(trip, nextDup[1]), straight[0], nextDup[0], carPHH, 1), straight[1]);
				}
			}
		}else if(nextDup[0] != -1){
			// Only straight 0 overlaps the trip; straid is straight 0 without the shared card. If
			// the trip holds a carPHH card, a three-card trip keeps straight 0's first remaining
			// run if any, while a four-card trip gives up the card instead. If straight 0 has five
			// cards, its first remaining run is kept, and null is returned if none is left.
			// Otherwise comparePhom settles the pair.
			int[] straid = splitArray(straight[0], nextDup[0]);
			if(ipNum != -1){
				if(trip.length == 3){
					if(isPhom(straid)){
						int[][] f = getStraight(straid);
						phomTriples = setinfoArray(null , f[0]);
					}
					phomTriples = setinfoArray(setinfoArray(phomTriples, trip), straight[1]);
				}else if(trip.length == 4){
					phomTriples = setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[0])),straight[0]), straight[1]);
				}
			}else if(straight[0].length == 5){
				int[][] adr = getStraight(straid);
				if(adr != null){
					phomTriples = setinfoArray(setinfoArray(setinfoArray(null, trip), straight[1]), adr[0]);
				}
			}else{
				phomTriples = setinfoArray(comparePhom(trip, straight[0], nextDup[0], carPHH, 1), straight[1]);
			}
		}else if(nextDup[1] != -1){
			// Mirror of the case above for straight 1.
			int[] straid = splitArray(straight[1], nextDup[1]);
			if(ipNum != -1){
				if(trip.length == 3){
					if(isPhom(straid)){
						int[][] f = getStraight(straid);
						phomTriples = setinfoArray(null , f[0]);
					}
					phomTriples = setinfoArray(setinfoArray(phomTriples, trip), straight[0]);
				}else if(trip.length == 4){
					phomTriples = setinfoArray(setinfoArray(setinfoArray(null, splitArray(trip, nextDup[1])),straight[0]), straight[1]);
				}
			}else if(straight[1].length == 5){
				int[][] adr = getStraight(straid);
				if(adr != null){
					phomTriples = setinfoArray(setinfoArray(setinfoArray(null, trip), straight[0]), adr[0]);
				}
			}else{
				phomTriples = setinfoArray(comparePhom(trip, straight[1], nextDup[1], carPHH, 1), straight[0]);
			}
		}
		return phomTriples;
	}
	
	/**
	 * Resolves two triples against one straight. nextDup[k] is the card trip k shares with the
	 * straight, or -1. ipNum and ipNum1 are the positions in carPHH of those shared cards. ipS0,
	 * ipS1 and ipS2 are carPHH cards found in the straight, trip 0 and trip 1. The ipS0 test
	 * splits the logic into a half where the straight holds no carPHH card and a half where it
	 * does. If either argument is null, the other kind is returned alone.
	 */
	public static int[][] selectPhomTrip(int[][] triple, int[] phom3Straight, int[] carPHH){
		int[][] selected = triple;
		if(triple == null)
			return setinfoArray(null, phom3Straight);
		if(phom3Straight == null)
			return triple;
		int[][] result = null;
		int[] nextDup = checkDupStraightTrip(triple, phom3Straight);
		int ipNum = -1, ipNum1 = -1, ipS0 = -1, ipS1 = -1, ipS2 = -1;
		if(carPHH != null) {
			//Co an dc bai
			ipNum = checkExistCardInPhom(carPHH, nextDup[0]);
			ipNum1 = checkExistCardInPhom(carPHH, nextDup[1]);
			ipS0 = checkExistCardInPhom(phom3Straight, carPHH);
			ipS1 = checkExistCardInPhom(triple[0], carPHH);		
			ipS2 = checkExistCardInPhom(triple[1], carPHH);		
		}
		// cardT1 is the rank of trip 1 and cardS the rank of the straight's last card; they decide
		// the fallback at the end of the first half.
		int cardT1 = getCardInfo(triple[1][0])[1];
		int cardS = getCardInfo(phom3Straight[phom3Straight.length-1])[1];
		int lenTri0 = triple[0].length;
		int lenTri1 = triple[1].length;
		// The straight holds no carPHH card.
		if(ipS0 == -1){
			if(nextDup[0] != -1 && nextDup[1] != -1){
				// Neither trip holds one either. Four-card trips give up their shared card, and
				// the straight is kept whole. A three-card trip is settled against the straight
				// with heuristic 0, while a four-card partner gives up its card. Two three-card
				// trips are returned as they are.
				if(ipS1 == -1 && ipS2 == -1){
					if(triple[0].length == 4 && triple[1].length == 4){
						return setinfoArray(setinfoArray(setinfoArray(null, splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1])), phom3Straight);
					}
					if(triple[0].length == 3 && triple[1].length == 4){
						return setinfoArray(comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 0), splitArray(triple[1], nextDup[1]));
					}
					return (triple[0].length == 4 && triple[1].length == 3)
							? setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 0), splitArray(triple[0], nextDup[0])) : selected;
				}
				// Both trips hold carPHH cards. Two three-card trips are kept outright. Otherwise
				// four-card trips give up their shared cards, or a single four-card trip is
				// compared with the straight minus the other trip's card.
				if(ipS1 != -1 && ipS2 != -1){
					if(lenTri0 == 3 && lenTri1 == 3){
						return triple;
					}
					if(lenTri0 == 4 && lenTri1 == 4){
						return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
					}
					if(lenTri0 == 3 && lenTri1 == 4){
						return setinfoArray(comparePhom(triple[1], splitArray(phom3Straight, nextDup[0]), nextDup[1], carPHH, 1), triple[0]);
					}
					if(lenTri0 == 4 && lenTri1 == 3){
						return setinfoArray(comparePhom(triple[0], splitArray(phom3Straight, nextDup[1]), nextDup[0], carPHH, 1), triple[1]);
					}
					return setinfoArray(setinfoArray(getStraight(splitArray(splitArray(phom3Straight, nextDup[0]), nextDup[1])), triple[0]), triple[1]);
				}
				if(ipS1 != -1 && ipS2 == -1){
					if(lenTri0 == 3 && lenTri1 == 4){
						return setinfoArray(comparePhom(triple[1], splitArray(phom3Straight, nextDup[0]), nextDup[1], carPHH, 1), triple[0]);
					}
					if(lenTri0 == 4 && lenTri1 == 4){
						return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
					}
					if(lenTri0 == 3 && lenTri1 == 3){
						return triple;
					}
					if(lenTri0 == 4 && lenTri1 == 3){
						return setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1), splitArray(triple[0], nextDup[0]));
					}
				}
				if(ipS1 == -1 && ipS2 != -1){
					if(lenTri1 == 3 && lenTri0 == 4){
						return setinfoArray(comparePhom(triple[0], splitArray(phom3Straight, nextDup[1]), nextDup[0], carPHH, 1), triple[1]);
					}
					if(lenTri1 == 4 && lenTri0 == 4){
						return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[1], nextDup[1])), splitArray(triple[0], nextDup[0]));
					}
					if(lenTri1 == 3 && lenTri0 == 3){
						int[][] phom1 = comparePhom(triple[0], splitArray(phom3Straight, nextDup[1]), nextDup[0], carPHH, 0);
						return !isTrip(phom1[0]) ? setinfoArray(phom1, splitArray(triple[1], nextDup[1])) : setinfoArray(phom1, triple[1]);
					}
					if(lenTri1 == 4 && lenTri0 == 3){
						int[][] phom1 = comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 0);
						return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[1], nextDup[1]))
								: !checkStraight(phom1[0]) ? setinfoArray(phom1, triple[1])
								: setinfoArray(phom1, splitArray(triple[1], nextDup[1]));
					}
				}
				// Fallback: when trip 1 ranks at or above the straight's top card, trip 1 is kept
				// whole and trip 0 is compared with the straight minus trip 1's shared card.
				// Otherwise the roles swap.
				if(cardT1 >= cardS){
					result = setinfoArray(comparePhom(triple[0], splitArray(phom3Straight, nextDup[1]), nextDup[0], carPHH, 1), triple[1]);
				}else{
					result = setinfoArray(comparePhom(triple[1], splitArray(phom3Straight, nextDup[0]), nextDup[1], carPHH, 1), triple[0]);
				}
			}else{
				// Only one trip overlaps the straight. If that trip holds a carPHH card, a
				// three-card trip stays whole and the straight keeps whatever runs remain without
				// the shared card, while a four-card trip gives up the card instead. Otherwise
				// comparePhom settles the pair.
				if(nextDup[0] != -1){
					if(ipS1 != -1){
						return triple[0].length == 3
								? setinfoArray(setinfoArray(getStraight(splitArray(phom3Straight, nextDup[0])), triple[0]), triple[1])
								: setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), triple[1]);
					}
					return setinfoArray(comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1), triple[1]);
				}
				if(nextDup[1] != -1){
					if(ipS2 != -1){
						return triple[1].length == 3
								? setinfoArray(setinfoArray(getStraight(splitArray(phom3Straight, nextDup[1])), triple[0]), triple[1])
								: setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[1], nextDup[1])), triple[0]);
					}
					result = setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1), triple[0]);
				}else if(nextDup[0] == -1 && nextDup[1] == -1){
					result = setinfoArray(triple, phom3Straight);
				}
			}
		}else{
			//Sanh co bai an
			if(nextDup[0] == -1 && nextDup[1] == -1){
				// The straight holds a carPHH card; with no overlap, all groups are kept.
				result = setinfoArray(triple, phom3Straight);
			}else if(nextDup[0] != -1 && nextDup[1] != -1){
				// Neither trip holds a carPHH card. If the straight minus both shared cards is
				// still a straight, both trips are kept whole with it. Otherwise, if dropping trip
				// 0's card leaves a straight, trip 1 is compared with that straight, and the
				// mirror case follows. Failing all of these, only the straight is returned.
				if(ipS1 == -1 && ipS2 == -1){
					int[] trip1 = splitArray(phom3Straight, nextDup[0]);
					int[] trip2 = splitArray(phom3Straight, nextDup[1]);
					//tach 2 cay trung
					int[] aftr = splitArray(splitArray(phom3Straight, nextDup[0]), nextDup[1]);
					boolean isRightPhom = isStraight(trip1);
					boolean isLeftPhom =  isStraight(trip2);
					if(isStraight(aftr)) return setinfoArray(triple, aftr);
					else if(isRightPhom) return setinfoArray(comparePhom(triple[1], trip1, nextDup[1], carPHH, 1), triple[0]);
					else if(isLeftPhom) return setinfoArray(comparePhom(triple[0], trip2, nextDup[0], carPHH, 1), triple[1]);
					return setinfoArray(null, phom3Straight);
				}
				// Both trips hold carPHH cards. ipNum and ipNum1 tell whether each shared card is
				// itself a carPHH card.
				if(ipS1 != -1 && ipS2 != -1){
					// Neither shared card is a carPHH card. Four-card trips give up theirs, and
					// the straight is added back, without the card shared with a three-card trip,
					// when it stays a straight.
					if(ipNum == -1 && ipNum1 == -1){
						int[][] f = null;
						if(lenTri0 == 4 && lenTri1 == 3){
							f = setinfoArray(setinfoArray(null, splitArray(triple[0], nextDup[0])), triple[1]);
							int[] m = splitArray(phom3Straight, nextDup[1]);
							if(isStraight(m))
								f = setinfoArray(f, m);
						} 
						if(lenTri0 == 3 && lenTri1 == 4 ) {
							f = setinfoArray(setinfoArray(f, splitArray(triple[1], nextDup[1])), triple[0]);
							int[] m = splitArray(phom3Straight, nextDup[0]);
							if(isStraight(m))
								f = setinfoArray(f, m);
						}
						return (lenTri0 == 4 && lenTri1 == 4)
								? setinfoArray(setinfoArray(setinfoArray(f, splitArray(triple[0], nextDup[0])) ,splitArray(triple[1], nextDup[1]) ), phom3Straight)
								: f;
					}
					// Only trip 0's shared card is a carPHH card. Trip 1, if it can spare its
					// card, is compared with the straight, and trip 0 is then trimmed only if the
					// winner used its shared card.
					if(ipNum != -1 && ipNum1 == -1){
						if((lenTri0 == 3 && lenTri1 == 3) || lenTri1 == 3){
							return triple;
						}
						if(lenTri0 == 3 && lenTri1 == 4){
							if(phom3Straight.length == 4){
								int[] f = splitArray(phom3Straight, nextDup[0]);
								if(isStraight(f)){
									selected = setinfoArray(setinfoArray(setinfoArray(null, f), splitArray(triple[1], nextDup[1])), triple[0]);
								}
							}
							return selected;
						}
						int[][] phom1 = comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
						boolean found = false;
						for(int i = 0; i < phom1.length; i++){
							if(checkExistCardInPhom(phom1[i], nextDup[0]) != -1){
								found = true;
								break;
							}
						}
						int[] rest = found ? splitArray(triple[0], nextDup[0]) : triple[0];
						return isPhom(rest) ? setinfoArray(phom1, rest) : phom1;
					}
					// Mirror of the case above: only trip 1's shared card is a carPHH card.
					if(ipNum == -1 && ipNum1 != -1){
						if((lenTri0 == 3 && lenTri1 == 3) || lenTri0 == 3){
							return triple;
						}
						if(lenTri0 == 4 && lenTri1 == 3){
							if(phom3Straight.length == 4){
								int[] f = splitArray(phom3Straight, nextDup[1]);
								if(isStraight(f)){
									selected = setinfoArray(setinfoArray(setinfoArray(null, f), splitArray(triple[0], nextDup[0])), triple[1]);
								}
							}
							return selected;
						}
						int[][] phom1 = comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1);
						boolean found = false;
						for(int i = 0; i < phom1.length; i++){
							if(checkExistCardInPhom(phom1[i], nextDup[1]) != -1){
								found = true;
								break;
							}
						}
						int[] rest = found ? splitArray(triple[1], nextDup[1]) : triple[1];
						return isPhom(rest) ? setinfoArray(phom1, rest) : phom1;
					}
					return triple;
				}
				// Only trip 0 holds a carPHH card; the layout follows the two trip lengths.
				if(ipS1 != -1 && ipS2 == -1){
					if(ipNum != -1){
						if(lenTri0 == 3 && lenTri1 == 3){
							if(isStraight(subTwoArray(phom3Straight, nextDup))){
								return setinfoArray(triple, phom3Straight);
							}
							int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[0]));
							return setinfoArray(sArr != null ? setinfoArray(null, sArr[0]) : null, triple[0]);
						}
						if(lenTri0 == 4 && lenTri1 == 4){
							return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
						}
						if(lenTri0 == 3 && lenTri1 == 4){
							int[][] phom1 = comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1);
							return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[1], nextDup[1]))
									: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[1])
									: setinfoArray(phom1, splitArray(triple[1], nextDup[1]));
						}
						if(lenTri0 == 4 && lenTri1 == 3){
							int[][] phom1 = comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
							return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[0], nextDup[0]))
									: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[0])
									: setinfoArray(phom1, splitArray(triple[0], nextDup[0]));
						}
					}
					if(ipNum == -1){
						if(lenTri0 == 3){
							return triple;
						}
						if(lenTri0 == 4){
							if(lenTri1 == 3){
								int[][] phom1 = comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
								return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[0], nextDup[0]))
										: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[0])
										: setinfoArray(phom1, splitArray(triple[0], nextDup[0]));
							}
							if(lenTri1 == 4){
								return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
							}
						}
					}
				}
				// Mirror of the case above with trip 1 holding the carPHH card.
				if(ipS1 == -1 && ipS2 != -1){
					if(ipNum1 != -1){
						if(lenTri1 == 3 && lenTri0 == 3){
							if(isStraight(subTwoArray(phom3Straight, nextDup))){
								return setinfoArray(triple, phom3Straight);
							}
							int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[1]));
							return setinfoArray(sArr != null ? setinfoArray(null, sArr[0]) : null, triple[1]);
						}
						if(lenTri1 == 4 && lenTri0 == 4){
							return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
						}
						if(lenTri1 == 3 && lenTri0 == 4){
							int[][] phom1 = comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
							return phom1.length > 1
									? checkExistCardInPhom(phom1[0], nextDup[0]) == -1
									&& checkExistCardInPhom(phom1[1], nextDup[0]) == -1 ? setinfoArray(phom1, triple[0])
									: setinfoArray(phom1, splitArray(triple[0], nextDup[0]))
									: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[0])
									: setinfoArray(phom1, splitArray(triple[0], nextDup[0]));
						}
						if(lenTri1 == 4 && lenTri0 == 3){
							int[][] phom1 = comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1);
							return phom1.length > 1
									? checkExistCardInPhom(phom1[0], nextDup[1]) == -1
									&& checkExistCardInPhom(phom1[1], nextDup[1]) == -1 ? setinfoArray(phom1, triple[1])
									: setinfoArray(phom1, splitArray(triple[1], nextDup[1]))
									: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[1])
									: setinfoArray(phom1, splitArray(triple[1], nextDup[1]));
						}
					}
					if(ipNum1 == -1){
						if(lenTri1 == 3 && lenTri0 == 3){
							return comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
						}
						if(lenTri1 == 3 && lenTri0 == 4){
							int[][] phom1 = comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1);
							return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[0], nextDup[0]))
									: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[0])
									: setinfoArray(phom1, splitArray(triple[0], nextDup[0]));
						}
						if(lenTri1 == 4){
							if(lenTri0 == 3){
								int[][] phom1 = comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1);
								return phom1.length > 1 ? setinfoArray(phom1, splitArray(triple[1], nextDup[1]))
										: checkTrip(phom1[0]) ? setinfoArray(phom1, triple[1])
										: setinfoArray(phom1, splitArray(triple[1], nextDup[1]));
							}
							if(lenTri0 == 4){
								return setinfoArray(setinfoArray(setinfoArray(null, phom3Straight), splitArray(triple[0], nextDup[0])), splitArray(triple[1], nextDup[1]));
							}
						}
					}
				}
			}
			// Only trip 0 overlaps the straight. sArr holds the runs left in the straight without
			// the shared card. result is still null here, so setinfoArray(result, ...) starts a
			// fresh list.
			if(nextDup[0] != -1 && nextDup[1] == -1){
				if(ipS1 == -1){
					int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[0]));
					if(ipNum != -1){
						if(sArr != null){
							return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), sArr[0]), triple[1]);
						}
						return setinfoArray(comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1), triple[1]);
					}
					if(sArr != null){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), sArr[0]), triple[1]);
					}
					int[][] phom1 = setinfoArray(setinfoArray(result, triple[1]), phom3Straight);
					return triple[0].length == 4 ? setinfoArray(phom1, splitArray(triple[0], nextDup[0])) : phom1;
				}
				int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[0]));
				if(ipNum != -1){
					if(triple[0].length == 4){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), splitArray(triple[0], nextDup[0])), phom3Straight);
					}
					if(sArr != null){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), sArr[0]), triple[0]);
					}
					return setinfoArray(comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1), triple[1]);
				}
				if(triple[0].length == 4){
					return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), splitArray(triple[0], nextDup[0])), phom3Straight);
				}
				if(sArr != null){
					return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), sArr[0]), triple[0]);
				}
				return setinfoArray(comparePhom(triple[0], phom3Straight, nextDup[0], carPHH, 1), triple[1]);
			}else if(nextDup[0] == -1 && nextDup[1] != -1){
				// Mirror of the case above for trip 1.
				if(ipS2 == -1){
					int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[1]));
					if(ipNum1 != -1){
						if(sArr != null){
							return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), sArr[0]), triple[0]);
						}
						return setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1), triple[0]);
					}
					if(sArr != null){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[1]), sArr[0]), triple[0]);
					}
					int[][] phom1 = setinfoArray(setinfoArray(result, triple[0]), phom3Straight);
					return triple[1].length == 4 ? setinfoArray(phom1, splitArray(triple[1], nextDup[1])) : phom1;
				}
				int[][] sArr = getStraight(splitArray(phom3Straight, nextDup[1]));
				if(ipNum != -1){
					if(triple[1].length == 4){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), splitArray(triple[1], nextDup[1])), phom3Straight);
					}
					if(sArr != null){
						return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), sArr[0]), triple[1]);
					}
					return setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1), triple[0]);
				}
				if(triple[1].length == 4){
					return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), splitArray(triple[1], nextDup[1])), phom3Straight);
				}
				if(sArr != null){
					return setinfoArray(setinfoArray(setinfoArray(result, triple[0]), sArr[0]), triple[1]);
				}
				return setinfoArray(comparePhom(triple[1], phom3Straight, nextDup[1], carPHH, 1), triple[0]);
			}
		}
		return result;
	}
	
	/**
	 * Returns true when arrP3Straight holds both an arrClient card and carHHD in a placement that
	 * counts as too close. In a trip, or a straight under six cards, any such pair counts; in
	 * longer straights checkSub decides. A null arrClient gives false.
	 */
	private static boolean checkDupCardWin_Card(int[] arrP3Straight, int[] arrClient, int carHHD){
		if(arrClient == null) return false;
		int ipNum = checkExistCardInPhom(arrP3Straight, arrClient);
		int ip = checkExistCardInPhom(arrP3Straight, carHHD);
		if(checkStraight(arrP3Straight)){
			//Neu la sanh
			if(arrP3Straight.length < 6){
				if(ipNum != -1 && ip != -1) return true;
			}else{
				boolean cked = checkSub(arrP3Straight, arrClient, carHHD);
				if(arrP3Straight.length == 6 || arrP3Straight.length >= 9){
					if(cked) return true;
				}else//Len 7, 8
				if(arrP3Straight.length > 6 && arrP3Straight.length < 9){
					if(cked) return true;
				}
			}
		}else if(checkTrip(arrP3Straight)){
			if(ipNum != -1 && ip != -1) return true;
		}
		return false;
	}

	/**
	 * Applies only to arrays that pass checkStraight. For 6 and 9 cards, the blocks of three
	 * positions (0-2, 3-5 and, for nine, 6-8) are each tested from the front (sA) and from the
	 * back (sA1). The result is true when one block holds val together with an arrClient card, or
	 * holds both arrClient cards.
	 */
	private static boolean checkSub(int[] arr, int[] arrClient, int val){
		if(checkStraight(arr)){
			int ip = checkExistCardInPhom(arr, val);
			int ipPN = checkExistCardInPhom(arr, arrClient);
			if(arr.length == 6 || arr.length == 9){
				//So 3 cay dau va 3 cay cuoi
				int[][] sA = new int[2][3];
				int[][] sA1 = new int[2][3];
				int pn = -1, pn1 = -1;
				for(int i = 0; i < 2; i++){
					sA[i] =  new int[] { arr[i*3+0], arr[i*3+1], arr[i*3+2]};
					sA1[i] =  new int[] { arr[arr.length - 1 - (i*3)], arr[arr.length - 2 - (i*3)], arr[arr.length - 3 - (i*3)]};
					if(arrClient.length == 2){
						pn = checkExistCardInPhom(sA[i], arrClient[0]);
						pn1 = checkExistCardInPhom(sA[i], arrClient[1]);
					}
					int pn0 = checkExistCardInPhom(sA[i], val);
					int pnAny = checkExistCardInPhom(sA[i], arrClient);
					if((pn0 != -1 && pnAny != -1) || (pn != -1  && pn1 != -1)) return true;
					if(arrClient.length == 2){
						pn = checkExistCardInPhom(sA1[i], arrClient[0]);
						pn1 = checkExistCardInPhom(sA1[i], arrClient[1]);
					}else{pn1 = pn = -1;}
					pn0 = checkExistCardInPhom(sA1[i], val);
					pnAny = checkExistCardInPhom(sA1[i], arrClient);
					if((pn0 != -1 && pnAny != -1) || (pn != -1  && pn1 != -1)) return true;
				}
			}else if(arrClient.length == 2){
				// Straights of more than nine cards with two arrClient cards decide from the
				// positions pn and pn1 of arrClient[0] and arrClient[1] and ip of val. With fewer
				// than nine cards, the answer is true.
				if(arr.length > 9){
					int pn = checkExistCardInPhom(arr, arrClient[0]);
					int pn1 = checkExistCardInPhom(arr, arrClient[1]);
					if(pn <= 2){
						if(pn1 <= 5 && ip > 5) return false;
						if(pn1 == 6 && (ip > 6 || (ip < 6 && ip > 2))) return false;
						return pn1 <= 6 || ip > 6 || ip <= 2;
					}
					if(pn1 <= 2){
						if(pn <= 5 && ip > 5) return false;
						if(pn == 6 && (ip > 6 || (ip < 6 && ip > 2))) return false;
						return pn <= 6 || ip > 6 || ip <= 2;
					}
					if(pn == 3){
						if(pn1 <= 2 && ip > 5) return false;
						if(pn1 == 6 && (ip <= 2 || (ip > 6))) return false;
						return pn1 <= 6 || (ip > 2 && (ip <= 3 || ip > 6));
					}
					if(pn1 == 3){
						if(pn <= 2 && ip > 5) return false;
						if(pn == 6 && (ip <= 2 || (ip > 6))) return false;
						return pn <= 6 || (ip > 2 && (ip <= 3 || ip > 6));
					}
					if(pn > 2 && pn <= 5){
						if(pn1 > 5 && ip <=2) return false;
						if(pn1 <= 2 && ip > 5) return false;
						return pn1 != 6 || (ip > 2 && ip <= 6);
					}
					if(pn1 > 2 && pn1 <= 5){
						if(pn > 5 && ip <= 2) return false;
						if(pn <= 2 && ip > 5) return false;
						if(pn == 6 && (ip <= 2 || ip > 6)) return false;
						return pn <= 6 || ip > 6 || ip <= 5;
					}
					if(pn == 6){
						if(pn1 < 4 && ip > 6) return false;
						return pn1 <= 6 || ip >= 4;
					}
					if(pn1 == 6){
						if(pn < 4 && ip > 6) return false;
						return pn <= 6 || ip >= 4;
					}
					if(pn > 6){
						if(pn1 <= 2 && ip > 2 && ip <= 6) return false;
						if(pn1 == 3 && (ip <= 2 || (ip > 3 && ip <= 6))) return false;
						return pn1 <= 3 || ip > 3;
					}
					if(pn1 > 6){
						if(pn <= 2 && ip > 2 && ip <= 6) return false;
						if(pn == 3 && (ip <= 2 || (ip > 3 && ip <= 6))) return false;
						return pn <= 3 || ip > 3;
					}
				}else if(arr.length < 9){
					return true;
				}
			}else if(arr.length >= 6){
				if(arr.length == 6) return false;
				if(arr.length > 6 && arr.length < 9){
					if(arrClient.length == 1){
						// One arrClient card in a seven- or eight-card straight: true when either
						// card is missing, or when val and the client card fall on the same side
						// of the cuts between positions 2 and 3, 3 and 4, and 4 and 5. For
						// example, positions 0 and 1 pass, while 1 and 5 fail.
						return ip == -1 || ipPN == -1 ||
								((ip <= 2 || ipPN > 2) && (ip > 2 || ipPN <= 2)
								&& (ip <= 3 || ipPN > 3) && (ip > 3 || ipPN <= 3)
								&& (ip <= 4 || ipPN > 4) && (ip > 4 || ipPN <= 4));
					}
				}else if(arr.length >= 9 && arrClient.length == 1){
					// The same rule for nine or more cards, with cuts after positions 2, 3, 4, 5,
					// 6 and 7.
					return ip == -1 || ipPN == -1 ||
							(!((ip > 7 && ipPN <= 7) || (ip <= 7 && ipPN > 7))
							&& !((ip > 6 && ipPN <= 6) || (ip <= 6 && ipPN > 6))
							&& (ip <= 5 || ipPN > 5) && (ip > 5 || ipPN <= 5)
							&& (ip <= 2 || ipPN > 2) && (ip > 2 || ipPN <= 2)
							&& (ip <= 3 || ipPN > 3) && (ip > 3 || ipPN <= 3)
							&& (ip <= 4 || ipPN > 4) && (ip > 4 || ipPN <= 4));
				}
			}
		}
		return false;
	}

	/**
	 * Unlike isStraight, this compares raw card values and needs no minimum length. Each neighbour
	 * must differ by exactly one in either direction, so 5,6,7 and 7,6,5 both pass, as does an
	 * empty or one-card array.
	 */
	private static boolean checkStraight(int[] arr){
		int len = arr.length;
		for(int i = 0; i < len-1; i++){
			int n1 = arr[i];
			int n2 = arr[i+1];
			int hd = abs(n1-n2);
			if(hd <= 1 && hd != 0){
				continue;
			}else{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Same test as isTrip without the null check, so a null array throws.
	 */
	private static boolean checkTrip(int[] arr){
		int len = arr.length;
		if(len < 3) return false;
		for(int i = 0; i < len-1; i++){
			int[] n1 = getCardInfo(arr[i]);
			int[] n2 = getCardInfo(arr[i+1]);
			if(n1[1] != n2[1]) return false;
		}
		return true;
	}

	/**
	 * Returns the union of both lists in first-seen order with duplicates dropped. If either list
	 * is null, the other is returned as it is, without dropping its duplicates.
	 */
	public static int[] mergeArray(int[] add1, int[] add2){
		if(add2 == null){
			return add1;
		}else if(add1 == null){
			return add2;
		}else if(add2 == null || add1 == null){
			return null;
		}else{
			Vector vector = new Vector();
			for(int i = 0; i < add1.length; i++){
				if(!vector.contains(add1[i]+"")) vector.addElement(add1[i] + "");
			}
			for(int i = 0; i < add2.length; i++){
				if(!vector.contains(add2[i]+"")) vector.addElement(add2[i] + "");
			}
			return vector2Array(vector);
		}	
	}
	/**
	 * Same as mergeArray, but -1 entries are also left out when both lists are given.
	 */
	public static int[] mergeArray2(int[] add1, int[] add2){
		if(add2 == null){
			return add1;
		}else if(add1 == null){
			return add2;
		}else if(add2 == null || add1 == null){
			return null;
		}else{
			Vector vector = new Vector();
			for(int i = 0; i < add1.length; i++){
				if(!vector.contains(add1[i]+"") && add1[i] != -1) vector.addElement(add1[i] + "");
			}
			for(int i = 0; i < add2.length; i++){
				if(!vector.contains(add2[i]+"") && add2[i] != -1) vector.addElement(add2[i] + "");
			}
			return vector2Array(vector);
		}	
	}
	/**
	 * Returns a new array of rows with tempt appended. A null arr1 gives a single row holding
	 * tempt itself. Otherwise every row, old and new, is replaced by a trimArray copy, so
	 * duplicate cards inside a row vanish and each row must be non-null.
	 */
	private static int[][] setinfoArray(int arr1[][], int[] tempt){
		if(arr1 == null){return new int[][] {tempt};}
		int[][] result = new int[arr1.length+1][];
		for(int i = 0; i < arr1.length; i++){
			result[i] = trimArray(arr1[i]);
		}
		result[arr1.length] = trimArray(tempt);
		return result;
	}
	/**
	 * Parses each string element back to an int, so every element must be a decimal number.
	 */
	public static int[] vector2Array(Vector<String> v){
		int[] array = new int[v.size()];
		for(int i = 0; i < v.size(); i++){
			 array[i] = Integer.parseInt((String)v.elementAt(i));
		}
		return array;
	}
	
	/**
	 * Appends a, then trimArray drops duplicates, so adding a card already present leaves the list
	 * unchanged: [3,5] plus 5 gives [3,5]. A null list gives [a].
	 */
	public static int[] insertArray(int[] arr1, int a){
		Vector v = new Vector();
		int[] temp = null;
		if(arr1 != null){
			for(int i = 0; i < arr1.length; i++){
				v.addElement(arr1[i] + "");
			}
			v.addElement(a+"");
			temp = vector2Array(v);
		}else{
			temp = new int[] {a};
		}
		if(temp == null) return temp;
		else return trimArray(temp);
	}
	/**
	 * Appends without removing duplicates; a null list gives a one-element array.
	 */
	public static String[] insertArray(String[] arr1, String a){
		String[] temp = null;
		if(arr1 != null){
			temp = new String[arr1.length + 1];
			for(int i = 0; i < temp.length-1; i++){
				temp[i] = arr1[i];
			}
			temp[temp.length-1] = a;
		}else{
			temp = new String[] {a};
		}
		return temp;
	}
	
	/**
	 * Inserts a before the first element greater than it, assuming arr1 is ascending, and drops
	 * duplicates. For example, [2,7,9] plus 5 gives [2,5,7,9], and [2,5] plus 5 stays [2,5].
	 * getTriple, getStraight and splitArray build their runs with it, which keeps the runs
	 * ascending.
	 */
	public static int[] insertAndSort(int[] arr1, int a){
		int[] temp = null;
		if(arr1 != null){
			temp = new int[arr1.length+1];
			Vector vv = new Vector();
			boolean b = false;
			for(int i = 0; i < arr1.length; i++){
				if(!vv .contains(arr1[i]+"")){
					if(arr1[i] > a && !b) {
						vv.addElement(a+ "");
						b = true;
					}
					vv.addElement(arr1[i] + "");
				}
			}
			if(!b){
				vv.addElement(a + "");
			}
			temp = vector2Array(vv);
		}else{
			temp = new int[] {a};
		}
		if(temp == null) return temp;
		else return trimArray(temp);
	}
	/**
	 * Inserts a before the first card of higher rank (card%13), ignoring suit and keeping
	 * duplicates. For example, ranks 2 and 6 plus a rank-4 card give 2,4,6, and a card ranking
	 * above all goes last.
	 */
	public static int[] insertCard(int arr1[], int a){
		int[] inf = getCardInfo(a);
		int[] temp = null;
		if(arr1 != null){
			temp = new int[arr1.length+1];
			for(int i = 0; i < temp.length-1; i++){
				if(getCardInfo(arr1[i])[1] > inf[1]){
					temp[i] = a;
					for(int j = i+1; j < temp.length; j++)
						temp[j] = arr1[j-1];
					return temp;
				}else
					temp[i] = arr1[i];
			}
			temp[temp.length-1] = a;
		}else{
			temp = new int[] {a};
		}
		return temp;
	}
	
	public static int checkExistCardInPhom(int[] arr, int valCar){
		if(arr != null)
			for(int i = 0; i < arr.length; i++){
				if(valCar == arr[i]){
					return i;
				}
			}
		return -1;
	}
	
	/**
	 * valCar must not be null, since equals is called on it.
	 */
	public static int checkExistCardInPhom(String[] arr, String valCar){
		if(arr != null)
			for(int i = 0; i < arr.length; i++){
				if(valCar.equals(arr[i])){
					return i;
				}
			}
		return -1;
	}
	
	/**
	 * Unlike the other overloads, this returns a card value, not an index: the first arr2 card
	 * found while walking curr in order, or -1. Card 0 is therefore a valid hit. curr must be
	 * non-null, and a null arr2 gives -1.
	 */
	public static int checkExistCardInPhom(int[] curr, int[] arr2){
		if(arr2 == null) return -1;
		for(int i = 0; i < curr.length; i++){
			for(int j = 0; j < arr2.length; j++){
				if(arr2[j] == curr[i]){
					return arr2[j];
				}
			}
		}
		return -1;
	}

	/**
	 * True when checkCards contains at least one triple or straight anywhere, not only when the
	 * whole array is one group. It runs getTriple and getStraight, so it reorders checkCards by
	 * rank and overwrites scoreTrip and scoreStraight.
	 */
	public static boolean isPhom(int[] checkCards){
		int[][] phom = getTriple(checkCards);
		int[][] phom2 = getStraight(checkCards);
		if(phom != null || phom2 != null) return true;
		return false;
	}
	

	/**
	 * Copies arrays without any occurrence of minus, in ascending, duplicate-free order via
	 * insertAndSort. Returns null when nothing is left or arrays is null: [7,3,5] minus 5 gives
	 * [3,7], and [5] minus 5 gives null.
	 */
	public static int[] splitArray(int[] arrays, int minus){
		int[] result = null;
		if(arrays != null){
			for(int i = 0; i < arrays.length; i++){
				if(arrays[i] == minus){
					continue;
				}
				result = insertAndSort(result, arrays[i]);
			}
		}
		return result;
	}
	
	/**
	 * Chooses between two groups, self and dispute, that share card scoCur, returning one or two
	 * rows. Returns null if both are shorter than three or neither contains a group. If only self
	 * qualifies, self alone is returned; if self does not, dispute alone. When both are groups of
	 * length three, neuHit decides, then getScore, then heuristic (0 for self, otherwise dispute).
	 * In the other length cases, except a three-card self facing a longer dispute, dispute stays
	 * whole and self follows without scoCur.
	 */
	public static int[][] comparePhom(int[] self, int[] dispute, int scoCur, int[] neuHit, int heuristic){
		int len = self.length;
		int lenDis = dispute.length;
		if(len < 3 && lenDis < 3){
			return null;
		}else
			if(!isPhom(self) && !isPhom(dispute)){
				return null;
			}else
				if(len >= 3 && isPhom(self)){
					if(lenDis >= 3 && isPhom(dispute)){
						//So score
						int s = getScore(self);
						int s2 = getScore(dispute);
						// flag1 and flag2 tell whether each group passes checkCardWin against
						// neuHit; both are false when neuHit is null.
						boolean flag1 = checkCardWin(self, neuHit);
						boolean flag2 = checkCardWin(dispute, neuHit);
						if(len == lenDis){
							if(len == 3){
								if(neuHit != null){
									// With both flags set, the higher score wins and a tie goes to
									// dispute.
									if(flag1 && flag2){
										if(s > s2) return setinfoArray(null, self);
										else return setinfoArray(null, dispute);
									}else if(checkCardWin(self, neuHit))
										return setinfoArray(null, self);
									else if(checkCardWin(dispute, neuHit))
										return setinfoArray(null, dispute);
								}
								if(heuristic == 0)
									return setinfoArray(null, self);
								else{
									return setinfoArray(null, dispute);
								}
							}else{
								// Equal lengths over three: dispute stays whole and self drops
								// scoCur, so two four-card groups give dispute plus a three-card
								// rest of self.
								return setinfoArray(setinfoArray(null, dispute), splitArray(self, scoCur));
							}
						}else
							if(len < lenDis){
								// A three-card self against a longer dispute; selft is dispute
								// without scoCur. Example: self is three rank-5 cards and dispute
								// is suit-0 values 4 to 7, with scoCur 5. selft 4,6,7 is no
								// straight and holds no run, so with neither flag set the scores
								// decide: 18 for self against 26 for dispute, and dispute wins.
								if(len == 3){
									int[] selft = splitArray(dispute, scoCur);
									// If dispute passes checkCardWin, it keeps scoCur unless the
									// rest is still a straight; in that case both groups survive.
									if(flag2){
										if(checkStraight(selft))
											return setinfoArray(setinfoArray(null, selft), self);
										else{
											return setinfoArray(null, dispute);
										}
									}else{
										if(flag1){
											return setinfoArray(null, self);
										}else{
											if(checkStraight(selft)){
												return setinfoArray(setinfoArray(null, self), selft);
											}else{ 
												int[][] sArr = getStraight(selft);
												if(sArr != null){
													if(flag2 && !checkCardWin(sArr[0], neuHit)){
														return setinfoArray(null, dispute);
													}
													return setinfoArray(setinfoArray(null, sArr[0]), self);
												}else{
													if(getScore(self) <= getScore(dispute)){
														return setinfoArray(null, dispute);
													}else{ 
														return setinfoArray(null, self);
													}
												}
											}
										}
									}
								}else{
									return setinfoArray(setinfoArray(null, dispute), splitArray(self, scoCur));
								}					
							}else 
								if(len > lenDis){
									return setinfoArray(setinfoArray(null, dispute), splitArray(self, scoCur));
								}
					}
					return setinfoArray(null, self);
				}else	
					return setinfoArray(null, dispute);
	}

	/**
	 * For each group, collects the first card of otherHH that extends it into a trip or straight.
	 * That card is removed from otherHH, so it attaches at most once. insertArray appends at
	 * the end and isStraight reads array order, so for an ascending run only a card one rank above
	 * the top qualifies. otherHH must not be null when p3 is not.
	 */
	public static int[] attachCard(int[][] p3, int[] otherHH){
		int[] returnst = null;
		if(p3 != null){
			int len = p3.length;
			for(int i = 0; i < len; i++){
				for(int j = 0; j < otherHH.length; j++){
					int[] stri = insertArray(p3[i], otherHH[j]);
					if(isTrip(stri) || isStraight(stri)){
						returnst = insertArray(returnst, otherHH[j]);
						otherHH = splitArray(otherHH, otherHH[j]);
						// splitArray returns null once the last card is taken, so the scan stops
						// there.
						if(otherHH == null) return returnst;
						break;
					}
				}
			}
		}
		return returnst;
	}
	
	/**
	 * True when ph[i][1] equals ph[0][1] for every row i from 1 to nghi-1. Only the second entry
	 * of each row is compared, and an nghi of 1 or less gives true.
	 */
	private static boolean checkLoop(int[][] ph, int nghi){
		for(int i = 1; i < nghi; i++){
			if(!(ph[0][1] == ph[i][1])){
				return false;
			}
		}
		return true;
	}
	/**
	 * Collects the cards suit by suit through insertAndSort into one ascending, duplicate-free
	 * array. Since a card is suit*13+rank, this orders by suit and then rank. An empty array gives
	 * null.
	 */
	public static int[] sortType(int[] card){
		int len = card.length;
		int sl = -1;
		int[] temp = null;
		for(int j = 0; j < 4; j++){
			sl = -1;
			for(int i = 0; i < len; i++){
				if(getCardInfo(card[i])[0] == j){
					if(sl == -1) sl = 0;
					temp = insertAndSort(temp, card[i]);
				}
			}
		}
		return temp;
	}
	public static int abs(int k){
		if(k <= 0){
			return -k;
		}
		return k;
	}
	/**
	 * Same sum as getScoreFinal, rank+1 per card, without the null check; comparePhom uses it to
	 * weigh two groups.
	 */
	private static int getScore(int[] scoreCard){
		int score = 0;
		for(int i = 0; i < scoreCard.length; i++){
			score += getCardInfo(scoreCard[i])[1]+1;
		}
		return score;
	}
	//Get duplicate card between two arrays
	public static int duplicateCard(int[] ar1, int[] ar2){
		// The longer array is scanned in the outer loop, so the first shared card is taken in its
		// order. [1,2,3] against [3,2] returns 2. With equal lengths, the first loop already
		// answers and the second finds nothing new. -1 means no shared card.
		int i, j ;
		int len1 = ar1.length;
		int len2 = ar2.length;
		if(len1 >= len2){
			for(i = 0; i < len1; i++){
				for(j = 0; j < len2; j++){
					if(ar1[i] == ar2[j]){
						return ar1[i];
					}
				}
			}
		}
		if(len2 >= len1){
			for(i = 0; i < len2; i++){
				for(j = 0; j < len1; j++){
					if(ar2[i] == ar1[j]){
						return ar2[i];
					}
				}
			}
		}
	
		return -1;
	}
	/**
	 * Drops repeated values, keeping the first occurrence and the order; arr must be non-null.
	 */
	public static int[] trimArray(int[] arr){
		Vector axm = new Vector();
		for(int i = 0; i < arr.length; i++){
			if(!axm.contains(arr[i]+"")){
				axm.addElement(arr[i] + "");
			}
		}
		
		return vector2Array(axm);
	}
	
	/**
	 * Puts the cards of all groups in ass first, merged without duplicates, followed by the hand's
	 * other cards in their order. With a null ass, only duplicates are removed.
	 */
	public static int[] sortPhom(int[] hHand, int[][] ass){
		if(ass != null){
			int[] merAss = null;
			for(int i = 0; i < ass.length; i++){
				merAss = mergeArray(merAss, ass[i]);
			}
			Vector vc = new Vector();
			for(int i = 0; i < merAss.length; i++){
				vc.addElement(merAss[i] + "");
			}
			for(int i = 0; i < hHand.length; i++){
				if(!vc.contains(hHand[i]+"")) vc.addElement(hHand[i] + "");
			}
			hHand = vector2Array(vc);
		}
		return trimArray(hHand);
	}
	

	/**
	 * Splits a card into {suit, rank} as {card/13, card%13}; card 27 gives {2, 1}. Every suit and
	 * rank test in this class relies on this split.
	 */
	public static int[] getCardInfo(int card){
		return new int[] {card/13, card % 13};
	}
	
	/**
	 * Selection sort by rank only. It works in place on arr and returns arr itself, so the
	 * caller's array is reordered. Cards of equal rank are not kept in their input order, since
	 * the swap is not stable.
	 */
	public static int[] sort(int[] arr){
		int len = arr.length;
		int min = 0, vtri = 0;
		for(int i = 0; i < len-1; i++){ 
			min = i;
			for(int j = i + 1; j < len; j++){
				if(getCardInfo(arr[j])[1] < getCardInfo(arr[min])[1]){
					min = j;
				}
			}
			vtri = arr[i];
			arr[i] = arr[min];
			arr[min] = vtri;
		}
		return arr;
	}
	
	/**
	 * String copy of each card; null gives an empty vector.
	 */
	public static Vector<String> Array2Vector(int[] cards){
		Vector<String> v = new Vector<String>();
		if(cards != null){
			for(int i =0; i<cards.length;i++){
				v.add(cards[i]+"");
			}
		}
		return v;
	}
	
	/**
	 * Flattens the rows in order; cards and each row must be non-null.
	 */
	public static Vector<String> Array2Vector(int[][] cards){
		Vector<String> v = new Vector<String>();
		for(int i =0; i<cards.length;i++){
			for(int j=0; j<cards[i].length;j++){
				v.add(cards[i][j]+"");
			}
		}
		return v;
	}
	
	public static int countCardInPhom(int[][] cards){
		int total = 0;
		if(cards != null){
			for(int i=0; i<cards.length;i++){
				for(int j=0; j<cards[i].length;j++){
					++total;
				}
			}
		}
		return total;
	}
	
	/**
	 * For each group card, removes its first matching occurrence from a string copy of cards.
	 */
	public static Vector<String> removePhomInCards(int[] cards, int[][] phoms){
		Vector<String> v = Array2Vector(cards);
		for(int i=0; i<phoms.length;i++){
			for(int j=0; j<phoms[i].length;j++){
				v.remove(phoms[i][j]+"");
			}
		}
		return v;
	}
	
	/**
	 * Builds orderings of allCards given a shown group openPhom, a candidate hand group handPhom,
	 * and possibly a second shown group. If openPhom and handPhom share no card, only orderings
	 * led by the shown groups are made. Otherwise, orderings led by handPhom are appended too,
	 * except when the first openCards card in openPhom is missing from handPhom. handPhom is also
	 * left out when otherOpenPhom shares a card with handPhom and holds an openCards card.
	 */
	public static int[][] getCardHandMinh(int[] openPhom, int[] handPhom, int[] otherOpenPhom, int[] allCards, int[] openCards){
		if(duplicateCard(openPhom, handPhom) == -1){
			if(otherOpenPhom == null){
				return getCardHandMinhSimple(allCards, new int[][]{openPhom});
			}else{
				return getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom});
			}
			
		}else if(checkContains(openPhom, openCards) != -1){
			// The first openCards card found in openPhom is also in handPhom.
			if(checkContains(handPhom, checkContains(openPhom, openCards))){
				if(otherOpenPhom == null) {
					int tmp[][] = {handPhom};
					return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom}),getCardHandMinhSimple(allCards, tmp));
				}else if(checkContains(otherOpenPhom, handPhom) == -1){
					int tmp[][] = {handPhom, otherOpenPhom};
					return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom}),getCardHandMinhSimple(allCards, tmp));
				}else if(checkContains(otherOpenPhom, openCards) == -1){
					int tmp[][] = {handPhom};
					return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom}),getCardHandMinhSimple(allCards, tmp));
				}else{
					return getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom});
				}
			}else{
				if(otherOpenPhom == null) return getCardHandMinhSimple(allCards, new int[][]{openPhom});
				else return getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom});
			}
		}else{
			if(otherOpenPhom == null) {
				int tmp[][] = {handPhom};
				return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom}),getCardHandMinhSimple(allCards, tmp));
			}else if(checkContains(otherOpenPhom, handPhom) == -1){
				int tmp[][] = {handPhom, otherOpenPhom};
				return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom}),getCardHandMinhSimple(allCards, tmp));
			}else if(checkContains(otherOpenPhom, openCards) == -1){
				int tmp[][] = {handPhom};
				return concactArrayMinh(getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom}),getCardHandMinhSimple(allCards, tmp));
			}else{
				return getCardHandMinhSimple(allCards, new int[][]{openPhom, otherOpenPhom});
			}
		}
	}
	
	public static boolean checkContains(int[] cards, int card){
		if(Array2Vector(cards).contains(card+"")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns the first sCards card found in cards (a card value, not an index), or -1.
	 */
	public static int checkContains(int[] cards, int[] sCards){
		Vector<String> v = Array2Vector(cards);
		for(int i=0; i<sCards.length;i++){
			if(v.contains(sCards[i]+"")){
				return sCards[i];
			}
		}
		return -1;
	}
	
	
	/**
	 * Removes the group cards phomH from openCards and builds rows that each start with all group
	 * cards. With more than two cards left, row 0 adds them in their given order, row 1 as sortCa
	 * mode 0 orders them, and row 2 as sortCa mode 1 orders them. Otherwise only row 0 is built.
	 */
	public static int[][] getCardHandMinhSimple(int[] openCards, int[][] phomH){
		Vector<String> v = removePhomInCards(openCards,phomH);
		int result[][] = null;
		if(v.size() > 2){
			result = new int[3][];
			
			Vector<String> vNgang = Array2Vector(phomH);
			Vector<String> vDoc = Array2Vector(phomH);
			Vector<String> vNgangDoc = Array2Vector(phomH);
			
			int arrNgang[] = sortCa(vector2Array(v),0);
			for(int i = 0; i<arrNgang.length; i++){
				vNgang.add(arrNgang[i]+"");
			}
			result[1] = vector2Array(vNgang);
			int arrDoc[] = sortCa(vector2Array(v),1);
			for(int i = 0; i<arrDoc.length; i++){
				vDoc.add(arrDoc[i]+"");
			}
			result[2] = vector2Array(vDoc);
			//ngang doc
			int arrNgangDoc[] = vector2Array(v);
			for(int i = 0; i<arrNgangDoc.length; i++){
				vNgangDoc.add(arrNgangDoc[i]+"");
			}
			result[0] = vector2Array(vNgangDoc);
			
		}else{
			result = new int[1][];
			//ngang doc
			Vector<String> vNgangDoc = Array2Vector(phomH);
			int arrNgangDoc[] = vector2Array(v);
			for(int i = 0; i<arrNgangDoc.length; i++){
				vNgangDoc.add(arrNgangDoc[i]+"");
			}
			result[0] = vector2Array(vNgangDoc);
		}
		return result;
	}
	
	/**
	 * Joins the rows of both arrays, first then second, reusing the same row arrays. A null side
	 * returns the other.
	 */
	public static int[][] concactArrayMinh(int[][] first, int[][] second){
		if(first == null) return second;
		if(second == null)return first;
		int[][] concatenated = new int[first.length + second.length][];  
		int i = 0;
		for (i = 0; i < first.length; i++){
			concatenated[i] = first[i];  
		}

		for (int j = 0; j < second.length; j++){
			concatenated[i+j] = second[j]; 
		}
		return concatenated;
	}
	
	/**
	 * Treats two straights as the same when they have equal length and equal sums of card values;
	 * unequal lengths give false.
	 */
	public static boolean compare2Straight(int[] s1, int[] s2){
		if(s1.length == s2.length){
			int sum1 = 0, sum2 = 0;
			for(int i = 0; i < s2.length; i++){
				sum1 += s1[i];
				sum2 += s2[i];
			}
			if(sum1 == sum2) return true;
		} else return false;
		return false;
	}
	
	/**
	 * Equal length and, after sortType, the same card at every position.
	 */
	public static boolean compare2Trip(int[] trip1, int[] trip2){
		if(trip1.length == trip2.length){
			int[] ar1 = sortType(trip1);
			int[] ar2 = sortType(trip2);
			for(int i = 0; i < ar2.length; i++){
				if(ar1[i] == ar2[i]) continue;
				else return false;
			}
			return true;
		} else return false;
	}
	
	/**
	 * Builds candidate orderings of allCards and removes repeats with optimized. With no shown
	 * groups, it returns three orderings: deduplicated, sortCa mode 0 and sortCa mode 1. With
	 * shown groups, it pairs each shown group with the hand's groups of the other kind, up to two,
	 * through getCardHandMinh. A pairing is skipped when the hand group equals the other shown
	 * group, and getCardHandMinhSimple is used when the hand has none.
	 */
	public static int[][] sortPhom1(int[] allCards, int[][] openCardCli, int[] ppHH){
		int[][] triShedule = getTriple(allCards);
		int[][] phom3Shedule = getStraight(allCards);
		if(openCardCli != null){
			if(openCardCli.length == 1){
				if(isTrip(openCardCli[0])){
					if(phom3Shedule != null){
						return optimized(getCardHandMinh(openCardCli[0], phom3Shedule[0], null,allCards, ppHH));
					}
					else return optimized(getCardHandMinhSimple(allCards, openCardCli));
				}else{
					if(triShedule != null){
						return optimized(getCardHandMinh(openCardCli[0], triShedule[0], null, allCards, ppHH));
					}
					else return optimized(getCardHandMinhSimple(allCards, openCardCli));
				}
			}else{ //Co 2 phom
				if(isTrip(openCardCli[0])){
					if(isTrip(openCardCli[1])){
						if(phom3Shedule != null){
							if(phom3Shedule.length == 1){
								return optimized(concactArrayMinh(getCardHandMinh(openCardCli[0], phom3Shedule[0], openCardCli[1],allCards, ppHH),
										getCardHandMinh(openCardCli[1], phom3Shedule[0], openCardCli[0],allCards,ppHH)));
							}else{
								return optimized(concactArrayMinh(concactArrayMinh(concactArrayMinh(getCardHandMinh(openCardCli[0], phom3Shedule[0], openCardCli[1], allCards,ppHH),
										getCardHandMinh(openCardCli[1], phom3Shedule[0],openCardCli[0],allCards,ppHH)),
										getCardHandMinh(openCardCli[0], phom3Shedule[1], openCardCli[1],allCards,ppHH)),
										getCardHandMinh(openCardCli[1], phom3Shedule[1],openCardCli[0],allCards,ppHH)));
							}
						}else{
							return optimized(getCardHandMinhSimple(allCards, openCardCli));
						}
					}else{//1 bo va 1 sanh
						if(phom3Shedule != null){
							if(phom3Shedule.length == 1){//Co 1 sanh
								if(!compare2Straight(openCardCli[1], phom3Shedule[0])){
									return optimized(getCardHandMinh(openCardCli[0], phom3Shedule[0], openCardCli[1], allCards, ppHH));
								}else{
									return optimized(getCardHandMinhSimple(allCards, openCardCli));
								}
							}else{ //co 2 sanh
								int[][] temp1 = null;
								if(!compare2Straight(openCardCli[1], phom3Shedule[0])){
									temp1 = getCardHandMinh(openCardCli[0], phom3Shedule[0], openCardCli[1], allCards, ppHH);
								}else{
									temp1 = getCardHandMinhSimple(allCards, openCardCli);
								}
								if(!compare2Straight(openCardCli[1], phom3Shedule[1])){
									return optimized(concactArrayMinh(temp1, 
											getCardHandMinh(openCardCli[0], phom3Shedule[1], openCardCli[1],allCards,ppHH)));
								}else{
									return optimized(concactArrayMinh(temp1, 
											getCardHandMinhSimple(allCards, openCardCli)));
								}
							}
						}else{ //Ko co sanh
							return optimized(getCardHandMinhSimple(allCards, openCardCli));
						}
					}	
				}else{//Bat dau la sanh
					if(isStraight(openCardCli[1])){
						//ca 2 sanh
						if(triShedule != null){
							if(triShedule.length == 1){
								return optimized(concactArrayMinh(getCardHandMinh(openCardCli[0], triShedule[0], openCardCli[1],allCards,ppHH),
										getCardHandMinh(openCardCli[1], triShedule[0], openCardCli[0],allCards,ppHH)));
							}else{
								return optimized(concactArrayMinh(concactArrayMinh(concactArrayMinh(getCardHandMinh(openCardCli[0], triShedule[0], openCardCli[1],allCards,ppHH),
										getCardHandMinh(openCardCli[1], triShedule[0], openCardCli[0],allCards,ppHH)),
										getCardHandMinh(openCardCli[0], triShedule[1], openCardCli[1],allCards,ppHH)),
										getCardHandMinh(openCardCli[1], triShedule[1], openCardCli[0],allCards,ppHH)));
							}
						}else{
							return optimized(getCardHandMinhSimple(allCards, openCardCli));
						}
					}else{
						if(triShedule != null){
							if(triShedule.length == 1){//Co 1 bo
								if(!compare2Trip(openCardCli[1], triShedule[0])){
									return optimized(getCardHandMinh(openCardCli[0], triShedule[0], openCardCli[1], allCards, ppHH));
								}else{
									return optimized(getCardHandMinhSimple(allCards, openCardCli));
								}
							}else{ //co 2 bo
								int[][] temp1 = null;
								if(!compare2Trip(openCardCli[1], triShedule[0])){
									temp1 = getCardHandMinh(openCardCli[0], triShedule[0], openCardCli[1], allCards, ppHH);
								}else{
									temp1 = getCardHandMinhSimple(allCards, openCardCli);
								}
								if(!compare2Trip(openCardCli[1], triShedule[1])){
									return optimized(concactArrayMinh(temp1, 
											getCardHandMinh(openCardCli[0], triShedule[1], openCardCli[1],allCards,ppHH)));
								}else{
									return optimized(concactArrayMinh(temp1, 
											getCardHandMinhSimple(allCards, openCardCli)));
								}
							}
						}else return optimized(getCardHandMinhSimple(allCards, openCardCli));
					}
				}
			}
		}else{
			int d[][] = new int[][]{ trimArray(allCards), sortCa(allCards,0), sortCa(allCards, 1)};
			return optimized(d);
		}
	}
	
	/**
	 * Removes every occurrence of x: each pass removes one, and there are as many passes as cards,
	 * so [4,9,4] minus 4 gives [9].
	 */
	public static int[] removeCard(int[] arr, int x){
		Vector<String> v = new Vector<String>();
		v = Array2Vector(arr);
		for(int i=0; i<arr.length;i++){
			if(v.contains(x+"")){
				v.remove(x+"");
			}
		}
		return vector2Array(v);
	}
	
	/**
	 * Drops every row whose card2String text repeats an earlier row's, keeping first occurrences
	 * in order; a null array gives null.
	 */
	public static int[][] optimized(int[][] cards){
		if(cards == null) return null;
		Vector<String> v = new Vector<String>();
		Vector<Integer> vRemove = new Vector<Integer>();
		for(int i=0; i<cards.length;i++){
			String addCheck = card2String(cards[i]);
			if(!v.contains(addCheck)){
				v.add(addCheck);
			}else{
				vRemove.add(i);
			}
		}
		int result[][] = new int[cards.length-vRemove.size()][];
		int j= 0;
		for(int i=0; i<cards.length;i++){
			if(vRemove.contains(i)){
				continue;
			}else{
				result[j] = cards[i];
				++j;
			}
		}
		return result;
	}
	
	/**
	 * Concatenates the decimal card values with no separator, so [3,14] gives 314; null gives
	 * null.
	 */
	public static String card2String(int[] cards){
		if(cards == null) return null;
		String rstr="";
		for(int i=0; i<cards.length;i++){
			rstr += Integer.toString(cards[i]);
		}
		return rstr;
	}
	
	/**
	 * Splits a laid-down card sequence into one or two groups by testing fixed slices with
	 * getArraybyIndex, isTrip and isStraight. It looks for a group at the start, then another from
	 * where that one ends. Where a card could close a straight or open a trip, a ppHH pair of
	 * equal rank (same card%13) gives it to the straight; otherwise the trip keeps it. Returns
	 * null when no first group is found.
	 */
	public static int[][] getPhomHa(int[] allGiveCards, int[] ppHH){
		int[] first = null, second =null;
		// The first three cards are not a trip, so a straight is sought at the start.
		if(!isTrip(getArraybyIndex(allGiveCards,0, 3))){
			if(isStraight(getArraybyIndex(allGiveCards,0, 3))){
				if(isTrip(getArraybyIndex(allGiveCards,3, 3))){
					if(!isTrip(getArraybyIndex(allGiveCards,3, 4))){
						first = getArraybyIndex(allGiveCards, 0, 3);
						second = getArraybyIndex(allGiveCards, 3, 3);
					}else if(isStraight(getArraybyIndex(allGiveCards,0, 4))){
						if(ppHH != null && ppHH.length == 2 && (ppHH[0] % 13) == (ppHH[1] % 13)){
							first = getArraybyIndex(allGiveCards, 0, 4);
							second = getArraybyIndex(allGiveCards, 4, 3);
						}else{
							first = getArraybyIndex(allGiveCards, 0, 3);
							second = getArraybyIndex(allGiveCards, 3, 4);
						}
					}
				}else if(!isStraight(getArraybyIndex(allGiveCards,0, 4))){
					first = getArraybyIndex(allGiveCards, 0, 3);
					if(isStraight(getArraybyIndex(allGiveCards,3, 3))){
						second = getArraybyIndex(allGiveCards, 3, 3);
					}
				}else if(!isTrip(getArraybyIndex(allGiveCards,4, 3))){
					if(isStraight(getArraybyIndex(allGiveCards,0, 5))){
						if(isTrip(getArraybyIndex(allGiveCards,5, 3))){
							first = getArraybyIndex(allGiveCards, 5, 3);
							second = getArraybyIndex(allGiveCards, 0, 5);
						}else if(isStraight(getArraybyIndex(allGiveCards,0, 6))){
							if(isStraight(getArraybyIndex(allGiveCards,0, 7))){
								if(isStraight(getArraybyIndex(allGiveCards,0, 8))){
									first = getArraybyIndex(allGiveCards, 0, 8);
								}else{
									first = getArraybyIndex(allGiveCards, 0, 7);
								}
							}else{
								first = getArraybyIndex(allGiveCards, 0, 6);
							}
						}else{
							first = getArraybyIndex(allGiveCards, 0, 5);
							if(isStraight(getArraybyIndex(allGiveCards,5, 3))){
								second = getArraybyIndex(allGiveCards, 5, 3);
							}
						}
					}else{
						first = getArraybyIndex(allGiveCards, 0, 4);
						if(isStraight(getArraybyIndex(allGiveCards,4, 3))){
							if(isStraight(getArraybyIndex(allGiveCards,4, 4))){
								second = getArraybyIndex(allGiveCards, 4, 4);
							}else{
								second = getArraybyIndex(allGiveCards, 4, 3);
							}
						}
					}
				}else if(!isTrip(getArraybyIndex(allGiveCards,4, 4))){
					first = getArraybyIndex(allGiveCards, 0, 4);
					second = getArraybyIndex(allGiveCards, 4, 3);
				}else if(isStraight(getArraybyIndex(allGiveCards,0, 5))){
					if(ppHH != null && ppHH.length == 2 && (ppHH[0] % 13) == (ppHH[1] % 13)){
						first = getArraybyIndex(allGiveCards, 0, 5);
						second = getArraybyIndex(allGiveCards, 5, 3);
					}else{
						first = getArraybyIndex(allGiveCards, 0, 4);
						second = getArraybyIndex(allGiveCards, 4, 4);
					}
				}
			}
		}else if(isStraight(getArraybyIndex(allGiveCards,3, 3))){
			// The first three cards are a trip, and a straight starts at position 3.
			if(isStraight(getArraybyIndex(allGiveCards,3, 4))){
				if(isTrip(getArraybyIndex(allGiveCards,0, 4))){
					if(ppHH != null && ppHH.length == 2 && (ppHH[0] % 13) == (ppHH[1] % 13)){
						first =  getArraybyIndex(allGiveCards, 0, 3);
						if(isStraight(getArraybyIndex(allGiveCards,3, 5))){
							second = getArraybyIndex(allGiveCards,3, 5);
						}else{
							second = getArraybyIndex(allGiveCards,3, 4);
						}
					}else{
						first =  getArraybyIndex(allGiveCards, 0, 4);
						if(isStraight(getArraybyIndex(allGiveCards,4, 4))){
							second = getArraybyIndex(allGiveCards,4, 4);
						}else{
							second = getArraybyIndex(allGiveCards,4, 3);
						}
					}
				}else if(isStraight(getArraybyIndex(allGiveCards,3, 5))){
					first =  getArraybyIndex(allGiveCards, 0, 3);
					second = getArraybyIndex(allGiveCards,3, 5);
				}else{
					first =  getArraybyIndex(allGiveCards, 0, 3);
					second = getArraybyIndex(allGiveCards,3, 4);
				}
			}else{
				first =  getArraybyIndex(allGiveCards, 0, 3);
				second =  getArraybyIndex(allGiveCards,3, 3);
			}
		}else if(isTrip(getArraybyIndex(allGiveCards,0, 4))){
			// A four-card trip at the start, possibly followed by a straight of up to five cards.
			first =  getArraybyIndex(allGiveCards, 0, 4);
			if(isStraight(getArraybyIndex(allGiveCards,4, 3))){
				if(isStraight(getArraybyIndex(allGiveCards,4, 4))){
					if(isStraight(getArraybyIndex(allGiveCards,4, 5))){
						second = getArraybyIndex(allGiveCards,4, 5);
					}else{
						second = getArraybyIndex(allGiveCards,4, 4);
					}
				}else{
					second = getArraybyIndex(allGiveCards,4, 3);
				}
			}
		}else{
			// A three-card trip at the start, followed by a trip of up to four cards or a straight
			// of up to five.
			first =  getArraybyIndex(allGiveCards, 0, 3);
			if(isTrip(getArraybyIndex(allGiveCards,3, 3))){
				if(isTrip(getArraybyIndex(allGiveCards,3, 4))){
					second = getArraybyIndex(allGiveCards,3, 4);
				}else{
					second = getArraybyIndex(allGiveCards,3, 3);
				}
			}
			else if(isStraight(getArraybyIndex(allGiveCards,3, 3))){
				if(isStraight(getArraybyIndex(allGiveCards,3, 4))){
					if(isStraight(getArraybyIndex(allGiveCards,3, 5))){
						second = getArraybyIndex(allGiveCards,3, 5);
					}else{
						second = getArraybyIndex(allGiveCards,3, 4);
					}
				}else{
					second = getArraybyIndex(allGiveCards,3, 3);
				}
			}
		}
		if(first == null) return null;
		if(second == null) return new int[][] { first };
		else return new int[][] { first, second };
	}
	
	/**
	 * Copies lenCut cards starting at start, or returns null when the list is missing or too
	 * short. This lets getPhomHa probe slices near the end, since isTrip and isStraight treat null
	 * as false.
	 */
	public static int[] getArraybyIndex(int[] arrList, int start, int lenCut){
		if(arrList == null) return null;
		if(arrList.length < start+lenCut) return null;
		int rs[] = new int[lenCut];
		for(int i=0; i < lenCut;i++){
			rs[i] = arrList[i+start];
		}
		return rs;
	}
	

	/**
	 * Makes the same selection as getPhom3, with two differences. The first triple is taken out to
	 * recompute straights whenever it has a card of the straight's suit, regardless of its size or
	 * whether it holds an arr1 card. A result from the three choosers also comes back with its
	 * groups in reverse order; the early returns are not reversed.
	 */
	public static int[][] getPhom3Minh(int[] arr, int[] arr1){
		int[][] triple = null;
		int lenTri = 0;
		int[][] phom3Straight = null;
		int lenStraight = 0;
		int[][] result = null;
		triple = getTriple(arr);
		phom3Straight = getStraight(arr);
		
		if(triple == null && phom3Straight == null) return null;
		if(triple == null && phom3Straight != null) return phom3Straight;
		if(triple != null && phom3Straight == null) return triple;
		
		lenTri = (triple == null) ? 0 : triple.length;
		lenStraight = (phom3Straight == null) ? 0: phom3Straight.length;
		//Xem the cuoi co an dc bo khong ?
		if(lenTri >= 1 && lenStraight == 1) {
			int[] staA = getCardInfo(phom3Straight[0][0]);
			int[] otherCard = triple[0];
			int tempAn = -1;
			for(int j = 0; j < otherCard.length; j++) {
				int[] otherCardInfo = getCardInfo(otherCard[j]);
				if(otherCardInfo[0] == staA[0]) {
					tempAn = otherCardInfo[1];
					break;
				}
			}
			if(tempAn != -1) { //co the an 1 bo
				int[] cardTem = subTwoArray(arr, triple[0]);
				int[][] otherPh = getStraight(cardTem);
				if(otherPh != null && otherPh.length == 2) {
					phom3Straight = otherPh;
					lenTri = triple.length;
					lenStraight = phom3Straight.length;
				}
				if(otherPh != null && lenTri == 2 && otherPh.length == 1) {
					phom3Straight = otherPh;
					lenTri = triple.length;
					lenStraight = phom3Straight.length;
				}
			}
		}
		
		//Lay tu nhieu den it trong hai the
		if(lenTri > 2 && lenStraight > 2) {
			int sTri= 0, sStra = 0;
			for(int i = 0; i < 3; i++) {
				sTri += triple[i].length;
				sStra += phom3Straight[i].length;
			}
			if(sStra > sTri) {
				return phom3Straight;
			}else {
				return triple;
			}
		}else if(lenTri > 2 && lenStraight < 2){//Lay bo
			return triple;
		}else if(lenTri < 2 && lenStraight > 2) {
			return phom3Straight;
		}else if((lenStraight > 2) || (lenTri == 0 && lenStraight > 0)) {
			return phom3Straight;
		}else if((lenTri > 2) || (lenStraight == 0 && lenTri > 0)) {
			return triple;
		}else if(lenStraight > lenTri) {//Nhieu sanh
			result = selectPhomStraight(phom3Straight, triple[0], arr1);
		}else if(lenStraight < lenTri) {//nhieu bo
			try {
				result = selectPhomTrip(triple, phom3Straight[0],arr1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else{//Bang nhau
			result = selectEqua(triple, phom3Straight, arr1, false);
		}
		scoreTrip = 0; scoreStraight = 0;
		if(result != null) {
			//Dao nguoc thu tu cac phom
			int arrNew[][] = new int[result.length][];
			int k = 0;
			for(int i = result.length - 1; i >= 0; i--) {
				arrNew[k] = result[i];
				k++;
			}
			return arrNew;
		}
		return result;
	}
	
	/**
	 * Reorders a hand. Mode 0 keeps in front, in their given order, the cards that have a
	 * same-rank card right next to them, and moves the others to the end: [5,0,13] gives [0,13,5].
	 * Any other mode keeps in front, sorted by suit and rank, the cards with a same-suit card
	 * within two ranks among the two positions on either side. Fewer than three cards come back as
	 * the same array.
	 */
	public static int[] sortCa(int[] arr,int withLen){
		if(arr.length < 3) return arr;
		Vector<String> v = Array2Vector(arr);
		Vector<String> vSort = new Vector();
		if(withLen == 0){
			for(int i=0; i<arr.length;i++){
				if(!isInCaNgang(i, arr)){
					vSort.add(arr[i]+"");
					v.remove(arr[i]+"");
				}
			}
		}else{
			for(int i=0; i<arr.length;i++){
				if(!isInCaDoc(i, arr)){
					vSort.add(arr[i]+"");
					v.remove(arr[i]+"");
				}
			}
			v = Array2Vector(sortType(vector2Array(v)));
		}
		for(int i = 0; i< vSort.size(); i++){
			v.add(vSort.elementAt(i));
		}
		int[] arrSort = new int[v.size()];
		for(int i=0; i<v.size();i++){
			arrSort[i]= Integer.parseInt((String) v.elementAt(i));
		}
		return arrSort;
	}
	
	/**
	 * True when the card at position index-1 or index+1 has the same rank.
	 */
	public static boolean isInCaNgang(int index, int[] listCards){
		for(int i = 0; i<listCards.length;i++){
			if(abs(i - index) > 1){
				continue;
			}else{
				if(i == index){
					continue;
				}else{
					if(listCards[index] % 13 == listCards[i] % 13){
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * True when a card within two positions has the same suit and a rank at most two apart.
	 */
	public static boolean isInCaDoc(int index, int[] listCards){
		for(int i = 0; i<listCards.length;i++){
			if(abs(i - index) > 2){
				continue;
			}else{
				if(i == index){
					continue;
				}else{
					if((listCards[i]/13 == listCards[index]/13) && (abs((listCards[i]%13) - (listCards[index]%13)) <= 2)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Counts equal pairs between the two lists. An exception, such as one from a null list, is
	 * swallowed and the count so far returned, so a null openCardRi gives 0.
	 */
	private static int getNumCardwin(int[] cardWin, int[] openCardRi){
		int n = 0;
		try{
			for(int i = 0, len = cardWin.length; i < len; i++){
				for(int j = 0; j < openCardRi.length; j++){
					if(cardWin[i] == openCardRi[j]){
						n++;
					}
				}
			}
		}catch(Exception e){
		}
		return n;
	}
	
	/**
	 * Accepts arrayMineNew only if every row passes isTrip or isStraight. When oldCard is given,
	 * every oldCard card must also sit in the rows, and the rows must follow the placement rules
	 * of checkPhom: a trip or a straight under six cards holds at most one oldCard card, and
	 * longer straights need their held cards in separate blocks of three positions.
	 */
	public static boolean validPhom(int[][] arrayMineNew, int[] oldCard){
		int nHH = 0 /** So con bai cu nam trong cac phom*/, nCHH = 0, nCardPhom = 0;
		for(int i = 0; i < arrayMineNew.length; i++){
			nCardPhom += arrayMineNew[i].length;
			if(isTrip(arrayMineNew[i]) || isStraight(arrayMineNew[i])){
			}else{
				//Co nhung bo phom sai
				return false;
			}
		}
		if(oldCard != null){
			for(int i = 0; i < arrayMineNew.length; i++){
				nCHH += arrayMineNew[i].length;
				for(int j = 0; j < oldCard.length; j++){
					if(checkExistCardInPhom(arrayMineNew[i], oldCard[j]) != -1){
						nHH++;
					}
				}
			}
			if(nHH < oldCard.length || nHH == 0){
				return false;
			}
			if(nCHH < nCardPhom){
				return false;
			}
			// v is reused for each row to hold the positions of held cards, lowest first.
			Vector v = new Vector();
			//Neu co hai con bai trung 1 bo thi cung sai
			for(int i = 0; i < arrayMineNew.length; i++){
				v.removeAllElements();
				if(checkTrip(arrayMineNew[i])){
					int cntIn = 0;
					for(int j = 0; j < oldCard.length; j++){
						if(checkExistCardInPhom(arrayMineNew[i], oldCard[j]) != -1) cntIn++;
					}
					if(cntIn > 1) return false;
					continue;
				}
				if(arrayMineNew[i].length < 6){
					int cntIn = 0;
					for(int j = 0; j < oldCard.length; j++){
						if(checkExistCardInPhom(arrayMineNew[i], oldCard[j]) != -1) cntIn++;
					}
					if(cntIn > 1) return false;
					continue;
				}
				if(arrayMineNew[i].length == 6){
					int cntIn = 0;
					for(int j = 0; j < arrayMineNew[i].length; j++){
						for(int k = 0; k < oldCard.length; k++){
							if(arrayMineNew[i][j] == oldCard[k]){
								v.addElement(j + "");
								cntIn++;
							}
						}
					}
					if(cntIn == 3) return false;
					if(cntIn > 1){
						int x = Integer.parseInt((String)v.elementAt(0));
						int y = Integer.parseInt((String)v.elementAt(1));
						if((x < 3 && y < 3) || (x >= 3 && y >= 3))
							return false;
					}
					continue;
				}
				if(arrayMineNew[i].length > 6){
					int cntIn = 0;
					for(int j = 0; j < arrayMineNew[i].length; j++){
						for(int k = 0; k < oldCard.length; k++){
							if(arrayMineNew[i][j] == oldCard[k]){
								v.addElement(j + "");
								cntIn++;
							}
						}
					}
					if(cntIn == 3){
						if(arrayMineNew[i].length < 9) return false;
						int x = Integer.parseInt((String)v.elementAt(0));
						int y = Integer.parseInt((String)v.elementAt(1));
						int z = Integer.parseInt((String)v.elementAt(2));
						if((x < 3 && y < 3) ||
								(x >= 3 && x < 6 && y < 6 && y >= 3) ||
								(x >= 6 && y >= 6))
							return false;
						if((x < 3 && z < 3) || 
								(x >= 3 && x < 6 && z < 6 && z >= 3) ||
								(x >= 6 && z >= 6))
							return false;
						if((y < 3 && z < 3) ||
								(z >= 3 && z < 6 && y < 6 && y >= 3) ||
								(z >= 6 && y >= 6))
							return false;
					}else if(cntIn > 1){
						int x = Integer.parseInt((String)v.elementAt(0));
						int y = Integer.parseInt((String)v.elementAt(1));
						if(x < 3 && y < 3) return false;
						if(arrayMineNew[i].length == 7){
							if(x >= 4 && y >= 4) return false;
						}else if(arrayMineNew[i].length == 8){
							if(x >= 5 && y >= 5) return false;
						}else if(arrayMineNew[i].length == 9){
							if(x >= 6 && y >= 6) return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Method name: compareArray
	 * @param arr1 	array thu 1
	 * @param arr2	array thu 2
	 * @param flag1 co hay khong o arr1
	 * @param flag2 co hay khong o arr2
	 * @param score_1 gia tri score cua arr1
	 * @param score_2 gia tri score cua arr2
	 * @return mang duoc chon
	 */
	public static int[] compareArray(int[] arr1, int[] arr2, boolean flag1, boolean flag2, int score_1, int score_2){
		if(flag1 && !flag2) return arr1;
		if(flag2 && !flag1) return arr2;
		// Both flagged: the higher score wins and a tie goes to arr2, so scores of 5 and 5 return
		// arr2. Neither flagged gives null.
		if(flag1 && flag2){
			//So score
			if(score_1 > score_2) return arr1;
			return arr2;
		}
		return null;
	}
	
}
