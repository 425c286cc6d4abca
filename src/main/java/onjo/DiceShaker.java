/*
 * Plays a dice animation for a fixed time, then hands control back to the owning SysaRioPanel. xoc
 * stores the round's score, chosen side and round number, hides the panel's result and queues a
 * delayed end action. When that action fires, finish stops the animation and the panel either
 * shows the bowl again (when isNan is set) or applies the stored result through showKetQua. The
 * group reads and writes several of the panel's fields directly, so it depends on that panel's
 * layout.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sysario.SysaRioPanel;

/**
 * Dice-shaking animation for the Tài Xỉu group. It ignores touches so it never blocks input
 * underneath.
 */
public class DiceShaker extends Group {
    AnimatedImage xucxac;
    SysaRioPanel groupSysaRio;

    public int cur_diem;
    public int cur_taihayxiu;
    public int cur_phien;

    public DiceShaker(SysaRioPanel groupSysaRio) {
        this.groupSysaRio = groupSysaRio;
        setTouchable(Touchable.disabled);
        // Frames advance every 0.065 s. The constructor calls start(false), the same call finish
        // makes, and only xoc calls start(true).
        xucxac = new AnimatedImage(Assets.shared().atlasMain.findRegions("xucxac"), 0.065f);
        xucxac.start(false);
        addActor(xucxac);
        // The group is sized to the animated image, with its origin at the centre so any scaling
        // happens about the middle.
        setSize(xucxac.getWidth(), xucxac.getHeight());
        setOrigin(Align.center);
    }

    /**
     * These values go into fields because showKetQua reads them later, when the delayed action
     * runs. A second xoc before then overwrites them.
     */
    public void xoc(int diem, int cuaDuocChon, int phien) {
        cur_diem = diem;
        cur_taihayxiu = cuaDuocChon;
        cur_phien = phien;

        setVisible(true);
        // Drops any pending end action from an earlier shake so it cannot fire mid-animation.
        clearActions();
        xucxac.start(true);
        Action actionEnd = new Action() {
            @Override
            public boolean act(float delta) {
                // finish() clears this group's actions, including this one, and hides the dice.
                finish();
                // When isNan is set, the bowl is placed back at its stored position and showKetQua
                // is not called here. Otherwise the bowl is hidden and results are applied now.
                if (groupSysaRio.isNan) {
                    groupSysaRio.finishNan = false;
                    groupSysaRio.batTX.setPosition(groupSysaRio.pos_batTX.x, groupSysaRio.pos_batTX.y);
                    groupSysaRio.batTX.setVisible(true);
                    groupSysaRio.ketQuaSysaRio.setVisible(true);
                } else {
                    groupSysaRio.batTX.setVisible(false);
                    groupSysaRio.ketQuaSysaRio.setVisible(true);
                    groupSysaRio.finishNan = true;
                    showKetQua();
                }
                return true;
            }
        };
        // Result stays hidden while the dice shake; actionEnd makes it visible again.
        groupSysaRio.ketQuaSysaRio.setVisible(false);
        // 2.535 s equals 39 frames at 0.065 s each.
        addAction(Actions.sequence(Actions.delay(2.535f), actionEnd));
    }

    /**
     * Calling finish early cuts a shake short: it clears the pending end action, so neither the
     * bowl nor showKetQua is touched.
     */
    public void finish() {
        xucxac.start(false);
        clearActions();
        setVisible(false);
    }

    public void showKetQua() {
        // Round 0 applies no result: history, win action and score are all skipped.
        if (cur_phien == 0) return;
        groupSysaRio.lichSuSysaRio.update(cur_taihayxiu, cur_phien);
        groupSysaRio.actionThang(cur_taihayxiu);
        groupSysaRio.groupDiem.setVisible(true);
        groupSysaRio.mainGame.mainScreen.getdialogSoiCau().addDiem(cur_diem);
    }
}
