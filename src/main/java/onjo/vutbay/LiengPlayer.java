/*
 * Seat view for a three-card game. It lays out the hand according to seat position: a full-size
 * hand with a per-card Luadoiem listener at seat 0, and a smaller fanned hand elsewhere. It keeps
 * a score badge, GroupDiemLieng, placed relative to the hand. When the game finishes it computes
 * diemLieng with LiengTable.tinhDiem. resetData hides the badge again.
 */
package onjo.vutbay;

import brasazo.Luadoiem;
import casino.TableScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

import evrirel.LiengTable;
import game.CardGroup;

public class LiengPlayer extends BasePlayer {
    public GroupDiemLieng groupDiem;

    public LiengPlayer(int pos, TableScreen viecbang_sam) {
        super(pos, viecbang_sam);
        // GroupDiemLieng reads cardHand's position in its constructor, so cardHand must already be
        // set when this line runs.
        groupDiem = new GroupDiemLieng(pos);
        // setText makes the badge visible, so onHide must come after it for the badge to start
        // hidden.
        groupDiem.setText("9");
        groupDiem.onHide();
        addActor(groupDiem);
    }

    @Override
    protected void initPlayer() {
        // The card-count label is never shown for this game.
        lbl_SoBai.setVisible(false);
    }

    @Override
    public void setCardHandInFinishGame(int[] cardArray) {
        // For the local player the passed array is ignored, and the score is taken from the cards
        // already held in cardHand.
        if(getName().equals(GameManager.gI().mainInfo.nick)){
            diemLieng = LiengTable.tinhDiem(cardHand.getArrayCardAllTrue());
        }else{
            // For other players the base class applies the passed cards first, then the same array
            // is scored.
            super.setCardHandInFinishGame(cardArray);
            diemLieng = LiengTable.tinhDiem(cardArray);
        }

    }

    @Override
    protected void initCardHand() {
        // Seat 0 gets a full-size hand with a listener on each of its cards. Other seats get a
        // hand at 0.75 scale with the outer cards fanned.
        if (pos == 0) {
            cardHand = new CardGroup(0,500,false,3,false,true,casinoStage.screen.game);
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(new Luadoiem(this, cardHand,cardHand.getCardbyPos(i)));
            }
        } else {

            cardHand = new CardGroup(0,110, true, 3,false,false,casinoStage.screen.game);
            cardHand.setScale(0.75f);
            cardHand.getCardbyPos(0).setOrigin(cardHand.getCardbyPos(0).getWidth() / 2, 110);
            cardHand.getCardbyPos(2).setOrigin(cardHand.getCardbyPos(0).getWidth() / 2, 90);
            // The outer cards turn by plus and minus 20 degrees around origins near their bottom,
            // which fans the three cards.
            cardHand.getCardbyPos(0).rotateBy(20);
            cardHand.getCardbyPos(2).rotateBy(-20);



        }
        // Seats 1 to 4 share one offset and seats 5 to 8 another. A seat outside 0 to 8 keeps the
        // position the hand was created with.
        switch (pos) {
            case 0:
                cardHand.setPosition(275, -150);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                cardHand.setPosition(-210,  -80);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                cardHand.setPosition(100,  -80);
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        groupDiem.onHide();
    }

    public class GroupDiemLieng extends Group {
        Label lbldiem;
        public GroupDiemLieng(int playerPos){
            Image bg = new Image(Assets.shared().atlasMain.findRegion("bg_info_player"));
            bg.setSize(190,70);
            setSize(bg.getWidth(), bg.getHeight());
            addActor(bg);
            lbldiem = new Label("",Assets.shared().lblStyle40Bold);
            lbldiem.setColor(Color.GOLD);
            lbldiem.setSize(bg.getWidth(),bg.getHeight());
            lbldiem.setAlignment(Align.center);
            addActor(lbldiem);

            // The badge never takes touches.
            setTouchable(Touchable.disabled);
            // Seat 0 puts the badge 230 above the hand. Other seats keep it level with the hand's
            // y and shift it left from the hand's centre by 25 or 35. A seat outside 0 to 8 leaves
            // the badge at 0, 0.
            switch (playerPos) {
                case 0:
                    setPosition(LiengPlayer.this.cardHand.getX(Align.center) -5,LiengPlayer.this.cardHand.getY() + 230);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    setPosition(LiengPlayer.this.cardHand.getX(Align.center) -25,LiengPlayer.this.cardHand.getY());
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    setPosition(LiengPlayer.this.cardHand.getX(Align.center) -35,LiengPlayer.this.cardHand.getY());
                    break;
            }
        }

        public void onHide(){
            setVisible(false);
        }
        /**
         * Setting the text always shows the badge, so onHide is the only way to hide it.
         */
        public void setText(String text){
            lbldiem.setText(text);
            setVisible(true);
        }
    }

}
