package com.evrotia.gray;

/**
 * Told when the activity comes back to the foreground.
 */
public abstract class ForegroundListener {
	public abstract void enterForeground();
}
