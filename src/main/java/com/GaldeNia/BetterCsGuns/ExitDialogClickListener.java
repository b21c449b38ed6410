/*
 * Handles the Exit button of the Splash back-key dialog. It logs an exit event via APP_TRACKER and
 * finishes whichever screens the static flags in MainWand and ListMobileActivity mark as open. It
 * then finishes Splash and dismisses the dialog.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.Tracker;

class ExitDialogClickListener implements OnClickListener {
	final Splash splash;
	private final Dialog dialog;

	ExitDialogClickListener( final Splash splash,
			final Dialog dialog) {
		this.splash = splash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Analytics tracker, set action:
		Tracker t = ((GunsShotApplication) splash.getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		t.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(splash.getString(R.string.exit_text))
				.setAction(splash.getString(R.string.exit_text))
				.setLabel(splash.getString(R.string.exit_text)).build());

		//If activity loaded, finish all activities
		if(MainWand.created == 1)
		{
			// When MainWand.created is 1, both MainWand.instance and
			// ListMobileActivity.currentActivity must be non-null at this point.
			MainWand.instance.finish();
			ListMobileActivity.currentActivity.finish();
		}
		else if(ListMobileActivity.openedFromList == 1)
		{
			ListMobileActivity.currentActivity.finish();
		}

		//Finish the Splash screen activity as well, regardless
		splash.finish();
		// Dismissed last; the dialog was built on this Splash activity.
		dialog.dismiss();

	}
}
