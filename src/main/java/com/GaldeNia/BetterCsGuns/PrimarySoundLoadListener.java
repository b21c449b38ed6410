/*
 * Sets MainWand.playSounds to true as soon as any sample in its pool finishes loading; the status
 * argument is not checked.
 */
package com.GaldeNia.BetterCsGuns;

import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

class PrimarySoundLoadListener implements OnLoadCompleteListener {
	final MainWand wand;

	PrimarySoundLoadListener( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		wand.playSounds = true;
	}
}
