/*
 * Builds a 1500x550 betting board of six big doors and nine small doors, numbered 0–5 and 6–14 in
 * one shared door space. Clicking a door sends a bet request with that door number and the stake
 * read from the owning screen. The other public methods take a door number, route it to the
 * matching door and ignore numbers outside 0–14, where the centre getters return 0.
 */
package ui;

import brasazo.viecbang.BauCuaScreen;
import brasazo.BigBetDoor;
import brasazo.SmallBetDoor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import onjo.RequestSender;

public class BauCuaBoard extends Group {

    private BauCuaScreen bauCuaStage;
    private BigBetDoor[] bauCuaCuaLon;
    private SmallBetDoor[] smallCells;

    public BauCuaBoard(final BauCuaScreen bauCuaStage){
        this.bauCuaStage = bauCuaStage;

        setSize(1500, 550);

        bauCuaCuaLon = new BigBetDoor[6];
        smallCells = new SmallBetDoor[9];

        // khởi tạo cửa lớn
        for(int i = 0; i < bauCuaCuaLon.length; i++){
            // Each anonymous door needs its own copy of the loop index, since the loop variable
            // keeps changing and cannot be captured.
            final int cua = i;
            bauCuaCuaLon[i] = new BigBetDoor(i){
                @Override
                public void click() {
                    // The stake is read when the door is clicked, so a stake changed on the screen
                    // applies to the next click.
                    RequestSender.onCuocBauCua(cua, bauCuaStage.getSoTienCuoc());
                }
            };
            addActor(bauCuaCuaLon[i]);
        }

        for(int i = 0; i < smallCells.length; i++){
            // Small cell i is door i+6, so cell 0 is door 6 and cell 8 is door 14.
            final int cua = i + 6;
            smallCells[i] = new SmallBetDoor(i%3, cua){
                @Override
                public void click() {
                    RequestSender.onCuocBauCua((cua), bauCuaStage.getSoTienCuoc());
                }
            };
            addActor(smallCells[i]);
        }

        // Doors 0 and 1 form the upper row, 150 px either side of centre x = 750. Door 0 ends at x
        // = 600, door 1 starts at x = 900, and both sit at y = 325.
        bauCuaCuaLon[0].setPosition(getWidth()/2 - bauCuaCuaLon[0].getWidth() - 150, getHeight() / 2 + 50);
        bauCuaCuaLon[1].setPosition(getWidth()/2 + 150, bauCuaCuaLon[0].getY());
        // Doors 3 and 4 mirror this on the lower row, with their top edge at y = 225. Door 5 goes
        // 30 px left of door 3 and door 2 goes 30 px right of door 4, so each must be placed after
        // the door it measures from.
        bauCuaCuaLon[3].setPosition(getWidth()/2 - bauCuaCuaLon[3].getWidth() - 150, getHeight() / 2 - bauCuaCuaLon[3].getHeight() - 50);
        bauCuaCuaLon[4].setPosition(getWidth()/2 + 150, bauCuaCuaLon[3].getY());
        bauCuaCuaLon[5].setPosition(bauCuaCuaLon[3].getX() - bauCuaCuaLon[5].getWidth() - 30, bauCuaCuaLon[3].getY());
        bauCuaCuaLon[2].setPosition(bauCuaCuaLon[4].getX(Align.right) + 30, bauCuaCuaLon[3].getY());

        // The small cells go below the lower row, using door 2's y, and start at door 0's left
        // edge. Each cell is placed at the previous cell's right edge, so these calls must stay in
        // this order.
        smallCells[0].setPosition(bauCuaCuaLon[0].getX(), bauCuaCuaLon[2].getY() - smallCells[0].getHeight());
        smallCells[1].setPosition(smallCells[0].getX(Align.right), smallCells[0].getY());
        smallCells[2].setPosition(smallCells[1].getX(Align.right), smallCells[0].getY());
        smallCells[3].setPosition(smallCells[2].getX(Align.right), smallCells[0].getY());
        smallCells[4].setPosition(smallCells[3].getX(Align.right), smallCells[0].getY());
        smallCells[5].setPosition(smallCells[4].getX(Align.right), smallCells[0].getY());
        smallCells[6].setPosition(smallCells[5].getX(Align.right), smallCells[0].getY());
        smallCells[7].setPosition(smallCells[6].getX(Align.right), smallCells[0].getY());
        smallCells[8].setPosition(smallCells[7].getX(Align.right), smallCells[0].getY());
    }

    public void reset(){
        for(int i = 0; i < bauCuaCuaLon.length; i++){
            bauCuaCuaLon[i].reset();
        }

        for(int i = 0; i < smallCells.length; i++){
            smallCells[i].reset();
        }
    }

    /**
     * Numbers 0–5 go to the big doors and 6–14 go to smallCells[cua-6]. Any other number does
     * nothing, and the methods below use the same routing.
     */
    public void set_Tang_tongsotiencuoc(int cua, long tongsotiencuoc){
        if(cua < 6 && cua >= 0){
            bauCuaCuaLon[cua].set_Tang_tongsotiencuoc(tongsotiencuoc);
        }

        if(cua >= 6 && cua < 15){
            smallCells[cua-6].set_Tang_tongsotiencuoc(tongsotiencuoc);
        }
    }

    public void set_Tang_sotiencuoc_cuaminh(int cua, long sotiencuoc_cuaminh){
        if(cua < 6 && cua >= 0){
            bauCuaCuaLon[cua].set_Tang_sotiencuoc_cuaminh(sotiencuoc_cuaminh);
        }

        if(cua >= 6 && cua < 15){
            smallCells[cua-6].set_Tang_sotiencuoc_cuaminh(sotiencuoc_cuaminh);
        }
    }

    public void set_tongsotiencuoc(int cua, long tongsotiencuoc){
        if(cua < 6 && cua >= 0){
            bauCuaCuaLon[cua].set_tongsotiencuoc(tongsotiencuoc);
        }

        if(cua >= 6 && cua < 15){
            smallCells[cua-6].set_tongsotiencuoc(tongsotiencuoc);
        }
    }

    public void set_sotiencuoc_cuaminh(int cua, long sotiencuoc_cuaminh){
        if(cua < 6 && cua >= 0){
            bauCuaCuaLon[cua].set_sotiencuoc_cuaminh(sotiencuoc_cuaminh);
        }

        if(cua >= 6 && cua < 15){
            smallCells[cua-6].set_sotiencuoc_cuaminh(sotiencuoc_cuaminh);
        }
    }

    public float getXCenterCua(int cua){
        if(cua < 6 && cua >= 0){
            return bauCuaCuaLon[cua].getX(Align.center);
        }

        if(cua >= 6 && cua < 15){
            return smallCells[cua-6].getX(Align.center);
        }

        return 0;
    }

    public float getYCenterCua(int cua){
        if(cua < 6 && cua >= 0){
            return bauCuaCuaLon[cua].getY(Align.center);
        }

        if(cua >= 6 && cua < 15){
            return smallCells[cua-6].getY(Align.center);
        }

        return 0;
    }

    /**
     * The win flag is only ever set to true here; clearing it is left to each door's reset().
     */
    public void setWin(int cua){
        if(cua < 6 && cua >= 0){
            bauCuaCuaLon[cua].setWin(true);
        }

        if(cua >= 6 && cua < 15){
            smallCells[cua-6].setWin(true);
        }
    }


}
