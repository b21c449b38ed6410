/*
 * Keeps MainWand's flash image visible on every tick of the countdown, then hides it at the end
 * and sets the static MainWand.reloadPending flag to 1.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;
import android.view.View;

class MainWandVisibilityTimer extends CountDownTimer {
	final MainWand wand;

	MainWandVisibilityTimer( final MainWand wand,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		wand.flashImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinish() {
		wand.flashImage.setVisibility(View.INVISIBLE);
		MainWand.reloadPending = 1;
	}
}
