/*
 * Sets up a two-seat table: initPlayer fixes the seat count at 2, computes both seat positions,
 * then creates and adds one Ngongmem per seat.
 */
package xoso.xosothuong;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import onjo.CasinoScreen;
import onjo.vutbay.Ngongmem;

import xoso.DiscardTableScreen;

public class TwoPlayerTable extends DiscardTableScreen {
    public TwoPlayerTable(CasinoScreen casinoScreen) {
        super(casinoScreen);
    }

    @Override
    public void initPlayer() {
        nUsers = 2;
        initPos();
        players = new Ngongmem[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new Ngongmem(i,this);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 sits 120 right of the table's left edge and 20 below it; seat 1 sits 200 right of
        // its center and 50 above its top.
        positionPlayer[0] = new Vector2(table.getX()+120, table.getY()-20);
        positionPlayer[1] = new Vector2(table.getX(Align.center)+200, table.getY(Align.top)+50);
    }
}
