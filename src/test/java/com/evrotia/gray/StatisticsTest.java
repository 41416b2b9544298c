/*
 * Robolectric tests of the statistics requests the game sends: the daily retention record
 * (act=304, next to the act=303 request), the old and new level records (act=108 and act=107) and
 * the Lua error report (act=109). Before each test, freshProcess resets the ServerApi and
 * LevelStatistics statics by name through AppRunner.setStatics, because they outlive each test in
 * the shared JVM. Each test starts its own StandInServer, launches the activity, drives events
 * through the static APIs and waits with AppRunner.runUntil for the expected number of records.
 * sent filters the recorded requests by their act parameter, and data parses the JSON array
 * carried between data= and &test=1.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	/**
	 * The day number since the epoch in UTC, from milliseconds divided by 86,400,000; e.g.
	 * 1,700,000,000,000 ms gives day 19675.
	 */
	private final long today = System.currentTimeMillis() / 86400000L;
	private StandInServer server;
	/**
	 * Running count of the act=107 records expected so far; level() raises it each time a record
	 * is due.
	 */
	private int levelRecords;

	/** The statics a fresh process would have (preferences are fresh per test already). */
	@Before
	public void freshProcess() throws Exception {
		// The arrays are new instances on every call, so one test's writes to mReturnArray or to
		// the counter arrays cannot leak into the next test.
		AppRunner.setStatics(ServerApi.class, "mRandomUUID", "", "mServerLoginDate", 0L, "mClientLoginDay", 0L,
				"mReturnIntervalLoginDay", -1, "mReturnArray", new int[10], "mFirstVersionCode", 0, "mChannel", "",
				"mIsSendDeviceInfoFinished", -1, "mSendDay", 0L);
		AppRunner.setStatics(LevelStatistics.class, "mLevelStartTimeSec", -1L, "levelStartTimeSec", 0L, "mIsSendDeviceInfoFinished", -1,
				"mFirstRunTimeSec", -1L, "mAdShowNum", -1, "mBannerAdClickNum", -1, "mInterstitialAdValidClickNum", -1,
				"mAdValidClickNum", new int[] {-1, -1, -1, -1}, "mInterstitialAdClickNum", -1,
				"mAdClickNumTypeArray", new int[] {-1, -1, -1, -1}, "mCurMaxLevel", -1, "mCurLevel", -1,
				"mFirstVersionCode", 0);
	}

	@Test
	public void retentionAsksServerTimeThenSendsOncePerDayAndMarksLaterDays() throws Exception {
		server = AppRunner.startServer(null, null, null);
		SharedPreferences sp = AppRunner.launch().get().getSharedPreferences(StatisticsConfig.settingName, 0);
		// Today's date stored under ReturnIntervalSendDay2 signals that the first act=304 went
		// through.
		assertTrue(AppRunner.runUntil(() -> sp.getLong("ReturnIntervalSendDay2", 0) == today, 10000));

		assertEquals(1, sent("act=303").size());
		JSONArray info = data(sent("act=304").get(0)).getJSONArray("i");
		// UUID.fromString throws unless index 0 is a well-formed UUID, so this line also checks
		// its format.
		assertEquals(sp.getString("RandomUUID", ""), UUID.fromString(info.getString(0)).toString());
		assertEquals(sp.getLong("ReturnServerLoginDate2", 0), info.getLong(1));
		assertTrue(info.getLong(1) > 0);
		// The ten bitmap units at indexes 2 to 11 match the ten-int mReturnArray; on the first day
		// none of them has a bit set.
		for (int i = 2; i < 12; i++) {
			assertEquals(0, info.getInt(i));
		}
		assertEquals(1, info.getInt(12));
		assertEquals(1, info.getInt(13));
		assertEquals(today, sp.getLong("ReturnClientLoginDay2", 0));
		assertTrue(info.getString(14).length() > 0);
		assertNotEquals(Build.MODEL, info.getString(14));
		assertTrue(info.getString(19).startsWith("Other_"));

		// A resume on the same day must not send a second act=304.
		AdSdkFacade.onResume();
		AppRunner.runFor(1000);
		assertEquals(1, sent("act=304").size());

		// The first login now lies two days back: day N = 2 sets bit (2−1)%32 = 1 of unit 0, so
		// index 2 must hold 1<<1 = 2.
		ServerApi.mClientLoginDay = today - 2;
		ServerApi.sendRequest(true);
		assertTrue(AppRunner.runUntil(() -> sent("act=304").size() == 2, 10000));
		info = data(sent("act=304").get(1)).getJSONArray("i");
		assertEquals(1 << 1, info.getInt(2));
		// On a later day, indexes 14 to 18 go out empty, unlike the first record, where index 14
		// held device text.
		for (int i = 14; i < 19; i++) {
			assertEquals("", info.getString(i));
		}
	}

	@Test
	public void networkChangeSendsThePendingRecordOnlyWithANetwork() throws Exception {
		server = AppRunner.startServer(null, null, null);
		server.stop();
		Context app = RuntimeEnvironment.getApplication();
		// Stored before launch; the record sent later must carry exactly this date at index 1.
		app.getSharedPreferences(StatisticsConfig.settingName, 0).edit().putLong("ReturnServerLoginDate2", 1700000000L)
				.commit();
		AppRunner.launch();
		AppRunner.runFor(1000);
		// Started only after launch, so any act=304 it records comes from the connectivity
		// broadcasts below.
		server = AppRunner.startServer(null, null, null);

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the broadcast must send nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppRunner.runFor(1000);
		assertEquals(0, sent("act=304").size());

		// Wi-Fi is connected now, so the same broadcast must deliver the pending record exactly
		// once.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(AppRunner.runUntil(() -> sent("act=304").size() == 1, 10000));
		JSONArray info = data(sent("act=304").get(0)).getJSONArray("i");
		assertEquals(1700000000L, info.getLong(1));
		assertTrue(info.getString(14).length() > 0);
	}

	@Test
	public void levelStateSendsLanguageUuidFirstFlagAndRunTime() throws Exception {
		server = AppRunner.startServer(null, null, null);
		AppRunner.launch();
		StatisticsConfig.isStatistics = true;
		LevelStatistics.onEvent("u2", "1", "7", LevelStatistics.levelState_start, 0, 0);
		// Waiting for the start record before sending the finish keeps the order, so index 1 is
		// the finish.
		assertTrue(AppRunner.runUntil(() -> sent("act=108").size() == 1, 10000));
		LevelStatistics.onEvent("u2", "1", "7", LevelStatistics.levelState_finish, 20, 500);
		assertTrue(AppRunner.runUntil(() -> sent("act=108").size() == 2, 10000));

		JSONObject d = data(sent("act=108").get(1));
		assertEquals(Locale.getDefault().getLanguage(), d.getString("language"));
		// Seven fields are joined so that one assertion shows them all; moves 20 and score 500
		// come back as they were passed in.
		assertEquals("u2 1 7 finish true 20 500", d.getString("uuid") + " " + d.getString("levelType") + " "
				+ d.getString("level") + " " + d.getString("levelState") + " " + d.getBoolean("isFirst") + " "
				+ d.getInt("moves") + " " + d.getInt("score"));
		// The start and finish happen within this test, so the run time must be under a minute.
		assertTrue(d.getLong("runTimeSec") >= 0 && d.getLong("runTimeSec") < 60);
	}

	@Test
	public void withLevelStatisticsOffOnlyTheLuaErrorIsReported() throws Exception {
		server = AppRunner.startServer(null, null, null);
		AppRunner.launch();
		StatisticsConfig.isStatistics = false;
		// With isStatistics false, both level calls must stay silent and only the Lua error may
		// produce a request.
		LevelStatistics.levelInfoEvent("u3", 0, 2, LevelStatistics.newLevelState_start, 0, 0, 0, 0, 0);
		LevelStatistics.onEvent("u3", "0", "2", LevelStatistics.levelState_start, 0, 0);
		LevelStatistics.luaErrorEvent("main.lua", "42", "attempt to index nil", "stack traceback:\n\tmain.lua:42");
		assertTrue(AppRunner.runUntil(() -> sent("act=109").size() == 1, 10000));
		// An extra half second after the error arrives gives any stray level record time to
		// appear.
		AppRunner.runFor(500);
		assertEquals(0, sent("act=107").size() + sent("act=108").size());

		String r = sent("act=109").get(0);
		// Unlike the other records, act=109 goes to its own host, and its data is URL-encoded,
		// URL-safe Base64 of a JSON object.
		assertTrue(r.startsWith("GET http://analysis2.statsbackend.example/"));
		String b64 = URLDecoder.decode(r.substring(r.indexOf("data=") + 5, r.indexOf("&test=1")), "UTF-8");
		JSONObject d = new JSONObject(new String(Base64.decode(b64, Base64.URL_SAFE)));
		assertEquals("main.lua|42|attempt to index nil|stack traceback:\n\tmain.lua:42", d.getString("pageName") + "|"
				+ d.getString("lineNum") + "|" + d.getString("errorMsg") + "|" + d.getString("traceback"));
	}

	/** Day N is bit (N-1)%32 of unit (N-1)/32, read back from storage, capped at day 320. */
	@Test
	public void dayBitmapSpansUnitsAndSurvivesARestart() throws Exception {
		// Only a context is given; createReturnArray is called directly, with no launch and no
		// server.
		AppUtil.activity = RuntimeEnvironment.getApplication();
		// Day N = today − mClientLoginDay, so N = 1 sets bit 0 of unit 0.
		ServerApi.mClientLoginDay = today - 1;
		ServerApi.createReturnArray();
		// N = 32 is the last day of unit 0, so it sets bit 31.
		ServerApi.mClientLoginDay = today - 32;
		ServerApi.createReturnArray();
		// Clearing the in-memory array acts like a restart; the bits for days 1 and 32 must come
		// back from storage.
		AppRunner.setStatics(ServerApi.class, "mReturnArray", new int[10], "mReturnIntervalLoginDay", -1);
		// N = 33 opens unit 1 at bit 0, so unit 0 reads back 1|1<<31 and unit 1 is 1.
		ServerApi.mClientLoginDay = today - 33;
		int[] units = ServerApi.createReturnArray();
		assertEquals(1 | 1 << 31, units[0]);
		assertEquals(1, units[1]);

		// N = 20 falls in unit 0 (bit 19), so unit 1 keeps its 1.
		ServerApi.mClientLoginDay = today - 20;
		assertEquals(1, ServerApi.createReturnArray()[1]);
		// N = 400 is capped at 320: (320−1)/32 = 9 and (320−1)%32 = 31, which gives bit 31 of unit
		// 9.
		ServerApi.mClientLoginDay = today - 400;
		assertEquals(1 << 31, ServerApi.createReturnArray()[9]);
	}

	/**
	 * Events played before the user is sampled change nothing. Then a fail, finish or quit ends
	 * the level's run time (a later quit sends nothing); the first-time flag is per
	 * type+level+state; the device info goes once, a restart included; the player record carries
	 * the ad counts.
	 */
	@Test
	public void levelEventsOnlyWhenSampledWithRunTimeFirstTimeAndDeviceFlags() throws Exception {
		server = AppRunner.startServer(null, null, null);
		AppRunner.launch();
		int start = LevelStatistics.newLevelState_start, fail = LevelStatistics.newLevelState_fail;
		int quit = LevelStatistics.newLevelState_quit, finish = LevelStatistics.newLevelState_finish;
		// These two events with sampling off must leave the first-time flags untouched, so the
		// first sampled start still counts as first.
		StatisticsConfig.isStatistics = false;
		level(start, false);
		level(finish, false);
		StatisticsConfig.isStatistics = true;
		// Each ad counter is raised once here, including the Facebook and Admob types, and is
		// checked in the last player record.
		LevelStatistics.addAdShowNum();
		LevelStatistics.addBannerAdClickNum();
		LevelStatistics.addInterstitialAdClickNum();
		LevelStatistics.addInterstitialAdClickNumForType(LevelStatistics.AdType_Facebook);
		LevelStatistics.addInterstitialAdValidClickNum();
		LevelStatistics.addInterstitialAdValidClickNumForType(LevelStatistics.AdType_Admob);
		// Paired with sends: a quit sends only when a start came just before it, so a quit after
		// fail, finish or another quit sends nothing; that gives 8 records.
		int[] states = {start, fail, quit, start, fail, start, quit, quit, start, finish, quit};
		boolean[] sends = {true, true, false, true, true, true, true, false, true, true, false};
		for (int i = 0; i < states.length; i++) {
			level(states[i], sends[i]);
			// Resetting the flag after each event acts like a restart; the device info must still
			// go out only in the first record.
			AppRunner.setStatics(LevelStatistics.class, "mIsSendDeviceInfoFinished", -1);
		}
		AppRunner.runFor(500);
		List<String> rs = sent("act=107");
		assertEquals(8, rs.size());
		String got = "";
		for (int i = 0; i < rs.size(); i++) {
			JSONObject d = data(rs.get(i));
			JSONArray lv = d.getJSONArray("level");
			// In the expected string, level[3] is 1, 3, 4 and 2 for start, fail, quit and finish,
			// and level[4] is 1 only the first time each state is sent.
			got += lv.getInt(3) + ":" + lv.getInt(4) + ":" + d.getJSONArray("device").length() + " ";
			assertTrue(lv.getLong(5) >= 0 && lv.getLong(5) < 60);
		}
		assertEquals("1:1:5 3:1:0 1:0:0 3:0:0 1:0:0 4:1:0 1:0:0 2:1:0 ", got);
		JSONArray player = data(rs.get(7)).getJSONArray("player");
		assertEquals("u1", player.getString(0));
		// Pairs with at: the player indexes and the count each one must hold; indexes 11 and 12
		// must stay 0.
		int[] counts = {1, 1, 1, 1, 1, 0, 0, 1};
		int[] at = {2, 3, 8, 9, 10, 11, 12, 22};
		for (int i = 0; i < at.length; i++) {
			assertEquals("player[" + at[i] + "]", counts[i], player.getInt(at[i]));
		}
	}

	/** One level-5 event; waits for its record when one is due. */
	private void level(int state, boolean sends) throws Exception {
		LevelStatistics.levelInfoEvent("u1", 0, 5, state, 0, 0, 0, 0, 0);
		if (sends) {
			// A local copy is needed because a lambda can only capture an effectively final
			// variable.
			int due = ++levelRecords;
			assertTrue(AppRunner.runUntil(() -> sent("act=107").size() == due, 10000));
		}
	}

	private List<String> sent(String act) {
		List<String> out = new ArrayList<String>();
		for (String r : AppRunner.records(server)) {
			// Requiring "?" before and "&" after means act must be the first query parameter, and
			// it keeps act=10 from matching act=107.
			if (r.contains("?" + act + "&")) {
				out.add(r);
			}
		}
		return out;
	}

	private static JSONObject data(String record) throws Exception {
		// Takes the text between the first data= and the last &test=1 as a plain JSON array, with
		// no Base64 unlike act=109, and returns its first object.
		return new JSONArray(record.substring(record.indexOf("data=") + 5, record.lastIndexOf("&test=1"))).getJSONObject(0);
	}
}
