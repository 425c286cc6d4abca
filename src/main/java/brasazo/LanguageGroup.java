/*
 * Builds a fixed 843x180 panel with two side-by-side buttons, each carrying a check box and a
 * label, plus one tick image that moves between the boxes. Both buttons go through selectLanguage.
 * It moves the tick, writes MainGame.LANGUAGE, saves it through mainGame.myPref and sends it with
 * RequestSender. init applies the current MainGame.LANGUAGE the same way.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.MainGame;
import onjo.RequestSender;
import onjo.vutbay.SettingsDialog;

import xoso.xosothuong.GameButton;

/**
 * Language toggle with two transparent buttons. Option 0 is English and option 1 is Vietnamese.
 */
public class LanguageGroup extends Group {

    public MainGame mainGame;
    private SettingsDialog groupSetting;
    public Image boxVIE, boxENG;
    public Label lblVIE, lblENG;
    public GameButton btnVIE, btnENG;
    public Image tick;

    public LanguageGroup(MainGame game, SettingsDialog groupSetting) {
        mainGame = game;
        this.groupSetting = groupSetting;
        Image bkg = new Image(Assets.shared().ninepath_Popup_bg);
        // The button sizes come from this size: each is 843 / 2 - 80 = 341.5 wide and 180 / 2 - 20
        // = 70 high.
        bkg.setSize(843, 180);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());
        boxVIE = new Image(Assets.shared().atlasMain.findRegion("bacay_check_box" ));

        lblVIE = new Label("TIẾNG VIỆT", Assets.shared().lblStyle40);
        lblVIE.setSize(boxVIE.getWidth(), boxVIE.getHeight());
        // Alignment 8 is the Align.left bit, so the text starts at the label's left edge.
        lblVIE.setAlignment(8   );
        lblVIE.setPosition(boxVIE.getX(Align.right) + 10, boxVIE.getY());

        btnVIE = new GameButton("btn_trongsuot" ) {
            @Override
            public void precessClicked() {
                selectLanguage(1);
            }
        };
        btnVIE.setSize(getWidth() / 2 - 80,
                getHeight() / 2 - 20);
        // The Vietnamese button sits 15 px from the left and is centred vertically: y = 90 - 35 =
        // 55.
        btnVIE.setPosition(15, getHeight() / 2 - btnVIE.getHeight() / 2);

        addActor(btnVIE);
        btnVIE.addActor(boxVIE);
        btnVIE.addActor(lblVIE);

        // Box and label are children of the button, so these coordinates are relative to the
        // button.
        boxVIE.setPosition(20, btnVIE.getHeight() / 2 - boxVIE.getHeight() / 2);
        // Recomputed after the box has moved inside the button, because the earlier placement used
        // the box's default position.
        lblVIE.setPosition(boxVIE.getX(Align.right) + 10, boxVIE.getY());

        //English
        boxENG = new Image(Assets.shared().atlasMain.findRegion("bacay_check_box" ));

        lblENG = new Label("ENGLISH", Assets.shared().lblStyle40);
        lblENG.setSize(boxENG.getWidth(), boxENG.getHeight());
        lblENG.setAlignment(8   );
        lblENG.setPosition(boxENG.getX(Align.right) + 10, boxENG.getY());

        btnENG = new GameButton("btn_trongsuot" ) {
            @Override
            public void precessClicked() {
                selectLanguage(0);
            }
        };
        btnENG.setSize(getWidth() / 2 - 80, getHeight() / 2 - 20);
        // The English button mirrors it, ending 15 px from the right edge: x = 843 - 341.5 - 15 =
        // 486.5.
        btnENG.setPosition(getWidth() - btnENG.getWidth() - 15, getHeight() / 2 - btnENG.getHeight() / 2);

        addActor(btnENG);
        btnENG.addActor(boxENG);
        btnENG.addActor(lblENG);

        // The English box sits 60 px into its button, 40 px further in than the Vietnamese box,
        // which is why the tick offsets differ.
        boxENG.setPosition(60, btnENG.getHeight() / 2 - boxENG.getHeight() / 2);
        lblENG.setPosition(boxENG.getX(Align.right) + 10, boxENG.getY());

        tick = new Image(Assets.shared().atlasMain.findRegion("bacay_check" ));
        // Because the tick ignores touches, a click on it falls through to the button underneath.
        tick.setTouchable(Touchable.disabled);
        addActor(tick);
        // The tick always starts over the Vietnamese box. init() moves it to the stored language.
        tick.setPosition(btnVIE.getX() + 20, btnVIE.getY(Align.center) - tick.getHeight() / 2 + 5);
        
    }

    /**
     * The tick offsets 65 and 25 line up with the box x offsets 60 and 20. Any option other than 0
     * or 1 leaves the tick in place but is still stored and sent.
     */
    public void selectLanguage(int option) {
        if (option == 0) {
            tick.setX(btnENG.getX() + 65);
        } else if (option == 1) {
            tick.setX(btnVIE.getX() + 25);
        }

        // Every call saves the preference and sends it to the server, including the call from
        // init().
        MainGame.LANGUAGE = option;
        mainGame.myPref.putLanguage(MainGame.LANGUAGE);
        RequestSender.sendLanguage(MainGame.LANGUAGE);

    }

    /**
     * Syncs the tick with MainGame.LANGUAGE as it stands when called.
     */
    public void init(){
        selectLanguage(MainGame.LANGUAGE);
    }

}
