/*
 * Renders one bet-history entry as a 1700 by 120 group of labels built from a BetRecord. The
 * constructor lays out the session, transaction and numbers across the top half, puts the stake
 * beneath the numbers, and places the result label on the right at full height, coloured by the
 * win amount. Each frame, act compares the record's result with the label text and refreshes the
 * row when they differ, so the row follows later changes to the same record object.
 */
package xoso;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class BetHistoryRow extends Group {
	/**
	 * Kept so that act can re-read the same record object every frame.
	 */
	public BetRecord infoLS;
	public Label lblPhien, lblMagiaodich, lblBoSoMua, lblMoneyMua, lblKetqua;
	
	public BetHistoryRow(BetRecord infols) {
		setSize(1700, 120);
		this.infoLS = infols;
		lblPhien = new Label(infoLS.phien, Assets.shared().lblStyle30Bold);
		// Each narrow top cell is a fifth of the width (340) and 45 high (120/2 - 15).
		lblPhien.setSize(getWidth()/5, getHeight()/2-15);
		lblPhien.setAlignment(Align.center);
		addActor(lblPhien);
		
		lblMagiaodich = new Label(infoLS.magiaodich, Assets.shared().lblStyle30Bold);
		lblMagiaodich.setSize(getWidth()/5, getHeight()/2-15);
		lblMagiaodich.setAlignment(Align.center);
		addActor(lblMagiaodich);
		
		lblBoSoMua = new Label(infoLS.boSoMua, XoSoGroup.labelStyleLoto30Bold);
		lblBoSoMua.setEllipsis("...");
		// Twice the width of a narrow cell (680), and the ellipsis trims long number lists to fit.
		lblBoSoMua.setSize(getWidth() * 2/5, lblPhien.getHeight());
		lblBoSoMua.setAlignment(Align.center);
		addActor(lblBoSoMua);
		
		lblMoneyMua =  new Label(GameManager.formatMoney(infoLS.moneyMua) + " Xu", Assets.shared().lblStyle30Bold);
		lblMoneyMua.setSize(getWidth() * 2/5, lblPhien.getHeight());
		lblMoneyMua.setAlignment(Align.center);
		addActor(lblMoneyMua);
		
		lblKetqua =  new Label(infoLS.ketqua, Assets.shared().lblStyle30Bold);
		lblKetqua.setSize(getWidth()/5, getHeight());
		lblKetqua.setAlignment(Align.center);
		addActor(lblKetqua);
		
		// The sign of the win amount picks the colour: positive gives green, negative red, and
		// zero white.
		if (infoLS.moneyThang > 0) {
			lblKetqua.setColor(Color.GREEN);
		} else if (infoLS.moneyThang < 0) {
			lblKetqua.setColor(Color.RED);
		} else if (infoLS.moneyThang == 0){
			lblKetqua.setColor(Color.WHITE);
		} 
		
		lblPhien.setPosition(0,  getHeight()/2);
		lblMagiaodich.setPosition(lblPhien.getX(Align.right) , lblPhien.getY());
		lblBoSoMua.setPosition(lblMagiaodich.getX(Align.right), lblPhien.getY());
		// The stake sits directly below the numbers, at y = 60 - 45 = 15.
		lblMoneyMua.setPosition(lblBoSoMua.getX(), getHeight()/2 - lblMoneyMua.getHeight());
		// The result column starts at x = 340 + 340 + 680 = 1360 and fills the whole 120 height
		// from the bottom.
		lblKetqua.setPosition(lblBoSoMua.getX(Align.right), 0);
		
		Image img = new Image(Assets.shared().atlasXoso.findRegion("popup_line"));
		addActor(img);
		img.setSize(getWidth(),  img.getHeight());
		img.setPosition(0,  0);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Refresh the row once the bet's result changes
		if (infoLS != null) {
			// Only a change in the result text triggers a refresh, and only a nonzero win amount
			// changes the colour here.
			if (!infoLS.ketqua.equals(lblKetqua.getText().toString())) {
				lblKetqua.setText(infoLS.ketqua);
				lblBoSoMua.setText(infoLS.boSoMua);
				if (infoLS.moneyThang > 0) {
					lblKetqua.setColor(Color.GREEN);
				} else if (infoLS.moneyThang < 0) {
					lblKetqua.setColor(Color.RED);
				} 
			}
		}
	}
}
