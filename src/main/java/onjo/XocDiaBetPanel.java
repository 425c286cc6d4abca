/*
 * Lays out four bet tiles in a row and turns each tap into a bet request for that tile, sending
 * codes 2 to 5 for tiles 1 to 4 with the stake taken from the table. Outside the betting phase a
 * tap shows a toast instead, and a tap from the player whose nick matches the table's master is
 * ignored. set_animWin lights at most one tile, and getTienMinh sums the player's amounts over all
 * four.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class XocDiaBetPanel extends Group {
    DiceTable xocDiaStage;
    public XocDiaBetItem item1;
    public XocDiaBetItem item2;
    public XocDiaBetItem item3;
    public XocDiaBetItem item4;

    public XocDiaBetPanel(DiceTable xocDiaStage) {
        this.xocDiaStage = xocDiaStage;

        // The four click handlers differ only in the code they send: tile 1 sends 2, tile 2 sends
        // 3, tile 3 sends 4 and tile 4 sends 5.
        this.addActor(item1 = new XocDiaBetItem(1) {
            @Override
            public void click() {
                if (xocDiaStage.isDatcuoc()) {
                    // The master gets no request and no message.
                    if (GameManager.gI().mainInfo.nick.equals(xocDiaStage.master)) {
                        return;
                    }
                    // Any toast still open, such as an earlier warning, is hidden before the bet
                    // goes out.
                    if (xocDiaStage.screen.gettoast().isVisible()) {
                        xocDiaStage.screen.gettoast().hide();
                    }
                    // The amount is read from the table at tap time, so a stake change applies
                    // from the next tap.
                    RequestSender.onsendXocDiaDatCuoc((byte) 2, xocDiaStage.getSoTienCuoc());
                } else {
                    xocDiaStage.screen.gettoast().showToast(
                            MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
                }
            }
        });
        this.addActor(item2 = new XocDiaBetItem(2) {
            @Override
            public void click() {
                if (xocDiaStage.isDatcuoc()) {
                    if (GameManager.gI().mainInfo.nick.equals(xocDiaStage.master)) {
                        return;
                    }
                    if (xocDiaStage.screen.gettoast().isVisible()) {
                        xocDiaStage.screen.gettoast().hide();
                    }
                    RequestSender.onsendXocDiaDatCuoc((byte) 3, xocDiaStage.getSoTienCuoc());
                } else {
                    xocDiaStage.screen.gettoast().showToast(
                            MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
                }
            }
        });
        this.addActor(item3 = new XocDiaBetItem(3) {
            @Override
            public void click() {
                if (xocDiaStage.isDatcuoc()) {
                    if (GameManager.gI().mainInfo.nick.equals(xocDiaStage.master)) {
                        return;
                    }
                    if (xocDiaStage.screen.gettoast().isVisible()) {
                        xocDiaStage.screen.gettoast().hide();
                    }
                    RequestSender.onsendXocDiaDatCuoc((byte) 4, xocDiaStage.getSoTienCuoc());
                } else {
                    xocDiaStage.screen.gettoast().showToast(
                            MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
                }
            }
        });
        this.addActor(item4 = new XocDiaBetItem(4) {
            @Override
            public void click() {
                if (xocDiaStage.isDatcuoc()) {
                    if (GameManager.gI().mainInfo.nick.equals(xocDiaStage.master)) {
                        return;
                    }
                    if (xocDiaStage.screen.gettoast().isVisible()) {
                        xocDiaStage.screen.gettoast().hide();
                    }
                    RequestSender.onsendXocDiaDatCuoc((byte) 5, xocDiaStage.getSoTienCuoc());
                } else {
                    xocDiaStage.screen.gettoast().showToast(
                            MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
                }
            }
        });
        // The width is four tiles plus three 40-unit gaps, e.g. 200-wide tiles give 920; tile 1's
        // size is used for all four.
        this.setSize(item1.getWidth() * 4 + 120, item1.getHeight());
        item1.setPosition(0, 0);
        item2.setPosition(item1.getX(Align.right) + 40, item1.getY());
        item3.setPosition(item2.getX(Align.right) + 40, item1.getY());
        item4.setPosition(item3.getX(Align.right) + 40, item1.getY());
    }

    /**
     * 0 clears all highlights, 1 to 4 light only that tile and clear the rest, and any other index
     * leaves the tiles as they are.
     */
    public void set_animWin(int index) {
        switch (index) {
            case 0:
                item1.setWin(false);
                item2.setWin(false);
                item3.setWin(false);
                item4.setWin(false);
                break;
            case 1:
                item1.setWin(true);
                item2.setWin(false);
                item3.setWin(false);
                item4.setWin(false);
                break;
            case 2:
                item1.setWin(false);
                item2.setWin(true);
                item3.setWin(false);
                item4.setWin(false);
                break;
            case 3:
                item1.setWin(false);
                item2.setWin(false);
                item3.setWin(true);
                item4.setWin(false);
                break;
            case 4:
                item1.setWin(false);
                item2.setWin(false);
                item3.setWin(false);
                item4.setWin(true);
                break;
        }
    }

    /**
     * Summed over the four tiles afresh on each call.
     */
    public long getTienMinh() {
        return item1.getTienMinh() + item2.getTienMinh() + item3.getTienMinh() + item4.getTienMinh();
    }
}
