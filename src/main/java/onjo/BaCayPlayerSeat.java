/*
 * Builds and drives one seat at a three-card table. The seat holds a pulsing hand pointer, two
 * side-bet buttons, a money badge for a placed side bet and a score badge, and lays out its cards
 * according to seat position. Seat 0 gets a hand plus a second overlay hand whose cards are linked
 * pairwise by flip listeners, while other seats get a smaller fanned hand. Clicking a side-bet
 * button hides the buttons and sends a request for three or five times the table bet, and
 * showMoneyCuoc later shows the amount. setExit refreshes the button labels from the current bet,
 * and setRank picks win or loss audio for seat 0.
 */
package onjo;

import game.FlipCardClickListener;

import casino.TableScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BasePlayer;

import xoso.xosothuong.GameButton;

import game.CardGroup;
import evrirel.BaCayTableScreen;

public class BaCayPlayerSeat extends BasePlayer {
    public Image hand;
    private GameButton btnCuocbien1;
    private GameButton btnCuocbien2;
    private GroupMoneyCuocBien groupMoneyCuocBien;
    public GroupDiem groupDiem;

    public BaCayPlayerSeat(int id, TableScreen stage) {
        super(id, stage);
        hand = new Image(Assets.shared().atlasMain.findRegion("hand"));
        hand.setOrigin(Align.center);
        hand.setVisible(false);
        addActor(hand);
        // Loops forever between 80% and full size, half a second each way; the origin was centred
        // first so the pulse stays around the middle of the image.
        hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
        // Centred on the seat, then shifted 150 units to the right.
        hand.setPosition(this.getWidth() / 2 - hand.getWidth() / 2 + 150,
                this.getHeight() / 2 - hand.getHeight() / 2);
        // Disabled so the pointer never takes touches meant for the actors beneath it.
        hand.setTouchable(Touchable.disabled);

        // Both buttons start with the placeholder text "100"; setExit replaces it with the real
        // amounts.
        btnCuocbien1 = new GameButton("100", Assets.shared().atlasMain.findRegion("bacay_btn_cuocbien"), Assets.shared().lblStyle40Bold, Color.WHITE) {
            @Override
            public void precessClicked() {
                BaCayPlayerSeat.this.showButtonCuocBien(false, false);
                // The buttons and badge are hidden before the request goes out; the side bet is
                // three times the table bet, e.g. betMoney 1000 sends 3000, and the L suffix keeps
                // the product in long arithmetic.
                RequestSender.requestCuocbien(BaCayPlayerSeat.this.name, GameManager.gI().betMoney * 3L);
            }
        };
        btnCuocbien2 = new GameButton("100", Assets.shared().atlasMain.findRegion("bacay_btn_cuocbien"), Assets.shared().lblStyle40Bold, Color.WHITE) {
            @Override
            public void precessClicked() {
                BaCayPlayerSeat.this.showButtonCuocBien(false, false);
                // Same as the first button but five times the table bet, e.g. betMoney 1000 sends
                // 5000.
                RequestSender.requestCuocbien(BaCayPlayerSeat.this.name, GameManager.gI().betMoney * 5L);
            }
        };
        btnCuocbien1.label.setY(5);
        btnCuocbien2.label.setY(5);

        btnCuocbien2.setVisible(false);
        btnCuocbien1.setVisible(false);

        // Seat 0 never gets the side-bet buttons attached, so toggling their visibility there has
        // no on-screen effect.
        if (id != 0) {
            addActor(btnCuocbien1);
            addActor(btnCuocbien2);
        }
        // Seats 1 to 4 put the buttons left of the avatar, seats 5 to 8 put them on its right
        // edge; any other id keeps the default position.
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
                btnCuocbien1.setPosition(img_Avatar.getX() - btnCuocbien1.getWidth(), img_Avatar.getY(Align.top) - 75);
                btnCuocbien2.setPosition(btnCuocbien1.getX(), img_Avatar.getY() - 30);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                btnCuocbien1.setPosition(img_Avatar.getX(Align.right), img_Avatar.getY(Align.top) - 75);
                btnCuocbien2.setPosition(btnCuocbien1.getX(), img_Avatar.getY() - 30);
                break;
        }

