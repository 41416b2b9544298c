/*
 * Drives the app's ad rules end to end under Robolectric. Each test serves an online config
 * through a local server, launches GameActivity and waits until the config is read. It then calls
 * the ad listeners and AdSdkFacade directly and checks the static state kept in AdStateManager,
 * Popularize and AdManager. Those statics outlive the activity within one JVM, so start resets
 * them before every launch. Timing rules are checked in real time through AppRunner.runFor and
 * runUntil, which keep the main looper running while the app's threads work.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

	/**
	 * Holds the served oc.json; each test gets a fresh folder, so no config carries over.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Created by the first start call in a test and kept, so a second start in the same test
	 * reuses it and its records; a test may also create it before start.
	 */
	private StandInServer server;
	private Activity activity;

	/**
	 * Serves an online config with the given entries and a rule for position, starts the app and
	 * waits until the config is read.
	 */
	private void start(String position, String entries) throws Exception {
		// Every position here uses the "zt" network unless a test passes another to the
		// three-argument form.
		start(position, "zt", entries);
	}

	/**
	 * The network string becomes the position's "ad" field in the served rule.
	 */
	private void start(String position, String network, String entries) throws Exception {
		// These statics keep the values an earlier test or launch left; without this reset a VIP
		// flag, a no-ad hour count or a disabled-ads switch would leak into the next case.
		AdStateManager.isFreeVip = false;
		AdStateManager.mUmengDay = 0;
		AdStateManager.mIsShowAdPromptNum = false;
		AdStateManager.fbr_noAdHours = -1;
		AdSdkFacade.isShowAdXall = true;
		// Cleared so that a wait on Popularize.position passes only once this launch has shown the
		// position.
		Popularize.position = "";
		// A test that has already started a server, for example with a push list, keeps it here.
		if (server == null) {
			server = AppRunner.startServer(null, tmp.newFile("oc.json"), null);
		}
		// With entries empty the JSON is {"statcfg":"1,2","adData":{...}}; otherwise entries and a
		// comma are inserted before adData, so entries must be comma-joined key/value pairs
		// without braces. The rule sets a 3 s interval, a 1 s delay and a 0.5 s step.
		AppRunner.writeFile(tmp.getRoot(), "oc.json", "{\"statcfg\":\"1,2\"," + entries + (entries.isEmpty() ? "" : ",")
				+ "\"adData\":{\"interval\":3,\"positions\":{\"" + position + "\":{\"ad\":\"" + network + "\",\"delay\":1,\"delayStep\":0.5}}}}");
		activity = AppRunner.launch().get();
		// The position's rule exists only once the config has been read, so tests can act on it
		// from here on.
		assertTrue(AppRunner.runUntil(() -> AdStateManager.getAdForPosition(position) != null, 15000));
	}

	/**
	 * Filters AppRunner.records by substring; the list is empty when no record matches.
	 */
	private List<String> records(String part) {
		List<String> found = new ArrayList<String>();
		for (String record : AppRunner.records(server)) {
			if (record.contains(part)) {
				found.add(record);
			}
		}
		return found;
	}

	private static AlertDialog clickLatestDialog(int button) throws Exception {
		// The first run lets a dialog posted to the main looper appear, and the second lets the
		// click's handler finish; if no AlertDialog was ever shown the call throws.
		AppRunner.runFor(50);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		AppRunner.runFor(50);
		return dialog;
	}

	@Test
	public void adShowsTheNetworkOfItsPositionAfterItsDelayUnlessAdsAreOff() throws Exception {
		start("p1", "");
		// The button is valid at once, but the ad waits out the position's 1 s delay, so the
		// position is not shown yet.
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("p1"));
		assertFalse(Popularize.position.equals("p1"));
		assertTrue(AppRunner.runUntil(() -> Popularize.position.equals("p1"), 5000));

		// Either the global switch or the isPayer flag in Cocos2dxPrefsFile makes the button
		// invalid.
		AdSdkFacade.isShowAdXall = false;
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("p1"));
		AdSdkFacade.isShowAdXall = true;
		// commit writes the flag before the next check reads it.
		activity.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putBoolean("isPayer", true).commit();
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("p1"));
	}

	@Test
	public void showsAndClicksKeepTheDelayCountsAndGrade() throws Exception {
		start("p2", "\"umengDay\":\"1\",\"adClickNoAdSec\":\"100\",\"fbr_noAdHours\":\"2\",\"fbr_userGrade\":\"1\"");
		RedSdkAdListener ads = AdManager.mAdmobListenerForRedSdk;
		// Each show adds the 0.5 s step to the 1 s delay: after two shows 1 + 2 × 0.5 = 2.
		ads.interstitialAdShow("p2");
		ads.interstitialAdShow("p2");
		assertEquals(2f, AdStateManager.getAdDelayTime("p2"), 0.001);
		// Right after a show the 3 s interval has not passed.
		assertFalse(AdStateManager.isShowAdForIntervalSec());
		assertFalse(AdStateManager.thisFbAppBeReward());
		// The analytics event carries the show count: the second show is logged with 2.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent AdShow_p2_2")));

		ads.interstitialAdCloseForClicked(0, "p2");
		// After the click the delay reads 1 again.
		assertEquals(1f, AdStateManager.getAdDelayTime("p2"), 0.001);
		// With fbr_userGrade 1 the rewarded-grade check was false before the click and is true
		// after it.
		assertTrue(AdStateManager.thisFbAppBeReward());
		// adClickNoAdSec of 100 s keeps the button invalid after the click.
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("p2"));
	}

	/** Tells the game's prompt listener's calls, then relays them to the native side. */
	static class RecordingPromptListener extends AdPromptListener {
		/**
		 * The listener calls in arrival order, as "show", "count n" or "max n".
		 */
		final List<String> told = new ArrayList<String>();

		RecordingPromptListener(GameListeners owner) {
			super(owner);
		}

		@Override
		public void showAdPrompt() {
			told.add("show");
			super.showAdPrompt();
		}

		@Override
		public void adPromptCount(int curClickNum) {
			told.add("count " + curClickNum);
			super.adPromptCount(curClickNum);
		}

		@Override
		public void maxAdPromptNum(int maxClickNum) {
			told.add("max " + maxClickNum);
			super.maxAdPromptNum(maxClickNum);
		}
	}

	@Test
	public void clicksReachingThePromptNumberTellTheGame() throws Exception {
		start("p3", "\"adPromptNum\":\"2\",\"isShowAdPromptNum\":\"true\"");
		RecordingPromptListener game = new RecordingPromptListener((GameListeners) activity);
		AdSdkFacade.setAdPromptListener(game);
		Popularize.mPopularizeCloseListener.popularizeCloseForClick("p3");
		// A Popularize click reports the limit of 2 and then the count 1; the prompt is not shown
		// yet.
		assertEquals(Arrays.asList("max 2", "count 1"), game.told);
		AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForClicked(0, "p3");
		// An interstitial click adds to the same count, which reaches the limit of 2, so
		// showAdPrompt follows.
		assertEquals(Arrays.asList("max 2", "count 1", "max 2", "count 2", "show"), game.told);
	}

	@Test
	public void systemPromptHelpUsKeepsAdsCloseAdEndsThemUntilLocalMidnight() throws Exception {
		start("r1", "\"adPromptNum\":\"1\"");
		// With no game listener the app falls back to its own AlertDialog.
		AdSdkFacade.setAdPromptListener(null);
		Popularize.mPopularizeCloseListener.popularizeCloseForClick("r1");
		// The positive button keeps ads on for the position.
		AlertDialog dialog = clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PromptStrings.promptContent, shadowOf(dialog).getMessage());
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r1"));

		AdStateManager.showSystemAdPrompt();
		// The negative button turns ads off for the rest of the day.
		clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("r1"));

		// Midnight of the current local day; the milliseconds left in the Calendar drop out in the
		// division to seconds.
		Calendar midnight = Calendar.getInstance();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		long today = midnight.getTimeInMillis() / 1000;
		// A CloseCurrentDayAd one second before midnight belongs to yesterday, so ads show again;
		// set to midnight it is today and ads stay off.
		activity.getSharedPreferences(StatisticsConfig.settingName, 0).edit().putLong("CloseCurrentDayAd", today - 1).commit();
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r1"));
		activity.getSharedPreferences(StatisticsConfig.settingName, 0).edit().putLong("CloseCurrentDayAd", today).commit();
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("r1"));
	}

	@Test
	public void upgradePromptOpensTheStorePageOfTheConfiguredApp() throws Exception {
		start("p4", "\"qiangtuiSwitch\":\"true\",\"armPackage\":\"com.example.newgame\"");
		// The update dialog is already up by the time start returns; its positive button is
		// clicked.
		AlertDialog dialog = clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PromptStrings.updateContent, shadowOf(dialog).getMessage());
		// The click opens a market: URI for the configured armPackage.
		assertEquals("market://details?id=com.example.newgame", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void freeVipHidesTheAdViewAndStopsAdsUntilItsEnd() throws Exception {
		start("p5", "\"freeVip\":\"60\"");
		// freeVip 60 turns on some time after the config is read, hides the banner view and blocks
		// the button.
		assertTrue(AppRunner.runUntil(() -> AdStateManager.isFreeVip, 3000));
		assertFalse(AdManager.isSetAdViewShow);
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("p5"));

		// idleFor moves Robolectric's clock rather than real time, so the 60 s VIP span ends
		// without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(AdManager.isSetAdViewShow);
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("p5"));
	}

	@Test
	public void installedFacebookAppGivesNoAdHoursToRewardedGrades() throws Exception {
		start("p6", "\"fbr_noAdHours\":\"3\",\"fbr_userGrade\":\"0,1\"");
		// With the grade list "0,1" the check is true before any click, unlike the list "1" in
		// showsAndClicksKeepTheDelayCountsAndGrade.
		assertTrue(AdStateManager.thisFbAppBeReward());
		// A Facebook-ad click puts the package in the Facebook wait set; ads stay on until it is
		// installed.
		AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForClickedFb("p6", "com.example.fbapp");
		assertTrue(WaitAppStore.isPackNameForAppSet(WaitAppStore.key_waitAppSetFb, "com.example.fbapp"));
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("p6"));

		final List<Integer> rewards = new ArrayList<Integer>();
		// Collects each bonus passed to the listener; the owner is null because no game object is
		// given here.
		AdSdkFacade.setAdmobListener(new DownloadBonusListener(null) {
			@Override
			public void downloadFinished(int num) {
				rewards.add(num);
				super.downloadFinished(num);
			}
		});
		// WaitAppCheckTask's call once the package is installed
		AdStateManager.userDownloadedFacebookAdApp("com.example.fbapp");
		// The install takes the package out of the wait set, turns ads off and pays fbr_noAdHours,
		// 3, as the bonus.
		assertFalse(WaitAppStore.isPackNameForAppSet(WaitAppStore.key_waitAppSetFb, "com.example.fbapp"));
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("p6"));
		assertEquals("[3]", rewards.toString());
	}

	@Test
	public void sampledUserSendsLevelDataAndAdIds() throws Exception {
		start("p7", "\"LevelStatisticsRate\":\"1000\",\"fbPushCfg\":\"fb-7\"");
		// A rate of 1000 puts this user in the sample; the flag is already set when start returns.
		assertTrue(StatisticsConfig.isStatistics);
		// Both reports come from background work, so the test polls for them.
		assertTrue(AppRunner.runUntil(() -> !records("act=111").isEmpty() && !records("act=110").isEmpty(), 5000));
		String levelData = records("act=111").get(0);
		assertTrue(levelData, levelData.startsWith("POST http://analysis2.statsbackend.example/"));
		// The data parameter keeps the encoding the app sent it with, so the match uses the
		// encoded form.
		assertTrue(levelData, levelData.contains("pack=com.evrotia.gray&data=%7B%22uuid%22"));
		// The act=110 report carries the fbPushCfg value from the config.
		assertTrue(records("act=110").get(0).contains("\"fbPushCfg\":\"fb-7\""));
	}

	@Test
	public void levelSamplingIsDecidedOnceAndKeepsLevelDataBack() throws Exception {
		// A rate of 0 leaves this user out; waiting for the fb-r2 report ensures the first launch
		// finished its statistics step.
		start("r2", "\"LevelStatisticsRate\":\"0\",\"fbPushCfg\":\"fb-r2\"");
		assertTrue(AppRunner.runUntil(() -> !records("fb-r2").isEmpty(), 5000));
		// A second launch with a rate of 1000 does not redraw: the stored state stays 0, sampling
		// stays off and no level data goes out.
		start("r2b", "\"LevelStatisticsRate\":\"1000\"");
		assertEquals(0, AdStateManager.getIsLevelStatisticsUserState());
		// Gives any level report half a second to appear before checking that none did.
		AppRunner.runFor(500);
		assertFalse(StatisticsConfig.isStatistics);
		assertEquals(0, records("act=111").size());
	}

	@Test
	public void nextAdWaitsForTheIntervalSinceTheLastShow() throws Exception {
		start("r3", "");
		// A cross-promotion show counts as the last show and starts the 3 s interval.
		Popularize.mPopularizeCloseListener.popularizeShow("r3");
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r3"));
		// After 1.5 s the 1 s delay is over but the interval is not, so nothing shows.
		AppRunner.runFor(1500);
		assertFalse(Popularize.position.equals("r3"));

		// At 3.5 s the interval has passed and the delayed show goes through.
		AppRunner.runFor(2000);
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r3"));
		assertTrue(AppRunner.runUntil(() -> Popularize.position.equals("r3"), 3000));
	}

	@Test
	public void clickStopsAdsForTheConfiguredSecondsOnly() throws Exception {
		start("r4", "\"adClickNoAdSec\":\"2\"");
		// With adClickNoAdSec 2 a click blocks ads for 2 s; 2.1 s later they are back.
		Popularize.mPopularizeCloseListener.popularizeCloseForClick("r4");
		assertFalse(AdSdkFacade.showAdReturnIsButtonValid("r4"));
		AppRunner.runFor(2100);
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r4"));
	}

	/** Tells each failed show, its network and whether it was itself a fill. */
	static class RecordingAdCallback extends InterstitialCallback {
		/**
		 * Entries read "network position fill".
		 */
		final List<String> fails = new ArrayList<String>();

		@Override
		public void interstitialAdFail(String platForm, String position, boolean canShowFillAd) {
			fails.add(platForm + " " + position + " " + canShowFillAd);
			super.interstitialAdFail(platForm, position, canShowFillAd);
		}
	}

	@Test
	public void failingNetworkIsFilledByCrossPromotionElseByOneAdmobTry() throws Exception {
		// The server is made here with a push list, so start reuses it; its oc.json is the file
		// start then rewrites.
		server = AppRunner.startServer(AppRunner.writeFile(tmp.getRoot(), "list.json", "{\"status\":1,\"data\":{\"pushlist\":["
				+ "{\"packname\":\"com.example.puzzle\",\"pushgameid\":23,\"initweight\":50,\"giftcount\":30,\"giftdes\":\"30 gems\"}],"
				+ "\"decWeight\":[5],\"blacklist\":[]}}"), tmp.newFile("oc.json"), null);
		start("r5", "inmobi", "");
		RecordingAdCallback ads = new RecordingAdCallback();
		// Replaces the app's callback so each failure is recorded; super still runs the fill
		// logic.
		AdManager.mAdmobListenerForRedSdk = ads;
		// With no page loaded, cross promotion has nothing to fill with.
		Popularize.mWebView = null;

		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r5"));
		// inmobi fails, then one AdMob try follows and fails with its fill flag true; the extra
		// 300 ms confirms that no third attempt comes.
		assertTrue(AppRunner.runUntil(() -> ads.fails.size() == 2, 5000));
		AppRunner.runFor(300);
		assertEquals("[inmobi r5 false, admob r5 true]", ads.fails.toString());

		// A WebView for the push list's page appears later.
		assertTrue(AppRunner.runUntil(() -> Popularize.mWebView != null, 10000));
		WebView page = Popularize.mWebView;
		// The shadow WebView only records the URL, so the test reports the page as finished
		// itself.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertTrue(AdSdkFacade.showAdReturnIsButtonValid("r5"));
		assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing(), 5000));
		// The dialog's content is the promotion WebView.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.content).getRootView() == page.getRootView());
		// With a page ready only the inmobi failure is added: cross promotion filled the gap and
		// no AdMob try was made.
		assertEquals("[inmobi r5 false, admob r5 true, inmobi r5 false]", ads.fails.toString());
	}
}
