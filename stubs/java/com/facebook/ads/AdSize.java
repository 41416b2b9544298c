// Stand-in for Facebook Audience Network's AdSize: the banner sizes the game asks for (width and
// height in dp; -1 width means the full width of the screen).
package com.facebook.ads;

public final class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50, "BANNER_HEIGHT_50");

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
