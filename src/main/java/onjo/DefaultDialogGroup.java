/*
 * Builds the standard popup frame from images sized and placed relative to one another, plus a
 * close button that calls onHide on the owning dialog. initGroup sets the group's size from the
 * 879×491 outer frame first, because every later position reads getWidth and getHeight. Actors are
 * added back to front, so the close button is drawn last and sits on top.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Plain popup content: the standard frame (outer popup, inner panel, title strip with the
 * "thông báo" title) and a close button that hides the owning dialog. Groups with their own
 * content build on this frame and add their actors inside the inner panel.
 */
public class DefaultDialogGroup extends DialogGroup {
    Image bkg;
    Image bgDialog;
    Image bgTitle;
    Image title;
    GameButton btnClose;

    public DefaultDialogGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(879, 491);
        // The group takes the frame's size and centres its origin on it, so any scaling or
        // rotation of the popup happens about its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);

        bgDialog = new Image(Assets.shared().ninepath_Popup_bg);
        bgDialog.setSize(843, 398);
        // The inner panel is centred horizontally and sits 10 px above the bottom edge. With
        // widths 879 and 843, that leaves 18 px on each side.
        bgDialog.setPosition(getWidth() / 2.0f - bgDialog.getWidth() / 2.0f, 10);

        // The title strip rises 40 px above the frame's top edge.
        bgTitle = new Image(Assets.shared().atlasSlot2.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2.0f - bgTitle.getWidth() / 2.0f,
                getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasSlot2.findRegion("txt_thongbao"));
        title.setTouchable(Touchable.disabled);
        // It is placed 15 px above the strip's centre and ignores touches, so taps pass through to
        // the actors below it.
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);

        btnClose = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_x")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The button's centre lands on the frame's top-right corner, lowered by 10 px, so half of
        // the button hangs outside the frame.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2,
                bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

        // The order of addActor is the drawing order: later actors are drawn over earlier ones.
        addActor(bkg);
        addActor(bgDialog);
        addActor(bgTitle);
        addActor(title);
        addActor(btnClose);
    }
}
