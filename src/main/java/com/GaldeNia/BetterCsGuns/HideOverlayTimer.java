package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;
import android.view.View;

//Hides the tip text when the timer finishes:
class HideOverlayTimer extends CountDownTimer {
	HideOverlayTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// MainWand.tipView must be set before the timer ends; ticks do nothing.
		MainWand.tipView.setVisibility(View.INVISIBLE);
	}
}
