package com.GaldeNia.BetterCsGuns;

import android.view.View;

//Toggle vibration:
class ToggleClickListener implements View.OnClickListener {
	final MainWand wand;

	ToggleClickListener( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void onClick(View v) {
		// Is the toggle on?
		boolean on = wand.vibrateToggle.isChecked();

		if (on) {
			wand.vibrateEnabled = 1;
			if (wand.primarySoundLoaded) {
				MainWand.lastStreamId = wand.soundPool.play(wand.shotSoundId, 1, 1, 0, 0,
						1);
			}
		} else {
			wand.vibrateEnabled = 0;

			if (wand.primarySoundLoaded) {
				MainWand.lastStreamId = wand.soundPool.play(wand.shotSoundId, 1, 1, 0, 0,
						1);
			}

		}
	}
}
