package com.evrotia.gray;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stub.StandInServer;

/**
 * Starts the app as the host would: the stand-in server behind the JVM's HTTP proxy setting,
 * then GameActivity under Robolectric; the main looper runs while the app's threads work.
 */
class AppRunner {

	/**
	 * Starts a server with the given files (null for none) and points http.proxyHost at it.
	 */
	static StandInServer startServer(File pushList, File onlineConfig, File pagesDir) throws IOException {
		StandInServer server = new StandInServer(pushList, onlineConfig, pagesDir,
				new File("target/stand-in-server.log"));
		int port = server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		return server;
	}

	static File writeFile(File dir, String name, String text) throws IOException {
		File file = new File(dir, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * The server's records with each URL's query decoded as a server that follows the URI rules
	 * reads it; a URL that breaks them (raw { } " or spaces) throws.
	 */
	static List<String> records(StandInServer server) {
		List<String> out = new ArrayList<String>();
		for (String record : server.records()) {
			int start = record.indexOf(' ') + 1;
			int end = record.indexOf(' ', start);
			end = end < 0 ? record.length() : end;
			URI uri = URI.create(record.substring(start, end));
			String query = uri.getRawQuery() == null ? "" : "?" + uri.getQuery();
			out.add(record.substring(0, start) + uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath()
					+ query + record.substring(end));
		}
		return out;
	}

	static ActivityController<GameActivity> launch() {
		ShadowLog.stream = System.out;
		// An earlier launch's config wait may still be polling this shared flag: end it first.
		if (!AdStateManager.mIsUmCallbackFinished && AdStateManager.mUmCallbackCount < 5) {
			AdStateManager.mIsUmCallbackFinished = true;
			try {
				runFor(1200);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	/**
	 * Runs the main looper for ms milliseconds of real time.
	 */
	static void runFor(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until done holds or ms milliseconds have passed; returns done.
	 */
	static boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return done.getAsBoolean();
	}

	/**
	 * Sets static fields by name, e.g. back to what a fresh process would have.
	 */
	static void setStatics(Class<?> c, Object... nameValue) throws Exception {
		for (int i = 0; i < nameValue.length; i += 2) {
			Field f = c.getDeclaredField((String) nameValue[i]);
			f.setAccessible(true);
			f.set(null, nameValue[i + 1]);
		}
	}
}
