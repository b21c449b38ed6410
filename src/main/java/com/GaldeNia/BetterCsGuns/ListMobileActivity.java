/*
 * Shows the fixed gunNames list through GunListAdapter; a row tap stores the name in GlobalVars
 * and brings MainWand forward. onCreate records a launch, publishes itself in currentActivity,
 * sets openedFromList for ExitDialogClickListener and sends a screen-view hit. BACK goes to Splash
 * rather than closing the list.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.analytics.Tracker;

public class ListMobileActivity extends ListActivity {
	String clickedGun, selectedGunName;
	public static int clickCount = 0;
	/**
	 * Static handle so ExitDialogClickListener can finish this activity from the Splash dialog.
	 */
	public static Activity currentActivity;
	public static int openedFromList = 0;

	public static CountDownTimer debounceTimer;
	/**
	 * Each call starts a new 500 ms timer with 10 ms ticks; ShortCountDownTimer does nothing on
	 * either callback.
	 */
	public static void startIdleTimer() {
		debounceTimer = new ShortCountDownTimer(500, 10);
		debounceTimer.start();
	}

	static final String[] gunNames = new String[] { "Glock-18",
			"P250",
			"Five-Seven",
			"Desert-Eagle",
			"Berretta",
			"P2000",
			"Tec-9",
			"Nova",
			"XM1014",
			"MAG-7",
			"Sawed-Off",
			"MP7",
			"UMP-45",
			"PP-Bizon",
			"P90",
			"MP9",
			"MAC-10",
			"FAMAS",
			"AUG(Bullpup)",
			"M4A4",
			"Galil AR",
			"AK-47",
			"SG 553",
			"AWP",
			"SSG 08",
			"SCAR-20",
			"G3 SG/1",
			"M249",
			"Negev"	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new GunListAdapter(this, gunNames));
		currentActivity = this;
		
		// Every creation of this activity counts as one launch in the BigAd preferences.
		LaunchCounter.recordLaunch(currentActivity);
		ListMobileActivity.openedFromList = 1;
		
		//Analytics - app states
		Tracker t = ((GunsShotApplication) getApplication()).getTracker(
				TrackerType.APP_TRACKER);
		t.setScreenName("com.GaldeNia.Gun.gunlist");
		t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}


	//If user taps hardware BACK button, go back to splash screen:
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(this, Splash.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			// Consuming BACK keeps this activity in the back stack instead of finishing it.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}   
	}

	//When a list item is clicked
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Get the list item that was clicked:
		clickedGun = (String) getListAdapter().getItem(position);
		selectedGunName = clickedGun;

		// Set before MainWand is started.
		GlobalVars.setSelectedGun(selectedGunName);

		Intent i = new Intent(this, MainWand.class);
		// REORDER_TO_FRONT moves an existing MainWand forward rather than stacking another
		// instance.
		i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(i);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
}
