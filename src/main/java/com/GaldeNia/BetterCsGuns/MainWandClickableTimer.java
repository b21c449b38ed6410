/*
 * Locks taps on MainWand's main image while the countdown runs. Each tick disables the image and
 * sets pressCount to 1, and finish re-enables it and resets pressCount to 0.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;

class MainWandClickableTimer extends CountDownTimer {
	final MainWand wand;

	MainWandClickableTimer( final MainWand wand,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		wand.mainImage.setClickable(false);
		wand.pressCount = 1;
	}

	@Override
	public void onFinish() {
		wand.mainImage.setClickable(true);
		wand.pressCount = 0;
	}
}
