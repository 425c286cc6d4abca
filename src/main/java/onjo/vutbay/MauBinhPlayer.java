/*
 * Extends the base seat with three card rows (cardLorsaVo) that initPlayer builds and places per
 * seat. It also adds overlay labels for a special win, the hand type and the text_sap3chi result,
 * and a GroupChiEarn popup that shows chi won or lost. The table code drives the seat through the
 * overridden setters. setLoaiBai and setThangTrang show labels, setRank plays seat-0 sounds and
 * sets the hand's mo state, and setChiEarnMB shows the popup. setExit and both resetData overloads
 * empty the three rows, and the reset paths also hide the overlays, so the seat can be reused for
 * the next round. initPlayer must have laid out the rows before any of those calls.
 */
package onjo.vutbay;

import brasazo.CardActor;
import casino.TableScreen;
import brasazo.viecbang.thangibnh.WinTypeText;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

import evrirel.COnlaufakfo;
import game.CardGroup;

/**
 * Seat holding a hand in three rows (chi). pos picks the layout, and only 0 to 3 are laid out.
 */
public class MauBinhPlayer extends BasePlayer {

    /**
     * Chi result popup. It is created last in the constructor and hidden again by both resetData
     * overloads.
     */
    private GroupChiEarn groupChiEarn;

    public MauBinhPlayer(int pos, TableScreen casinoStage) {
        super(pos, casinoStage);
        // Runs before any of this class's labels exist. It only touches txtAction, hiding it for
        // the starting state.
        setXepXong(0);

        // Created before txtTypecard and text_sap3chi but added after them, so it draws on top of
        // both. Each label is centred on the seat origin by shifting it back half its size.
        text_thangtrang_lorsavo = new COnlaufakfo();
        text_thangtrang_lorsavo.setPosition(-text_thangtrang_lorsavo.getWidth() / 2, -text_thangtrang_lorsavo.getHeight() / 2);
        text_thangtrang_lorsavo.onHide();

        txtTypecard = new WinTypeText();
        txtTypecard.setPosition(-txtTypecard.getWidth() / 2, -txtTypecard.getHeight() / 2);
        txtTypecard.onHide();
        addActor(txtTypecard);

        text_sap3chi = new COnlaufakfo();
        text_sap3chi.setPosition(-text_sap3chi.getWidth() / 2, -text_sap3chi.getHeight() / 2);
        text_sap3chi.onHide();
        addActor(text_sap3chi);

        addActor(text_thangtrang_lorsavo);

        // GroupChiEarn reads img_Avatar, so img_Avatar must already exist when this runs.
        groupChiEarn = new GroupChiEarn(pos);
        addActor(groupChiEarn);
    }

