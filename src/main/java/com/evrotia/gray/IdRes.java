/*
 * Offers 91 named int constants spanning 2131230720 to 2131230810. Every number in that span is
 * used by exactly one field, and none is shared with any sibling class. Seventy-eight fields carry
 * initializers and are compile-time constants inlined into callers. The other thirteen are blank
 * finals assigned in the static block, so they are read at run time and trigger this class's
 * initialization on first access.
 */
package com.evrotia.gray;

/**
 * The class is final with static members only, so nothing here is per instance.
 */
public final class IdRes
{

	/**
	 * Listed by name, not value: actual is 2131230796, whereas the lowest value, 2131230720, is on
	 * standard and the highest, 2131230810, on translation.
	 */
	public static final int actual = 2131230796;
	public static final int adjust_height = 2131230729;
	public static final int adjust_width = 2131230728;
	public static final int android_pay = 2131230760;
	public static final int android_pay_dark = 2131230754;
	public static final int android_pay_light = 2131230755;
	public static final int android_pay_light_with_border = 2131230756;
	public static final int auto = 2131230725;
	public static final int automatic = 2131230762;
	public static final int backward = 2131230782;
	public static final int book_now = 2131230749;
	public static final int bottom = 2131230772;
	public static final int box_count = 2131230771;
	public static final int button = 2131230770;
	public static final int buyButton = 2131230740;
	public static final int buy_now = 2131230748;
	public static final int buy_with = 2131230744;
	public static final int buy_with_google = 2131230747;
	public static final int center = 2131230775;
	public static final int classic = 2131230757;
	/**
	 * The seven prefixed entries hold 2131230798 to 2131230804 in an order that differs from their
	 * names; for example, the top pointer is 2131230801 and the bottom pointer 2131230804.
	 */
	public static final int com_facebook_body_frame = 2131230800;
	public static final int com_facebook_button_xout = 2131230802;
	public static final int com_facebook_fragment_container = 2131230798;
	public static final int com_facebook_login_activity_progress_bar = 2131230799;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230804;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131230803;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230801;
	/**
	 * conversation has no initializer, so as a blank final it must be assigned exactly once in the
	 * static block; without that assignment the class does not compile.
	 */
	public static final int conversation;
	public static final int dark = 2131230723;
	public static final int debt;
	public static final int display_always = 2131230763;
	public static final int divide;
	public static final int donate_with = 2131230746;
	public static final int donate_with_google = 2131230750;
	public static final int drag = 2131230784;
	public static final int enough = 2131230781;
	public static final int family;
	public static final int furniture = 2131230797;
	public static final int google_wallet_classic = 2131230751;
	public static final int google_wallet_grayscale = 2131230752;
	public static final int google_wallet_monochrome = 2131230753;
	public static final int grayscale = 2131230758;
	public static final int hair;
	public static final int hay;
	public static final int hear;
	public static final int holo_dark = 2131230734;
	public static final int holo_light = 2131230735;
	public static final int hybrid = 2131230733;
	public static final int icon_only = 2131230722;
	public static final int inline = 2131230773;
	public static final int large = 2131230766;
	public static final int left = 2131230776;
	public static final int light = 2131230724;
	public static final int live = 2131230785;
	public static final int logo_only = 2131230745;
	public static final int match_parent = 2131230742;
	public static final int meat = 2131230791;
	public static final int messenger_send_button = 2131230805;
	public static final int monochrome = 2131230759;
	public static final int never_display = 2131230764;
	public static final int none = 2131230727;
	public static final int normal = 2131230730;
	public static final int open_graph = 2131230768;
	public static final int page = 2131230769;
	public static final int play;
	public static final int prevention = 2131230726;
	public static final int probable = 2131230787;
	public static final int production = 2131230736;
	public static final int right = 2131230777;
	public static final int sandbox = 2131230738;
	public static final int satellite = 2131230731;
	public static final int selectionDetails = 2131230741;
	public static final int shower;
	public static final int size = 2131230783;
	public static final int slide = 2131230761;
	public static final int small = 2131230765;
	public static final int standard = 2131230720;
	public static final int strict_sandbox = 2131230739;
	public static final int terrain = 2131230732;
	public static final int test = 2131230737;
	public static final int those;
	public static final int top = 2131230774;
	public static final int translation;
	public static final int unknown = 2131230767;
	public static final int verb = 2131230786;
	public static final int verse = 2131230789;
	public static final int wake = 2131230788;
	public static final int warm;
	public static final int wide = 2131230721;
	public static final int width;
	public static final int wrap_content = 2131230743;

	/**
	 * Runs once, when the class is initialized, and sets the thirteen blank finals. Their values
	 * are not compile-time constants, so these fields cannot serve as switch case labels, and
	 * callers read at run time whatever this block assigns.
	 */
	static
	{
		// The values assigned here are scattered: divide, warm and those take 2131230778 to
		// 2131230780, while hear, family, hay, shower and translation hold 2131230806 to
		// 2131230810.
		conversation = 2131230794;
		debt = 2131230790;
		divide = 2131230778;
		family = 2131230807;
		hair = 2131230792;
		hay = 2131230808;
		hear = 2131230806;
		play = 2131230795;
		shower = 2131230809;
		those = 2131230780;
		translation = 2131230810;
		warm = 2131230779;
		width = 2131230793;
	}


}
