/*
 * Draws a results board: a background image that sets the group's size, plus 27 ResultNumber slots
 * laid out in rows, with each prize group mapped to a fixed run of slot indices. The constructor
 * places each row relative to slots already placed, so the order of assignment matters. onShowKQ
 * fills one prize group from a hyphen-separated string, setLSKQ fills every group from an array
 * indexed by group, and reset clears all slots.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class ResultBoard extends Group {
    Image bg;
    /**
     * Slot indices per prize group: 0 → 0, 1 → 1, 2 → 2–3, 3 → 4–9, 4 → 10–13, 5 → 14–19, 6 →
     * 20–22, 7 → 23–26, 27 in total.
     */
    public ResultNumber[] giaiXosos;

    public ResultBoard() {
        bg = new Image(Assets.shared().atlasXoso.findRegion("bang_kq"));
        addActor(bg);
        // The board takes the background's size, which the slot positions below read through
        // getWidth.
        setSize(bg.getWidth(), bg.getHeight());

        // add slot
        giaiXosos = new ResultNumber[27];
        // Slot 0 is the only one built with true, and it is added after the others, so it is drawn
        // above them.
        for (int i = 1; i < giaiXosos.length; i++) {
            giaiXosos[i] = new ResultNumber(false);
            addActor(giaiXosos[i]);
        }
        giaiXosos[0]= new ResultNumber(true);
        addActor(giaiXosos[0]);
        giaiXosos[0].setPosition(getWidth()/2-giaiXosos[0].getWidth()/2+60,bg.getHeight()-150);

        giaiXosos[1].setPosition(getWidth()/2-giaiXosos[1].getWidth()/2+60,bg.getHeight()-220);
        // Slots 2 and 3 sit near a quarter and three quarters of the width, one slot height below
        // slot 1.
        giaiXosos[2].setPosition(getWidth()/4-giaiXosos[2].getWidth()/2+100,giaiXosos[1].getY()-giaiXosos[2].getHeight());
        giaiXosos[3].setPosition(getWidth()*3/4-giaiXosos[3].getWidth()/2+50,giaiXosos[2].getY());

        giaiXosos[5].setPosition(giaiXosos[1].getX(),giaiXosos[3].getY()-giaiXosos[5].getHeight());
        // Slot 5 takes slot 1's x, and 4 and 6 are offset to its left and right; these three x
        // values become the columns of the six-slot and three-slot rows below.
        giaiXosos[4].setPosition(giaiXosos[5].getX()-giaiXosos[4].getWidth()*3f/2f+40,giaiXosos[5].getY());
        giaiXosos[6].setPosition(giaiXosos[5].getX(Align.right)+giaiXosos[6].getWidth()/2-30,giaiXosos[5].getY());

        giaiXosos[7].setPosition(giaiXosos[4].getX(),giaiXosos[4].getY()-giaiXosos[7].getHeight());
        giaiXosos[8].setPosition(giaiXosos[5].getX(),giaiXosos[7].getY());
        giaiXosos[9].setPosition(giaiXosos[6].getX(),giaiXosos[7].getY());

        // Slots 10–13 form four adjacent columns around slot 1's centre: 11 ends and 12 begins 10
        // px right of that centre, 10 sits left of 11, and 13 starts at 12's right edge.
        giaiXosos[11].setPosition(giaiXosos[1].getX(Align.center)-giaiXosos[11].getWidth()+10,giaiXosos[9].getY()-giaiXosos[11].getHeight()+5);
        giaiXosos[10].setPosition(giaiXosos[11].getX()-giaiXosos[10].getWidth(),giaiXosos[11].getY());
        giaiXosos[12].setPosition(giaiXosos[1].getX(Align.center)+10,giaiXosos[11].getY());
        giaiXosos[13].setPosition(giaiXosos[12].getX(Align.right),giaiXosos[11].getY());

        // Each of these rows moves down one slot height less 5, so it overlaps the row above
        // slightly; the last row instead adds a 5 px gap.
        giaiXosos[14].setPosition(giaiXosos[4].getX(),giaiXosos[13].getY()-giaiXosos[14].getHeight()+5);
        giaiXosos[15].setPosition(giaiXosos[5].getX(),giaiXosos[14].getY());
        giaiXosos[16].setPosition(giaiXosos[6].getX(),giaiXosos[14].getY());

        giaiXosos[17].setPosition(giaiXosos[4].getX(),giaiXosos[16].getY()-giaiXosos[17].getHeight()+5);
        giaiXosos[18].setPosition(giaiXosos[5].getX(),giaiXosos[17].getY());
        giaiXosos[19].setPosition(giaiXosos[6].getX(),giaiXosos[17].getY());

        giaiXosos[20].setPosition(giaiXosos[4].getX(),giaiXosos[19].getY()-giaiXosos[20].getHeight()+5);
        giaiXosos[21].setPosition(giaiXosos[5].getX(),giaiXosos[20].getY());
        giaiXosos[22].setPosition(giaiXosos[6].getX(),giaiXosos[20].getY());

        // The last row reuses the four columns of slots 10–13.
        giaiXosos[23].setPosition(giaiXosos[10].getX(),giaiXosos[22].getY()-giaiXosos[23].getHeight()-5);
        giaiXosos[24].setPosition(giaiXosos[11].getX(),giaiXosos[23].getY());
        giaiXosos[25].setPosition(giaiXosos[12].getX(),giaiXosos[23].getY());
        giaiXosos[26].setPosition(giaiXosos[13].getX(),giaiXosos[23].getY());
    }

    /**
     * The constructor fills every index, so no slot is null here.
     */
    public void reset() {
        for (int i = 0; i < giaiXosos.length; i++) {
            giaiXosos[i].reset();
        }
    }

    /**
     * For groups 0 and 1 the whole string goes to one slot; otherwise part i goes to the group's
     * first slot plus i. For example, group 6 with "123-456-789" fills slots 20, 21 and 22. More
     * parts than the group has slots spill into the next group's slots or past the array end, and
     * group 2 needs at least two parts.
     */
    public void onShowKQ(int giai, String kq_arr) {
        String[] kq_split = kq_arr.split("-");

        switch (giai) {
            case 0:
                giaiXosos[0].setKQ(kq_arr,giai);
                break;
            case 1:
                giaiXosos[1].setKQ(kq_arr,giai);
                break;
            case 2:
                giaiXosos[2].setKQ(kq_split[0],giai);
                giaiXosos[3].setKQ(kq_split[1],giai);
                break;
            case 3:
                for (int i = 0; i < kq_split.length; i++) {
                    giaiXosos[i + 4].setKQ(kq_split[i],giai);
                }
                break;
            case 4:
                for (int i = 0; i < kq_split.length; i++) {
                    giaiXosos[i + 10].setKQ(kq_split[i],giai);
                }
                break;
            case 5:
                for (int i = 0; i < kq_split.length; i++) {
                    giaiXosos[i + 14].setKQ(kq_split[i],giai);
                }
                break;
            case 6:
                for (int i = 0; i < kq_split.length; i++) {
                    giaiXosos[i + 20].setKQ(kq_split[i],giai);
                }
                break;
            case 7:
                for (int i = 0; i < kq_split.length; i++) {
                    giaiXosos[i + 23].setKQ(kq_split[i],giai);
                }
                break;
        }
    }

    /**
     * Entry t holds prize group t and is handled like onShowKQ, except that groups 0 and 1 take
     * only the text before the first hyphen; entries past index 7 match no case and are ignored.
     */
    public void setLSKQ(String[] kq_arr) {
        for (int t = 0; t < kq_arr.length; t++) {
            String[] kq_split = kq_arr[t].split("-");
            switch (t) {
                case 0:
                    giaiXosos[0].setKQ(kq_split[0],t);
                    break;
                case 1:
                    giaiXosos[1].setKQ(kq_split[0],t);
                    break;
                case 2:
                    giaiXosos[2].setKQ(kq_split[0],t);
                    giaiXosos[3].setKQ(kq_split[1],t);
                    break;
                case 3:
                    for (int i = 0; i < kq_split.length; i++) {
                        giaiXosos[i + 4].setKQ(kq_split[i],t);
                    }
                    break;
                case 4:
                    for (int i = 0; i < kq_split.length; i++) {
                        giaiXosos[i + 10].setKQ(kq_split[i],t);
                    }
                    break;
                case 5:
                    for (int i = 0; i < kq_split.length; i++) {
                        giaiXosos[i + 14].setKQ(kq_split[i],t);
                    }
                    break;
                case 6:
                    for (int i = 0; i < kq_split.length; i++) {
                        giaiXosos[i + 20].setKQ(kq_split[i],t);
                    }
                    break;
                case 7:
                    for (int i = 0; i < kq_split.length; i++) {
                        giaiXosos[i + 23].setKQ(kq_split[i],t);
                    }
                    break;
            }
        }
    }
}
