/*
 * Builds a bet-history popup: a doubled background with a title, a caption and a close button,
 * five column headers, and a vertically scrolling table below them. Rows are not created here;
 * they are BetHistoryRow actors placed in the static list by other code. onShow scrolls to the top
 * and, when is_init is set, posts a rebuild on the render thread. That rebuild clears the table
 * and re-adds every row from the list.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Bet history popup. Its rows come from a static list shared by every instance.
 */
public class LotteryHistory extends DialogGroup {
    /**
     * Filled elsewhere. Setting is_init to true asks the next onShow to rebuild the table from
     * this list.
     */
    public static ArrayList<BetHistoryRow> listLSXSSieutoc = new ArrayList<BetHistoryRow>();
    public static boolean is_init = false;
    /**
     * bkg fixes the group's size; scrollPaneLSMua wraps tableLSMua, which holds the row actors.
     */
    Image bkg;
    ScrollPane scrollPaneLSMua;
    Table tableLSMua;

    public Label lblPhienMua, lblMaGiaoDich, lblGiaoDichMua, lblKetquaMua;

    public LotteryHistory(MainGame _main, BaseDialog dialog) {
        super(_main, dialog);
    }

    @Override
    public void initGroup() {

        bkg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg"));
        // The background is drawn at double size, and the group takes that doubled size. All
        // positions below depend on it.
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        this.setSize(bkg.getWidth(), bkg.getHeight());
        // With the origin at the center, any scaling of the group happens around its middle.
        this.setOrigin(getWidth() / 2f, getHeight() / 2f);

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // Closes by calling onHide on the owning dialog passed to the constructor, not on
                // this group.
                LotteryHistory.this.dialog.onHide();
            }
        };

        Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
        title.setSize(title.getWidth() * 2f, title.getHeight() * 2f);
        // The title and caption ignore touches, so taps on them fall through to the actors
        // underneath.
        title.setTouchable(Touchable.disabled);

        Image txtlichSuGiaoDich = new Image(Assets.shared().atlasXoso.findRegion("txt_lichsu"));
        txtlichSuGiaoDich.setTouchable(Touchable.disabled);
        txtlichSuGiaoDich.setVisible(true);

        // The title's top edge ends 5 units above the group's top; the caption is centered on the
        // title and raised another 5.
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 5);
        txtlichSuGiaoDich.setPosition(title.getX(Align.center) - txtlichSuGiaoDich.getWidth() / 2, title.getY(Align.center) - txtlichSuGiaoDich.getHeight() / 2 + 5);
        // The close button's top-right corner sticks out 50 units beyond the background's
        // top-right corner.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() + 50, bkg.getY(Align.top) - btnClose.getHeight() + 50);

        // Add order is draw order: the background first, the close button last and on top.
        addActor(bkg);
        addActor(title);
        addActor(txtlichSuGiaoDich);
        addActor(btnClose);

        tableLSMua = new Table();
        // Top alignment keeps a short list of rows against the top of the pane instead of
        // centering it.
        tableLSMua.align(Align.top);

        scrollPaneLSMua = new ScrollPane(tableLSMua);
        // Its width is split into five header columns: w_col is 340, and "GIAO DỊCH" spans two of
        // them (680).
        scrollPaneLSMua.setSize(1700, 680);
        addActor(scrollPaneLSMua);

        // Only vertical scrolling is allowed. The pane is centered horizontally, with its bottom
        // 30 units above the group's bottom.
        scrollPaneLSMua.setScrollingDisabled(true, false);
        scrollPaneLSMua.setPosition(getWidth() / 2 - scrollPaneLSMua.getWidth() / 2, 30);

        float w_col = scrollPaneLSMua.getWidth() / 5f;

        lblPhienMua = new Label("PHIÊN", Assets.shared().lblStyle40);
        lblPhienMua.setSize(w_col, 100);
        lblPhienMua.setAlignment(Align.center);
        lblPhienMua.setColor(Color.valueOf("462ed5"));
        addActor(lblPhienMua);

        lblMaGiaoDich = new Label("MÃ GIAO DỊCH", Assets.shared().lblStyle40);
        lblMaGiaoDich.setSize(w_col, 100);
        lblMaGiaoDich.setAlignment(Align.center);
        lblMaGiaoDich.setColor(Color.valueOf("462ed5"));
        addActor(lblMaGiaoDich);

        lblGiaoDichMua = new Label("GIAO DỊCH", Assets.shared().lblStyle40);
        lblGiaoDichMua.setSize(w_col * 2, 100);
        lblGiaoDichMua.setAlignment(Align.center);
        lblGiaoDichMua.setColor(Color.valueOf("462ed5"));
        addActor(lblGiaoDichMua);

        lblKetquaMua = new Label("KẾT QUẢ", Assets.shared().lblStyle40);
        lblKetquaMua.setSize(w_col, 100);
        lblKetquaMua.setAlignment(Align.center);
        lblKetquaMua.setColor(Color.valueOf("462ed5"));
        addActor(lblKetquaMua);

        // The headers sit just above the scroll pane's top edge. Each one starts at the right edge
        // of the previous one, so they must be positioned in this order.
        lblPhienMua.setPosition(scrollPaneLSMua.getX(), scrollPaneLSMua.getY(Align.top) + 2);
        lblMaGiaoDich.setPosition(lblPhienMua.getX(Align.right), lblPhienMua.getY());
        lblGiaoDichMua.setPosition(lblMaGiaoDich.getX(Align.right), lblPhienMua.getY());
        lblKetquaMua.setPosition(lblGiaoDichMua.getX(Align.right), lblPhienMua.getY());

        Image imgLine = new Image(Assets.shared().atlasXoso.findRegion("popup_line"));
        addActor(imgLine);
        imgLine.setSize(scrollPaneLSMua.getWidth(), imgLine.getHeight());
        // The divider is as wide as the pane and sits on the header row's bottom edge, 2 units
        // above the pane's top.
        imgLine.setPosition(lblPhienMua.getX(), lblPhienMua.getY());

        scrollPaneLSMua.setVisible(true);
        lblPhienMua.setVisible(true);
        lblMaGiaoDich.setVisible(true);
        lblGiaoDichMua.setVisible(true);
        lblKetquaMua.setVisible(true);
    }

    /**
     * Always returns to the top. The table is rebuilt only when is_init is set.
     */
    public void onShow() {
        scrollPaneLSMua.setScrollPercentY(0);
        if (LotteryHistory.is_init) {
            initLS();
        }
        // show() runs even when a rebuild was queued, so the old rows stay on screen until the
        // posted runnable replaces them.
        show();
    }

    public void initLS() {
        // Rebuilds on the render thread in a later frame. If two rebuilds get queued, each clears
        // the table first, so rows are not duplicated.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared only inside the runnable, so each onShow call made before it
                // runs queues another rebuild.
                LotteryHistory.is_init = false;
                tableLSMua.clear();
                // The scroll is reset again because the table's content changes once the rows are
                // replaced.
                scrollPaneLSMua.setScrollPercentY(0);
                for (int i = 0; i < LotteryHistory.listLSXSSieutoc.size(); i++) {
                    // Adds the row actors themselves. An actor has one parent, so the table
                    // becomes their parent.
                    tableLSMua.add(LotteryHistory.listLSXSSieutoc.get(i));
                    // Each entry gets its own table row, so the history stacks one entry per line.
                    tableLSMua.row();
                }
            }
        });
    }
}
