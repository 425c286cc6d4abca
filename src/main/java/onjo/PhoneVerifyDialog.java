/*
 * Runs the two-step phone verification popup: one panel takes a phone number and the other takes
 * the code sent to it, and only one is visible at a time. show() reads the shared static STATUS to
 * pick a panel, and showTab does the switching. Sending a valid number stores it in SDT_XACTHUC,
 * sends the request and moves to the code panel. The resend button reuses that stored number, and
 * the code panel can return to the number panel.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class PhoneVerifyDialog extends DialogGroup {
	
	/**
	 * show() switches on the literal values 0 to 3, so these constants document those cases rather
	 * than being referenced there.
	 */
	public static final int CHUA_GUI_SDT = 0, DA_GUI_SDT = 1, DA_NHAN_MA_XAC_THUC = 2, XAC_THUC_THANH_CONG = 3;
	/**
	 * Static, so every instance shares this value; it is read only when the dialog is shown.
	 */
	public static int STATUS = 0;
	/**
	 * A value of zero or less leaves the reward sentence out of the number panel's text.
	 */
	public static int money_xacthuc = 0;
	public GroupNhapMaXacThuc groupNhapMaXacThuc;
	public GroupNhapSDTXacThuc groupNhapSDTXacThuc;
	/**
	 * Holds the last number that passed the 10-character check; the resend button depends on it.
	 */
	public String SDT_XACTHUC = "";

	public PhoneVerifyDialog(MainGame game, BaseDialog d) {
		super(game, d);

	}

	@Override
	public void initGroup() {
		Image popup = new Image(Assets.shared().ninepath_Popup);
		popup.setSize(1413, 828);
		setSize(popup.getWidth(), popup.getHeight());
		// Centred origin so any scaling of the dialog happens around its middle.
		setOrigin(getWidth() / 2, getHeight() / 2);

		Image panelBg = new Image(Assets.shared().ninepath_Popup_bg);
		panelBg.setSize(1356, 660 + 44);
		panelBg.setPosition(getWidth() / 2 - panelBg.getWidth() / 2, 25);

		Image title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		// Placed so the title bar sticks out 40 units above the popup's top edge.
		title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 40);
		Image titleText = new Image(Assets.shared().atlasMain.findRegion("txt_xacthucsdt"));

		GameButton btnClose = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				dialog.onHide();

			}
		};

		titleText.setTouchable(Touchable.disabled);
		titleText.setPosition(title.getX(1), title.getY(1) + 15, 1);

		// getX(16) is the right edge and getY(2) the top edge (libGDX Align constants), so the
		// close button sits on the top-right corner, dropped by 10.
		btnClose.setPosition(popup.getX(16) - btnClose.getWidth() / 2, popup.getY(2) - btnClose.getHeight() / 2 - 10);

		addActor(popup);
		addActor(panelBg);
		addActor(title);
		addActor(titleText);
		addActor(btnClose);

		// Both panels occupy the same spot; visibility alone decides which one the user sees, and
		// the code panel starts hidden.
		addActor(groupNhapSDTXacThuc = new GroupNhapSDTXacThuc());
		groupNhapSDTXacThuc.setPosition(panelBg.getX(1) - groupNhapSDTXacThuc.getWidth() / 2, panelBg.getY() + 5);
		groupNhapMaXacThuc = new GroupNhapMaXacThuc();
		groupNhapMaXacThuc.setVisible(false);
		addActor(groupNhapMaXacThuc);
		groupNhapMaXacThuc.setPosition(groupNhapSDTXacThuc.getX(), groupNhapSDTXacThuc.getY());
	}

	@Override
	public void show() {
		super.show();
		switch (STATUS) {
		case 0:
			showTab(0);
			break;
		case 1:
			showTab(1);
			break;
		case 2:
			showTab(1);
			break;
		// Status 3 switches no panel, so whichever panel was last visible stays as it was, and its
		// fields are not cleared.
		case 3:

			break;

		default:
			break;
		}
	}

	/**
	 * Tab 0 shows the number panel and tab 1 the code panel; any other value leaves visibility
	 * unchanged but still clears both fields.
	 */
	public void showTab(int i) {
		switch (i) {
		case 0:
			// Clearing the stored number makes the resend button do nothing until a new valid
			// number is sent.
			SDT_XACTHUC = "";
			if (money_xacthuc <= 0)
				groupNhapSDTXacThuc.lblNHapSDT
						.setText("Để được chăm sóc tốt hơn, vui lòng kích hoạt số điện thoại của bạn.");
			else
				groupNhapSDTXacThuc.lblNHapSDT.setText(
						"Để được chăm sóc tốt hơn, vui lòng kích hoạt số điện thoại của bạn. Kích hoạt thành công được nhận "
								+ GameManager.formatmoneyNoChar(money_xacthuc) + " Xu");
			groupNhapSDTXacThuc.setVisible(true);
			groupNhapMaXacThuc.setVisible(false);
			break;

		case 1:
			groupNhapSDTXacThuc.setVisible(false);
			groupNhapMaXacThuc.setVisible(true);

			break;

		default:
			break;
		}
		// Both fields are cleared on every call, so moving to the code panel after sending also
		// empties the number field.
		groupNhapMaXacThuc.reset();
		groupNhapSDTXacThuc.reset();
	}

	@Override
	public void addKeyboard() {
		super.addKeyboard();
	}

	public class GroupNhapSDTXacThuc extends Group {
		private CustomTextField txtNhapSDT;
		private GameButton btnTiepTuc;
		public Label lblNHapSDT;

		public GroupNhapSDTXacThuc() {
			setSize(1356, 704);
			debug();
			txtNhapSDT = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtNhapSDT.setSize(760, 111);
			txtNhapSDT.setMessageText("Số điện thoại");
			txtNhapSDT.next(false);
			// Limits the on-screen keyboard to digits; sendSDT itself only checks the length.
			txtNhapSDT.keyboardNumericalOnly = true;
			addActor(txtNhapSDT);
			txtNhapSDT.setPosition(getWidth() / 2 - txtNhapSDT.getWidth() / 2,
					getHeight() / 2 - txtNhapSDT.getHeight() / 2 + 120);

			lblNHapSDT = new Label("Vui lòng điền số điện thoại di động. Chúng tôi sẽ gửi bạn một mã xác nhận vào số điện thoại này",
					Assets.shared().lblStyle50);

			// Same height as the field and 40 narrower than the panel; its bottom sits 10 above
			// the field's top edge.
			lblNHapSDT.setSize(getWidth() - 40, txtNhapSDT.getHeight());
			lblNHapSDT.setWrap(true);
			lblNHapSDT.setAlignment(Align.center);
			addActor(lblNHapSDT);
			lblNHapSDT.setPosition(txtNhapSDT.getX(1) - lblNHapSDT.getWidth() / 2, txtNhapSDT.getY(2) + 10);

			btnTiepTuc = new GameButton("Tiếp Tục", Assets.shared().button4,
					Assets.shared().lblStyleLoaibai, Color.WHITE, 6f) {
				@Override
				public void precessClicked() {
					sendSDT(txtNhapSDT.getText());

				}
			};
			addActor(btnTiepTuc);
			btnTiepTuc.setPosition(txtNhapSDT.getX(1) - btnTiepTuc.getWidth() / 2,
					txtNhapSDT.getY() - btnTiepTuc.getHeight() - 30);
		}

		/**
		 * Only a length of exactly 10 characters is accepted; for example a 9-digit entry shows
		 * the error and nothing is sent.
		 */
		public void sendSDT(String sdt) {
			if (sdt.length() != 10) {
				mainGame.mainScreen.getdialogThongBao().onShow("Số điện thoại không đúng, vui lòng nhập số khác!");
				return;
			}
			SDT_XACTHUC = sdt;
			RequestSender.onSend_SDT_verify(sdt);
			// The request is sent before the panel switches, and there is no wait for a server
			// reply.
			showTab(1);
		}

		public void reset() {
			txtNhapSDT.setText("");
		}
	}

	public class GroupNhapMaXacThuc extends Group {
		private CustomTextField txtNhapMaXacThuc;
		private GameButton btnSoKhac;
		private GameButton btnXacThuc;
		private GameButton btnReSend;
		private Label lblNhapMaXacThuc;

		public GroupNhapMaXacThuc() {
			setSize(1356, 704);
			
			txtNhapMaXacThuc = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtNhapMaXacThuc.setSize(760, 111);
			txtNhapMaXacThuc.setMessageText("Nhập mã xác thực vào đây");
			txtNhapMaXacThuc.next(false);
			addActor(txtNhapMaXacThuc);
			txtNhapMaXacThuc.setPosition(getWidth() / 2 - txtNhapMaXacThuc.getWidth() / 2,
					getHeight() / 2 - txtNhapMaXacThuc.getHeight() / 2 + 200);

			lblNhapMaXacThuc = new Label("Nhập mã xác thực được gửi đến số điện thoại của bạn",
					Assets.shared().lblStyle50);

			lblNhapMaXacThuc.setSize(getWidth() - 40, txtNhapMaXacThuc.getHeight());
			lblNhapMaXacThuc.setWrap(true);
			lblNhapMaXacThuc.setAlignment(Align.center);
			addActor(lblNhapMaXacThuc);
			lblNhapMaXacThuc.setPosition(txtNhapMaXacThuc.getX(1) - lblNhapMaXacThuc.getWidth() / 2,
					txtNhapMaXacThuc.getY(2));

			btnSoKhac = new GameButton("Nhập SĐT khác", Assets.shared().button3,
					Assets.shared().lblStyleLoaibai, Color.WHITE, 6f) {
				@Override
				public void precessClicked() {
					showTab(0);

				}
			};
			// Enlarged by 1.4 in both dimensions; the verify button gets the same scaling so the
			// pair matches.
			btnSoKhac.setSize(btnSoKhac.getWidth() * 1.4f, btnSoKhac.getHeight() * 1.4f);
			addActor(btnSoKhac);

			btnXacThuc = new GameButton("Xác Thực", Assets.shared().button4,
					Assets.shared().lblStyleLoaibai, Color.WHITE, 6f) {
				@Override
				public void precessClicked() {
					// Any non-empty code is sent as typed; only an empty field is rejected
					// locally.
					if (txtNhapMaXacThuc.getText().length() > 0)
						RequestSender.onSendCaptcha_verifySDT(txtNhapMaXacThuc.getText());
					else
						mainGame.mainScreen.getdialogThongBao().onShow("Bạn chưa nhập mã xác thực, vui lòng nhập đúng mã xác thực được gửi đến số điện thoại của bạn!");

				}
			};
			btnXacThuc.setSize(btnXacThuc.getWidth() * 1.4f, btnXacThuc.getHeight() * 1.4f);
			addActor(btnXacThuc);

			// The two buttons flank the centre line with 20 on each side, giving a 40-unit gap,
			// and sit 50 below the field.
			btnSoKhac.setPosition(getWidth() / 2 - btnSoKhac.getWidth() - 20,
					txtNhapMaXacThuc.getY() - btnSoKhac.getHeight() - 50);
			btnXacThuc.setPosition(getWidth() / 2 + 20, btnSoKhac.getY());

            btnReSend = new GameButton("login_refresh") {
                @Override
                public void precessClicked() {
                    // Resends only while a 10-character number is stored, so after returning to
                    // the number panel (which clears it) the button is inert.
                    if(SDT_XACTHUC.length() == 10) {
                        RequestSender.onSend_SDT_verify(SDT_XACTHUC);
                    }
                }
            };

            addActor(btnReSend);


            // 30 to the right of the field's right edge and vertically centred on it.
            btnReSend.setPosition(txtNhapMaXacThuc.getX(16) + 30, txtNhapMaXacThuc.getY(1) - btnReSend.getHeight()/2);

		}

		

		public void reset() {
			txtNhapMaXacThuc.setText("");
		}
	}

}
