/*
 * Animates one spin of a five-reel slot and then plays back its winning lines. setRun starts the
 * reels one after another, and act() calls setStop after 3 s. The stop phase then gives each reel
 * its three symbols from the static value grid. When the last reel has its symbols, act() either
 * steps through infoWins once per second, highlighting each line through setDongTrungThuong, or
 * frees SlotBoard.isQuay for the next spin. The grid, sodongtrungthuong and infoWins are static
 * and are read during the stop and win phases, so they must hold the round's result before the 3 s
 * run ends.
 */
package brasazo;

import casino.widget.SlotBoard;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

import onjo.vutbay.SlotThanTaiGame;
import onjo.vutbay.Maithoikognun;

/**
 * Five reel columns. The static value holds the 3x5 result grid as value[row][column], and
 * sodongtrungthuong and infoWins hold the winning lines shown after the reels stop.
 */
public class SlotResult extends Group {
	
    /**
     * Index 0 is the leftmost reel, and getColumn(i) feeds slotColumnItems[i].
     */
    private SlotReel[]		slotColumnItems;
    /**
     * Phase flags read by act(). setRun, setStop and the end of the stop phase each switch to a
     * new phase, so at most one of them is true at a time.
     */
    private boolean		isRun, isStop,isWin;
    /**
     * index is the last reel started, index_stop is the last reel given its result, and index_win
     * is the next winning line to show. index_win goes back to 0 only in resetAll.
     */
    private int			index, index_stop,index_win;
    /**
     * TimeUtils.nanoTime stamps compared with timeSinceNanos. Each is stamped again after every
     * staggered step, so gaps are measured from the previous step, not from the start.
     */
    private long		startTime_run, startTime_next_colum, stopTime,winTime;
    /**
     * 3 s in nanoseconds, counted from setRun until setStop is called.
     */
    private final long TIME_RUN 		= 3000000000L;
    public static byte[][]					value							= new byte[3][5];
    /**
     * act() shows infoWins entries 0 to sodongtrungthuong - 1, so the list must hold at least that
     * many; zero skips the win phase.
     */
    public static byte						sodongtrungthuong							= 0;
    public static ArrayList<Maithoikognun>	infoWins	= new ArrayList<Maithoikognun>();
    private SlotBoard slotmachine;
    public SlotResult(SlotBoard slotmachine,Skin skinMain) {
    	this.slotmachine = slotmachine;
        setSize(1230, 710);
        slotColumnItems = new SlotReel[5];
        // Columns are laid out left to right, each starting at the previous one's right edge, and
        // are vertically centred in the 1230x710 group.
        for ( int i = 0; i < slotColumnItems.length; i++ ) {
        	slotColumnItems[i] = new SlotReel(skinMain);
            addActor(slotColumnItems[i]);
        }
        
        slotColumnItems[0].setPosition(0, getHeight() / 2 - slotColumnItems[0].getHeight() / 2);
        slotColumnItems[1].setPosition(slotColumnItems[0].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[2].setPosition(slotColumnItems[1].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[3].setPosition(slotColumnItems[2].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[4].setPosition(slotColumnItems[3].getX(Align.right), slotColumnItems[0].getY());
        
    }
    
    /**
     * Starts column 0 now; act() starts columns 1-4 one every 150 ms, so the last one starts at
     * about 600 ms.
     */
    public void setRun(){
    	startTime_run = 0;
    	// TIME_RUN is measured from this stamp.
    	startTime_run = TimeUtils.nanoTime();
    	isWin = false;
    	isRun = true;
    	isStop = false;
    	index = 0;
    	slotColumnItems[0].setRun();
        startTime_next_colum = 0;
        startTime_next_colum = TimeUtils.nanoTime();
    }
    /**
     * True only when every column reports stopped, unlike the isStop field, which tracks the
     * staggered stop sequence.
     */
    public boolean isStop(){
    	for (int i = 0; i < slotColumnItems.length; i++) {
			if(!slotColumnItems[i].isStop()){
				return false;
			}
		}
    	return true;
    }
    /**
     * Column 0 gets its result at once; act() gives columns 1-4 theirs 250 ms apart, so all have
     * results about 1 s later.
     */
    public void setStop(){
    	isWin = false;
    	isRun = false;
    	isStop = true;
    	index_stop = 0;
    	stopTime = 0;
    	stopTime = TimeUtils.nanoTime();
    	slotColumnItems[0].setKQ(getColumn(0));
    }
    @Override
    public void act(float delta) {
    	super.act(delta);
    	if(isRun){
    		// Checked once per frame, so a step lands on the first frame past 150 ms: at 60 fps
    		// (about 16.7 ms per frame) each reel starts about 167 ms after the previous one.
    		if(TimeUtils.timeSinceNanos(startTime_next_colum)> 150000000L){
    			if(index<4){
					index++;
					slotColumnItems[index].setRun();
					startTime_next_colum = TimeUtils.nanoTime();
    			}
    		}
    		// After 3 s setStop ends the run phase; by then the stagger has started all five
    		// reels.
    		if(TimeUtils.timeSinceNanos(startTime_run) > TIME_RUN){
    			setStop();
    		}
    	}
    	if(isStop){
    		// Same stagger as the run phase, one reel per 250 ms, with index_stop capped at 4 so
    		// reel 4 is the last to receive getColumn.
    		if(TimeUtils.timeSinceNanos(stopTime)> 250000000L){
    			if(index_stop<4){
    				index_stop++;
    				slotColumnItems[index_stop].setKQ(getColumn(index_stop));
    				stopTime = TimeUtils.nanoTime();
    			}
    		}
    		// Once the last column has its result: with winning lines, start showing them;
    		// otherwise clear isQuay and, if auto-spin is on, spin again.
    		if(index_stop>= 4){
    			isStop = false;
    			// sodongtrungthuong is read only here, after the last reel has its result.
    			if(sodongtrungthuong > 0){
    				isWin = true;
    				winTime = TimeUtils.nanoTime();
    			}else{
    				SlotBoard.isQuay = false;
    				if(SlotThanTaiGame.isTuquay  ){
    					slotmachine.onQuaySlot();
    				}
    			}
    		}
    	}
    	if(isWin){
    		// Shows one winning line per second; money is credited when the first line is shown.
    		if(TimeUtils.timeSinceNanos(winTime)> 1000000000L){ // 1s
    			if(index_win < sodongtrungthuong){
    				setDongTrungThuong(SlotResult.infoWins.get(index_win));
        			winTime = TimeUtils.nanoTime();
        			if(index_win == 0){
        				slotmachine.setMoneyEarn();
    				}
    			}
    			// index_win keeps counting past the last line. The last highlight stays until
    			// winTime is over 2 s old, then everything resets.
    			index_win++;
    			if(index_win >= sodongtrungthuong){
    				if(TimeUtils.timeSinceNanos(winTime)> 2000000000L){
        				// resetAll clears isWin, so this block stops running before any auto-spin
        				// begins.
        				resetAll();
        				if(SlotThanTaiGame.isTuquay	){
        					slotmachine.onQuaySlot();
        				}
        			}
    			}
    		}
    	}
    }
    /**
     * Reads one column of the value grid from top to bottom; column must be 0-4.
     */
    public byte[] getColumn(int column){
    	// Builds a new 3-element array each call, so a reel never holds a row of the static grid.
    	byte[] arr = new byte[3];
    	for (int i = 0; i < arr.length; i++) {
			arr[i] = value[i][column];
		}
    	return arr;
    }
    public void setMoAll(boolean isMo){
    	for (int i = 0; i < slotColumnItems.length; i++) {
    		slotColumnItems[i].setMoAll(isMo);
		}
    }
    /**
     * Clears highlight state and the static win count, so the next spin starts with no lines.
     */
    public void resetAll(){
    	setMoAll(false);
    	
    	isWin = false;
    	isRun = false;
    	isStop = false;
    	// Also clears SlotThanTaiGame.isNohu and SlotBoard.isQuay, so state outside this group is
    	// reset too.
    	SlotThanTaiGame.isNohu	= false;
    	sodongtrungthuong	= 0;
    	index_win = 0;
    	index_stop		= 0;
    	index 		= 0;
    	SlotBoard.isQuay = false;
    }
    
    /**
     * Marks every cell with setMoAll(true), then clears the mark only on cells of the chosen line
     * whose id equals info.idItem. dong must be 1 to 20, since any other value leaves every index
     * at 0.
     */
    public void setDongTrungThuong(Maithoikognun info){
    	slotmachine.onChonDong(info.dong);
    	setMoAll(true);
    	// row index of the winning item in each of the five columns
    	int x1 = 0, x2 = 0, x3 = 0, x4 = 0, x5 = 0;
    	// Each case gives the items index per reel from left to right; for example dong 8 is 1, 3,
    	// 1, 3, 1 and dong 1 uses index 2 on every reel.
    	switch (info.dong) {
		case 1:
			x1 = 2;
			x2 = 2;
			x3 = 2;
			x4 = 2;
			x5 = 2;
			break;
		case 2:
			x1 = 1;
			x2 = 1;
			x3 = 1;
			x4 = 1;
			x5 = 1;
			break;
		case 3:
			x1 = 3;
			x2 = 3;
			x3 = 3;
			x4 = 3;
			x5 = 3;
			break;
		case 4:
			x1 = 2;
			x2 = 2;
			x3 = 1;
			x4 = 2;
			x5 = 2;
			break;
		case 5:
			x1 = 2;
			x2 = 2;
			x3 = 3;
			x4 = 2;
			x5 = 2;
			break;
		case 6:
			x1 = 1;
			x2 = 1;
			x3 = 2;
			x4 = 1;
			x5 = 1;
			break;
		case 7:
			x1 = 3;
			x2 = 3;
			x3 = 2;
			x4 = 3;
			x5 = 3;
			break;
		case 8:
			x1 = 1;
			x2 = 3;
			x3 = 1;
			x4 = 3;
			x5 = 1;
			break;
		case 9:
			x1 = 3;
			x2 = 1;
			x3 = 3;
			x4 = 1;
			x5 = 3;
			break;
		case 10:
			x1 = 2;
			x2 = 1;
			x3 = 3;
			x4 = 1;
			x5 = 2;
			break;
		case 11:
			x1 = 3;
			x2 = 2;
			x3 = 1;
			x4 = 2;
			x5 = 3;
			break;
		case 12:
			x1 = 1;
			x2 = 2;
			x3 = 3;
			x4 = 2;
			x5 = 1;
			break;
		case 13:
			x1 = 2;
			x2 = 3;
			x3 = 2;
			x4 = 1;
			x5 = 2;
			break;
		case 14:
			x1 = 2;
			x2 = 1;
			x3 = 2;
			x4 = 3;
			x5 = 2;
			break;
		case 15:
			x1 = 3;
			x2 = 2;
			x3 = 2;
			x4 = 2;
			x5 = 3;
			break;
		case 16:
			x1 = 1;
			x2 = 2;
			x3 = 2;
			x4 = 2;
			x5 = 1;
			break;
		case 17:
			x1 = 2;
			x2 = 3;
			x3 = 3;
			x4 = 3;
			x5 = 2;
			break;
		case 18:
			x1 = 2;
			x2 = 1;
			x3 = 1;
			x4 = 1;
			x5 = 2;
			break;
		case 19:
			x1 = 3;
			x2 = 3;
			x3 = 2;
			x4 = 1;
			x5 = 1;
			break;
		case 20:
			x1 = 1;
			x2 = 1;
			x3 = 2;
			x4 = 3;
			x5 = 3;
			break;
		}
    	// A cell on the line whose id differs keeps its mark, so a line matched only on its first
    	// three reels leaves reels 3 and 4 marked.
    	if(slotColumnItems[0].items[x1].getID() == info.idItem){
			slotColumnItems[0].items[x1].setMo(false);
		}
		if(slotColumnItems[1].items[x2].getID() == info.idItem){
			slotColumnItems[1].items[x2].setMo(false);
		}
		if(slotColumnItems[2].items[x3].getID() == info.idItem){
			slotColumnItems[2].items[x3].setMo(false);
		}
		if(slotColumnItems[3].items[x4].getID() == info.idItem){
			slotColumnItems[3].items[x4].setMo(false);
		}
		if(slotColumnItems[4].items[x5].getID() == info.idItem){
			slotColumnItems[4].items[x5].setMo(false);
		}
    }
}
