/*
 * Shows the current player's avatar, name, ID and balance in a 500x150 group, all read from
 * GameManager.gI().mainInfo. setNewInfo_user loads the name, ID and avatar once when called. act
 * polls the balance every frame and rewrites the money label only when it changes. displayname and
 * link_Avatar are called with equals directly, so mainInfo must hold non-null strings for them.
 */
package xoso;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.ImageLoader;
import onjo.GameManager;

public class UserInfoGroup extends Group {
    Image avatar;
    Label lblName;
    Label lblMoney;
    Label lblID;

    private long money = Long.MIN_VALUE;
    public UserInfoGroup() {
        setSize(500, 150);

        // Region "1" is a placeholder until setNewInfo_user chooses the real avatar.
        avatar = new Image(Assets.shared().atlasMain.findRegion("1"));
        this.addActor(avatar);
        avatar.setSize(125, 125);
        avatar.setOrigin(Align.center);
        // The 125 px avatar is centred vertically in the 150 px group, giving y = 12.5.
        avatar.setPosition(0, getHeight() / 2 - avatar.getHeight() / 2);

        lblName = new Label("Test", Assets.shared().lblStyle40Bold);
        lblName.setColor(Color.valueOf("ffffff"));
        lblName.setWidth(260);
        // Text wider than 260 px is cut off with an ellipsis, which is set for the name and ID
        // labels but not the money label.
        lblName.setEllipsis(true);
        // x = 125 + 10 = 135 and y = avatar top 137.5 - 40 = 97.5.
        lblName.setPosition(avatar.getX(Align.right) + 10, avatar.getY(Align.top) - 40);
        addActor(lblName);

        lblID = new Label("ID: 811", Assets.shared().lblStyle40);
        lblID.setColor(Color.GOLD);
        lblID.setWidth(260);
        lblID.setEllipsis(true);
        // y = avatar centre 75 - 15 = 60, which puts the ID between the name and the money label.
        lblID.setPosition(lblName.getX(), avatar.getY(Align.center) - 15);
        addActor(lblID);

        lblMoney = new Label("123 Xu", Assets.shared().lblStyleLoaibai);
        lblMoney.setColor(Color.valueOf("ffe954"));
        lblMoney.setWidth(260);
        lblMoney.setPosition(lblName.getX(), avatar.getY());
        addActor(lblMoney);
    }

    public void setNewInfo_user(){
        lblName.setText("");
        lblID.setText("");
        // A non-empty displayname is used, and an empty one falls back to nick.
        if(!GameManager.gI().mainInfo.displayname.equals("")){
            try {
                lblName.clear();
                lblName.setText(GameManager.gI().mainInfo.displayname);
            }
            catch (Exception e){
                lblName.clear();
                lblName.setText("");
                lblName.setText(GameManager.gI().mainInfo.displayname);
                e.printStackTrace();
            }
        }
        else{
            try {
                lblName.clear();
                lblName.setText(GameManager.gI().mainInfo.nick);
            }
            catch (Exception e){
                lblName.clear();
                lblName.setText("");
                lblName.setText(GameManager.gI().mainInfo.nick);
                e.printStackTrace();
            }
        }
        lblID.setText("ID: " + GameManager.gI().mainInfo.userID);

        // idAvata -1 means the picture comes from link_Avatar: ImageLoader.requestAvata gets the
        // avatar Image as its target, and an empty link falls back to avatars[0].
        if(GameManager.gI().mainInfo.idAvata == -1){
            if(!GameManager.gI().mainInfo.link_Avatar.equals("")){
                try{
                    ImageLoader.requestAvata(null, GameManager.gI().mainInfo.link_Avatar, avatar, GameManager.gI().mainInfo.nick);
                }
                catch (Exception e){
                    avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                    e.printStackTrace();
                }
            }
            else{
                avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            }
        }
        else{
            try{
                // An index above the array length goes straight to avatars[0]. An index equal to
                // the length, or a negative one other than -1, throws inside the try, and the
                // catch also uses avatars[0]. For example, with 10 avatars, idAvata 10 ends in the
                // catch.
                if(GameManager.gI().mainInfo.idAvata > Assets.shared().avatars.length){
                    avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                }
                else{
                    avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[GameManager.gI().mainInfo.idAvata]));
                }
            }
            catch (Exception e){
                avatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                e.printStackTrace();
            }

        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // money caches the last shown balance so the label is reformatted only on change. It
        // starts at Long.MIN_VALUE, so the first balance always replaces the "123 Xu" placeholder.
        if(GameManager.gI().mainInfo.money != money){
            money = GameManager.gI().mainInfo.money;
            try {
                lblMoney.setText(GameManager.formatmoneyNoChar(money) + " Xu");
            }
            catch (Exception e){
                // The retry mirrors the name handling: the label is cleared and the same formatted
                // balance is written again.
                lblMoney.clear();
                lblMoney.setText("");
                lblMoney.setText(GameManager.formatmoneyNoChar(money) + " Xu");
                e.printStackTrace();
            }
        }
    }
}
