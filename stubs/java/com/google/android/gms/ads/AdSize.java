// Stand-in for Google Mobile Ads' AdSize: the banner sizes the game asks for (width and height in
// dp; -1 width means the full width of the screen).
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50, "BANNER");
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
