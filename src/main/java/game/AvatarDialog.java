/*
 * Shows a popup where the player picks an avatar from a five-column, vertically scrolling grid
 * built from Assets.shared().avatars. Tapping a tile calls setSelect, which records idSelect and
 * moves one shared marker onto that tile. show() first preselects the stored avatar. The confirm
 * button passes idSelect to the dialog from getdialogNhapSDT when that dialog is showing;
 * otherwise it updates GameManager and calls RequestSender.
 */
package game;
import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;
import onjo.RequestSender;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class AvatarDialog extends DialogGroup {
    private Image bkg;
    Image title;

    private int idSelect;
    private ArrayList<GameButton> listAvatars;

    private ScrollPane scrollPane;
    private Image select;


    public AvatarDialog(MainGame game, BaseDialog s) {
        super(game, s);
    }

    @Override
    public void initGroup() {

        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1413, 828);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // This local shadows the bkg field and is the inner panel; later code uses this.bkg to
        // reach the outer frame, whose size sets the group's size.
        Image bkg = new Image(Assets.shared().ninepath_Popup_bg);
        bkg.setSize(1356, 701);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, 25);

        Image bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_thayavatar"));

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);

        // Centres the close button on the frame's top-right corner, 10 units lower, so it
        // overhangs the edge.
        btnClose.setPosition(this.bkg.getX(Align.right) - btnClose.getWidth() / 2, this.bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);


        addActor(this.bkg);
        addActor(bkg);
        addActor(bgTitle);
        addActor(title);
        addActor(btnClose);

        initSelectAvatar();
    }

    private void initSelectAvatar() {
        int col = 5;

        GameButton btnSelect = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                // When the dialog from getdialogNhapSDT is showing, the choice is only passed to
                // it; the player's stored avatar is left unchanged and no request is sent.
                if (mainGame.mainScreen.getdialogNhapSDT().isShowing) {
                    mainGame.mainScreen.getdialogNhapSDT().setAva(idSelect);
                    dialog.onHide();
                } else {
                    if (GameManager.gI().mainInfo.idAvata == idSelect) {
                        String[] mess = {"This avatar is currently in use, please choose another avatar!", "Avatar này hiện đang sử dụng, bạn hãy chọn avatar khác!"};
                        mainGame.mainScreen.getdialogThongBao().onShow(mess[MainGame.LANGUAGE]);
                    } else {
                        // The local value changes before the request is sent, so show() will
                        // preselect the new avatar next time.
                        GameManager.gI().mainInfo.idAvata = idSelect;

                        RequestSender.onUpdateAvata(idSelect);
                        dialog.onHide();
                    }

                }
            }
        };

        addActor(btnSelect);
        btnSelect.setPosition(getWidth() / 2 - btnSelect.getWidth() / 2, 40);

        // One marker is shared by all tiles; setSelect reparents it, so only one tile shows it at
        // a time.
        select = new Image(Assets.shared().atlasMain.findRegion("avatar-selected"));
        select.setSize(select.getWidth() * 0.9f, select.getHeight() * 0.9f);
        select.setTouchable(Touchable.disabled);
        addActor(select);

        Table showTable = new Table();
        {
            scrollPane = new ScrollPane(showTable);
            scrollPane.setScrollingDisabled(true, false);
            scrollPane.setSize(1200, 550);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, btnSelect.getY(Align.top) + 20);
            addActor(scrollPane);
        }

        listAvatars = new ArrayList<>();
        for (int i = 0; i < Assets.shared().avatars.length; i++) {
            // A new row starts before every fifth tile, so 12 avatars give rows of 5, 5 and 2.
            if (i % col == 0) {
                showTable.row();
            }
            final int k = i;
            GameButton imgTmp = new GameButton("", Assets.shared().avatars[i], null, null) {

                @Override
                public void precessClicked() {
                    setSelect(k);
                }
            };
            imgTmp.setSize(imgTmp.getWidth() * 0.8f, imgTmp.getHeight() * 0.8f);
            listAvatars.add(imgTmp);
            showTable.add(imgTmp).expand();
        }
    }

    private void setSelect(int idSelect) {
        // An index at or past the avatar count falls back to 0; negatives are not checked here,
        // because show() handles them.
        if (idSelect >= Assets.shared().avatars.length) {
            idSelect = 0;
        }
        this.idSelect = idSelect;
        // Adding the marker to the tile removes it from its previous parent, then it is centred in
        // the tile's own coordinates.
        listAvatars.get(this.idSelect).addActor(select);
        select.setPosition(listAvatars.get(this.idSelect).getWidth() / 2 - select.getWidth() / 2,
                listAvatars.get(this.idSelect).getHeight() / 2 - select.getHeight() / 2
        );
    }

    @Override
    public void show() {
        // Indices below 0 or above the avatar count are reset to 0 and written back; an index
        // equal to the count reaches setSelect, which also maps it to 0.
        if (GameManager.gI().mainInfo.idAvata < 0 || GameManager.gI().mainInfo.idAvata > Assets.shared().avatars.length) {
            GameManager.gI().mainInfo.idAvata = 0;
        }
        setSelect(GameManager.gI().mainInfo.idAvata);
        super.show();
    }
}
