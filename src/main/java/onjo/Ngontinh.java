/*
 * Shows a popup that lists friends to invite, with one tappable row per item inside a vertically
 * scrolling table. initGroup builds the frame, the close button, the scroll pane and an invite-all
 * button. createScollPane, reached through show or test, refills both the rows and the shared
 * listMoiBan. Tapping a row sends one invite and removes that row, and the dialog hides once the
 * size counter reaches zero. Invite-all sends an invite for every name in listMoiBan and then
 * hides. createScollPane needs initGroup to have run first, because table and listMoiBan are
 * created there.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.InviteFriendItem;
import xoso.xosothuong.GameButton;

public class Ngontinh extends DialogGroup {
    Image bgTitle;
    Image title;
    private Image bkg;
    private GameButton moitatca;
    private Table table;
    private ScrollPane scrollPane;
    private ArrayList<InviteFriendItem> listMoiBan;

    public Ngontinh(MainGame baotraingang, BaseDialog onDialogListener) {
        super(baotraingang, onDialogListener);

    }
    /**
     * Count of rows still shown. It is set from the list length and decremented as rows are
     * tapped.
     */
    int size = 0;
    public void show(ArrayList<InviteFriendItem> list){
        createScollPane(list);
    }
    /**
     * Fills the rows with ten identical items.
     */
    public void test(){
        ArrayList<InviteFriendItem> datas=new ArrayList<>();
        for (int i = 0 ; i <10; i ++){
            InviteFriendItem item=new InviteFriendItem("HUY","ASASA","20000",0,false);
            datas.add(item);
        }
        createScollPane(datas);

    }
    @Override
    public void initGroup() {
        listMoiBan=new ArrayList<>();
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1413,828 );
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg2 = new Image(Assets.shared().ninepath_Popup_bg);
        bg2.setSize(1356, 701);
        bg2.setPosition(getWidth() / 2 - bg2.getWidth() / 2, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_moichoi"));

        GameButton close = new GameButton("ic_x") {
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
        // Centres the close button on the popup's top-right corner, 10 units lower, so half of it
        // hangs outside the frame.
        close.setPosition(bkg.getX(Align.right) - close.getWidth() / 2,
                bkg.getY(Align.top) - close.getHeight() / 2 - 10);

        addActor(bkg);
        addActor(bg2);
        addActor(bgTitle);
        addActor(title);
        addActor(close);
        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // Scrolls vertically only. The pane is 1053 wide (1413 - 360), which matches the row width
        // set in createScollPane. It spans y 180 to 700, so it stays above the invite-all button
        // at y 40.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkg.getWidth()-360, 520);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, 180);
        addActor(scrollPane);
        moitatca = new GameButton("btntxt_moitatca") {
            @Override
            public void precessClicked() {
                // Iterates listMoiBan as it was filled by the last createScollPane call.
                for (int i = 0; i <listMoiBan.size(); i++) {
                    RequestSender.onInviteFriend(listMoiBan.get(i).name);
                }

                dialog.onHide();
            }
        };
        moitatca.setPosition(getWidth() / 2 - moitatca.getWidth() / 2, 40);
        addActor(moitatca);

    }
    public void createScollPane(ArrayList<InviteFriendItem> list){
        listMoiBan.clear();
        listMoiBan.addAll(list);
        size = list.size();
        // Clearing the table first makes repeated calls replace the rows instead of appending to
        // them.
        table.clear();
        Group[] grp = new Group[list.size()];
        for (int i = 0; i < list.size(); i++) {
            final InviteFriendItem item = list.get(i);
            // Calling row() before each add puts every group on its own line of the table.
            table.row();
            grp[i] = new Group();
            // k and item are final copies, so the anonymous button can reach this row's group and
            // name.
            final int k = i;
            GameButton  btn  = new GameButton("btn_trongsuot") {
                @Override
                public void precessClicked() {
                    RequestSender.onInviteFriend(item.name);

                    grp[k].remove();
                    size--;
                    table.removeActor(grp[k]);
                    if (size<=0){
                        dialog.onHide();
                    }
                }
            };
            btn.setSize(bkg.getWidth() - 360, 100);
            grp[i].setSize(btn.getWidth(), btn.getHeight());
            grp[i].addActor(btn);

            Image line = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
            line.setSize(grp[i].getWidth(), 4);
            grp[i].addActor(line);

            Label txtID = new Label(item.name + "", Assets.shared().lblStyle50);
            // displayName must not be null. An empty one falls back to the account name.
            if (item.displayName.equals("")) {
                txtID.setText(item.name);
            } else {
                txtID.setText(item.displayName);
            }

            grp[i].addActor(txtID);
            // In a 1053-wide row, the name takes the left 546.5 units and is ellipsized if longer.
            // The value label is 506.5 wide, placed at x 536.5, and right-aligned 10 units from
            // the edge.
            txtID.setSize(btn.getWidth() /2+20, btn.getHeight());
            txtID.setEllipsis(true);
            txtID.setAlignment(Align.left);
            txtID.setPosition(10, 0);
            txtID.setTouchable(Touchable.disabled);


            Label txtCS = new Label(item.value, Assets.shared().lblStyle50);
            txtCS.setColor(Color.YELLOW);
            grp[i].addActor(txtCS);
            txtCS.setSize(btn.getWidth() /2-20, btn.getHeight());
            txtCS.setAlignment(Align.right);
            txtCS.setPosition(btn.getWidth() - txtCS.getWidth() - 10, 0);
            txtCS.setTouchable(Touchable.disabled);
            table.add(grp[i]);
        }
    }
}
