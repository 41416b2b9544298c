/*
 * Robolectric tests that launch GameActivity against a local server serving CONFIG, then drive
 * AdManager's interstitials, banners and native small ad. A Recorder turns each ad callback into a
 * string in calls, so most tests compare the whole list and check both the order and the count of
 * callbacks. start resets AdManager's static fields before each launch, because they would
 * otherwise still hold the previous test's objects. idle runs the main looper, which delivers the
 * tasks posted by a click or a close before the list is checked.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

/**
 * The ad networks from the app's start: AdMob, Chartboost, the banners, the native small ad and the
 * networks without an SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

	/**
	 * Each id comes back as the text of its ad, "Ad " plus the id, so the assertions can tell
	 * which network showed, for example "Ad am-int" for the AdMob interstitial.
	 */
	private static final String CONFIG = "{\"cbAppId\":\"cb-app\",\"cbAppSignature\":\"cb-sig\","
			+ "\"admobId\":\"am-int\",\"admobBannerId\":\"am-banner\",\"admobNativeId\":\"am-native\","
			+ "\"fbBannerId\":\"fb-banner\",\"fbNativeSmallId\":\"fb-native\",\"fbNativeRefreshSec\":\"600\"}";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private StandInServer server;
	private ActivityController<GameActivity> controller;
	/**
	 * A synchronized list. Every test compares it as a whole, so a callback that is missing or
	 * extra fails the test.
	 */
	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/** Records the network callbacks in their order. */
	private class Recorder extends RedSdkAdListener {
		/**
		 * The type numbers seen in the expected lists are 0 for AdMob and 2 for Chartboost.
		 */
		public void interstitialAdCloseForValidClicked(int type, String position) {
			calls.add("valid " + type + " " + position);
		}

		public void interstitialAdCloseForClickedFb(String type, String position) {
			calls.add("clickedFb " + position);
		}

		public void interstitialAdCloseForClicked(int type, String position) {
			calls.add("clicked " + type + " " + position);
		}

		public void interstitialAdFail(String type, String position, boolean isFill) {
			calls.add("fail " + type + " " + position + " " + isFill);
		}

		public void interstitialAdShow(String position) {
			calls.add("show " + position);
		}

		public void interstitialAdClose(String position) {
			calls.add("close " + position);
		}

		public void bannerAdClose() {
			calls.add("bannerClose");
		}

		public void bannerAdCloseForValidClick() {
			calls.add("bannerValid");
		}

		public void setShowAdXall(boolean canShow) {
		}
	}

	/**
	 * Launches the game with the test's online config and waits for the AdMob interstitial that
	 * initAd requests.
	 */
	private GameActivity start() throws Exception {
		// Clearing these fields makes the waits below see only this launch's ads. Without it, a
		// loaded interstitial left by an earlier test would end the wait at once.
		AdManager.interstitial = null;
		AdManager.adView = null;
		AdManager.adView_facebook = null;
		AdManager.fbNativeSmallAd = null;
		AdManager.adFbNativeViewLayout = null;
		AdManager.adAmBannerNativeViewLayout = null;
		AdManager.isSetAdViewShow = true;
		Popularize.adLoaded = false;
		server = AppRunner.startServer(null, AppRunner.writeFile(tmp.getRoot(), "config.json", CONFIG), null);
		controller = AppRunner.launch();
		GameActivity activity = controller.get();
		// Waits up to 20000 ms for the interstitial that the launch requests. The test fails if it
		// has not loaded by then.
		assertTrue(AppRunner.runUntil(() -> AdManager.interstitial != null && AdManager.interstitial.isLoaded(),
				20000));
		return activity;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Runs everything queued on the main looper, so callbacks posted by a click or a dismiss have
	 * run before the next assertion.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The most recent dialog must be showing and carry the expected ad title.
	 */
	private static Dialog shownAd(String title) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void install(Dialog dialog) {
		// button1 is the dialog's positive button. Pressing it counts as a click on the ad, which
		// is then reported as "clicked" before "close".
		dialog.findViewById(android.R.id.button1).performClick();
	}

	/** The player comes back more than 5 s after the click (the close is still pending). */
	private static void clickWasLongAgo(Context context) {
		// Stored in seconds, 10 seconds before now, so the time since the click is more than 5
		// seconds.
		context.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE).edit()
				.putLong("ClickInterstitial", System.currentTimeMillis() / 1000 - 10).commit();
	}

	@Test
	public void admobInterstitialShowsAtPositionReportsClickAndCloseAndRequestsAgain() throws Exception {
		start();
		AdManager.mAdmobListenerForRedSdk = new Recorder();
		InterstitialAd first = AdManager.interstitial;

		AdManager.showAdmob("3", false);
		install(shownAd("Ad am-int"));
		idle();
		// The click gives "clicked 0 3" and then "close 3", with no "valid", because the click is
		// recent.
		assertEquals(Arrays.asList("show 3", "clicked 0 3", "close 3"), calls);
		// Closing the ad replaces the interstitial with a new one, which must load before the
		// delayed show.
		assertNotSame(first, AdManager.interstitial);
		assertTrue(AppRunner.runUntil(() -> AdManager.interstitial.isLoaded(), 5000));

		Dialog shown = ShadowDialog.getLatestDialog();
		AdManager.showAdmobDelayed(0.3f);
		// The delayed show passes once a dialog other than the earlier one appears.
		assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != shown, 5000));
		shownAd("Ad am-int");
	}

	@Test
	public void chartboostShowsReportsClickAndBackKeyClosesIt() throws Exception {
		GameActivity activity = start();
		AdManager.mAdmobListenerForRedSdk = new Recorder();
		// Waits until Chartboost has cached an interstitial for the "Default" location.
		assertTrue(AppRunner.runUntil(() -> Chartboost.hasInterstitial("Default"), 5000));

		AdManager.showChartBoost("5", false);
		install(shownAd("Ad Default"));
		idle();
		// Shown again before the next interstitial is cached, so this show only produces "fail
		// chartboost 6 true".
		AdManager.showChartBoost("6", true);
		assertTrue(AppRunner.runUntil(() -> Chartboost.hasInterstitial("Default"), 5000));
		AdManager.showChartBoost("7", false);
		Dialog dialog = shownAd("Ad Default");
		// The back key closes the Chartboost ad with no click, so show 7 gets only "show" and
		// "close".
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("show 5", "clicked 2 5", "close 5", "fail chartboost 6 true", "show 7",
				"close 7"), calls);
	}

	@Test
	public void bannersAndNativeSmallAdShowHideAndLayOut() throws Exception {
		GameActivity activity = start();
		assertTrue(AppRunner.runUntil(() -> AdManager.adView != null && AdManager.adView_facebook != null
				&& AdManager.fbNativeSmallAd != null && AdManager.fbNativeSmallAd.adIsReady(), 5000));
		assertEquals("Ad am-banner", AdManager.adView.getText().toString());
		assertEquals("Ad fb-banner", AdManager.adView_facebook.getText().toString());
		AdManager.mAdmobListenerForRedSdk = new Recorder();
		AdManager.adView.performClick();
		AdManager.adView_facebook.performClick();
		// A banner click produces only "bannerClose". "bannerValid" stays absent.
		assertEquals(Arrays.asList("bannerClose", "bannerClose"), calls);
		AdSdkFacade.isADViewShow(false);
		idle();
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
		assertEquals(View.INVISIBLE, AdManager.adView_facebook.getVisibility());
		AdSdkFacade.isADViewShow(true);
		idle();
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
		assertEquals(View.VISIBLE, AdManager.adView_facebook.getVisibility());

		// A game of twice the screen's dp: 2 design units a dp, so 300x250 units is half the view.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The game is twice the screen's dp size, so the scale is 0.5 and a 300x250 ad takes half
		// the view. The margin of 100 design units becomes 50 dp, which is 50 * density pixels.
		AdManager.layoutNativeAd(Math.round(dm.widthPixels / dm.density * 2),
				Math.round(dm.heightPixels / dm.density * 2), 300, 250, 100);
		idle();
		View fb = AdManager.adFbNativeViewLayout;
		View am = AdManager.adAmBannerNativeViewLayout;
		assertEquals(0.5f, fb.getScaleX(), 0.01f);
		assertEquals(0.5f, am.getScaleY(), 0.01f);
		assertEquals(50 * dm.density, ((ViewGroup.MarginLayoutParams) fb.getLayoutParams()).bottomMargin, 1);

		AdManager.showNativeSmallAd();
		idle();
		assertEquals(View.VISIBLE, fb.getVisibility());
		assertEquals(View.INVISIBLE, am.getVisibility());
		assertFalse(((TextView) fb.findViewById(R.id.width)).getText().toString().isEmpty());

		// While a refresh runs the Facebook ad is not ready, so the same call falls back to the
		// AdMob native view.
		AdManager.fbNativeSmallAd.requestAd(); // a refresh under way: no Facebook ad ready
		AdManager.showNativeSmallAd();
		assertEquals(View.INVISIBLE, fb.getVisibility());
		assertEquals(View.VISIBLE, am.getVisibility());
		assertEquals("Ad am-native", ((TextView) ((ViewGroup) am).getChildAt(0)).getText().toString());

		AdManager.hideNativeAds();
		idle();
		assertEquals(View.INVISIBLE, fb.getVisibility());
		assertEquals(View.INVISIBLE, am.getVisibility());

		// Leaving the game ends the native small ad's refresh timer.
		FbBannerAd small = AdManager.fbNativeSmallAd;
		controller.pause().stop().destroy();
		// java.util.Timer throws IllegalStateException when a task is scheduled on a cancelled
		// timer, which shows that the destroy stopped the refresh timer.
		assertThrows(IllegalStateException.class, () -> small.timer.schedule(new BannerRefreshTimerTask(small), 0));
	}

	@Test
	public void validClickComesBetweenClickedAndCloseOnlyForThatShow() throws Exception {
		GameActivity activity = start();
		AdManager.mAdmobListenerForRedSdk = new Recorder();

		AdManager.showAdmob("3", false);
		Dialog dialog = shownAd("Ad am-int");
		InterstitialAd shown = AdManager.interstitial;
		// Asking for a show while show 3 is still open fails with "fail admob 4 true" and still
		// replaces the interstitial.
		AdManager.showAdmob("4", true);
		assertNotSame(shown, AdManager.interstitial);
		install(dialog);
		// The click time is set back before idle delivers the close. As a result "valid 0 3" comes
		// between "clicked" and "close" for show 3, while show 5, closed without a click, gets no
		// "valid".
		clickWasLongAgo(activity);
		idle();
		assertTrue(AppRunner.runUntil(() -> AdManager.interstitial.isLoaded(), 5000));
		AdManager.showAdmob("5", false);
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(Arrays.asList("show 3", "fail admob 4 true", "clicked 0 3", "valid 0 3", "close 3",
				"show 5", "close 5"), calls);
	}
}
