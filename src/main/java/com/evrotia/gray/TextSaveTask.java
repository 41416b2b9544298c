/*
 * Writes one ad text to name.txt under fbStartAd on a background thread, then counts it toward
 * FbGameAd's four files through downloadedAFile.
 */
package com.evrotia.gray;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;

class TextSaveTask implements Runnable{

    final FbGameAd gameAd;

    private final String adTxt;
	private final Activity activity;
	private final String name;

	TextSaveTask(FbGameAd gameAd, String adTxt, Activity activity, String name) {
	    this.gameAd = gameAd;
        this.adTxt = adTxt;
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void run() {

		try {
			AdUtils.log_v(FbGameAd.TAG, "adTxt:" + adTxt);
			File appFolder = new File(activity.getFilesDir(), "fbStartAd");
			if (!appFolder.exists()) {
				appFolder.mkdir();
			}
			String fileName = name + ".txt";
			File text = new File(appFolder, fileName);
			FileOutputStream os = new FileOutputStream(text);
			try {
				// Uses the platform default charset; a write failure still closes the stream, then
				// clears requesting without counting the file.
				byte[] bytes = adTxt.getBytes();
				os.write(bytes);
			} finally {
				os.close();
			}
			gameAd.downloadedAFile();
		} catch (Exception e) {
			gameAd.requesting = false;
			e.printStackTrace();
		}
	}
}
