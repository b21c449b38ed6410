/*
 * Sets MainWand.secondarySoundLoaded once a sample in the attached pool finishes loading, whatever
 * the status argument says.
 */
package com.GaldeNia.BetterCsGuns;

import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

class SecondarySoundLoadListener implements OnLoadCompleteListener {
	final MainWand wand;

	SecondarySoundLoadListener( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		wand.secondarySoundLoaded = true;
	}
}