        groupMoneyCuocBien = new GroupMoneyCuocBien();
        groupMoneyCuocBien.setVisible(true);
        // Centres the badge horizontally on the seat origin and places it 5 units below the money
        // background.
        groupMoneyCuocBien.setPosition(-groupMoneyCuocBien.getWidth() / 2,
                bg_Money.getY() - groupMoneyCuocBien.getHeight() - 5);
        addActor(groupMoneyCuocBien);

        // GroupDiem reads cardHand for its position, so the seat's cards must already exist by
        // this point.
        groupDiem = new GroupDiem(id);
        addActor(groupDiem);
    }

    /**
     * Shows or hides both side-bet buttons and the table's matching control together, and sets the
     * money badge separately; false, false is the full reset used after a click and on exit.
     */
    public void showButtonCuocBien(boolean visible, boolean show_money) {
        btnCuocbien1.setVisible(visible);
        btnCuocbien2.setVisible(visible);
        groupMoneyCuocBien.setVisible(show_money);
        ((BaCayTableScreen) casinoStage).setVisibleBtnBienTat(visible);
    }

    /**
     * Same as the two-argument form but leaves the money badge as it is.
     */
    public void showButtonCuocBien(boolean visible) {
        btnCuocbien1.setVisible(visible);
        btnCuocbien2.setVisible(visible);
        ((BaCayTableScreen) casinoStage).setVisibleBtnBienTat(visible);
    }

    /**
     * A positive amount shows the badge with that value and hides every way to place another side
     * bet; zero or a negative amount only hides the badge and leaves the buttons untouched.
     */
    public void showMoneyCuoc(long money) {
        if (money > 0) {
            groupMoneyCuocBien.setVisible(true);
            btnCuocbien1.setVisible(false);
            btnCuocbien2.setVisible(false);
            ((BaCayTableScreen) casinoStage).setVisibleBtnBienTat(false);
            groupMoneyCuocBien.setMoney(money);
        } else {
            groupMoneyCuocBien.setVisible(false);
        }
    }

    @Override
    protected void initCardHand() {
        // Seat 0 builds two three-card hands; the listener on card i links it to card i of the
        // second hand, so both groups need the same card count.
        if (pos == 0) {
            cardHand = new CardGroup(0, 500, false, 3, false, true, casinoStage.screen.game);
            cardHand3Cay = new CardGroup(0, 500, false, 3, false, false, casinoStage.screen.game);
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(
                        new FlipCardClickListener(cardHand, cardHand.getCardbyPos(i), cardHand3Cay, cardHand3Cay.getCardbyPos(i),
                                this));
            }
        } else {
            // Other seats use a hand at 80% scale, fanned out: card 0 turns 20 degrees one way and
            // card 2 turns 20 degrees the other, around pivots near their base, while card 1 stays
            // upright.
            cardHand = new CardGroup(0, 110, true, 3, false, false, casinoStage.screen.game);
            cardHand.setScale(0.8f);

            cardHand.getCardbyPos(0).setOrigin(cardHand.getCardbyPos(0).getWidth() / 2, 110);
            cardHand.getCardbyPos(2).setOrigin(cardHand.getCardbyPos(0).getWidth() / 2, 90);

            cardHand.getCardbyPos(0).rotateBy(+20);
            cardHand.getCardbyPos(2).rotateBy(-20);
        }
        // Offsets are relative to the seat: seat 0 goes right and below, seats 1 to 4 go left,
        // seats 5 to 8 go right.
        switch (pos) {
            case 0:
                cardHand.setPosition(275, -150 );
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                cardHand.setPosition(-215, -100);
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                cardHand.setPosition(115, -100);
                break;
        }
    }

    @Override
    protected void initPlayer() {
        lbl_SoBai.setVisible(false);
        // Only seat 0 has the second hand; placing it at cardHand's coordinates overlays the two
        // hands.
        if (pos == 0) {
            addActor(cardHand3Cay);
            lbl_SoBai.setVisible(false);
            cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
        }
    }

    @Override
    public void setRank(int rank) {
        // Ranks 0 and 2 to 4 pass true to setAllMo, rank 1 passes false, and rank 5 leaves the
        // cards alone. Ranks 1 and 5 play the win sound and the others the loss sound, but only
        // for pos 0; any other rank does nothing.
        switch (rank) {
            case 0:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }
                cardHand.setAllMo(true);
                break;
            case 1:
                if (pos == 0) {
                    GameManager.gI().startWinAudio();
                }
                cardHand.setAllMo(false);
                break;
            case 2:
            case 3:
            case 4:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }
                cardHand.setAllMo(true);
                break;
            case 5:
                if (pos == 0) {
                    GameManager.gI().startWinAudio();
                }
                break;
        }
    }

    @Override
    public void setReady(boolean b) {
        // Only stores the flag; no ready indicator is changed here.
        isReady = b;
    }

    @Override
    public void resetData() {
        super.resetData();
        // The score badge is hidden on reset; GroupDiem.setText is what shows it again.
        groupDiem.setVisible(false);
    }

    @Override
    public void setExit() {
        super.setExit();
        showButtonCuocBien(false, false);
        // The labels are recomputed from the current bet each time, e.g. betMoney 2000 shows the
        // formatted values of 6000 and 10000.
        btnCuocbien1.label.setText(GameManager.formatMoneyXD(GameManager.gI().betMoney * 3L));
        btnCuocbien2.label.setText(GameManager.formatMoneyXD(GameManager.gI().betMoney * 5L));
    }

    public void setAnGa() {
        txtThangDacBiet.onShow(7);
    }

    /**
     * A badge that ignores touches and shows a side-bet amount in red over its own background; it
     * is sized to that background so the seat can centre it.
     */
    private class GroupMoneyCuocBien extends Group {
        private Image bg;
        private Label lblMoneyCuocbien;

        public GroupMoneyCuocBien() {
            super();
            bg = new Image(Assets.shared().atlasMain.findRegion("bacay_bg_money_cuocbien"));
            addActor(bg);
            this.setSize(bg.getWidth(), bg.getHeight());
            this.setOrigin(Align.center);
            this.setTouchable(Touchable.disabled);
            lblMoneyCuocbien = new Label("", Assets.shared().lblStyle30);
            lblMoneyCuocbien.setColor(Color.RED);
            lblMoneyCuocbien.setSize(bg.getWidth() - 20, bg.getHeight());
            lblMoneyCuocbien.setAlignment(Align.center);
            // The label is 20 narrower than the background and shifted 20 to the right, so the
            // text centres within the right-hand part of the badge.
            lblMoneyCuocbien.setPosition(bg.getX() + 20, bg.getY());
            addActor(lblMoneyCuocbien);
        }

        public void setMoney(long money) {
            lblMoneyCuocbien.setText(GameManager.formatMoney(money));
        }
    }

    /**
     * A score badge of fixed 190 by 70 size, placed relative to the outer seat's cardHand; it
     * starts with empty text and gets content only through setText.
     */
    public class GroupDiem extends Group {
        Label lbldiem;

        public GroupDiem(int pos) {
            Image bg = new Image(Assets.shared().atlasMain.findRegion("bg_info_player"));
            bg.setSize(190, 70);
            this.setSize(bg.getWidth(), bg.getHeight());
            addActor(bg);
            lbldiem = new Label("", Assets.shared().lblStyle46Bold);
            lbldiem.setColor(Color.GOLD);
            lbldiem.setSize(bg.getWidth(), bg.getHeight());
            lbldiem.setAlignment(Align.center);
            addActor(lbldiem);
            this.setTouchable(Touchable.disabled);
            // Seat 0 places the badge 230 above its cards, with its left edge 5 left of the cards'
            // centre; seats 1 to 8 put it level with the cards and 25 left of centre; any other
            // value leaves it at the origin.
            switch (pos) {
                case 0:
                    this.setPosition(cardHand.getX(Align.center) - 5, cardHand.getY() + 230);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    this.setPosition(cardHand.getX(Align.center) - 25, cardHand.getY());
                    break;
            }
        }

        public void onHide() {
            this.setVisible(false);
        }

        public void setText(String text) {
            this.lbldiem.setText(text);
            // Moved to the front so it draws above the seat's other children when shown.
            this.toFront();
            this.setVisible(true);
        }
    }

    @Override
    public void flyMoney_Thang(long money, Stage stage) {
    }
}
