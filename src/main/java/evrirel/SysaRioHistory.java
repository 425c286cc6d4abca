/*
 * Shows a row of up to 18 HistoryItem slots on a background. update fills the slots left to right,
 * then shifts them left one slot per new entry, and moves the vongsang image over the latest slot.
 * index is the last filled slot, or -1 when empty, and reset_lichSu returns to that state.
 * Clicking a slot passes its number_phien to the dialog from getdialogLSSysaRio and to
 * RequestSender.onXemLSSysaRio, and plays a short scale bounce.
 */
package evrirel;

import brasazo.HistoryItem;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.RequestSender;

public class SysaRioHistory extends Group {

    public int[] lichsu;
    public int index;
    public int size = 18;

    private HistoryItem[] itemLS;
    private Image vongsang;

    public SysaRioHistory(final MainGame mainGame) {

        Image bg = new Image(Assets.shared().atlasMain.findRegion("tx_imgtaixiu"));
        addActor(bg);
        bg.setTouchable(Touchable.disabled);
        setSize(bg.getWidth(), bg.getHeight());
        bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, getHeight() / 2 - bg.getHeight() / 2);

        vongsang = new Image(Assets.shared().atlasMain.findRegion("tx_asvi"));
        vongsang.setSize(vongsang.getWidth() + 5, vongsang.getHeight() + 5);
        addActor(vongsang);
        vongsang.setPosition(5, getHeight() / 2 - vongsang.getHeight() / 2);


        // -1 means no slot is filled; update increments before use, so the first entry lands in
        // slot 0.
        index = -1;
        int[] offset = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,0,0,0,0};
        lichsu = new int[size];
        for (int i = 0; i < lichsu.length; i++) {
            lichsu[i] = 0;

        }
        itemLS = new HistoryItem[size];
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i] = new HistoryItem(i);
            final int finalI = i;
            itemLS[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    mainGame.mainScreen.getdialogLSSysaRio().setPhien(itemLS[finalI].number_phien);
                    RequestSender.onXemLSSysaRio(itemLS[finalI].number_phien);
                    // Grows to 1.3 in 0.2 s, then eases back to 1 with pow3Out.
                    ScaleToAction scale = Actions.scaleTo(1f, 1f, 0.2f);
                    scale.setInterpolation(Interpolation.pow3Out);
                    itemLS[finalI].addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.2f), scale));
                }
            });
            addActor(itemLS[i]);
            // Every offset is 0, so all slots share one line; slot i sits at x = 25 + i * (width +
            // 10), so slot 2 is at 25 + 2 * (width + 10).
            itemLS[i].setPosition(25 + i * (itemLS[i].getWidth() + 10), bg.getY(Align.center) - itemLS[i].getHeight() / 2 + offset[i]);
            itemLS[i].setVisible(false);
        }

    }

    public void update(int time, int value) {
        //lich su
        if (index >= (size - 1)) {
            index = size - 1;
            for (int i = 0; i < itemLS.length - 1; i++) {
                itemLS[i].update(itemLS[i + 1].getDrawable(), itemLS[i + 1].getPhien());
            }
            itemLS[index].update(time - 1, value);
        } else {
            index++;
            itemLS[index].setVisible(true);
            itemLS[index].update(time - 1, value);
        }
        vongsang.setX(itemLS[index].getX() + itemLS[index].getWidth() / 2 - vongsang.getWidth() / 2);
    }

    public void reset_lichSu() {
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i].setVisible(false);
            itemLS[i].resetItemLichSu();
        }
        index = -1;
    }
}
