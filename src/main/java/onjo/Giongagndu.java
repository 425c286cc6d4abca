/*
 * Declares the platform operations a caller can delegate to an implementation, covering phone
 * calls and SMS, Facebook login and links, clipboard access, payments and in-app product queries,
 * analytics events, account login and registration, and device checks. Only signatures are given,
 * so behavior, threading and call order are left to each implementation.
 */
package onjo;

import java.util.ArrayList;

import xoso.xosothuong.ShopProduct;

public interface Giongagndu {

	void onGetPhoneCSKH();

	void onCallPhone(String phone);

	void onSendSMS9029(String phone, String smsContent);

	void onSendSMS(String phone, String smsContent);

	void checkAnhet();

	void OpenFBLink(String linkFb, String appId);

	void onLoginFacebook();

	void onLogoutFacebook();

	void setClipboard(String str);

	void onPayment(String payParam);

	void appEventDangKyThanhCong();

	void appEventPurchase(String orderID, long price);

	void appEventjoinGame(String idGame, long Bet);

	void onLogin(String userName, String pass, byte loginType, String deviceType, String os);

	void onRegister(String userName, String pass, String refCode);

	void moibanbechoi();

	void onSendLoginFacebook(String id, String token);

	void onShowInAppPurchase();

	String getTextPaste();

	void closeApp();

	void openMessengerFB(String idPage);

	void openTelegram(String nameChannle);

	/**
	 * Takes a mutable ArrayList, so an implementation could read or change the caller's product
	 * list.
	 */
	void queryIAP(ArrayList<ShopProduct> listProdId);

	boolean checkInternetConnection();

	void refreshMedia(String st);

	void showToast(String s);

	boolean isShowKeyBoard();

	boolean isEmulator();

}
