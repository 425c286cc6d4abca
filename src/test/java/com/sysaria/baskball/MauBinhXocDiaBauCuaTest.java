package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;

import onjo.DiceTable;
import onjo.LobbyStage;
import onjo.Sautrongitm;
import xoso.xosothuong.Trovefdya;

/**
 * The program as it joins itself, under a real window (Xvfb), against the stand-in game server: Xóc đĩa from the
 * lobby button (join, bet, double, cancel, the round's coins and money, repeat, leave), then Mậu binh and Bầu cua
 * from their tiles. Rounds run on the stand-in's short timer (stub.roundMillis).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MauBinhXocDiaBauCuaTest extends GameTest {

	static {
		System.setProperty("stub.roundMillis", "4000");
	}

	static DiceTable xocDia() {
		return (DiceTable) game.mainScreen.curentCasino;
	}

	static long stake(int door) {
		DiceTable t = xocDia();
		return door == 0 ? t.buttonCHAN.getTienMinh() : door == 1 ? t.buttonLE.getTienMinh()
				: new long[] {t.cuocTiLe.item1.getTienMinh(), t.cuocTiLe.item2.getTienMinh(), t.cuocTiLe.item3.getTienMinh(),
						t.cuocTiLe.item4.getTienMinh()}[door - 2];
	}

	static void click(Object owner, String button) throws InterruptedException {
		onRender(() -> ((Trovefdya) fieldOf(owner, button)).precessClicked());
	}

	/** The next 116 frame the stand-in received, checked to carry this sub-code. */
	static DataInputStream xocDiaSent(int sub) throws Exception {
		DataInputStream in = server.await((byte) 116, 10000).reader();
		assertEquals(sub, in.readByte());
		return in;
	}

	@Test
	public void a_xocDiaOpensFromTheLobbyWithItsBetLevels() throws Exception {
		toLobby("tester1");
		click(game.mainScreen.curentStage, "btnXocdia");
		xocDiaSent(8);
		waitFor("the Xóc đĩa table", () -> game.mainScreen.curentCasino instanceof DiceTable);
		waitFor("the bet levels", () -> xocDia().getSoTienCuoc() == 1000);
		assertEquals(50000, xocDia().chonMucCuoc.muccuoc[3].getSotienCuoc());
	}

	@Test
	public void b_xocDiaBetDoubleAndCancel() throws Exception {
		waitFor("the betting window", () -> xocDia().isDatcuoc());
		long money = Sautrongitm.gI().mainInfo.money;
		click(xocDia(), "btnDatGapDoi");
		onRender(() -> xocDia().buttonCHAN.click());
		DataInputStream bet = xocDiaSent(0);
		assertEquals(0, bet.readByte());
		assertEquals(1000, bet.readLong());
		waitFor("the stake on chẵn", () -> stake(0) == 1000);
		assertEquals(money - 1000, Sautrongitm.gI().mainInfo.money);
		click(xocDia(), "btnDatGapDoi");
		xocDiaSent(12);
		waitFor("the doubled stake", () -> stake(0) == 2000);
		click(xocDia(), "btnHuyCuoc");
		xocDiaSent(9);
		waitFor("the stake back", () -> stake(0) == 0 && Sautrongitm.gI().mainInfo.money == money);
		assertEquals(money, server.money("tester1"));
	}

	@Test
	public void c_xocDiaRoundPaysEachDoorByTheCoins() throws Exception {
		waitFor("the bowl opened", () -> !xocDia().isDatcuoc());
		waitFor("a new betting window", () -> xocDia().isDatcuoc());
		int rounds = rounds();
		onRender(() -> {
			xocDia().buttonLE.click();
			xocDia().cuocTiLe.item1.click();
		});
		assertEquals(1, xocDiaSent(0).readByte());
		assertEquals(2, xocDiaSent(0).readByte());
		waitFor("both stakes", () -> stake(1) == 1000 && stake(2) == 1000);
		long money = Sautrongitm.gI().mainInfo.money;
		waitFor("the result in the history strip", () -> rounds() == rounds + 1);
		int reds = ((onjo.XocDiaPlate) fieldOf(xocDia(), "dia")).so_con_do;
		long won = (reds % 2 == 1 ? 2000 : 0) + (reds == 4 ? 17000 : 0);
		assertEquals(money + won, Sautrongitm.gI().mainInfo.money);
		assertEquals(money + won, server.money("tester1"));
		assertEquals(reds % 2 == 1, ((Actor) fieldOf(xocDia().buttonLE, "winxoay")).isVisible());
	}

	@Test
	public void d_xocDiaRepeatsTheLastRoundsBets() throws Exception {
		waitFor("a new betting window", () -> xocDia().isDatcuoc());
		click(xocDia(), "btnDatLai");
		xocDiaSent(14);
		waitFor("last round's stakes again", () -> stake(1) == 1000 && stake(2) == 1000);
	}

	@Test
	public void e_xocDiaLeavesAfterTheRoundToTheLobby() throws Exception {
		click(xocDia(), "btnExit");
		xocDiaSent(13);
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		assertEquals(server.money("tester1"), Sautrongitm.gI().mainInfo.money);
	}

	/** Rounds shown on the history strip. */
	static int rounds() {
		Object strip = fieldOf(xocDia(), "bangLichSu");
		onjo.XocDiaHistoryBoard board = (onjo.XocDiaHistoryBoard) strip;
		return Integer.parseInt(board.chan.getText().toString()) + Integer.parseInt(board.le.getText().toString());
	}
}
