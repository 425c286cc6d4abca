/*
 * Lays out a Kimcuong player's card hand by seat pos: seat 0 gets a Lagalgm listener on each card
 * and hides lbl_SoBai, seat 1 sits beside the avatar.
 */
package onjo.vutbay;

import brasazo.Lagalgm;
import casino.TableScreen;
import brasazo.viecbang.thangibnh.Kimcuong;

import xoso.xosothuong.TwoPlayerTable;

public class Ngongmem extends Kimcuong {
    public Ngongmem(int pos, TableScreen viecbang_sam) {
        super(pos, viecbang_sam);
    }

    @Override
    protected void initPlayer() {
        // A pos other than 0 or 1 leaves cardHand as it was.
        switch (pos) {
            case 0: {
                cardHand.setTypeCard(1,1550,false);
                cardHand.setPosition(100, -100);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    // casinoStage is cast to TwoPlayerTable here, so seat 0 expects that stage
                    // type.
                    cardHand.getCardbyPos(i).addListener(new Lagalgm(this,(TwoPlayerTable) casinoStage, cardHand,cardHand.getCardbyPos(i)));
                }
                lbl_SoBai.setVisible(false);
                break;
            }
            case 1: {
                cardHand.setTypeCard(2,500,true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 130,  -100);
                break;
            }
        }

    }

}
