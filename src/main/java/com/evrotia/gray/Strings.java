/*
 * Holds 72 static final int constants whose distinct values cover every integer from 2131099648
 * through 2131099719 without gaps. Despite the class name, every field is an int, not a String.
 * Concatenating one into text yields its digits, for example "2131099648" for app_name, not any
 * words. As compile-time constants, they are inlined into readers and usable as switch labels.
 */
package com.evrotia.gray;

public final class Strings
{
    /**
     * app_name holds the lowest value, 2131099648, and thin, declared much later, holds the
     * highest, 2131099719.
     */
    public static final int app_name = 2131099648;
    public static final int better = 2131099651;
    public static final int block = 2131099652;
    public static final int businessman = 2131099716;
    /**
     * The common_google_play_services fields are not in value order. For example, enable_button
     * (2131099677) comes before install_button (2131099674), and update_button (2131099691) sits
     * after fields from 2131099671 to 2131099690.
     */
    public static final int common_google_play_services_enable_button = 2131099677;
    public static final int common_google_play_services_enable_text = 2131099676;
    public static final int common_google_play_services_enable_title = 2131099675;
    public static final int common_google_play_services_install_button = 2131099674;
    public static final int common_google_play_services_install_text_phone = 2131099672;
    public static final int common_google_play_services_install_text_tablet = 2131099673;
    public static final int common_google_play_services_install_title = 2131099671;
    public static final int common_google_play_services_invalid_account_text = 2131099687;
    public static final int common_google_play_services_invalid_account_title = 2131099686;
    public static final int common_google_play_services_network_error_text = 2131099685;
    public static final int common_google_play_services_network_error_title = 2131099684;
    public static final int common_google_play_services_unknown_issue = 2131099688;
    public static final int common_google_play_services_unsupported_text = 2131099690;
    public static final int common_google_play_services_unsupported_title = 2131099689;
    public static final int common_google_play_services_update_button = 2131099691;
    /**
     * update_text (2131099680) is declared before ton (2131099679), which falls between
     * update_title and update_text in value. Neighbouring lines are no guide to a missing number.
     */
    public static final int common_google_play_services_update_text = 2131099680;
    public static final int common_google_play_services_update_title = 2131099678;
    public static final int common_signin_button_text = 2131099661;
    public static final int common_signin_button_text_long = 2131099662;
    public static final int loan = 2131099649;
    public static final int reasonable = 2131099650;
    public static final int soap = 2131099656;
    public static final int substance = 2131099654;
    public static final int industry = 2131099653;
    public static final int wonder = 2131099657;
    public static final int gift = 2131099659;
    public static final int imitation = 2131099660;
    public static final int kingdom = 2131099658;
    public static final int exact = 2131099655;
    public static final int eager = 2131099670;
    public static final int pin = 2131099669;
    public static final int extraordinary = 2131099667;
    public static final int formal = 2131099668;
    public static final int thick = 2131099665;
    /**
     * wheel also exists in Colors as 2131296272. Same name, unrelated number.
     */
    public static final int wheel = 2131099666;
    public static final int wing = 2131099664;
    public static final int mother = 2131099663;
    public static final int ton = 2131099679;
    public static final int notice = 2131099682;
    public static final int proper = 2131099681;
    public static final int thread = 2131099683;
    public static final int split = 2131099692;
    public static final int toe = 2131099693;
    public static final int wine = 2131099694;
    public static final int screw = 2131099696;
    public static final int love = 2131099695;
    public static final int first = 2131099697;
    public static final int messenger_send_button_text = 2131099698;
    /**
     * The com_facebook fields span 2131099699 to 2131099714 with other fields mixed in. For
     * example, death at 2131099715 follows them, and thin at 2131099719 sits in the middle of
     * them.
     */
    public static final int com_facebook_like_button_not_liked = 2131099699;
    public static final int com_facebook_like_button_liked = 2131099700;
    public static final int com_facebook_image_download_unknown_error = 2131099712;
    public static final int com_facebook_share_button_text = 2131099713;
    public static final int com_facebook_send_button_text = 2131099714;
    public static final int com_facebook_tooltip_default = 2131099711;
    public static final int thin = 2131099719;
    public static final int com_facebook_loginview_log_in_button = 2131099702;
    public static final int com_facebook_loginview_log_in_button_long = 2131099703;
    public static final int com_facebook_loading = 2131099708;
    public static final int com_facebook_loginview_cancel_action = 2131099707;
    public static final int com_facebook_loginview_log_out_action = 2131099706;
    public static final int com_facebook_loginview_logged_in_as = 2131099704;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131099705;
    public static final int death = 2131099715;
    public static final int how = 2131099718;
    public static final int com_facebook_internet_permission_error_message = 2131099710;
    public static final int com_facebook_internet_permission_error_title = 2131099709;
    public static final int whatever = 2131099717;
    /**
     * com_facebook_loginview_log_out_button is declared last but holds 2131099701, near the low
     * end of the com_facebook group.
     */
    public static final int com_facebook_loginview_log_out_button = 2131099701;
}
