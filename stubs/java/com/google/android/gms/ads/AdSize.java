// Stand-in for Google Mobile Ads' AdSize: the ad view sizes the game asks for (width and height in
// dp; -1 width means the full width of the screen).
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "MEDIUM_RECTANGLE");
	public static final AdSize SMART_BANNER = new AdSize(-1, 50, "SMART_BANNER");

	final int widthDp;
	final int heightDp;
	private final String name;

	private AdSize(int widthDp, int heightDp, String name) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
