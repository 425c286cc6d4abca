/*
 * Builds the login screen's top bar: a background with register, login and Facebook buttons laid
 * out in a row around its centre. The register and login buttons open the LoginMenuScreen form
 * through showDangNhap(false) and showDangNhap(true), and register requests captcha 0 first. The
 * Facebook button starts the Facebook login, or shows a notice dialog when
 * Tintunong.loginFBAvailable is false. onShow and onHide only toggle visibility.
 */
package evrirel;

import brasazo.Tintunong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;
import xoso.xosothuong.LoginMenuScreen;

public class LoginTopBar extends Group {
    private LoginMenuScreen loginStage;
    private Image bg;
    private GameButton btnDangNhap,btnDangKy,btnLoginFB;
    public int typeLogin = 0;
    public boolean isClickLogin = false;
    public LoginTopBar(LoginMenuScreen loginStage) {
        this.loginStage = loginStage;

        bg = new Image(Assets.shared().atlasMain.findRegion("topbar"));
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        bg.setPosition(0, getHeight() - bg.getHeight());

        btnDangNhap = new GameButton("dangnhap") {
            @Override
            public void precessClicked() {
                loginStage.showDangNhap(true);
            }
        };
        addActor(btnDangNhap);

        btnDangKy = new GameButton("dangky") {
            @Override
            public void precessClicked() {
            	RequestSender.onGetCaptcha(0);
                loginStage.showDangNhap(false);
            }
        };
        addActor(btnDangKy);
        
        btnLoginFB = new GameButton("fb") {
            @Override
            public void precessClicked() {
            	// Sets GameManager.isLoginFB, typeLogin = 2 and isClickLogin, and shows the
            	// waiting dialog before handing off to ui.onLoginFacebook.
            	if(Tintunong.loginFBAvailable) {
            		 GameManager.isLoginFB = true;
                	 typeLogin = 2;
                     loginStage.screen.getdialogWaitting().onShow();
                     loginStage.screen.game.ui.onLoginFacebook();
                     isClickLogin = true;
            	}else {
            		loginStage.screen.getdialogThongBao().onShow("Chức năng này đang tạm khóa !");
            	}
            }
        };
        
        addActor(btnLoginFB);
        // Register sits left of centre by its width plus 100 px and 10 px above the vertical
        // centre; login and Facebook follow 30 px apart, centred on its middle.
        btnDangKy.setPosition(getWidth()/2 - btnDangKy.getWidth() - 100,getHeight()/2 - btnDangKy.getHeight()/2 + 10);
        btnDangNhap.setPosition(btnDangKy.getX(Align.right) + 30, btnDangKy.getY(Align.center) - btnDangNhap.getHeight()/2);
        btnLoginFB.setPosition(btnDangNhap.getX(Align.right) + 30, btnDangKy.getY(Align.center) - btnLoginFB.getHeight()/2);
        
    }

    public void onShow() {
    		setVisible(true);


    }

    public void onHide() {
        setVisible(false);
    	
    }
}
