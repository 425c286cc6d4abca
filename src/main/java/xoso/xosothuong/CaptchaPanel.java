/*
 * Shows a captcha picture over a light-gray 600 by 200 text-box background. The group takes the
 * background's size, and a centered placeholder image stays until setCaptcha loads picture bytes
 * into that same Image actor.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.ImageLoader;
import onjo.Assets;

public class CaptchaPanel extends Group {


    private Image imgCaptcha;

    public CaptchaPanel() {
        Image bgImg = new Image(Assets.shared().textbox);
        bgImg.setColor(Color.LIGHT_GRAY);
        bgImg.setSize(600,200);
        addActor(bgImg);bgImg.setTouchable(Touchable.disabled);
        setSize(bgImg.getWidth(),bgImg.getHeight());
        imgCaptcha = new Image(Assets.shared().atlasMain.findRegion("ic_quatang"));
        addActor(imgCaptcha);imgCaptcha.setPosition(bgImg.getX(Align.center),bgImg.getY(Align.center),Align.center);
    }

    public void setCaptcha(byte[] img) {
        // Hides the placeholder or previous picture before the bytes are handed to ImageLoader,
        // which fills the same actor.
        imgCaptcha.setVisible(false);
        ImageLoader.createImage(imgCaptcha, img);
    }
}
