/*
 * Gathers the game's sounds, atlases, skins, fonts and UI styles into one shared holder. Each
 * group loads in two steps. loadSound, load and loadMini only queue files on a libGDX
 * AssetManager. Once the manager has finished, getSound, getResource and getMini fetch the loaded
 * objects and build the derived ninepatches, drawables and styles. Sounds are written onto the
 * object returned by GameManager.gI(); everything else goes into the public fields here. getMini
 * must run before getResource, because the text field styles built in getResource read font40 and
 * font50.
 */
package onjo;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Every asset field stays null until the matching get method has run, and any caller can read or
 * replace the fields through shared().
 */
public class Assets {
    /**
     * Set once by shared() and never cleared, so the instance and every asset it references are
     * kept for the life of the program.
     */
    private static Assets _shared;

    /**
     * Created lazily on first call. Every caller shares this one instance and the asset fields it
     * holds.
     */
    public static Assets shared(){
        if(_shared == null){
            _shared = new Assets();
        }
        return _shared;
    }


    /**
     * Filled by loadEmoticon at the end of getResource with 12 frames, indexed 0 to 11 from left
     * to right across the strip.
     */
    public Drawable emoticon[];
    /**
     * skinMain, skinSlot and skinXoso are built in getResource and skinSlot2 in getMini. Each
     * wraps a single atlas, so getDrawable on a skin resolves names only among that atlas's
     * regions.
     */
    public Skin skinMain,skinSlot,skinSlot2,skinXoso;

