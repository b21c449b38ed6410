/*
 * Opens the Pick Up Girls Prank store page when its button in the Splash back-key dialog is
 * tapped, after logging a click event through the shared APP_TRACKER from GunsShotApplication.
 */
package com.GaldeNia.BetterCsGuns;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.Tracker;

class PickUpGirlsPromoClickListener implements OnClickListener {
	final Splash splash;

	PickUpGirlsPromoClickListener( final Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		// Analytics tracker, set action:
		Tracker t = ((GunsShotApplication) splash.getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		// All three event fields read promo7_app_name, so this button's taps differ from the other
		// promos only by that string.
		t.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(splash.getString(R.string.promo7_app_name))
				.setAction(splash.getString(R.string.promo7_app_name))
				.setLabel(splash.getString(R.string.promo7_app_name)).build());

		//Take user to Promo app on play store
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details"
						+ "?id=com.galdenia.pickup.girls.prank" +
						"&referrer=utm_source%3DgunShots"));
		splash.startActivity(i);
	}
}
