/*
 * Handles No in the other-apps dialog: saves dontshowagain at once, stopping every later launch
 * prompt, then closes the dialog.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class OtherAppsNoListener implements android.view.View.OnClickListener
{
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	OtherAppsNoListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// With a null editor, the dialog just closes.
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
			this.editor.commit();
		}
        this.dialog.dismiss();
	}	
	}
