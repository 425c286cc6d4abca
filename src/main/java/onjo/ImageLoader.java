/*
 * Loads images from URLs or byte arrays into scene2d Image widgets. Decoding and downloading
 * happen off the render thread, and every Texture is created inside Gdx.app.postRunnable. Avatar
 * and gift requests cache each download as a local file whose name linkImage or linkImageGift
 * derives from the URL, so a later request for the same URL skips the network. The constructor
 * instead fetches into a fixed memory buffer on its own thread, pads the result to a power-of-two
 * size and can circle-crop it through roundPixmap.
 */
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
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import onjo.vutbay.BasePlayer;

public class ImageLoader {
	/**
	 * 
	 * @param image: đối tương widget đang căn chỉnh toạ đô
	 * @param url : đường dẫn ảnh
	 * @param iscrop: có xén ảnh
	 */

	public ImageLoader(final Image image , final String url, final boolean iscrop) {
		// Each instance starts one background thread and keeps no state, so constructing it is the
		// whole call; the result reaches the widget later, on the render thread.
		new Thread(new Runnable() {
			// Fills the caller's buffer with the whole response and returns the byte count. It
			// returns 0 on any exception and also once the data fills the buffer, so run treats 0
			// as nothing usable in both cases. With run's 204800-byte buffer, any response of
			// 204800 bytes or more gives 0, as does an empty one.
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
						// Each read asks only for the space still left, so readBytes can never
						// pass buffer.length.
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
				// 200 * 1024 = 204800 bytes is the largest image this path can load; see download.
				byte[] buffer = new byte[200 * 1024]; 
				int read = download(buffer, url);
				if (read == 0) {
					return;
				}

				// Decoding stays on this worker thread; only the Texture creation below has to
				// wait for the render thread.
				final Pixmap pixmap = new Pixmap(buffer, 0, read);
				int width = pixmap.getWidth();
				int height = pixmap.getHeight();
				// Example: a 100x60 image is copied into a 128x64 canvas at its top-left corner.
				// width and height keep the real 100x60, so the region and the crop below ignore
				// the padding.
				int potWidth = MathUtils.nextPowerOfTwo(pixmap.getWidth());
				int potHeight = MathUtils.nextPowerOfTwo(pixmap.getHeight());

				final Pixmap potPixmap = new Pixmap(potWidth, potHeight, pixmap.getFormat());
				potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
				// The decoded original is freed once copied; potPixmap lives until the posted
				// runnable disposes it.
				pixmap.dispose();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// With iscrop, roundPixmap's centred square crop cuts the padding away, so
						// the whole rounded texture is used. Otherwise the region is limited to
						// the real width and height inside the padded texture.
						if(iscrop) {
							Pixmap rounded = roundPixmap(potPixmap, width, height);
							image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(rounded))));
							// The Texture has already taken the pixels, so the pixmap can be freed
							// while the texture stays with the drawable.
							rounded.dispose();
						}
						else{
							TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(new Texture(potPixmap), 0, 0, width, height));
							image.setDrawable(drawable);
						}
						// potPixmap is disposed on both branches, after the texture has been built
						// from it or from its rounded copy.
						potPixmap.dispose();
					}
				});
			}
		}).start();

	}

	/**
	 * Returns a new RGBA8888 pixmap of side min(width, height). It shows the centred square of
	 * aImage inside a circle and is transparent outside it. width and height are the image's real
	 * size, which may be smaller than aImage itself. aImage is not disposed, so the caller owns
	 * both it and the result.
	 */
	public static Pixmap roundPixmap(Pixmap aImage, int width, int height) {
		Pixmap sourcePixmap = aImage;
		Pixmap croppedPixmap;

		// Example: width 300 and height 200 give a 200x200 square whose source columns start at
		// (300 - 200) / 2 = 50, which drops 50 columns on each side.
		if (width > height) {
			croppedPixmap = new Pixmap(height, height, Pixmap.Format.RGBA8888);

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < height; x++) {
					int rgba = sourcePixmap.getPixel(x + (width - height) / 2, y);
					croppedPixmap.drawPixel(x, y, rgba);
				}
			}
		} else {
			// When height is larger or equal, rows are offset instead; for a square image the
			// offset is 0 and nothing is dropped.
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
		// The circle is centred at (radius, radius). For w = 200, corner pixel (0,0) lies
		// sqrt(100*100 + 100*100), about 141, from the centre. That is above 100, so the corner
		// pixel becomes 0, which is fully transparent in RGBA8888.
		double radius = w / 2.0;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				double calcX = radius - x;
				double calcY = radius - y;
				double rSq = calcX * calcX + calcY * calcY;
				double distFromCenter = Math.sqrt(rSq);

				// The test is strict, so a pixel exactly radius away, such as (100,0) when w is
				// 200, is also made transparent.
				if (distFromCenter < radius) {
					roundPixmap.drawPixel(x, y, croppedPixmap.getPixel(x, y));
				} else {
					roundPixmap.drawPixel(x, y, 0);
				}
			}
		}
		// Only the intermediate square is freed here; the returned pixmap is the caller's to
		// dispose.
		croppedPixmap.dispose();
		return roundPixmap;
	}

    /**
     * Decodes data on the calling thread, so a bad byte array fails here and is only printed. The
     * Texture is built later on the render thread, which also frees the pixmap and makes the image
     * visible.
     */
    public static void createImage(final Image image, final byte[] data) {
        try {
            final Pixmap pixmap = new Pixmap(data, 0, data.length);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    Texture texture = new Texture(pixmap);
                    pixmap.dispose();
                    // Linear filtering smooths the texture when the widget draws it at a size
                    // other than its pixel size.
                    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                    image.setVisible(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestAvata(final BasePlayer player, final String url, final Image profileImg, final String social_id) {
        // The cache path comes from linkImage, so the same url and social_id always map to the
        // same local file.
        String nameImg = linkImage(url, social_id);
        // Clearing the flag lets the runnable set the drawable once. The runnable applies the
        // texture only while the flag is still false, and then sets it to true.
        if (player != null) player.isUpdate_Avatar = false;
        final FileHandle fileHandle = Gdx.files.local(nameImg);
        // A cached file is decoded, rounded and uploaded on the render thread. The try covers only
        // the posting; an error inside the runnable is not caught here.
        if (fileHandle.exists()) {
            try {
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        Pixmap filePixmap = new Pixmap(fileHandle);
                        // This uses the one-argument roundPixmap, so the circle sits in the
                        // top-left min(width, height) square of the stored file.
                        Pixmap rounded = roundPixmap(filePixmap);
                        Texture texPlayer = new Texture(rounded);
                        filePixmap.dispose();
                        rounded.dispose();
                        texPlayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        if (player != null) {
                            if (!player.isUpdate_Avatar) {
                                profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                                player.isUpdate_Avatar = true;
                            }
                        } else {
                            profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                        }
                    }
                });
            } catch (Exception e) {
                GameManager.gI().isUpdate_Avatar = true;
                e.printStackTrace();
            }
        } else {
            // With no cached file, the image is fetched through libGDX's Net API. Its listener
            // runs off the render thread, so the file is written there and the texture is built
            // through postRunnable.
            Net.HttpRequest httpGet = new Net.HttpRequest("GET");
            httpGet.setUrl(url);
            Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Only 2xx responses are handled. Any other status leaves the image unchanged
                    // and does not set GameManager.gI().isUpdate_Avatar, because the finally block
                    // below sits inside this if.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        InputStream inputStream = httpResponse.getResultAsStream();
                        try {
                            // The name is recomputed from the same url and social_id, giving the
                            // path that the cache check above tested.
                            String name = linkImage(url, social_id);
                            FileHandle fileHandle = Gdx.files.local(name);
                            // write(false) replaces any existing file instead of appending to it.
                            OutputStream output = fileHandle.write(false);
                            output = new BufferedOutputStream(output);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            byte[] bufferTmp = new byte[1024 * 16];
                            int bufferSize = 0;
                            // On a read or write error the partial file is closed and deleted, so
                            // a later request will not treat it as cached. The exception is
                            // rethrown to the outer catch, which prints it and skips the texture
                            // step.
                            try {
                                while ((bufferSize = bufferedInputStream.read(bufferTmp)) > 0) {
                                    output.write(bufferTmp, 0, bufferSize);
                                }
                                output.flush();
                            } catch (IOException e) {
                                StreamUtils.closeQuietly(output);
                                fileHandle.delete();
                                throw e;
                            }
                            output.close();
                            bufferedInputStream.close();
                            final FileHandle finalFileHandle = fileHandle;
                            // The texture is built from the saved file rather than from the
                            // stream, so the cached copy and the shown image come from the same
                            // bytes.
                            Gdx.app.postRunnable(new Runnable() {
                                public void run() {
                                    if (finalFileHandle.exists()) {
                                        try {
                                            Pixmap filePixmap = new Pixmap(finalFileHandle);
                                            Pixmap rounded = roundPixmap(filePixmap);
                                            Texture texPlayer = new Texture(rounded);
                                            filePixmap.dispose();
                                            rounded.dispose();
                                            texPlayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            if (player != null) {
                                                if (!player.isUpdate_Avatar) {
                                                    profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                                                    player.isUpdate_Avatar = true;
                                                }
                                            } else {
                                                profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The response stream is closed and the GameManager flag is set
                            // whether or not the save succeeded.
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                            GameManager.gI().isUpdate_Avatar = true;
                        }
                    }
                }

                // Network failures are only printed; the image and both update flags are left as
                // they were.
                @Override
                public void failed(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    /**
     * Follows the same cache-then-download flow as requestAvata, but keyed by linkImageGift, with
     * no rounding and no player flag. When isSize is true, the widget is resized to the texture's
     * pixel size.
     */
    public static void requestGift(final String url, final Image profileImg, final boolean isSize) {
        String nameImg = linkImageGift(url);
        final FileHandle fileHandle = Gdx.files.local(nameImg);
        if (fileHandle.exists()) {
            try {
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        // The texture loads straight from the file, so there is no intermediate
                        // Pixmap to dispose.
                        Texture texPlayer = new Texture(fileHandle);
                        texPlayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                        if (isSize)
                            profileImg.setSize(texPlayer.getWidth(), texPlayer.getHeight());
                    }
                });
            } catch (Exception e) {
                GameManager.gI().isUpdate_Avatar = true;
                e.printStackTrace();
            }
        } else {
            Net.HttpRequest httpGet = new Net.HttpRequest("GET");
            httpGet.setUrl(url);
            Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Non-2xx responses are ignored. Unlike requestAvata, this path never touches
                    // GameManager's flag on success.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        InputStream inputStream = httpResponse.getResultAsStream();
                        try {
                            String name = linkImageGift(url);
                            FileHandle fileHandle = Gdx.files.local(name);
                            OutputStream output = fileHandle.write(false);
                            output = new BufferedOutputStream(output);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            byte[] bufferTmp = new byte[1024 * 16];
                            int bufferSize = 0;
                            try {
                                while ((bufferSize = bufferedInputStream.read(bufferTmp)) > 0) {
                                    output.write(bufferTmp, 0, bufferSize);
                                }
                                output.flush();
                            } catch (IOException e) {
                                // The partial file is deleted so it cannot be taken as a finished
                                // cache entry.
                                StreamUtils.closeQuietly(output);
                                fileHandle.delete();
                                throw e;
                            }
                            output.close();
                            bufferedInputStream.close();
                            final FileHandle finalFileHandle = fileHandle;
                            Gdx.app.postRunnable(new Runnable() {
                                public void run() {
                                    if (finalFileHandle.exists()) {
                                        try {
                                            Texture texPlayer = new Texture(finalFileHandle);
                                            texPlayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            profileImg.setDrawable(new TextureRegionDrawable(new TextureRegion(texPlayer)));
                                            if (isSize)
                                                profileImg.setSize(texPlayer.getWidth(), texPlayer.getHeight());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    /**
     * Example: a url ending in /items/rose.png gives "Doitnow/picture/giftrose.png". The last path
     * segment is appended with no separator, so urls sharing that segment share one cache file.
     */
    private static String linkImageGift(String url) {
        String[] arr = url.split("/");
        String name = "Doitnow/picture/gift" + arr[arr.length - 1];
        return name;
    }


    private static String linkImage(String url, String social_id) {
        String name;
        if (url.contains("https://graph.facebook.com/")) {
            // substring(27) skips the 27-character prefix tested above, and the segment before the
            // next slash becomes the id. Example: ".../12345/picture?type=large" gives
            // "Doitnow/picture/avatar/facebook12345.jpg".
            String user_id = url.substring(27); // length of https://graph.facebook.com/
            String[] arr = user_id.split("/");
            user_id = arr[0];
            name = "Doitnow/picture/avatar/facebook" + user_id + ".jpg";
        } else if (url.contains("googleusercontent.com")) {

            if (social_id.contains("@gmail.com")) {
                String user_id = social_id;
                String mail = user_id.replaceAll("@gmail.com", "");
                name = "Doitnow/picture/avatar/google" + mail + ".jpg";
            } else {
                name = "Doitnow/picture/avatar/google" + Integer.toHexString(url.hashCode()) + ".jpg";
            }

        } else {
            // Any other url uses its last path segment. Example: ".../u/pic.png" gives
            // "Doitnow/picture/userpic.png".
            String[] arr = url.split("/");
            name = "Doitnow/picture/user" + arr[arr.length - 1];
        }
        return name;

    }

    // keeps only the pixels inside the circle that fits the shorter side
    public static Pixmap roundPixmap(Pixmap source) {

        // Unlike the three-argument version, the output keeps the source's full size and the
        // circle sits in the top-left square, not the centre. Example: a 100x60 source gives a
        // square of side 60, radius 30 and centre (30,30), and columns 60 to 99 are never written.
        // The source is not disposed.
        int width = source.getWidth();
        int height = source.getHeight();


        Pixmap output = new Pixmap(source.getWidth(), source.getHeight(), Pixmap.Format.RGBA8888);

        if (width > height) {

            width = height;

        } else {

            height = width;

        }

        // The centre is (radius, radius), so the circle touches the left and top edges of the
        // output.
        double radius = width / 2d;


        double centerX = radius;

        double centerY = radius;


        for (int y = 0; y < height; y++) {

            for (int x = 0; x < width; x++) {

                double approx = (centerX - x) * (centerX - x) + (centerY - y) * (centerY - y);

                // The test is strict, so pixels exactly radius away are written as 0, which is
                // transparent.
                if (Math.sqrt(approx) < radius) {

                    output.drawPixel(x, y, source.getPixel(x, y));

                } else {


                    output.drawPixel(x, y, 0);


                }
            }
        }

        // The caller disposes both this result and the source.
        return output;
    }

    /**
     * Writes each source pixel into destination with its alpha multiplied by the mask's alpha at
     * the same coordinates. When copy is true, one minus the mask alpha is used instead. Example:
     * source alpha 1.0 and mask alpha 0.25 give 0.25, or 0.75 with copy. The loop covers source's
     * size, so mask and destination are read and written at those coordinates.
     */
    public void pixmapMask(Pixmap source, Pixmap mask, Pixmap destination, boolean copy) {
        int width = source.getWidth();
        int height = source.getHeight();

        // Both Color objects are reused for every pixel instead of being allocated per pixel.
        Color color = new Color();
        Color alphaColor = new Color();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                Color.rgba8888ToColor(color, source.getPixel(x, y));
                Color.rgba8888ToColor(alphaColor, mask.getPixel(x, y));
                alphaColor.a = (copy) ? (1f - alphaColor.a) : alphaColor.a;
                color.a = color.a * alphaColor.a;
                destination.setColor(color);
                destination.drawPixel(x, y);
            }
        }
    }
}
