/*
 * Declares no members at all, and the class is final.
 */
package com.evrotia.gray;

public final class AttributeRes
{
}
