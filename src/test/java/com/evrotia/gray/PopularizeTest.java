/*
 * Exercises cross promotion through Popularize. The server serves LIST and two store-link pages.
 * Each test launches GameActivity, marks one listed package as installed and records the
 * close-listener calls. Static show state and show-day settings are reset before and after every
 * test, since they outlive the activity. Tests pick the app to promote and load its page by
 * calling the WebView client by hand. They then check dialogs, store intents, the award data in
 * WaitAppStore and AppInstallChecker, and the reports the server recorded.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PopularizeTest {

	/**
	 * Four entries: 21 is blacklisted and 22 is installed by launch, which leaves 23 with weight
	 * 50 and 24 with weight 40; decWeight feeds the weight cuts checked in
	 * weightDecreasesPastListEndAndFinishedAppsAreSkipped.
	 */
	private static final String LIST = "{\"status\":1,\"data\":{\"pushlist\":["
			+ "{\"packname\":\"com.example.blocked\",\"pushgameid\":21,\"initweight\":100,\"giftcount\":9,\"giftdes\":\"b\"},"
			+ "{\"packname\":\"com.example.installed\",\"pushgameid\":22,\"initweight\":90,\"giftcount\":9,\"giftdes\":\"i\"},"
			+ "{\"packname\":\"com.example.puzzle\",\"pushgameid\":23,\"initweight\":50,\"giftcount\":30,\"giftdes\":\"30 gems\"},"
			+ "{\"packname\":\"com.example.racing\",\"pushgameid\":24,\"initweight\":40,\"giftcount\":20,\"giftdes\":\"20 gems\"}],"
			+ "\"decWeight\":[5,15,30],\"blacklist\":[\"com.example.blocked\"]}}";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private StandInServer server;
	private Activity activity;
	/**
	 * Close-listener calls in order, as "kind position" plus the fill flag for failures.
	 */
	private final List<String> calls = new ArrayList<String>();

	/** The app's close listener, recording what reaches it. */
	class Recorder extends PopularizeAdCallback {
		/**
		 * Each method records the call, then calls super so the app's own handling still runs.
		 */
		public void popularizeShow(String p) { calls.add("show " + p); super.popularizeShow(p); }
		public void popularizeClose(String p) { calls.add("close " + p); super.popularizeClose(p); }
		public void popularizeFail(String p, boolean fill) { calls.add("fail " + p + " " + fill); super.popularizeFail(p, fill); }
		public void popularizeCloseForClick(String p) { calls.add("click " + p); super.popularizeCloseForClick(p); }
		public void popularizeCloseForValidClick(String p) { calls.add("valid " + p); super.popularizeCloseForValidClick(p); }
	}

	/**
	 * Shows from onCreate right after start, which must fail.
	 */
	public static class EarlyShowActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Popularize.show("GameLaunch", false);
		}
	}

	@Before
	public void start() throws Exception {
		// Also reset beforehand, since an earlier test class may have left these statics set.
		reset();
		File pages = folder.newFolder("pages");
		// Each page holds one store link for its pushgameid; no online config is served.
		AppRunner.writeFile(pages, "23.html", "<a href=\"market://details?id=com.example.puzzle\">Puzzle</a>");
		AppRunner.writeFile(pages, "24.html", "<a href=\"market://details?id=com.example.racing\">Racing</a>");
		server = AppRunner.startServer(AppRunner.writeFile(folder.getRoot(), "list.json", LIST), null, pages);
	}

	@After
	public void stop() {
		server.stop();
		reset();
	}

	private void reset() {
		Popularize.adLoaded = false;
		Popularize.isShow = false;
		Popularize.mAppData = null;
		Popularize.mWebView = null;
		StatisticsConfig.mShowDay = 0;
		StatisticsConfig.targetLaunchNum_recommend = 0;
	}

	/**
	 * The package is installed after launch but before any list request, so the pick sees it.
	 */
	private void launch() {
		activity = AppRunner.launch().get();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		Popularize.setCloseListener(new Recorder());
	}

	/**
	 * Counts the decoded records that contain part.
	 */
	private int count(String part) {
		int n = 0;
		for (String r : AppRunner.records(server))
			if (r.contains(part))
				n++;
		return n;
	}

	/** Waits for the page the list request had cached, then loads it as the WebView would. */
	private WebView loadPage() throws Exception {
		assertTrue(AppRunner.runUntil(() -> Popularize.mWebView != null, 10000));
		WebView view = Popularize.mWebView;
		// The shadow WebView only records the URL; firing onPageFinished marks the page as loaded.
		String url = shadowOf(view).getLastLoadedUrl();
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		AppRunner.runFor(50);
		return view;
	}

	/** A show while nothing is loaded fails and fetches the list; once loaded, it shows. */
	private WebView showLoaded(String position) throws Exception {
		// Cleared so loadPage waits for this show's WebView rather than an older one.
		Popularize.mWebView = null;
		Popularize.show(position, false);
		WebView view = loadPage();
		// The second show finds the page loaded and opens the dialog.
		Popularize.show(position, false);
		AppRunner.runFor(50);
		return view;
	}

	@Test
	public void listRequestPicksHighestWeightNotBlacklistedNorInstalled() throws Exception {
		launch();
		// The first show has nothing loaded: it fails, passing on its fill flag true, and requests
		// the list.
		Popularize.show("3", true);
		WebView view = loadPage();

		// Exactly one list request, act=97, naming this app's package.
		assertEquals(1, count("act=97&data=[{\"packname\":\"com.evrotia.gray\""));
		// 21 is blacklisted and 22 installed, so 23 wins over 24 by weight, 50 to 40.
		assertEquals(23, Popularize.mAppData.getInt("pushgameid"));
		String url = shadowOf(view).getLastLoadedUrl();
		// The WebView loads the chosen game's page by its pushgameid.
		assertTrue(url, url.startsWith("http://analysis2.statsbackend.example/") && url.contains("/html/")
				&& url.contains("pushgameid=23"));
		assertEquals("[fail 3 true]", calls.toString());
	}

	@Test
	public void gameLaunchShowAskedBeforeLoadShowsOnceLoaded() throws Exception {
		launch();
		// A GameLaunch show asked before loading gives no callback; it waits for the page.
		Popularize.show("GameLaunch", false);
		assertTrue(calls.isEmpty());
		WebView view = loadPage();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's content is the promotion WebView.
		assertTrue(dialog.findViewById(android.R.id.content).getRootView() == view.getRootView());
		assertEquals("[show GameLaunch]", calls.toString());
		// The show sends act=104 for 23 and sets the count under getAdScaneCntKey(23) to 1.
		assertTrue(AppRunner.runUntil(() -> count("act=104&data=[{\"frompackname\":\"com.evrotia.gray\",\"pushgameid\":\"23\"") == 1, 5000));
		assertEquals(1, AppInstallChecker.getIntForKey(Popularize.getAdScaneCntKey(23)));
	}

	@Test
	public void clickStoresAwardReportsAndOpensStoreCloseCountsClick() throws Exception {
		launch();
		WebView view = showLoaded("3");
		// A market link followed inside the page is the click.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=com.example.puzzle");

		// The click stores "package#id" in the wait set, plus the gift count and description for
		// the later award.
		assertEquals("[com.example.puzzle#23]", WaitAppStore.getAppSet(WaitAppStore.key_waitAppSet).toString());
		assertEquals(30, WaitAppStore.getAwardNumForApp("com.example.puzzle"));
		assertEquals("30 gems", WaitAppStore.getAwardDescribeForApp("com.example.puzzle"));
		assertFalse(WaitAppStore.isOverdueForString("com.example.puzzle_time", 60));
		// The store page is opened with an ACTION_VIEW intent for the link, and act=105 is
		// reported.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.puzzle", store.getDataString());
		assertTrue(AppRunner.runUntil(() -> count("act=105&data=[{\"frompackname\":\"com.evrotia.gray\",\"pushgameid\":\"23\"") == 1, 5000));

		((ViewGroup) view.getParent()).getChildAt(1).performClick();
		AppRunner.runFor(50);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Closing through the button beside the WebView gives close, then click; the click was
		// only just made, so it is not counted as valid.
		assertEquals("[fail 3 false, show 3, close 3, click 3]", calls.toString());

		// Back from the store more than 5 s after the click: a valid click.
		calls.clear();
		view = showLoaded("3");
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=com.example.puzzle");
		// ClickInterstitial is in seconds; setting it 6 s back puts the click past the 5 s mark.
		activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE).edit()
				.putLong("ClickInterstitial", System.currentTimeMillis() / 1000 - 6).commit();
		// Dismissing the dialog directly reports close and click, then valid.
		ShadowDialog.getLatestDialog().dismiss();
		AppRunner.runFor(50);
		assertEquals("[fail 3 false, show 3, close 3, click 3, valid 3]", calls.toString());
	}

	@Test
	public void installedPackageIsAwardedOnce() throws Exception {
		launch();
		List<Integer> awards = new ArrayList<Integer>();
		// Records each award passed to the listener before the app handles it.
		Popularize.setListener(new DownloadListener((GameActivity) activity) {
			public void downloadFinished(int num) {
				awards.add(num);
				super.downloadFinished(num);
			}
		});
		// Sets up what a click would have left: the wait entry, the award and the description.
		WaitAppStore.addPackNameForAppSet(WaitAppStore.key_waitAppSet, "com.example.puzzle#23");
		WaitAppStore.putAwardNumForApp("com.example.puzzle", 30);
		WaitAppStore.putAwardDescribeForApp("com.example.puzzle", "30 gems");
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.puzzle";
		shadowOf(activity.getPackageManager()).installPackage(info);
		// Wake the app's checker from its 15 s sleep.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement frame : t.getStackTrace())
				if (frame.getClassName().equals(AwardWaitChecker.class.getName()))
					t.interrupt();

		// The checker may still be asleep until the interrupt lands, so up to 20 s are allowed.
		assertTrue(AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The award dialog shows the stored description, and the listener gets the gift count of
		// 30.
		assertEquals("30 gems", shadowOf(dialog).getMessage().toString());
		assertEquals("[30]", awards.toString());
		assertTrue(AppRunner.runUntil(() -> count("act=106&data=[{\"frompackname\":\"com.evrotia.gray\",\"pushgameid\":\"23\"") == 1, 5000));
		// After paying, the package moves from the wait set to the finish set and its award drops
		// to 0, so a later check pays nothing.
		assertTrue(WaitAppStore.getAppSet(WaitAppStore.key_waitAppSet).isEmpty());
		assertTrue(WaitAppStore.isPackNameForAppSet(WaitAppStore.key_finishAppSet, "com.example.puzzle"));
		assertEquals(0, WaitAppStore.getAwardNumForApp("com.example.puzzle"));
	}

	@Test
	public void weightDecreasesPastListEndAndFinishedAppsAreSkipped() throws Exception {
		launch();
		// Fetches the list directly, without a show.
		Popularize.request_appDataList();
		// 23: 50 - (30 + 15) = 5; 24: 40 - 30 = 10.
		AppInstallChecker.putIntForKey(Popularize.getAdScaneCntKey(23), 4);
		AppInstallChecker.putIntForKey(Popularize.getAdScaneCntKey(24), 3);
		// 24 is picked, with 10 against 5.
		assertEquals(24, Popularize.getValidAppData().getInt("pushgameid"));
		WaitAppStore.addPackNameForAppSet(WaitAppStore.key_finishAppSet, "com.example.racing");
		// Once racing is in the finish set it is skipped, and 23 is the only candidate left.
		assertEquals(23, Popularize.getValidAppData().getInt("pushgameid"));
	}

	@Test
	public void listIsFetchedFromTheTargetLaunchOnWhileInsideShowDays() throws Exception {
		// Set before launch so the launch itself counts toward the target.
		StatisticsConfig.targetLaunchNum_recommend = 2;
		launch();
		StatisticsConfig.mShowDay = 1;
		// An install time of now puts the app inside its first show day.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).firstInstallTime =
				System.currentTimeMillis();
		// This init is the second launch, which reaches the target of 2.
		Popularize.init(activity);
		assertEquals(2, AppInstallChecker.getIntForKey(StatisticsConfig.key_launchNum));
		Popularize.init(activity);
		// The list has been requested exactly once, and the further init did not raise the count.
		assertTrue(AppRunner.runUntil(() -> count("act=97") == 1, 5000));
		assertEquals(2, AppInstallChecker.getIntForKey(StatisticsConfig.key_launchNum));
	}

	@Test
	public void showFailsInsideShowDaysAndFromOnCreateSoonAfterStart() throws Exception {
		launch();
		// An activity that shows from onCreate right after start fails at once, with fill false.
		Robolectric.buildActivity(EarlyShowActivity.class).create();
		assertEquals("[fail GameLaunch false]", calls.toString());

		StatisticsConfig.mShowDay = 1;
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).firstInstallTime =
				System.currentTimeMillis();
		// Inside the show days a show fails too, passing on its fill flag true, and isShow stays
		// false.
		Popularize.show("GameLaunch", true);
		assertEquals("[fail GameLaunch false, fail GameLaunch true]", calls.toString());
		assertFalse(Popularize.isShow);
	}
}