    /**
     * Only queues the sounds. Nothing is usable until the AssetManager finishes loading.
     */
    public void loadSound(AssetManager assetManager){
        // Each path string is also the key that getSound passes to get, so any rename has to be
        // made in both methods. In libGDX, Music is streamed during playback and Sound is fully
        // decoded into memory, which is why only the two longer timing clips use Music.
        assetManager.load("Doitnow/sound/sounds/countdown.mp3", Music.class);
        assetManager.load("Doitnow/sound/sounds/message.mp3", Sound.class);
        assetManager.load("Doitnow/sound/sounds/timecount.mp3", Music.class);
        assetManager.load("Doitnow/sound/keyboard/fx_standard.wav", Sound.class);
        assetManager.load("Doitnow/sound/keyboard/fx_delete.wav", Sound.class);
        assetManager.load("Doitnow/sound/keyboard/fx_spacebar.wav", Sound.class);
        assetManager.load("Doitnow/sound/sounds/xoc_dia.MP3", Sound.class);
        assetManager.load("Doitnow/sound/music/add.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/danhbai.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/anbairac.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/mom.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/nhat.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/guibai.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/haphom.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/u.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/bet.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/knock.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/to.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/binhlung.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/finished.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/sobai.mp3", Sound.class);
        assetManager.load("Doitnow/sound/music/lorsavo.mp3", Sound.class);
        assetManager.load("Doitnow/sound/sounds/xeng_money.mp3", Sound.class);
    }
    /**
     * Call only after loadSound's queue has finished loading. Each cast must match the class given
     * to load for the same path: countdown and timecount are Music and the rest are Sound, so
     * changing one side means changing the other.
     */
    public void getSound(AssetManager assetManager) {
        // Field names on the GameManager side do not follow the file names. For example,
        // danhbai.mp3 goes to media_chiabai, bet.mp3 to media_thua, add.mp3 to media_clickbutton
        // and knock.mp3 to vaoban.
        GameManager.gI().media_chiabai = (Sound) assetManager.get("Doitnow/sound/music/danhbai.mp3");
        GameManager.gI().media_countdown = (Music) assetManager.get("Doitnow/sound/sounds/countdown.mp3");
        GameManager.gI().media_thua = (Sound) assetManager.get("Doitnow/sound/music/bet.mp3");
        GameManager.gI().media_message = (Sound) assetManager.get("Doitnow/sound/sounds/message.mp3");
        GameManager.gI().media_timecount = (Music) assetManager.get("Doitnow/sound/sounds/timecount.mp3");
        GameManager.gI().media_to = (Sound) assetManager.get("Doitnow/sound/music/to.mp3");
        // nhat.mp3 is fetched again for nhat below, so media_thang and nhat are the same Sound
        // instance.
        GameManager.gI().media_thang = (Sound) assetManager.get("Doitnow/sound/music/nhat.mp3");
        GameManager.gI().media_keyboardNormal = (Sound) assetManager.get("Doitnow/sound/keyboard/fx_standard.wav");
        GameManager.gI().media_keyboardDelete = (Sound) assetManager.get("Doitnow/sound/keyboard/fx_delete.wav");
        GameManager.gI().media_keyboardSpase = (Sound) assetManager.get("Doitnow/sound/keyboard/fx_spacebar.wav");
        GameManager.gI().media_clickbutton = (Sound) assetManager.get("Doitnow/sound/music/add.mp3");
        GameManager.gI().media_u = (Sound) assetManager.get("Doitnow/sound/music/u.mp3");
        GameManager.gI().anbairac = (Sound) assetManager.get("Doitnow/sound/music/anbairac.mp3");
        GameManager.gI().mom = (Sound) assetManager.get("Doitnow/sound/music/mom.mp3");
        GameManager.gI().nhat = (Sound) assetManager.get("Doitnow/sound/music/nhat.mp3");
        GameManager.gI().guibai = (Sound) assetManager.get("Doitnow/sound/music/guibai.mp3");
        GameManager.gI().haphom = (Sound) assetManager.get("Doitnow/sound/music/haphom.mp3");
        GameManager.gI().vaoban = (Sound) assetManager.get("Doitnow/sound/music/knock.mp3");
        GameManager.gI().binhlung = (Sound) assetManager.get("Doitnow/sound/music/binhlung.mp3");
        GameManager.gI().finish = (Sound) assetManager.get("Doitnow/sound/music/finished.mp3");
        GameManager.gI().sobai = (Sound) assetManager.get("Doitnow/sound/music/sobai.mp3");
        GameManager.gI().lorsavo = (Sound) assetManager.get("Doitnow/sound/music/lorsavo.mp3");
        // The upper-case .MP3 extension is part of the asset key and must match loadSound exactly.
        GameManager.gI().xocdia = (Sound) assetManager.get("Doitnow/sound/sounds/xoc_dia.MP3");
        GameManager.gI().money = (Sound) assetManager.get("Doitnow/sound/sounds/xeng_money.mp3");
    }
    /**
     * Queues the atlases that getResource reads back by the same paths.
     */
    public void load(AssetManager mngr){
        // Only these three atlases are queued here. Slotkaraoke.atlas and blue9eng.atlas are
        // queued in loadMini instead.
        mngr.load("main/sun79.atlas", TextureAtlas.class);
        mngr.load("slot/Slotbongda.atlas", TextureAtlas.class);
        mngr.load("xoso/xoso.atlas",TextureAtlas.class);
    }




