/*
 * Holds 15 static final int constants whose distinct values cover every integer from 2130903040
 * through 2130903054. handle, declared ninth, holds the lowest value, and commerce, declared
 * seventh, the highest. Declaration order therefore gives no hint of value.
 */
package com.evrotia.gray;

public final class Layouts
{
    public static final int broadcast = 2130903041;
    public static final int calculate = 2130903042;
    public static final int com_facebook_activity_layout = 2130903045;
    public static final int com_facebook_login_fragment = 2130903046;
    public static final int com_facebook_tooltip_bubble = 2130903047;
    public static final int commerce = 2130903054;
    public static final int deep = 2130903044;
    public static final int figure = 2130903043;
    public static final int handle = 2130903040;
    /**
     * The six messenger fields run from 2130903048 to 2130903053 in declaration order.
     */
    public static final int messenger_button_send_blue_large = 2130903048;
    public static final int messenger_button_send_blue_round = 2130903049;
    public static final int messenger_button_send_blue_small = 2130903050;
    public static final int messenger_button_send_white_large = 2130903051;
    public static final int messenger_button_send_white_round = 2130903052;
    public static final int messenger_button_send_white_small = 2130903053;
}
