/*
 * Shows a non-interactive 400x250 panel with three rows, each a fixed "Chi N:" caption beside a
 * signed value. setChi shows the panel and fills in one row. onHide hides the panel and every row.
 * Rows start visible with the placeholder "-1 chi" until onHide is first called, so callers hide
 * the panel before showing it with chosen rows.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class ChiInfoPopup extends Group {

    private Label lblChi1;
    private Label lblChi2;
    private Label lblChi3;

    private Label chi1;
    private Label chi2;
    private Label chi3;

    public ChiInfoPopup(){
        Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
        bg.setSize(400, 250);
        addActor(bg);

        setSize(bg.getWidth(), bg.getHeight());
        setTouchable(Touchable.disabled);

        lblChi1 = new Label("Chi 1: ", Assets.shared().lblStyleLoaibai);
        // Each row takes a third of the panel height, 250/3 ≈ 83.3, so the three rows fill the
        // background exactly.
        lblChi1.setSize(getWidth(), getHeight()/3);
        lblChi1.setAlignment(Align.left);
        addActor(lblChi1);

        lblChi2 = new Label("Chi 2: ", Assets.shared().lblStyleLoaibai);
        lblChi2.setSize(getWidth(), getHeight()/3);
        lblChi2.setAlignment(Align.left);
        addActor(lblChi2);

        lblChi3 = new Label("Chi 3: ", Assets.shared().lblStyleLoaibai);
        lblChi3.setSize(getWidth(), getHeight()/3);
        lblChi3.setAlignment(Align.left);
        addActor(lblChi3);

        // Rows stack upward from the bottom: Chi 1 at y=0, Chi 2 at about 83.3 and Chi 3 at about
        // 166.7, so Chi 1 is the bottom row.
        lblChi1.setPosition(35, 0);
        lblChi2.setPosition(lblChi1.getX(), lblChi1.getY(Align.top));
        lblChi3.setPosition(lblChi1.getX(), lblChi2.getY(Align.top));


        chi1 = new Label("-1 chi", Assets.shared().lblStyleLoaibai);
        chi1.setSize(getWidth()/2, getHeight()/3);
        chi1.setAlignment(Align.left);
        addActor(chi1);

        chi2 = new Label("-1 chi", Assets.shared().lblStyleLoaibai);
        chi2.setSize(getWidth()/2, getHeight()/3);
        chi2.setAlignment(Align.left);
        addActor(chi2);

        chi3 = new Label("-1 chi", Assets.shared().lblStyleLoaibai);
        chi3.setSize(getWidth()/2, getHeight()/3);
        chi3.setAlignment(Align.left);
        addActor(chi3);

        // The value column starts at x = 400/2 + 20 - 40 = 180 and is 200 wide, so it ends at 380,
        // inside the 400-wide background.
        chi1.setPosition(getWidth()/2 + 20 - 40, lblChi1.getY());
        chi2.setPosition(chi1.getX(), lblChi2.getY());
        chi3.setPosition(chi1.getX(), lblChi3.getY());
    }

    /**
     * chi selects row 1 to 3; any other value only makes the panel visible. A positive val shows
     * in yellow with a "+" sign, for example 3 gives "+3 chi". Zero or a negative val shows in
     * red, for example 0 gives "0 chi" and -2 gives "-2 chi". Other rows are left as they were, so
     * rows set by earlier calls stay shown until onHide.
     */
    public void setChi(byte chi, int val) {
        setVisible(true);
        switch (chi) {
            case 1:
                if(val >0) {
                    chi1.setColor(Color.YELLOW);
                    chi1.setText("+" + val + " chi");
                }else {
                    chi1.setColor(Color.RED);
                    chi1.setText(val + " chi");
                }
                lblChi1.setVisible(true);
                chi1.setVisible(true);
                break;
            case 2:
                if(val >0) {
                    chi2.setColor(Color.YELLOW);
                    chi2.setText("+" + val + " chi");
                }else {
                    chi2.setColor(Color.RED);
                    chi2.setText(val + " chi");
                }
                lblChi2.setVisible(true);
                chi2.setVisible(true);
                break;
            case 3:
                if(val >0) {
                    chi3.setColor(Color.YELLOW);
                    chi3.setText("+" + val + " chi");
                }else {
                    chi3.setColor(Color.RED);
                    chi3.setText(val + " chi");
                }
                lblChi3.setVisible(true);
                chi3.setVisible(true);
                break;
        }
    }

    /**
     * After this, each row stays hidden until setChi is called again for its number.
     */
    public void onHide() {
        setVisible(false);
        lblChi1.setVisible(false);
        lblChi2.setVisible(false);
        lblChi3.setVisible(false);

        chi1.setVisible(false);
        chi2.setVisible(false);
        chi3.setVisible(false);
    }
}
