/*
 * Shows a modal dialog with the stored award text, using AppConfig's title and confirm labels. It
 * must run on the main thread after Popularize.mActivity is set.
 */
package com.evrotia.gray;

import android.app.AlertDialog;

class AwardDialogTask implements Runnable {

	private final String describe;
	
	AwardDialogTask(String describe) {
		this.describe = describe;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Popularize.mActivity);  
        builder.setMessage(describe);
        builder.setTitle(AppConfig.sPrompt);
        builder.setPositiveButton(AppConfig.sConfirm, new DismissClickListener(this));  
        
        // Not cancelable, so only the confirm button can close it.
        builder.setCancelable(false);
        builder.create().show();
	}

}
