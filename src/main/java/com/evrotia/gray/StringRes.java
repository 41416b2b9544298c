/*
 * Declares 66 named int constants with values from 2131099648 to 2131099718; none repeats, and
 * none overlaps a sibling class's values. That span holds 71 numbers, so five are held by no field
 * here: 2131099649 through 2131099652, and 2131099697. Sixty-four fields are compile-time
 * constants inlined into callers, while how and whatever are blank finals assigned in the static
 * block at class initialization.
 */
package com.evrotia.gray;

/**
 * The class is final with only static fields, so it is referenced by class name alone.
 */
public final class StringRes
{

	/**
	 * app_name holds 2131099648, the lowest value, and the next value in use is 2131099653, on
	 * industry.
	 */
	public static final int app_name = 2131099648;
	public static final int businessman = 2131099716;
	/**
	 * The sixteen entries with this prefix fill 2131099699 through 2131099714, but their name
	 * order differs from their value order: like_button_not_liked takes 2131099699 and
	 * like_button_liked 2131099700.
	 */
	public static final int com_facebook_image_download_unknown_error = 2131099712;
	public static final int com_facebook_internet_permission_error_message = 2131099710;
	public static final int com_facebook_internet_permission_error_title = 2131099709;
	public static final int com_facebook_like_button_liked = 2131099700;
	public static final int com_facebook_like_button_not_liked = 2131099699;
	public static final int com_facebook_loading = 2131099708;
	public static final int com_facebook_loginview_cancel_action = 2131099707;
	public static final int com_facebook_loginview_log_in_button = 2131099702;
	public static final int com_facebook_loginview_log_in_button_long = 2131099703;
	public static final int com_facebook_loginview_log_out_action = 2131099706;
	public static final int com_facebook_loginview_log_out_button = 2131099701;
	public static final int com_facebook_loginview_logged_in_as = 2131099704;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131099705;
	public static final int com_facebook_send_button_text = 2131099714;
	public static final int com_facebook_share_button_text = 2131099713;
	public static final int com_facebook_tooltip_default = 2131099711;
	/**
	 * The common_google_play_services_ entries hold values from 2131099671 to 2131099691, but ton,
	 * proper, notice and thread take 2131099679 and 2131099681 to 2131099683 inside that range.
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
	public static final int common_google_play_services_update_text = 2131099680;
	public static final int common_google_play_services_update_title = 2131099678;
	public static final int common_signin_button_text = 2131099661;
	public static final int common_signin_button_text_long = 2131099662;
	public static final int death = 2131099715;
	public static final int eager = 2131099670;
	public static final int exact = 2131099655;
	public static final int extraordinary = 2131099667;
	public static final int formal = 2131099668;
	public static final int gift = 2131099659;
	public static final int how;
	public static final int imitation = 2131099660;
	public static final int industry = 2131099653;
	public static final int kingdom = 2131099658;
	public static final int love = 2131099695;
	/**
	 * messenger_send_button_text holds 2131099698. That is directly after 2131099697, which no
	 * field here holds, and directly before the prefixed block that starts at 2131099699.
	 */
	public static final int messenger_send_button_text = 2131099698;
	public static final int mother = 2131099663;
	public static final int notice = 2131099682;
	public static final int pin = 2131099669;
	public static final int proper = 2131099681;
	public static final int screw = 2131099696;
	public static final int soap = 2131099656;
	public static final int split = 2131099692;
	public static final int substance = 2131099654;
	public static final int thick = 2131099665;
	public static final int thread = 2131099683;
	public static final int toe = 2131099693;
	public static final int ton = 2131099679;
	public static final int whatever;
	public static final int wheel = 2131099666;
	public static final int wine = 2131099694;
	public static final int wing = 2131099664;
	public static final int wonder = 2131099657;

	/**
	 * Runs at class initialization to assign how 2131099718 and whatever 2131099717, the two
	 * highest values. As blank finals they are not compile-time constants and cannot be switch
	 * case labels.
	 */
	static
	{
		how = 2131099718;
		whatever = 2131099717;
	}


}
