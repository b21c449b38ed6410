/*
 * Handles a tap on the Finger Blood Volume Prank button in the Splash back-key dialog. The
 * analytics event is sent first, then an ACTION_VIEW intent opens the promoted app's Play Store
 * page from Splash.
 */
package com.GaldeNia.BetterCsGuns;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.Tracker;

class FingerBloodPromoClickListener implements OnClickListener {
	final Splash splash;

	FingerBloodPromoClickListener(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		// Analytics tracker, set action:
		Tracker t = ((GunsShotApplication) splash.getApplication())
				.getTracker(TrackerType.APP_TRACKER);
		// Uses promo1_app_name for category, action and label alike.
		t.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
				.setCategory(splash.getString(R.string.promo1_app_name))
				.setAction(splash.getString(R.string.promo1_app_name))
						.setLabel(splash.getString(R.string.promo1_app_name)).build());

		//Take user to Promo app on play store
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details"
						+ "?id=com.galdenia.finger.blood.volume.prank" +
						"&referrer=utm_source%3DgunShots"));
		// Launched from the Splash activity, whose context this listener holds.
		splash.startActivity(i);
	}
}
