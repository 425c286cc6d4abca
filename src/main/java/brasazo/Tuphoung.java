/*
 * Dialog whose initGroup sets groupDialog to a COdau built from the game and this dialog.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;
import brasazo.viecbang.thangibnh.COdau;

public class Tuphoung extends BaseDialog {
	
	public Tuphoung(Window.WindowStyle style, MainGame baotraingang) {
		super(style, baotraingang);
		
	}

	@Override
	public void initGroup() {
		groupDialog	= new COdau(mainGame, this);
	}

}
