/*
 * Holds one shared, lazily created list of BetInfo entries and exposes their listBet values and
 * the entry count.
 */
package xoso;

import java.util.ArrayList;

import evrirel.BetInfo;

public class BetVipManager {
    private static BetVipManager _instance;

    public static BetVipManager gI() {
        if (_instance == null) {
            _instance = new BetVipManager();
        }
        return _instance;
    }

    public ArrayList<BetInfo> listBetVip = new ArrayList<>();

    /**
     * Builds a new list each call, copying each entry's listBet in list order, so changing the
     * returned list leaves listBetVip untouched.
     */
    public ArrayList<Long> getBet(){
        ArrayList<Long> listBetVvip = new ArrayList<>();
        for(int i=0; i<listBetVip.size(); i++){
            listBetVvip.add(listBetVip.get(i).listBet);
        }
        return listBetVvip;
    }
    public int sizeListBet(){
        return listBetVip.size();
    }
}
