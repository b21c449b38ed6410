package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;

//Timer that does nothing on tick or finish
class ShortCountDownTimer extends CountDownTimer {
	/**
	 * Callbacks are empty; only starting or cancelling the timer matters.
	 */
	ShortCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
	}
}
