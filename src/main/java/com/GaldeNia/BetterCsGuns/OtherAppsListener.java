/*
 * Handles the "Check Other apps out" button: opens a store search page with ACTION_VIEW, closes
 * the dialog, then sends an analytics event.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OtherAppsListener implements android.view.View.OnClickListener
{
	private final Context context;
	private final Dialog dialog;

	OtherAppsListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledev&c=apps"));
		this.context.startActivity(marketIntent);
		this.dialog.dismiss();
		// MainWand.instance must be set and its application must be a GunsShotApplication, or the
		// cast fails. Category, action and label are all the otherApps string.
		AppRater.tracker = ((GunsShotApplication) MainWand.instance.getApplication()).getTracker(TrackerType.APP_TRACKER);
		AppRater.tracker
				.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(this.context.getString(R.string.otherApps))
						.setAction(this.context.getString(R.string.otherApps))
						.setLabel(this.context.getString(R.string.otherApps)).build());
	}
	}
