/*
 * Holds the fields of one card offer. sort() turns the telco and face value into a small integer
 * key for ordering.
 */
package brasazo;

import com.badlogic.gdx.graphics.Texture;

public class CardInfo {
    public long price, cost, balance;
    public String telco, name, des, links;
    public int id, type;
    public Texture texture;

    /**
     * A sort key made of telco tens plus cost units, so VNP at 100000 gives 22. An unlisted telco
     * or cost adds 0, and a null telco throws in the string switch.
     */
    public int sort() {
        int s = 0;
        switch (telco) {
            case "VTT":
                s += 10;
                break;
            case "VNP":
                s += 20;
                break;
            case "VMS":
                s += 30;
                break;

        }
        // cost is cast to int before the switch, and only these exact values add a units digit.
        // Example: VMS at 500000 gives 30 + 5 = 35.
        switch ((int) cost) {
            case 50000:
                s += 1;
                break;
            case 100000:
                s += 2;
                break;
            case 200000:
                s += 3;
                break;
            case 300000:
                s += 4;
                break;
            case 500000:
                s += 5;
                break;
        }
        return s;
    }
}
