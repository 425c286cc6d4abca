/*
 * Sets up the client at launch: default accounts, preferences, the extraction step, the server
 * connection, the virtual screen size and the shared background textures. It then starts on
 * LoadingScreen. On every frame, render clears the screen, draws bkg and then draws the active
 * screen. The asset managers are built later, from zip archives under Doitnow, by initAssetManager
 * and initAssetManagerDownload. Keyboard changes arrive either through onSizeChange, from the view
 * registered in setApplicationBundle, or through checkKeyboard. Both turn a pixel height into
 * CustomTextField.deltaY and notify the current stage on mainScreen.
 */
package onjo;

import brasazo.TableInfo;
import brasazo.PlayerInfo;
import brasazo.Tintunong;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import onjo.vutbay.Nhieucaithua;

import xoso.xosothuong.ShopProduct;

/**
 * Root game object. It sizes a virtual canvas around a 1920x1080 design, keeps the shared
 * backgrounds and asset managers, and passes keyboard show and hide events to the current stage.
 */
public class MainGame extends Game implements SizeChangeListener{


	/**
	 * Delay in milliseconds that onSizeChange waits before it samples the window height.
	 */
	private static final int CHECK_KEYBOARD_DELAY = 200;
	public static int LANGUAGE = 1;
	/**
	 * Luu id game dang chon
	 */
	public int gameID = -1;
	public ArrayList<TableInfo> listTable = new ArrayList<TableInfo>();
	public ArrayList<ShopProduct> listProductIDs = new ArrayList<ShopProduct>();
	/**
	 * Built and connected in create before the first screen is set.
	 */
	public CasinoMessageHandler listernerServer ;
	public byte updateType = -1;
	public ArrayList<PlayerInfo> topGames = new ArrayList<PlayerInfo>();
	public String get_package = "";
	/**
	 * Screen pixels per design unit. It is set once in create and used to turn keyboard heights in
	 * pixels into virtual units.
	 */
	private float hScale;
	VisibleView visibleView;
	TextInputInterface androidTextInputInterface;
	public Image bkg;
	public TextureRegionDrawable drawable;
	public TextureRegionDrawable drawable2;
	public TextureRegionDrawable drawable4;
	public ArrayList<Nhieucaithua> accdefaults = new ArrayList<Nhieucaithua>();
	public static Texture logo;
	/**
	 * Set in create to 80 when the virtual width is greater than 1920, and to 0 otherwise.
	 */
	static public float delta = 0;
	public AssetManager managerSound;
	/**
	 * initAssetManager creates managerSound and managerMini, and initAssetManagerDownload creates
	 * manager. Each stays null until its call succeeds.
	 */
	public AssetManager managerMini, manager;
	/**
	 * Design resolution. _WIDTH_v and _HEIGHT_v hold the virtual size for the actual screen, and
	 * _w and _h hold how far it exceeds this design.
	 */
	public static final int _WIDTH = 1920;
	public static int _WIDTH_v = 1920;
	public static final int _HEIGHT = 1080;
	public static int _HEIGHT_v = 1080;
	public static boolean isShowKeyboard = false;
	public String linkUpdate;
	public String mess;
	public static int _h;
	public static int _w;
	/**
	 * Whether the soft keyboard is currently open.
	 */
	public static boolean keyboardOpen; 
	/**
	 * SpriteBatch.
	 */
	SpriteBatch batch;
	public Eimign myPref ;
	public CasinoScreen mainScreen; 
	/**
	 * Reset to 0 at the start of create.
	 */
	public static int progressDowload = 0;
	
	public Giongagndu ui;
	public TextInputHolder applicationBundle;

