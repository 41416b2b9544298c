package com.evrotia.gray;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

/**
 * Logging and image helpers of the ad classes.
 */
public class AdUtils {

	public static void log_v(String tag, String msg) {
		Logger.log_v(tag, msg);
	}

	public static void log_e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Reads and decodes the image at uri; null when it can't be read.
	 */
	public static Bitmap getBitmapForUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			log_e("AdUtils", "getBitmapForUri: " + e);
			return null;
		}
	}

	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
