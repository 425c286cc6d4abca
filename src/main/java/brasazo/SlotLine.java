/*
 * Lays out one path from eight reused image pieces: four straight or stepped segments and four
 * rotated diagonals. For a path number, setNoiDong chooses which pieces are visible and sets their
 * drawables, sizes and positions. Each piece's x is chained from the previous piece's right edge.
 * It then starts a fade to 0.2 alpha that ends by hiding the group. Pieces are never recreated, so
 * every case must set each property it relies on.
 */
package brasazo;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

/**
 * Draws one highlighted path as up to four joined segments on a 1366x780 panel; the group starts
 * hidden and fades out and hides itself after each setNoiDong call.
 */
public class SlotLine extends Group {
    /**
     * Reused for every straight and stepped path; each case resets their drawable, size and
     * position, because values from the previous call stay on them.
     */
    private Image line_1, line_2, line_3, line_4;
    /**
     * One NinePatch instance backs all four diagonals, and each Image stretches it to its own
     * width.
     */
    private NinePatch ninePatch;
    /**
     * Used only for paths 8 to 10. Width, origin and rotation are fixed here, so setNoiDong only
     * moves them.
     */
    private Image line_cheo_1, line_cheo_2, line_cheo_3, line_cheo_4;
    private Skin skinSlot;

    /**
     * Needs both the skin and the atlas: straight segments take skin drawables, while the
     * diagonals need the raw atlas region to build a NinePatch.
     */
    public SlotLine(TextureAtlas textureAtlas, final Skin skin_slot) {
        // Every vertical position below is computed from this height: 780 / 2 = 390 for the middle
        // row, 780 - 120 = 660 for the top row, and a fixed 100 for the bottom row.
        setSize(1366, 780);
        // Kept because setNoiDong looks up drawables from it on every call.
        this.skinSlot = skin_slot;

        //Ve cac duong thang
        this.line_1 = new Image(skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_1);
        this.line_2 = new Image(skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_2);
        this.line_3 = new Image(skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_3);
        this.line_4 = new Image(skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_4);

        //ve duong cheo
        ninePatch = new NinePatch(textureAtlas.findRegion("slot_line_ngang"), 30, 30, 0, 0);
        // The 30 px left and right borders stay unscaled, so only the middle stretches when the
        // width is set to 600 or 610.
        line_cheo_1 = new Image(ninePatch);
        line_cheo_1.setWidth(610);
        // Rotation pivots on the left-centre point, so setPosition later fixes the start of each
        // diagonal and the length runs from there.
        line_cheo_1.setOrigin(Align.left);
        // At -62 degrees a 610 px diagonal drops about 610 * sin 62 = 539 px and moves about 286
        // px right. Started at y = 660, it ends near y = 121.
        line_cheo_1.setRotation(-62);
        addActor(line_cheo_1);

        line_cheo_2 = new Image(ninePatch);
        line_cheo_2.setWidth(600);
        line_cheo_2.setOrigin(Align.left);
        // At 65 degrees a 600 px diagonal rises about 544 px over about 254 px. That matches the
        // +250 and +280 x steps used in cases 8 to 10.
        line_cheo_2.setRotation(65);
        addActor(line_cheo_2);

        // line_cheo_3 copies line_cheo_1's falling diagonal and line_cheo_4 copies line_cheo_2's
        // rising one, so the four can chain into a down-up-down-up zigzag or its mirror.
        line_cheo_3 = new Image(ninePatch);
        line_cheo_3.setWidth(610);
        line_cheo_3.setOrigin(Align.left);
        line_cheo_3.setRotation(-62);
        addActor(line_cheo_3);

        line_cheo_4 = new Image(ninePatch);
        line_cheo_4.setWidth(600);
        line_cheo_4.setOrigin(Align.left);
        line_cheo_4.setRotation(65);
        addActor(line_cheo_4);

        // Nothing is drawn until onShow, and setNoiDong then picks which of the eight children
        // appear.
        setVisible(false);
        line_1.setVisible(false);
        line_2.setVisible(false);
        line_3.setVisible(false);
        line_4.setVisible(false);
        line_cheo_1.setVisible(false);
        line_cheo_2.setVisible(false);
        line_cheo_3.setVisible(false);
        line_cheo_4.setVisible(false);
    }

    /**
     * setNoiDong runs first, so the layout and the fade are already in place when the group
     * becomes visible.
     */
    public void onShow(int noi_dong) {
        setNoiDong(noi_dong);
        setVisible(true);
    }

    /**
     * Hides the group only; a running fade is not cleared and still calls setVisible(false) when
     * it ends, and alpha is reset only by the next setNoiDong.
     */
    public void onHide(){
        setVisible(false);
    }

