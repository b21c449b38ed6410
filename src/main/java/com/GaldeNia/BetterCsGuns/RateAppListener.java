package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store rating page and closes the dialog, then logs the click with rateThisApp in all
 * three fields.
 */
class RateAppListener implements android.view.View.OnClickListener
{
	private final Context context;
	private final Dialog dialog;

	RateAppListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.exampledev.Gun"));
		this.context.startActivity(marketIntent);
		this.dialog.dismiss();
		// Needs MainWand.mainActivity to be set, and its application must be a GunsShotApplication
		// or the cast throws.
		AppRater.tracker = ((GunsShotApplication) MainWand.mainActivity.getApplication()).getTracker(TrackerType.APP_TRACKER);
		AppRater.tracker.a(new com.google.android.gms.analytics.m()
				.a(this.context.getString(R.string.rateThisApp))
				.b(this.context.getString(R.string.rateThisApp)).c(this.context.getString(R.string.rateThisApp))
				.a());
	}
	}
