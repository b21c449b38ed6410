/*
 * Handles No in the rating dialog: saves dontshowagain, which also silences the other-apps prompt
 * because both use this key, then closes the dialog.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class RateNoListener implements android.view.View.OnClickListener
{
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	RateNoListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// With a null editor, the listener only dismisses the dialog.
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
			this.editor.commit();
		}
		this.dialog.dismiss();
	}	
	}