    /**
     * Valid values are 1 to 20. Any other value reaches the default branch, which hides the group,
     * and the fade is still started.
     */
    public void setNoiDong(int noi_dong) {
        // Only 8, 9 and 10 use the diagonals; every other value uses the four straight segments.
        // Case 10 then changes some of this visibility again, so this block must run before the
        // switch.
        if (noi_dong != 8 && noi_dong != 9 && noi_dong != 10) {
            // Each branch sets all eight flags, so nothing shown for the previous path stays on
            // screen.
            line_1.setVisible(true);
            line_2.setVisible(true);
            line_3.setVisible(true);
            line_4.setVisible(true);
            line_cheo_1.setVisible(false);
            line_cheo_2.setVisible(false);
            line_cheo_3.setVisible(false);
            line_cheo_4.setVisible(false);
        } else {
            line_1.setVisible(false);
            line_2.setVisible(false);
            line_3.setVisible(false);
            line_4.setVisible(false);
            line_cheo_1.setVisible(true);
            line_cheo_2.setVisible(true);
            line_cheo_3.setVisible(true);
            line_cheo_4.setVisible(true);
        }

        // In each case, sizes are set before positions. Each segment's x is read from the previous
        // segment's right edge, so both the size order and the position order matter.
        switch (noi_dong) {

            case 1:
                // Cases 1 to 3 set every drawable back to the horizontal one, since an earlier
                // stepped path may have left slot_line_phai or slot_line_trai on these Images.
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                // 274 x 14 is the thin horizontal size; the stepped pieces use 279 or 278 x 269.
                line_1.setSize(274, 14);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(274, 14);

                // Centres a 14 px segment on the middle row: 390 - 7 = 383.
                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // Each segment starts 10 px inside the previous one's right edge so the joins
                // overlap. With width 274: 110..384, 374..648, 638..912, 902..1176.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;


            case 2:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(274, 14);

                // Same chain as case 1 along the top row at y = 660, so x runs 110, 374, 638 and
                // 902.
                line_1.setPosition(110, getHeight() - 120);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 3:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(274, 14);

                // Same chain along the bottom row at y = 100.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 4:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                // The two inner pieces take the stepped drawables, while the outer two stay
                // horizontal.
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);

                // The two tall pieces are bottom-aligned with line_1 at y = 383, so they reach up
                // to 383 + 269 = 652.
                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // With widths 274, 279, 278 and 274 and 10 px overlaps, x runs 110, 374, 643 and
                // 911, ending at 1185.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 5:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_trai")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // Aligns the tall piece's top with line_1's top: 397 - 269 = 128.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                // line_3 shares line_2's y, so both tall pieces hang from 397 down to 128, and
                // line_4 goes back to the middle row at 383.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 6:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_trai")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() - 120);
                // line_1 sits at 660 with its top at 674, so the tall pieces start at 674 - 269 =
                // 405.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                // line_4 goes back up to line_1's y of 660 after the two lowered pieces.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 7:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_phai")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(274, 14);

                // The tall pieces stand on the bottom row at y = 100 and rise to 369, with both
                // flat pieces also on the bottom row.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 8:
                // Positions chain from line_cheo_1 and line_cheo_2, so these four calls must keep
                // this order.
                line_cheo_1.setPosition(110, getHeight() - 120);
                // x comes out as 110, 390, 640 and 920, alternating between the top row at 660 and
                // the bottom row at 100.
                line_cheo_2.setPosition(line_cheo_1.getX() + 280, 100);
                line_cheo_3.setPosition(line_cheo_2.getX() + 250, line_cheo_1.getY());
                line_cheo_4.setPosition(line_cheo_3.getX() + 280, line_cheo_2.getY());

                break;

            case 9:
                // Case 9 mirrors case 8: it starts with the rising diagonal at the bottom-left
                // instead of the falling one at the top-left.
                line_cheo_2.setPosition(110, 100);
                // line_cheo_1 and line_cheo_3 take the top row at 660, and line_cheo_2 and
                // line_cheo_4 the bottom row at 100.
                line_cheo_1.setPosition(line_cheo_2.getX() + 250, getHeight() - 120);
                line_cheo_4.setPosition(line_cheo_1.getX() + 280, line_cheo_2.getY());
                line_cheo_3.setPosition(line_cheo_4.getX() + 250, line_cheo_1.getY());
                break;

            case 10:
                // Only diagonals 1 and 4 stay visible here. line_3 and line_4 remain hidden from
                // the block above, so two tall straight pieces fill the outer spans.
                line_cheo_2.setVisible(false);
                line_cheo_3.setVisible(false);
                // line_1 and line_2 are turned back on after the block above hid them; the
                // drawables and sizes below replace whatever they held.
                line_1.setVisible(true);
                line_2.setVisible(true);

                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                // line_1 spans 95 to 374 and rises from 390 to 659, and line_2 spans 890 to 1168
                // at the same height.
                line_1.setSize(279, 269);
                line_2.setSize(278, 269);

                // These are the same diagonal positions as case 9: x = 110, 360, 640 and 890.
                line_cheo_2.setPosition(110, 100);
                line_cheo_1.setPosition(line_cheo_2.getX() + 250, getHeight() - 120);
                line_cheo_4.setPosition(line_cheo_1.getX() + 280, line_cheo_2.getY());
                line_cheo_3.setPosition(line_cheo_4.getX() + 250, line_cheo_1.getY());

                // Placed at x = 95, which is 15 px left of the usual 110 start.
                line_1.setPosition(95, getHeight() / 2);

                // This must come after the diagonals are placed, because x is read from
                // line_cheo_4: 640 + 250 = 890.
                line_2.setPosition(line_cheo_4.getX() + 250, line_1.getY());
                break;

            case 11:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(278, 269);


                // x runs 110, 379, 648 and 916, from widths 279, 279, 278 and 278 with 10 px
                // overlaps.
                line_1.setPosition(110, 100);
                // line_2 and line_3 start at line_1's top, 100 + 269 = 369, while line_4 goes back
                // down to line_1's y.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top));
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 12:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(278, 269);


                // Hangs line_1 below the top row: 660 - 269 = 391.
                line_1.setPosition(110, getHeight() - 120 - line_1.getHeight());
                // Uses a 5 px overlap instead of 10. The y is 391 - 269 + 5 = 127, so the two tall
                // pieces overlap vertically by 5 px.
                line_2.setPosition(line_1.getX(Align.right) - 5, line_1.getY() - line_2.getHeight() + 5);
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                // line_4 lifts back to 391 - 5 = 386, and with a 10 px overlap its x is 921, after
                // line_3 at 653.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY() - 5);
                break;

            case 13:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(278, 269);

                // Puts line_1's top on the middle line: 390 - 269 = 121.
                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight());
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                // Starts 5 px below line_2's top: 121 + 269 - 5 = 385.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY(Align.top) - 5);
                // line_4 stays level with line_3 at 385, with x 916 after line_3 at 648.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());
                break;

