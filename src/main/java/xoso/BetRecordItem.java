/*
 * Shows one bet record as a background image with three labels laid out over it: the bought
 * numbers in the top half of the left two-thirds, the stake in the bottom half of that area, and
 * the result filling the full height of the right third. Each frame, act compares the record's
 * result text with what the label shows, and when they differ it refreshes the result and numbers
 * and colours the result by the sign of the winnings.
 */
package xoso;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class BetRecordItem extends Group {

    public BetRecord infoLS;
    public Label lblBoSoMua;
    public Label lblMoneyMua;
    public Label lblKetqua;

    public BetRecordItem(BetRecord infoLuotChoi) {
        this.infoLS = infoLuotChoi;
        Image bgTop = new Image(Assets.shared().atlasXoso.findRegion("bg_rec"));
        addActor(bgTop);
        // The group takes the background's size, so every label size and position below is a
        // fraction of that image.
        setSize(bgTop.getWidth(), bgTop.getHeight());

        lblBoSoMua = new Label(infoLS.boSoMua, XoSoGroup.labelStyleLoto30Bold);
        // For a 600x100 background, this label is 400x50, and its text is cut with "..." when too
        // long.
        lblBoSoMua.setSize(getWidth() * 2f /3, getHeight() / 2);
        lblBoSoMua.setAlignment(Align.center);
        lblBoSoMua.setEllipsis("...");
        addActor(lblBoSoMua);

        lblMoneyMua = new Label(GameManager.formatMoney(infoLS.moneyMua) + " Xu", Assets.shared().lblStyle30Bold);
        lblMoneyMua.setSize(getWidth() * 2f / 3, getHeight() / 2);
        lblMoneyMua.setAlignment(Align.center);
        addActor(lblMoneyMua);

        lblKetqua = new Label(infoLS.ketqua, Assets.shared().lblStyle30Bold);
        lblKetqua.setSize(getWidth() / 3, getHeight());
        lblKetqua.setAlignment(Align.center);
        addActor(lblKetqua);

        lblBoSoMua.setPosition(0, getHeight()/2);
        lblMoneyMua.setPosition(lblBoSoMua.getX(), 0);
        // The result label starts at the numbers label's right edge, which is two thirds of the
        // width, and fills the remaining third.
        lblKetqua.setPosition(lblBoSoMua.getX(Align.right), 0);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (infoLS != null){
            // Comparing against the displayed text means the labels are rewritten only when the
            // record's result changes, not on every frame.
            if (!infoLS.ketqua.equals(lblKetqua.getText().toString())){
                lblKetqua.setText(infoLS.ketqua);
                lblBoSoMua.setText(infoLS.boSoMua);
                // Zero winnings leave the result label's colour as it was.
                if (infoLS.moneyThang > 0){
                    lblKetqua.setColor(Color.GREEN);
                }else if (infoLS.moneyThang < 0){
                    lblKetqua.setColor(Color.RED);
                }
            }
        }

    }
}
