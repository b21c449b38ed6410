/*
 * Builds one analytics Tracker per TrackerType on first request and caches it in a map, so all
 * callers of getTracker share the same Tracker for a type.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

//Application that creates and caches the Google Analytics trackers
public class GunsShotApplication extends Application
{
	public static int counter = 0; 
	
	HashMap<TrackerType, Tracker> trackers =
			new HashMap<TrackerType, Tracker>();

		synchronized Tracker getTracker(TrackerType trackerId) {
			if (!trackers.containsKey(trackerId)) {

				GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
				Tracker t;
				// APP_TRACKER uses a property ID string, GLOBAL_TRACKER the app_tracker XML
				// config, and ECOMMERCE_TRACKER falls through to ecommerce_tracker.
				if(trackerId == TrackerType.APP_TRACKER)    t = analytics.newTracker("UA-00000000-0");
				else if(trackerId == TrackerType.GLOBAL_TRACKER) t= analytics.newTracker(R.xml.app_tracker);
				else    t= analytics.newTracker(R.xml.ecommerce_tracker);
				trackers.put(trackerId, t);

			}
			return trackers.get(trackerId);
			}
}
