/*
 * Declares no members, and as a final class it cannot be subclassed.
 */
package com.evrotia.gray;

public final class Attrs
{
}