    @Override
    protected void initCardHand() {
        // The seat's own hand, separate from the three row groups. setRank switches its mo state.
        cardHand = new CardGroup(0, 200, false, 0, false, false, casinoStage.screen.game);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Row 0 holds 3 cards, and rows 1 and 2 hold 5. A pos outside 0 to 3 leaves all three rows
        // null, and setExit and resetData then throw.
        posChixep = new Vector2[3];
        // Every slot first gets a zero vector, so each case below only overwrites x and y.
        for (int i = 0; i < posChixep.length; i++) {
            posChixep[i] = new Vector2();
        }
        // One CardGroup per row. Each is placed at the matching posChixep point and added as a
        // child of the seat, so it moves with the seat.
        cardLorsaVo = new CardGroup[3];
        switch (pos) {
            case 0:
                // Seat 0: row 2 sits at y -150 just right of the avatar. Row 1 is 120 above it,
                // and row 0 another 120 above and 120 further right.
                posChixep[2].x = img_Avatar.getX(Align.right) + 15;
                posChixep[2].y = -150;
                posChixep[1].x = posChixep[2].x;
                posChixep[1].y = posChixep[2].y + 120;
                // With the avatar's right edge at 100, rows 2, 1 and 0 land at (115, -150), (115,
                // -30) and (235, 90).
                posChixep[0].x = posChixep[1].x + 120;
                posChixep[0].y = posChixep[1].y + 120;

                // Seat 0's rows pass 360 and 600 as the second constructor argument, where the
                // other seats pass 165 and 275. Several flags also differ.
                for (int i = 0; i < posChixep.length; i++) {
                    if (i == 0) {
                        cardLorsaVo[i] = new CardGroup(4, 360, false, 3, false, true, casinoStage.screen.game, 1);
                    } else {
                        cardLorsaVo[i] = new CardGroup(4, 600, false, 5, false, true, casinoStage.screen.game, 1);
                    }
                    cardLorsaVo[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardLorsaVo[i]);
                }
                break;
            // Seats 1 and 3 share one layout. Rows step down by half of Mimcuoi._H() less 9. With
            // _H() of 100 that step is 41, so rows sit at avatar height +120, +79 and +38.
            case 1:
                for (int i = 0; i < posChixep.length; i++) {
                    posChixep[i].x = -60;
                    if (i == 0) {
                        cardLorsaVo[i] = new CardGroup(0, 165, true, 3, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() + 120;
                    } else {
                        cardLorsaVo[i] = new CardGroup(0, 275, true, 5, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() - i * (CardActor._H() / 2.0F - 9) + 120;
                    }
                    cardLorsaVo[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardLorsaVo[i]);
                }
                break;
            // Seat 2 uses the same spacing, 200 to the right and 290 lower than seats 1 and 3.
            case 2:
                for (int i = 0; i < posChixep.length; i++) {
                    // x is fixed at 200 for all rows. With an avatar height of 100 and _H() of
                    // 100, rows 0 to 2 land at y -70, -111 and -152.
                    posChixep[i].x = 200;
                    if (i == 0) {
                        cardLorsaVo[i] = new CardGroup(0, 165, true, 3, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() - 170;
                    } else {
                        cardLorsaVo[i] = new CardGroup(0, 275, true, 5, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() - i * (CardActor._H() / 2.0F - 9) - 170;
                    }
                    cardLorsaVo[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardLorsaVo[i]);
                }
                break;
            // Case 3 repeats case 1 exactly, so a change to one seat's layout has to be made in
            // both.
            case 3:
                for (int i = 0; i < posChixep.length; i++) {
                    posChixep[i].x = -60;
                    if (i == 0) {
                        cardLorsaVo[i] = new CardGroup(0, 165, true, 3, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() + 120;
                    } else {
                        cardLorsaVo[i] = new CardGroup(0, 275, true, 5, false, false, casinoStage.screen.game, 1);
                        posChixep[i].y = img_Avatar.getHeight() - i * (CardActor._H() / 2.0F - 9) + 120;
                    }
                    cardLorsaVo[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardLorsaVo[i]);
                }
                break;
        }
    }

    /**
     * Leaving the seat runs the base clean-up first and then empties all three rows. This needs
     * the rows that initPlayer built.
     */
    @Override
    public void setExit() {
        super.setExit();
        cardLorsaVo[0].removeAllCard();
        cardLorsaVo[1].removeAllCard();
        cardLorsaVo[2].removeAllCard();

    }

    @Override
    public void resetData() {
        super.resetData();
        // Only this label is null-checked. text_sap3chi, the rows and groupChiEarn are used
        // directly, so the constructor and initPlayer must have run.
        if (text_thangtrang_lorsavo != null) {
            text_thangtrang_lorsavo.onHide();
        }
        text_sap3chi.onHide();
        cardLorsaVo[0].removeAllCard();
        cardLorsaVo[1].removeAllCard();
        cardLorsaVo[2].removeAllCard();
        groupChiEarn.onHide();
    }

    @Override
    public void setThangTrang(int typeCardBinh) {
        // Only types 0 to 6 are shown. Other values return before the sound plays.
        if (typeCardBinh < 0 || typeCardBinh > 6) return;
        GameManager.gI().startLorsavoAudio();
        text_thangtrang_lorsavo.onShowLorsaVo(typeCardBinh);
        // toFront keeps the label above every other child of this seat.
        text_thangtrang_lorsavo.toFront();
    }

    @Override
    public void setLoaiBai(int typecard) {
        super.setLoaiBai(typecard);

        // -1 shows txtThangDacBiet and then stops at the range check below. Only 0 to 8 reach
        // txtTypecard.
        if (typecard == -1) {
            txtThangDacBiet.onShow(5);
        }
        if (typecard < 0 || typecard > 8) return;
        txtTypecard.onShow(2.0F, typecard);
        txtTypecard.toFront();
    }

    @Override
    public void setPoschi(byte isCHi) {
        super.setPoschi(isCHi);
        // Raise txtTypecard again after super.setPoschi, so it stays on top.
        txtTypecard.toFront();
    }

    @Override
    public void setRank(int rank) {
        // Only seat 0 plays sounds. Ranks 0 and 2 to 4 call setAllMo(true) and rank 1 calls
        // setAllMo(false). Rank 5 leaves the hand as it is, and other ranks do nothing.
        switch (rank) {
            case 0:
                if (pos == 0) GameManager.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 1:
                if (pos == 0) GameManager.gI().startWinAudio();
                cardHand.setAllMo(false);
                break;
            case 2:
            case 3:
            case 4:
                if (pos == 0) GameManager.gI().startLostAudio();
                cardHand.setAllMo(true);
                break;
            case 5:
                if (pos == 0) GameManager.gI().startWinAudio();
                break;
        }
    }

    @Override
    public void setMaster(boolean val) {
        // val is ignored, so the master image is always hidden for this seat type.
        img_Master.setVisible(false);
    }

    @Override
    public void setSap3chi(boolean val) {
        // true shows the label with argument 6, and false hides it. resetData also hides it
        // between rounds.
        if (val)
            text_sap3chi.onShow(6);
        else {
            text_sap3chi.onHide();
        }
    }

    @Override
    public void setXepXong(int xepxong) {
        // 0 and 1 both hide txtAction, and 2 shows it. Other values leave it as it was.
        if (xepxong == 0) {
            txtAction.onHide();
        } else if (xepxong == 1) {
            txtAction.onHide();
        } else if (xepxong == 2) {
            txtAction.onShowXepXongMB();
        }
    }

    /**
     * Public entry for the chi popup. For example, 4 shows "+4 chi" in yellow and 0 shows "0 chi"
     * in red, each for three seconds.
     */
    public void setChiEarnMB(int chiEarn) {
        groupChiEarn.setChiMB(chiEarn);
    }

    @Override
    public void resetData(float timeOut) {
        super.resetData(timeOut);
        // This reset path also hides the chi result.
        groupChiEarn.onHide();
    }

    /**
     * Shows a chi result for three seconds. Touch is disabled, so it never blocks taps on what
     * lies beneath.
     */
    private class GroupChiEarn extends Group {
        /**
         * Text and colour are set only in setChiMB. The label spans the whole 300 by 85 background
         * and is centred in it.
         */
        Label lblChi;

        public GroupChiEarn(int pos) {
            // The 300 by 85 background fixes the group's size, and the label size and the seat
            // placement below both read it.
            Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
            bg.setSize(300, 85);
            setSize(bg.getWidth(), bg.getHeight());
            addActor(bg);
            lblChi = new Label("", Assets.shared().lblStyleThua);
            lblChi.setSize(bg.getWidth(), bg.getHeight());
            lblChi.setAlignment(Align.center);
            addActor(lblChi);
            setTouchable(Touchable.disabled);
            // Seat 0 has a fixed place. The others are centred on the seat and placed 80 below the
            // avatar.
            switch (pos) {
                case 0:
                    setPosition(265, 260);
                    break;
                case 1:
                case 2:
                case 3:
                    // With the avatar's bottom at y 0, the group sits at x -150 and y 0 - 85 - 80
                    // = -165. A pos outside 0 to 3 leaves it at (0, 0).
                    setPosition(-getWidth() / 2, img_Avatar.getY() - getHeight() - 80);
                    break;
            }
        }

        public void onHide() {
            // Only hides the group. Text and colour stay until the next setChiMB overwrites them.
            setVisible(false);
        }

        public void setChiMB(int chi) {
            // Positive values are yellow with a "+". Zero and negative values are red, and a
            // negative already carries its minus sign, so -3 shows "-3 chi".
            if (chi > 0) {
                lblChi.setColor(Color.YELLOW);
                lblChi.setText("+" + chi + " chi");
            } else {
                lblChi.setColor(Color.RED);
                lblChi.setText("" + chi + " chi");
            }
            toFront();
            setVisible(true);
            // Drops any pending hide, so a second call restarts the three seconds instead of
            // hiding early.
            clearActions();
            // The delay wraps the hide action, so the hide runs once three seconds of this group's
            // act time have passed.
            addAction(Actions.delay(3, new Action() {
                @Override
                public boolean act(float delta) {
                    onHide();
                    // Returning true ends the action after a single run.
                    return true;
                }
            }));
        }
    }
}
