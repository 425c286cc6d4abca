/*
 * Builds one non-interactive 980×100 leaderboard row for a player, drawing a background, a rank
 * badge or number, an avatar, the display name and formatted money. Each child is positioned from
 * the group's size, so the background sizing comes first.
 */
package evrirel;

import brasazo.PlayerInfo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.ImageLoader;
import onjo.GameManager;

//thong tin nguoi choi
class PlayerHeader extends Group {
    public PlayerHeader(PlayerInfo playerInfo, int index){
        Image imgBg = new Image(Assets.shared().atlasMain.findRegion("top-bg"));
        imgBg.setSize(980, 100);
        // The group takes the background's size here so the later getWidth/getHeight centring and
        // right-alignment use 980×100.
        setSize(imgBg.getWidth(), imgBg.getHeight());
        addActor(imgBg);

        // Disabling touch on the group makes the whole row, children included, ignore input.
        this.setTouchable(Touchable.disabled);

        // Ids below 4 pick an atlas badge named from the id, e.g. id 2 uses "top-2"; other ids are
        // shown as text.
        if(playerInfo.id<4){
            Image imgRank = new Image(Assets.shared().atlasMain.findRegion("top-" + playerInfo.id));
            addActor(imgRank);
            imgRank.setPosition(20, getHeight() / 2 -imgRank.getHeight() / 2);
        }else{
            Label lblRank = new Label((playerInfo.id+""), Assets.shared().lblStyle30);
            lblRank.setSize(51, 57);
            lblRank.setAlignment(Align.center);
            lblRank.setPosition(20, getHeight() / 2 - lblRank.getHeight() / 2);
            addActor(lblRank);
        }

        //Avatar
        Image imgAvatar = new Image(Assets.shared().avatars[0]);
        try{
            // A valid bundled index picks that avatar; -1 with a non-empty link loads remotely;
            // anything else keeps avatars[0]. An index below -1, or a null link, throws and the
            // outer catch leaves the first avatar.
            if(playerInfo.idAvata<Assets.shared().avatars.length && playerInfo.idAvata!=-1){
                imgAvatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[playerInfo.idAvata]));
            }else     if(playerInfo.idAvata==-1 && playerInfo.linkAvatar.length()>0){
                try{
                    ImageLoader.requestAvata(null, playerInfo.linkAvatar, imgAvatar, playerInfo.displayname);
                }catch(Exception ex){
                    imgAvatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
                    ex.printStackTrace();
                }

            }  else{
                imgAvatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        imgAvatar.setSize(85, 85);
        // Centred then lowered by 3: 50 − 42.5 − 3 = 4.5.
        imgAvatar.setPosition(100, getHeight() / 2 - imgAvatar.getHeight() / 2 - 3);
        addActor(imgAvatar);

        //Name
        Label lblName = new Label(playerInfo.displayname, Assets.shared().lblStyle40);
        lblName.setSize(500, getHeight());
        lblName.setAlignment(Align.left);
        lblName.setEllipsis(true);
        // The name starts 15 past the avatar's right edge: 100 + 85 + 15 = 200.
        lblName.setPosition(imgAvatar.getX(Align.right) + 15, 0);
        addActor(lblName);

        //money
        Label lblmoney = new Label(GameManager.formatmoneyNoChar(playerInfo.money), Assets.shared().lblStyle40);
        lblmoney.setSize(350, lblName.getHeight());
        lblmoney.setAlignment(Align.right);
        lblmoney.setEllipsis(true);
        lblmoney.setColor(Color.valueOf("ffeb8d"));
        // The money's right edge sits 20 inside the row: x = 980 − 350 − 20 = 610.
        lblmoney.setPosition(getWidth() - lblmoney.getWidth() - 20, lblName.getY());
        addActor(lblmoney);
    }

}
