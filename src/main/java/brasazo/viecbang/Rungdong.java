/*
 * Shows a row of four bet buttons over a centred background, with a highlight image that follows
 * the chosen button. Each button's selected() plays the click sound and calls xoay with its own
 * index to slide the highlight. It then marks only that button as selected and passes the button's
 * getSotienCuoc value to the BauCuaScreen given at construction. The layout is fixed once in the
 * constructor, and later only the highlight's X changes.
 */
package brasazo.viecbang;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.Junfmai;
import onjo.GameManager;

public class Rungdong extends Group {
    /**
     * Index order is left to right on screen, and the same index is what each button passes to
     * xoay.
     */
    public Junfmai[] muccuoc;
    Image xoay;
    BauCuaScreen bauCuaStage;

    public Rungdong(final BauCuaScreen barnCuaStage) {
        bauCuaStage = barnCuaStage;
        Image fBg = new Image(Assets.shared().atlasMain.findRegion("xd_bg_chon_cuoc"));
        addActor(fBg);

        xoay = new Image(Assets.shared().atlasMain.findRegion("baucua_select_cuoc"));
        addActor(xoay);
        // Centring the origin lets any scale or rotation on the highlight pivot around the button
        // it sits over.
        xoay.setOrigin(Align.center);


        muccuoc = new Junfmai[4];

        // Each handler reads and writes all four array slots. This works because selected() can
        // only run after the constructor has filled muccuoc[0] to muccuoc[3].
        muccuoc[0] = new Junfmai(Assets.shared().atlasMain.findRegion("baucua-cuoc1")) {
            @Override
            public void selected() {
                GameManager.gI().click();
                Rungdong.this.xoay(0);
                muccuoc[0].isSelected = true;
                muccuoc[1].isSelected = false;
                muccuoc[2].isSelected = false;
                muccuoc[3].isSelected = false;
                bauCuaStage.setSoTienCuoc(muccuoc[0].getSotienCuoc());
            }
        };

        addActor(muccuoc[0]);

        muccuoc[1] = new Junfmai(Assets.shared().atlasMain.findRegion("baucua-cuoc2")) {
            @Override
            public void selected() {
                GameManager.gI().click();
                Rungdong.this.xoay(1);
                muccuoc[0].isSelected = false;
                muccuoc[1].isSelected = true;
                muccuoc[2].isSelected = false;
                muccuoc[3].isSelected = false;
                bauCuaStage.setSoTienCuoc(muccuoc[1].getSotienCuoc());
            }
        };

        addActor(muccuoc[1]);

        muccuoc[2] = new Junfmai(Assets.shared().atlasMain.findRegion("baucua-cuoc3")) {
            @Override
            public void selected() {
                GameManager.gI().click();
                Rungdong.this.xoay(2);
                muccuoc[0].isSelected = false;
                muccuoc[1].isSelected = false;
                muccuoc[2].isSelected = true;
                muccuoc[3].isSelected = false;
                bauCuaStage.setSoTienCuoc(muccuoc[2].getSotienCuoc());
            }
        };
        addActor(muccuoc[2]);

        muccuoc[3] = new Junfmai(Assets.shared().atlasMain.findRegion("baucua-cuoc4")) {
            @Override
            public void selected() {
                GameManager.gI().click();
                Rungdong.this.xoay(3);
                muccuoc[0].isSelected = false;
                muccuoc[1].isSelected = false;
                muccuoc[2].isSelected = false;
                muccuoc[3].isSelected = true;
                bauCuaStage.setSoTienCuoc(muccuoc[3].getSotienCuoc());
            }
        };
        addActor(muccuoc[3]);

        muccuoc[0].setPosition(0, 20);
        // Each button starts 30 px past the right edge of the one before it, all at y 20. With 100
        // px wide buttons, the x positions are 0, 130, 260 and 390.
        muccuoc[1].setPosition(muccuoc[0].getX() + muccuoc[0].getWidth() + 30, 20);
        muccuoc[2].setPosition(muccuoc[1].getX() + muccuoc[1].getWidth() + 30, 20);
        muccuoc[3].setPosition(muccuoc[2].getX() + muccuoc[2].getWidth() + 30, 20);
        // The highlight starts centred over the first button and sits 5 px above its centre. Its y
        // is never changed after this.
        xoay.setPosition(muccuoc[0].getX(Align.center) - xoay.getWidth() / 2, muccuoc[0].getY(Align.center) - xoay.getHeight() / 2 + 5);

        // The 90 is the three 30 px gaps, and the width assumes every button is as wide as the
        // first. For 100 px buttons this gives 4 × 100 + 90 = 490.
        setSize(4 * muccuoc[0].getWidth() + 90, muccuoc[0].getHeight());
        fBg.setPosition(getWidth() / 2.0f - fBg.getWidth() / 2.0f, 0f);
    }

    /**
     * Moves the highlight only along X to centre it on button idx. An idx outside 0 to 3 matches
     * no button and leaves it where it is.
     */
    public void xoay(int idx) {
        for (int i = 0; i < muccuoc.length; i++) {
            if (i == idx) {
                xoay.setX(muccuoc[i].getX(Align.center) - xoay.getWidth() / 2);

            }
        }
    }


}
