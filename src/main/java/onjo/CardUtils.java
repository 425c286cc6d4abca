/*
 * Static helpers that read each card's value and suit from CardActor.cardPaint, order hands,
 * classify a hand into a numeric code and compare two hands. Classification runs sortValue first.
 * getTypeOfCards then counts groups of equal values and asks checkThung, which in turn uses
 * checkSanhPK, about flushes and straights. isBiggerArray compares the two codes and, on a tie,
 * re-sorts both hands with sortCaoThap and settles it by group values or by isBig. Several methods
 * reorder the caller's arrays in place, so a hand passed in comes back sorted.
 */
package onjo;

import brasazo.CardActor;

/**
 * Card ids index Mimcuoi.cardPaint, and value and suit come from that entry, not from the id.
 * Throughout this class a value of 1 is an ace and ranks above 13, except in isBig2.
 */
public class CardUtils {
    public static int getValue(int card) {
        // The value is 1 to 13; for example, an entry of 27 gives 27 % 13 + 1 = 2.
        return (CardActor.cardPaint[card] % 13) + 1;
    }

    // suit index 0-3
    public static int getType(int card) {
        // Entries 0 to 12 give suit 0, 13 to 25 give suit 1, and so on; for example, an entry of
        // 27 gives 27 / 13 = 2.
        return CardActor.cardPaint[card] / 13;
    }

