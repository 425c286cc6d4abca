package onjo.vutbay;

import casino.widget.SlotBoard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

import onjo.Assets;

import xoso.xosothuong.GameButton;

//Slotline
public class SlotLinePicker extends Group {
    /**
     * Supplies the atlas and skin for the button images and receives every count and line change.
     */
    private SlotThanTaiGame slotGame;

    /**
     * isChon, btnDong and value are parallel arrays of 20, all indexed by button position.
     */
    private boolean[] isChon;
    private GameButton[] btnDong;
    /**
     * For example, value[4] is 1, so the fifth button in the left column is labelled 1 and
     * getPos(1) returns 4.
     */
    private byte[] value;
    /**
     * Each select or deselect here moves it by exactly one; getDongChon sizes its result from it.
     */
    public int soDongchon;

    public SlotLinePicker(SlotThanTaiGame game) {
        slotGame = game;
        setSize(1440, 740);
        btnDong = new GameButton[20];
        value = new byte[20];
        value[0] = 6;
        value[1] = 2;
        value[2] = 8;
        value[3] = 5;
        value[4] = 1;
        value[5] = 4;
        value[6] = 10;
        value[7] = 7;
        value[8] = 3;
        value[9] = 9;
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
        for (int i = 0; i < isChon.length; i++) {
            isChon[i] = false;
        }
        for (int i = 0; i < btnDong.length; i++) {
            final int slot = i;
            btnDong[i] = new GameButton("" + value[i], slotGame.atlasSlot.findRegion("slot_chondong1"), Assets.shared().lblStyle30Bold, Color.WHITE) {
                @Override
                public void precessClicked() {
                    // Clicks are ignored while SlotBoard.isQuay is true; otherwise a click toggles
                    // the button by checking isChon.
                    if (!SlotBoard.isQuay) {
                        if (isChon[slot] == true) {
                            onBoChon(slot);
                        } else {
                            onChon(slot);
                        }
                    }
                }
            };
            addActor(btnDong[i]);
        }

        // Button 0 is at the top-left, its top 10 units above the group's top edge; each later
        // button in the column sits one button height plus 4 lower.
        btnDong[0].setPosition(0, getHeight() - btnDong[0].getHeight() + 10);
        btnDong[1].setPosition(btnDong[0].getX(), btnDong[0].getY() - btnDong[0].getHeight() - 4);
        btnDong[2].setPosition(btnDong[0].getX(), btnDong[1].getY() - btnDong[0].getHeight() - 4);
        btnDong[3].setPosition(btnDong[0].getX(), btnDong[2].getY() - btnDong[0].getHeight() - 4);
        btnDong[4].setPosition(btnDong[0].getX(), btnDong[3].getY() - btnDong[0].getHeight() - 4);
        btnDong[5].setPosition(btnDong[0].getX(), btnDong[4].getY() - btnDong[0].getHeight() - 4);
        btnDong[6].setPosition(btnDong[0].getX(), btnDong[5].getY() - btnDong[0].getHeight() - 4);
        btnDong[7].setPosition(btnDong[0].getX(), btnDong[6].getY() - btnDong[0].getHeight() - 4);
        btnDong[8].setPosition(btnDong[0].getX(), btnDong[7].getY() - btnDong[0].getHeight() - 4);
        btnDong[9].setPosition(btnDong[0].getX(), btnDong[8].getY() - btnDong[0].getHeight() - 4);

        // The right column is flush with the group's right edge, and btnDong[10 + k] shares the y
        // of btnDong[k].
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
     * Does not check isChon, so calling it for a slot that is already selected raises soDongchon
     * again; the click handler calls it only for unselected slots.
     */
    public void onChon(int slot) {
        btnDong[slot].changeImage(slotGame.skinSlot.getDrawable("slot_chondong2"));
        isChon[slot] = true;
        soDongchon += 1;
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onChondong(value[slot]);
    }

    public void onBoChon(int slot) {
        btnDong[slot].changeImage(slotGame.skinSlot.getDrawable("slot_chondong1"));
        isChon[slot] = false;
        soDongchon -= 1;
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onBoChondong(value[slot]);

    }

    /**
     * Works like onChon but takes a line number. A number not in value makes getPos return -1 and
     * nothing changes. It also skips the isChon check, so a line that is already selected is
     * counted twice.
     */
    public void onChonValue(byte vt) {
        int slot = getPos(vt);
        if (slot == -1) return;

        btnDong[slot].changeImage(slotGame.skinSlot.getDrawable("slot_chondong2"));
        isChon[slot] = true;
        soDongchon += 1;
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onChondong(vt);

    }

    /**
     * Mirror of onChonValue. An unselected line passed here still lowers soDongchon, which can go
     * below zero.
     */
    public void onBoChonValue(byte vt) {
        int slot = getPos(vt);
        if (slot == -1) return;
        btnDong[slot].changeImage(slotGame.skinSlot.getDrawable("slot_chondong1"));
        isChon[slot] = false;
        soDongchon -= 1;
        slotGame.updateMoneyDat(soDongchon);
        slotGame.onBoChondong(vt);
    }

    /**
     * Linear search returning the first button whose label matches. The twenty values are
     * distinct, so at most one button matches.
     */
    private int getPos(byte vt) {
        for (int i = 0; i < value.length; i++) {
            if (value[i] == vt) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Re-enables and deselects every button but reports only the zero count through
     * updateMoneyDat(0); onBoChondong is not called for each line.
     */
    public void onReset() {
        soDongchon = 0;
        slotGame.updateMoneyDat(0);

        for (int i = 0; i < btnDong.length; i++) {
            btnDong[i].setDisabled(false);
            btnDong[i].changeImage(slotGame.skinSlot.getDrawable("slot_chondong1"));
            isChon[i] = false;
        }
    }

    public int getSodongchon() {
        return soDongchon;
    }

    /**
     * Lines come out in button order, not numeric order: with buttons 0 and 4 selected, soDongchon
     * is 2 and the result is {6, 1}. The count check stops writes once the array is full, and if
     * soDongchon exceeds the number of selected buttons, the remaining entries stay 0.
     */
    public byte[] getDongChon() {
        byte[] result = new byte[soDongchon];
        int count = 0;
        for (int i = 0; i < isChon.length; i++) {
            if (count < soDongchon) {
                if (isChon[i] == true) {
                    result[count] = value[i];
                    count += 1;
                }
            }
        }
        return result;
    }
}
