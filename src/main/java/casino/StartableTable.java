/*
 * Adds a start button and a "table is playing, please wait" label to a card-table screen.
 * addActionBatdau schedules a 3-second delayed action for the local player that shows the start
 * button if no game has begun. Pressing start checks whether any other seated player is not ready.
 * It then either sends the start request at once or asks for confirmation first. The join, finish,
 * start and info callbacks run the parent's handling first and then adjust the wait label. The
 * other methods use the button, label and action that addButton creates.
 */
package casino;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import brasazo.Tintunong;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.PhomTable;
import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class StartableTable extends TableScreen{


	/**
	 * Shown to the local player who joins while a game is running. It is hidden on reset, finish,
	 * game start and info.
	 */
	protected  Label
					   lblXinCho
					   ;

	public GameButton     btn_batdau;

	/**
	 * Created once in addButton and reused. It shows the button only if no game started during the
	 * delay, and returns true so it finishes after one run.
	 */
	protected Action action_batdau ;




	public StartableTable(CasinoScreen screen) {
		super(screen);
	}

	public void addButton(){
		super.addButton();

		btn_batdau = new GameButton(Texts.TXT_BATDAU[1]) {
			public void precessClicked() {
				boolean playerNotReady = false;
			    // Starts at seat 1, skipping seat 0. Seats with an empty name count as empty and
			    // are ignored.
			    for (int i = 1; i<players.length; i++) {
			    	if(StartableTable.this.players[i].getName().length()>0){
			    		if(!players[i].isReady()){
			    			playerNotReady = true;
			    			break;
			    		}
			    	}
			    }
				if(!playerNotReady){
					for (int i = 0; i < nUsers; i++) {
						players[i].setVisibleRank(false);
					}
					btn_batdau.setVisible(false);
					RequestSender.onStartGame();
				}else{
					// If anyone is not ready, a confirmation dialog opens. The start request is
					// sent only if Tintunong.onClickOk is set when the dialog closes.
					screen.getdialogConfirm().onShow("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", new ChildScreenListener() {
                        public void onChildScrDismiss() {
                            if (Tintunong.onClickOk) {
                                for (int i = 0; i < nUsers; i++) {
                                    players[i].setVisibleRank(false);
                                }
                                btn_batdau.setVisible(false);
                                RequestSender.onStartGame();
                            }
                        }
                    });
				}
			}
		};
        btn_batdau.setVisible(false);
        // PhomTable keeps the button's natural size. Every other table scales it by 1.2.
        if(this instanceof PhomTable)
            btn_batdau.setSize(btn_batdau.getWidth()*1, btn_batdau.getHeight()*1);
        else
            btn_batdau.setSize(btn_batdau.getWidth()*1.2f, btn_batdau.getHeight()*1.2f);
        addActor(btn_batdau);


		addActor(lblXinCho = new Label("Bàn đang chơi xin chờ!", Assets.shared().lblStyle46Bold));
		lblXinCho.setVisible(false);
		lblXinCho.setSize(MainGame._WIDTH_v, 60);
		lblXinCho.setAlignment(Align.center);
		lblXinCho.setPosition(0, 300);


		action_batdau = new Action() {
			public boolean act(float delta) {
                if(!StartableTable.this.isPlaying){
                    btn_batdau.setVisible(true);
                }
				return true;
			}
		};



	}


	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_batdau.setVisible(false);
	}

	public void onJoinTablePlaySuccess(Packet p){
		super.onJoinTablePlaySuccess(p);
		// Applies only when seat 0 holds the local player. During a running game the ready button
		// is hidden, and the wait label follows isPlaying.
		if(players[0].getName().equals(GameManager.gI().mainInfo.nick)){
			if(isPlaying)
				btn_sansang.setVisible(!isPlaying);
			lblXinCho.setVisible(isPlaying);
		}

	}


	public void onJoinTableSuccess(Packet p) {
		super.onJoinTableSuccess(p);
		if(players[0].getName().equals(GameManager.gI().mainInfo.nick)){
			if(isPlaying)
				btn_sansang.setVisible(!isPlaying);
			lblXinCho.setVisible(isPlaying);
		}

	}

	public void resetData() {
		super.resetData();
		lblXinCho.setVisible(false);
		resetActionBatdau();
	}
	
	public void onFinishGame(Packet p) {
        super.onFinishGame(p);
        lblXinCho.setVisible(false);
    }
	
	
public void startTableOk(int[] a, Packet p, String[] chipInPot) {
	super.startTableOk(a, p, chipInPot);
	lblXinCho.setVisible(false);
}


public void onInfome(Packet p) {
	super.onInfome(p);
	lblXinCho.setVisible(false);
}



	/**
	 * Null checks let this run before addButton has created the fields. Clearing all actions on
	 * the button also removes the pending delayed wrapper around action_batdau.
	 */
	public void resetActionBatdau(){
		if(action_batdau != null){
			action_batdau.reset();
		}
		if(btn_batdau != null){
			btn_batdau.clearActions();
		}
		if(btn_batdau != null && action_batdau != null){
			btn_batdau.setVisible(false);
			btn_batdau.removeAction(action_batdau);
		}
	}

	/**
	 * Only the local player's nick schedules the button. Resetting first keeps repeated calls from
	 * stacking several delayed actions.
	 */
	protected void addActionBatdau(String nick){
		if(GameManager.gI().mainInfo.nick.equals(nick)){
			resetActionBatdau();
			if(btn_batdau != null && action_batdau != null && !isPlaying){
				btn_batdau.addAction(Actions.delay(3, action_batdau));
			}
		}
	}
}
