/*
 * Holds one compile-time int constant, gtm_analytics, inlined into compiled callers.
 */
package com.evrotia.gray;

public final class RawRes
{

	public static final int gtm_analytics = 2131034112;


}
