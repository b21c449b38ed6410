package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store rating page where an app can open it, closes the dialog, then logs the click
 * with rateThisApp in all three fields.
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
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.Gun"));
		try {
			this.context.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			// No app on this phone opens market links; the dialog still closes.
		}
		this.dialog.dismiss();
		// Needs MainWand.instance to be set, and its application must be a GunsShotApplication
		// or the cast throws.
		AppRater.tracker = ((GunsShotApplication) MainWand.instance.getApplication()).getTracker(TrackerType.APP_TRACKER);
		AppRater.tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(this.context.getString(R.string.rateThisApp))
				.setAction(this.context.getString(R.string.rateThisApp)).setLabel(this.context.getString(R.string.rateThisApp))
				.build());
	}
	}
