/*
 * Runs the reel animation of a five-column slot board and then plays back the winning lines.
 * setRun starts the columns one after another. After three seconds setStop feeds each column its
 * three results from the static value grid. Once all five are set, the board either hands control
 * back through SlotMachine.isQuay and onQuaySlot, or steps through infoWins once per second to
 * highlight each line. The static value, sodongtrungthuong and infoWins must be filled before
 * setStop fires and the stop sequence ends, and resetAll returns every flag and counter to idle.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

import xoso.SlotMachine;
import casino.SlotGame;
import casino.widget.SlotColumn;

public class SlotBoard extends Group {

    private SlotMachine slotmachine;

    private SlotColumn[] slotColumnItems;

    private int index;

    /**
     * Result grid indexed [row][column], three rows by five columns, read column by column through
     * getColumn.
     */
    public static byte value[][] = new byte[3][5];
    /**
     * Count of winning lines to show. infoWins must hold at least this many entries, or
     * infoWins.get throws.
     */
    public static byte sodongtrungthuong = 0;
    public static ArrayList<ItemEntry> infoWins = new ArrayList<ItemEntry>();

    /**
     * Three seconds in nanoseconds, measured from setRun until setStop is called automatically.
     */
    private final long TIME_RUN = 3000000000L;
    private long startTime_run;
    private long startTime_next_colum;

    private boolean isRun;
    private boolean isStop;
    private boolean isWin;

    private int index_stop;

    private long stopTime;
    private long winTime;
    private int index_win;

    public SlotBoard(SlotMachine slotmachine, Skin skin) {
        this.slotmachine = slotmachine;
        this.setSize(1275, 725);

        slotColumnItems = new SlotColumn[5];
        for(int i = 0;i<slotColumnItems.length;i++){
            slotColumnItems[i] = new SlotColumn(skin);
            this.addActor(slotColumnItems[i]);
        }
        // Columns are chained left to right, each starting at the previous one's right edge, and
        // centred vertically in the 725-pixel board.
        slotColumnItems[0].setPosition(0, this.getHeight()/2 - slotColumnItems[0].getHeight()/2);
        slotColumnItems[1].setPosition(slotColumnItems[0].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[2].setPosition(slotColumnItems[1].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[3].setPosition(slotColumnItems[2].getX(Align.right), slotColumnItems[0].getY());
        slotColumnItems[4].setPosition(slotColumnItems[3].getX(Align.right), slotColumnItems[0].getY());
    }

    /**
     * Only column 0 starts here; act starts columns 1 to 4 at 150 ms intervals. isWin is cleared
     * here, but index_win is left for resetAll to clear.
     */
    public void setRun(){
        startTime_run = 0;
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
     * True only when every column reports stopped. It is separate from the isStop field, which
     * tracks the board's own stop sequence.
     */
    public boolean isStop(){
        for (int i=0;i<slotColumnItems.length;i++){
            if(!slotColumnItems[i].isStop())
                return false;
        }
        return true;
    }

    /**
     * Column 0 receives its results immediately; act then gives the next column its results every
     * 250 ms.
     */
    public void setStop(){
        isWin = false;
        isRun = false;
        isStop = true;
        index_stop = 0;
        stopTime= 0;
        stopTime = TimeUtils.nanoTime();
        slotColumnItems[0].setKQ(getColumn(0));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(isRun){
            if(TimeUtils.timeSinceNanos(startTime_next_colum) > 150000000L){
                if(index<4){
                    index+=1;
                    slotColumnItems[index].setRun();
                    startTime_next_colum = TimeUtils.nanoTime();
                }
            }
            // Checked every frame while running, so setStop fires on the first frame past three
            // seconds, whether or not all columns have started.
            if(TimeUtils.timeSinceNanos(startTime_run) > TIME_RUN){
                setStop();
            }
        }

        if(isStop){
            if(TimeUtils.timeSinceNanos(stopTime) > 250000000L){
                if(index_stop<4){
                    index_stop++;
                    slotColumnItems[index_stop].setKQ(getColumn(index_stop));
                    stopTime = TimeUtils.nanoTime();
                }
            }

            // Reached on the same frame that column 4 gets its results, not after its own stop
            // animation.
            if(index_stop >= 4){
                isStop = false;
                if(sodongtrungthuong > 0){
                    isWin = true;
                    winTime = TimeUtils.nanoTime();
                } else {
                    // With no winning line, the spin flag is cleared and, when SlotGame.isTuquay
                    // is set, onQuaySlot is called.
                    SlotMachine.isQuay = false;
                    if(SlotGame.isTuquay)
                        slotmachine.onQuaySlot();
                }
            }

        }

        if(isWin){
            if(TimeUtils.timeSinceNanos(winTime) > 1000000000L){
                // Once a second, starting one second after the stop sequence ends, the next line
                // is shown and the timer restarts. The first line shown also triggers
                // setMoneyEarn.
                if(index_win < sodongtrungthuong){
                    setDongTrungThuong(infoWins.get(index_win));
                    winTime = TimeUtils.nanoTime();
                    if(index_win == 0)
                        slotmachine.setMoneyEarn();
                }
                index_win++;
                // After the last line, winTime is no longer reset, so index_win keeps growing each
                // frame. Once two seconds have passed since the last line was shown, resetAll runs
                // and, with isTuquay set, onQuaySlot is called.
                if(index_win >= sodongtrungthuong){
                    if(TimeUtils.timeSinceNanos(winTime) > 2000000000L){
                        resetAll();
                        if(SlotGame.isTuquay)
                            slotmachine.onQuaySlot();
                    }
                }
            }
        }
    }

    /**
     * Copies column i of value into a new three-element array in row order 0 to 2.
     */
    public byte[] getColumn(int i){
        byte temp[] = new byte[3];
        for (int j=0;j<3;j++){
            temp[j] = value[j][i];
        }
        return temp;
    }

    public void setMoAll(boolean b){
        for(int i=0;i<slotColumnItems.length;i++){
            slotColumnItems[i].setMoAll(b);
        }
    }

    public void resetAll(){
        setMoAll(false);
        isWin = false;
        isRun = false;
        isStop = false;
        SlotGame.isNohu = false;
        sodongtrungthuong = 0;
        index_win = 0;
        index_stop = 0;
        index = 0;
        SlotMachine.isQuay = false;
    }

    /**
     * Tells the machine which line is shown and calls setMoAll(true) on every column. It then
     * calls setMo(false) only on the items on that line whose ID equals info.idItem.
     */
    public void setDongTrungThuong(ItemEntry info){
        slotmachine.onChonDong(info.dong);
        setMoAll(true);
        // row index of the winning line in each of the five columns
        int dong1 = 0, dong2 = 0, dong3 = 0, dong4 = 0, dong5 = 0;
        switch (info.dong){
            case 1:
                dong1 = 2;
                dong2 = 2;
                dong3 = 2;
                dong4 = 2;
                dong5 = 2;
                break;
            case 2:
                dong1 = 1;
                dong2 = 1;
                dong3 = 1;
                dong4 = 1;
                dong5 = 1;
                break;
            case 3:
                dong1 = 3;
                dong2 = 3;
                dong3 = 3;
                dong4 = 3;
                dong5 = 3;
                break;
            case 4:
                dong1 = 2;
                dong2 = 2;
                dong3 = 1;
                dong4 = 2;
                dong5 = 2;
                break;
            case 5:
                dong1 = 2;
                dong2 = 2;
                dong3 = 3;
                dong4 = 2;
                dong5 = 2;
                break;
            case 6:
                dong1 = 1;
                dong2 = 1;
                dong3 = 2;
                dong4 = 1;
                dong5 = 1;
                break;
            case 7:
                dong1 = 3;
                dong2 = 3;
                dong3 = 2;
                dong4 = 3;
                dong5 = 3;
                break;
            case 8:
                dong1 = 1;
                dong2 = 3;
                dong3 = 1;
                dong4 = 3;
                dong5 = 1;
                break;
            case 9:
                dong1 = 3;
                dong2 = 1;
                dong3 = 3;
                dong4 = 1;
                dong5 = 3;
                break;
            case 10:
                dong1 = 2;
                dong2 = 1;
                dong3 = 3;
                dong4 = 1;
                dong5 = 2;
                break;
            case 11:
                dong1 = 3;
                dong2 = 2;
                dong3 = 1;
                dong4 = 2;
                dong5 = 3;
                break;
            case 12:
                dong1 = 1;
                dong2 = 2;
                dong3 = 3;
                dong4 = 2;
                dong5 = 1;
                break;
            case 13:
                dong1 = 2;
                dong2 = 3;
                dong3 = 2;
                dong4 = 1;
                dong5 = 2;
                break;
            case 14:
                dong1 = 2;
                dong2 = 1;
                dong3 = 2;
                dong4 = 3;
                dong5 = 2;
                break;
            case 15:
                dong1 = 3;
                dong2 = 2;
                dong3 = 2;
                dong4 = 2;
                dong5 = 3;
                break;
            case 16:
                dong1 = 1;
                dong2 = 2;
                dong3 = 2;
                dong4 = 2;
                dong5 = 1;
                break;
            case 17:
                dong1 = 2;
                dong2 = 3;
                dong3 = 3;
                dong4 = 3;
                dong5 = 2;
                break;
            case 18:
                dong1 = 2;
                dong2 = 1;
                dong3 = 1;
                dong4 = 1;
                dong5 = 2;
                break;
            case 19:
                dong1 = 3;
                dong2 = 3;
                dong3 = 2;
                dong4 = 1;
                dong5 = 1;
                break;
            case 20:
                dong1 = 1;
                dong2 = 1;
                dong3 = 2;
                dong4 = 3;
                dong5 = 3;
                break;
        }
        if(slotColumnItems[0].items[dong1].getID() == info.idItem)
            slotColumnItems[0].items[dong1].setMo(false);
        if(slotColumnItems[1].items[dong2].getID()  == info.idItem)
            slotColumnItems[1].items[dong2].setMo(false);
        if(slotColumnItems[2].items[dong3].getID()  == info.idItem)
            slotColumnItems[2].items[dong3].setMo(false);
        if(slotColumnItems[3].items[dong4].getID()  == info.idItem)
            slotColumnItems[3].items[dong4].setMo(false);
        if(slotColumnItems[4].items[dong5].getID()  == info.idItem)
            slotColumnItems[4].items[dong5].setMo(false);

    }
}
