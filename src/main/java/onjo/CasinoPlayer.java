/*
 * Seat widget for a casino table that fills avatar, name and money from a PlayerInfo and hides
 * them when the seat is empty. Avatars come from the bundled array by index or from a remote link
 * through ImageLoader, and fall back to avatars[0]. The card, ready, chip and turn hooks of
 * BasePlayer do nothing here.
 */
package onjo;

import casino.TableScreen;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import onjo.vutbay.BasePlayer;

import evrirel.PlayerInfo;

public class CasinoPlayer extends BasePlayer {
    public CasinoPlayer(TableScreen stage, int type) {
        super(stage, type);
    }

    public void sub_act(float dt){

    }
    @Override
    public void CreateInfoPlayer(PlayerInfo info) {
        setEnablePlayer(true);
        try {
            // An index outside the bundled avatars array throws and is caught, which shows
            // avatars[0] instead.
            if (info.idAvata != -1) {
                try{
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets
                            .shared().avatars[info.idAvata]));
                }catch (Exception e){
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets
                            .shared().avatars[0]));
                }

            } else {
                // Any exception here, such as from a null link_avatar, reaches the outer catch,
                // which also shows avatars[0].
                if (!info.link_avatar.equals("")) {
                    isUpdate_Avatar = true;
                    try {
                        ImageLoader.requestAvata(this, info.link_avatar, img_Avatar
                                , info.nick);
                    } catch (Exception e) {
                        img_Avatar
                                .setDrawable(new TextureRegionDrawable(Assets
                                        .shared().avatars[0]));
                        e.printStackTrace();
                    }

                } else {
                    isUpdate_Avatar = true;
                    img_Avatar.setDrawable(new TextureRegionDrawable(Assets
                            .shared().avatars[0]));
                }
            }
        } catch (Exception e) {
            img_Avatar.setDrawable(new TextureRegionDrawable(Assets
                    .shared().avatars[0]));
            e.printStackTrace();
        }
        displayname = info.displayname;
        name = info.nick;
        this.userID = info.userID;
        // An empty displayname falls back to the nick for the label, while name always keeps the
        // nick.
        if (!info.displayname.equals(""))
            lbl_Name.setText(info.displayname);
        else
            lbl_Name.setText(info.nick);
        folowMoney = info.folowMoney;
        lbl_money.setText(GameManager.formatMoney(folowMoney) + "");
        setMaster(info.isMaster);
        serverPos = info.posServer;

    }

    @Override
    public void setEnablePlayer(boolean isDraw) {
        img_Avatar.setVisible(isDraw);
        lbl_Name.setVisible(isDraw);
        lbl_money.setVisible(isDraw);
        // The invite button is the opposite of the rest, so an empty seat shows only it.
        btn_Invite.setVisible(!isDraw);
        bg_Name.setVisible(isDraw);
        bg_Money.setVisible(isDraw);
        img_bgAvatar.setVisible(isDraw);

    }

    @Override
    public void setExit() {
        setEnablePlayer(false);
        displayname = "";
        name = "";
        lbl_Name.setText("");
        // folowMoney and the money label text stay as they were; only the visibility change hides
        // them.
        userID = 0;

    }

    @Override
    public void setPosition(int pos) {
        // Only seats 0 to 11 map to casinoStage.positionPlayer; other values leave the actor where
        // it is.
        if (pos >= 0 && pos <= 11) {
            setPosition(casinoStage.positionPlayer[pos].x, casinoStage.positionPlayer[pos].y);
        }
    }

    @Override
    public void setMoney(long money) {
        // The change is measured against the last stored amount before it is replaced: going from
        // 1000 to 750 gives -250, so seat 0 gets moneyFly "-" plus formatMoney(250). Other seats,
        // and an unchanged amount, get an empty string.
        long follow_cash = money - folowMoney;
        if (pos == 0) {
            if (follow_cash == 0) moneyFly = "";
            else moneyFly = (follow_cash > 0 ? "+" : "-") + GameManager.formatMoney(Math.abs(follow_cash));
        } else moneyFly = "";
        this.folowMoney = money;
        lbl_money.setText(GameManager.formatMoney(folowMoney) + "");
    }

    @Override
    public void setSobai(int soBai) {

    }

    @Override
    public void setReady(boolean isReady) {

    }

    @Override
    public void setReady2(boolean isReady2) {

    }

    @Override
    public void setSoChip(long soChip) {

    }

    @Override
    public void setTurn(boolean isTurn, int time) {

    }
}
