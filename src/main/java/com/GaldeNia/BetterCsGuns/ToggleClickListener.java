/*
 * Sets MainWand.vibrateOn to 1 or 0 from the vibrate toggle's checked state. Either way, if
 * playSounds shows the pool has loaded, it plays the reload sound once at full volume and stores
 * the stream id in MainWand.streamId.
 */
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
			wand.vibrateOn = 1;
			if (wand.playSounds) {
				MainWand.streamId = wand.primarySoundPool.play(wand.reloadSoundId, 1, 1, 0, 0,
						1);
			}
		} else {
			wand.vibrateOn = 0;

			if (wand.playSounds) {
				MainWand.streamId = wand.primarySoundPool.play(wand.reloadSoundId, 1, 1, 0, 0,
						1);
			}

		}
	}
}
