/*
 * Countdown tied to a MainWand whose tick and finish callbacks are both empty, so running it
 * changes no state.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;

class MainWandIdleTimer extends CountDownTimer {
	final MainWand wand;

	MainWandIdleTimer( final MainWand wand,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
	}
}
