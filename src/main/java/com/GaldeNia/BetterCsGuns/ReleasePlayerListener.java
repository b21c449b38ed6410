/*
 * Releases each MediaPlayer it is attached to once playback completes, so that player must not be
 * started again afterwards.
 */
package com.GaldeNia.BetterCsGuns;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class ReleasePlayerListener implements OnCompletionListener {
	final MainWand wand;

	ReleasePlayerListener( final MainWand wand) {
		this.wand = wand;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
	}
}
