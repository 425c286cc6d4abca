/*
 * Wraps a TopUpDialog2 in a dialog window and forwards each call to it or to one of its
 * sub-groups: in-app, card rates, giftcode, Momo and bank. Every forwarding method casts and
 * dereferences groupDialog, so each one relies on initGroup having set it first.
 */
package onjo;

import brasazo.CardExchangeRate;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.ShopProduct;

/**
 * Top-up dialog shell. Every method forwards to the TopUpDialog2 that initGroup creates.
 */
public class DepositDialog extends BaseDialog {

	public DepositDialog(Window.WindowStyle windowStyle, MainGame baotraingang) {
		super(windowStyle, baotraingang);
	}

	@Override
	public void initGroup() {
		// The casts below rely on groupDialog being a TopUpDialog2. Any other type makes them
		// throw ClassCastException.
		groupDialog = new TopUpDialog2(mainGame, this);
	}

	public void onShow(int f) {
		// The window is shown first, and f is then passed on to the inner dialog's own onShow.
		super.onShow();
		((TopUpDialog2)groupDialog).onShow(f);
	}

	/**
	 * Unlike onShow(int), the inner dialog is set up before the window is shown.
	 */
	public void onShowChuyenTien(long _money) {
		((TopUpDialog2)groupDialog).onShowChuyenTien(_money);
		super.onShow();
	}

	/**
	 * The product list is handed straight through to the in-app group, with nothing kept here.
	 */
	public void createIAP(MainGame baotraingang, ArrayList<ShopProduct> listProdId) {
		((TopUpDialog2)groupDialog).groupInapp.createIAP(baotraingang, listProdId);
	}

	/**
	 * The exchange-rate list goes to the rate table nested inside the card group.
	 */
	public void initTygia(ArrayList<CardExchangeRate> listBank) {
		((TopUpDialog2)groupDialog).groupTheCao.groupTyGia.initTygia(listBank);
	}

	public void setThongBaoGiftcode(String thongBaoEvent2) {
		((TopUpDialog2)groupDialog).groupGiftcode.setThongBao(thongBaoEvent2);
	}

	public void setDataMomo() {
		((TopUpDialog2)groupDialog).groupMomo.setData();
		
	}

	public void initListBank() {
		 ((TopUpDialog2)groupDialog).groupBank.initListBank();
		
	}

	public void setDataBank() {
		 ((TopUpDialog2)groupDialog).groupBank.setData();
		
	}
}
