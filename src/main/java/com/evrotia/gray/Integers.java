/*
 * Holds one compile-time int constant, which is separate from the same-named Drawables field.
 */
package com.evrotia.gray;

public final class Integers
{
    public static final int holiday = 2131361792;
}
