package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.s;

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
		s t = ((GunsShotApplication) splash.getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		t.a(new com.google.android.gms.analytics.m()
				.a(splash.getString(R.string.exit_text))
				.b(splash.getString(R.string.exit_text))
				.c(splash.getString(R.string.exit_text)).a());

		//If activity loaded, finish all activities
		if(MainWand.initialized == 1)
		{
			MainWand.mainActivity.finish();
			ListMobileActivity.currentActivity.finish();
		}
		else if(ListMobileActivity.openedFromList == 1)
		{
			ListMobileActivity.currentActivity.finish();
		}

		//Finish the Splash screen activity as well, regardless
		splash.finish();
		dialog.dismiss();

	}
}
