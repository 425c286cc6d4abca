/*
 * Builds and drives a popup for choosing an amount of the player's money to send through
 * RequestSender.onSendGetMoney. initGroup creates the widgets: a slider, buttons that jump to its
 * ends, an auto-withdraw checkbox, amount labels and a confirm button. show then fits the slider
 * range and labels to the player's money and GameManager.gI().betMoney. The slider's change
 * listener keeps tienchon and the amount labels in step, and the confirm button reads tienchon.
 * show writes to labels created in initGroup, so initGroup must run before it.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class Bayrtm extends DialogGroup {

	private GameButton minusButton;
	private GameButton cong;
	private Slider slider;
	private Label totalMoney;
	private Label currentMoney;
	private Label maxMoney;
	private Label minMoney;

	Image bkg;
	private GameButton btnRut;
	private Label lblSotiencanrut;
	private boolean isTuDongRutTien;
	private Image tick;
	/**
	 * Currently selected amount. show sets it and the slider listener updates it; the confirm
	 * button sends it.
	 */
	private long tienchon; 
	/**
	 * Slider step taken from betMoney, or 0 when the player has no money.
	 */
	private long step_money; 
	
	public Bayrtm(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	/**
	 * Clamps the requested range to the player's money. Example: money 12,345, betMoney 1,000,
	 * moneyMax 50,000, moneyDefault 20,000. moneyMax becomes 12345/1000*1000 = 12,000, because
	 * integer division rounds down to a whole step. moneyDefault is then clamped to 12,000. The
	 * slider minimum is moneyDefault, not zero.
	 */
	public void show(long moneyDefault,long moneyMax) {
		// With no money the range collapses to [0,0] and the step update below is skipped.
		if (GameManager.gI().mainInfo.money == 0) {
			step_money = 0;
			moneyDefault = 0;
			moneyMax = 0;
		}else{
			step_money = GameManager.gI().betMoney;
			// moneyMax is only rounded to a step multiple when the player has less than it;
			// otherwise it is kept as passed.
			if (GameManager.gI().mainInfo.money < moneyMax) {
				moneyMax = GameManager.gI().mainInfo.money / step_money * step_money;
			}
			if (moneyDefault > moneyMax) {
				moneyDefault = moneyMax;
			}
		}
		lblSotiencanrut.setText(GameManager.formatMoney(moneyDefault));
		// The bracketed tags are libGDX colour markup. They only take effect if the font has
		// markup enabled.
		totalMoney.setText("[WHITE]" + "Số Xu của bạn là: [YELLOW]"+ GameManager.formatMoney(GameManager.gI().mainInfo.money)+ "[WHITE]");
		currentMoney.setText(GameManager.formatMoney(moneyDefault));

		// The end labels use formatMoneyXD, while the other amount labels use formatMoney.
		minMoney.setText(GameManager.formatMoneyXD(moneyDefault));
		maxMoney.setText(GameManager.formatMoneyXD(moneyMax));
		
		tienchon = moneyDefault;
		
		if (slider != null) {
			// The range is set before the value so the value lands inside the new range. setValue
			// fires a change event that runs the listener in initGroup.
			slider.setRange(moneyDefault, moneyMax);
			slider.setValue(moneyDefault);
			// libGDX rejects a step size of zero or less, so a zero step_money must never reach
			// setStepSize. When this is skipped, the previous step stays in effect.
			if (moneyMax >= step_money && moneyMax > 0) {
				slider.setStepSize(step_money);
			}
		}
	
	}

	@Override
	public void initGroup() {
		bkg = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(1413, 828);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2f, getHeight() / 2f);

		Image ninepath_Popup_bg = new Image(Assets.shared().ninepath_Popup_bg);
		ninepath_Popup_bg.setSize(1356, 701);
		ninepath_Popup_bg.setPosition(getWidth() / 2f - ninepath_Popup_bg.getWidth() / 2f, 25);

		Image img_title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		img_title.setPosition(getWidth() / 2f - img_title.getWidth() / 2f,
				getHeight() - img_title.getHeight() + 40);
		
		Image lbl_title = new Image(Assets.shared().atlasMain.findRegion("txt_ruttien"));

		GameButton exitButton = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		
		lbl_title.setTouchable(Touchable.disabled);
		lbl_title.setPosition(img_title.getX(Align.center), img_title.getY(Align.center)+20, Align.center);
		// Align value 16 is right, so the close button is centred on the background's top-right
		// corner.
		exitButton.setPosition(bkg.getX(16) - exitButton.getWidth() / 2f,  bkg.getY(Align.top) - exitButton.getHeight() / 2f - 10);

		addActor(bkg);
		addActor(ninepath_Popup_bg);
		addActor(img_title);
		addActor(lbl_title);
		addActor(exitButton);
		
		isTuDongRutTien = false;
		// Each click flips isTuDongRutTien and tick's visibility together, keeping the checkbox
		// image and the flag in sync.
		GameButton lblCheckBox = new GameButton("btn_trongsuot") {
			@Override
			public void precessClicked() {
				isTuDongRutTien = !isTuDongRutTien;
				tick.setVisible(isTuDongRutTien);
			}
		};
		lblCheckBox.setSize(getWidth() / 2 - 50, 80);
		Image bg = new Image(Assets.shared().atlasMain.findRegion("bacay_check_box"));
		bg.setTouchable(Touchable.disabled);
		lblCheckBox.addActor(bg);
		bg.setPosition(0, lblCheckBox.getHeight() / 2 - bg.getHeight() / 2);

		tick = new Image(Assets.shared().atlasMain.findRegion("bacay_check"));
		tick.setVisible(isTuDongRutTien);
		tick.setTouchable(Touchable.disabled);
		lblCheckBox.addActor(tick);
		tick.setPosition(bg.getX(1), bg.getY(1), 1);
		Label tudongLabel = new Label("Tự động rút tiền khi hết", Assets.shared().lblStyle40);
		tudongLabel.setTouchable(Touchable.disabled);
		tudongLabel.setAlignment(Align.left);
		tudongLabel.setSize(lblCheckBox.getWidth() - bg.getWidth() - 5, lblCheckBox.getHeight());
		tudongLabel.setPosition(bg.getX(16) + 10, 3);
		lblCheckBox.addActor(tudongLabel);
		
		// Button dong y
		btnRut = new GameButton("btntxt_ruttien") {

			@Override
			public void precessClicked() {
				// When the box is unchecked, only the flag is cleared, and soTienRut keeps
				// whatever was stored before.
				if (isTuDongRutTien) {
					GameManager.gI().tuDongRutTien = true;
					GameManager.gI().soTienRut = tienchon;

				}else
					GameManager.gI().tuDongRutTien = false;
				RequestSender.onSendGetMoney(tienchon);
				dialog.onHide();
			}
		};
		addActor(btnRut);

		NinePatchDrawable slider_bg = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("ruttien-empty"), 0, 0, 0, 0));
		NinePatchDrawable slider_fill = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("ruttien-full"), 10, 0, 0, 0));
		Slider.SliderStyle style = new Slider.SliderStyle(slider_bg, Assets.shared().skinMain.getDrawable("ruttien-slider"));
		style.knobBefore = slider_fill;
		// show replaces this initial 50–5000 range. The step of 50 remains whenever show skips
		// setStepSize.
		slider = new Slider(50, 5000, 50, false, style);
		slider.setWidth(944);
		slider.setPosition(bkg.getX(Align.center) - slider.getWidth() / 2f, bkg.getY(Align.center) - slider.getHeight() / 2f - 50);
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				tienchon = (long) slider.getValue();
				lblSotiencanrut.setText(GameManager.formatMoney(tienchon));
				currentMoney.setText(GameManager.formatMoney(tienchon));
				// Moves the amount label along with the knob. 172 is the label's width, so it
				// spans slider.x−10 at 0% to slider.x−10+width−172 at 100%. With width 944 at 50%,
				// it sits 376 px right of the slider's X.
				currentMoney.setX(slider.getX()- 10 + (slider.getWidth()-172)*slider.getPercent());
			}
			
		});
		
		addActor(slider);

		lblCheckBox.setPosition(slider.getX(Align.center) - lblCheckBox.getWidth() / 2f,
				slider.getY() - lblCheckBox.getHeight() - 25);
		addActor(lblCheckBox);
		
		btnRut.setPosition(getWidth() / 2f - btnRut.getWidth() / 2f, 150);

		cong = new GameButton("ruttien-cong") {

			@Override
			public void precessClicked() {
				// Setting the value fires the change listener, so tienchon and the labels follow.
				slider.setValue(slider.getMaxValue());
			}
		};
		addActor(cong);
		cong.setPosition(slider.getX(Align.bottomRight) + 25, slider.getY(Align.center) - cong.getHeight() / 2f - 10);

		minusButton = new GameButton("ruttien-tru") {

			@Override
			public void precessClicked() {
				slider.setValue(slider.getMinValue());
			}
		};
		addActor(minusButton);
		minusButton.setPosition(slider.getX() - minusButton.getWidth() - 25, cong.getY());
		

		currentMoney = new Label("", Assets.shared().lblStyle56);
		currentMoney.setSize(172, 121);
		currentMoney.setAlignment(Align.center);
		currentMoney.setColor(Color.YELLOW);
		currentMoney.setTouchable(Touchable.disabled);
		// This is only the starting X; the slider listener repositions it on every change.
		currentMoney.setPosition(slider.getX(), slider.getY(Align.top));

		minMoney = new Label("", Assets.shared().lblStyle50);
		minMoney.setSize(minusButton.getWidth(), minusButton.getHeight());
		minMoney.setAlignment(Align.center);
		minMoney.setColor(Color.YELLOW);
		minMoney.setTouchable(Touchable.disabled);
		// Each end label is sized to its button and placed 40 px below the current-amount label.
		minMoney.setPosition(minusButton.getX(), currentMoney.getY() - 40);

		maxMoney = new Label("", Assets.shared().lblStyle50);
		maxMoney.setSize(cong.getWidth(), cong.getHeight());
		maxMoney.setAlignment(Align.center);
		maxMoney.setColor(Color.YELLOW);
		maxMoney.setTouchable(Touchable.disabled);
		maxMoney.setPosition(cong.getX(), currentMoney.getY() - 40);

		totalMoney = new Label("", Assets.shared().lblStyle56);
		totalMoney.setSize(bkg.getWidth() - 140, 121);
		totalMoney.setWrap(true);
		totalMoney.setAlignment(Align.center);
		totalMoney.setColor(Color.WHITE);
		totalMoney.setTouchable(Touchable.disabled);
		totalMoney.setPosition(bkg.getX(Align.center) - totalMoney.getWidth() / 2, bkg.getY(Align.top) - 260);
		addActor(currentMoney);
		addActor(minMoney);
		addActor(maxMoney);
		addActor(totalMoney);
		
		
		Image txtBackground = new Image(Assets.shared().textbox);
		txtBackground.setSize(712,112);
		txtBackground.setTouchable(Touchable.disabled);
		addActor(txtBackground);
		// The amount box sits 60 px above the slider. The title and the amount are both sized to
		// the box, aligned left and right within it.
		txtBackground.setPosition(getWidth()/2 - txtBackground.getWidth()/2, slider.getY(Align.top) + 60);
		
		Label txtTitle = new Label("Số tiền: ", Assets.shared().lblStyle46Bold);
		addActor(txtTitle);
		txtTitle.setColor(Color.WHITE);
		txtTitle.setSize(txtBackground.getWidth(), txtBackground.getHeight());
		txtTitle.setAlignment(Align.left);
		txtTitle.setTouchable(Touchable.disabled);	
		txtTitle.setPosition(txtBackground.getX() + 20, txtBackground.getY());
		
		lblSotiencanrut = new Label("", Assets.shared().lblStyle56);
		lblSotiencanrut.setColor(Color.valueOf("c0a86d"));
		addActor(lblSotiencanrut);
		lblSotiencanrut.setSize(txtBackground.getWidth() - 20, txtBackground.getHeight());
		lblSotiencanrut.setAlignment(Align.right);
		lblSotiencanrut.setTouchable(Touchable.disabled);	
		lblSotiencanrut.setPosition(txtBackground.getX(), txtBackground.getY());
	}

	
}
