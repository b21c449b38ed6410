/*
 * Locks MainWand during a reload: each tick turns off taps on the main image and shake firing, and
 * finish turns both back on.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;

class ReloadTimer extends CountDownTimer {
	final MainWand wand;

	ReloadTimer( final MainWand wand,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wand = wand;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		wand.mainImage.setClickable(false);
		wand.shakeEnabled = false;
	}

	@Override
	public void onFinish() {
		wand.mainImage.setClickable(true);
		wand.shakeEnabled = true;
	}
}
