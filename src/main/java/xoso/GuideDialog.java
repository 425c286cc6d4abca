/*
 * A help popup that explains one bet type at a time. initGroup builds the frame: a double-size
 * background, a title with a text image centred on it, an exit button that hides the owning
 * dialog, and a wrapping label. onShow(id) then fills that label with the rules and a worked
 * payout example for the given bet-type constant. It reads that type's hsWin and hsCuoc from
 * LotteryState.heso, so those entries must be loaded before it is called.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;
import onjo.Assets;
import onjo.GameManager;
import onjo.MainGame;

import xoso.xosothuong.GameButton;

public class GuideDialog extends DialogGroup {
	private Label lblHD;
	public GuideDialog(MainGame dlgPriant, BaseDialog parantGroup) {
		super(dlgPriant, parantGroup);

	}
	
	@Override
	public void initGroup() {
		Image imgBound = new Image(Assets.shared().atlasXoso.findRegion("popup_bg2"));
		// The background is drawn at twice its atlas size and the group takes that doubled size,
		// so all later positions are relative to it. The origin is centred so scaling happens
		// about the middle.
		imgBound.setSize(imgBound.getWidth() * 2, imgBound.getHeight() * 2);
		setSize(imgBound.getWidth(), imgBound.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		GameButton btnExit = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				GuideDialog.this.dialog.onHide();
			}
		};
		
		

		Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
		title.setSize(title.getWidth() * 2, title.getHeight() * 2);
		title.setTouchable(Touchable.disabled);
		
		Image atlasHD = new Image(Assets.shared().atlasXoso.findRegion("txt_huongdan"));
		atlasHD.setTouchable(Touchable.disabled);
		atlasHD.setVisible(true);
		
		// The title is centred horizontally and raised 5 past the top edge. The text image is
		// centred on the title, also 5 higher.
		title.setPosition(this.getWidth() / 2 - title.getWidth() / 2, this.getHeight() - title.getHeight() + 5);
		atlasHD.setPosition(title.getX(Align.center)-atlasHD.getWidth()/2, title.getY(Align.center)-atlasHD.getHeight()/2 + 5);	

		// The exit button overhangs the background's top-right corner by 50 in each direction.
		btnExit.setPosition(imgBound.getX(Align.right) - btnExit.getWidth() + 50,
				imgBound.getY(Align.top) - btnExit.getHeight() + 50);

		// Add order sets drawing order: background first, then the title, the text image and the
		// button on top.
		addActor(imgBound);
		addActor(title);
		addActor(atlasHD);
		addActor(btnExit);
		
		// A 1100 by 500 wrapping label, top-aligned, centred horizontally and placed 35 above the
		// bottom, holds the guide text.
		lblHD = new Label("Hướng dẫn", XoSoGroup.labelStyleLoto2);
		lblHD.setSize(1100, 500);
		lblHD.setWrap(true);
		lblHD.setAlignment(Align.top);
		lblHD.setPosition(getWidth() / 2 - lblHD.getWidth() / 2, 35);
		addActor(lblHD);
	}
	public void onShow(int id) {
		// Returns without touching the text when no coefficients are loaded, when id is past the
		// array's end, or when that type's entry is null.
		if (LotteryState.heso == null || id >= LotteryState.heso.length || LotteryState.heso[id] == null)
				return;
		lblHD.setText("");
		String guide= "";
		switch (id) {
		// Each example stakes 10 * 1000 = 10,000. For this type, LO_BA_SO and DE_DE_DAU, the total
		// cost shown is the stake times hsCuoc. For the other types the cost is just the stake.
		case LotteryConstants.LO_HAI_SO:
			guide = "[ORANGE]Đánh 2 chữ số cuối trong Lô 27 giải. "
					+ "Thắng gấp "+LotteryState.heso[id].hsWin+" lần, nếu số đó về N lần thì tính kết quả x N lần.\n\n"
					+ "[WHITE]Ví dụ: đánh lô 79 -  1 con "+GameManager.formatMoney(10 * 1000L)
					+ ", tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)+ " x "+LotteryState.heso[id].hsCuoc+" = "+GameManager.formatMoney(10 * 1000L * LotteryState.heso[id].hsCuoc)
					+ ". Nếu trong lô có 2 chữ số cuối là 79 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin))
					+ ". Nếu có N lần 2 chữ số cuối là 79 thì tiền thắng là: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" x N";
			break;
		// Same layout as the two-digit case but with three-digit numbers. Both cases multiply the
		// win by N for a number drawn N times.
		case LotteryConstants.LO_BA_SO:
			guide = "[ORANGE]Đánh 3 chữ số cuối trong Lô 23 giải. "
					+ "Thắng gấp "+LotteryState.heso[id].hsWin+" lần, nếu số đó về N lần thì tính kết quả x N lần.\n\n"
					+ "[WHITE]Ví dụ: đánh lô 789 -  1 con "+GameManager.formatMoney(10 * 1000L)
					+ ", tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)+ " x "+LotteryState.heso[id].hsCuoc+" = "+GameManager.formatMoney(10 * 1000L * LotteryState.heso[id].hsCuoc)
					+ ". Nếu trong lô có 3 chữ số cuối là 789 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin))
					+ ". Nếu có N lần 3 chữ số cuối là 789 thì tiền thắng là: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" x N";
			break;
		// In every case the win is computed as the double 10D * 1000 * hsWin and then cast to
		// long, which drops any fraction. For example, an hsWin of 3.25 gives 32,500.
		case LotteryConstants.LO_XIEN_HAI:
			guide = "[ORANGE]Xiên 2 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp "+LotteryState.heso[id].hsWin+" lần. \n\n[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
					+ " cho xiên 11 + 13, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
					+". Nếu trong lô có \"2 chữ số cuối là 11 và 2 chữ số cuối là 13\" thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		case LotteryConstants.LO_XIEN_BA:
			guide = "[ORANGE]Xiên 3 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp "+LotteryState.heso[id].hsWin+" lần. \n\n[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
					+ " cho xiên 11 + 13 + 15, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
					+". Nếu trong lô có 2 chữ số cuối là 11, 13, 15 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		case LotteryConstants.LO_XIEN_BON:
			guide = "[ORANGE]Xiên 4 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp "+LotteryState.heso[id].hsWin+" lần. \n\n[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
					+ " cho xiên 11 + 13 + 15 + 20, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
					+". Nếu trong lô có 2 chữ số cuối là 11, 13, 15, 20 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		case LotteryConstants.DE_DE_DAU:
			guide = "[ORANGE]Đánh Lô giải 7 (Có 4 giải, thanh toán đủ). \nThắng gấp "+LotteryState.heso[id].hsWin+" lần.\n\n "
				+ "[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
				+ " cho số 79, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
				+ " x "+LotteryState.heso[id].hsCuoc+" = "+GameManager.formatMoney(10 * 1000L * LotteryState.heso[id].hsCuoc)
				+ ". Nếu trong lô giải 7 có 1 số 79 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		case LotteryConstants.DE_DAC_BIET:
			guide = "[ORANGE]Đánh 2 chữ số cuối trong giải ĐB. \nThắng gấp "+LotteryState.heso[id].hsWin+" lần.\n\n "
				+ "[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
				+ " cho số 79, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
				+ ". Nếu giải ĐB là XXX79 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		case LotteryConstants.BA_CANG:
			guide = "[ORANGE]Đánh 3 chữ số cuối của giải ĐB. \nThắng gấp "+LotteryState.heso[id].hsWin+" lần.\n\n "
				+ "[WHITE]Ví dụ: đánh "+GameManager.formatMoney(10 * 1000L)
				+ " cho số 879, tổng thanh toán: "+GameManager.formatMoney(10 * 1000L)
				+ ". Nếu giải ĐB là XX879 thì tiền thắng: "+GameManager.formatMoney(10 * 1000L)+" x "+LotteryState.heso[id].hsWin+" = "+GameManager.formatMoney((long)(10D * 1000 * LotteryState.heso[id].hsWin));
			break;
		// Any other id leaves guide empty, so the label ends up blank.
		default:
			break;
		}
		// The whole text is upper-cased before display; the colour tags in it are already upper
		// case.
		lblHD.setText(guide.toUpperCase());
	}
	
}
