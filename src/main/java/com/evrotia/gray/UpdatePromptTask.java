package com.evrotia.gray;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows an update prompt on the given activity. It has one button and can't be cancelled.
 */
class UpdatePromptTask implements Runnable{
	
	private final Activity activity;
	
	UpdatePromptTask(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(PromptStrings.updateContent);
		builder.setTitle(PromptStrings.prompt);
		builder.setPositiveButton(PromptStrings.qtOk, new RateOkListener(this));
		builder.setCancelable(false); 
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
}
