/*
 * Renders one bet history entry from a Tintuc as a row of labels over a stretched background. The
 * constructor builds and positions every label from the entry's fields. After that, act watches
 * the same Tintuc each frame. When its status text differs from the one shown, act rewrites the
 * status and money labels and their colours. Positions chain from the bottom line upward, so each
 * y depends on the heights set before it.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

/**
 * One history row with three lines stacked from the bottom: province and draw date with ngaydanh,
 * then the bought numbers, then status, money and type.
 */
public class BetRecordRow extends Group {
	
	public Label 
	lbltypeDanh, lblTinh, lblNgayDanh, lblTrangthai, lblMoney, lblBoSoMua;
	/**
	 * Kept by reference. act re-reads it every frame, so later changes to this object reach the
	 * row.
	 */
	public Tintuc infoLS;
	
	public BetRecordRow(Tintuc historyXS) {
		this.infoLS = historyXS;
		Image floor = new Image(Assets.shared().atlasXoso.findRegion("bg_rec"));
		addActor(floor);
		// The floor height is doubled before the group size is taken, so the row is twice the
		// region's height.
		floor.setSize(floor.getWidth(), 2 * floor.getHeight());
		setSize(floor.getWidth(), floor.getHeight());
		
		// The status starts with no colour of its own, and act colours it only after the status
		// text changes.
		lblTrangthai = new Label(infoLS.trangthai, Assets.shared().lblStyle30Bold);
		// Status and money each take 1.5/6 of the width, and the type takes 3/6 minus 10. Together
		// they span the width minus 10.
		lblTrangthai.setSize(1.5f * getWidth() / 6, getHeight() / 3);
		lblTrangthai.setAlignment(Align.left);
		addActor(lblTrangthai);
		
		lblMoney = new Label("", Assets.shared().lblStyle30Bold);
		// Example: moneyThang 5000 gives a green "+" followed by the formatted 5000. -5000 gives a
		// red "-" followed by the same formatted 5000.
		if(infoLS.moneyThang > 0){
			lblMoney.setText("+" + GameManager.formatMoneyXD(infoLS.moneyThang));
			lblMoney.setColor(Color.GREEN);
		} else if (infoLS.moneyThang < 0) {
			// The magnitude is formatted and the sign is added by hand. Zero shows "0" in white.
			lblMoney.setText("-" + GameManager.formatMoneyXD(-infoLS.moneyThang));
			lblMoney.setColor(Color.RED);
		}else {
			lblMoney.setText("0");
			lblMoney.setColor(Color.WHITE);
		}
		lblMoney.setSize(1.5f * getWidth() / 6, getHeight() / 3);
		lblMoney.setAlignment(Align.center);
		addActor(lblMoney);
		
		// The type line shows the bet type name followed by the formatted stake moneyMua.
		lbltypeDanh= new Label(infoLS.str_typeDanh + " " + GameManager.formatMoneyXD(infoLS.moneyMua), Assets.shared().lblStyle30Bold);
		lbltypeDanh.setSize(3 * getWidth() / 6 - 10, getHeight() / 3);
		lbltypeDanh.setAlignment(Align.right);
		addActor(lbltypeDanh);
		
		
		lblBoSoMua = new Label(infoLS.boSoMua, Assets.shared().lblStyle30Bold);
		lblBoSoMua.setColor(Color.YELLOW);
		// This line is a fifth of the row height; the others are a third. The positions below
		// chain upward from lblTinh.
		lblBoSoMua.setSize(getWidth(), getHeight() / 5);
		lblBoSoMua.setAlignment(Align.left);
		addActor(lblBoSoMua);
		
		lblTinh = new Label(infoLS.tenTinh + " " + infoLS.ngayquay, Assets.shared().lblStyle30Bold);
		lblTinh.setSize(getWidth()/2, getHeight() / 3);
		lblTinh.setAlignment(Align.left);
		addActor(lblTinh);
		
		lblNgayDanh = new Label(infoLS.ngaydanh, Assets.shared().lblStyle30Bold);
		lblNgayDanh.setSize(getWidth() / 2 - 10, getHeight() / 3);
		lblNgayDanh.setAlignment(Align.right);
		addActor(lblNgayDanh);

		// Trace with a 60 high region, which makes a 120 high row. lblTinh sits at y 0 with height
		// 40, and lblBoSoMua sits at 40 with height 24. The top line sits at 64 with height 40 and
		// reaches 104 of 120. Across the width, the second label of the bottom line and the type
		// label of the top line both end at w - 5.
		lblTinh.setPosition(5, 0);
		lblNgayDanh.setPosition(lblTinh.getX(Align.right), lblTinh.getY());
		lblBoSoMua.setPosition(5, lblTinh.getY(Align.top));

		lblTrangthai.setPosition(5, lblBoSoMua.getY(Align.top));
		lblMoney.setPosition(lblTrangthai.getX(Align.right), lblTrangthai.getY());
		lbltypeDanh.setPosition(lblMoney.getX(Align.right), lblTrangthai.getY());
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(infoLS != null){
			// Labels refresh only when the status text changes. With zero winnings, the status
			// keeps its previous colour.
			if(!infoLS.trangthai.equals(lblTrangthai.getText().toString())) {
				lblTrangthai.setText(infoLS.trangthai);
				if(infoLS.moneyThang > 0) {
					lblTrangthai.setColor(Color.GREEN);
				}
				
				else if(infoLS.moneyThang < 0){ 
					lblTrangthai.setColor(Color.RED);
				}
				// The money label is rewritten with the same sign and colour rules as in the
				// constructor.
				if(infoLS.moneyThang > 0){
					lblMoney.setText("+" + GameManager.formatMoneyXD(infoLS.moneyThang));
					lblMoney.setColor(Color.GREEN);
				}else if(infoLS.moneyThang < 0) {
					lblMoney.setText("-" + GameManager.formatMoneyXD(-infoLS.moneyThang));
					lblMoney.setColor(Color.RED);
				}
				else {
					lblMoney.setText("0");
					lblMoney.setColor(Color.WHITE);
				}
			}
		}
	}
}
