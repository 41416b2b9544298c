/*
 * Supplies 70 named int constants. Each is a compile-time constant that javac copies into any
 * class reading it, so a changed value reaches callers only once they are recompiled. The values
 * run from 2131296256 to 2131296325 with no repeats and no skipped number. None of them falls
 * inside the value range of any sibling class in this package, so a value from here never equals
 * one from those classes.
 */
package com.evrotia.gray;

/**
 * The class is final and holds only static fields, so it is read through its name and nothing here
 * depends on an instance.
 */
public final class ColorRes
{

	/**
	 * Fields follow name order, not value order: abroad holds 2131296313, while the lowest value,
	 * 2131296256, sits on urgent further down and the highest, 2131296325, on lot.
	 */
	public static final int abroad = 2131296313;
	public static final int appear = 2131296310;
	public static final int art = 2131296264;
	public static final int attractive = 2131296301;
	public static final int back = 2131296281;
	public static final int bake = 2131296274;
	public static final int balance = 2131296278;
	public static final int bar = 2131296304;
	public static final int boil = 2131296303;
	public static final int burn = 2131296285;
	public static final int cent = 2131296308;
	public static final int charge = 2131296265;
	public static final int childhood = 2131296277;
	public static final int civilize = 2131296312;
	/**
	 * The thirteen entries sharing this prefix take the unbroken run 2131296286 through
	 * 2131296298, but their name order differs from their value order: blue is 2131296286, yet
	 * likeview_text_color, listed last, is 2131296287.
	 */
	public static final int com_facebook_blue = 2131296286;
	public static final int com_facebook_button_background_color = 2131296291;
	public static final int com_facebook_button_background_color_disabled = 2131296292;
	public static final int com_facebook_button_background_color_pressed = 2131296293;
	public static final int com_facebook_button_like_background_color_selected = 2131296294;
	public static final int com_facebook_button_login_silver_background_color = 2131296295;
	public static final int com_facebook_button_login_silver_background_color_pressed = 2131296296;
	public static final int com_facebook_button_send_background_color = 2131296297;
	public static final int com_facebook_button_send_background_color_pressed = 2131296298;
	public static final int com_facebook_likeboxcountview_border_color = 2131296288;
	public static final int com_facebook_likeboxcountview_text_color = 2131296289;
	public static final int com_facebook_likeview_text_color = 2131296287;
	public static final int com_facebook_share_button_text_color = 2131296290;
	/**
	 * These four common_ entries hold the consecutive values 2131296320 to 2131296323, matching
	 * their name order.
	 */
	public static final int common_google_signin_btn_text_dark = 2131296320;
	public static final int common_google_signin_btn_text_light = 2131296321;
	public static final int common_plus_signin_btn_text_dark = 2131296322;
	public static final int common_plus_signin_btn_text_light = 2131296323;
	public static final int dependent = 2131296299;
	public static final int ear = 2131296282;
	public static final int eastern = 2131296315;
	public static final int familiar = 2131296300;
	public static final int free = 2131296276;
	public static final int give = 2131296284;
	public static final int harbor = 2131296273;
	public static final int important = 2131296263;
	public static final int instead = 2131296316;
	public static final int keep = 2131296302;
	public static final int log = 2131296317;
	public static final int lot = 2131296325;
	public static final int male = 2131296283;
	public static final int mineral = 2131296307;
	public static final int mix = 2131296262;
	public static final int mixture = 2131296314;
	public static final int please = 2131296279;
	public static final int prove = 2131296318;
	public static final int relieve = 2131296271;
	public static final int run = 2131296268;
	public static final int school = 2131296324;
	public static final int sea = 2131296257;
	public static final int silence = 2131296306;
	public static final int smile = 2131296267;
	public static final int smoke = 2131296275;
	public static final int speech = 2131296269;
	public static final int spirit = 2131296319;
	public static final int suspicion = 2131296311;
	public static final int tall = 2131296259;
	public static final int that = 2131296280;
	public static final int therefore = 2131296260;
	public static final int turn = 2131296305;
	public static final int union = 2131296270;
	public static final int urgent = 2131296256;
	public static final int wake = 2131296266;
	public static final int wheel = 2131296272;
	public static final int work = 2131296309;
	public static final int worth = 2131296258;
	public static final int wound = 2131296261;


}
