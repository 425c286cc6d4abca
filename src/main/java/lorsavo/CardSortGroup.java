/*
 * Builds one full-screen popup and reuses it. The constructor creates 13 CardActors in three row
 * arrays, registers each as a drag source and a drop target, and lays out the rows, buttons, check
 * boxes, labels and countdown. The hand lives only in the actors' ids, and every method reads it
 * back through getCardChi1..3, which return fresh arrays. A drop swaps two ids, then dragStop
 * calls setLoaibai to refresh the labels, the LỦNG warning and the highlights. onShow loads ids
 * and restarts the timer, act feeds the timer to the bar, and setXepXong sends the sorted rows and
 * hides.
 */
package lorsavo;

import brasazo.CardActor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import onjo.Assets;
import onjo.CardUtils;
import game.CountdownGroup;
import onjo.RequestSender;
import onjo.MainGame;

import xoso.xosothuong.GameButton;
import xoso.xosothuong.Texts;

/**
 * Full-screen popup where the player arranges 13 cards into three rows: chi 1 (5 cards, bottom),
 * chi 2 (5 cards, middle) and chi 3 (3 cards, top).
 */
public class CardSortGroup extends Group {

	private ProgressBar progressBar;
	/**
	 * Receives isSendCard and the final rows in onFinalLorsaVo.
	 */
	private LorsaVoScreen lorsaVoStage;
	DragAndDrop drapAndDrop;

	/**
	 * Slots never move after the constructor. Swapping, daoChi and xepbai only rewrite ids, so
	 * each slot's id is the card shown there.
	 */
	private CardActor[] cardChi1, cardChi2, cardChi3;
	private GameButton btnXepxong,btnXepBai,btnDaoChi;
	private MBBoxCheck checkChi1,checkChi2,checkChi3;
	/**
	 * lblChi1..3 are rewritten by setLoaibai after every show, drop and daoChi. xepbai does not
	 * touch them.
	 */
	private Label lblChi1,lblChi2,lblChi3,lblLung;
	
	/**
	 * Its getTime() is read every frame in act to fill the progress bar.
	 */
	private CountdownGroup countDown;
	
	private final float disCard = 5;
	/**
	 * Used for every slot and for the temporary drag copy built in dragStart, so the dragged image
	 * matches the slots in size.
	 */
	private float scale_card = 2.2f;
	
