/*
 * Keeps the selection in two arrays indexed by button, isChon for the flag and value for the line
 * number, plus the running count soDongchon. Every select or deselect path updates all three
 * together. It then reports the new count through slotGame.updateMoneyDat and the line number
 * through onChondong or onBoChondong. Clicks toggle a button through its own handler, while
 * onChonValue and onBoChonValue select by line number from outside. getDongChon reads the selected
 * line numbers back.
 */
package onjo.vutbay;

import casino.SlotGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

import onjo.Assets;

import xoso.SlotMachine;
import xoso.xosothuong.GameButton;

/**
 * Twenty toggle buttons, one per line number from 1 to 20, in two columns. soDongchon counts the
 * selected ones, and every change is reported to slotGame.
 */
public class LineSelector extends Group {

    private SlotGame slotGame;

    private GameButton[] btnDong;

    /**
     * value maps a button index to the line number that button stands for.
     */
    private byte[] value;

    private boolean[] isChon;

    /**
     * Must equal the number of true entries in isChon, because getDongChon sizes its result from
     * it.
     */
    public int soDongchon;

    public LineSelector(SlotGame slotGame) {
        this.slotGame = slotGame;
        setSize(1380, 750);
        btnDong = new GameButton[20];
        // The left column holds 1 to 10 and the right column 11 to 20, each in a fixed mixed order
        // from top to bottom. getPos relies on every value appearing exactly once.
        value = new byte[20];
        // left column
        value[0] =  6 ;
        value[1] =  2 ;
        value[2] =  8 ;
        value[3] =  5  ;
        value[4] =  1  ;
        value[5] =  4 ;
        value[6] =  10 ;
        value[7] =  7 ;
        value[8] =  3  ;
        value[9] =  9 ;

        // right column
        value[10] = 16;
        value[11] = 12;
        value[12] = 19;
        value[13] = 14;
        value[14] = 13;
        value[15] = 17;
        value[16] = 18;
        value[17] = 15;
        value[18] = 11;
        value[19] = 20;

        isChon = new boolean[20];
        for (int i = 0 ; i < isChon.length ; i++){
            isChon[i] = false;
        }
        for (int i = 0; i < btnDong.length; i++) {
            // A final copy of i, so each click handler captures its own button index.
            final int rowIndex = i;
            // Every button is labelled with its line number and starts with the unselected image.
            btnDong[i] = new GameButton("" + value[i], Assets.shared().atlasSlot2.findRegion("slot_chondong11"), Assets.shared().lblStyle30Bold, Color.WHITE) {
                @Override
                public void precessClicked() {
                    // Clicks are dropped while Etemmo.isQuay is set, so the selection cannot
                    // change then.
                    if (SlotMachine.isQuay) return;
                    // The flag decides the direction of the toggle, so a click always flips the
                    // current state.
                    if (isChon[rowIndex]) {
                        onBoChon(rowIndex);
                    } else {
                        onChon(rowIndex);
                    }
                }
            };
            addActor(btnDong[i]);
        }
        // Left column: the first button sits 40 below the top edge, and each next one is a button
        // height plus 20 lower. Button 0's height is used for every row.
        btnDong[0].setPosition(0, getHeight() - btnDong[0].getHeight() - 40);
        // For a button height of 50, row 0 sits at y 660, row 1 at 590 and row 2 at 520.
        btnDong[1].setPosition(btnDong[0].getX(), btnDong[0].getY() - btnDong[0].getHeight() - 20);
        btnDong[2].setPosition(btnDong[0].getX(), btnDong[1].getY() - btnDong[0].getHeight() - 20);
        btnDong[3].setPosition(btnDong[0].getX(), btnDong[2].getY() - btnDong[0].getHeight() - 20);
        btnDong[4].setPosition(btnDong[0].getX(), btnDong[3].getY() - btnDong[0].getHeight() - 20);
        btnDong[5].setPosition(btnDong[0].getX(), btnDong[4].getY() - btnDong[0].getHeight() - 20);
        btnDong[6].setPosition(btnDong[0].getX(), btnDong[5].getY() - btnDong[0].getHeight() - 20);
        btnDong[7].setPosition(btnDong[0].getX(), btnDong[6].getY() - btnDong[0].getHeight() - 20);
        btnDong[8].setPosition(btnDong[0].getX(), btnDong[7].getY() - btnDong[0].getHeight() - 20);
        btnDong[9].setPosition(btnDong[0].getX(), btnDong[8].getY() - btnDong[0].getHeight() - 20);

        // The right column is flush with the right edge, and each row is level with its
        // left-column partner.
        btnDong[10].setPosition(getWidth() - btnDong[10].getWidth(), btnDong[0].getY());
        btnDong[11].setPosition(btnDong[10].getX(), btnDong[1].getY());
        btnDong[12].setPosition(btnDong[10].getX(), btnDong[2].getY());
        btnDong[13].setPosition(btnDong[10].getX(), btnDong[3].getY());
        btnDong[14].setPosition(btnDong[10].getX(), btnDong[4].getY());
        btnDong[15].setPosition(btnDong[10].getX(), btnDong[5].getY());
        btnDong[16].setPosition(btnDong[10].getX(), btnDong[6].getY());
        btnDong[17].setPosition(btnDong[10].getX(), btnDong[7].getY());
        btnDong[18].setPosition(btnDong[10].getX(), btnDong[8].getY());
        btnDong[19].setPosition(btnDong[10].getX(), btnDong[9].getY());
    }

