/*
 * Holds one compile-time int constant, gtm_analytics, which is inlined into any class reading it.
 */
package com.evrotia.gray;

public final class Xmls
{
    public static final int gtm_analytics = 2131034112;
}
