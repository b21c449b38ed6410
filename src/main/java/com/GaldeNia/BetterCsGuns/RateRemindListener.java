/*
 * Handles Remind me later for rating: it only dismisses, so launch 16 onward asks again.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;

class RateRemindListener implements android.view.View.OnClickListener
{
	private final Dialog dialog;

	RateRemindListener(Dialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.dialog.dismiss();
	}
	}
