/*
 * Handles Remind me later: it only closes the dialog, so the prompt returns on the next qualifying
 * launch.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;

class OtherAppsRemindListener implements android.view.View.OnClickListener
{
	private final Dialog dialog;

	OtherAppsRemindListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		this.dialog.dismiss();
	}
	}
