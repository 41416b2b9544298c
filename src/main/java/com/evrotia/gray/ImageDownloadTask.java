/*
 * Fetches one ad image for an FbGameAd on a background thread and saves it as name.jpg under
 * fbStartAd. A successful save counts toward the four files through downloadedAFile.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Downloads a Facebook ad image and stores it on internal storage.
 */
class ImageDownloadTask implements Runnable {

    final FbGameAd gameAd;

    private final Activity activity;
	private final Uri uri;
	private final String name;

	ImageDownloadTask(FbGameAd gameAd, Activity activity, Uri uri, String name) {
	    this.gameAd = gameAd;
        this.activity = activity;
		this.uri = uri;
		this.name = name;
	}

	@Override
	public void run() {
		Bitmap adframe;
		try {
			adframe = AdUtils.getBitmapForUri(activity, uri);
			// A missing or empty bitmap, or any exception, clears requesting without counting, so
			// the ad never reaches four files and requestAdIfNeed can start over.
			if (adframe != null
					&& AdUtils.getBitmapSize(adframe) > 0) {
				final File appFolder = new File(
						activity.getFilesDir(), "fbStartAd");
				if (!appFolder.exists()) {
					appFolder.mkdir();
				}
				// Example: name adFbIcon1 writes fbStartAd/adFbIcon1.jpg.
				final String imgName = name + ".jpg";
				final File image = new File(appFolder, imgName);
				FileOutputStream outStream = new FileOutputStream(image);
				adframe.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				outStream.flush();
				outStream.close();
				gameAd.downloadedAFile();
			} else {
				AdUtils.log_v(FbGameAd.TAG,
						"downloadFBAdImage failed!");
				gameAd.requesting = false;
			}
		} catch (Exception e) {
			gameAd.requesting = false;
			e.printStackTrace();
		}
	}
}