    /**
     * Matches by card id, not by value. A null array holds nothing.
     */
    protected static boolean isContain(int[] array, int card) {
        if (array == null)
            return false;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == card)
                return true;
        }
        return false;
    }

    /**
     * Returns the same array when the card is absent or the array is null; otherwise returns a new
     * array one shorter, without that card.
     */
    protected static int[] subArray(int[] array, int card) {
        if (isContain(array, card)) {
            // The new array is sized for exactly one removal, because isContain has just confirmed
            // at least one match.
            int newarr[] = new int[array.length - 1];
            int j = 0;
            for (int i = 0; i < array.length; i++) {
                // Every element that differs from card is copied in order, so the remaining cards
                // keep their relative order.
                if (!(card == array[i])) {
                    newarr[j] = array[i];
                    j++;
                }
            }
            return newarr;
        } else {
            return array;
        }
    }

    /**
     * Sorts in place, high to low with aces first, and returns the argument itself. For example,
     * values 3, 1, 13 become 1, 13, 3.
     */
    public static int[] sortCaoThap(int[] array) {
        // This is a selection sort: each pass picks the best remaining card for position i and
        // swaps it there, so an empty or one-card array comes back unchanged.
        int n = array.length;
        for (int i = 0; i < n - 1; i++) {
            int max = i;
            for (int j = i + 1; j < n; j++) {
                // Any ace is picked, and a non-ace never displaces an ace already chosen.
                if (getValue(array[j]) >= getValue(array[max]) && getValue(array[max]) != 1 || getValue(array[j]) == 1)
                    max = j;
            }
            // Swapping rather than shifting means cards of equal value may not keep their original
            // order.
            int temp = array[i];
            array[i] = array[max];
            array[max] = temp;
        }
        return array;
    }

    /**
     * Sorts in place, low to high with aces last, and returns the argument itself. For example,
     * values 1, 13, 3 become 3, 13, 1.
     */
    public static int[] sortValue(int[] array) {
        int n = array.length;
        for (int i = 0; i < n - 1; i++) {
            int index = i;
            for (int j = i + 1; j < n; j++) {
                // An ace is never chosen over a non-ace, and a non-ace always displaces an ace
                // already chosen; the strict < keeps the first of several equal values.
                if ((getValue(array[j]) < getValue(array[index]) || getValue(array[index]) == 1) && getValue(array[j]) != 1)
                    index = j;
            }
            int temp = array[i];
            array[i] = array[index];
            array[index] = temp;
        }
        return array;
    }

    public static int getTypeOfCardsPoker(int[] arr) {
        // Sorts the caller's array in place before classifying it.
        return getTypeOfCards(sortValue(arr));
    }

    /**
     * Expects equal values to sit next to each other, as sortValue leaves them. Codes: 0 nothing,
     * 1 one pair, 2 several pairs, 3 one three, 4 straight, 5 flush, 6 a three plus another group,
     * 7 larger groups, 8 straight flush.
     */
    public static int getTypeOfCards(int[] arr) {
        // The code starts at 3 because only the lone-three branch can leave it unchanged; every
        // other branch assigns it.
        int type = 3;
        // There is one score slot per group of equal values, so at most three groups are tallied.
        int listcoun[] = { 0, 0, 0 };
        int n = arr.length;
        // xecut is set once the current run of equal values has a second card; it is cleared when
        // count moves on.
        boolean xecut = false;
        // xep holds the first card of the current run, and -1 means no card has been read yet.
        // Cards are compared with it by value, not by id.
        int xep = -1;
        int count = 0;
        // For values 5,5,9,9,9: the second 5 gives slot 0 a score of 1, and the first 9 moves
        // count to 1. The next two 9s raise slot 1 to 1 and then 6, so the sum is 7 and the code
        // is 6.
        for (int i = 0; i < n; i++) {
            if (xep == -1) {
                xep = arr[i];
            } else if (getValue(xep) == getValue(arr[i])) {
                // A group scores 1 for two cards, 6 for three (1+5) and 20 for four (6+14), so the
                // sum tells the mix. For example, pair plus pair is 2 and three plus pair is 7.
                if (listcoun[count] == 1) {
                    listcoun[count] += 5;
                } else if (listcoun[count] == 6) {
                    listcoun[count] += 14;
                } else {
                    listcoun[count] += 1;
                }
                xecut = true;
            } else {
                xep = arr[i];
                if (xecut == true) {
                    // count moves to the next slot only after a group ends, so a fourth group
                    // would index past listcoun.
                    count++;
                    xecut = false;
                }
            }
        }
        int co = listcoun[0];
        int ro = listcoun[1];
        int chuon = listcoun[2];
        // Sums: 0 means no group, 1 one pair, 2 or 3 pairs only, 6 a lone three, 7 to 12 a three
        // with another group, and 13 or more covers any four.
        if (co + ro + chuon < 1) {
            // With no groups, the code is whatever checkThung finds: 8, 5, 4 or 0.
            type = checkThung(arr);
        } else if (co + ro + chuon > 0 && co + ro + chuon < 2) {
            type = checkThung(arr);
            // A flush or straight found by checkThung outranks pairs, so its non-zero code is
            // kept.
            if (type == 0)
                type = 1;
        } else if (1 < co + ro + chuon && co + ro + chuon < 4) {
            type = checkThung(arr);
            if (type == 0)
                type = 2;
        } else if (co + ro + chuon == 6) {
            // A lone three stays type 3 unless checkThung finds a flush or straight.
            int div = checkThung(arr);
            if (div != 0)
                type = div;
        } else if (6 < co + ro + chuon && co + ro + chuon < 13) {
            // A three with another group gives 6 without consulting checkThung.
            type = 6;
        } else {
            // For example, four equal values alone score 20 and land here.
            type = 7;
        }
        return type;
    }

    /**
     * Returns 8 for a straight within a suit holding five or more cards, 5 for that flush alone, 4
     * for a straight without a flush, and 0 otherwise.
     */
    public static int checkThung(int[] arr) {
        // There is one counter per suit index. loai_bai becomes whichever suit's counter passes 4
        // last in the scan; for seven cards holding five of suit 2, h reaches 5 and loai_bai is 2.
        int s = 0;
        int b = 0;
        int h = 0;
        int c = 0;
        int loai_bai = -1;
        for (int i = 0; i < arr.length; i++) {
            switch (getType(arr[i])) {
                case 0:
                    s += 1;
                    if (s > 4)
                        loai_bai = 0;
                    break;
                case 1:
                    b += 1;
                    if (b > 4)
                        loai_bai = 1;
                    break;
                case 2:
                    h += 1;
                    if (h > 4)
                        loai_bai = 2;
                    break;
                case 3:
                    c += 1;
                    if (c > 4)
                        loai_bai = 3;
                    break;
            }
        }
        if (loai_bai != -1) {
            // s1 starts null and is built through Bietdaam.insertArray from the cards of the
            // chosen suit only.
            int s1[] = null;
            // Filtering keeps arr's order, so the subset stays sorted for checkSanhPK.
            for (int i = 0; i < arr.length; i++) {
                if (getType(arr[i]) == loai_bai)
                    s1 = Bietdaam.insertArray(s1, arr[i]);
            }
            // A straight counts here only within the flush suit, so a straight spread across
            // suits, with a flush in another suit, gives 5.
            if (checkSanhPK(s1) && s1.length > 4) {
                return 8;
            } else {
                return 5;
            }
        } else {
            // With no suit holding five cards, the whole hand is checked for a straight.
            if (checkSanhPK(arr)) {
                return 4;
            }
        }
        return 0;
    }

    // Detects five consecutive values, an ace may follow a 5 (ace-low straight)
    public static boolean checkSanhPK(int[] arr) {
        // Expects arr sorted by sortValue (aces last) and non-empty. An empty arr leaves s1 null
        // at the final length check.
        int s1[] = null;
        int n = arr.length;
        // sanh is the last card of the current run and s1 holds the run's cards; -1 means no card
        // has been read yet.
        int sanh = -1;
        for (int i = 0; i < n; i++) {
            if (sanh == -1) {
                sanh = arr[i];
                s1 = Bietdaam.insertArray(s1, sanh);
            } else if (i >= 4 && getValue(sanh) == 5) {
                if (getValue(arr[i]) == 1 && getValue(s1[0]) != 1) {
                    s1 = Bietdaam.insertArray(s1, arr[i]);
                } else if (getValue(arr[i]) == 6) {
                    s1 = Bietdaam.insertArray(s1, arr[i]);
                    sanh = arr[i];
                }
            } else if (((getValue(sanh) == 13) ? 0 : getValue(sanh)) + 1 == getValue(arr[i])) {
                s1 = Bietdaam.insertArray(s1, arr[i]);
                sanh = arr[i];
            } else if (getValue(sanh) == getValue(arr[i])) {
                // A repeated value swaps the earlier card for this one, so the run length is
                // unchanged.
                s1 = subArray(s1, sanh);
                s1 = Bietdaam.insertArray(s1, arr[i]);
                sanh = arr[i];
            } else {
                // A gap restarts a run of two cards or fewer, ends the scan at three or four, and
                // leaves five or more intact.
                if (s1.length <= 2) {
                    s1 = Bietdaam.insertArray(null, arr[i]);
                    sanh = arr[i];
                } else if (s1.length < 5) {
                    break;
                }
            }
        }
        if (s1.length >= 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always returns a new array, a1's cards followed by a2's. Null counts as empty, so two nulls
     * give an empty array.
     */
    public static int[] add2ArrayCard(int[] a1, int[] a2) {
        if (a1 == null && a2 == null)
            return new int[]{};
        if (a1 == null) {
            int[] arr = new int[a2.length];
            for (int i = 0; i < a2.length; i++) {
                arr[i] = a2[i];
            }
            return arr;
        }
        if (a2 == null) {
            int[] arr = new int[a1.length];
            for (int i = 0; i < a1.length; i++) {
                arr[i] = a1[i];
            }
            return arr;
        }
        // a1 is copied first and a2 starts at offset a1.length; for example, lengths 2 and 3 give
        // a five-card array with a2 from index 2.
        int[] arr = new int[a1.length + a2.length];
        for (int i = 0; i < a1.length; i++)
            arr[i] = a1[i];
        for (int i = 0; i < a2.length; i++) {
            arr[a1.length + i] = a2[i];
        }
        return arr;
    }

    // true if a1 beats a2
    public static boolean isBiggerArray(int[] a1, int[] a2) {
        // Ties return false. Both arrays are reordered in place: sorted ascending for typing, then
        // descending in each branch.
        if (getTypeOfCardsPoker(a1) > getTypeOfCardsPoker(a2)) {
            return true;
        } else if (getTypeOfCardsPoker(a1) < getTypeOfCardsPoker(a2)) {
            return false;
        } else {
            // With equal codes, types 0 and 5 are settled card by card from the top of each hand.
            if (getTypeOfCardsPoker(a1) == 0) {
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                return isBig(a1, a2);
            } else if (getTypeOfCardsPoker(a1) == 5) {// flush
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                return isBig(a1, a2);
            } else if (getTypeOfCardsPoker(a1) == 1 || getTypeOfCardsPoker(a1) == 3 || getTypeOfCardsPoker(a1) == 7) {// one group of equal values
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                // a stays 0 if no two adjacent values match. For sorted values K,9,9,4,2 the scan
                // stops at j = 1 with a = 9.
                int a = 0;
                // After the descending sort, the first adjacent equal values belong to the highest
                // group.
                for (int j = 0; j < a1.length - 1; j++) {
                    if (getValue(a1[j]) == getValue(a1[j + 1])) {
                        a = getValue(a1[j]);
                        break;
                    }
                }
                int b = 0;
                for (int j = 0; j < a2.length - 1; j++) {
                    if (getValue(a2[j]) == getValue(a2[j + 1])) {
                        b = getValue(a2[j]);
                        break;
                    }
                }
                // Ace outranks any other value. Equal group values fall back to a card-by-card
                // comparison.
                if (a > b && b != 1 || a == 1 && b != 1)
                    return true;
                else if (a < b && a != 1 || b == 1 && a != 1)
                    return false;
                else {
                    // Equal group values go to isBig over the whole sorted hands, so the highest
                    // differing card wins even if it sits above the group; for example, K,9,9
                    // beats Q,9,9 at index 0.
                    return isBig(a1, a2);
                }
            } else if (getTypeOfCardsPoker(a1) == 6) {// compared by the three equal values
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                // For sorted values K,K,9,9,9 the loop skips the pair and stops at j = 2 with a =
                // 9.
                int a = 0;
                // The first three equal values in descending order are the highest three.
                for (int j = 0; j < a1.length - 2; j++) {
                    if (getValue(a1[j]) == getValue(a1[j + 1]) && getValue(a1[j + 1]) == getValue(a1[j + 2])) {
                        a = getValue(a1[j]);
                        break;
                    }
                }
                int b = 0;
                for (int j = 0; j < a2.length - 2; j++) {
                    if (getValue(a2[j]) == getValue(a2[j + 1]) && getValue(a2[j + 1]) == getValue(a2[j + 2])) {
                        b = getValue(a2[j]);
                        break;
                    }
                }
                // This is the same ace-high comparison as for a single group, applied to the value
                // of the three.
                if (a > b && b != 1 || a == 1 && b != 1)
                    return true;
                else if (a < b && a != 1 || b == 1 && a != 1)
                    return false;
                else {
                    return isBig(a1, a2);
                }
            } else if (getTypeOfCardsPoker(a1) == 4 || getTypeOfCardsPoker(a1) == 8) {// straight
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                // The top two cards decide: ace then king ranks highest, ace then 5 ranks lowest,
                // and equal tops give false.
                if (getValue(a1[0]) == 1 && getValue(a1[1]) == 2)
                    return false;
                else if (getValue(a1[0]) == 1 && getValue(a1[1]) == 13)
                    return getValue(a2[0]) == 1 && getValue(a2[1]) == 13 ? false : true;
                else if (getValue(a2[0]) == 1 && getValue(a2[1]) == 5)
                    return getValue(a1[0]) == 1 && getValue(a1[1]) == 5 ? false : true;
                else if (getValue(a1[0]) == 1 && getValue(a1[1]) == 5)
                    return false;
                else if (getValue(a2[0]) == 1 && getValue(a2[1]) == 13)
                    return false;
                else {
                    // Neither hand is ace-high or ace-low here, so isBig compares from the top;
                    // for example, K,Q,J,10,9 beats Q,J,10,9,8 at index 0.
                    return isBig(a1, a2);
                }
            } else if (getTypeOfCardsPoker(a1) == 2) {// two or more pairs
                a1 = sortCaoThap(a1);
                a2 = sortCaoThap(a2);
                // Only the highest pair is compared directly; anything further goes to isBig over
                // the whole hand.
                int a = -1;
                // a stays -1, which matches no card value, if no pair is found. For sorted values
                // A,A,8,8,3 the scan stops at j = 0 with a = 1, which beats any non-ace pair.
                for (int j = 0; j < a1.length - 1; j++) {
                    if (getValue(a1[j]) == getValue(a1[j + 1])) {
                        a = getValue(a1[j]);
                        break;
                    }
                }
                int b = -1;
                for (int j = 0; j < a2.length - 1; j++) {
                    if (getValue(a2[j]) == getValue(a2[j + 1])) {
                        b = getValue(a2[j]);
                        break;
                    }
                }
                if (a > b && b != 1 || a == 1 && b != 1)
                    return true;
                else if (a < b && a != 1 || b == 1 && a != 1)
                    return false;
                else {
                    return isBig(a1, a2);
                }
            } else
                return false;
        }
    }

    /**
     * Expects both arrays sorted high to low. Compares position by position up to the shorter
     * length, with an ace beating any other value; the first difference decides, and all equal
     * gives false.
     */
    public static boolean isBig(int[] arr1, int[] arr2) {
        // Both branches run the same loop bounded by the shorter array, so extra cards in the
        // longer hand never count. For example, A,9,5 against K,Q,J returns true at index 0, and
        // 9,5 against 9,5,2 returns false.
        if (arr1.length > arr2.length) {
            for (int i = 0; i < arr2.length; i++) {
                if (getValue(arr1[i]) > getValue(arr2[i]) && getValue(arr2[i]) != 1
                        || getValue(arr1[i]) == 1 && getValue(arr2[i]) != 1) {
                    return true;
                } else if (getValue(arr1[i]) < getValue(arr2[i]) && getValue(arr1[i]) != 1
                        || getValue(arr2[i]) == 1 && getValue(arr1[i]) != 1) {
                    return false;
                }
            }
            return false;
        } else {
            for (int i = 0; i < arr1.length; i++) {
                if (getValue(arr1[i]) > getValue(arr2[i]) && getValue(arr2[i]) != 1
                        || getValue(arr1[i]) == 1 && getValue(arr2[i]) != 1) {
                    return true;
                } else if (getValue(arr1[i]) < getValue(arr2[i]) && getValue(arr1[i]) != 1
                        || getValue(arr2[i]) == 1 && getValue(arr1[i]) != 1) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * No ace rule here, so 1 is the lowest value. Returns true if any position up to the shorter
     * length has a higher value in arr1, or an equal value with a higher suit index; otherwise
     * false.
     */
    public static boolean isBig2(int[] arr1, int[] arr2) {
        // For example, a 7 of suit 2 against a 7 of suit 1 returns true at index 0.
        if (arr1.length > arr2.length) {
            for (int i = 0; i < arr2.length; i++) {
                if (getValue(arr1[i]) > getValue(arr2[i])) {
                    return true;
                } else if (getValue(arr1[i]) == getValue(arr2[i]) && getType(arr1[i]) > getType(arr2[i])) {
                    return true;
                }
            }
            return false;
        } else {
            for (int i = 0; i < arr1.length; i++) {
                if (getValue(arr1[i]) > getValue(arr2[i])) {
                    return true;
                } else if (getValue(arr1[i]) == getValue(arr2[i]) && getType(arr1[i]) > getType(arr2[i])) {
                    return true;
                }
            }
            return false;
        }
    }
}
