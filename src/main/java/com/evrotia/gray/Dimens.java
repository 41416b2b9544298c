/*
 * Holds 54 static final int constants, inlined at compile time into their readers, with no methods
 * or state. The values are distinct and cover every integer from 2131427328 through 2131427381
 * without gaps. Declaration order does not follow value order: the first field, breath, is
 * 2131427348, while the lowest value, 2131427328, sits on com_facebook_likeview_text_size further
 * down.
 */
package com.evrotia.gray;

public final class Dimens
{
    public static final int breath = 2131427348;
    /**
     * The com_facebook entries take the low end of the range, 2131427328 to 2131427346, and are
     * not listed in value order. For example, border_radius at 2131427333 comes before caret_width
     * at 2131427331.
     */
    public static final int com_facebook_likeboxcountview_border_radius = 2131427333;
    public static final int com_facebook_likeboxcountview_border_width = 2131427334;
    public static final int com_facebook_likeboxcountview_caret_height = 2131427332;
    public static final int com_facebook_likeboxcountview_caret_width = 2131427331;
    public static final int com_facebook_likeboxcountview_text_padding = 2131427336;
    public static final int com_facebook_likeboxcountview_text_size = 2131427335;
    public static final int com_facebook_likeview_edge_padding = 2131427329;
    public static final int com_facebook_likeview_internal_padding = 2131427330;
    public static final int com_facebook_likeview_text_size = 2131427328;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131427339;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131427338;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131427337;
    public static final int com_facebook_share_button_compound_drawable_padding = 2131427340;
    public static final int com_facebook_share_button_padding_bottom = 2131427341;
    public static final int com_facebook_share_button_padding_left = 2131427342;
    public static final int com_facebook_share_button_padding_right = 2131427343;
    public static final int com_facebook_share_button_padding_top = 2131427344;
    public static final int com_facebook_share_button_text_size = 2131427345;
    public static final int com_facebook_tooltip_horizontal_padding = 2131427346;
    public static final int curse = 2131427347;
    public static final int struggle = 2131427349;
    /**
     * worth also exists in Colors as 2131296258, a different number, so references must name the
     * class.
     */
    public static final int worth = 2131427350;
    public static final int material = 2131427351;
    public static final int scenery = 2131427352;
    public static final int life = 2131427353;
    public static final int joy = 2131427354;
    public static final int hope = 2131427356;
    public static final int strange = 2131427355;
    public static final int expect = 2131427358;
    public static final int suppose = 2131427357;
    public static final int anywhere = 2131427359;
    public static final int song = 2131427360;
    public static final int youth = 2131427361;
    public static final int fool = 2131427362;
    public static final int english = 2131427363;
    public static final int country = 2131427364;
    public static final int pick = 2131427365;
    public static final int succeed = 2131427366;
    public static final int servant = 2131427367;
    public static final int box = 2131427368;
    public static final int disappear = 2131427369;
    public static final int side = 2131427370;
    public static final int noon = 2131427371;
    /**
     * grace also appears in Drawables as 2130837535, and boil further down also appears in Colors
     * as 2131296303. Same-named fields across these classes never share a value.
     */
    public static final int grace = 2131427372;
    public static final int allowance = 2131427373;
    public static final int highway = 2131427374;
    public static final int confession = 2131427375;
    /**
     * rich (2131427377) is declared before wrist (2131427376). The same reversal happens with
     * describe and population at the end, so do not infer a value from its neighbours.
     */
    public static final int rich = 2131427377;
    public static final int wrist = 2131427376;
    public static final int inquiry = 2131427378;
    public static final int boil = 2131427379;
    public static final int describe = 2131427381;
    public static final int population = 2131427380;
}