	public MainGame(Giongagndu ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		// The default accounts are filled in before anything else, so loginRandom always has five
		// entries to pick from.
		initAccdefault();

		myPref = new Eimign();
		
		// The two flags and the progress counter are reset before extractLoading starts, so a
		// relaunch never sees finished state left over from an earlier run.
		Thenhung.isExtractfinish = false;
		Thenhung.isFullResource = false;
		progressDowload = 0;
		Thenhung.extractLoading(this);
		
		// myPref must exist before this read, which is why it is created first.
		Tintunong.IP2 = myPref.getIP2();		
				

		// The handler receives this game object, so its callbacks can reach the fields above.
		listernerServer = new CasinoMessageHandler(MainGame.this);
		listernerServer.initConnect();
		// At most one of _w and _h is non-zero. A wider screen grows the width, and any other
		// screen grows the height.
		_WIDTH_v = (int) getWidth();
		_HEIGHT_v = (int) getHeight();
		
		_w = _WIDTH_v - _WIDTH;
		_h = _HEIGHT_v - _HEIGHT;
		
		
	    // hScale works out to screen width / 1920. For example, a 1280x720 screen gives
	    // currentScreenHeight 1080 and hScale 720 / 1080, about 0.667.
	    float currentScreenHeight = (float) Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * _WIDTH;
	    hScale = Gdx.graphics.getHeight() / currentScreenHeight;
		// For example, a 2340x1080 screen gives _WIDTH_v 2340 and delta 80, while a 1920x1080
		// screen gives delta 0.
		delta = (_WIDTH_v > _WIDTH ? 80f : 0);
		
		// The app exits unless get_package matches Thenhung.package_android, so get_package must
		// be set before create runs.
		if(!Thenhung.package_android.equals(get_package)){
			// exit only requests shutdown. create carries on past it, loading the textures and
			// setting the first screen either way.
			Gdx.app.exit();
		}
		batch = new SpriteBatch();
		
		// Read through Gdx.files.local, so the files must already be in local storage when create
		// runs. Texture construction fails when a file is missing.
		Texture bgTexture = new Texture(Gdx.files.local("Doitnow/data/bg/background.png"));
		bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Texture bgTexture2 = new Texture(Gdx.files.local("Doitnow/data/bg/background2.png"));
		bgTexture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
		Texture bgTexture3 = new Texture(Gdx.files.local("Doitnow/data/bg/background4.png"));
		bgTexture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		TextureRegion textureRegion = new TextureRegion(bgTexture);
		TextureRegion textureRegion2 = new TextureRegion(bgTexture2);
		TextureRegion textureRegion3 = new TextureRegion(bgTexture3);
		// Only drawable is used here, as the image in bkg. drawable2 and drawable4 are public
		// fields kept for other code.
		drawable = new TextureRegionDrawable(textureRegion);
		drawable2 = new TextureRegionDrawable(textureRegion2);
		drawable4 = new TextureRegionDrawable(textureRegion3);


		bkg = new Image(drawable);
		// bkg is sized to the real window in pixels, not to the virtual size. batch is drawn with
		// its default projection, so bkg fills the window.
		bkg.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		logo = new Texture(Gdx.files.local("Doitnow/data/logo.png"));
		logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The backgrounds and logo are loaded before the first screen is set, because render draws
		// bkg on every frame.
		setScreen(new LoadingScreen(MainGame.this));
	}
	
	public void initAccdefault(){
		// This builds exactly five accounts, karaoke01 to karaoke05. loginRandom relies on indices
		// 0 to 4.
		for (int i = 1; i <= 5; i++) {
			Nhieucaithua acc = new Nhieucaithua();
			acc.acc = "karaoke0" + i;
			acc.pass = "DEFAULT_PASSWORD_PLACEHOLDER";
			accdefaults.add(acc);
		}
	}
	
