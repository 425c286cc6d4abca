/*
 * Builds a full-screen reward popup with a centered image, a confirm button below it and a yellow
 * amount label above it. show records an amount and writes it into the label. Clicking the button
 * adds the recorded amount to GameManager's mainInfo.money and hides the owning dialog. lbl_money
 * is created in initGroup, so show needs initGroup to have run first.
 */
package xoso.xosothuong.mycalendar;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class RewardBoxDialog extends DialogGroup {

    public RewardBoxDialog(MainGame g, BaseDialog s) {
        super(g, s);
    }

    private Image hopqua;
    private Label lbl_money;

    @Override
    public void initGroup() {
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);

        hopqua = new Image(Assets.shared().atlasMain.findRegion("hopqua"));
        hopqua.setSize(hopqua.getWidth() * 1, hopqua.getHeight() * 1);
        hopqua.setPosition(getWidth() / 2 - hopqua.getWidth() / 2, getHeight() / 2 - hopqua.getHeight() / 2);
        addActor(hopqua);

        nhanthuong = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                // Adds the amount last passed to show; if show was never called, the field holds
                // its default 0 and the balance is unchanged.
                GameManager.gI().mainInfo.money += RewardBoxDialog.this.money;

                RewardBoxDialog.this.dialog.onHide();
            }
        };
        addActor(nhanthuong);
        nhanthuong.setPosition(getWidth() / 2 - nhanthuong.getWidth() / 2, hopqua.getY() - nhanthuong.getHeight() - 15);

        lbl_money = new Label(" Xu", Assets.shared().lblStyle64Bold);
        lbl_money.setWidth(nhanthuong.getWidth());
        lbl_money.setColor(Color.YELLOW);
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(nhanthuong.getX() - 20, hopqua.getY(Align.top) + 10);
        addActor(lbl_money);

        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public GameButton nhanthuong;

    /**
     * Only records the amount and updates the label; it does not make the dialog visible.
     */
    public void show(long money) {
        setMoney(money);
    }

    /**
     * The label reads "+ ", then GameManager's formatting of the amount, then " Xu".
     */
    private void setMoney(long money) {
        lbl_money.setText("+ " + GameManager.formatMoney(money) + " Xu");
        this.money = money;
    }

    public long money;
}
