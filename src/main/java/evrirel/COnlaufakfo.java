/*
 * Shows a short result banner over a card table in one of two styles. The win style is a
 * background and label with a spinning, pulsing glow behind them; the loss style is a second
 * background with its own label. onShow picks the style and text from a general outcome code,
 * while onShowLorsaVo always uses the win style for special-hand codes. Both make the group
 * visible and queue a delayed action that hides it again; because they clear the group's actions
 * first, the newest call owns the timer. onHide cancels that timer at once, and since the codes
 * overlap in value, one int reads differently in the two show methods.
 */
package evrirel;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class COnlaufakfo extends Group {

    /**
     * Several codes share values: NAMDOI1SAM equals U, LUCPHEBON equals CONG, BATHUNG equals MOM,
     * BASANH equals LUNG, and SANHRONG equals THANGTRANG. What a code means depends on which show
     * method receives it.
     */
    public static final int RONGCUON = 0;
    public static final int SANHRONG = 1;
    public static final int U = 2;
    public static final int CONG = 3;
    public static final int MOM = 4;
    public static final int LUNG = 5;
    public static final int BATHUNG = 4;
    public static final int NAMDOI1SAM = 2;
    public static final int LUCPHEBON = 3;
    public static final int BASANH = 5;
    public static final int SAP3CHI = 6;
    public static final int ANGA = 7;

    public static final int THANGTRANG = 1;

    private Image xoay = new Image(Assets.shared().atlasMain.findRegion("xoay_thang"));
    private Image bgTextThang;
    private Label textThang;
    private Image bgTextThua;
    private Label textThua;

    public COnlaufakfo(){
        // Added first, so the glow draws beneath both backgrounds and both labels.
        addActor(xoay);
        xoay.setOrigin(Align.center);
        // The spin (-30 degrees every 0.25 s, or 120 degrees per second) and the 0.6 s pulse run
        // forever. Showing and hiding only toggle visibility.
        xoay.addAction(Actions.parallel(
                Actions.forever(Actions.rotateBy(-30, 0.25f)),
                Actions.forever(Actions.sequence(
                        Actions.scaleTo(1.2f, 1.2f, 0.3f),
                        Actions.scaleTo(0.85f, 0.85f, 0.3f)
                ))
        ));
        xoay.setVisible(false);

        NinePatch nbd = new NinePatch(Assets.shared().atlasMain.findRegion("bgText_thang"), 30, 30, 30, 30);
        bgTextThang = new Image(nbd);
        bgTextThang.setOrigin(Align.center);
        addActor(bgTextThang);
        // The group's size comes from the win background, so the spinner and both labels are
        // centred on it.
        setSize(bgTextThang.getWidth(), bgTextThang.getHeight());
        // Centres the glow on the group even when the glow is larger than it: with a 300-wide glow
        // and a 200-wide group, its x is -50, so it spills past the group's bounds.
        xoay.setPosition(getWidth()/2f - xoay.getWidth()/2f, getHeight()/2f - xoay.getHeight()/2f);

        textThang = new Label("Thắng Trắng", Assets.shared().lblStyleThang);
        // The label box is twice the background's size but centred on it, so centred text lands on
        // the background's middle and a long word can run past its edges.
        textThang.setSize(bgTextThang.getWidth()*2, bgTextThang.getHeight()*2);
        textThang.setAlignment(Align.center);
        // The win background sits at (0,0), so its centre is the group's centre at (width/2,
        // height/2).
        textThang.setPosition(bgTextThang.getX(Align.center), bgTextThang.getY(Align.center), Align.center);
        addActor(textThang);

        bgTextThua = new Image(Assets.shared().atlasMain.findRegion("bgText_thua"));
        // Centred on the same point as the win background, so the two backgrounds overlap; the
        // cases below show one and hide the other.
        bgTextThua.setPosition(bgTextThang.getX(Align.center), bgTextThang.getY(Align.center), Align.center);
        bgTextThua.setOrigin(Align.center);
        addActor(bgTextThua);

        textThua = new Label("Cóng", Assets.shared().lblStyleThua);
        textThua.setSize(bgTextThua.getWidth() * 2, bgTextThua.getHeight() * 2);
        textThua.setAlignment(Align.center);
        textThua.setPosition(bgTextThua.getX(Align.center), bgTextThua.getY(Align.center), Align.center);
        addActor(textThua);

        // Touch is disabled so the banner never blocks input to the table below it.
        setTouchable(Touchable.disabled);
        // Scaling or rotating the whole banner turns it about its centre.
        setOrigin(Align.center);

        // Only the children start hidden; the group itself stays visible but draws nothing until a
        // show call.
        bgTextThang.setVisible(false);
        textThang.setVisible(false);
        bgTextThua.setVisible(false);
        textThua.setVisible(false);
    }

    public void onShow(int kind) {
        // A kind with no case here, such as RONGCUON, keeps the previous visibility of images and
        // text but still shows the banner and starts the timer.
        switch (kind){
            // Win outcomes show the win background, its label and the glow; the loss outcomes
            // below hide all three and show the loss pair instead.
            case THANGTRANG:
                bgTextThang.setVisible(true);
                textThang.setVisible(true);
                bgTextThua.setVisible(false);
                textThua.setVisible(false);
                textThang.setText("Thắng Trắng");
                xoay.setVisible(true);
                break;
            // U has the value 2, the same as NAMDOI1SAM, which onShowLorsaVo reads as a different
            // hand.
            case U:
                bgTextThang.setVisible(true);
                textThang.setVisible(true);
                bgTextThua.setVisible(false);
                textThua.setVisible(false);
                textThang.setText("Ù");
                xoay.setVisible(true);
                break;
            case CONG:
                bgTextThang.setVisible(false);
                textThang.setVisible(false);
                bgTextThua.setVisible(true);
                textThua.setVisible(true);
                textThua.setText("Cóng");
                xoay.setVisible(false);
                break;
            case MOM:
                bgTextThang.setVisible(false);
                textThang.setVisible(false);
                bgTextThua.setVisible(true);
                textThua.setVisible(true);
                textThua.setText("Móm");
                xoay.setVisible(false);
                break;
            case LUNG:
                bgTextThang.setVisible(false);
                textThang.setVisible(false);
                bgTextThua.setVisible(true);
                textThua.setVisible(true);
                textThua.setText("Lủng");
                xoay.setVisible(false);
                break;
            // SAP3CHI and ANGA share their values with no other code, and they also get the longer
            // hide delay below.
            case SAP3CHI:
                bgTextThang.setVisible(false);
                textThang.setVisible(false);
                bgTextThua.setVisible(true);
                textThua.setVisible(true);
                textThua.setText("Sập 3 Chi");
                xoay.setVisible(false);
                break;
            case ANGA:
                bgTextThang.setVisible(true);
                textThang.setVisible(true);
                bgTextThua.setVisible(false);
                textThua.setVisible(false);
                textThang.setText("Ăn Gà");
                xoay.setVisible(true);
                break;
        }
        setVisible(true);
        // Clearing first restarts the hide timer on repeated calls, so an earlier timer cannot
        // hide the new banner. The delay is 2.25 s by default and 3 s for SAP3CHI and ANGA.
        clearActions();
        float time = 2.25f;
        // For kind 6, SAP3CHI, time becomes 3; for kind 2, U, it stays at 2.25.
        if(kind == SAP3CHI || kind == ANGA) time = 3;
        // The inner action returns true on its first run, so it hides the banner once and then
        // finishes.
        addAction(Actions.delay(time, new Action() {
            @Override
            public boolean act(float delta) {
                // Only the group is hidden; the child visibility set above stays as it was until
                // the next show call.
                setVisible(false);
                return true;
            }
        }));
    }

    /**
     * Always uses the win style with the glow, then sets the label from kind; an unmatched kind
     * such as 6 leaves whatever text the label last held.
     */
    public void onShowLorsaVo(int kind){
        bgTextThang.setVisible(true);

        textThang.setVisible(true);

        bgTextThua.setVisible(false);
        textThua.setVisible(false);
        xoay.setVisible(true);
        // The cases are written as U and CONG because a switch cannot hold two labels with the
        // same value. Here they stand for NAMDOI1SAM and LUCPHEBON.
        switch (kind){
            case RONGCUON:
                textThang.setText("Rồng Cuốn");
                break;
            case SANHRONG:
                textThang.setText("Sảnh Rồng");
                break;
            case U:
                textThang.setText("5 Đôi 1 Sám");
                break;
            case CONG:
                textThang.setText("Lục Phế Bôn");
                break;
            case BATHUNG:
                textThang.setText("Ba Thùng");
                break;
            case BASANH:
                textThang.setText("Ba Sảnh");
                break;
        }
        setVisible(true);
        clearActions();
        // Unlike onShow, the delay here is fixed at 2.25 s for every kind.
        addAction(Actions.delay(2.25f, new Action() {
            @Override
            public boolean act(float delta) {
                setVisible(false);
                return true;
            }
        }));
    }

    /**
     * Only the group's own actions are cleared; the spinner's actions on xoay keep running while
     * it is hidden.
     */
    public void onHide(){
        // Drops a pending hide timer so it cannot fire later; the backgrounds and labels keep
        // their visibility for the next show.
        clearActions();
        setVisible(false);
        xoay.setVisible(false);
    }

}