            case 14:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);

                line_2.setSize(279, 269);

                line_3.setSize(278, 269);

                line_4.setSize(278, 269);


                // line_1 and line_2 rise from the middle line at 390, at x 110 and 379.
                line_1.setPosition(110, getHeight() / 2);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                // Drops below line_2: 390 - 269 = 121.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY() - line_3.getHeight());
                // line_4 stays at line_3's y of 121, at x 916.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());
                break;

            case 15:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_ngang")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);

                line_2.setSize(274, 14);

                line_3.setSize(274, 14);

                line_4.setSize(278, 269);

                // Tall pieces stand on the bottom row at both ends and rise to 369.
                line_1.setPosition(110, 100);
                // The flat pieces hang from line_1's top at 369 - 14 = 355, at x 379 and then 643.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                // line_4 is 278 wide, so starting at 907 it ends at 1185.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 16:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_ngang")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                // Every piece starts at y = 390: the tall pieces rise from the middle line and the
                // flat pieces lie along it, at x 110, 379, 643 and 907.
                line_1.setPosition(110, getHeight() / 2);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 17:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_ngang")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                // Same chain as case 16 but on the bottom row, so every piece starts at y = 100.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 18:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable((skinSlot.getDrawable("slot_line_ngang")));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                // line_1 rises from 390 to 659, and the flat pieces hang from its top at 659 - 14
                // = 645.
                line_1.setPosition(110, getHeight() / 2);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;

            case 19:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(278, 269);
                line_3.setSize(278, 269);
                line_4.setSize(274, 14);

                // x runs 110, 374, 642 and 910, because the first flat piece is 274 wide and the
                // tall pieces here are 278.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                // The offset is taken from line_1's height, not line_3's: 369 - 14 + 5 = 360.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY(Align.top) - line_1.getHeight() + 5);
                // Ends with line_4's top on line_3's top: 360 + 269 - 14 = 615.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY(Align.top) - line_4.getHeight());
                break;

            case 20:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(278, 269);
                line_3.setSize(278, 269);
                line_4.setSize(274, 14);

                // line_1 is on the top row at 660, and line_2 hangs from its top at 674 down to
                // 405, at x 374.
                line_1.setPosition(110, getHeight() - 120);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                // Overlaps by 5 px on both axes: 405 - 269 + 5 = 141.
                line_3.setPosition(line_2.getX(Align.right) - 5, line_2.getY() - line_3.getHeight() + 5);
                // line_4 shares line_3's y of 141 and starts at 915, after line_3 at 647.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());
                break;

            default:
                // The child flags set before the switch are kept, together with the sizes and
                // positions of the last path that was laid out.
                setVisible(false);
                break;

        }

        // Drops any fade still running from an earlier call, so a new path restarts the full 1.5 s
        // fade.
        clearActions();
        // The previous fade may have left alpha at 0.2, so it is set back to fully opaque before
        // fading again.
        getColor().a = 1f;
        // Fades the whole group, children included, to 0.2 alpha over 1.5 s, then runs the hide
        // step once.
        addAction(Actions.sequence(Actions.alpha(.2f, 1.5f), new Action() {
            // Action has no setVisible of its own, so the call below goes to the enclosing
            // SlotLine.
            @Override
            public boolean act(float delta) {
                // Returning true ends this action after one call, which also completes the
                // sequence.
                setVisible(false);
                return true;
            }
        }));
    }
}
