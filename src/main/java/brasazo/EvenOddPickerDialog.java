/*
 * Shows a popup of 20 numbered line toggles in a 4 by 5 grid plus four bulk buttons, and mirrors
 * the chosen lines into a SlotLinePicker. initGroup builds the actors; onShow then binds the
 * picker, clears every toggle and lights the picker's current lines without notifying it. After
 * that, each click or bulk button goes through DongSlot.setChon, which updates the slot and calls
 * the picker's onChonValue or onBoChonValue. Until onShow binds a picker, setChon and setChon2
 * change nothing.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;
import onjo.vutbay.SlotLinePicker;

import xoso.xosothuong.GameButton;

public class EvenOddPickerDialog extends DialogGroup {

    private DongSlot[] dongSlot;
    private GameButton btnDongLe;
    private GameButton btnDongChan;
    private GameButton btnBoChon;
    private GameButton btnChonTatCa;
    private SlotLinePicker slotChonDongcuoc;

    Image title;

    public EvenOddPickerDialog(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // The popup art is drawn at twice its region size and the group takes that size, so every
        // later position is relative to the enlarged background.
        final Image imgBackground = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup"));
        imgBackground.setSize(imgBackground.getWidth() * 2, imgBackground.getHeight() * 2);
        setSize(imgBackground.getWidth(), imgBackground.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        title = new Image(Assets.shared().atlasSlot2.findRegion("slot_text_chondong"));

        // Close button overhanging the top-right corner; it hides the owning dialog.
        final GameButton btnTatca = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_x")) {
            @Override
            public void precessClicked() {
                EvenOddPickerDialog.this.dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(imgBackground.getX(Align.center) - title.getWidth() / 2, imgBackground.getY(Align.top) - title.getHeight() + 20);
        btnTatca.setPosition(imgBackground.getX(Align.right) - btnTatca.getWidth() / 2 - 10, imgBackground.getY(Align.top) - btnTatca.getHeight() + 10);

        addActor(imgBackground);
        addActor(title);
        addActor(btnTatca);

        // Slot i shows line i + 1, so line ids run from 1 to 20.
        dongSlot = new DongSlot[20];
        for (int i = 0; i < dongSlot.length; i++) {
            dongSlot[i] = new DongSlot((byte) (i + 1));
            addActor(dongSlot[i]);
        }

        // Slot 7 is centred just above the middle and anchors the grid: slots 5 to 9 form its row
        // left to right with 40-pixel gaps, and the other rows reuse those x positions.
        dongSlot[7].setPosition(getWidth() / 2 - dongSlot[7].getWidth() / 2, getHeight() / 2 + 10);
        dongSlot[8].setPosition(dongSlot[7].getX(Align.right) + 40, dongSlot[7].getY());
        dongSlot[9].setPosition(dongSlot[8].getX(Align.right) + 40, dongSlot[7].getY());
        dongSlot[6].setPosition(dongSlot[7].getX() - dongSlot[6].getWidth() - 40, dongSlot[7].getY());
        dongSlot[5].setPosition(dongSlot[6].getX() - dongSlot[5].getWidth() - 40, dongSlot[7].getY());

        // Slots 0 to 4 sit 70 pixels above the anchor row.
        dongSlot[2].setPosition(dongSlot[7].getX(), dongSlot[7].getY(Align.top) + 70);
        dongSlot[3].setPosition(dongSlot[8].getX(), dongSlot[2].getY());
        dongSlot[4].setPosition(dongSlot[9].getX(), dongSlot[2].getY());
        dongSlot[1].setPosition(dongSlot[6].getX(), dongSlot[2].getY());
        dongSlot[0].setPosition(dongSlot[5].getX(), dongSlot[2].getY());

        // Slots 10 to 14 sit 70 pixels below the anchor row and slots 15 to 19 another 70 below,
        // so rows from top to bottom are 0-4, 5-9, 10-14, 15-19.
        dongSlot[12].setPosition(dongSlot[7].getX(), dongSlot[7].getY() - dongSlot[12].getHeight() - 70);
        dongSlot[13].setPosition(dongSlot[8].getX(), dongSlot[12].getY());
        dongSlot[14].setPosition(dongSlot[9].getX(), dongSlot[12].getY());
        dongSlot[11].setPosition(dongSlot[6].getX(), dongSlot[12].getY());
        dongSlot[10].setPosition(dongSlot[5].getX(), dongSlot[12].getY());

        dongSlot[17].setPosition(dongSlot[7].getX(), dongSlot[12].getY() - dongSlot[17].getHeight() - 70);
        dongSlot[18].setPosition(dongSlot[8].getX(), dongSlot[17].getY());
        dongSlot[19].setPosition(dongSlot[9].getX(), dongSlot[17].getY());
        dongSlot[16].setPosition(dongSlot[6].getX(), dongSlot[17].getY());
        dongSlot[15].setPosition(dongSlot[5].getX(), dongSlot[17].getY());

        addActor(btnDongChan = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_btn_dongchan")) {
            @Override
            public void precessClicked() {
                chonDongchan();
            }
        });

        addActor(btnDongLe = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_btn_dongle")) {
            @Override
            public void precessClicked() {
                chonDongle();
            }
        });

        addActor(btnBoChon = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_btn_bochon")) {
            @Override
            public void precessClicked() {
                boTatca();
            }
        });

        addActor(btnChonTatCa = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_btn_tatca")) {
            @Override
            public void precessClicked() {
                chonTatca();
            }
        });

        // Bulk buttons sit at y -50, below the background, in the order dongchan, dongle, bochon,
        // tatca, with the middle pair 10 pixels either side of centre.
        btnDongLe.setPosition(getWidth() / 2 - btnDongLe.getWidth() - 10, -50);
        btnDongChan.setPosition(btnDongLe.getX() - btnDongChan.getWidth() - 20, btnDongLe.getY());
        btnBoChon.setPosition(getWidth() / 2 + 10, btnDongLe.getY());
        btnChonTatCa.setPosition(btnBoChon.getX(Align.right) + 20, btnDongLe.getY());
    }

    /**
     * Picker values must be 1 to 20: value v lights slot v - 1, and anything else throws an index
     * error. reset runs first so slots lit on an earlier show are cleared, and setChon2 keeps the
     * sync from calling back into the picker.
     */
    public void onShow(SlotLinePicker slotChonDongCuoc) {
        slotChonDongcuoc = slotChonDongCuoc;
        reset();

        byte[] dongChon = slotChonDongcuoc.getDongChon();
        for (int i = 0; i < dongChon.length; i++) {
            dongSlot[dongChon[i] - 1].setChon2(true);
        }
    }

    public void reset() {
        for (int i = 0; i < dongSlot.length; i++) {
            dongSlot[i].boChon();
        }
    }

    public void chonDongchan() {
        for (int i = 0; i < dongSlot.length; i++) {
            if (i % 2 == 0)
                if (dongSlot[i].isChon)
                    dongSlot[i].setChon(false);
                else
                    ;
            else if (!dongSlot[i].isChon)
                dongSlot[i].setChon(true);
        }
    }


    public void chonDongle() {
        for (int i = 0; i < dongSlot.length; i++) {
            if (i % 2 == 0)
                if (!dongSlot[i].isChon)
                    dongSlot[i].setChon(true);
                else
                    ;
            else if (dongSlot[i].isChon)
                dongSlot[i].setChon(false);
        }
    }

    /**
     * Turns on each slot not yet chosen; boTatca below clears each chosen one.
     */
    public void chonTatca() {
        for (int i = 0; i < dongSlot.length; i++) {
            if (!dongSlot[i].isChon)
                dongSlot[i].setChon(true);
        }
    }

    public void boTatca() {
        for (int i = 0; i < dongSlot.length; i++) {
            if (dongSlot[i].isChon)
                dongSlot[i].setChon(false);
        }
    }

    /**
     * One clickable line icon whose alpha shows its state: 1 when chosen, 0.6 when not.
     */
    private class DongSlot extends Group {
        byte idDong;
        boolean isChon;
        Image icon;

        public DongSlot(byte idDong) {
            this.idDong = idDong;
            addActor(icon = new Image(Assets.shared().skinSlot2.getDrawable("slot_chondong_" + this.idDong)));
            setSize(icon.getWidth(), icon.getHeight());
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // A click flips the state through setChon, so the picker is told.
                    setChon(!isChon);
                }
            });
            icon.getColor().a = 0.6f;
        }

        public void setChon(boolean b) {
            if (slotChonDongcuoc != null) {
                isChon = b;
                if (b) {
                    icon.getColor().a = 1;
                    slotChonDongcuoc.onChonValue(idDong);
                } else {
                    icon.getColor().a = 0.6f;
                    slotChonDongcuoc.onBoChonValue(idDong);
                }
            }
        }

        /**
         * Same visual change as setChon, but the picker is not notified.
         */
        public void setChon2(boolean b) {
            if (slotChonDongcuoc != null) {
                isChon = b;
                if (b) {
                    icon.getColor().a = 1;
                } else {
                    icon.getColor().a = 0.6f;
                }
            }
        }

        /**
         * Clears state and look with no picker check and no notification; reset uses it before
         * resyncing from the picker.
         */
        public void boChon() {
            isChon = false;
            icon.getColor().a = 0.6f;
        }
    }
}
