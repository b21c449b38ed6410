/*
 * Entry screen with a header, a start button that opens ListMobileActivity, and an AdMob smart
 * banner created in code and added to adLayoutId. BACK does not leave this screen: each press
 * builds a fresh scrollable dialog in code with five promo buttons and an exit button, each wired
 * to a listener holding this activity. ExitDialogClickListener then finishes this and the other
 * open screens.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Splash extends Activity implements OnClickListener {

	ImageView startButton;
	RelativeLayout headerLayout;

	/**
	 * Built in code in onCreate, not inflated from the layout.
	 */
	private com.google.android.gms.ads.AdView adView;
	int launchState = 1;

	/**
	 * REORDER_TO_FRONT reuses an existing list activity, which ListMobileActivity's BACK handling
	 * leaves in the stack, instead of stacking a second one.
	 */
	public void openGunList() {
		Intent i = new Intent(this, ListMobileActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {

		// Only the start button uses this activity as its listener; any other id is ignored.
		switch (v.getId()) {
		case R.id.imageStartButton1:
			//Open the gun list
			openGunList();
			break;
		default:
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which need the inflated layout.
		setContentView(R.layout.activity_splash);

		// Get the header and start button views:
		headerLayout = (RelativeLayout) findViewById(R.id.headerLayoutId1);
		startButton = (ImageView) findViewById(R.id.imageStartButton1);

		// Listen for taps on the start button:
		startButton.setOnClickListener(this);

		//Load banner ad from admob
				adView = new com.google.android.gms.ads.AdView(this);
				// Size and ad unit id have to be set before loadAd is called.
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				// adLayoutId in activity_splash is the container the banner is added to; it must
				// be a RelativeLayout for this cast.
				RelativeLayout mainLayout=(RelativeLayout)findViewById(R.id.adLayoutId);
				mainLayout.addView(adView);
				
				// Emulators and the listed device ids get test ads rather than live ones.
				AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("83F9DC6641CA76274C1DE8DC2AB4CBE5")
		        	.addTestDevice("41BD11C6D68548F88FB3593D29215211")
		        	.addTestDevice("0F6BCB45ACB2ED7B898DD56DEF895BD6")
		        	.addTestDevice("35BBE148CC22B4F11648114D1E3938CE")
		        	.addTestDevice("99476407CAE9E25B0A2F893E0C75CC28")
		        	.addTestDevice("8B7E3CFC1332125787EDEAA490CE7A8E")
		        	.addTestDevice("23EF0EB32269DE9686D1C12B0FB0BCC3")
					.build();
				
				adView.loadAd(adRequest);

	}

	@Override  
	protected void onDestroy() {  
		finish(); 
		super.onDestroy();  

	} 

	//Respond to user taps on back button - show Promo dialog
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Show promo dialog:
			final Dialog dialog = new Dialog(this);
			// Has to be requested before setContentView, which the dialog receives further down.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			//Add a scroll view for the visible dialog contents
			ScrollView sv = new ScrollView(this);
			// Keeps the scrollbar from fading, so it stays visible while the dialog is shown.
			sv.setScrollbarFadingEnabled(false);

			// Dialog contents go into this layout:
			LinearLayout dialogLayout = new LinearLayout(this);
			dialogLayout.setOrientation(LinearLayout.VERTICAL);

			//A small note:
			TextView smallNote = new TextView(this);
			smallNote.setText("Other apps by us :) \n ");
			smallNote.setGravity(Gravity.CENTER);
			smallNote.setTextColor(Color.parseColor("#ffff00"));
			Resources r = this.getResources();
			// This is 300 dp in pixels for this screen; at density 2.0 the note is 600 px wide.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, r.getDisplayMetrics());
			// Size is in sp, while the width above is in pixels.
			smallNote.setTextSize(20);
			smallNote.setWidth((int)px);
			//spacing above below left and right of this textview:
			smallNote.setPadding(4, 0, 4, 1);
			//add note to main layout:
			dialogLayout.addView(smallNote);

			//Size of the promo button icons:
			float py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());

			//Finger Prank button
			Button moreButton2  = new Button(this);
			moreButton2.setText("Finger Blood Volume Prank");
			Drawable challenge = getResources().getDrawable(R.drawable.promo_image);
			// setCompoundDrawables draws with the drawable's own bounds, so each icon is set to a
			// py square of 50 dp, which is 150 px at density 3.0.
			challenge.setBounds(0, 0, (int)py, (int)py);
			moreButton2.setCompoundDrawables(challenge, null, null, null);
			// Each promo listener keeps Splash.this to reach the tracker, string resources and
			// startActivity.
			moreButton2.setOnClickListener(new FingerBloodPromoClickListener(Splash.this));
			dialogLayout.addView(moreButton2);

			//Pick up girls prank  button
			Button moreButton3  = new Button(this);
			moreButton3.setText("Pick Up Girls Prank");
			// The challenge variable is reused per button, but every drawable gets its own bounds
			// before it is attached.
			challenge = getResources().getDrawable(R.drawable.pickupgirls_promo);
			challenge.setBounds(0, 0, (int)py, (int)py);
			moreButton3.setCompoundDrawables(challenge, null, null, null);
			moreButton3.setOnClickListener(new PickUpGirlsPromoClickListener(Splash.this));
			dialogLayout.addView(moreButton3);

			//Blood Alcohol Prank
			Button moreButton4  = new Button(this);
			moreButton4.setText("Blood Alcohol Prank");
			challenge = getResources().getDrawable(R.drawable.bloodalcohol_promo);   
			challenge.setBounds(0, 0, (int)py, (int)py);
			moreButton4.setCompoundDrawables(challenge, null, null, null);
			moreButton4.setOnClickListener(new BloodAlcoholPromoClickListener(Splash.this));
			dialogLayout.addView(moreButton4);

			//Police siren 3D button
			Button moreButton5  = new Button(this);
			moreButton5.setText("Police Siren Prank 3d");
			challenge = getResources().getDrawable(R.drawable.policesiren_promo);   
			challenge.setBounds(0, 0, (int)py, (int)py);
			moreButton5.setCompoundDrawables(challenge, null, null, null);
			moreButton5.setOnClickListener(new PoliceSirenPromoClickListener(Splash.this));
			dialogLayout.addView(moreButton5);

			//Whip zombies evolved
			Button moreButton6  = new Button(this);
			moreButton6.setText("Whip Zombies : Evolved Virus");
			challenge = getResources().getDrawable(R.drawable.whip_promo);   
			challenge.setBounds(0, 0, (int)py, (int)py);
			moreButton6.setCompoundDrawables(challenge, null, null, null);
			moreButton6.setOnClickListener(new WhipZombiesPromoClickListener(Splash.this));
			dialogLayout.addView(moreButton6);

			//Exit this app button
			Button exitButton  = new Button(this);
			exitButton.setText("Exit this app");
			// Receives the dialog too, so it can dismiss it after finishing the screens.
			exitButton.setOnClickListener(new ExitDialogClickListener(Splash.this,dialog));
			dialogLayout.addView(exitButton);

			//Put the generated button layout into scrollview - without this it's not scrollable:
			sv.addView(dialogLayout);        

			// Add dialog layout to the dialog:
			dialog.setContentView(sv);

			// Shows promo dialog:
			dialog.show();
			// Consuming BACK keeps Splash from being finished by the default handler, so the exit
			// button in the dialog is what finishes it.
			return true;
		} else {
			// Other keys get the default Activity handling.
			return super.onKeyDown(keyCode, event);
		}
	}


	//Activity state watching:

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}
}
