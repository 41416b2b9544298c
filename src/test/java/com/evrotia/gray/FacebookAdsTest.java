/*
 * Checks the Facebook ad paths from app start. Each test writes an online config, launches
 * GameActivity, then swaps in Recorder for the interstitial callback and for the game-ad and
 * flash-icon listeners. The managers under test live in AdManager statics, so start clears them
 * before each launch and waits until the flash-icon manager exists, the last part of ad setup.
 * Tests then call AdManager.showFacebook or ctrlFbGameAd and compare the recorded call strings,
 * dialog titles and files saved under the app's files directory.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

/**
 * The Facebook side of the ad networks, from the app's start: interstitial queues, game ads,
 * flash icons.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {

	/**
	 * Gives each test a fresh folder for its config file.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A new server for each test, stopped in stop.
	 */
	private StandInServer server;
	private GameActivity activity;
	/**
	 * Each callback appends one string; the list is synchronized, so adds from threads other than
	 * the test's are serialized with the test's reads and clears.
	 */
	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * The listeners found after launch; Recorder forwards game and flash calls to them so the
	 * app's own handling still runs.
	 */
	private GameAdListener gameListener;
	private FlashIconListener flashListener;
	/**
	 * Facebook's ad type as it appears in the clicked and valid entries.
	 */
	private static final int FB = AdManager.AdType_Facebook;

	/** The ad callbacks in place of InterstitialCallback; the game's listeners still get theirs. */
	class Recorder extends RedSdkAdListener implements GameAdListener, FlashIconListener {
		/**
		 * Each method appends "kind:arguments"; the two banner callbacks record nothing.
		 */
		public void interstitialAdCloseForValidClicked(int type, String pos) { calls.add("valid:" + type + "," + pos); }
		public void interstitialAdCloseForClickedFb(String pos, String pack) { calls.add("clickedFb:" + pos + "," + pack); }
		public void interstitialAdCloseForClicked(int type, String pos) { calls.add("clicked:" + type + "," + pos); }
		public void interstitialAdFail(String type, String pos, boolean fill) { calls.add("fail:" + type + "," + pos + "," + fill); }
		public void interstitialAdShow(String pos) { calls.add("show:" + pos); }
		public void interstitialAdClose(String pos) { calls.add("close:" + pos); }
		public void bannerAdClose() { }
		public void bannerAdCloseForValidClick() { }
		public void setShowAdXall(boolean canShow) { calls.add("xall:" + canShow); }
		/**
		 * Forwarded after recording so the game side still gets the call.
		 */
		public void onAdControl(String pos, int result) { calls.add("game:" + pos + "," + result); gameListener.onAdControl(pos, result); }
		public void onAdLoaded(int cnt) { calls.add("flash:" + cnt); flashListener.onAdLoaded(cnt); }
		public void onAdCleared() { calls.add("flashCleared"); flashListener.onAdCleared(); }
	}

	/** Starts the app with the online config and waits until config loading has ended. */
	private void start(String config) throws Exception {
		// Managers left from an earlier test would keep loaded ads, and the flash wait below would
		// pass at once.
		AdManager.fbMgrQueue = null;
		AdManager.fbMgrQueue2 = null;
		AdManager.fbIndexedMgr = null;
		AdManager.fbFlashAd = null;
		AdManager.fbGameAdMap.clear();
		// No push list and no pages are served, only the config.
		server = AppRunner.startServer(null, AppRunner.writeFile(tmp.getRoot(), "oc.json", config), null);
		activity = AppRunner.launch().get();
		// Installed after launch, so callbacks made during launch reach the app's own listeners
		// and are not recorded.
		Recorder recorder = new Recorder();
		AdManager.mAdmobListenerForRedSdk = recorder;
		gameListener = FbGameAd.listener;
		FbGameAd.listener = recorder;
		flashListener = FbFlashIconAd.listener;
		FbFlashIconAd.listener = recorder;
		// The flash icons start last, after initAd and its Facebook part.
		assertTrue(AppRunner.runUntil(() -> AdManager.fbFlashAd != null, 15000));
	}

	@After
	public void stop() {
		// Ends this test's server so the next start can bind a new one.
		server.stop();
	}

	/** Starts with one flash icon beside extra's keys and waits until it is collected. */
	private void startWithIcon(String extra) throws Exception {
		// extra must begin with a comma; waiting for flash:1 and then clearing leaves calls
		// holding only what the test does next.
		start("{\"fbFlashCfgMul\":\"fbFlash,1,5,60,60\"" + extra + "}");
		assertTrue(AppRunner.runUntil(() -> calls.contains("flash:1"), 5000));
		calls.clear();
	}

	private static Dialog shown(String title) {
		// Fails the test if the latest dialog's title differs; the title names the placement that
		// was shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		return dialog;
	}

	@Test
	public void queueShowsLoadedFullAdAndReportsClickBeforeClose() throws Exception {
		// Ids and types are paired by their place in the two &-separated lists.
		startWithIcon(",\"fbMultiIds\":\"fbMulti1&amMulti2\",\"fbMultiTypes\":\"1&2\"");
		// fbMgrQueue2 exists only after the config is read, hence the null check.
		assertTrue(AppRunner.runUntil(() -> AdManager.fbMgrQueue2 != null && AdManager.fbMgrQueue2.isAdLoaded(), 5000));

		AdManager.showFacebook("7", false, true);
		AppRunner.runFor(100);
		Dialog dialog = shown("Ad fbMulti1");
		// The shown position is stored in AdManager.mCurAdPosition.
		assertEquals("7", AdManager.mCurAdPosition);
		// Clicking button1 and then dismissing gives the click before the close.
		dialog.findViewById(android.R.id.button1).performClick();
		dialog.dismiss();
		AppRunner.runFor(100);

		// A Facebook click is reported twice: clickedFb with the placement id, then clicked with
		// the Facebook type.
		assertEquals(Arrays.asList("show:7", "clickedFb:7,fbMulti1", "clicked:" + FB + ",7", "close:7"), calls);
		// The queue's first ad is the one just shown; a close must start loading it again.
		BaseAd ad = AdManager.fbMgrQueue2.ads.get(0);
		assertTrue("a close requests the ad again", AppRunner.runUntil(() -> ad.adLoaded, 3000));
	}

	@Test
	public void queuePicksSubTypeIndexElseFirstLoadedOfMixedKinds() throws Exception {
		// fbSubType_9 ties position 9 to index 1 of fbIndexedIds; the mixed queue has an empty
		// Facebook id and an AdMob one.
		startWithIcon(",\"fbIndexedIds\":\"fbIdx0&fbIdx1\",\"fbSubType_9\":\"1\","
				+ "\"fbMultiIds\":\"&amFill\",\"fbMultiTypes\":\"1&2\"");
		assertTrue(AppRunner.runUntil(() -> AdManager.fbIndexedMgr.isAdLoaded()
				&& AdManager.fbMgrQueue2 != null && AdManager.fbMgrQueue2.isAdLoaded(), 5000));

		// Position 9 gets fbIdx1 by its sub type, while position 5 has none and gets fbIdx0, the
		// first loaded.
		AdManager.showFacebook("9", false, false);
		AppRunner.runFor(100);
		shown("Ad fbIdx1").dismiss();
		AdManager.showFacebook("5", false, false);
		AppRunner.runFor(100);
		shown("Ad fbIdx0").dismiss();
		AppRunner.runFor(100);

		// The mixed queue's Facebook placement is empty and fails: its AdMob one shows.
		AdManager.fbIndexedMgr = null;
		// Only calls from the mixed queue's show are checked.
		calls.clear();
		AdManager.showFacebook("7", false, false);
		AppRunner.runFor(100);
		shown("Ad amFill").findViewById(android.R.id.button1).performClick();
		AppRunner.runFor(100);
		// The AdMob click is reported with the AdMob type and without clickedFb.
		assertEquals(Arrays.asList("show:7", "clicked:" + AdManager.AdType_Admob + ",7", "close:7"), calls);
	}

	@Test
	public void nothingLoadedReportsFailElseFlashIconFills() throws Exception {
		// With a single placement, a second show finds nothing loaded.
		startWithIcon(",\"fbMultiIds\":\"fbOnly\",\"fbMultiTypes\":\"1\",\"flashAdFillFacebook\":\"true\"");
		// Also waits for the flash manager's displayable index to reach 0 before the shows start.
		assertTrue(AppRunner.runUntil(() -> AdManager.fbMgrQueue2 != null && AdManager.fbMgrQueue2.isAdLoaded()
				&& AdManager.fbFlashAd.getCanDisplayedIdx() == 0, 5000));
		// The config's flashAdFillFacebook is copied into AdManager.
		assertTrue(AdManager.flashAdFillFacebook);

		// The second show comes while the only ad is out.
		AdManager.flashAdFillFacebook = false;
		AdManager.showFacebook("7", false, false);
		AdManager.showFacebook("8", true, false);
		AppRunner.runFor(100);
		// With filling off, position 8 fails, and its fill flag is the true passed to
		// showFacebook; the fbOnly dialog stays up.
		assertEquals(Arrays.asList("show:7", "fail:fb,8,true"), calls);
		shown("Ad fbOnly");

		calls.clear();
		AdManager.flashAdFillFacebook = true;
		// With filling on, the second pair of shows ends with the icons cleared and the flash
		// placement shown as fbIconFill.
		AdManager.showFacebook("9", false, false);
		AdManager.showFacebook("10", true, false);
		AppRunner.runFor(100);
		assertEquals(Arrays.asList("show:9", "flashCleared", "show:fbIconFill"), calls);
		shown("Ad fbFlash");
	}

	@Test
	public void gameAdSavesFilesTellsGameAndFollowsCtrl() throws Exception {
		start("{\"fbFlashCfgMul\":\"fbFlash,1,5,60,60\",\"fbGameAd\":\"20:fbGame20,GameLaunch:fbGameLaunch\"}");
		assertTrue(AppRunner.runUntil(() -> calls.contains("game:20,0") && calls.contains("game:GameLaunch,0")
				&& calls.contains("flash:1"), 5000));
		// Each game ad's images are saved under fbStartAd, named by position.
		File dir = new File(activity.getFilesDir(), "fbStartAd");
		for (String name : new String[] {"adFbIcon20.jpg", "adFbCoverImage20.jpg", "adFbIconGameLaunch.jpg"}) {
			assertTrue(name, new File(dir, name).length() > 0);
		}
		// Title and body texts are stored as plain files.
		assertEquals("Ad fbGame20", new String(Files.readAllBytes(new File(dir, "adFbTile20.txt").toPath())));
		assertEquals("An ad for fbGame20", new String(Files.readAllBytes(new File(dir, "adFbBody20.txt").toPath())));

		calls.clear();
		AdManager.ctrlFbGameAd(0, "20", 0);
		AdManager.ctrlFbGameAd(2, "20", 0);
		AppRunner.runFor(100);
		// The player stayed away long enough: the click is valid.
		activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE).edit()
				.putLong("ClickInterstitial", System.currentTimeMillis() / 1000 - 60).commit();
		// The click is only valid because the stored click time is 60 s old.
		AdManager.ctrlFbGameAd(1, "20", 1);
		assertTrue(AppRunner.runUntil(() -> calls.contains("game:20,0"), 5000));
		// Codes 0, 2, then 1 give the show, ads off, the click pair, the close, ads on again and a
		// game:20,0 after the close.
		assertEquals(Arrays.asList("show:20", "xall:false", "clicked:" + FB + ",20", "valid:" + FB + ",20",
				"close:20", "xall:true", "game:20,0"), calls);

		// A request while the ad is shown: the hide still allows the other ads again.
		calls.clear();
		// This sequence ends with ads allowed again even though code 3 came while the ad was up.
		AdManager.ctrlFbGameAd(0, "20", 0);
		AdManager.ctrlFbGameAd(3, "20", 0);
		AdManager.ctrlFbGameAd(1, "20", 0);
		assertEquals(Arrays.asList("show:20", "xall:false", "xall:true"), calls);
	}

	@Test
	public void gameAdOfSeveralIdsLoadsOnlyFromTheOneAfterAFailure() throws Exception {
		// "$gl2$gl3" splits into an empty id, gl2 and gl3.
		start("{\"fbFlashCfgMul\":\"fbFlash,1,5,60,60\",\"fbGameAd\":\"GameLaunch:$gl2$gl3\"}");
		assertTrue(AppRunner.runUntil(() -> calls.contains("game:GameLaunch,0"), 5000));
		// Gives gl3 time to load as well; only one load report is allowed.
		AppRunner.runFor(500);
		assertEquals(1, Collections.frequency(calls, "game:GameLaunch,0"));
		assertTrue(AdManager.fbGameAdMap.get("GameLaunch").isAdLoaded());
		File dir = new File(activity.getFilesDir(), "fbStartAd");
		// Icon, cover, title and body come from gl2 alone: four files.
		assertEquals(4, dir.list().length);
		assertEquals("Ad gl2", new String(Files.readAllBytes(new File(dir, "adFbTileGameLaunch.txt").toPath())));
	}

	@Test
	public void flashIconsCollectCountThenTellGame() throws Exception {
		start("{\"fbFlashCfgMul\":\"fbFlash,2,5,60,0\"}");
		// The game is told once the icon count reaches 2.
		assertTrue(AppRunner.runUntil(() -> calls.contains("flash:2"), 8000));
		File dir = new File(activity.getFilesDir(), "facebookFlashIcon");
		for (String name : new String[] {"icon0.jpg", "cover0.jpg", "icon1.jpg", "cover1.jpg"}) {
			assertTrue(name, new File(dir, name).length() > 0);
		}
		assertTrue(new String(Files.readAllBytes(new File(dir, "title1.txt").toPath())).startsWith("Ad fbFlash"));
		// adIconUrlMap holds one entry per collected icon.
		assertEquals(2, AdManager.fbFlashAd.adIconUrlMap.size());
	}

	@Test
	public void flashFailuresRetryAfterRequestDeltaThenWaitRecheckDelta() throws Exception {
		// An empty placement never fills: a retry after 1 s, then the second failure waits 3 s.
		start("{\"fbFlashCfgMul\":\",3,2,3,1\"}");
		// The timestamps mark errorAppear turning 1, back to 0, then 1 again.
		FbFlashIconAd flash = AdManager.fbFlashAd;
		assertTrue(AppRunner.runUntil(() -> flash.errorAppear == 1, 3000));
		long first = System.currentTimeMillis();
		assertTrue(AppRunner.runUntil(() -> flash.errorAppear == 0, 3000));
		long second = System.currentTimeMillis();
		assertTrue(AppRunner.runUntil(() -> flash.errorAppear == 1, 5000));
		long third = System.currentTimeMillis();
		// Polling every 20 ms makes each timestamp late by up to a poll, so the lower bounds sit
		// 100 ms under the delays; the upper bound keeps the short retry apart from the 3 s wait.
		assertTrue("retry " + (second - first), second - first >= 900 && second - first < 2500);
		assertTrue("wait " + (third - second), third - second >= 2900);
	}
}
