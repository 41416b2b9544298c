package com.chartboost.sdk2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hands the online config's "statcfg" numbers to the game's native side.
 */
public class ADelicious {

	/**
	 * The whole numbers found in the value, in order: "3,7" gives {3, 7}.
	 */
	public static int[] retInStr(String str) {
		List<Integer> list = new ArrayList<Integer>();
		Matcher m = Pattern.compile("-?\\d+").matcher(str);
		while (m.find()) {
			list.add(Integer.parseInt(m.group()));
		}
		int[] num = new int[list.size()];
		for (int i = 0; i < num.length; i++) {
			num[i] = list.get(i);
		}
		return num;
	}

	public static native void nativeIsDelicious3(int a, int b);
}
