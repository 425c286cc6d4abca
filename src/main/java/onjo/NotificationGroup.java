/*
 * Notification popup: a scrolling column of title tabs on the left and a scrolling, wrapping text
 * body on the right. initGroup builds the fixed layout once, and createThongBao then rebuilds one
 * tab button per news item and selects the first. setTab marks the chosen tab and reads its
 * content and link from GameManager's notifies list by the same index, so that list must match the
 * order of the items passed to createThongBao. Clicking a tab selects it and opens its link, if it
 * has one.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Vector;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.NewsItem;

public class NotificationGroup extends DialogGroup {
    /**
     * Atlas regions for the highlighted and plain tab looks; tab buttons switch between them by
     * the names "button-4" and "button-3".
     */
    TextureRegion selectedTabRegion, normalTabRegion;

    Image background;
    private Label lblContent;
    private ScrollPane scrollPaneContent, scrollPaneTab;
    private Table tableTab;
    private ArrayList<GameButton> listbtnThongbao;
    private int curTab;
    /**
     * Link of the currently selected tab; an empty value means nothing is opened on click.
     */
    private String link_event = "";

    public NotificationGroup(final MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        // Loaded through managerMini's resolver, with linear filtering for smoother scaling, and
        // with markup enabled so notification content can carry color tags.
        BitmapFont font40 = new BitmapFont(mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.fnt"),
                mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.png"), false);
        font40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font40.getData().markupEnabled = true;
        Label.LabelStyle style = new Label.LabelStyle(font40, null);
        background = new Image(Assets.shared().ninepath_Popup);
        // Fixed popup size; the group takes it and centres its origin, so show and hide effects
        // scale about the middle.
        background.setSize(1635, 889);
        this.setSize(background.getWidth(), background.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);
        Image bgContent = new Image(Assets.shared().ninepath_Popup_bg);
        bgContent.setSize(1310, 761);
        // Aligned 20 units in from the right edge and 25 up from the bottom, which leaves the left
        // strip free for the tabs.
        bgContent.setPosition(getWidth() - bgContent.getWidth() - 20, 25);
        Image title_bg = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        title_bg.setPosition(getWidth() / 2 - title_bg.getWidth() / 2, getHeight() - title_bg.getHeight() + 40);
        Image thongbao_mohinh = new Image(Assets.shared().atlasMain.findRegion("txt_thongbao"));
        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        thongbao_mohinh.setTouchable(Touchable.disabled);
        thongbao_mohinh.setPosition(title_bg.getX(Align.center), title_bg.getY(Align.center) + 15, Align.center);
        // Centres the close button on the background's top-right corner, 10 units lower.
        btnClose.setPosition(background.getX(Align.right) - btnClose.getWidth() / 2, background.getY(Align.top) - btnClose.getHeight() / 2 - 10);
        addActor(background);
        addActor(bgContent);
        addActor(title_bg);
        addActor(thongbao_mohinh);
        addActor(btnClose);

        selectedTabRegion = Assets.shared().atlasMain.findRegion("button-4");
        normalTabRegion = Assets.shared().atlasMain.findRegion("button-3");
        tableTab = new Table();
        tableTab.align(Align.top);
        scrollPaneTab = new ScrollPane(tableTab);
        // Vertical scrolling only; the tab column is 242 wide and its top lines up with the
        // content panel's top.
        scrollPaneTab.setScrollingDisabled(true, false);
        scrollPaneTab.setSize(242, 720);
        scrollPaneTab.setPosition(20, bgContent.getY(Align.top) - scrollPaneTab.getHeight());
        addActor(scrollPaneTab);
        listbtnThongbao = new ArrayList<>();
        curTab = 0;
        lblContent = new Label("noi dung", style);
        lblContent.setAlignment(Align.topLeft);
        lblContent.setWrap(true);
        // The wrapped label scrolls vertically inside a fixed 1260 by 700 view.
        scrollPaneContent = new ScrollPane(lblContent);
        scrollPaneContent.setScrollingDisabled(true, false);
        scrollPaneContent.setSize(1260, 700);
        scrollPaneContent.setPosition(bgContent.getX() + 30, bgContent.getY() + 50);
        addActor(scrollPaneContent);
    }


    public void createThongBao(Vector<NewsItem> notifies) {
        try {
            link_event = "";
            tableTab.clear();
            listbtnThongbao.clear();
            // the old tab index may not exist in the new list
            curTab = 0;
            for (int i = 0; i < notifies.size(); i++) {
                NewsItem notify = notifies.get(i);
                final int tabIndex = i;
                // Each button captures its own index, so clicking selects that tab; setTab updates
                // link_event first, so the link opened is the clicked tab's.
                GameButton btnTab = new GameButton(notify.title, normalTabRegion, Assets.shared().lblStyleLoaibai, Color.WHITE) {
                    @Override
                    public void precessClicked() {
                        setTab(tabIndex);
                        if (link_event != null && link_event.length() > 0)
                            Gdx.net.openURI(link_event);
                    }
                };
                // The disabled look uses the selected region.
                btnTab.setImgDisable(new TextureRegionDrawable(selectedTabRegion));
                btnTab.label.setY(5);
                listbtnThongbao.add(btnTab);
                // Each button is wrapped in a group of its own size, so the table lays out the
                // group while the button keeps its own position inside it.
                Group group = new Group();
                group.setSize(btnTab.getWidth(), btnTab.getHeight());
                group.addActor(btnTab);
                btnTab.setPosition(group.getWidth() / 2 - btnTab.getWidth() / 2, group.getHeight() / 2 - btnTab.getHeight() / 2);
                // One tab per row, with 15 units above and below each.
                tableTab.add(group).space(15, 0f, 15, 0f).row();
            }
            // An empty list leaves no tab selected and keeps the previous body text.
            if (notifies.size() > 0) {
                setTab(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the previously selected button to the plain image before highlighting the new one;
     * curTab must point at an existing button.
     */
    public void setTab(int index) {
        this.listbtnThongbao.get(this.curTab).changeImage("button-3");
        this.curTab = index;
        this.listbtnThongbao.get(index).changeImage("button-4");
        try {
            // Reads content by index from GameManager's list; if that read fails, the error is
            // printed and the old text and link remain.
            lblContent.setText(GameManager.gI().notifies.get(index).content);
            link_event = GameManager.gI().notifies.get(index).link_event;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
