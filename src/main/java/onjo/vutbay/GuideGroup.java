/*
 * Builds a guide popup for a mini poker game. initGroup lays out the frame, the inner panel, the
 * title strip, the close button and an empty vertically scrolling table. initHuongdan then fills
 * that table with a payout chart followed by wrapped instructions. The chart, GroupNhomBai, draws
 * a header row with vertical dividers, then stacks nine RowHDMNPoker rows from the top hand down.
 * Each row shows a sample five-card hand and the payout at the first three bet levels of
 * MiniPokerPopup.muccuoc. Amounts are computed when the chart is built, so they follow muccuoc as
 * it stands when initHuongdan runs.
 */
package onjo.vutbay;

import brasazo.CardActor;
import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

/**
 * Popup showing the mini poker guide; initGroup builds the frame, and initHuongdan fills the
 * scrollable content, so it must run after initGroup.
 */
public class GuideGroup extends DialogGroup {
    Image bkg;
    Image bgTitle;
    Image title;
    /**
     * table and scrollPane stay null until initGroup runs, and initHuongdan dereferences both.
     */
    Table table;
    ScrollPane scrollPane;

    public GuideGroup(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
		bkg = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(1680f, 889f);
        // The popup takes the frame's size, so every later position in initGroup and initHuongdan
        // is relative to a 1680 by 889 area.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Origin at the centre so any scale or rotation applied to the popup pivots around its
        // middle.
        setOrigin(getWidth() / 2f, getHeight() / 2f);
		
		Image bg = new Image(Assets.shared().ninepath_Popup_bg);
		bg.setSize(1635f , 761f);
		// The inner panel is centred horizontally and sits 25 above the bottom. It spans y 25 to
		// 786, which leaves 103 at the top for the title strip.
		bg.setPosition(getWidth()/2 - bg.getWidth()/2 , 25f);
		
        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title strip overhangs the popup's top edge by 40 units.
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

         // The title is positioned further down because its position is read from bgTitle's
         // centre.
         title = new Image(Assets.shared().atlasMain.findRegion("txt_huongdan"));

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // dialog is the inherited DialogGroup field. Closing goes through the owning
                // dialog's onHide.
                dialog.onHide();
            }
        };

        // With touch disabled, the title never becomes the hit target, so taps on it reach the
        // actors underneath.
        title.setTouchable(Touchable.disabled);
        // Alignment 1 is center: the title is centred on the strip's centre, then raised 20.
        title.setPosition(bgTitle.getX(1), bgTitle.getY(1) + 20f, 1);
        // Alignment 16 is right and 2 is top, so the close button is centred on the frame's
        // top-right corner, then lowered 10.
        btnClose.setPosition(bkg.getX(16) - btnClose.getWidth() / 2, bkg.getY(2) - btnClose.getHeight() / 2 - 10);
		
        // Add order is draw order: the frame first, then the title over its strip, and the close
        // button on top.
        addActor(bkg);
		addActor(bg);
        addActor(bgTitle);
        addActor(title);
        addActor(btnClose);

        table = new Table();
        // Rows stack from the top-left, so content shorter than the pane starts at its top rather
        // than at its centre.
        table.align(Align.topLeft);

        // The scroll pane is added last so it draws above the frame; its size and position are
        // only set in initHuongdan.
        addActor(scrollPane = new ScrollPane(table));
        // Only vertical scrolling is allowed.
        scrollPane.setScrollingDisabled(true,false);

    }


    public void initHuongdan() {
        // A new chart is built on every call, so the payout amounts are recomputed from the
        // current bet levels.
        GroupNhomBai group = new GroupNhomBai();
        // Clearing first lets this be called again without stacking a second copy of the content.
        table.clear();
        // Width matches the 1600-wide table group; with an 889-high popup the visible height is
        // 689.
        scrollPane.setSize(group.getWidth(), getHeight() - 200);
        // x is (1680 - 1600) / 2 = 40. The pane runs from y 60 to 749, inside the panel that spans
        // 25 to 786.
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 60);
        table.add(group);
        table.row();

        // Unlike the chart headers, this text is not switched by MainGame.LANGUAGE and is always
        // the same string.
        Label label = new Label("Bước 1: Chọn Mệnh giá\nBước 2: Click vào cần gạt với đợi hiện kết quả\n\n(*)Có 2 mệnh giá chọn. Mỗi mệnh giá chọn sẽ có 1 Quỹ thưởng khác nhau.\n\n(**)Trả thưởng cho người chơi:\n+Người chơi so sánh kết quả nhận được với bảng thưởng để nhận.\n+Có thể chọn nút (!) để xem lịch sử giao dịch.\n+Có thể chọn nút cup để xem Bảng xếp hạng.\n\n(***)Người chơi có thể chọn chức năng chơi tự động để các phiên chơi diễn ra nhanh và liên tục.\n\nVD: khi game đặt cược 10,000 Xu click cần gạt để ra bài, kết quả ra Sảnh, người chơi thắng mức Sảnh, nhận được 120,000 Xu.", Assets.shared().lblStyle40);
        label.setWidth(scrollPane.getWidth() - 10);
        // With wrap on, the label breaks lines at its width instead of growing to the length of
        // its longest line.
        label.setWrap(true);
        label.setAlignment(Align.topLeft);
        // The cell height is fixed at 850 whatever the text length, and the width is the pane
        // width minus 10.
        table.add(label).align(Align.left).size(label.getWidth(), 850f);
        table.row();
    }

    /**
     * Payout table with a header of five columns 340, 410, 280, 280 and 280 wide, the same widths
     * RowHDMNPoker uses, so headers and rows line up.
     */
    private class GroupNhomBai extends Group {
        private Table table2;

        public GroupNhomBai() {
            // At 1100 high the chart is taller than the 689-high pane, so the pane scrolls before
            // the instructions come into view.
            setSize(1600, 1100);

            Image headLine = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 2));
            headLine.setSize(getWidth(), headLine.getHeight());
            headLine.setOrigin(Align.center);
            // The header strip spans the full width at the top of the group.
            headLine.setPosition(getWidth() / 2 - headLine.getWidth() / 2, getHeight() - headLine.getHeight());
            addActor(headLine);

            // Column titles, each row holding the English text and then the Vietnamese text.
            String[][] strings = {
                    {"Type Cards", "Nhóm bài"},
                    {"Cards", "Bộ bài"},
            };

            // MainGame.LANGUAGE indexes the inner arrays: 0 gives the English text, 1 the
            // Vietnamese, so it must be 0 or 1.
            Label label = new Label(strings[0][MainGame.LANGUAGE], Assets.shared().lblStyle36Bold);
            label.setColor(Color.valueOf("ffc600"));
            label.setSize(340, headLine.getHeight());
            // Alignment 1 centres the title inside its 340-wide cell.
            label.setAlignment(1);
            addActor(label);
            // The first header cell starts at x 0, level with the strip.
            label.setPosition(headLine.getX(), headLine.getY());

            Image img = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
            img.setTouchable(Touchable.disabled);
            // Each divider is 1080 high. From y 20 it reaches the top of the group, so it runs
            // through both the header and every row.
            img.setHeight(getHeight() - 20);
            // getY() is this group's own y, still 0 during construction, so each divider starts 20
            // above the bottom.
            img.setPosition(label.getX(Align.right), getY() + 20);
            addActor(img);

            // each divider line sits at the right edge of the previous header label
            label = new Label(strings[1][MainGame.LANGUAGE], Assets.shared().lblStyle36Bold);
            label.setColor(Color.valueOf("ffc600"));
            label.setSize(410, headLine.getHeight());
            label.setAlignment(1);
            addActor(label);
            label.setPosition(img.getX(), headLine.getY());

            // Dividers land at x 340, 750, 1030 and 1310. There is none after the last column,
            // which ends at 1590 and leaves 10 of the 1600 width unused.
            img = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
            img.setTouchable(Touchable.disabled);
            img.setHeight(getHeight() - 20f);
            img.setPosition(label.getX(Align.right), getY() + 20);
            addActor(img);

            // The three amount columns are headed by the first three bet levels, so muccuoc needs
            // at least three entries.
            label = new Label(GameManager.formatmoneyNoChar(MiniPokerPopup.muccuoc[0]), Assets.shared().lblStyle36Bold);
            label.setColor(Color.valueOf("ffc600"));
            label.setSize(280, headLine.getHeight());
            label.setAlignment(1);
            addActor(label);
            label.setPosition(img.getX(), headLine.getY());

            img = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
            img.setTouchable(Touchable.disabled);
            img.setHeight(getHeight() - 20);
            img.setPosition(label.getX(Align.right), getY() + 20);
            addActor(img);

            label = new Label(GameManager.formatmoneyNoChar(MiniPokerPopup.muccuoc[1]), Assets.shared().lblStyle36Bold);
            label.setColor(Color.valueOf("ffc600"));
            label.setSize(280, headLine.getHeight());
            label.setAlignment(1);
            addActor(label);
            label.setPosition(img.getX(), headLine.getY());

            img = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
            img.setTouchable(Touchable.disabled);
            img.setHeight(getHeight() - 20);
            img.setPosition(label.getX(Align.right), getY() + 20);
            addActor(img);

            label = new Label(GameManager.formatmoneyNoChar(MiniPokerPopup.muccuoc[2]), Assets.shared().lblStyle36Bold);
            label.setColor(Color.valueOf("ffc600"));
            label.setSize(280, headLine.getHeight());
            label.setAlignment(1);
            addActor(label);
            label.setPosition(img.getX(), headLine.getY());

            table2 = new Table();
            // Rows added below start at the table's top-left.
            table2.align(Align.topLeft);
            addActor(table2);
            // table2 fills the space under the header: 1100 minus the header height.
            table2.setSize(getWidth(), getHeight() - headLine.getHeight());
            // This puts table2 at y 0, with its top edge against the bottom of the header strip.
            table2.setPosition(0, headLine.getY() - table2.getHeight());

            // The entries run from the highest hand down, and strings2[i] feeds the i-th row
            // below.
            String[][] strings2 = {
                    {"Straight Flush A", "Thùng phá sảnh A"},
                    {"Straight Flush", "Thùng phá sảnh"},
                    {"Four of a kind", "Tứ quý"},
                    {"Fullhouse", "Cù lũ"},
                    {"Flush", "Thùng"},
                    {"Straight", "Sảnh"},
                    {"Three of a kind", "Sám"},
                    {"Two pair", "Hai đôi"},
                    {"Pair J or more", "Đôi J trở lên"}
            };

            // Each row's five ids go to CardActor.setId to show an example hand of that rank.
            RowHDMNPoker rowHDMNPoker = new RowHDMNPoker();
            // The top hand shows fixed text in every column rather than an amount.
            rowHDMNPoker.init(strings2[0][MainGame.LANGUAGE], new int[]{46, 47, 48, 49, 50}, "Quỹ thưởng", "Quỹ thưởng", "Quỹ thưởng");
            // Rows stack downward in table2. The nine rows of 110 take 990 in total.
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Each amount is a bet level times a fixed multiplier, computed in long through the L
            // suffix so it does not overflow int; a 1,000 bet here shows 1,000,000.
            rowHDMNPoker.init(strings2[1][MainGame.LANGUAGE], new int[]{25, 13, 14, 15, 16}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 1000L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 1000L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 1000L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Multipliers fall with hand rank: 1000, 150, 50, 20, 13, 8, 5 and 2.5.
            rowHDMNPoker.init(strings2[2][MainGame.LANGUAGE], new int[]{11, 24, 37, 50, 10}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 150L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 150L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 150L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Amounts for this rank are the bet level times 50.
            rowHDMNPoker.init(strings2[3][MainGame.LANGUAGE], new int[]{8, 21, 34, 18, 31}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 50L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 50L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 50L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Amounts for this rank are the bet level times 20.
            rowHDMNPoker.init(strings2[4][MainGame.LANGUAGE], new int[]{27, 29, 30, 34, 35}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 20L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 20L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 20L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Amounts for this rank are the bet level times 13.
            rowHDMNPoker.init(strings2[5][MainGame.LANGUAGE], new int[]{46, 21, 35, 36, 50}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 13L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 13L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 13L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Amounts for this rank are the bet level times 8.
            rowHDMNPoker.init(strings2[6][MainGame.LANGUAGE], new int[]{5, 18, 44, 14, 32}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 8L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 8L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 8L));
            table2.add(rowHDMNPoker);
            table2.row();

            rowHDMNPoker = new RowHDMNPoker();
            // Amounts for this rank are the bet level times 5.
            rowHDMNPoker.init(strings2[7][MainGame.LANGUAGE], new int[]{31, 44, 34, 38, 51}, GameManager.formatMoney(MiniPokerPopup.muccuoc[0] * 5L), GameManager.formatMoney(MiniPokerPopup.muccuoc[1] * 5L), GameManager.formatMoney(MiniPokerPopup.muccuoc[2] * 5L));
            table2.add(rowHDMNPoker);
            table2.row();

            // The 2.5 multiplier is applied in float and truncated toward zero, for example 1,000
            // gives 2,500 and 101 gives 252.
            long bmucCuoc0 = (long) (MiniPokerPopup.muccuoc[0] * 2.5f);
            long bmucCuoc1 = (long) (MiniPokerPopup.muccuoc[1] * 2.5f);
            long bmucCuoc2 = (long) (MiniPokerPopup.muccuoc[2] * 2.5f);
            rowHDMNPoker = new RowHDMNPoker();
            // This is the lowest payout row, with its amounts taken from the truncated values
            // above.
            rowHDMNPoker.init(strings2[8][MainGame.LANGUAGE], new int[]{34, 47, 2, 12, 26}, GameManager.formatMoney(bmucCuoc0), GameManager.formatMoney(bmucCuoc1), GameManager.formatMoney(bmucCuoc2));
            table2.add(rowHDMNPoker);
            table2.row();
        }
    }

    /**
     * One 1600 by 110 row: hand name, five cards, then three payout labels, laid out left to
     * right, each starting at the right edge of the one before.
     */
    public class RowHDMNPoker extends Group {

        /**
         * The labels and cards are kept as fields so that init can fill the row after it is
         * constructed.
         */
        private Label lblNhombai;
        private Label lblMuc1;
        private Label lblMuc2;
        private Label lblMuc3;
        private CardActor[] card;

        public RowHDMNPoker() {
            Image bg = new Image(Assets.shared().atlasMain.findRegion("btn_trongsuot"));
            bg.setSize(1600, 110);
            bg.setOrigin(Align.center);
            setSize(bg.getWidth(), bg.getHeight());
            addActor(bg);
            card = new CardActor[5];

            for (int i = 0; i < 5; i++) {
                card[i] = new CardActor();
                // Cards are shown at 40% of their default size.
                card[i].setSize(card[i].getWidth() * 0.4f, card[i].getHeight() * 0.4f);
            }

            // "1" and the "0" texts below are placeholders until init sets the real text.
            lblNhombai = new Label("1", Assets.shared().lblStyle40);
            lblNhombai.setSize(340, bg.getHeight());
            lblNhombai.setAlignment(1);
            // The hand-name column covers x 0 to 340.
            lblNhombai.setPosition(0, 0);
            addActor(lblNhombai);

            Group layout = new Group();
            layout.setSize(410, bg.getHeight());
            addActor(layout);
            // The card column starts where the name column ends, at x 340, and runs to 750.
            layout.setPosition(lblNhombai.getX(Align.right), 0);

            for (int i = 0; i < 5; i++) {
                layout.addActor(card[i]);
                // Cards sit 70 apart from x 30: 30, 100, 170, 240, 310 inside the 410-wide card
                // column.
                card[i].setPosition(i * 70 + 30, 20);
            }

            lblMuc1 = new Label("0", Assets.shared().lblStyle40);
            lblMuc1.setSize(280, bg.getHeight());
            lblMuc1.setAlignment(1);
            // The three amount columns start at x 750, 1030 and 1310, each placed at the right
            // edge of the one before.
            lblMuc1.setPosition(layout.getX(Align.right), 0);
            // Only the first amount column wraps; the other two stay on one line.
            lblMuc1.setWrap(true);
            addActor(lblMuc1);

            lblMuc2 = new Label("0", Assets.shared().lblStyle40);
            lblMuc2.setSize(280, bg.getHeight());
            lblMuc2.setAlignment(1);
            lblMuc2.setPosition(lblMuc1.getX(Align.right), 0);
            addActor(lblMuc2);

            lblMuc3 = new Label("0", Assets.shared().lblStyle40);
            lblMuc3.setSize(280, bg.getHeight());
            lblMuc3.setAlignment(1);
            lblMuc3.setPosition(lblMuc2.getX(Align.right), 0);
            addActor(lblMuc3);

            // The separator is added last so it draws over the row, 10 narrower and centred along
            // the bottom edge.
            Image img = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 3));
            addActor(img);
            img.setSize(getWidth() - 10, img.getHeight());
            // The separator starts at x 5.
            img.setPosition(getWidth() / 2 - img.getWidth() / 2, 0);
        }

        /**
         * Reads exactly five card ids, so arrCard must hold at least five entries or an
         * ArrayIndexOutOfBoundsException is thrown.
         */
        public void init(String nhombai, int arrCard[], String muc1, String muc2, String muc3) {
            lblNhombai.setText(nhombai);
            lblMuc1.setText(muc1);
            lblMuc2.setText(muc2);
            lblMuc3.setText(muc3);

            // Only the first five entries are read; any extra entries are ignored.
            for (int i = 0; i < 5; i++) {
                card[i].setId(arrCard[i]);
            }
        }

    }

}
