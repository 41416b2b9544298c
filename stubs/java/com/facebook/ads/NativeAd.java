// Stand-in for Facebook Audience Network's NativeAd: no ad server. A load fills after one post to
// the main looper with an ad made from the placement id (an empty id fails with AdError 1001
// "No fill"); its icon and cover are file:// copies of the placeholder image on the class path,
// written to the cache dir under names made from the placement id and a per-process counter, so
// every loaded ad has its own URLs. A click on a registered view is the ad's click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeAd implements Ad {

	private static final String TAG = "FbNativeAd";
	private static final String PLACEHOLDER = "placeholder.png";
	private static final AtomicInteger sAdCounter = new AtomicInteger();

	/**
	 * An image of the ad: where it is.
	 */
	public static class Image {
		private final String url;

		private Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	private final Context context;
	private final String placementId;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<View> registeredViews = new ArrayList<View>();
	private volatile AdListener listener;
	private volatile boolean loaded = false;
	private volatile String title;
	private volatile String body;
	private volatile String callToAction;
	private volatile Image icon;
	private volatile Image cover;

	public NativeAd(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void loadAd() {
		Log.v(TAG, "loadAd " + placementId);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				fill();
			}
		});
	}

	private void fill() {
		AdListener l = listener;
		if (placementId == null || placementId.isEmpty()) {
			Log.v(TAG, "no fill for an empty placement id");
			if (l != null) {
				l.onError(this, new AdError(1001, "No fill"));
			}
			return;
		}
		try {
			byte[] png = readPlaceholder();
			int n = sAdCounter.incrementAndGet();
			String base = "fbad_" + placementId.replaceAll("[^A-Za-z0-9._-]", "_") + "_" + n;
			icon = writeImage(png, base + "_icon.png");
			cover = writeImage(png, base + "_cover.png");
		} catch (IOException e) {
			Log.w(TAG, "could not make the ad's images: " + e);
			if (l != null) {
				l.onError(this, new AdError(2001, "Internal error: " + e.getMessage()));
			}
			return;
		}
		title = "Ad " + placementId;
		body = "An ad for " + placementId;
		callToAction = "Install";
		loaded = true;
		Log.v(TAG, "loaded " + placementId + " icon " + icon.getUrl());
		if (l != null) {
			l.onAdLoaded(this);
		}
	}

	private static byte[] readPlaceholder() throws IOException {
		InputStream in = NativeAd.class.getResourceAsStream(PLACEHOLDER);
		if (in == null) {
			throw new IOException(PLACEHOLDER + " is not on the class path");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int r;
			while ((r = in.read(buf)) != -1) {
				out.write(buf, 0, r);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private Image writeImage(byte[] png, String name) throws IOException {
		File file = new File(context.getCacheDir(), name);
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(png);
		} finally {
			out.close();
		}
		return new Image(Uri.fromFile(file).toString());
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public String getAdTitle() {
		return title;
	}

	public String getAdBody() {
		return body;
	}

	public String getAdCallToAction() {
		return callToAction;
	}

	public Image getAdIcon() {
		return icon;
	}

	public Image getAdCoverImage() {
		return cover;
	}

	/**
	 * A click on the view or any view inside it is the ad's click. Replaces an earlier
	 * registration.
	 */
	public void registerViewForInteraction(View view) {
		unregisterView();
		register(view);
	}

	private void register(View view) {
		view.setOnClickListener(v -> {
			Log.v(TAG, "clicked " + placementId);
			AdListener l = listener;
			if (l != null) {
				l.onAdClicked(NativeAd.this);
			}
		});
		registeredViews.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				register(group.getChildAt(i));
			}
		}
	}

	public void unregisterView() {
		for (View view : registeredViews) {
			view.setOnClickListener(null);
		}
		registeredViews.clear();
	}

	/**
	 * Decodes the image's file and shows it in the view; an image that cannot be read leaves the
	 * view as it is.
	 */
	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
		if (image == null || imageView == null || image.getUrl() == null) {
			Log.w(TAG, "downloadAndDisplayImage: nothing to show");
			return;
		}
		String path = Uri.parse(image.getUrl()).getPath();
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			Log.w(TAG, "downloadAndDisplayImage: cannot decode " + image.getUrl());
			return;
		}
		imageView.setImageBitmap(bitmap);
	}
}
