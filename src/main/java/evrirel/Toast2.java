/*
 * Shows a short text notice that slides down from just above the top edge, waits, then slides back
 * up. The label wraps and is centred over a background image, and the group ignores touches so it
 * never takes input. showToast and hide both clear pending actions first, so a new toast cancels
 * the previous one's scheduled hide.
 */
package evrirel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;

public class Toast2 extends Group {
    Label lb_thongbao;

    

    public Toast2() {
        setTouchable(Touchable.disabled);

        Image top = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        lb_thongbao = new Label("abc", new Label.LabelStyle(Assets.shared().font40, Color.WHITE));
        lb_thongbao.setPosition(0, 0);
        lb_thongbao.setSize(top.getWidth(), top.getHeight());
        lb_thongbao.setAlignment(Align.center);
        lb_thongbao.setWrap(true);
        setSize(top.getWidth(), top.getHeight());
        
        // Parked 5 units above the virtual height and centred horizontally, so it stays off-screen
        // until shown.
        setPosition(MainGame._WIDTH_v / 2 - getWidth() / 2, MainGame._HEIGHT_v + 5);
        Image bkg = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg.setSize(top.getWidth(), top.getHeight());
        
        Image bkg1 = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg1.setSize(top.getWidth(), top.getHeight());
        
        Image bkg2 = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg2.setSize(top.getWidth(), top.getHeight());
        
        Image bkg3 = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg3.setSize(top.getWidth(), top.getHeight());
        
        Image bkg4 = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg4.setSize(top.getWidth(), top.getHeight());
        
        Image bkg5 = new Image(Assets.shared().atlasMain.findRegion("bgtoast"));
        bkg5.setSize(top.getWidth(), top.getHeight());
        
        addActor(top);
        addActor(bkg);
        addActor(bkg1);
        addActor(bkg2);
        addActor(lb_thongbao);
        
        
        
        setVisible(false);
    }

    public void showToast(String contet, int time) {
        lb_thongbao.setText(contet);
        toFront();
        setVisible(true);
        clearActions();
        // Slides to 10 units below the top in 0.5 s, then waits time - 2 seconds before calling
        // hide; for time = 5 that is a 3 s wait.
        addAction(Actions.sequence(Actions.moveTo(getX(), MainGame._HEIGHT_v - getHeight() - 10, 0.5f), Actions.delay(time-2), Actions.run(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        })));
    }

    public void hide() {
        // The text is cleared before the slide starts, so the box moves back up empty.
        lb_thongbao.setText("");
        setVisible(true);
        clearActions();
        addAction(Actions.sequence(Actions.moveTo(getX(), MainGame._HEIGHT_v + 5, 0.5f)));
    }
}
