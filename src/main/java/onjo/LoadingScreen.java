/*
 * Shows a logo, a progress bar and a toast on its own stage while assets are prepared. The
 * constructor loads textures from local storage, starts extraction and builds the actors. Each
 * update acts the stage and waits until isInternet is true and extraction has finished. It then
 * eases percent toward the mini manager's progress and advances that manager. Once percent passes
 * 0.99, it builds the main screen a single time and from then on shows the download percentage.
 * show and resume refresh the connection flag and the toast, and draw only renders the stage.
 */
package onjo;

import brasazo.Tintunong;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Loading screen: it waits for internet and asset extraction, shows progress, then builds the main
 * screen once.
 */
public class LoadingScreen extends BaseScreen {

	private Image bgToast;
	private Label lblToast;
	/**
	 * Shown fraction from 0 to 1. It trails the manager's progress and is reset to 0 when a load
	 * fails.
	 */
	float percent = 0;
	public Texture loading;
	public Texture loading2;
	Label lblProgress, lblStatus;
	Image img2, imgXoay;
	/**
	 * Only show() and resume() set this, and update() never checks the connection again. While it
	 * is false, the bar stays frozen until one of them runs.
	 */
	public boolean isInternet;
	boolean isConnect = false;
	boolean isLoad = false;
	private Stage stage;

	public LoadingScreen(final MainGame game) {
		super(game);
		// Gdx.files.local resolves the path inside the app's local storage, so these files must
		// already be there when the screen is built.
		loading = new Texture(Gdx.files.local("Doitnow/data/loading/loading.png"));
		loading.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		loading2 = new Texture(Gdx.files.local("Doitnow/data/loading/loading2.png"));
		loading2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Extraction is started here, and update() waits for Thenhung.isExtractfinish before it
		// reads any progress.
		Thenhung.runExtractAsset(game);
		// The stage uses the viewport inherited from BaseScreen, so its coordinates follow that
		// viewport.
		stage = new Stage(viewport);
		GameManager.gI().game = game;
		Image allImage = new Image(MainGame.logo);
		allImage.setOrigin(Align.center);
		// The logo is centred on the virtual screen and lifted 120 above its middle.
		allImage.setPosition(MainGame._WIDTH_v / 2 - allImage.getWidth() / 2,
				MainGame._HEIGHT_v / 2 - allImage.getHeight() / 2 + 120);
		stage.addActor(allImage);

		Image img1 = new Image(loading);
		img1.setPosition(MainGame._WIDTH_v / 2 - img1.getWidth() / 2, 100);
		stage.addActor(img1);

		// The 30px left and right edges stay fixed, so the bar can widen without stretching its
		// ends.
		NinePatch ninePatch = new NinePatch(loading2, 30, 30, 0, 0);
		img2 = new Image(ninePatch);
		// The fill starts 2 in from the frame's left edge and is centred on its height. It stays
		// hidden until update() first sizes it.
		img2.setPosition(img1.getX() + 2, img1.getY(Align.center) - img2.getHeight() / 2);
		img2.setVisible(false);
		stage.addActor(img2);
		Texture loading3 = new Texture(Gdx.files.local("Doitnow/data/loading/loading3.png"));
		loading3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		imgXoay = new Image(loading3);
		imgXoay.setOrigin(Align.center);
		stage.addActor(imgXoay);
		// The spinner is centred on the fill's right end, the spot that update() keeps moving it
		// to as the fill widens.
		imgXoay.setPosition(img2.getX(Align.right) - imgXoay.getWidth() / 2,
				img2.getY(Align.center) - imgXoay.getHeight() / 2);

		BitmapFont fon = new BitmapFont(Gdx.files.local("Doitnow/data/font/fontloaibai.fnt"), false);
		fon.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// One font and one style serve both the progress label and the toast.
		Label.LabelStyle labelStyle = new Label.LabelStyle(fon, Color.WHITE);
		lblProgress = new Label("Loading 0%...", labelStyle);
		lblProgress.setSize(img1.getWidth(), img1.getHeight());
		lblProgress.setTouchable(Touchable.disabled);
		lblProgress.setAlignment(Align.center);
		lblProgress.setPosition(img1.getX(), 30);
		stage.addActor(lblProgress);

		Texture txtTemp = new Texture(Gdx.files.local("Doitnow/data/loading/bgtoast.png"));
		txtTemp.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bgToast = new Image(txtTemp);
		bgToast.setVisible(false);
		bgToast.setPosition(MainGame._WIDTH_v / 2 - bgToast.getWidth() / 2, img1.getY(Align.top) + 10);
		// Tints the toast background black; the label drawn over it is white.
		bgToast.setColor(Color.BLACK);
		stage.addActor(bgToast);

		lblToast = new Label("No Internet Connection", labelStyle);
		lblToast.setSize(bgToast.getWidth(), bgToast.getHeight());
		lblToast.setTouchable(Touchable.disabled);
		lblToast.setAlignment(Align.center);// center
		lblToast.setPosition(bgToast.getX(), bgToast.getY());
		lblToast.setVisible(false);
		stage.addActor(lblToast);

	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		// The stage acts before the early returns, so the toast's hide timer still runs while
		// offline.
		stage.act();

		if (!isInternet) {
			return;
		}
		if (!Thenhung.isExtractfinish) {
			return;
		}
		// Moves 10% of the remaining gap each frame. Starting from 0 with progress 1, it goes 0.1,
		// then 0.19, and so on, so the bar eases in.
		percent = Interpolation.linear.apply(percent, game.managerMini.getProgress(), 0.1f);
		// Width runs from 40 at 0% to 910 at 100%. The spinner is then kept on the bar's right
		// end.
		img2.setWidth(870 * percent + 40);
		imgXoay.setX(img2.getX(Align.right) - imgXoay.getWidth() / 2);
		if (!img2.isVisible())
			img2.setVisible(true);

		try {
			// If advancing the load throws, the manager is cleared and percent drops to 0, so the
			// bar restarts. Extraction then runs again with reMinigame set.
			game.managerMini.update();
		}catch (Exception e) {
			// loading failed: clear and extract the assets again
			game.managerMini.clear();
			this.percent = 0;
			Thenhung.reMinigame = true;
			Thenhung.extract(game);
			e.printStackTrace();
		}

		// The int cast truncates, so 0.995 reads as 99%.
		lblProgress.setText("Loading " + (int) (percent * 100) + "%...");
		// Because percent only approaches the real progress, it must cross 0.99 rather than reach
		// 1.
		if (percent > 0.99f) {

			// This runs once per show(). The main screen is created only after getMini has
			// received the loaded manager.
			if (!isLoad) {
				// These steps run in this order: IP2 is read from preferences, and the loaded
				// manager is handed to Assets, before CasinoScreen is constructed.
				Tintunong.IP2 = game.myPref.getIP2();

				Assets.shared().getMini(game.managerMini);

				game.mainScreen = new CasinoScreen(game);

				isLoad = true;

				game.ui.onGetPhoneCSKH();
			} else {
				// Every later frame over 0.99 lands here. It replaces both the Loading text and
				// the 870-based width set above with values from MainGame.progressDowload.
				lblProgress.setText("Check resource... " + MainGame.progressDowload + "%");
				// For example, at 50% the width is 910 * 50 / 100 + 40 = 495.
				img2.setWidth(910 * MainGame.progressDowload / 100 + 40);
				imgXoay.setX(img2.getX(Align.right) - imgXoay.getWidth() / 2);

			}

		}

	}