    /**
     * Call only after the atlases queued by load() have finished loading. AssetManager.get throws
     * for an asset that is not loaded, and getMini must already have run.
     */
    public void getResource(AssetManager mngr) {
        // The cast matches the TextureAtlas class given to load for the same path. new Skin(atlas)
        // registers every region in the atlas by name, which is what lets the getDrawable calls
        // below find "xd_quando1" and the rest.
        atlasMain = (TextureAtlas) mngr.get("main/sun79.atlas");
        skinMain = new Skin(atlasMain);

        atlasSlot = (TextureAtlas) mngr.get("slot/Slotbongda.atlas");
        skinSlot = new Skin(atlasSlot);
        atlasXoso = (TextureAtlas) mngr.get("xoso/xoso.atlas");
        skinXoso = new Skin(atlasXoso);

        // The array length and the loop bound are both 53, so they must change together if the
        // card set changes.
        card = new TextureRegion[53];
        for(int i = 0 ; i< 53 ; i++){
            // findRegion(name, index) looks up region "card" with index i, covering indices 0 to
            // 52. An index missing from the atlas leaves a null entry.
            card[i] = atlasMain.findRegion("card",i);
        }
        // Five chip regions, filled from chipxd1 to chipxd5 by the loop below.
        chip_bayXD = new TextureRegion[5];

        for(int i = 0 ; i < chip_bayXD.length ; i++){
            // Chip regions are numbered from 1, chipxd1 to chipxd5, while the array is 0-based.
            chip_bayXD[i] = atlasMain.findRegion("chipxd" + (i+1));
        }
        // loadAvata reads atlasMain, so it has to come after the assignment at the top of this
        // method.
        loadAvata();
        // NinePatch insets are left, right, top, bottom. The right-hand bubble swaps the 45 and 33
        // so the tail side keeps its wider fixed edge.
        bkgChatLeft = new NinePatch(atlasMain.findRegion("chat_left"),45,33,25,35);
        bkgChatRight = new NinePatch(atlasMain.findRegion("chat_right"),33,45,25,35);

        // Skin.getDrawable throws if no region of that name exists in atlasMain.
        txt_do = skinMain.getDrawable("xd_quando1");
        txt_trang = skinMain.getDrawable("xd_quanden1");
        txt_do2 = skinMain.getDrawable("xd_quando2");
        txt_trang2 = skinMain.getDrawable("xd_quanden2");
        // textbox and textbox4 share the "textbox" region and differ only in the fixed left inset,
        // 100 against 35.
        textbox = new NinePatchDrawable(new NinePatch(atlasMain.findRegion("textbox"),100,35,10,10));
        textbox4 = new NinePatchDrawable(new NinePatch(atlasMain.findRegion("textbox"),35,35,10,10));
        // textbox2 keeps a 25 px fixed bottom edge against a 10 px top, unlike textbox and
        // textbox4, which use 10 for both.
        textbox2 = new NinePatchDrawable(new NinePatch(atlasMain.findRegion("textbox-popup"),35,35,10,25));
        // chat_bg keeps a 30 px fixed border on every side, so only its centre stretches.
        textbox3 = new NinePatchDrawable(new NinePatch(atlasMain.findRegion("chat_bg"),30,30,30,30));
        // font40 and font50 are only assigned in getMini, so getMini must run before this method
        // or these four text field styles get a null font.
        txtStyleLogin = new CustomTextField.TextFieldStyle(font40, Color.valueOf("ffffff"), new TextureRegionDrawable(atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(atlasMain.findRegion("btn_trongsuot")), textbox);
        // Color.valueOf parses a hex string; with six digits the alpha is fully opaque.
        txtStyleLogin.messageFontColor = Color.valueOf("736669");
        txtStyleLogin.androidKeyboardNumericalOnly = false;
        txtStyleLogin.androidKeyboardAutoCorrect  = true;
        txtStyleLogin.androidKeyboardTextSuggestions = true;
        // Identical to txtStyleLogin except that its background is textbox4, with the narrower 35
        // px left inset.
        txtStyleLogin2 = new CustomTextField.TextFieldStyle(font40, Color.valueOf("ffffff"), new TextureRegionDrawable(atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(atlasMain.findRegion("btn_trongsuot")), textbox4);
        txtStyleLogin2.messageFontColor = Color.valueOf("736669");
        txtStyleLogin2.androidKeyboardNumericalOnly = false;
        txtStyleLogin2.androidKeyboardAutoCorrect  = true;
        txtStyleLogin2.androidKeyboardTextSuggestions = true;
        // Uses font50 instead of font40 and the textbox-popup background; otherwise it is built
        // like the login styles.
        txtStyleDialog = new CustomTextField.TextFieldStyle(font50, Color.valueOf("ffffff"), new TextureRegionDrawable(atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(atlasMain.findRegion("btn_trongsuot")), textbox2);
        txtStyleDialog.messageFontColor = Color.valueOf("736669");
        txtStyleDialog.androidKeyboardNumericalOnly = false;
        txtStyleDialog.androidKeyboardAutoCorrect  = true;
        txtStyleDialog.androidKeyboardTextSuggestions = true;
        // The only style here with black text, the "focus" region instead of "focus2", the chat_bg
        // background and a gray message colour.
        txtStyleChat = new CustomTextField.TextFieldStyle(font50, Color.BLACK, new TextureRegionDrawable(atlasMain.findRegion("focus")),
                new TextureRegionDrawable(atlasMain.findRegion("btn_trongsuot")), textbox3);
        txtStyleChat.messageFontColor = Color.GRAY;
        txtStyleChat.androidKeyboardNumericalOnly = false;
        txtStyleChat.androidKeyboardAutoCorrect  = true;
        txtStyleChat.androidKeyboardTextSuggestions = true;

        // With top and bottom at 0, the whole height lies in the stretchable middle row, and only
        // the 50 px side caps stay fixed.
        button1 = new NinePatch(atlasMain.findRegion("button-1"),50,50,0,0);
        button2 = new NinePatch(atlasMain.findRegion("button-2"),50,50,0,0);
        button3 = new NinePatch(atlasMain.findRegion("button-3"),50,50,0,0);
        button4 = new NinePatch(atlasMain.findRegion("button-4"),50,50,0,0);
        // The popup buttons use the same 50 px side caps as button1 to button4, so they stretch
        // only in the middle.
        popup_button1 = new NinePatch(atlasMain.findRegion("popup-button-1"),50,50,0,0);
        popup_button2 = new NinePatch(atlasMain.findRegion("popup-button-2"),50,50,0,0);
        // Runs last because it reads atlasMain, which is assigned at the top of this method.
        loadEmoticon();

    }

    /**
     * Queues the mini-game atlases and fonts. The same parameter object gives every font linear
     * min and mag filtering. Only Slotkaraoke.atlas and the fonts are fetched in getMini.
     */
    public void loadMini(AssetManager assetManager){
        // blue9eng.atlas is queued but never fetched in getMini, so it only takes up memory once
        // loaded.
        assetManager.load("karaoke/Slotkaraoke.atlas", TextureAtlas.class);
        assetManager.load("blue9eng/blue9eng.atlas",TextureAtlas.class);
        // One parameter object is passed with every font below, so changing its filters changes
        // all of them together.
        BitmapFontLoader.BitmapFontParameter params = new BitmapFontLoader.BitmapFontParameter();
        params.minFilter = Texture.TextureFilter.Linear;
        params.magFilter = Texture.TextureFilter.Linear;
        assetManager.load("fontkaraoke/countdown.fnt", BitmapFont.class, params);
        assetManager.load("fontkaraoke/fontgame/font30.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font30Bold.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font36.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font36Bold.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font40.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font40Bold.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font46Bold.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font50.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font56.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontgame/font64Bold.fnt", BitmapFont.class,params);
        assetManager.load("fontkaraoke/fontcong.fnt",BitmapFont.class,params);
        assetManager.load("fontkaraoke/fonttru.fnt", BitmapFont.class, params);
        assetManager.load("fontkaraoke/fontthang.fnt", BitmapFont.class, params);
        assetManager.load("fontkaraoke/fontthua.fnt", BitmapFont.class, params);
        assetManager.load("fontkaraoke/fontloaibai.fnt", BitmapFont.class, params);
    }
    /**
     * Call only after the loadMini queue has finished loading, and before getResource. Fetches the
     * Slotkaraoke atlas and the fonts, gives each font a LabelStyle, and builds the two popup
     * ninepatches from atlasSlot2.
     */
    public void getMini(AssetManager mngr) {
        atlasSlot2 = (TextureAtlas) mngr.get("karaoke/Slotkaraoke.atlas");
        skinSlot2 = new Skin(atlasSlot2);
        //countdown
        fontCountdown = (BitmapFont) mngr.get("fontkaraoke/countdown.fnt");
        // getRegion returns only the font's first page, so setFilter covers only that page's
        // texture; it repeats the linear filtering already requested through params.
        fontCountdown.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Unlike the other label styles below, the countdown style fixes its font colour to white.
        lblStyleCountdown = new Label.LabelStyle(fontCountdown, Color.WHITE);
        // fontgame
        font30 = (BitmapFont) mngr.get("fontkaraoke/fontgame/font30.fnt");
        font30.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font30Bold = (BitmapFont) mngr.get("fontkaraoke/fontgame/font30Bold.fnt");
        font30Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font36 = (BitmapFont) mngr.get("fontkaraoke/fontgame/font36.fnt");
        font36.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // With markup on, text drawn with font36 treats [...] as colour tags, and a literal '['
        // has to be written as "[[".
        font36.getData().markupEnabled = true;

        font36Bold = (BitmapFont) mngr.get("fontkaraoke/fontgame/font36Bold.fnt");
        font36Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font40 = (BitmapFont) mngr.get("fontkaraoke/fontgame/font40.fnt");
        font40.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font40Bold = (BitmapFont) mngr.get("fontkaraoke/fontgame/font40Bold.fnt");
        font40Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font46Bold = (BitmapFont) mngr.get("fontkaraoke/fontgame/font46Bold.fnt");
        font46Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font50 = (BitmapFont) mngr.get("fontkaraoke/fontgame/font50.fnt");
        font50.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font56 = (BitmapFont) mngr.get("fontkaraoke/fontgame/font56.fnt");
        font56.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font64Bold = (BitmapFont) mngr.get("fontkaraoke/fontgame/font64Bold.fnt");
        font64Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // This is the same path as font64Bold, so both fields hold one shared BitmapFont. A scale
        // or markup change on either affects both.
        font64Bold_xd = (BitmapFont) mngr.get("fontkaraoke/fontgame/font64Bold.fnt");
        font64Bold_xd.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // A null font colour leaves text in the font's own colours, tinted only by the label's
        // colour.
        lblStyle30 = new Label.LabelStyle(font30, null);
        lblStyle30Bold = new Label.LabelStyle(font30Bold, null);
        lblStyle36 = new Label.LabelStyle(font36, null);
        lblStyle36Bold = new Label.LabelStyle(font36Bold, null);
        lblStyle40 = new Label.LabelStyle(font40, null);
        lblStyle40Bold = new Label.LabelStyle(font40Bold, null);
        lblStyle46Bold = new Label.LabelStyle(font46Bold, null);
        lblStyle50 = new Label.LabelStyle(font50, null);
        lblStyle56 = new Label.LabelStyle(font56, null);
        lblStyle64Bold = new Label.LabelStyle(font64Bold, null);
        // The five fonts from here down each get a LabelStyle with a null colour, like the
        // fontgame styles above.
        fontCongTien = (BitmapFont) mngr.get("fontkaraoke/fontcong.fnt");
        fontCongTien.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lblStyleCongTien = new Label.LabelStyle(fontCongTien, null);
        fontTruTien = (BitmapFont) mngr.get("fontkaraoke/fonttru.fnt");
        fontTruTien.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lblStyleTruTien = new Label.LabelStyle(fontTruTien, null);
        fontThang = (BitmapFont) mngr.get("fontkaraoke/fontthang.fnt");
        fontThang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lblStyleThang = new Label.LabelStyle(fontThang, null);
        fontThua = (BitmapFont) mngr.get("fontkaraoke/fontthua.fnt");
        fontThua.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lblStyleThua = new Label.LabelStyle(fontThua, null);
        fontLoaibai = (BitmapFont) mngr.get("fontkaraoke/fontloaibai.fnt");
        fontLoaibai.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lblStyleLoaibai = new Label.LabelStyle(fontLoaibai, null);
        // popup
        ninepath_Popup = new NinePatch(atlasSlot2.findRegion("popup-1"), 50, 50, 50, 50);
        ninepath_Popup_bg = new NinePatch(atlasSlot2.findRegion("popup-bg"), 50, 50, 50, 50);
    }

    /**
     * textbox and textbox4 come from the "textbox" region, textbox2 from "textbox-popup" and
     * textbox3 from "chat_bg"; all are built in getResource.
     */
    public NinePatchDrawable textbox,textbox2,textbox3,textbox4;
    /**
     * Built at the end of getMini from atlasSlot2 regions.
     */
    public NinePatch ninepath_Popup, ninepath_Popup_bg;
    /**
     * All of these are assigned in getMini, and font64Bold and font64Bold_xd refer to the same
     * BitmapFont.
     */
    public BitmapFont font30, font30Bold, font36, font36Bold, font40, font40Bold, font46Bold, font50, font56, font64Bold, font64Bold_xd;
    public BitmapFont fontCongTien, fontTruTien, fontThang, fontThua, fontLoaibai;
    public BitmapFont fontCountdown;
    /**
     * Each style wraps the font of the same name in the field above, with a null font colour.
     */
    public Label.LabelStyle lblStyle30, lblStyle30Bold, lblStyle36, lblStyle36Bold, lblStyle40, lblStyle40Bold, lblStyle46Bold, lblStyle50, lblStyle56, lblStyle64Bold;
    public Label.LabelStyle lblStyleCongTien, lblStyleTruTien, lblStyleThang, lblStyleThua, lblStyleLoaibai;
    public Label.LabelStyle lblStyleCountdown;
    /**
     * Built in getResource from font40 and font50, so they are only usable after getMini has run.
     */
    public CustomTextField.TextFieldStyle txtStyleDialog,txtStyleLogin,txtStyleLogin2,txtStyleChat;
    /**
     * Skin drawables for the four xd_quando/xd_quanden regions, assigned in getResource.
     */
    public Drawable txt_do,txt_trang,txt_do2,txt_trang2;
    /**
     * The atlases belong to the AssetManager. The skins, regions, drawables and ninepatches built
     * here draw from their textures, so they stay usable only while those atlases remain loaded.
     */
    public TextureAtlas atlasMain,atlasSlot,atlasXoso,atlasSlot2;
    /**
     * Built in getResource from atlasMain regions; the insets given there are left, right, top and
     * bottom.
     */
    public NinePatch bkgChatLeft,bkgChatRight, button1,button2,button3,button4,
            popup_button1,popup_button2;
    /**
     * Fifteen entries filled by loadAvata, where index i holds the region named by that number.
     */
    public TextureRegion avatars[];
    /**
     * card holds 53 entries taken from the indexed "card" region, and chip_bayXD holds 5 entries
     * taken from chipxd1 to chipxd5.
     */
    public TextureRegion card[],chip_bayXD[];


    // the "emoticon" region is a horizontal strip of 12 equal frames
    private void loadEmoticon(){
        // Declared as Drawable[] but always filled with TextureRegionDrawable.
        emoticon = new TextureRegionDrawable[12];
        // split returns [rows][columns]. Using the full region height gives a single row, so only
        // move_horizon[0] is read. The width division is integer, so a 600 px strip gives 50 px
        // frames and any remainder pixels past 12 frames are dropped.
        TextureRegion move_horizon[][] = atlasMain.findRegion("emoticon").split(atlasMain.findRegion("emoticon").getRegionWidth()/12,
                atlasMain.findRegion("emoticon").getRegionHeight());
        // The loop bound is the array length, 12. It matches the number of frames that the width
        // division above yields, so every index read from move_horizon[0] exists.
        for(int i = 0 ; i< emoticon.length ; i++){
            emoticon[i] = new TextureRegionDrawable(move_horizon[0][i]);
        }
    }
    /**
     * Runs only from getResource, after atlasMain has been assigned, and replaces any earlier
     * avatars array with a new one.
     */
    private void loadAvata(){
        // Fifteen slots, so region names "0" to "14" are read and any higher-numbered region in
        // the atlas is ignored.
        avatars = new TextureRegion[15];
        for (int i = 0;i<avatars.length;i++){
            // Avatar regions are named by bare number, "0" to "14". A missing name leaves a null
            // entry.
            avatars[i] = atlasMain.findRegion(""+i);
        }
    }
}
