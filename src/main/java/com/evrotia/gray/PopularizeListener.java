/*
 * downloadFinished receives the award count, and requestFail does nothing by default.
 */
package com.evrotia.gray;

public abstract class PopularizeListener {

	public abstract void downloadFinished(int awardNum);
	
	public void requestFail() {
		return;
	}
}
