/*
 * Holds 30 static final int constants whose distinct values cover every integer from 2131165184
 * through 2131165213. The com_facebook fields are declared first but hold values from the middle
 * of that range. Order of declaration thus does not match order of value.
 */
package com.evrotia.gray;

public final class Styles
{
    /**
     * The six com_facebook fields take 2131165206 to 2131165211 in declaration order.
     */
    public static final int com_facebook_button = 2131165206;
    public static final int com_facebook_button_like = 2131165207;
    public static final int com_facebook_loginview_default_style = 2131165208;
    public static final int com_facebook_loginview_silver_style = 2131165209;
    public static final int com_facebook_button_send = 2131165210;
    public static final int com_facebook_button_share = 2131165211;
    /**
     * AppBaseTheme holds the lowest value, 2131165184, and Charging_Theme below holds the highest,
     * 2131165213.
     */
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int Charging_Theme = 2131165213;
    public static final int MessengerButton = 2131165191;
    /**
     * The MessengerButtonText fields take 2131165198 to 2131165204, and the MessengerButton_
     * fields below take 2131165192 to 2131165197. Alphabetical listing puts the higher group
     * first.
     */
    public static final int MessengerButtonText = 2131165198;
    public static final int MessengerButtonText_Blue = 2131165199;
    public static final int MessengerButtonText_Blue_Large = 2131165200;
    public static final int MessengerButtonText_Blue_Small = 2131165201;
    public static final int MessengerButtonText_White = 2131165202;
    public static final int MessengerButtonText_White_Large = 2131165203;
    public static final int MessengerButtonText_White_Small = 2131165204;
    public static final int MessengerButton_Blue = 2131165192;
    public static final int MessengerButton_Blue_Large = 2131165193;
    public static final int MessengerButton_Blue_Small = 2131165194;
    public static final int MessengerButton_White = 2131165195;
    public static final int MessengerButton_White_Large = 2131165196;
    public static final int MessengerButton_White_Small = 2131165197;
    public static final int Theme_IAPTheme = 2131165186;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131165189;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131165188;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131165187;
    public static final int WalletFragmentDefaultStyle = 2131165190;
    public static final int tooltip_bubble_text = 2131165205;
    public static final int recommend_ad_style = 2131165212;
}
