/*
 * Copies the app's saved preferences, files and databases back from a per-package folder on
 * mounted external storage, for each name the provider lists. Files and databases are copied
 * whole, and only when the app has no file of that name. Preferences are first copied into a
 * temporary preferences file in the app's shared_prefs folder, opened by name, merged into the
 * app's preferences, then emptied and deleted.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Restores the app's data from its copy on external storage (<storage>/<package>/shared_prefs,
 * files, databases) where the app's own is missing. Preferences are restored key by key, since
 * the app may already have written some before this runs.
 */
public class SdCardDataLoader {

	/**
	 * Gives the temporary copy its own name, so "settings" is copied to
	 * "settings_sdcard_restore.xml" and never overwrites the app's "settings.xml".
	 */
	private static final String RESTORE_SUFFIX = "_sdcard_restore";

	private final Activity mActivity;
	private final StorageFileNamesProviderInterface mProvider;

	public SdCardDataLoader(Activity activity, StorageFileNamesProviderInterface provider) {
		mActivity = activity;
		mProvider = provider;
	}

	public void readDataFromSDCard() {
		// Without mounted storage nothing is read and nothing is changed.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		File sdDir = new File(Environment.getExternalStorageDirectory(), mActivity.getPackageName());
		for (String name : mProvider.sharedPreferencesFileNames()) {
			restorePreferences(new File(sdDir, "shared_prefs/" + name + ".xml"), name);
		}
		for (String name : mProvider.fileFileNames()) {
			restoreFile(new File(sdDir, "files/" + name), new File(mActivity.getFilesDir(), name));
		}
		for (String name : mProvider.databaseFileNames()) {
			restoreFile(new File(sdDir, "databases/" + name), mActivity.getDatabasePath(name));
		}
	}

	@SuppressWarnings("unchecked")
	private void restorePreferences(File sdFile, String name) {
		if (!sdFile.exists()) {
			return;
		}
		String copyName = name + RESTORE_SUFFIX;
		// The copy goes into dataDir/shared_prefs with an .xml name, which is where
		// getSharedPreferences looks for a file called copyName.
		File copyFile = new File(new File(mActivity.getApplicationInfo().dataDir, "shared_prefs"), copyName + ".xml");
		// A failed copy leaves the app's preferences untouched.
		if (!copyFile(sdFile, copyFile)) {
			return;
		}
		SharedPreferences copy = mActivity.getSharedPreferences(copyName, Context.MODE_PRIVATE);
		SharedPreferences prefs = mActivity.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<String, ?> entry : copy.getAll().entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// A value the app already holds wins over the saved one.
			if (prefs.contains(key)) {
				continue;
			}
			// Only the value types SharedPreferences can store are merged; any other type is
			// skipped.
			if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Set) {
				editor.putStringSet(key, (Set<String>) value);
			}
		}
		editor.commit();
		// The copy is emptied through its SharedPreferences before its file is deleted, so the
		// opened instance holds no keys either.
		copy.edit().clear().commit();
		copyFile.delete();
		Logger.log_v("SdCard", "restored " + name);
	}

	private void restoreFile(File sdFile, File appFile) {
		// The checks run in order, so an existing app file is never overwritten and no copy is
		// attempted for it.
		if (sdFile.exists() && !appFile.exists() && copyFile(sdFile, appFile)) {
			Logger.log_v("SdCard", "restored " + appFile);
		}
	}

	/**
	 * Streams the bytes through an 8192-byte buffer and returns true only after all of them are
	 * written. Any exception is logged and turns into false.
	 */
	private static boolean copyFile(File from, File to) {
		try {
			// Creates the target's parent folders so that the output file can be opened.
			to.getParentFile().mkdirs();
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			Logger.log_v("SdCard", "copy failed: " + from);
			return false;
		}
	}
}
