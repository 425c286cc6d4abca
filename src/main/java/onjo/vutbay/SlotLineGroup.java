/*
 * Building the group creates eight reusable Images and hides all of them. setNoiDong takes a
 * pattern number from 1 to 20 and picks either the straight or the diagonal set. For segment
 * patterns it rewrites drawables, sizes and positions, and it always queues a fade to 0.2 followed
 * by a hide. onShow runs setNoiDong and then makes the group visible, so each showing lasts 1.5
 * seconds unless it is called again; onHide hides the group at once. Each piece is placed from an
 * earlier piece's edge or x, so the order of the setPosition calls carries the whole layout.
 */
package onjo.vutbay;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

/**
 * Overlay that draws one pay-line pattern across the slot reels using four segment Images or four
 * rotated diagonals. Only one set is shown at a time.
 */
public class SlotLineGroup extends Group {

    /**
     * Kept because setNoiDong looks up its drawables by name on every call instead of caching
     * them.
     */
    private Skin skinSlot;
    /**
     * Patterns 1–7 and 10–20 reuse these four Images and rewrite their drawable, size and
     * position; patterns 8 and 9 only hide them.
     */
    private Image line_1;
    private Image line_2;
    private Image line_3;
    private Image line_4;
    /**
     * All four diagonals share this patch, so any change to it would change all of them at once.
     */
    private NinePatch ninePatch;

    /**
     * Width and angle are fixed once in the constructor; setNoiDong only moves these and shows or
     * hides them.
     */
    private Image line_cheo_1;
    private Image line_cheo_2;
    private Image line_cheo_3;
    private Image line_cheo_4;


