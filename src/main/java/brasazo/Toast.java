/*
 * Slide-down notice banner built from a scaled toast background with a wrapped, centered white
 * label. It rests just above the top of the virtual screen. showToast slides it into view, waits,
 * then calls hide, which slides it back out. Each call clears pending actions first, so a new
 * message restarts the whole sequence instead of queueing behind the old one.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.CasinoScreen;
import onjo.Assets;
import onjo.MainGame;

public class Toast extends Group {
    CasinoScreen screen;
    Label lb_thongbao;

    public Toast(CasinoScreen screen) {
        this.screen = screen;
        setTouchable(Touchable.disabled);
        final Image bkg = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        // The background is scaled by 1.3, and the later sizes are copied from it, so the label,
        // the other images and the group share one box.
        bkg.setSize(bkg.getWidth() * 1.3f, bkg.getHeight() * 1.3f);
        lb_thongbao = new Label("abc",
                new Label.LabelStyle(Assets.shared().font40, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
        lb_thongbao.setAlignment(1 );
        lb_thongbao.setWrap(true);
        setSize(bkg.getWidth(), bkg.getHeight());
        // A y of _HEIGHT_v + 5 puts the group's bottom edge above the top of the virtual screen,
        // which is its hidden rest position.
        setPosition(MainGame._WIDTH_v / 2 - getWidth() / 2, MainGame._HEIGHT_v + 5);

        Image image1 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image1.setSize(bkg.getWidth(), bkg.getHeight());
        Image image2 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image2.setSize(bkg.getWidth(), bkg.getHeight());
        Image image3 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image3.setSize(bkg.getWidth(), bkg.getHeight());
        Image image4 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image4.setSize(bkg.getWidth(), bkg.getHeight());
        Image image5 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image5.setSize(bkg.getWidth(), bkg.getHeight());
        Image image6 = new Image(Assets.shared().atlasMain.findRegion("bgtoast" ));
        image6.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        addActor(image1);
        addActor(image2);
        addActor(image3);

        addActor(lb_thongbao);
    }

    public void hide() {
        // The text is cleared at once, so the banner slides out empty.
        lb_thongbao.setText("");
        toFront();
        clearActions();
        addAction(Actions.sequence(
                Actions.moveTo(getX(), MainGame._HEIGHT_v + 5, 0.5f)
                )
                );

    }

    public void showToast(String text) {
        // toFront draws the banner above siblings added later.
        toFront();
        lb_thongbao.setText(text);
        clearActions();
        addAction(Actions.sequence(
                Actions.moveTo(getX(), MainGame._HEIGHT_v - getHeight() - 10, 0.5f),
                Actions.delay(3.5f),

                new Action() {
                    @Override
                    public boolean act(float delta) {
                        hide();
                        return true;
                    }
                }));

    }
}
