/*
 * Shows or hides AdManager.adView according to AdManager.isSetAdViewShow, which is read when the
 * task runs, not when it is created.
 */
package com.evrotia.gray;

import android.view.View;

class AdViewVisibilityTask implements Runnable {

	@Override
	public void run() {
		if (AdManager.isSetAdViewShow) {
			AdManager.adView.setVisibility(View.VISIBLE);
		} else {
			AdManager.adView.setVisibility(View.INVISIBLE);
		}
	}

}
