package com.evrotia.gray;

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
		AppRunner.launch();
		AppRunner.runFor(1000L * Integer.parseInt(System.getProperty("launch.seconds", "20")));
		System.out.println("== server record:");
		for (String record : server.records()) {
			System.out.println(record);
		}
		server.stop();
	}
}
