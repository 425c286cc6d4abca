package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import core.InfoGroup;
import core.MainGame;
import core.dialog.BaseDialog;

/**
 * Dialog whose content is an InfoGroup created in initGroup.
 */
public class InfoDialog extends BaseDialog {

    public InfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new InfoGroup(mainGame, this);
    }
}