    /**
     * Both the skin and the atlas must provide "slot_line_ngang". The skin also needs
     * "slot_line_phai" and "slot_line_trai". Skin.getDrawable throws if a name is absent.
     */
    public SlotLineGroup(TextureAtlas atlas, Skin skinSlot) {
        super();

        // Fixed size; all layouts are computed from this height, so changing it moves every
        // pattern.
        setSize(1366, 780);

        this.skinSlot = skinSlot;

        // Image(Drawable) starts at the drawable's preferred size, and each segment pattern
        // replaces that with setSize.
        line_1 = new Image(this.skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_1);

        line_2 = new Image(this.skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_2);

        line_3 = new Image(this.skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_3);

        line_4 = new Image(this.skinSlot.getDrawable("slot_line_ngang"));
        addActor(line_4);

        // The region stretches only between 30 px caps on the left and right, with no vertical
        // stretch. This lets setWidth lengthen the diagonals without distorting their ends. One
        // patch instance is shared by all four diagonals.
        ninePatch = new NinePatch(atlas.findRegion("slot_line_ngang"), 30, 30, 0, 0);
        // Because there is no vertical stretch, the Image keeps the region's own height, and only
        // setWidth below changes its length.
        line_cheo_1 = new Image(ninePatch);
        line_cheo_1.setWidth(610);
        line_cheo_1.setOrigin(Align.left);
        // Rotation is about the left edge, so setPosition fixes the start of the line. Negative
        // angles point down and to the right. With width 610 at -62°, the line spans about 286 px
        // across and 539 px down.
        line_cheo_1.setRotation(-62);
        // Diagonals are added after the straight segments, so they draw on top wherever both are
        // visible, as in case 10.
        addActor(line_cheo_1);

        line_cheo_2 = new Image(ninePatch);
        line_cheo_2.setWidth(600);
        line_cheo_2.setOrigin(Align.left);
        // Positive angles point up and to the right. At width 600 and 65° the line spans about 254
        // px across and 544 px up, so the patterns start it near y 100.
        line_cheo_2.setRotation(65);
        addActor(line_cheo_2);

        // cheo_3 repeats cheo_1's width and angle, and cheo_4 repeats cheo_2's, so pattern 8 reads
        // down, up, down, up from left to right and pattern 9 reads up, down, up, down.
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

        // Everything starts hidden; setNoiDong decides which set of lines becomes visible.
        setVisible(false);
        // The children are hidden too, so the first onShow displays only the set that setNoiDong
        // turns on.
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
     * Every call restarts the 1.5-second display, because setNoiDong clears the old fade and
     * queues a new one.
     */
    public void onShow(int noiDong) {
        // The layout is chosen before the group is made visible. The visibility set here always
        // wins over the default branch's hide, and the fade queued inside setNoiDong hides the
        // group again after 1.5 seconds.
        setNoiDong(noiDong);
        setVisible(true);
    }

    /**
     * Hides at once but leaves queued actions alone, so a running fade continues and its closing
     * hide changes nothing. Alpha stays where it was until the next setNoiDong resets it to 1.
     */
    public void onHide() {
        setVisible(false);
    }

    /**
     * Calling this alone never makes the group visible. It only arranges the lines and starts the
     * fade-and-hide.
     */
    public void setNoiDong(int noi_Dong) {

        // patterns 8, 9 and 10 use the diagonal lines
        if (noi_Dong == 8 || noi_Dong == 9 || noi_Dong == 10) {
            // Each branch sets all eight flags, so the visible set never depends on the previous
            // pattern; only case 10 changes some of them afterwards.
            line_1.setVisible(false);
            line_2.setVisible(false);
            line_3.setVisible(false);
            line_4.setVisible(false);
            line_cheo_1.setVisible(true);
            line_cheo_2.setVisible(true);
            line_cheo_3.setVisible(true);
            line_cheo_4.setVisible(true);
        } else {
            // Every other value, including ones outside 1..20, shows the four segments here before
            // the switch runs.
            line_1.setVisible(true);
            line_2.setVisible(true);
            line_3.setVisible(true);
            line_4.setVisible(true);
            line_cheo_1.setVisible(false);
            line_cheo_2.setVisible(false);
            line_cheo_3.setVisible(false);
            line_cheo_4.setVisible(false);
        }
        // Vertical positions derive from the fixed 780 height: 660 for the top row, 383 for the
        // middle and 100 for the bottom.
        switch (noi_Dong) {
            // Cases 1 to 3 draw the same straight line on different rows, and only line_1's y
            // differs between them.
            case 1:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                // The same four Images are reused by every pattern. Each case must set both
                // drawable and size, or values left by an earlier pattern would remain. setSize
                // must also come before setPosition, because positions read the width and height.
                line_1.setSize(274,14);
                line_2.setSize(274,14);
                line_3.setSize(274,14);
                line_4.setSize(274,14);

                // The line is centered on the 780 height: 390 - 7 = 383, so it covers y 383 to
                // 397.
                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // Each segment starts 10 px left of the previous right edge, so the pieces overlap
                // with no gap. With width 274, line_1 at x 110 ends at 384, and the others start
                // at 374, 638 and 902.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 2:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274,14);
                line_2.setSize(274,14);
                line_3.setSize(274,14);
                line_4.setSize(274,14);

                // Top row at y = 780 - 120 = 660, with the same x values as case 1.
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

                line_1.setSize(274,14);
                line_2.setSize(274,14);
                line_3.setSize(274,14);
                line_4.setSize(274,14);

                // The bottom row uses a fixed y of 100 rather than one derived from getHeight.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 4:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                // The elbow widths differ by 1 px (279 and 278), which shifts the chain: line_3
                // starts at 374 + 279 - 10 = 643 and line_4 at 643 + 278 - 10 = 911.
                line_2.setSize(279, 269);
                line_3.setSize(278,269);
                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // Both elbows share line_1's y of 383, so each covers y 383 to 652, above the two
                // flat ends.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 5:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(279, 269);
                line_3.setSize(278,269);
                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() / 2 - line_1.getHeight() / 2);
                // The elbow hangs from line_1's top edge. With line_1 at y = 780/2 - 7 = 383 (top
                // 397), line_2 sits at 397 - 269 = 128.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                // line_3 copies line_2's y of 128 and line_4 returns to line_1's 383; their x
                // values are 643 and 911, as in case 4.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 6:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(279, 269);
                line_3.setSize(278,269);
                line_4.setSize(274, 14);

                line_1.setPosition(110, getHeight() - 120);
                // line_1 sits at 660 with its top at 674, so the elbows hang down to 674 - 269 =
                // 405.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 7:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_ngang"));

                line_1.setSize(274, 14);
                line_2.setSize(279, 269);
                line_3.setSize(278,269);
                line_4.setSize(274, 14);

                line_1.setPosition(110, 100);
                // Same chain as case 4 but on the bottom row: the elbows stand on y 100 and reach
                // 369.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_1.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());

                break;
            case 8:
                // Starting at y = 780 - 120 = 660, line_cheo_1 ends near y = 121, close to
                // line_cheo_2's start at 100. The x steps of 280 and 250 roughly match the spans
                // of the two slopes: 610·cos62 ≈ 286 and 600·cos65 ≈ 254.
                line_cheo_1.setPosition(110, getHeight() - 120);
                // cheo_2 starts at (390, 100) and rises to about (644, 644), which meets cheo_3's
                // start at (640, 660).
                line_cheo_2.setPosition(line_cheo_1.getX() + 280, 100);
                line_cheo_3.setPosition(line_cheo_2.getX() + 250,line_cheo_1.getY());
                // cheo_3 starts at x 640 and cheo_4 at x 920, so the last diagonal ends near x
                // 1174.
                line_cheo_4.setPosition(line_cheo_3.getX() + 280, line_cheo_2.getY());
                break;
            case 9:
                // Each diagonal is placed relative to one set earlier, so statement order matters.
                // This pattern starts from line_cheo_2 at the bottom left, while case 8 starts
                // from line_cheo_1 at the top left.
                line_cheo_2.setPosition(110, 100);
                // The x values come out as 110, 360, 640 and 890. cheo_2 rises to about (364,
                // 644), just below where cheo_1 starts at (360, 660).
                line_cheo_1.setPosition(line_cheo_2.getX() + 250, getHeight() - 120);
                line_cheo_4.setPosition(line_cheo_1.getX() + 280, line_cheo_2.getY());
                // cheo_3 runs down to about (1176, 121), the far right end of this pattern.
                line_cheo_3.setPosition(line_cheo_4.getX() + 250, line_cheo_1.getY());
                break;
            case 10:
                // The if block above has just turned on all four diagonals and hidden
                // line_1..line_4, so this case must undo part of that afterwards. It keeps
                // diagonals 1 and 4 and brings in line_1 and line_2 as elbow pieces; line_3 and
                // line_4 stay hidden.
                line_cheo_2.setVisible(false);
                line_cheo_3.setVisible(false);
                line_1.setVisible(true);
                line_2.setVisible(true);
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_1.setSize(279,269);
                line_2.setSize(278,269);

                line_cheo_2.setPosition(110, 100);
                line_cheo_1.setPosition(line_cheo_2.getX() + 250, getHeight() - 120);
                line_cheo_4.setPosition(line_cheo_1.getX() + 280, line_cheo_2.getY());
                line_cheo_3.setPosition(line_cheo_4.getX() + 250, line_cheo_1.getY());

                // line_1 covers x 95 to 374 and y 390 to 659, so its upper end lies just past
                // cheo_1's start at (360, 660).
                line_1.setPosition(95,getHeight()/2);
                // This reads line_cheo_4's x, so the diagonal positions must be set first. Here
                // cheo_2 x = 110, cheo_1 = 360, cheo_4 = 640, cheo_3 = 890, and line_2 x = 890.
                // cheo_2 and cheo_3 are still positioned while hidden.
                line_2.setPosition(line_cheo_4.getX() + 250,line_1.getY());
                break;

            case 11:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);
                line_2.setSize(279,269);
                line_3.setSize(278, 269);
                line_4.setSize(278,269);

                line_1.setPosition(110, 100);
                // line_1 stands on y 100 and reaches 369. line_2 starts at that top, so it covers
                // 369 to 638.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top));
                // line_3, at x 379 + 279 - 10 = 648, stays up at line_2's y of 369.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                // line_4, at x 648 + 278 - 10 = 916, drops back to line_1's y of 100.
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;
            case 12:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(279,269);
                line_3.setSize(278, 269);
                line_4.setSize(278,269);

                // The ±5 tweaks replace the usual 10 px overlap. Here line_1 y = 780 - 120 - 269 =
                // 391 and line_2 y = 391 - 269 + 5 = 127.
                line_1.setPosition(110, getHeight()  - 120 - line_1.getHeight());
                line_2.setPosition(line_1.getX(Align.right) - 5, line_1.getY() - line_2.getHeight() + 5);
                // line_3 keeps line_2's y of 127, and line_4 sits 5 px below line_1 at 386. The x
                // values are 384, 653 and 921.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY() - 5);
                break;
            case 13:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);
                line_2.setSize(279,269);
                line_3.setSize(278, 269);
                line_4.setSize(278,269);

