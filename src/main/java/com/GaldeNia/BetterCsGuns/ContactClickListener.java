/*
 * Builds a SENDTO intent for a fixed mailto address, starts it through the gun screen activity,
 * then dismisses the dialog it was given, so one click both opens mail and closes the dialog.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

//Opens an e-mail to the contact address shown in the About dialog:
class ContactClickListener implements OnClickListener {
	final MainWand wand;
	private final Dialog dialog;

	ContactClickListener( final MainWand wand,
			final Dialog dialog) {
		this.wand = wand;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:exampledev@example.com"));
		wand.startActivity(i);
		dialog.dismiss();
	}
}