	public CardSortGroup(LorsaVoScreen lorsaVoStage) {
		
		// Sized to the virtual screen. The nen backdrop is then stretched to the same size.
		setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
		
		Image nen = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
		nen.setSize(getWidth(), getHeight());
		// A centred origin makes any scale or rotation applied to the popup pivot on the screen
		// centre.
		setOrigin(Align.center);
		addActor(nen);
		
		Image progressBg = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_bg_progress"));
		addActor(progressBg);
		// The bar background sits 10 px from the right and bottom edges. The bar, clock and
		// countdown are placed relative to it.
		progressBg.setPosition(getWidth() - progressBg.getWidth() - 10, 10);
		final NinePatchDrawable progressDraw_Null = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_progress_null"),0, 0, 5, 5));
		final NinePatchDrawable progressDraw_Full = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_progress_full"),0, 0, 10, 10));
		final NinePatchDrawable progressDraw_Trong = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("btn_trongsuot"),0, 0, 0, 0));
		// _Null serves as both knob and background, _Full fills the part before the knob, and
		// _Trong is only the placeholder knob passed to the constructor and then replaced.
		ProgressBar.ProgressBarStyle progressStyle = new ProgressBar.ProgressBarStyle(progressDraw_Null, progressDraw_Trong);
		progressStyle.background = progressDraw_Null;
		progressStyle.knobBefore = progressDraw_Full;
		// Vertical bar with a default range of 0..100; onShow(int[], long, long) replaces the
		// range with 0..maxTime.
		progressBar = new ProgressBar(0, 100, 0.1f, true, progressStyle); 
		progressBar.setHeight(873);
		// The bar is centred horizontally on its background and starts 30 px above the
		// background's bottom.
		progressBar.setPosition(progressBg.getX(Align.center)-progressBar.getWidth()/2, progressBg.getY()+30);
		addActor(progressBar);
		
		this.lorsaVoStage = lorsaVoStage;
		
		drapAndDrop  = new DragAndDrop();
		// Every card is both a drag source and a drop target on this one DragAndDrop, so any card
		// can be swapped with any other, across rows too.
		drapAndDrop.setDragTime(20);
		
		cardChi1 = new CardActor[5];
		cardChi2 = new CardActor[5];
		cardChi3 = new CardActor[3];
		for (int i = 0; i < cardChi1.length; i++) {
			cardChi1[i] = new CardActor(scale_card);
			addActor(cardChi1[i]);
			addDrap(cardChi1[i]);
		}		
		for (int i = 0; i < cardChi2.length; i++) {
			cardChi2[i] = new CardActor(scale_card);
			addActor(cardChi2[i]);
			addDrap(cardChi2[i]);
		}		
		for (int i = 0; i < cardChi3.length; i++) {
			cardChi3[i] = new CardActor(scale_card);
			addActor(cardChi3[i]);
			addDrap(cardChi3[i]);
		}
		
		// Targets are registered in a second pass, after every card is already a source.
		for (int i = 0; i < cardChi1.length; i++) {
			addDropTarget(cardChi1[i]);
		}		
		for (int i = 0; i < cardChi2.length; i++) {
			addDropTarget(cardChi2[i]);
		}		
		for (int i = 0; i < cardChi3.length; i++) {
			addDropTarget(cardChi3[i]);
		}
		
		// Chi 1 is laid out outward from its middle card (index 2) at y = 120, with disCard px
		// between neighbours; the other rows copy these x positions.
		cardChi1[2].setPosition(getWidth()/2-cardChi1[2].getWidth()/2+0, 120);
		// Each neighbour is one card width plus disCard further out. With card width w, card 0
		// starts 2w + 10 px left of card 2.
		cardChi1[1].setPosition(cardChi1[2].getX() - cardChi1[1].getWidth() - disCard, cardChi1[2].getY());
		cardChi1[0].setPosition(cardChi1[1].getX() - cardChi1[0].getWidth() - disCard, cardChi1[2].getY());
		cardChi1[3].setPosition(cardChi1[2].getX(Align.right) + disCard, cardChi1[2].getY());
		cardChi1[4].setPosition(cardChi1[3].getX(Align.right) + disCard, cardChi1[2].getY());
		
		// Chi 2 sits 10 px above the top of chi 1, column for column.
		cardChi2[2].setPosition(cardChi1[2].getX(), cardChi1[2].getY(Align.top) + 10);
		cardChi2[1].setPosition(cardChi1[1].getX(), cardChi2[2].getY());
		cardChi2[0].setPosition(cardChi1[0].getX(), cardChi2[2].getY());
		cardChi2[3].setPosition(cardChi1[3].getX(), cardChi2[2].getY());
		cardChi2[4].setPosition(cardChi1[4].getX(), cardChi2[2].getY());
		
		
		// Chi 3 takes the columns of chi 1 indices 1..3, so it sits centred over the five-card
		// rows.
		cardChi3[0].setPosition(cardChi1[1].getX(), cardChi2[2].getY(Align.top) + 10);
		cardChi3[1].setPosition(cardChi1[2].getX(), cardChi3[0].getY());
		cardChi3[2].setPosition(cardChi1[3].getX(), cardChi3[0].getY());
		
		btnXepxong = new GameButton(Texts.TXT_XEPXONG[1]) {
			@Override
			public void precessClicked() {
				setXepXong();
			}
		};
		btnXepxong.setPosition(getWidth()/2 + 20, 0);
		addActor(btnXepxong);
		
		btnXepBai = new GameButton(Texts.TXT_XEPBAIMB[1]) {
			@Override
			public void precessClicked() {
				xepbai();
			}
		};
		// Both bottom buttons sit 20 px from the centre line: Xepxong on the right, XepBai on the
		// left.
		btnXepBai.setPosition(getWidth()/2 - btnXepBai.getWidth() - 20, btnXepxong.getY());
		addActor(btnXepBai);
		
		btnDaoChi = new GameButton(Texts.TXT_DAOCHI[1]) {
			@Override
			public void precessClicked() {
				daoChi();
			}
		};
		// DaoChi goes 10 px right of chi 1's last card, vertically centred on that row's top edge.
		btnDaoChi.setPosition(cardChi1[4].getX(Align.right) + 10, cardChi1[4].getY(Align.top) - btnDaoChi.getHeight()/2);
		addActor(btnDaoChi);
		
		checkChi1 = new MBBoxCheck();
		addActor(checkChi1);
		checkChi2 = new MBBoxCheck();
		addActor(checkChi2);
		checkChi3 = new MBBoxCheck();
		addActor(checkChi3);
		// Each check box sits 20 px left of its row's first card, vertically centred on the row.
		// The labels are later placed 20 px left of the boxes.
		checkChi1.setPosition(cardChi1[0].getX() - checkChi1.getWidth() - 20, cardChi1[0].getY(Align.center)- checkChi1.getHeight()/2);
		checkChi2.setPosition(checkChi1.getX(), cardChi2[0].getY(Align.center)- checkChi2.getHeight()/2);
		checkChi3.setPosition(checkChi1.getX(), cardChi3[0].getY(Align.center)- checkChi3.getHeight()/2);

		lblChi1 = new Label("Chi 1", Assets.shared().lblStyleLoaibai);
		lblChi1.setColor(Color.YELLOW);
		lblChi1.setTouchable(Touchable.disabled);
		lblChi1.setSize(300, 60);
		lblChi1.setAlignment(Align.right);
		addActor(lblChi1);
		
		lblChi2 = new Label("Chi 2", Assets.shared().lblStyleLoaibai);
		lblChi2.setColor(Color.YELLOW);
		lblChi2.setTouchable(Touchable.disabled);
		lblChi2.setSize(300, 60);
		lblChi2.setAlignment(Align.right);
		addActor(lblChi2);
		
		lblChi3 = new Label("Chi 3", Assets.shared().lblStyleLoaibai);
		lblChi3.setColor(Color.YELLOW);
		lblChi3.setTouchable(Touchable.disabled);
		lblChi3.setSize(300, 60);
		lblChi3.setAlignment(Align.right);
		addActor(lblChi3);
		
		lblChi1.setPosition(checkChi1.getX() - lblChi1.getWidth() - 20, checkChi1.getY(Align.center)- lblChi1.getHeight()/2);
		// lblChi1's height is used for all three labels. All are 60 px tall, so the result is the
		// same.
		lblChi2.setPosition(lblChi1.getX(), checkChi2.getY(Align.center)- lblChi1.getHeight()/2);
		lblChi3.setPosition(lblChi1.getX(), checkChi3.getY(Align.center)- lblChi1.getHeight()/2);
		
		lblLung = new Label("LỦNG", Assets.shared().lblStyle64Bold);
		lblLung.setColor(Color.RED);
		lblLung.setTouchable(Touchable.disabled);
		lblLung.setSize(300, 100);
		lblLung.setAlignment(Align.center);
		lblLung.setVisible(false);
		addActor(lblLung);
		// The label's bottom edge sits 10 px below the top of chi 3, so the 100 px label rises
		// above the top row.
		lblLung.setPosition(getWidth()/2 - lblLung.getWidth() /2, cardChi3[0].getY(Align.top) - 10);
		
		Image iconClockXepbai = new Image(Assets.shared().atlasMain.findRegion("casino_dongho"));
		addActor(iconClockXepbai);
		// The clock sits 20 px left of the bar background, and the countdown is centred on it
		// below.
		iconClockXepbai.setPosition(progressBg.getX() - iconClockXepbai.getWidth() - 20, 20);
		
		countDown = new CountdownGroup(110, 110, Assets.shared().lblStyleLoaibai);
		addActor(countDown);
		// The countdown is centred on the clock icon, nudged 2 px right and 25 px down.
		countDown.setPosition(iconClockXepbai.getX(Align.center)+2, iconClockXepbai.getY(Align.center)-25, Align.center);
		countDown.setType(1);
		
		// created but never added to the stage
		GameButton btnTest = new GameButton("Test", Assets.shared().button1, Assets.shared().lblStyle40Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				onShow(randomCardHand(), 20, 10);
			}
		};
		btnTest.label.setPosition(-5, 5);
	}

	@Override
	public void act(float delta) {
		// super.act runs the children first, including countDown, so the bar reads the time after
		// it updates this frame.
		super.act(delta);
		// Runs every frame, so the bar always follows the timer and must share its units with
		// maxTime.
		progressBar.setValue(countDown.getTime());
	}
	
	public void onHide() {
		// Only hides the popup. Ids, timer and drag registrations stay, so onShow(long) can reopen
		// it with the same hand.
		setVisible(false);
	}
	
	/**
	 * cards needs at least 13 entries: 0..4 go to chi 1, 5..9 to chi 2 and 10..12 to chi 3.
	 */
	public void onShow(int[] cards, long maxTime, long timeStart) {
		setVisible(true);
		countDown.setCountDown(timeStart);
		// maxTime fixes the full length of the bar, while timeStart restarts the countdown. From
		// then on the bar shows countDown.getTime() against maxTime.
		progressBar.setRange(0, maxTime);
		for (int i = 0; i < 5; i++) {
			cardChi1[i].setId(cards[i]);
		}
		for (int i = 0; i < 5; i++) {
			cardChi2[i].setId(cards[i+5]);
		}
		for (int i = 0; i < 3; i++) {
			cardChi3[i].setId(cards[i+10]);
		}
		// setLoaibai runs only after all 13 ids are set, since its LỦNG check compares the rows
		// with each other.
		setLoaibai();
	}
	
	/**
	 * Keeps the cards already shown and only restarts the timer and refreshes the labels.
	 */
	public void onShow(long timeStart) {
		setVisible(true);
		countDown.setCountDown(timeStart);
		// Recomputing here also reapplies the highlights, which hiding does not keep in sync.
		setLoaibai();
	}
	
	/**
	 * The hand is sent before the popup hides, so it is submitted as arranged at the moment of the
	 * click.
	 */
	public void setXepXong(){
		onFinalLorsaVo();
		onHide();
	}
	
	/**
	 * The flag on the stage is set before the hand goes out. The message uses the same 0..4 / 5..9
	 * / 10..12 layout as onShow, with each row sorted by CardUtils.sortValue.
	 */
	public void onFinalLorsaVo() {
		lorsaVoStage.isSendCard = true;
		int[] cards = new int[13];
		int[] cards1 = CardUtils.sortValue(getCardChi1());
		int[] cards2 = CardUtils.sortValue(getCardChi2());
		int[] cards3 = CardUtils.sortValue(getCardChi3());
		for (int i = 0; i < cards1.length; i++) {
			cards[i] = cards1[i];
		}
		for (int i = 5; i < cards2.length + 5; i++) {
			cards[i] = cards2[i - 5];
		}
		for (int i = 10; i < cards3.length + 10; i++) {
			cards[i] = cards3[i - 10];
		}
		RequestSender.onFinalLorsaVo(cards);
		// setCardHand gets the rows in slot order, read again from the actors, not the sorted
		// arrays that were sent.
		lorsaVoStage.setCardHand(getCardChi1(), getCardChi2(), getCardChi3());
	}
	
	private int[] getCardHand(){
		int[] cards = new int[13];
		for (int i = 0; i < 5; i++) {
			// Flattens the rows into the same 0..4 / 5..9 / 10..12 layout that onShow reads.
			cards[i] = cardChi1[i].getId();
		}
		for (int i = 0; i < 5; i++) {
			cards[i + 5] = cardChi2[i].getId();
		}
		for (int i = 0; i < 3; i++) {
			cards[i + 10] = cardChi3[i].getId();
		}
		return cards;
	}
	
	private int[] getCardChi1(){
		// A new array on every call, so callers can sort it in place without affecting the actors.
		int[] cards = new int[5];
		for (int i = 0; i < 5; i++) {
			cards[i] = cardChi1[i].getId();
		}
		return cards;
	}
	
	private int[] getCardChi2(){
		int[] cards = new int[5];
		for (int i = 0; i < 5; i++) {
			cards[i] = cardChi2[i].getId();
		}
		return cards;
	}
	
	private int[] getCardChi3(){
		int[] cards = new int[3];
		for (int i = 0; i < 3; i++) {
			cards[i] = cardChi3[i].getId();
		}
		return cards;
	}
	
	/**
	 * Shows LỦNG whenever isBiggerArray reports chi 2 over chi 1, chi 3 over chi 2, or chi 3 over
	 * chi 1. The focus calls at the end also clear any highlight left on a drop target while
	 * dragging.
	 */
	private void setLoaibai(){
		lblChi1.setText(getLoaibai(getCardChi1()));
		lblChi2.setText(getLoaibai(getCardChi2()));
		lblChi3.setText(getLoaibai(getCardChi3()));
		
		if(CardUtils.isBiggerArray(getCardChi2(), getCardChi1()) || CardUtils.isBiggerArray(getCardChi3(), getCardChi2()) || CardUtils.isBiggerArray(getCardChi3(), getCardChi1())){
			lblLung.setVisible(true);
		}else{
			lblLung.setVisible(false);
		}
		
		focusChi12(1);focusChi12(2);focusChi3();
	}

	/**
	 * Maps a CardUtils type code 0..8 to a label, English when LANGUAGE is 0. Any other code
	 * leaves the label blank.
	 */
	private String getLoaibai(int[] cards){
		String res = "";
		// The same mapping labels the three-card chi 3 row, so only codes returned for three cards
		// appear there.
		switch (CardUtils.getTypeOfCardsPoker(cards)) {
		case 0:
			res = MainGame.LANGUAGE == 0 ? "High Card":"Mậu Thầu";
			break;case 1:
				res = MainGame.LANGUAGE == 0 ? "Pair":"Đôi";
			break;case 2:
				res = MainGame.LANGUAGE == 0 ? "Two pair":"Thú";
			break;case 3:
				res = MainGame.LANGUAGE == 0 ? "Three of a kind":"Sám Cô";
			break;case 4:
				res = MainGame.LANGUAGE == 0 ? "Straight":"Sảnh";
			break;case 5:
				res = MainGame.LANGUAGE == 0 ? "Flush":"Thùng";
			break;case 6:
				res = MainGame.LANGUAGE == 0 ? "Fullhouse":"Cù Lũ";
			break;case 7:
				res = MainGame.LANGUAGE == 0 ? "Four of a kind":"Tứ Quý";
			break;case 8:
				res = MainGame.LANGUAGE == 0 ? "Straight Flush":"Thùng Phá Sảnh";
			break;
		default:
			break;
		}
		return res;
	}
	
	/**
	 * Swaps chi 1 and chi 2 slot by slot. Chi 3 is untouched.
	 */
	private void daoChi(){
		// Both rows are copied first, so the loop never reads an id it has already overwritten.
		int[] cards1 = getCardChi1();
		int[] cards2 = getCardChi2();
		for (int i = 0; i < 5; i++) {
			cardChi1[i].setId(cards2[i]);
			cardChi2[i].setId(cards1[i]);
		}
		// Swapping rows can change which row is bigger, so the labels and LỦNG are recomputed.
		setLoaibai();
	}

	private void setcardChi1(int[] cards){
		// Writes only cards.length slots. A shorter array leaves the rest as they were, and a
		// longer one throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < cards.length; i++) {
			cardChi1[i].setId(cards[i]);
		}
	}
	
	private void setcardChi2(int[] cards){
		for (int i = 0; i < cards.length; i++) {
			cardChi2[i].setId(cards[i]);
		}
	}
	
	private void setcardChi3(int[] cards){
		for (int i = 0; i < cards.length; i++) {
			cardChi3[i].setId(cards[i]);
		}
	}
	
	/**
	 * Only reorders cards inside each row. The hand types are unchanged, so the row labels and the
	 * LỦNG check are not recomputed.
	 */
	private void xepbai(){
		// Each getter copy is sorted in place by sordChi12 and then written back slot by slot.
		setcardChi1(sordChi12(getCardChi1()));
		setcardChi2(sordChi12(getCardChi2()));
		setcardChi3(sordChi3(getCardChi3()));
		// The highlighted ids now sit in different slots, so the highlights are recomputed per
		// actor.
		focusChi12(1);focusChi12(2);focusChi3();
	}
	
	/**
	 * Puts the scoring group first and the leftover cards after it, ascending. The input is sorted
	 * in place by sortValue, so callers pass a copy. Pair values 3,5,5,9,13 become 5,5,3,9,13. Two
	 * pair 2,4,4,7,7 becomes 4,4,7,7,2.
	 */
	public int[] sordChi12(int[] cardBef) {
		int[] cardAf = new int[5];
		// The type is taken before sortValue, which sorts cardBef itself; cards below is that same
		// array.
		int typeCard = CardUtils.getTypeOfCardsPoker(cardBef);
		int[] cards = sortValue(cardBef);
		switch (typeCard) {
		// High card and flush keep plain ascending order.
		case 0:
		case 5:
			for (int i = 0; i < 5; i++) {
				cardAf[i] = cards[i];
			}
			break;
		case 1:
				// The pair is found by testing each adjacent sorted position in turn, and the
				// other three keep ascending order. The last else keeps sorted order when no
				// adjacent pair exists.
				if (CardUtils.getValue(cards[0]) == CardUtils.getValue(cards[1])) {
					cardAf[0] = cards[0];
					cardAf[1] = cards[1];
					cardAf[2] = cards[2];
					cardAf[3] = cards[3];
					cardAf[4] = cards[4];
				}else if (CardUtils.getValue(cards[1]) == CardUtils.getValue(cards[2])) {
					cardAf[0] = cards[1];
					cardAf[1] = cards[2];
					cardAf[2] = cards[0];
					cardAf[3] = cards[3];
					cardAf[4] = cards[4];
				}else if (CardUtils.getValue(cards[2]) == CardUtils.getValue(cards[3])) {
					cardAf[0] = cards[2];
					cardAf[1] = cards[3];
					cardAf[2] = cards[0];
					cardAf[3] = cards[1];
					cardAf[4] = cards[4];
				}
				else if (CardUtils.getValue(cards[3]) == CardUtils.getValue(cards[4])) {
					cardAf[0] = cards[3];
					cardAf[1] = cards[4];
					cardAf[2] = cards[0];
					cardAf[3] = cards[1];
					cardAf[4] = cards[2];
				}else {
					cardAf[0] = cards[0];
					cardAf[1] = cards[1];
					cardAf[2] = cards[2];
					cardAf[3] = cards[3];
					cardAf[4] = cards[4];
				}
			break;
		case 2:
			// The single card's sorted position picks the branch: first (x,a,a,b,b), middle
			// (a,a,x,b,b) or last (a,a,b,b,x), which is already in order.
			if (CardUtils.getValue(cards[0]) != CardUtils.getValue(cards[1])) {
				cardAf[0] = cards[1];
				cardAf[1] = cards[2];
				cardAf[2] = cards[3];
				cardAf[3] = cards[4];
				cardAf[4] = cards[0];
			}else if (CardUtils.getValue(cards[2]) != CardUtils.getValue(cards[3])) {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[3];
				cardAf[3] = cards[4];
				cardAf[4] = cards[2];
			}else if (CardUtils.getValue(cards[3]) != CardUtils.getValue(cards[4])) {
				for (int i = 0; i < 5; i++) {
					cardAf[i] = cards[i];
				}
			}
			else {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}
			break;
		case 3:
			// The triple sits at 0..2, 1..3 or 2..4 in sorted order. For example 2,6,6,6,9 takes
			// the middle branch and becomes 6,6,6,2,9.
			if (CardUtils.getValue(cards[0]) == CardUtils.getValue(cards[1]) && (CardUtils.getValue(cards[1]) == CardUtils.getValue(cards[2]))) {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}else if (CardUtils.getValue(cards[1]) == CardUtils.getValue(cards[2]) && (CardUtils.getValue(cards[2]) == CardUtils.getValue(cards[3]))) {
				cardAf[0] = cards[1];
				cardAf[1] = cards[2];
				cardAf[2] = cards[3];
				cardAf[3] = cards[0];
				cardAf[4] = cards[4];
			}else if (CardUtils.getValue(cards[2]) == CardUtils.getValue(cards[3]) && (CardUtils.getValue(cards[3]) == CardUtils.getValue(cards[4]))) {
				cardAf[0] = cards[2];
				cardAf[1] = cards[3];
				cardAf[2] = cards[4];
				cardAf[3] = cards[0];
				cardAf[4] = cards[1];
			}else {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}
			break;
		case 4:
		case 8:
			// A value 1 not followed by a 2 goes to the end: 1,10,11,12,13 becomes 10,11,12,13,1.
			if (CardUtils.getValue(cards[0]) == 1 && CardUtils.getValue(cards[1]) != 2) {
				cardAf[0] = cards[1];
				cardAf[1] = cards[2];
				cardAf[2] = cards[3];
				cardAf[3] = cards[4];
				cardAf[4] = cards[0];
			} else {
				for (int i = 0; i < 5; i++) {
					cardAf[i] = cards[i];
				}
			}
			break;
		case 6:
			// Sorted, the triple is either first (kept) or last. For example 4,4,9,9,9 takes the
			// second branch and becomes 9,9,9,4,4.
			if (CardUtils.getValue(cards[0]) == CardUtils.getValue(cards[1]) && (CardUtils.getValue(cards[1]) == CardUtils.getValue(cards[2]))) {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}else if (CardUtils.getValue(cards[2]) == CardUtils.getValue(cards[3]) && (CardUtils.getValue(cards[3]) == CardUtils.getValue(cards[4]))) {
				cardAf[0] = cards[2];
				cardAf[1] = cards[3];
				cardAf[2] = cards[4];
				cardAf[3] = cards[0];
				cardAf[4] = cards[1];
			}else {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}
			break;
		case 7:
			// The single card sorted first goes to the end, so the four equal cards lead.
			if (CardUtils.getValue(cards[0]) != CardUtils.getValue(cards[1])) {
				cardAf[0] = cards[1];
				cardAf[1] = cards[2];
				cardAf[2] = cards[3];
				cardAf[3] = cards[4];
				cardAf[4] = cards[0];
			}else if (CardUtils.getValue(cards[3]) != CardUtils.getValue(cards[4])) {
				for (int i = 0; i < 5; i++) {
					cardAf[i] = cards[i];
				}
			}
			else {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
				cardAf[3] = cards[3];
				cardAf[4] = cards[4];
			}
			break;
		}
		return cardAf;
	}
	
	/**
	 * Three-card version of sordChi12. 1,12,13 becomes 12,13,1, and a pair on top moves first:
	 * 4,9,9 becomes 9,9,4.
	 */
	public int[] sordChi3(int[] cardBef) {
		int[] cardAf = new int[3];
		// cardBef is sorted in place here too.
		int[] cards = sortValue(cardBef);

		if (CardUtils.getValue(cards[0]) == 1 && CardUtils.getValue(cards[1]) == 12 && CardUtils.getValue(cards[2]) == 13) {
			cardAf[0] = cards[1];
			cardAf[1] = cards[2];
			cardAf[2] = cards[0];
		} else {
			// After sorting, a triple or a pair in slots 0-1 already leads, so only a pair in
			// slots 1-2 is moved.
			if (CardUtils.getValue(cards[0]) != CardUtils.getValue(cards[1])
					&& (CardUtils.getValue(cards[1]) == CardUtils.getValue(cards[2]))) {
				cardAf[0] = cards[1];
				cardAf[1] = cards[2];
				cardAf[2] = cards[0];
			} else {
				cardAf[0] = cards[0];
				cardAf[1] = cards[1];
				cardAf[2] = cards[2];
			}
		}
		return cardAf;
	}
	
	/**
	 * The drag-actor offset is global on the shared DragAndDrop, so each call overwrites it. This
	 * only works because all cards have the same size.
	 */
	public void addDrap(final Actor item){
		
		float x = item.getWidth()/2;
		float y = -item.getHeight() /2;
		drapAndDrop.setDragActorPosition(x, y);
		
		drapAndDrop.addSource(new Source(item) {

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer, Payload payload, Target target) {
				super.dragStop(event, x, y, pointer, payload, target);
				((CardActor) event.getTarget()).setVisible(true);
				setLoaibai();
			}

			@Override
			public Payload dragStart(InputEvent event, float x, float y, int pointer) {
				Payload payload = new Payload();
				CardActor act = (CardActor) event.getTarget();
				// The payload object is only a tag. drop reads the ids from the source and target
				// actors instead.
				payload.setObject("card");
				// A new CardActor is built for each drag and follows the pointer, carrying the
				// source's id.
				CardActor dragCard = new CardActor(scale_card);
				dragCard.setId(act.getId());
				payload.setDragActor(dragCard);
				// Hiding the source leaves its slot empty during the drag and stops it from being
				// hit as its own target.
				act.setVisible(false);
				return payload;
			}
		});
	}
	
	public void addDropTarget(final Actor item) {
		
		drapAndDrop.addTarget(new DragAndDrop.Target(item) {
			
			@Override
			public boolean drag(Source source, Payload payload, float x, float y, int pointer) {
				((CardActor) getActor()).setMo(true);
				return true;
			}
			
			@Override
			public void reset(Source source, Payload payload) {}
			
			@Override
			public void drop(Source source, Payload payload, float x, float y, int pointer) {
				
				CardActor sourceActor = (CardActor) source.getActor();
				CardActor targetActor = (CardActor) getActor();
				// Only ids are swapped and both actors keep their places, so a drop within a row
				// and a drop across rows behave the same.
				int tt = sourceActor.getId();
				sourceActor.setId(targetActor.getId());
				targetActor.setId(tt);
				
			}
		});
	}
	
	/**
	 * Relies on sordChi12 putting the group first. Highlights the first 2 (pair), 3 (triple) or 4
	 * (two pair, four of a kind) of those ids, or all five for types 4, 5, 6 and 8. Matching is by
	 * id, so it assumes ids within a row are distinct.
	 */
	private void focusChi12(int id){
		CardActor[] acts;int[] cards;
		// Any id other than 1 selects chi 2.
		if(id == 1){
			acts = cardChi1;
			cards = getCardChi1();
		}else{
			acts = cardChi2;
			cards = getCardChi2();
		}
		
		// cards is a fresh copy, which sordChi12 sorts in place. The type below is then taken from
		// that sorted copy.
		int[] cardBoDoi = sordChi12(cards);
		int test = CardUtils.getTypeOfCardsPoker(cards);
		// All five are cleared first, so highlights from the previous arrangement or a drag never
		// remain.
		for (int i = 0; i < 5; i++) {
			acts[i].setMo(false);
		}
		switch (test) {
		case 0:
			for (int i = 0; i < 5; i++) {
				acts[i].setMo(false);
			}
			break;
		case 1:
			for (int i = 0; i < 5; i++) {
				// For a pair, the group's two ids are the first two entries of cardBoDoi.
				if (acts[i].getId() == cardBoDoi[0] || acts[i].getId() == cardBoDoi[1]) {
					acts[i].setMo(true);
				}
			}
			break;
		case 2:
		case 7:
			for (int i = 0; i < 5; i++) {
				if (acts[i].getId() == cardBoDoi[0] || acts[i].getId() == cardBoDoi[1]
						|| acts[i].getId() == cardBoDoi[2] || acts[i].getId() == cardBoDoi[3]) {
					acts[i].setMo(true);
				}
			}
			break;
		case 3:
			for (int i = 0; i < 5; i++) {
				if (acts[i].getId() == cardBoDoi[0] || acts[i].getId() == cardBoDoi[1]
						|| acts[i].getId() == cardBoDoi[2]) {
					acts[i].setMo(true);
				}
			}
			break;
		case 4:
		case 5:
		case 6:
		case 8:
			for (int i = 0; i < 5; i++) {
				acts[i].setMo(true);
			}
			break;
		}
	}
	
	private void focusChi3(){
		// chi 3
		int[] cardBoDoi3 = sortValue(getCardChi3());
		for (int i = 0; i < 3; i++) {
			cardChi3[i].setMo(false);
		}
		// Checks the displayed slots, not the sorted copy, so any pair position is found: triple,
		// pair 0-1, 0-2, 1-2.
		if (CardUtils.getValue(cardChi3[0].getId()) == CardUtils.getValue(cardChi3[1].getId()) && (CardUtils.getValue(cardChi3[0].getId()) == CardUtils.getValue(cardChi3[2].getId()))) {
			for (int j = 0; j < 3; j++) {
				cardChi3[j].setMo(true);
			}
		} else if (CardUtils.getValue(cardChi3[0].getId()) == CardUtils.getValue(cardChi3[1].getId())) {
			cardChi3[0].setMo(true);
			cardChi3[1].setMo(true);
		}else if (CardUtils.getValue(cardChi3[0].getId()) == CardUtils.getValue(cardChi3[2].getId())) {
			cardChi3[0].setMo(true);
			cardChi3[2].setMo(true);
		}else if (CardUtils.getValue(cardChi3[1].getId()) == CardUtils.getValue(cardChi3[2].getId())) {
			cardChi3[1].setMo(true);
			cardChi3[2].setMo(true);
		}else {
			// With no pair, a value-1 card is highlighted first. Otherwise the highest card by
			// sortValue (last in the sorted copy) is highlighted.
			for (int i = 0; i < 3; i++) {
				if (CardUtils.getValue(cardChi3[i].getId()) == 1) {
					cardChi3[i].setMo(true);
					return;
				}
			}
			for (int i = 0; i < 3; i++) {
				if (cardChi3[i].getId() == cardBoDoi3[2]) {
					cardChi3[i].setMo(true);
					break;
				}
			}
		}
	}
	
	/**
	 * Draws 13 distinct ids from 0..51 by rejecting repeats. It always ends because 13 ≤ 52.
	 */
	public static int[] randomCardHand(){
		int[] aa = new int[13];
		Vector<Integer> vtCard = new Vector<Integer>();
		int i = 0;
		while (i < 13) {
			// i advances only on an id not yet drawn, so exactly 13 distinct ids are kept, in draw
			// order and unsorted.
			int rd = MathUtils.random(0, 51);
			if (!vtCard.contains(rd)) {
				i++;
				vtCard.add(rd);
			}
		}
		
		for (int j = 0; j < 13; j++) {
		 	aa[j] = vtCard.get(j);
		}
		
		return aa;
	}
	
	/**
	 * Holds two images at the same origin. setCheck toggles only the check image, and uncheck
	 * stays visible.
	 */
	private class MBBoxCheck extends Group{
		private Image check, uncheck;
		

		public MBBoxCheck(){
			check = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_check"));
			uncheck = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_uncheck"));
			// Sized from the check image, so both images are expected to share its size.
			setSize(check.getWidth(), check.getHeight());
			addActor(check);
			addActor(uncheck);
			check.setVisible(false);
		}
		
		public void setCheck(boolean check) {
			this.check.setVisible(check);
		}
	}
	
	// sorts in place, ascending by value, then by suit type
	private int[] sortValue(int[] son) {
		// Works on the caller's array itself, not a copy.
		int[] result = son;
		int length = result.length;

		// Selection sort: each pass finds the lowest remaining card, by value and then by lower
		// getType, and swaps it into slot i. Value/type pairs (9,a),(3,2),(3,0) become
		// (3,0),(3,2),(9,a) in the first pass.
		for (int i = 0; i < length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < length; j++)
				if (CardUtils.getValue(result[j]) < CardUtils.getValue(result[min]))
					min = j;

				else if ((CardUtils.getValue(result[j]) == CardUtils.getValue(result[min]))
						&& CardUtils.getType(result[j]) < CardUtils.getType(result[min]))
					min = j;

			// The swap also runs when min equals i, which leaves the slot unchanged.
			int temp = result[i];
			result[i] = result[min];
			result[min] = temp;
		}
		return result;
	}
}
