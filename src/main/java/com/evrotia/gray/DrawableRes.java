/*
 * Declares 87 named int constants, each a compile-time constant copied into reading classes when
 * they compile, so a changed number takes effect only after those classes are rebuilt. Values
 * range from 2130837504 to 2130837591, a span of 88 numbers. 2130837571 is the one number in that
 * span that no field here uses, and each of the other 87 belongs to exactly one field. No sibling
 * class in the package has values within this range.
 */
package com.evrotia.gray;

/**
 * Being final with only static members, the class is used by name, and there is no state to
 * construct or share.
 */
public final class DrawableRes
{

	/**
	 * Order is by name, not by number: absent is 2130837529, the lowest value, 2130837504, sits on
	 * sea, and the highest, 2130837591, on breakfast.
	 */
	public static final int absent = 2130837529;
	public static final int accident = 2130837566;
	public static final int always = 2130837545;
	public static final int angle = 2130837506;
	public static final int animal = 2130837553;
	public static final int become = 2130837532;
	public static final int bend = 2130837562;
	public static final int breakfast = 2130837591;
	public static final int breathe = 2130837552;
	public static final int but = 2130837547;
	public static final int chairman = 2130837586;
	/**
	 * The eighteen entries sharing this prefix occupy the unbroken run 2130837510 through
	 * 2130837527, in the same order as their names.
	 */
	public static final int com_facebook_button_background = 2130837510;
	public static final int com_facebook_button_icon = 2130837511;
	public static final int com_facebook_button_like_background = 2130837512;
	public static final int com_facebook_button_like_icon_selected = 2130837513;
	public static final int com_facebook_button_login_silver_background = 2130837514;
	public static final int com_facebook_button_send_background = 2130837515;
	public static final int com_facebook_button_send_icon = 2130837516;
	public static final int com_facebook_close = 2130837517;
	public static final int com_facebook_profile_picture_blank_portrait = 2130837518;
	public static final int com_facebook_profile_picture_blank_square = 2130837519;
	public static final int com_facebook_tooltip_black_background = 2130837520;
	public static final int com_facebook_tooltip_black_bottomnub = 2130837521;
	public static final int com_facebook_tooltip_black_topnub = 2130837522;
	public static final int com_facebook_tooltip_black_xout = 2130837523;
	public static final int com_facebook_tooltip_blue_background = 2130837524;
	public static final int com_facebook_tooltip_blue_bottomnub = 2130837525;
	public static final int com_facebook_tooltip_blue_topnub = 2130837526;
	public static final int com_facebook_tooltip_blue_xout = 2130837527;
	public static final int come = 2130837568;
	public static final int confident = 2130837565;
	public static final int decide = 2130837528;
	public static final int defeat = 2130837540;
	public static final int delicate = 2130837536;
	public static final int detail = 2130837538;
	public static final int discover = 2130837507;
	public static final int excellent = 2130837587;
	public static final int fame = 2130837533;
	public static final int firm = 2130837531;
	public static final int flash = 2130837554;
	public static final int friend = 2130837550;
	public static final int grace = 2130837535;
	public static final int holiday = 2130837585;
	public static final int host = 2130837548;
	public static final int hut = 2130837567;
	/**
	 * These four ic_plusone_ entries take 2130837572 to 2130837575 in name order, directly above
	 * 2130837571, which no field holds; lunch, just below that, holds 2130837570.
	 */
	public static final int ic_plusone_medium_off_client = 2130837572;
	public static final int ic_plusone_small_off_client = 2130837573;
	public static final int ic_plusone_standard_off_client = 2130837574;
	public static final int ic_plusone_tall_off_client = 2130837575;
	public static final int loyalty = 2130837551;
	public static final int lunch = 2130837570;
	/**
	 * The nine entries with this prefix hold 2130837576 through 2130837584 in name order, followed
	 * by holiday at 2130837585.
	 */
	public static final int messenger_bubble_large_blue = 2130837576;
	public static final int messenger_bubble_large_white = 2130837577;
	public static final int messenger_bubble_small_blue = 2130837578;
	public static final int messenger_bubble_small_white = 2130837579;
	public static final int messenger_button_blue_bg_round = 2130837580;
	public static final int messenger_button_blue_bg_selector = 2130837581;
	public static final int messenger_button_send_round_shadow = 2130837582;
	public static final int messenger_button_white_bg_round = 2130837583;
	public static final int messenger_button_white_bg_selector = 2130837584;
	public static final int motor = 2130837549;
	public static final int name = 2130837544;
	public static final int plaster = 2130837589;
	public static final int position = 2130837546;
	public static final int practice = 2130837508;
	public static final int pressure = 2130837564;
	public static final int recommend = 2130837534;
	public static final int repetition = 2130837590;
	/**
	 * sea holds 2130837504, the smallest value here, and stupid, angle, discover, practice and
	 * story follow it as 2130837505 to 2130837509.
	 */
	public static final int sea = 2130837504;
	public static final int send = 2130837561;
	public static final int service = 2130837557;
	public static final int sing = 2130837539;
	public static final int somewhere = 2130837555;
	public static final int story = 2130837509;
	public static final int straw = 2130837560;
	public static final int stretch = 2130837563;
	public static final int strip = 2130837537;
	public static final int stupid = 2130837505;
	public static final int tap = 2130837569;
	public static final int then = 2130837530;
	public static final int therefore = 2130837542;
	public static final int tray = 2130837558;
	public static final int usual = 2130837541;
	public static final int wage = 2130837559;
	public static final int water = 2130837543;
	public static final int western = 2130837588;
	public static final int within = 2130837556;


}
