/*
 * Declares an empty final class with no members.
 */
package com.evrotia.gray;

public final class ResourceStubs {
}
