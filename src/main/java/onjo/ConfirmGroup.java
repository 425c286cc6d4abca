/*
 * Confirmation popup assembled in initGroup: a fixed-size frame, a title strip and image, a close
 * button, a scrollable wrapped message and OK/Cancel buttons. show and onShow use lblConttent and
 * btnOK, so initGroup must have built them first. The close button's handler only hides the
 * dialog. It leaves Tintunong.onClickOk unchanged and calls neither listener.
 */
package onjo;

import brasazo.DialogGroup;
import brasazo.Tintunong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

/**
 * OK/Cancel popup. Each button stores its result in Tintunong.onClickOk, then runs its optional
 * listener, then hides the dialog.
 */
public class ConfirmGroup extends DialogGroup {
    Image title;
    Image bkg, bgTitle;
    private Label lblConttent;
    private ScrollPane scrollPane;
    private GameButton btnOK, btnCancel;
    /**
     * Optional listeners run before the dialog hides; a null listener is simply skipped.
     */
    public ChildScreenListener clickOK, clickCancel;

    public ConfirmGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Only replaces the message text; the scroll pane handles text longer than its 250 px height.
     */
    public void show(String noidung) {
        lblConttent.setText(noidung);
    }

    /**
     * ConfirmDialog's form: the message plus the OK caption. The title here is the fixed
     * txt_thongbao image, so title is not drawn; the caption only shows on a button with a label.
     */
    public void onShow(String title, String text, String labelOK) {
        show(text);
        if (btnOK.label != null)
            btnOK.setText(labelOK);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(879, 491);

        setSize(bkg.getWidth(), bkg.getHeight());
        // Origin at the centre so any scale or rotation applied to the popup pivots on its middle.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);

        Image bgDialog = new Image(Assets.shared().ninepath_Popup_bg);
        bgDialog.setSize(843, 398);
        // The inner panel is centred horizontally and sits 10 px above the popup's bottom edge.
        bgDialog.setPosition(getWidth() / 2.0f - bgDialog.getWidth() / 2.0f, 10);

        bgTitle = new Image(Assets.shared().atlasSlot2.findRegion("popup_bg_title"));
        // The title strip's top reaches 40 px above the popup's top edge.
        bgTitle.setPosition(getWidth() / 2.0f - bgTitle.getWidth() / 2.0f,
                getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasSlot2.findRegion("txt_thongbao"));

        GameButton btnClose = new GameButton(
                Assets.shared().atlasSlot2.findRegion("ic_x")) {

            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        // The title image is centred on the strip, 15 px above the strip's centre.
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
        // The close button is centred on the frame's top-right corner, then lowered 10 px.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2,
                bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

        addActor(bkg);
        addActor(bgDialog);
        addActor(bgTitle);
        addActor(title);

        // Placeholder text that show replaces.
        lblConttent = new Label("noi dung", Assets.shared().lblStyle36);
        lblConttent.setColor(Color.valueOf("ffec6f"));
        lblConttent.setAlignment(Align.center, Align.center);
        lblConttent.setWrap(true);
        scrollPane = new ScrollPane(lblConttent);
        scrollPane.setSize(bgDialog.getWidth() - 60, 250);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 140);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);

        btnOK = new GameButton(
                Assets.shared().atlasSlot2.findRegion("btntxt_dongy")) {
            @Override
            public void precessClicked() {
                // The flag is set before the listener runs, so code the listener triggers sees the
                // new result.
                Tintunong.onClickOk = true;
                if (clickOK != null)
                    clickOK.onChildScrDismiss();
                dialog.onHide();
            }
        };

        // OK's right edge sits 20 px left of centre and Cancel starts 25 px right of it, leaving a
        // 45 px gap.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 30);

        addActor(btnOK);

        btnCancel = new GameButton(
                Assets.shared().atlasSlot2.findRegion("btntxt_huybo")) {
            @Override
            public void precessClicked() {
                Tintunong.onClickOk = false;
                if (clickCancel != null)
                    clickCancel.onChildScrDismiss();
                dialog.onHide();
            }
        };

        // Cancel copies OK's size so both buttons match.
        btnCancel.setSize(btnOK.getWidth(), btnOK.getHeight());
        btnCancel.setPosition(getWidth() / 2 + 25, btnOK.getY());
        addActor(btnCancel);
    }


}
