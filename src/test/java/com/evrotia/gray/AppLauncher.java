package com.evrotia.gray;

import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandInServer;

/**
 * The README's start command: `mvn test -Dtest=AppLauncher` (not part of the default run). It
 * serves stubs/data's files, starts GameActivity and runs it for -Dlaunch.seconds (default 20),
 * then prints the server's record.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		File data = new File(System.getProperty("launch.data", "stubs/data"));
		StandInServer server = AppRunner.startServer(new File(data, "pushlist.json"),
				new File(data, "online_config.json"), new File(data, "pages"));
		GameActivity activity = AppRunner.launch().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println("== content view: " + content.getChildAt(0).getClass().getName());
		AppRunner.runFor(1000L * Integer.parseInt(System.getProperty("launch.seconds", "20")));
		System.out.println("== server record:");
		for (String record : server.records()) {
			System.out.println(record);
		}
		server.stop();
	}
}
