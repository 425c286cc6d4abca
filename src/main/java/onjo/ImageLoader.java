package onjo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
	/**
	 * 
	 * @param image: đối tương widget đang căn chỉnh toạ đô
	 * @param url : đường dẫn ảnh
	 * @param iscrop: có xén ảnh
	 */

	public ImageLoader(final Image image , final String url, final boolean iscrop) {
		new Thread(new Runnable() {
			private int download(byte[] buffer, String url) {
				HttpURLConnection connection = null;
				InputStream input = null;
				int readBytes = 0;

				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoInput(true);
					connection.setDoOutput(false);
					connection.setUseCaches(true);
					connection.connect();

					input = connection.getInputStream();
					int c;

					while (true) {
						// image does not fit into the buffer
						if (readBytes == buffer.length)
							return 0;
						c = input.read(buffer, readBytes, buffer.length - readBytes);
						if (c == -1)
							break;
						readBytes += c;
					}
				} catch (Exception e) {
					return 0;
				} finally {
					StreamUtils.closeQuietly(input);
				}

				return readBytes;
			}

			@Override
			public void run() {
				// Cap of 204800 bytes.
				byte[] buffer = new byte[200 * 1024]; 
				int read = download(buffer, url);
				if (read == 0) {
					return;
				}

				final Pixmap pixmap = new Pixmap(buffer, 0, read);
				int width = pixmap.getWidth();
				int height = pixmap.getHeight();
				// Pads the image to power-of-two sides, for example 100x60 becomes 128x64. The
				// region or crop later uses only the original width and height, so the padding
				// never shows.
				int potWidth = MathUtils.nextPowerOfTwo(pixmap.getWidth());
				int potHeight = MathUtils.nextPowerOfTwo(pixmap.getHeight());

				final Pixmap potPixmap = new Pixmap(potWidth, potHeight, pixmap.getFormat());
				potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
				pixmap.dispose();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if(iscrop)
							image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(roundPixmap(potPixmap, width, height)
									))));
						else{
							TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(new Texture(potPixmap), 0, 0, width, height));
							image.setDrawable(drawable);
						}
					}
				});
			}
		}).start();

	}

	/**
	 * Takes the centred square of side min(width, height) from the top-left width x height area.
	 * For example, 120x80 gives an 80x80 square starting at x = 20. Pixels at or beyond the radius
	 * become 0, which is transparent in RGBA8888. A new pixmap is returned and the source is not
	 * disposed.
	 */
	public static Pixmap roundPixmap(Pixmap aImage, int width, int height) {
		Pixmap sourcePixmap = aImage;
		Pixmap croppedPixmap;

		if (width > height) {
			croppedPixmap = new Pixmap(height, height, Pixmap.Format.RGBA8888);

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < height; x++) {
					int rgba = sourcePixmap.getPixel(x + (width - height) / 2, y);
					croppedPixmap.drawPixel(x, y, rgba);
				}
			}
		} else {
			croppedPixmap = new Pixmap(width, width, Pixmap.Format.RGBA8888);

			for (int y = 0; y < width; y++) {
				for (int x = 0; x < width; x++) {
					int rgba = sourcePixmap.getPixel(x, y + (height - width) / 2);
					croppedPixmap.drawPixel(x, y, rgba);
				}
			}
		}

		Pixmap roundPixmap = new Pixmap(croppedPixmap.getWidth(), croppedPixmap.getHeight(),
				Pixmap.Format.RGBA8888);

		int w = croppedPixmap.getWidth();
		int h = croppedPixmap.getHeight();
		// Distance is measured from pixel corners, not pixel centres.
		double radius = w / 2.0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				double calcX = radius - x;
				double calcY = radius - y;
				double rSq = calcX * calcX + calcY * calcY;
				double distFromCenter = Math.sqrt(rSq);

				if (distFromCenter < radius) {
					roundPixmap.drawPixel(x, y, croppedPixmap.getPixel(x, y));
				} else {
					roundPixmap.drawPixel(x, y, 0);
				}
			}
		}
		return roundPixmap;
	}
}
