package com.GaldeNia.BetterCsGuns;

import android.view.View;

//Toggles the mode info view and plays the click sound:
class SoundToggleClickListener implements View.OnClickListener {
	final MainWand wand;

	SoundToggleClickListener( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void onClick(View v) {
		// Is the toggle on?
		boolean on = wand.soundToggle.isChecked();

		if (on) {
			MainWand.infoText.setVisibility(View.VISIBLE);

			if (wand.playSounds) {
				// Arguments: full left and right volume, priority 0, no loop, normal rate.
				MainWand.streamId = wand.primarySoundPool.play(wand.reloadSoundId, 1, 1, 0, 0,
						1);
			}

		} else {
			MainWand.infoText.setVisibility(View.INVISIBLE);

			if (wand.playSounds) {
				MainWand.streamId = wand.primarySoundPool.play(wand.reloadSoundId, 1, 1, 0, 0,
						1);
			}
		}
	}
}
