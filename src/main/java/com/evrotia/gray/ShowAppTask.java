package com.evrotia.gray;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shows the cached promotion page in a dialog with a close button, on the UI thread. A link
 * followed on the page is the click; the dialog's dismissal is the close.
 */
class ShowAppTask implements Runnable, View.OnClickListener, DialogInterface.OnDismissListener {
	private final String position;
	private Dialog dialog = null;
	private boolean isClicked = false;

	ShowAppTask(String position) {
		this.position = position;
	}

	@Override
	public void run() {
		WebView webView = Popularize.mWebView;
		webView.setWebViewClient(new LinkClickClient(this));

		Button close = new Button(Popularize.mActivity);
		close.setText("X");
		// viewCloseButton is the opacity of the close button's background: opaque in test mode,
		// clear otherwise; its "X" shows in both.
		close.setBackgroundColor(Color.argb(StatisticsConfig.viewCloseButton, 128, 128, 128));
		close.setOnClickListener(this);

		FrameLayout layout = new FrameLayout(Popularize.mActivity);
		layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

		dialog = new Dialog(Popularize.mActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(this);
		dialog.show();

		String key = Popularize.getAdScaneCntKey(Popularize.mCurAdId);
		AppInstallChecker.putIntForKey(key, AppInstallChecker.getIntForKey(key) + 1);
		AppInstallChecker.log_v(Popularize.TAG, "show:" + Popularize.mCurAdId + " at " + position);
		Popularize.request_show();
		if (Popularize.mPopularizeCloseListener != null)
			Popularize.mPopularizeCloseListener.popularizeShow(position);
	}

	void click() {
		Popularize.clickPopularize(!isClicked);
		isClicked = true;
	}

	/** The close button. */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface d) {
		PopularizeCloseListener listener = Popularize.mPopularizeCloseListener;
		if (listener == null)
			return;
		listener.popularizeClose(position);
		if (isClicked) {
			listener.popularizeCloseForClick(position);
			if (Popularize.isOverdueForClickAd())
				listener.popularizeCloseForValidClick(position);
		}
	}

	/**
	 * The page's client while it is shown: a link the player follows is a click.
	 */
	static class LinkClickClient extends WebViewClient {
		private final ShowAppTask task;

		LinkClickClient(ShowAppTask task) {
			this.task = task;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			task.click();
			return true;
		}
	}
}