    /**
     * The row must not already be selected. Nothing here checks this, so a repeat call counts it
     * twice in soDongchon.
     */
    public void onChon(int index) {
        // The selected look comes from slotGame's skin, and the unselected look from the shared
        // Assets skin that the buttons start with.
        btnDong[index].changeImage(slotGame.skinSlot.getDrawable("slot_chondong2"));
        isChon[index] = true;
        soDongchon++;
        // The count is reported before the line number.
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onChondong(value[index]);
    }

    /**
     * Like onChon, it does not check the current state, so calling it on an unselected row still
     * lowers soDongchon, even below zero.
     */
    public void onBoChon(int index) {
        btnDong[index].changeImage(Assets.shared().skinSlot2.getDrawable("slot_chondong11"));
        isChon[index] = false;
        soDongchon--;
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onBoChondong(value[index]);
    }

    /**
     * Same as onChon, but looked up by line value. A value outside 1 to 20 is ignored and nothing
     * is reported.
     */
    public void onChonValue(byte val) {
        int index = getPos(val);
        // For a value not held by any button, nothing changes and nothing is reported.
        if (index != -1) {
            btnDong[index].changeImage(slotGame.skinSlot.getDrawable("slot_chondong2"));
            isChon[index] = true;
            soDongchon++;
            slotGame.updateMoneyDat(soDongchon);
            slotGame.onChondong(val);
        }
    }

    /**
     * Mirror of onChonValue. An unknown value is ignored, and the current state is not checked.
     */
    public void onBoChonValue(byte val) {
        int index = getPos(val);
        if (index != -1) {
            btnDong[index].changeImage(Assets.shared().skinSlot2.getDrawable("slot_chondong11"));
            isChon[index] = false;
            soDongchon--;
            slotGame.updateMoneyDat(soDongchon);
            slotGame.onBoChondong(val);
        }
    }

    /**
     * Returns the button index holding val, or -1 when no button holds it.
     */
    private int getPos(byte val) {
        for (int i = 0; i < value.length; i++) {
            if (value[i] == val) return i;
        }
        return -1;
    }

    /**
     * Clears the count and the flags and re-enables every button.
     */
    public void onReset() {
        // The count is reset and reported once as 0. Each selected line is then reported through
        // onBoChondong without a further updateMoneyDat call.
        soDongchon = 0;
        slotGame.updateMoneyDat(0);
        for (int i = 0; i < btnDong.length; i++) {
            // Every button is enabled, whether it was selected or not.
            btnDong[i].setDisabled(false);
            if (isChon[i]) {
                btnDong[i].changeImage(Assets.shared().skinSlot2.getDrawable("slot_chondong11"));
                slotGame.onBoChondong(value[i]);
            }
            isChon[i] = false;
        }
    }

    public int getSodongchon() {
        return soDongchon;
    }

    /**
     * Values come back in button order, not numeric order: rows 0 and 1 selected give {6, 2}. The
     * loop stops once soDongchon values are found. The array is empty when none are selected.
     */
    public byte[] getDongChon() {
        // The array is sized from soDongchon, so it is only correct while the count matches the
        // flags.
        byte[] array = new byte[soDongchon];
        int count = 0;
        for (int i = 0; i < isChon.length; i++) {
            // Once soDongchon values have been found, the rest of the buttons are skipped.
            if (count < soDongchon) {
                if (isChon[i]) {
                    array[count] = value[i];
                    count++;
                }
            } else break;
        }
        return array;
    }
}
