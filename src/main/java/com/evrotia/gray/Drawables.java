/*
 * Holds 88 static final int constants and nothing else. The values are distinct and run without
 * gaps from 2130837504 through 2130837591. Because they are compile-time constants, they can serve
 * as switch case labels and are inlined into any class that reads them. Most fields appear in
 * ascending value order, but a few are swapped, so a value can't be taken from position alone.
 */
package com.evrotia.gray;

public final class Drawables
{
    /**
     * sea is the lowest value here, 2130837504. Colors has its own sea, 2131296257, so each use
     * must say which class it means.
     */
    public static final int sea = 2130837504;
    public static final int stupid = 2130837505;
    public static final int angle = 2130837506;
    public static final int discover = 2130837507;
    public static final int practice = 2130837508;
    public static final int story = 2130837509;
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
    /**
     * absent (2130837529) is declared before decide (2130837528), and then (2130837530) comes
     * after become (2130837532). These five fields cover 2130837528 to 2130837532 in shuffled
     * order.
     */
    public static final int absent = 2130837529;
    public static final int decide = 2130837528;
    public static final int firm = 2130837531;
    public static final int become = 2130837532;
    public static final int then = 2130837530;
    public static final int fame = 2130837533;
    public static final int recommend = 2130837534;
    /**
     * grace matches a field name in Dimens, whose value is 2131427372. The names are shared, the
     * numbers are not.
     */
    public static final int grace = 2130837535;
    public static final int delicate = 2130837536;
    public static final int strip = 2130837537;
    public static final int detail = 2130837538;
    public static final int sing = 2130837539;
    public static final int defeat = 2130837540;
    public static final int usual = 2130837541;
    /**
     * therefore also exists in Colors as 2131296260, a separate field with a different value.
     */
    public static final int therefore = 2130837542;
    public static final int water = 2130837543;
    public static final int name = 2130837544;
    /**
     * always is an ordinary int field holding 2130837545. It has no special meaning in Java as an
     * identifier.
     */
    public static final int always = 2130837545;
    public static final int position = 2130837546;
    public static final int but = 2130837547;
    public static final int host = 2130837548;
    public static final int motor = 2130837549;
    public static final int friend = 2130837550;
    public static final int loyalty = 2130837551;
    public static final int breathe = 2130837552;
    public static final int animal = 2130837553;
    public static final int flash = 2130837554;
    public static final int somewhere = 2130837555;
    public static final int within = 2130837556;
    public static final int service = 2130837557;
    public static final int tray = 2130837558;
    public static final int wage = 2130837559;
    public static final int straw = 2130837560;
    public static final int send = 2130837561;
    public static final int bend = 2130837562;
    public static final int stretch = 2130837563;
    public static final int pressure = 2130837564;
    public static final int confident = 2130837565;
    public static final int accident = 2130837566;
    public static final int hut = 2130837567;
    public static final int come = 2130837568;
    public static final int tap = 2130837569;
    public static final int lunch = 2130837570;
    /**
     * appear is also a Colors field (2131296310). From here the values continue in declaration
     * order up to the end.
     */
    public static final int appear = 2130837571;
    public static final int ic_plusone_medium_off_client = 2130837572;
    public static final int ic_plusone_small_off_client = 2130837573;
    public static final int ic_plusone_standard_off_client = 2130837574;
    public static final int ic_plusone_tall_off_client = 2130837575;
    public static final int messenger_bubble_large_blue = 2130837576;
    public static final int messenger_bubble_large_white = 2130837577;
    public static final int messenger_bubble_small_blue = 2130837578;
    public static final int messenger_bubble_small_white = 2130837579;
    public static final int messenger_button_blue_bg_round = 2130837580;
    public static final int messenger_button_blue_bg_selector = 2130837581;
    public static final int messenger_button_send_round_shadow = 2130837582;
    public static final int messenger_button_white_bg_round = 2130837583;
    public static final int messenger_button_white_bg_selector = 2130837584;
    /**
     * holiday shares its name with the single Integers constant, whose value is 2131361792, not
     * 2130837585.
     */
    public static final int holiday = 2130837585;
    public static final int chairman = 2130837586;
    public static final int excellent = 2130837587;
    public static final int western = 2130837588;
    public static final int plaster = 2130837589;
    public static final int repetition = 2130837590;
    /**
     * breakfast holds the top value, 2130837591. Every number from 2130837504 up to it is already
     * taken by a field in this class.
     */
    public static final int breakfast = 2130837591;
}