	@Override
	public void show() {
		// Clearing isLoad lets the next load build the main screen again.
		isLoad = false;
		isConnect = false;
		// Connectivity is queried on every show, and the toast is shown or hidden to match.
		isInternet = game.ui.checkInternetConnection();
		shownoInternet(this.isInternet);
	}

	@Override
	public void resume() {

		// Connectivity is checked again on return from the background, so the toast reflects the
		// current state.
		isInternet = game.ui.checkInternetConnection();
		shownoInternet(isInternet);
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {

	}

	@Override
	protected void draw(float delta) {

		// Only drawing happens here; the stage is acted in update().
		stage.draw();
	}

	public void shownoInternet(boolean isInter) {
		// The text is set each time because lblToast is shared with the server-maintenance
		// message.
		lblToast.setText("No Internet Connection");

		// Online hides the toast and shows the progress label. Offline shows the toast but leaves
		// the progress label as it was.
		if (isInter) {
			lblProgress.setVisible(true);
			lblToast.setVisible(false);
			bgToast.setVisible(false);
		} else {
			bgToast.setVisible(true);
			lblToast.setVisible(true);
			// Hides the toast after 10 seconds. Each offline call adds another timer to bgToast.
			bgToast.addAction(Actions.sequence(Actions.delay(10), new Action() {

				@Override
				public boolean act(float delta) {
					lblToast.setVisible(false);
					bgToast.setVisible(false);
					return true;
				}
			}));
		}
	}

	@Override
	public void pause() {

	}

	/**
	 * Same toggle as shownoInternet, but with the maintenance text. Both methods share lblToast
	 * and bgToast, so the last call sets the text, and a timer still pending from an earlier call
	 * can hide a newer toast early.
	 */
	public void shownoConnectServer(boolean isInter) {

		lblToast.setText("Server Maintenance");

		if (isInter) {
			lblProgress.setVisible(true);
			lblToast.setVisible(false);
			bgToast.setVisible(false);
		} else {
			bgToast.setVisible(true);
			lblToast.setVisible(true);
			// Maintenance notice stays for 50 seconds before hiding.
			bgToast.addAction(Actions.sequence(Actions.delay(50), new Action() {

				@Override
				public boolean act(float delta) {
					lblToast.setVisible(false);
					bgToast.setVisible(false);
					return true;
				}
			}));
		}
	}
}
