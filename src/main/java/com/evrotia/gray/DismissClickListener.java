/*
 * Click handler for the award dialog's confirm button; it only dismisses the dialog.
 */
package com.evrotia.gray;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final AwardDialogTask awardDialogTask;
	
	DismissClickListener(AwardDialogTask awardDialogTask) {
		this.awardDialogTask = awardDialogTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
