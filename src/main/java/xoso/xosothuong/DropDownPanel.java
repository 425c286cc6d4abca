/*
 * Builds a drop-down: a clickable background image toggles a scroll pane that holds a List of
 * groups. setItems supplies the list contents. The pane's visibility is the open or closed state,
 * and each press on the background flips it through showList or hideList.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import onjo.Assets;

public class DropDownPanel extends Group {

    private Image background;
    private ScrollPane scrollPane;
    Array<Group> items;
    private Table table;
    private List<Group> list;

    public DropDownPanel(Drawable background, ScrollPane.ScrollPaneStyle scrollPaneStyle) {
        this.background = new Image(background);
        setSize(this.background.getWidth(),this.background.getHeight());
        table = new Table();
        table.top();
        List.ListStyle listStyle = new List.ListStyle(Assets.shared().font40, com.badlogic.gdx.graphics.Color.BLUE, com.badlogic.gdx.graphics.Color.YELLOW, Assets.shared().skinMain.getDrawable("textbox"));
        list = new List<Group>(listStyle);
        scrollPane = new ScrollPane(list,scrollPaneStyle);
        addActor(scrollPane);
        scrollPane.setSize(getWidth(),300);
        // The pane's bottom sits 10 units above the background's top edge and the pane is 300
        // high, so the list opens upward over the area above the control.
        scrollPane.setPosition(this.background.getX(),this.background.getY(Align.top)+10);
        // Added after the scroll pane so the background draws on top of it.
        addActor(this.background);
        this.background.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Presses from the first pointer with any button other than the primary one are
                // ignored and not consumed.
                if (pointer == 0 && button != 0) return false;
                if (!isTouchable()) return false;
                // The pane is visible by default, so the first press hides it.
                if (scrollPane.isVisible()) {
                    hideList();
                } else {
                    showList();
                }
                return true;
            }
        });
    }
    public void setItems(Array<Group> items){
        this.items = items;
        list.setItems(items);
    }
    private void showList(){
        scrollPane.setVisible(true);
        scrollPane.addAction(Actions.fadeIn(1f));
    }
    private void hideList(){
        // Visibility is switched off by the last action of the sequence, which returns true so it
        // runs once and is then removed.
        scrollPane.addAction(Actions.sequence(Actions.fadeIn(0), new Action() {
            @Override
            public boolean act(float delta) {
                scrollPane.setVisible(false);
                return true;
            }
        }));
    }
}
