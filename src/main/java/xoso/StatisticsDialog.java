/*
 * A dialog holding a StatisticsPanel; reset and createThongKe cast that panel and delegate to it,
 * so initGroup must already have run before either is called.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class StatisticsDialog extends BaseDialog {

	public StatisticsDialog(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new StatisticsPanel(mainGame, this);
	}
	
	@Override
	public void reset() {
		((StatisticsPanel)groupDialog).reset();
	}
	
	public void createThongKe(ArrayList<NumberCount> t7, ArrayList<NumberCount> l7) {
		((StatisticsPanel)groupDialog).createThongKe(t7, l7);
	}
}
