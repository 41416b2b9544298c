/*
 * Checks that a bare launch, with nothing served, picks a level type, tags the channel with it and
 * shows GameView.
 */
package com.evrotia.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityStartTest {

	@Test
	public void startDrawsLevelTypeTagsChannelAndShowsGameView() throws Exception {
		StandInServer server = AppRunner.startServer(null, null, null);
		GameActivity activity = AppRunner.launch().get();
		server.stop();

		// A default of -1 makes a missing key fail the 0 to 2 range check.
		int levelType = PreferenceHelper.getIntegerForKey("NewTestLevelType", -1);
		assertTrue("level type " + levelType, levelType >= 0 && levelType <= 2);
		assertEquals("Other_" + levelType, ServerApi.getChannel());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GameView);
	}
}
