/*
 * Seats two players on a card table screen whose shared setup is inherited, placing one seat near
 * the table's lower left and the other above its top edge, right of center.
 */
package xoso;

import brasazo.viecbang.thangibnh.CardTableScreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import onjo.PlayerSeat;
import onjo.CasinoScreen;

public class TwoPlayerTable extends CardTableScreen {
    public TwoPlayerTable(CasinoScreen casinoScreen) {
        super(casinoScreen);
    }

    @Override
    protected void initPlayer() {
        // nUsers must be set before the seat array is sized from it.
        nUsers = 2;
        initPos();
        players = new PlayerSeat[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new PlayerSeat(i, this);
            addActor(players[i]);
        }


    }

    @Override
    public void initPos() {
        positionPlayer[0] = new Vector2(table.getX() + 120,table.getY()-20);
        positionPlayer[1] = new Vector2(table.getX(Align.center) + 200,table.getY(Align.top)+50);
    }
}
