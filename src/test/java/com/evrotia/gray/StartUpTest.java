/*
 * Robolectric tests that launch the game through AppRunner against a StandInServer, which is
 * started fresh before each test and stopped after it, and then check what start-up leaves behind:
 * the first-launch flag and log mode, saves restored from the SD card, tracking requests, online
 * config values copied into AdStateManager, the fallback when no config arrives, and how
 * lifecycle, back key and Facebook results are routed. Tests that need an online config stop the
 * default server and start another one with a config.json written to a temporary folder, so the
 * launch that follows reads it. Server traffic is checked by counting recorded requests that
 * contain a given text, and asynchronous work is awaited with AppRunner.runUntil under a time
 * limit.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	/**
	 * JUnit gives each test a new directory for its config.json and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		// All three arguments are null here; the config tests pass their config.json as the second
		// one.
		server = AppRunner.startServer(null, null, null);
	}

	@After
	public void stopServer() {
		// Stops whatever the field holds, so a server that a test swapped in is stopped here too.
		server.stop();
	}

	private SharedPreferences gamePreferences() {
		// The same store that the SD-card test restores from shared_prefs/Cocos2dxPrefsFile.xml.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

	@Test
	public void firstLaunchDrawsLevelTypeOnceAndLogModeFollowsStoredKey() throws Exception {
		// Written before launch so start-up reads it; the second launch flips it to false and
		// Logger.isLog must follow.
		gamePreferences().edit().putBoolean("cocos2dx_log_key", true).commit();
		AppRunner.launch();
		assertTrue(AdSdkFacade.isFirstLaunch());
		assertTrue(Logger.isLog);
		// The second launch must keep this value, and both channel getters must then report
		// "Other_" plus it, e.g. "Other_1" for type 1.
		int levelType = PreferenceHelper.getIntegerForKey("NewTestLevelType", -1);

		gamePreferences().edit().putBoolean("cocos2dx_log_key", false).commit();
		AppRunner.launch();
		assertFalse(AdSdkFacade.isFirstLaunch());
		assertFalse(Logger.isLog);
		assertEquals(levelType, PreferenceHelper.getIntegerForKey("NewTestLevelType", -1));
		assertEquals("Other_" + levelType, ServerApi.getChannel());
		assertEquals("Other_" + levelType, com.umeng.analytics.AnalyticsConfig.getChannel());
	}

	@Test
	public void sdCardCopyRestoresOnlyWhatTheAppLacks() throws Exception {
		// Without a mounted state the app would see no external storage to copy from.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File sdDir = new File(Environment.getExternalStorageDirectory(), "com.evrotia.gray");
		// The backup holds level 5 and level type 7; after launch level 5 must be present while
		// the stored type must be 2 or less, so the backed-up 7 is not taken over.
		AppRunner.writeFile(sdDir, "shared_prefs/Cocos2dxPrefsFile.xml",
				"<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
						+ "<int name=\"level\" value=\"5\" />\n<int name=\"NewTestLevelType\" value=\"7\" />\n</map>\n");
		AppRunner.writeFile(sdDir, "files/save.dat", "saved");
		// fileFiles is static and outlives this test, so the finally block removes the name again.
		AdSdkFacade.fileFiles.add("save.dat");
		try {
			Activity activity = AppRunner.launch().get();

			assertEquals(5, gamePreferences().getInt("level", 0));
			assertTrue(gamePreferences().getInt("NewTestLevelType", -1) <= 2);
			assertTrue(new File(activity.getFilesDir(), "save.dat").exists());
		} finally {
			AdSdkFacade.fileFiles.remove("save.dat");
		}
	}

	@Test
	public void trackingCallsTheConfiguredUrlsAndSkipsEmptyOnes() throws Exception {
		// fyber and adwords have URLs, while heyzap has a key but no URL.
		File config = AppRunner.writeFile(folder.getRoot(), "config.json",
				"{\"um\":\"1\",\"fyberKey\":\"fk\",\"fyberUrl\":\"http://track.example/fyber\","
						+ "\"heyzapKey\":\"hk\",\"adwordsTrack\":\"http://track.example/adwords\"}");
		server.stop();
		server = AppRunner.startServer(null, config, null);
		AppRunner.launch();

		// Each configured URL must be hit exactly once, and the fyber request must carry key=fk in
		// its query.
		assertTrue(AppRunner.runUntil(() -> count("track.example/adwords") == 1, 15000));
		assertTrue(AppRunner.runUntil(() -> count("track.example/fyber?") == 1, 5000));
		assertTrue(server.records().stream().anyMatch(r -> r.contains("/fyber?") && r.contains("key=fk")));
		// With no heyzap URL, no request may mention heyzap at all.
		assertEquals(0, count("heyzap"));
	}

	@Test
	public void onlineConfigIsLoadedIntoTheRulesAndStartsTheAds() throws Exception {
		File config = AppRunner.writeFile(folder.getRoot(), "config.json",
				"{\"um\":\"1\",\"umengDay\":\"7\",\"isShowAdPromptNum\":\"true\",\"statcfg\":\"1,2\","
						+ "\"fbr_noAdHours\":\"24\",\"fbr_userGrade\":\"0,1\",\"LevelStatisticsRate\":\"1000\","
						+ "\"fbPushCfg\":\"fb-7\",\"admobId\":\"am-int\"}");
		server.stop();
		server = AppRunner.startServer(null, config, null);
		// Statics survive between tests, so they are reset to values that differ from the config;
		// the assertions below then prove that the config set them.
		AdStateManager.mUmengDay = 0;
		AdStateManager.mIsShowAdPromptNum = false;
		AdStateManager.fbr_noAdHours = -1;
		AdManager.interstitial = null;
		AppRunner.launch();

		assertTrue(AppRunner.runUntil(() -> AdManager.interstitial != null && AdManager.interstitial.isLoaded(), 15000));
		assertTrue(AppRunner.runUntil(() -> AdStateManager.mUmengDay == 7 && AdStateManager.mIsShowAdPromptNum
				&& AdStateManager.fbr_noAdHours == 24 && count("fb-7") >= 1, 5000));
		// With LevelStatisticsRate 1000 in the config, the level-statistics user state must be 1.
		assertEquals(1, AdStateManager.getIsLevelStatisticsUserState());
	}

	@Test
	public void withoutOnlineConfigTheWaitEndsAfterFiveTicksAndLoadingStillRuns() throws Exception {
		AppRunner.launch();
		SharedPreferences sdk = RuntimeEnvironment.getApplication().getSharedPreferences(StatisticsConfig.settingName,
				Context.MODE_PRIVATE);

		// At 3.5 s the result must not be stored yet; it must appear within 5 s more, with the
		// callback count stopped at 5 and the finished flag still false.
		AppRunner.runFor(3500);
		assertFalse(sdk.contains("fbPushCfg"));
		assertTrue(AppRunner.runUntil(() -> sdk.contains("fbPushCfg"), 5000));
		assertEquals(5, AdStateManager.mUmCallbackCount);
		assertFalse(AdStateManager.mIsUmCallbackFinished);
	}

	@Test
	public void lifecycleReachesServerForegroundBackKeyAndFacebookResults() throws Exception {
		// Positions 6 and 7 both map to ad "zt" with no delay.
		File config = AppRunner.writeFile(folder.getRoot(), "config.json", "{\"um\":\"1\",\"adData\":{\"positions\":"
				+ "{\"6\":{\"ad\":\"zt\",\"delay\":0},\"7\":{\"ad\":\"zt\",\"delay\":0}}}}");
		server.stop();
		server = AppRunner.startServer(null, config, null);
		// Zeroing the login date and send day makes this launch send act=303.
		AppRunner.setStatics(ServerApi.class, "mServerLoginDate", 0L, "mSendDay", 0L);
		ActivityController<GameActivity> controller = AppRunner.launch();
		GameActivity activity = controller.get();
		assertTrue(AppRunner.runUntil(() -> count("act=303") == 1, 5000));
		assertTrue(AppRunner.runUntil(() -> AdStateManager.getAdForPosition("7") != null, 15000));

		// Cleared so that only the restart can set it; coming back to the foreground must give
		// position 6, and the back key must give 7.
		Popularize.position = "";
		controller.pause().stop();
		controller.restart().resume();
		assertTrue(AppRunner.runUntil(() -> Popularize.position.equals("6"), 5000));

		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(AppRunner.runUntil(() -> Popularize.position.equals("7"), 5000));

		final List<String> results = new ArrayList<String>();
		AdSdkFacade.setFacebookListener(new ShareLoginListener(activity) {
			@Override
			public void loginSuccess() {
				results.add("login");
				super.loginSuccess();
			}

			@Override
			public void shareSuccess() {
				results.add("share");
				super.shareSuccess();
			}
		});
		// Request code 1 and a cancelled share must reach neither callback; only the OK login and
		// OK share arrive, in that order.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		activity.onActivityResult(AdSdkFacade.REQUEST_CODE_FB_SHARE, Activity.RESULT_CANCELED, null);
		activity.onActivityResult(AdSdkFacade.REQUEST_CODE_FB_LOGIN, Activity.RESULT_OK, null);
		activity.onActivityResult(AdSdkFacade.REQUEST_CODE_FB_SHARE, Activity.RESULT_OK, null);
		assertEquals("[login, share]", results.toString());
	}

	private long count(String part) {
		// Matches the text anywhere in a record, so "heyzap" counts hits in host, path or query.
		return server.records().stream().filter(r -> r.contains(part)).count();
	}
}
