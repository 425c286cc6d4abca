/*
 * A square, clickable tile for one lottery number. The tile has a state background and an image of
 * the number padded to two digits. A transparent GameButton covers the whole tile and calls the
 * abstract selectNumber, which subclasses implement. setTrangthai switches the background, and
 * joinSelected collects the numbers of the tiles in state 1.
 */
package xoso;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import onjo.Assets;

import xoso.xosothuong.GameButton;

public abstract class NumberCell extends Group {
    public int trangthai;
    public int id;
    private Image img_trangthai, number;
    private GameButton button;
    private Drawable tt_xanh;
    private Drawable tt_cam;

    public NumberCell(int id) {
        this.id = id;
        tt_xanh = Assets.shared().skinXoso.getDrawable("bg_n1");
        tt_cam = Assets.shared().skinXoso.getDrawable("bg_n2");
        img_trangthai = new Image(tt_xanh);
        // The tile takes the size of its state background.
        setSize(img_trangthai.getWidth(), img_trangthai.getHeight());
        button = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                selectNumber();
            }
        };
        // The button covers the whole tile, so a touch anywhere calls selectNumber.
        button.setSize(getWidth(), getHeight());
        addActor(button);
        button.addActor(img_trangthai);
        TextureAtlas atlas = Assets.shared().atlasXoso;
        TextureAtlas.AtlasRegion region;
        // Ids below 10 get a leading zero, so 7 loads "n07" and 42 loads "n42". getNumber pads the
        // same way.
        if (id < 10)
            region = atlas.findRegion("n0" + id);
        else region = atlas.findRegion("n" + id);
        number = new Image(region);
        button.addActor(number);
        number.setPosition(button.getWidth() / 2 - number.getWidth() / 2, button.getHeight() / 2 - number.getHeight() / 2);

    }

    public void setTrangthai(int tt) {
        trangthai = tt;
        // 0 shows the bg_n1 background and any other value shows bg_n2. joinSelected only counts
        // cells whose state is exactly 1.
        if (tt == 0) img_trangthai.setDrawable(tt_xanh);
        else img_trangthai.setDrawable(tt_cam);
    }

    public String getNumber() {
        if (id < 10) return "0" + id;
        return id + "";
    }

    public abstract void selectNumber();

    /**
     * The numbers of the selected cells (trangthai 1), in array order, joined with the separator;
     * empty when none is selected. For example cells 7 and 42 with "," give "07,42".
     */
    public static String joinSelected(NumberCell[] cells, String separator) {
        StringBuilder str = new StringBuilder();
        for (NumberCell cell : cells) {
            if (cell.trangthai == 1) {
                // The separator goes before every number except the first, so there is no leading
                // or trailing separator.
                if (str.length() > 0) str.append(separator);
                str.append(cell.getNumber());
            }
        }
        return str.toString();
    }
}
