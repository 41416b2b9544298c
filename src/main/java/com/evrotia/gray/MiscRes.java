/*
 * Holds a single compile-time int constant, holiday, which is inlined into its callers.
 */
package com.evrotia.gray;

public final class MiscRes
{

	public static final int holiday = 2131361792;


}
