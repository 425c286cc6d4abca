/*
 * A dialog group with two side-by-side columns of NumberCount rows, headed "Nhiều nhất" and "Ít
 * nhất", inside a vertically scrolling pane. initGroup builds the background at double size, the
 * title, the close button and the empty column tables. createThongKe fills the columns and reset
 * empties them. Rows are only appended, so reset must come before each createThongKe to drop the
 * previous rows.
 */
package xoso;

import brasazo.DialogGroup;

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

public class StatisticsPanel extends DialogGroup {

    public Table table, table_NhieuNhat, table_ItNhat;
    Label lblItNhat, lblNhieuNhat;
    public ScrollPane scrollPane;

    public StatisticsPanel(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg"));
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        // The origin is set to the centre so that any scale or rotation turns about the middle of
        // the panel.
        setOrigin(getWidth() / 2, getHeight() / 2);
        GameButton btnDe = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // The close button hides the owning dialog instead of removing this group.
                dialog.onHide();
            }
        };
        Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
        title.setSize(title.getWidth() * 2, title.getHeight() * 2);
        title.setTouchable(Touchable.disabled);
        Image btn_trongsuot = new Image(Assets.shared().atlasXoso.findRegion("txt_thongke"));
        btn_trongsuot.setTouchable(Touchable.disabled);
        btn_trongsuot.setVisible(true);
        // The title sits at the top edge and rises 5 px above it, and the caption image is centred
        // on the title, also 5 px higher.
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 5);
        btn_trongsuot.setPosition(title.getX(Align.center) - btn_trongsuot.getWidth() / 2, title.getY(Align.center) - btn_trongsuot.getHeight() / 2 + 5);
        // The close button is pushed 50 px right of and 50 px above the background's top-right
        // corner.
        btnDe.setPosition(bkg.getX(Align.right) - btnDe.getWidth() + 50, bkg.getY(Align.top) - btnDe.getHeight() + 50);

        addActor(bkg);
        addActor(title);
        addActor(btn_trongsuot);
        addActor(btnDe);

        table = new Table();
        table.align(Align.top);
        table_ItNhat = new Table();
        table_ItNhat.align(Align.top);
        table_NhieuNhat = new Table();
        table_NhieuNhat.align(Align.top);
        // The outer table holds one row with two cells: the most-frequent column on the left and
        // the least-frequent column on the right.
        table.add(table_NhieuNhat);
        table.add(table_ItNhat);

        scrollPane = new ScrollPane(table);
        // The pane has a fixed size of 1500x770, is centred horizontally and sits 30 px above the
        // bottom.
        scrollPane.setSize(1500, 770);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2, 30);

        // The header labels are created here but only placed into the columns by createThongKe.
        lblItNhat = new Label("Ít nhất", Assets.shared().lblStyle50);
        lblItNhat.setSize(300, 100);
        lblItNhat.setAlignment(Align.center);
        lblNhieuNhat = new Label("Nhiều nhất", Assets.shared().lblStyle50);
        lblNhieuNhat.setSize(300, 100);
        lblNhieuNhat.setAlignment(Align.center);
    }

    public void reset() {
        table_NhieuNhat.clear();
        table_ItNhat.clear();
    }

    public void createThongKe(ArrayList<NumberCount> listNhieuNhat, ArrayList<NumberCount> listItNhat) {
        // Each column gets its header first, then one row for each list item, in list order.
        table_NhieuNhat.add(lblNhieuNhat);
        table_ItNhat.add(lblItNhat);
        for (int i = 0; i < listNhieuNhat.size(); i++) {
            table_NhieuNhat.row();
            table_NhieuNhat.add(listNhieuNhat.get(i));
        }

        for (int i = 0; i < listItNhat.size(); i++) {
            table_ItNhat.row();
            table_ItNhat.add(listItNhat.get(i));
        }
    }

}
