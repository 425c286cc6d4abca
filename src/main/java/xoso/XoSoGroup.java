/*
 * Builds the full-screen regular lottery screen inside a dialog. It holds a background sized to
 * the screen width and 1080 high, a centred title, an exit button, a user info strip and the
 * LotteryResultPanel. It also loads four bitmap fonts and publishes them, each wrapped in a label
 * style, as static fields that other classes read. initGroup must run before onshow or show,
 * because setTab and the exit handler use xoSoThuong and show uses groupUser. onshow picks a tab,
 * which only toggles the result panel, then shows the dialog and schedules a refresh of the user
 * info.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.RequestSender;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.LotteryResultPanel;
import xoso.xosothuong.GameButton;

/**
 * The fonts and label styles are static, so each initGroup call replaces them for every class that
 * reads these fields.
 */
public class XoSoGroup extends DialogGroup {
    /**
     * Created in initGroup. The exit handler, setTab and getDateSelect all dereference it, so none
     * of them may run before initGroup.
     */
    public LotteryResultPanel xoSoThuong;
    public UserInfoGroup groupUser;
    private int cur_tab;
    public static final int TAB_XS_1_AN_100 = 0;
    public static final int TAB_XS_SIEUTOC = 1;
    public static BitmapFont fontloto, fontloto2, fontDacBiet, fontLoto30Bold;
    public static Label.LabelStyle labelStyleLoto, labelStyleLoto2, labelStyleDacBiet, labelStyleLoto30Bold;

    public XoSoGroup(MainGame main, BaseDialog dialogIn) {
        super(main, dialogIn);
    }

    @Override
    public void initGroup() {
        // The atlas comes from Assets.shared(), so its regions must already be loaded when
        // initGroup runs.
        Image bg_xs = new Image(Assets.shared().atlasXoso.findRegion("bg"));
        // Sizing the background first fixes the screen size, and every later position is taken
        // from getWidth() and getHeight().
        bg_xs.setSize(MainGame._WIDTH_v, 1080);
        setSize(bg_xs.getWidth(), bg_xs.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bg_xs);

        Image titleGame = new Image(Assets.shared().atlasXoso.findRegion("bg_bang"));
        // The doubled size must be set before the position below, which centers the title using
        // the new width.
        titleGame.setSize(titleGame.getWidth() * 2, titleGame.getHeight() * 2);
        addActor(titleGame);
        // Centred horizontally, with the title's top edge kept 20 units below the top of the
        // screen.
        titleGame.setPosition(getWidth() / 2 - titleGame.getWidth() / 2, getHeight() - titleGame.getHeight() - 20);

        GameButton btnExit = new GameButton(Assets.shared().atlasXoso.findRegion("btn_exit")) {

            @Override
            public void precessClicked() {
                // The exit request is sent first and the dialog hides next. The result panel is
                // reset last, after the dialog is already hidden.
                RequestSender.onExitXSThuong();
                XoSoGroup.this.dialog.onHide();
                // xoSoThuong is assigned later in initGroup, but this handler reads the field only
                // at click time.
                xoSoThuong.reset();
            }
        };
        addActor(btnExit);
        // Placed 15 units in from the left and top edges.
        btnExit.setPosition(15, getHeight() - btnExit.getHeight() - 15);

        // Each font is read through managerMini's file resolver from a .fnt file and its .png
        // page. The false flag leaves the glyphs unflipped, so the y axis points up as scene2d
        // expects.
        fontloto = new BitmapFont(mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font50.fnt"), mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font50.png"), false);
        // Linear filtering smooths the glyphs when the text is scaled, and markup lets label text
        // carry color tags.
        fontloto.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontloto.getData().markupEnabled = true;

        fontloto2 = new BitmapFont(mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.fnt"), mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.png"), false);
        fontloto2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontloto2.getData().markupEnabled = true;

        fontDacBiet = new BitmapFont(mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font64Bold.fnt"), mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font64Bold.png"), false);
        fontDacBiet.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontDacBiet.getData().markupEnabled = true;

        fontLoto30Bold = new BitmapFont(mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font30Bold.fnt"), mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font30Bold.png"), false);
        fontLoto30Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontLoto30Bold.getData().markupEnabled = true;

        // Each style wraps one of the fonts above with a null font colour, so the text is tinted
        // only by the label's own colour.
        labelStyleLoto = new Label.LabelStyle(fontloto, null);
        labelStyleLoto2 = new Label.LabelStyle(fontloto2, null);
        labelStyleDacBiet = new Label.LabelStyle(fontDacBiet, null);
        labelStyleLoto30Bold = new Label.LabelStyle(fontLoto30Bold, null);

        addActor(groupUser = new UserInfoGroup());
        // Placed 10 px to the right of the exit button, with its top edge at the top of the
        // screen.
        groupUser.setPosition(btnExit.getX(Align.right) + 10, getHeight() - groupUser.getHeight());
        addActor(xoSoThuong = new LotteryResultPanel(this));
        // Centered under the title and shifted 15 px left, with its bottom 45 px above the title's
        // bottom edge.
        xoSoThuong.setPosition(titleGame.getX(Align.center) - xoSoThuong.getWidth() / 2 - 15, titleGame.getY() + 45);
    }

    @Override
    public void show() {
        super.show();
        // The user info refresh runs on the render thread at a later frame, after show has
        // returned.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                // groupUser is created in initGroup, so that call must already have happened when
                // this runnable runs.
                groupUser.setNewInfo_user();
            }
        });
    }

    public void onshow(int tab) {
        // The tab is set before show so the panel already has the right visibility when the screen
        // appears.
        setTab(tab);
        show();
    }

    // Only the regular lottery tab shows the result panel
    private void setTab(int tab) {
        cur_tab = tab;
        switch (tab) {
            case TAB_XS_1_AN_100:
                xoSoThuong.setVisible(true);
                break;
            case TAB_XS_SIEUTOC:
                xoSoThuong.setVisible(false);
                break;
            // For any other value cur_tab is still stored, but the panel keeps its current
            // visibility.
            default:
                break;
        }
    }

    /**
     * Delegates to the result panel, so it returns whatever date that panel has selected at the
     * time of the call.
     */
    public String getDateSelect() {
        return xoSoThuong.getDateSelect();
    }
}
