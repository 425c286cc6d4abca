/*
 * initGroup installs a LeaderboardGroup, built with mainGame and this dialog, as the content. All
 * other behaviour comes from BaseDialog.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.LeaderboardGroup;
import onjo.vutbay.BaseDialog;

/**
 * Ranking ("bảng xếp hạng") dialog: a shell around LeaderboardGroup, which lists
 * mainGame.topGames each time the dialog is shown.
 */
public class RankDialog extends BaseDialog {

    public RankDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new LeaderboardGroup(mainGame, this);
    }
}
