/*
 * Counts app launches in the private "apprater" preferences and, based on that count, shows a
 * first-use tip, a rating dialog or a dialog pointing to other apps. checkLaunchPrompts reads and
 * increments the stored counters, decides which prompts to show, and commits once at the end. Both
 * dialog builders take that same editor, so their No buttons can set the shared dontshowagain
 * flag, after which every later checkLaunchPrompts returns at once. The static tracker is filled
 * in by the click listeners just before they send analytics events.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

	static com.google.android.gms.analytics.Tracker tracker;
	
	/**
	 * Each call counts as one launch, so calling it twice in one launch adds two.
	 */
	public static void checkLaunchPrompts(Context mContext)
	{
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

		// Either dialog's No button sets this flag. Once it is true, counting stops and no prompt
		// or tip is shown again.
		if (prefs.getBoolean("dontshowagain", false))
			return;

		final SharedPreferences.Editor editor = prefs.edit();

		// Worked example: a stored 14 becomes 15 here, which reaches the rating threshold on this
		// same call.
		long launch_count = prefs.getLong("launch_count", 0L);
		launch_count++;
		editor.putLong("launch_count", launch_count);

		// A stored 0 marks an unset date, so the first call stores the current time instead.
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
		if (date_firstLaunch == 0L)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		
		// Each time check adds 0 ms to the first-launch date, so only launch_count decides here.
		// From launch 30 on, this dialog and the rating dialog below both open on every call.
		if (launch_count >= 30L && System.currentTimeMillis() >= date_firstLaunch + 0L)
		{
			showOtherAppsDialog(mContext, editor);
		}
		
		if (launch_count >= 15L && System.currentTimeMillis() >= date_firstLaunch + 0L )
		{
			showRateDialog(mContext, editor);
		} 
		
		// launch_count equals 1 only on the first counted launch, so the tip shows just once.
		if (launch_count == 1L && System.currentTimeMillis() >= date_firstLaunch + 0L) {
			MainWand.showFirstUseTip();
		}

		// Writes the new count and date. The dialogs' No buttons hold this same editor and commit
		// again when clicked.
		editor.commit();
	}

	/**
	 * Builds the rating dialog in code as a message with three buttons stacked vertically. Rate
	 * opens the store, Remind me later only dismisses so every later launch past 15 asks again,
	 * and No stores dontshowagain through the given editor.
	 */
	public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor)
	{
		final Dialog dialog = new Dialog(mContext, R.style.RaterDialog);
		dialog.setTitle("Rate Guns Shot Animated");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using Guns Shot Animated, please take a moment to rate it. Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		tv.setTextColor(Color.WHITE);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate Guns Shot Animated");
		b1.setOnClickListener(new RateAppListener(mContext, dialog));
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new RateRemindListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No");
		b3.setOnClickListener(new RateNoListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}

	/**
	 * Uses the same layout as the rating dialog. Its No button sets the same dontshowagain key, so
	 * it also silences the rating prompt.
	 */
	public static void showOtherAppsDialog(Context mContext, final SharedPreferences.Editor editor)
	{
		final Dialog dialog = new Dialog(mContext, R.style.RaterDialog);
		dialog.setTitle("Others Apps by Developer ");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy this app, you may like other apps from the same Developer. Thanks");
		tv.setWidth(200);
		tv.setPadding(4, 0, 4, 8);
		tv.setTextColor(Color.WHITE);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Check Other apps out");
		b1.setOnClickListener(new OtherAppsListener(mContext, dialog));
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new OtherAppsRemindListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("NO");
		b3.setOnClickListener(new OtherAppsNoListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
	}