                // line_1's top meets the vertical middle: y = 390 - 269 = 121.
                line_1.setPosition(110, getHeight()/2 - line_1.getHeight());
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                // line_3 starts 5 px below line_2's top: 121 + 269 - 5 = 385. line_4 keeps that y
                // at x 916.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY(Align.top) - 5);
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());

                break;
            case 14:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(279,269);
                line_3.setSize(278, 269);
                line_4.setSize(278,269);

                // Here line_1's bottom sits on the vertical middle at y 390, so the first two
                // pieces cover 390 to 659.
                line_1.setPosition(110, getHeight()/2);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                // line_3 drops a full piece height to 390 - 269 = 121, and line_4 keeps that y.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY() - line_3.getHeight());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());
                break;

            case 15:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                line_1.setPosition(110, 100);
                // The flat pieces hang from line_1's top: 100 + 269 - 14 = 355. With width 274,
                // line_3 starts at 379 + 274 - 10 = 643 and line_4 at 907.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;
            case 16:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                line_1.setPosition(110, getHeight()/2);
                // The flat pieces share line_1's bottom y of 390 rather than hanging from its top
                // as in case 15.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;
            case 17:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_trai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_phai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                // Same chain as case 16, with every piece on y 100.
                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY());
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY());
                line_4.setPosition(line_3.getX(Align.right) - 10, line_1.getY());
                break;
            case 18:
                line_1.setDrawable(skinSlot.getDrawable("slot_line_phai"));
                line_2.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_3.setDrawable(skinSlot.getDrawable("slot_line_ngang"));
                line_4.setDrawable(skinSlot.getDrawable("slot_line_trai"));

                line_1.setSize(279, 269);
                line_2.setSize(274, 14);
                line_3.setSize(274, 14);
                line_4.setSize(278, 269);

                line_1.setPosition(110, getHeight()/2);
                // The flat pieces hang from line_1's top at 390 + 269 = 659, so they sit at 645.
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

                line_1.setPosition(110, 100);
                line_2.setPosition(line_1.getX(Align.right) - 10,line_1.getY());
                // With line_1 and line_2 at y 100 and line_2's top at 369, line_3 lands at 369 -
                // 14 + 5 = 360.
                line_3.setPosition(line_2.getX(Align.right) - 10, line_2.getY(Align.top) - line_1.getHeight() +5);
                // line_4 hangs from line_3's top: 629 - 14 = 615. Both elbows are 278 wide here,
                // so the x values run 374, 642 and 910.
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

                line_1.setPosition(110, getHeight() - 120);
                // line_2 hangs from line_1's top at 674, giving y = 674 - 269 = 405.
                line_2.setPosition(line_1.getX(Align.right) - 10, line_1.getY(Align.top) - line_2.getHeight());
                // line_3 drops another piece height with a 5 px overlap instead of 10: x = 374 +
                // 278 - 5 = 647 and y = 405 - 269 + 5 = 141. line_4 keeps that y at x 915.
                line_3.setPosition(line_2.getX(Align.right) - 5, line_2.getY() - line_3.getHeight() + 5);
                line_4.setPosition(line_3.getX(Align.right) - 10, line_3.getY());
                break;
            default:
                 // Any value outside 1..20 hides the group and leaves whatever layout the Images
                 // already had.
                 setVisible(false);
                break;

        }

        // fade out, then hide the group
        clearActions();
        // The previous fade may have left alpha at 0.2, and Actions.alpha starts from the current
        // alpha. Resetting to 1 makes every call fade from full opacity. clearActions above drops
        // any pending hide from an earlier call, so it cannot hide this new layout early.
        getColor().a = 1;
        // The group fades to 0.2 over 1.5 seconds and then disappears at once, rather than fading
        // fully out. The sequence is queued even in the default case, where the group is already
        // hidden.
        this.addAction(Actions.sequence(
                Actions.alpha(0.2f, 1.5f),
                new Action() {
                    // This runs only after the alpha action finishes, because Actions.sequence
                    // starts each action when the one before it completes.
                    @Override
                    public boolean act(float delta) {
                        // Returning true ends the action after one run. Alpha is left at 0.2 until
                        // the next call resets it.
                        SlotLineGroup.this.setVisible(false);
                        return true;
                    }
                }
        ));
    }
}
