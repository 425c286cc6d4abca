/*
 * Prepares the game's resources in local storage. It decrypts bundled files into zip archives
 * under FOLDER, unpacks some of them, downloads the main asset archive when a link is set, and
 * then loads everything into the asset manager. A step is redone when the saved resource version
 * differs from versionRes, when a re* flag is set, or when an expected file is missing. Extraction
 * and download run on new threads, and CreateResourceDow runs on the render thread. Static fields
 * hold the shared state, and STATUS_DOWNLOAD is also saved through myPref.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.TimeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import onjo.MainGame;
import onjo.CasinoScreen;
import onjo.Assets;
import onjo.ZipExtractor;
import onjo.vutbay.Nucooi;

import xoso.xosothuong.mycalendar.EncryptException;

public class Thenhung {

	public static boolean isFullResource;
	public static boolean isAnhet;
	public static boolean isExtractfinish;
	/**
	 * Each re* flag forces its matching decrypt on the next pass and is cleared once that decrypt
	 * has run.
	 */
	public static boolean reAsset;
	public static boolean reSound;
	public static boolean reMinigame;
	/**
	 * A mismatch with the saved version triggers every rebuild step; CreateResourceDow saves this
	 * value after loading succeeds.
	 */
	public static int versionRes=1;
	/**
	 * DECRYPT_ASSETS is appended to this base, and nothing is downloaded unless its length exceeds
	 * 1.
	 */
	public static String link_resource="";

	public static  String package_android="com.sysaria.baskball";

	public static final String DECRYPT_ASSETS = "sun79.zip";
	public static final String BIN_ASSETS = "agng.rem";

	public static final String KEY = "YOUR_16_CHAR_KEY";

	public static final String DECRYPT_SOUND = "sound.zip";
	public static final String BIN_SOUND = "readmix.index";

	public static final String DECRYPT_MINIGAME = "slotkaraoke.zip";
	public static final String BIN_MINIGAME = "minisecond.index";

	public static final String DECRYPT_DATA = "data.zip";
	public static final String BIN_DATA = "firtload.index";

	public static final String FOLDER = "Doitnow";
	//dow resource trong game
	public static int NOT_DOW;
	public static final int DOW_START = 1;
	public static final int DOWLOADING = 2;
	public static final int DOW_FAIL = 3;
	public static final int DOW_SUCCECS = 4;
	public static int STATUS_DOWNLOAD = NOT_DOW;

	/**
	 * Decrypts and unpacks the sound archive, decrypts the minigame archive without unpacking it,
	 * then initialises the asset manager. Decryption errors are only logged, so unpacking and
	 * loading still go ahead.
	 */
	public static void extract(final MainGame mainGame) {
		long startTime = TimeUtils.millis();
		FileHandle hethong;
		FileHandle zip;
		int version= mainGame.myPref.getVersionResource();
		// Sound is checked through its unpacked sounds folder, while the minigame check looks at
		// the decrypted zip itself.
		if (versionRes != version || reSound ||!Gdx.files.local(FOLDER + "/sound/sounds").exists()) {
			// extract sound zip
			hethong = Gdx.files.internal(BIN_SOUND);
			zip = Gdx.files.local(FOLDER + "/" + DECRYPT_SOUND);
			try {
				Nucooi.decrypt(KEY, hethong, zip);
			} catch (EncryptException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			ZipExtractor.extract(Gdx.files.local(FOLDER + "/" + DECRYPT_SOUND).file());
			reSound = false;
		}

		if (versionRes != version || reMinigame || !Gdx.files.local(FOLDER + "/" + DECRYPT_MINIGAME).exists()) {
			// extract minig game zip
			hethong = Gdx.files.internal(BIN_MINIGAME);
			zip = Gdx.files.local(FOLDER + "/" + DECRYPT_MINIGAME);
			try {
				Nucooi.decrypt(KEY, hethong, zip);
			} catch (EncryptException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			reMinigame = false;
		}
		try {

			mainGame.initAssetManager();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This flag is set even when initAssetManager threw, because that exception is only
		// printed.
		isExtractfinish = true;
	}


	public static void runExtractAsset(final MainGame mainGame){
		new Thread(new ExtractAsset(mainGame)).start();
	}
	static class ExtractAsset implements Runnable{
		MainGame mainGame;
		public ExtractAsset(MainGame mainGame)
		{
			this.mainGame = mainGame;
		}
		@Override
		public void run() {
			extract(mainGame);

		}
	}

	/**
	 * Decrypts and unpacks BIN_DATA on the caller's thread when the version changed or any listed
	 * logo, background, font or loading file is missing. It does not touch the asset manager.
	 */
	public static void extractLoading(MainGame mainGame) {
		FileHandle hethong;
		FileHandle zip;

		int version= mainGame.myPref.getVersionResource();
		if (versionRes != version || !Gdx.files.local(FOLDER + "/data/logo.png").exists()
				||!Gdx.files.local(FOLDER + "/data/bg/background.png").exists()
				||!Gdx.files.local(FOLDER + "/data/bg/background2.png").exists()
				||!Gdx.files.local(FOLDER + "/data/bg/background4.png").exists()
				||!Gdx.files.local(FOLDER + "/data/font/font40.fnt").exists()
				||!Gdx.files.local(FOLDER + "/data/font/font40.png").exists()
				||!Gdx.files.local(FOLDER + "/data/font/fontloaibai.fnt").exists()
				||!Gdx.files.local(FOLDER + "/data/font/fontloaibai.png").exists()
				||!Gdx.files.local(FOLDER + "/data/loading/loading3.png").exists()
				||!Gdx.files.local(FOLDER + "/data/loading/loading2.png").exists()
				||!Gdx.files.local(FOLDER + "/data/loading/loading.png").exists()
				) {

			hethong = Gdx.files.internal(BIN_DATA);
			zip = Gdx.files.local(FOLDER + "/" + DECRYPT_DATA);
			try {
				Nucooi.decrypt(KEY, hethong, zip);
			} catch (EncryptException e) {
				e.printStackTrace();
			}
			ZipExtractor.extract(Gdx.files.local(FOLDER + "/" + DECRYPT_DATA).file());
			reSound = false;
		}

	}





	public void checkResource(MainGame MainGame) {
		FileHandle hethong;
		FileHandle zip;
		int version= MainGame.myPref.getVersionResource();
		if (versionRes != version || reAsset || !Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS).exists()) {

			hethong = Gdx.files.internal(BIN_ASSETS);
			zip = Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS);
			try {
				Nucooi.decrypt(KEY, hethong, zip);
			} catch (EncryptException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			reAsset = false;
		}
	}


	public static void runDownloadAssets(MainGame mainGame)
	{
		new Thread(new DownloadAssets(mainGame)).start();
	}


	static class DownloadAssets implements Runnable{
		MainGame mainGame;
		public DownloadAssets(MainGame mainGame)
		{
			this.mainGame = mainGame;
		}

		@Override
		public void run() {
			checkDownload(mainGame);
		}
	}



	/**
	 * A missing archive resets the saved status to NOT_DOW. If the version matches, the archive
	 * exists and DOW_SUCCECS is saved, loading starts at once. Otherwise the old file is deleted
	 * and a GET request streams a new archive to disk.
	 */
	public static void checkDownload(final MainGame game){
		STATUS_DOWNLOAD = game.myPref.getStatusDow();
		if(!Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS).exists()){
			STATUS_DOWNLOAD = NOT_DOW;
			game.myPref.putStatusDow(STATUS_DOWNLOAD);
		}

		if(link_resource.length()>1){
			int version= game.myPref.getVersionResource();
			if (versionRes == version && Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS).exists() && STATUS_DOWNLOAD ==DOW_SUCCECS) {
				MainGame.progressDowload = 100;
				runCreateResourceDow(game);
			}

			else
			{
				game.ui.showToast("Đang tải dữ liệu! Vui lòng chờ trong giây lát");
				deleteFile(FOLDER + "/" + DECRYPT_ASSETS);
				STATUS_DOWNLOAD = DOW_START;
				game.myPref.putStatusDow(STATUS_DOWNLOAD);
				String url=link_resource+DECRYPT_ASSETS;
				final Net.HttpRequest httpRequest= new Net.HttpRequest(Net.HttpMethods.GET);
				httpRequest.setTimeOut(2500);
				httpRequest.setUrl(url);
				httpRequest.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
				Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
					@Override
					public void handleHttpResponse(Net.HttpResponse httpResponse) {
						String contentLengthLine = httpResponse.getHeader("Content-Length");
						// Without a Content-Length header the length is -1; progress then stays
						// unchanged while the body is still written.
						long contentLenght = contentLengthLine != null ? Long.parseLong(contentLengthLine) : -1;
						InputStream inputStream = httpResponse.getResultAsStream();
						// the downloaded archive is written straight to local storage
						OutputStream outputStream = Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS).write(false);
						byte[] buffer = new byte[1024];
						int bytesRead;
						long totalRead = 0;
						try {

							STATUS_DOWNLOAD = DOWLOADING;
							game.myPref.putStatusDow(STATUS_DOWNLOAD);
							while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
								outputStream.write(buffer, 0, bytesRead);
								totalRead += bytesRead;
								// For example, 512,000 bytes read of 1,024,000 gives (int)(0.5 *
								// 100) = 50.
								int result = (int) (((double) totalRead / (double) contentLenght) * 100);
								if (contentLenght > 0) MainGame.progressDowload = result;
							}


							// The status code is checked only after the body is written. A non-2xx
							// reply saves DOW_FAIL, so the next checkDownload deletes that file
							// and fetches again.
							if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
								STATUS_DOWNLOAD = DOW_SUCCECS;
								game.myPref.putStatusDow(DOW_SUCCECS);
								runCreateResourceDow(game);
								game.ui.showToast("Tải thành công");
							} else {
								STATUS_DOWNLOAD = DOW_FAIL;
								game.myPref.putStatusDow(DOW_FAIL);
								game.ui.showToast("Không tải được resource");
							}
						} catch (IOException e) {
							STATUS_DOWNLOAD = DOW_FAIL;
							game.myPref.putStatusDow(DOW_FAIL);
							e.printStackTrace();
						}
					}

					@Override
					public void failed(Throwable t) {
						// Only the failed callback posts its state change to the render thread;
						// the other two set it on the callback's thread.
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								STATUS_DOWNLOAD = DOW_FAIL;
								game.myPref.putStatusDow(STATUS_DOWNLOAD);

							}
						});

					}

					@Override
					public void cancelled() {
						STATUS_DOWNLOAD = DOW_FAIL;
						game.myPref.putStatusDow(STATUS_DOWNLOAD);
					}
				});
			}

		}

	}
	public static void deleteFile(String path) {
		if (path == null || path.length() == 0)
			return; // nothing to delette.
		if (Gdx.files.local(path).exists()) Gdx.files.local(path).delete();
	}
	public static void runExtractDownLoad(final MainGame mainGame)
	{
		new Thread(new ExtractDownLoad(mainGame)).start();
	}

	static  class ExtractDownLoad implements Runnable {
		MainGame mainGame;
		public ExtractDownLoad(MainGame mainGame)
		{
			this.mainGame = mainGame;
		}
		@Override
		public void run() {
			extractDownload(mainGame);
		}
	}


	/**
	 * Decrypts the asset archive when needed, then initialises the asset manager and sets
	 * isExtractfinish even if loading threw.
	 */
	public static void extractDownload(final MainGame mainGame) {
		long startTime = TimeUtils.millis();
		FileHandle hethong;
		FileHandle zip;
		int version= mainGame.myPref.getVersionResource();
		if (versionRes != version || reAsset || !Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS).exists()) {
			hethong = Gdx.files.internal(BIN_ASSETS);
			zip = Gdx.files.local(FOLDER + "/" + DECRYPT_ASSETS);
			try {
				Nucooi.decrypt(KEY, hethong, zip);
			} catch (EncryptException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			reAsset = false;
		}
		try {
			mainGame.initAssetManager();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isExtractfinish = true;
	}

	/**
	 * The CreateResourceDow constructor calls initAssetManagerDownload on the calling thread
	 * before the task is posted.
	 */
	public static void runCreateResourceDow(final MainGame mainGame)
	{
		Gdx.app.postRunnable(new CreateResourceDow(mainGame));
	}

	static class CreateResourceDow  implements Runnable{

		MainGame mainGame;
		public CreateResourceDow(MainGame mainGame) {
			this.mainGame = mainGame;
			this.mainGame.initAssetManagerDownload();
		}

		@Override
		public void run() {
			try {
				// Spins until update() reports that every queued asset has loaded, and the render
				// thread is occupied for that whole time.
				while (!mainGame.manager.update()){
				}
				Assets.shared().getResource(mainGame.manager);
				mainGame.mainScreen.initGameDownload();
				// The version is saved only after loading and setup succeed, so a failure keeps
				// the old version and forces a rebuild later.
				mainGame.myPref.putVersionResource(versionRes);
				// The screen switch is posted again, so it runs on a later frame after this task
				// returns.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mainGame.setScreen(mainGame.mainScreen);
						mainGame.mainScreen.setStage(CasinoScreen.StateGame.LOGIN);
					}
				});

			}catch (Exception e){
				// A saved DOW_FAIL makes the next checkDownload delete the archive and download it
				// again.
				STATUS_DOWNLOAD = DOW_FAIL;
				mainGame.myPref.putStatusDow(STATUS_DOWNLOAD);
				e.printStackTrace();
			}
		}
	}




}
