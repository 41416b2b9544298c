/*
 * Exposes two fixed integer constants as static fields.
 */
package com.evrotia.gray;

public final class StyleResources {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public StyleResources() {
    }
}
