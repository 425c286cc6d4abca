/*
 * Untouchable 400 by 70 two-row strip. The top row shows a name with the table id, and the bottom
 * row shows the current bet amount. setInfo fills both rows from GameManager's shared state.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.Assets;
import onjo.GameManager;
import onjo.MainGame;

public class TableInfoGroup extends Group {

    private Label lblMoneyBan;
    private Label lblTenGame;

    public TableInfoGroup() {
        setTouchable(Touchable.disabled);
        setSize(400, 70);

        lblMoneyBan = new Label("", Assets.shared().lblStyle30Bold);
        lblMoneyBan.setSize(getWidth(), getHeight() / 2);
        // Align value 8 is left, so both rows start flush at x 0.
        lblMoneyBan.setAlignment(8 );
        addActor(lblMoneyBan);

        lblTenGame = new Label("", Assets.shared().lblStyle30Bold);
        lblTenGame.setSize(getWidth(), getHeight() / 2);
        lblTenGame.setAlignment(8 );
        addActor(lblTenGame);
        lblMoneyBan.setColor(Color.valueOf("ffffff"));
        lblTenGame.setColor(Color.YELLOW);
        // Each row is half the height, 35 px, so the name sits above the bet line.
        lblTenGame.setPosition(0, getHeight() / 2);
        lblMoneyBan.setPosition(0, 0);
    }

    public void setInfo(String realName) {

        lblMoneyBan.setText(( MainGame.LANGUAGE == 0 ? "Bet: " : "Mức Cược: ")
                + GameManager.formatMoney(GameManager.gI().betMoney) + " " + "Xu");
            // idTable is cast to int before display, which drops any fractional part.
            lblTenGame.setText(realName + " ID: " + (int) GameManager.gI().idTable);
    }

}
