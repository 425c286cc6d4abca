/*
 * Builds an event popup that shows a horizontally scrolling row of event images, each opening its
 * forum link when clicked, or a notice when there are no events. initGroup lays out the scaled
 * background, the title, the close button and a GroupThongTin content group. onCreateSK passes an
 * event list to GroupThongTin.initSK2, which rebuilds the image table on every call. setTab only
 * toggles the content group's visibility, and show calls it before the base show runs. The close
 * button hides the owning dialog through dialog.onHide.
 */
package brasazo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.ImageLoader;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.SkCardInfo;

public class SkDialogGroup extends DialogGroup {
    /**
     * Its doubled size becomes the popup's size, and the title and close button are placed from
     * its edges.
     */
    Image bkg;
    /**
     * Null until initGroup runs, so onCreateSK or setTab called before then throws a
     * NullPointerException.
     */
    private GroupThongTin groupThongTin;

    public SkDialogGroup(MainGame main, BaseDialog dialog) {
        super(main, dialog);
    }

    @Override
    public void show() {
        // Tab 0 is made visible before the base show runs, so the event list is already visible
        // when the popup appears.
        setTab(0);
        super.show();
    }

    @Override
    public void initGroup() {
        //bkg
        bkg = new Image(Assets.shared().atlasMain.findRegion("popup-1"));
        // The background is drawn at twice its atlas size, and the whole popup is sized from this
        // scaled image.
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        // Centring the origin makes any scale or rotation applied to the popup pivot around its
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        //title
        Image title = new Image(Assets.shared().atlasMain.findRegion("popup-title"));


        //btnClose
        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // Qualified with SkDialogGroup.this so the call goes to this popup's dialog field,
                // whatever members the button itself has.
                SkDialogGroup.this.dialog.onHide();
            }
        };
        // With touch disabled, clicks on the title fall through to whatever lies beneath it.
        title.setTouchable(Touchable.disabled);
        // The title is centred horizontally and sits 70 units below the top edge of the
        // background.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() - 70);
        // The close button overhangs the right edge by 40 units and sits 60 units below the top.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() + 40, bkg.getY(Align.top) - btnClose.getHeight() - 60);

        //add
        addActor(bkg);
        // addActor order is draw order: the background goes first, then the title and the close
        // button on top of it.
        addActor(title);
        addActor(btnClose);

        //lblTitle
        Label lblTitle = new Label("Sự Kiện", Assets.shared().lblStyleLoaibai);
        lblTitle.setTouchable(Touchable.disabled);
        // The label covers the title image exactly, so the centred text lands in the middle of it.
        // Disabled touch keeps it from taking clicks.
        lblTitle.setSize(title.getWidth(), title.getHeight());
        lblTitle.setAlignment(Align.center);
        lblTitle.setPosition(title.getX(), title.getY());
        addActor(lblTitle);


        //group 1
        addActor(groupThongTin = new GroupThongTin());
        // The 1600-wide content group is centred horizontally, 35 units above the bottom.
        groupThongTin.setPosition(getWidth() / 2 - groupThongTin.getWidth() / 2, 35);
        // The group stays hidden until setTab(0) shows it.
        groupThongTin.setVisible(false);

        // Makes the content visible right after construction; show() repeats this each time the
        // popup opens.
        setTab(0);
    }

    /**
     * Can be called again with a new list, and each call replaces the previous images. An empty
     * list shows the no-event message instead.
     */
    public void onCreateSK(ArrayList<SkCardInfo> arrSK) {
        groupThongTin.initSK2(arrSK);

    }

    /**
     * Only tab 0 is handled; any other value leaves visibility unchanged.
     */
    private void setTab(int tab) {
        if (tab == 0)
            groupThongTin.setVisible(true);
    }

    //group thong tin
    private class GroupThongTin extends Group {
        private int numSK;
        private int index;
        /**
         * Pages that next and back show one at a time; while it is empty, both buttons do nothing.
         */
        private ArrayList<Group> groups;
        private GameButton next;
        private GameButton back;
        private Label lblsosk;
        private Label lbltb;
        private Table table;
        private ScrollPane scrollPane;

        public GroupThongTin() {
            // Fixed size; the message label and the scroll pane are both given this whole area.
            setSize(1600, 750);
            numSK = 0;
            // index is -1 until an entry is selected, and numSK is the count used for wrapping.
            index = -1;
            groups = new ArrayList<>();
            next = new GameButton("btn_trongsuot") {
                @Override
                public void precessClicked() {
                    if (groups.size() > 0) {
                        // The current page is hidden before the index moves, so only one entry of
                        // groups is visible at a time.
                        groups.get(index).setVisible(false);
                        // Moving past the last entry wraps to the first. With numSK = 3, index 2
                        // goes to 0.
                        index++;
                        if (index > numSK - 1)
                            index = 0;
                        groups.get(index).setVisible(true);
                    }
                }
            };
            // Sits 10 in from the right edge and 130 above the vertical centre.
            next.setPosition(getWidth() - next.getWidth() - 10, getHeight() / 2 - next.getHeight() / 2 + 130);

            back = new GameButton("btn_trongsuot") {
                @Override
                public void precessClicked() {
                    if (groups.size() > 0) {
                        groups.get(index).setVisible(false);
                        // Moving before the first entry wraps to the last. With numSK = 3, index 0
                        // goes to 2.
                        index--;
                        if (index < 0)
                            index = numSK - 1;
                        groups.get(index).setVisible(true);
                    }

                }
            };
            // Sits 13 in from the left, at the same height as next.
            back.setPosition(13, getHeight() / 2 - back.getHeight() / 2 + 130);

            // The counter starts with fixed text; initSK2 changes only its visibility, never its
            // text.
            lblsosk = new Label("3/4", Assets.shared().lblStyle30Bold);
            lblsosk.setColor(Color.GREEN);
            // Right-aligned across the width minus 10, so the text ends 10 from the right edge, in
            // a 40-high strip along the top.
            lblsosk.setSize(getWidth() - 10, 40);
            lblsosk.setAlignment(Align.right);
            lblsosk.setPosition(0, getHeight() - lblsosk.getHeight());


            // This message fills the whole group and is shown only when the event list is empty.
            lbltb = new Label("Hiện tại không có sự kiên!", Assets.shared().lblStyle46Bold);
            lbltb.setSize(getWidth(), getHeight());
            lbltb.setAlignment(Align.center);
            // Added before the scroll pane, so the pane draws over it; initSK2 hides the label
            // whenever images exist.
            addActor(lbltb);
            lbltb.setPosition(0, 00);
            lbltb.setVisible(false);

            table = new Table();
            scrollPane = new ScrollPane(table);
            // Horizontal scrolling stays on and vertical is off, since the table lays images out
            // in a single row.
            scrollPane.setScrollingDisabled(false, true);
            // The pane fills the whole group, so it and lbltb occupy the same area.
            scrollPane.setSize(1600, 750);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 0);
            addActor(scrollPane);

        }


        public void initSK2(ArrayList<SkCardInfo> arrSK) {
            // Clearing first means repeated calls replace the previous images instead of appending
            // to them.
            table.clear();
            if (arrSK.size() > 0) {
                lbltb.setVisible(false);
                next.setVisible(true);
                back.setVisible(true);
                lblsosk.setVisible(true);

                for (int i = 0; i < arrSK.size(); i++) {
                    // A final copy per iteration lets each click listener open its own event's
                    // link.
                    final SkCardInfo eventInfo = arrSK.get(i);
                    Image image = new Image();
                    // loads the event image into the given Image
                    ImageLoader itemImage = new ImageLoader(image, eventInfo.link_img, false);
                    image.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // An empty link makes the image do nothing when clicked.
                            if (eventInfo.link_forum.length() > 0)
                                Gdx.net.openURI(eventInfo.link_forum);
                            // Calling super keeps ClickListener's own click handling after the
                            // link is opened.
                            super.clicked(event, x, y);
                        }
                    });

                    image.setSize(1400, 700);
                    // Each 1400x700 image is wrapped in a group of the same size, so the table
                    // cell takes that size. Cells are 40 apart.
                    Group g = new Group();
                    g.setSize(image.getWidth(), image.getHeight());
                    g.addActor(image);
                    table.add(g).space(40);
                }
            } else {
                // With no events, the message replaces the navigation buttons and counter.
                lbltb.setVisible(true);
                next.setVisible(false);
                back.setVisible(false);
                lblsosk.setVisible(false);
            }
            // Brings the controls above the scroll pane, which was added later and would otherwise
            // cover them.
            next.toFront();
            back.toFront();
            lblsosk.toFront();
        }

        @Override
        protected void drawChildren(Batch batch, float parentAlpha) {
            super.drawChildren(batch, parentAlpha);
        }

    }
}