	/**
	 * tai khoan dung mac dinh
	 */
	public void loginRandom(){
		// Stored credentials are used only when both are non-empty. Otherwise a default account is
		// chosen and saved, so later logins reuse it.
		if(myPref.getPassdefaulf().length()>=1 && myPref.getAccdefaulf().length()>=1){
			GameManager.gI().username = myPref.getAccdefaulf();
			GameManager.gI().pass = myPref.getPassdefaulf();
		}else{
			// MathUtils.random(int, int) includes both ends, so this covers all five defaults.
			int random = MathUtils.random(0, 4);
			Nhieucaithua acc =accdefaults.get(random);
			GameManager.gI().username = acc.acc;
			GameManager.gI().pass = acc.pass;
			myPref.putAccdefault(GameManager.gI().username);
			myPref.putPassdefault(GameManager.gI().pass);
		}
		// Login always goes through ui with type 0 and two empty strings, whichever branch chose
		// the credentials.
		ui.onLogin(GameManager.gI().username, GameManager.gI().pass, (byte)0, "", "");
	}
	
	 public void setApplicationBundle (TextInputHolder handler) {
	        this.applicationBundle = handler;
	      
	        // This registers as the size listener only when a visible view exists. onSizeChange is
	        // never called without one.
	        visibleView = applicationBundle.getVisibleView();
	        if (visibleView != null) {
	        	visibleView.setListener(this);
	        }
	        // The text input interface is stored even when there is no visible view. pause checks
	        // it for null before using it.
	        androidTextInputInterface = applicationBundle.getAndroidTextInputInterface();
	    }

