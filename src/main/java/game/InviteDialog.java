/*
 * Shows a play invitation with accept, dismiss and reject-all buttons. initGroup builds the frame,
 * a wrapped markup label and the three buttons. onShow fills the label with the inviter, the game
 * and the bet, in the language chosen by MainGame.LANGUAGE. Accepting sets Tintunong.onClickOk and
 * calls clickOK when it is set; rejecting all clears GameManager's isNhanLoiMoiChoi flag.
 */
package game;
import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import brasazo.DialogGroup;
import brasazo.Tintunong;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class InviteDialog extends DialogGroup {

    private BitmapFont font;
    private Label.LabelStyle lblStyle;

    Image title;
    Image bgTitle;
    Image bkg;
    private Label content;
    private GameButton btnOK, btnHuy, btnCancelAll;

    /**
     * Optional callback run on accept; if it is left null, accepting only closes the dialog.
     */
    public ChildScreenListener clickOK;
    public ChildScreenListener clickCancel;

    public InviteDialog(MainGame game, BaseDialog s) {
        super(game, s);
    }

    /**
     * Only sets the label text and does not display the dialog; content is created in initGroup,
     * so that must have run first.
     */
    public void onShow(String tennguoigoimoi, String tendangchoi, String muccuoc) {
        if (MainGame.LANGUAGE == 0) {
            // Colour tags such as [ORANGE] are parsed because initGroup turns on markup for the
            // font.
            content.setText("[ORANGE]" + tennguoigoimoi + " [WHITE]invites you to play [ORANGE]" + tendangchoi + ". [WHITE]The bet is [GOLD]" + muccuoc + " Xu[WHITE]. Do you agree?");
        } else
            content.setText("[ORANGE]" + tennguoigoimoi + " [WHITE]mời bạn chơi [ORANGE]" + tendangchoi + ". [WHITE]Mức cược là [GOLD]" + muccuoc + " Xu[WHITE]. Bạn có đồng ý không?");
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1054, 589);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // Local panel shadowing the bkg field; this.bkg still refers to the outer frame that sets
        // the group size.
        Image bkg = new Image(Assets.shared().ninepath_Popup_bg);
        bkg.setSize(1011, 477);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, 10);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_moichoi"));

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);
        btnClose.setPosition(this.bkg.getX(Align.right) - btnClose.getWidth() / 2, this.bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

        addActor(this.bkg);
        addActor(bkg);
        addActor(bgTitle);
        addActor(title);
        addActor(btnClose);

        font = (BitmapFont) mainGame.managerMini.get("fontkaraoke/fontgame/font56.fnt");
        Texture fontTexture = font.getRegion().getTexture();
        // Linear filtering smooths the glyphs when the font texture is scaled.
        fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The flag lives on the font's data, so it applies to every label that uses this font
        // object.
        font.getData().markupEnabled = true;
        lblStyle = new Label.LabelStyle(font, null);

        content = new Label(" ", lblStyle);
        content.setWrap(true);
        // The label is 60 units narrower than the inner panel, so wrapped lines stay inside it.
        content.setSize(bkg.getWidth() - 60, 320);
        content.setAlignment(Align.center);
        content.setPosition(getWidth() / 2 - content.getWidth() / 2, 140);
        addActor(content);

        btnOK = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                Tintunong.onClickOk = true;
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnHuy = new GameButton("btntxt_huybo") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Matching the OK button's size keeps all three buttons the same size in the row.
        btnHuy.setSize(btnOK.getWidth(), btnOK.getHeight());

        btnCancelAll = new GameButton("btntxt_tuchoihet") {
            @Override
            public void precessClicked() {
                Tintunong.onClickOk = false;
                // The dismiss button leaves both this flag and onClickOk unchanged; only this
                // button sets them to false.
                GameManager.gI().isNhanLoiMoiChoi = false;
                dialog.onHide();
            }
        };
        btnCancelAll.setSize(btnOK.getWidth(), btnOK.getHeight());

        // Dismiss sits centred, 30 units above the frame bottom, with OK 40 units to its left and
        // reject-all 40 units to its right.
        btnHuy.setPosition(this.bkg.getX(Align.center) - btnHuy.getWidth() / 2, this.bkg.getY() + 30);
        btnOK.setPosition(btnHuy.getX() - btnOK.getWidth() - 40, btnHuy.getY());
        btnCancelAll.setPosition(btnHuy.getX(Align.right) + 40, btnHuy.getY());

        addActor(btnCancelAll);
        addActor(btnOK);
        addActor(btnHuy);
    }


}
