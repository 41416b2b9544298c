/*
 * Exposes one fixed integer constant as a static field.
 */
package com.evrotia.gray;

public final class StringResources {
    public static final int app_name = 2131099648;
    public StringResources() {
    }
}
