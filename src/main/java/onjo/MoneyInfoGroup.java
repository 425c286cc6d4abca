/*
 * Builds a four-row balance panel inside the frame that DefaultDialogGroup provides, and refills
 * it each time onShow is called. initGroup must run before onShow. It places and stores the labels
 * relative to bgDialog, while onShow only rewrites their text with a prefix chosen by
 * MainGame.LANGUAGE.
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

/**
 * Content of MoneyInfoDialog: an account id and its three balances (diamond, gold, silver), one
 * line each inside the standard popup frame.
 */
public class MoneyInfoGroup extends DefaultDialogGroup {
    private Label lblId, lblDiamond, lblGold, lblSilver;

    public MoneyInfoGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        super.initGroup();
        // Indices 0 to 3 fix the top-to-bottom order: id, diamond, gold, silver.
        lblId = addLine(0);
        lblDiamond = addLine(1);
        lblGold = addLine(2);
        lblSilver = addLine(3);
    }

    /**
     * Row i of four, top to bottom inside the inner panel.
     */
    private Label addLine(int i) {
        Label lbl = new Label("", Assets.shared().lblStyle36);
        lbl.setColor(Color.valueOf("ffec6f"));
        lbl.setAlignment(Align.left);
        // The width leaves 60 px on each side, which matches the x offset of 60 on the next line.
        lbl.setSize(bgDialog.getWidth() - 120, 70);
        // With a height of 70, the bottom edge of row 0 sits 110 px below the frame top, row 1
        // sits 190 px below and row 3 sits 350 px below.
        lbl.setPosition(bgDialog.getX() + 60, bgDialog.getY(Align.top) - 40 - (i + 1) * lbl.getHeight() - i * 10);
        addActor(lbl);
        return lbl;
    }

    public void onShow(String id, long diamond, long gold, long silver) {
        // Column 0 is English and column 1 is Vietnamese, so MainGame.LANGUAGE must be 0 or 1 or
        // the lookup throws.
        String text[][] = {
                {"ID: ", "ID: "},
                {"Diamond: ", "Kim cương: "},
                {"Gold: ", "Vàng: "},
                {"Silver: ", "Bạc: "}
        };
        lblId.setText(text[0][MainGame.LANGUAGE] + id);
        lblDiamond.setText(text[1][MainGame.LANGUAGE] + GameManager.formatmoneyNoChar(diamond));
        lblGold.setText(text[2][MainGame.LANGUAGE] + GameManager.formatmoneyNoChar(gold));
        lblSilver.setText(text[3][MainGame.LANGUAGE] + GameManager.formatmoneyNoChar(silver));
    }
}