	public void initAssetManager(){
			ZipFile zipFile;
			ZipFileHandleResolver zipMap;
			try {
				// If the zip cannot be opened, managerSound and managerMini stay null and only a
				// stack trace is printed.
				zipFile = new ZipFile(Gdx.files.local("Doitnow/slotkaraoke.zip").file());
				// managerMini resolves its files inside the zip, while managerSound reads loose
				// local files.
				zipMap = new ZipFileHandleResolver(zipFile);
				managerSound = new AssetManager(new LocalFileHandleResolver());
				managerMini = new AssetManager(zipMap);
				Assets.shared().loadSound(managerSound);
				Assets.shared().loadMini(managerMini);
				// Only managerSound is polled, on a background thread. managerMini is not updated
				// here.
				Thread th = new Thread(new LoadSound());
				// The thread is not kept or joined. getSound runs on that thread once loading
				// finishes.
				th.start();
			} catch (ZipException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}

	
	
	public void initAssetManagerDownload(){
		ZipFile zipFile;
		ZipFileHandleResolver zipMap;
		try {
			// This only queues the loads. manager still has to be updated elsewhere before its
			// assets are ready.
			zipFile = new ZipFile(Gdx.files.local("Doitnow/sun79.zip").file());
			zipMap = new ZipFileHandleResolver(zipFile);
			// manager is assigned only after the zip opens. If opening fails, it keeps its
			// previous value, which is null the first time.
			manager = new AssetManager(zipMap);
			Assets.shared().load(manager);
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Polls the sound manager every 20 ms until every queued asset has loaded, then hands the
	 * manager to getSound.
	 */
	class LoadSound implements Runnable{
		@Override
		public void run() {
			while
			(!managerSound.update()) {
				try {
					// The short sleep keeps the loop from spinning. An interrupt is printed and
					// the loop keeps polling.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Reached only after update returns true, once every queued sound is loaded.
			Assets.shared().getSound(managerSound);
		}
		
		
	}

	@Override
	public void render() {
		
		// This tries a GL30 clear first. If that throws, for example when no GL30 context is
		// available, it falls back to a GL20 clear of the color buffer only, with opaque alpha.
		try { Gdx.graphics.getGL30().glClearColor(0, 0, 0, 0);
	       Gdx.graphics.getGL30().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);} catch (Exception e) {	
	    	   try { Gdx.gl.glClearColor(0, 0, 0, 1);
		       Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);} catch (Exception e2) {	} }
		
		   
		   // The background is drawn before super.render, so the active screen draws over it.
		   batch.begin();
		   bkg.draw(batch, 1.0f);
		   batch.end();
		   // super.render draws the screen set through setScreen, so nothing is drawn over the
		   // background before that call.
		   super.render();
			
		    
	}
	@Override
	public void onSizeChange(final float width, final float height) {
	        // This waits CHECK_KEYBOARD_DELAY ms on a new thread before reading the graphics
	        // height, then works out the keyboard height. This code runs off the render thread.
	        new Thread(new Runnable() {
				@Override
				public void run() {
					 try {
					        Thread.sleep(CHECK_KEYBOARD_DELAY);
					    } catch (InterruptedException e) {
					        e.printStackTrace();
					    }
					    // height is the view height passed in, and the gap between it and the
					    // window height is taken as the keyboard. For example, a 1080 px window
					    // with a 700 px view gives 380 px. With hScale 0.5 that becomes res 760,
					    // and 810 after the margin.
					    float appHeight = Gdx.graphics.getHeight()-height;
					    int res = (int)(appHeight / hScale);
					    // A height difference of more than 2 pixels counts as an open keyboard.
					    // The 50 added below is extra margin in virtual units.
					    keyboardOpen = appHeight > 2;
					    if (keyboardOpen){
					    	res += 50;
					    	CustomTextField.deltaY = res;
					    	if(mainScreen != null && mainScreen.curentStage != null){
					    		mainScreen.curentStage.onKeyboardUp();
					    	}
					    }
					    // Closing the keyboard leaves CustomTextField.deltaY unchanged, and the
					    // stage is only told that it went down.
					    if(!keyboardOpen && mainScreen != null && mainScreen.curentStage != null)
					    	mainScreen.curentStage.onKeyboarDown();
			   }
			}).start();	       
	}
	
	public void checkKeyboard(final float height, boolean isOpen){
		// Unlike onSizeChange, this runs on the caller's thread with no delay, and height is
		// already the keyboard height in pixels.
		keyboardOpen = isOpen;
		    if (isOpen){
		    	// The same conversion as onSizeChange, but with a margin of 60 instead of 50.
		    	CustomTextField.deltaY = (int) (height / hScale) + 60;
		    	// For example, 400 px with hScale 0.5 gives deltaY 860 before the stage is told
		    	// the keyboard is up.
		    	if(mainScreen != null && mainScreen.curentStage != null){
		    		mainScreen.curentStage.onKeyboardUp();
		    	}
		    }else{
		    	if(mainScreen != null && mainScreen.curentStage != null)
		    		mainScreen.curentStage.onKeyboarDown();
		    }
	}
	
	@Override
	public void pause() {
		super.pause();
		// On pause, the keyboard is hidden and the stage is told it closed, so the layout does not
		// stay shifted up after resuming.
		if (androidTextInputInterface != null) {
            androidTextInputInterface.forceHideKeyboard();
        }
		if(mainScreen != null && mainScreen.curentStage != null){
    		mainScreen.curentStage.onKeyboarDown();
    	}
	}

	
	/**
	 * For aspect ratios at or above 16:9, within 0.01, the height is fixed at 1080 and the width
	 * grows. A 2340x1080 screen gives 2340. Narrower screens keep 1920.
	 */
	public float getWidth() {
		// Both size methods read the ratio from the live graphics size, so they follow the window
		// as it is now, not the values stored in create.
		float ratio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
    	// The tolerance sends ratios within 0.01 of 16:9, such as 1.77, down the wide branch as
    	// well.
    	if ((ratio > 1.7777777f) ||
    			 ((Math.abs((float) _WIDTH / (float) _HEIGHT - ratio)) < 0.01f)) {
    		
			float width = ratio * 1080;
			return width;
		}

    	return 1920;
	}
	/**
	 * Mirrors getWidth. On a 4:3 screen the ratio is 1.333, so the height becomes 1920 / 1.333 =
	 * 1440, while 16:9 and wider stay at 1080.
	 */
	public float getHeight() {
		float ratio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
    	if ((ratio > 1.7777777f) ||
    			 ((Math.abs((float) _WIDTH / (float) _HEIGHT - ratio)) < 0.01f)) {
    		
			return 1080;
		}
		float height = 1920 / ratio;
		return height;
	}
	
	@Override
	public void dispose() {
		// The network session is closed before super.dispose runs.
		NetworkSession.GI().close();
		super.dispose();
	}

	
}
