/*
 * Builds the top-up popup: a 1635 by 889 frame, an inner panel, a title banner, a close button and
 * an IapShopGroup panel. Actors are added back to front, so the shop group, added last, draws on
 * top.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class TopUpGroup extends DialogGroup {
    Image bkg;
    public IapShopGroup groupInapp;

    public TopUpGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1635, 889);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bkgContent = new Image(Assets.shared().ninepath_Popup_bg);
        bkgContent.setSize(1510, 761);
        // The panel is centered horizontally and raised 25 px; 1635 minus 1510 leaves 62.5 px of
        // frame on each side.
        bkgContent.setPosition(getWidth() / 2 - bkgContent.getWidth() /2 , 25);

        Image bkgTitle = new Image(Assets.shared().atlasSlot2.findRegion("popup_bg_title" ));
        // The banner's top sits 40 px above the frame's top edge, so it overlaps the border.
        bkgTitle.setPosition( getWidth() / 2 - bkgTitle.getWidth() / 2, getHeight() - bkgTitle.getHeight() + 40);

        Image txtTitle = new Image(Assets.shared().atlasSlot2.findRegion("txt_naptien" ));
        GameButton btnClose = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_x" )) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        txtTitle.setTouchable(Touchable.disabled);
        txtTitle.setPosition(bkgTitle.getX(Align.center), bkgTitle.getY(Align.center) + 15, Align.center);

        // bkg sits at the origin, so this centers the close button on the frame's top-right
        // corner, lowered 10 px.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2, bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

        addActor(bkg);
        addActor(bkgContent);
        addActor(bkgTitle);
        addActor(txtTitle);
        addActor(btnClose);

        // Stored in a public field; the shop panel is centered horizontally, 50 px above the
        // bottom.
        addActor(groupInapp = new IapShopGroup(mainGame));
        groupInapp.setPosition(getWidth() / 2 - groupInapp.getWidth() / 2,
                50
                );

        groupInapp.setVisible(true);

    }
}
