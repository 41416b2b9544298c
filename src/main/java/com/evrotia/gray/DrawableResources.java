/*
 * Exposes one fixed integer constant as a static field.
 */
package com.evrotia.gray;

public final class DrawableResources {
    public static final int appear = 2130837571;
    public DrawableResources() {
    }
}
