package com.GaldeNia.BetterCsGuns;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LaunchCounter {

	/** Call this from the main activity to update the launch count. */
	public static void recordLaunch(Context mContext)
	{
		// The counters live in the private "BigAd" preferences file.
		SharedPreferences prefs = mContext.getSharedPreferences("BigAd", Context.MODE_PRIVATE);
		
		boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);
		
		//Dont process if setings say dont show again
		if (!dontShowAgain)
		{
			SharedPreferences.Editor editor = prefs.edit();

			// Increment launch counter
			long launch_count = prefs.getLong("launch_count1", 0) + 1;
			editor.putLong("launch_count1", launch_count);

			// Get date of first launch
			Long date_firstLaunch = prefs.getLong("date_firstlaunch1", 0);
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
        		editor.putLong("date_firstlaunch1", date_firstLaunch);
        		}

			if (launch_count >= 1) {
				if (System.currentTimeMillis() >= date_firstLaunch) {
				}
			}

			// Example: the 20th recorded launch logs "20", and every later launch logs its count.
			if (launch_count >= 20) {
				if (System.currentTimeMillis() >= date_firstLaunch +0L)
				{
					Log.i("MainWand.java",""+launch_count);
				}
			}

			// Finally, commit the updated preference
			editor.commit();
		}
	}
}
