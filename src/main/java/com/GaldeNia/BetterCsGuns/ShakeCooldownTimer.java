/*
 * Cooldown that ShakeWeaponListener starts after a shake fires, lasting the gun's fireDelay. Ticks
 * keep taps and shakes off on the listener's MainWand, and finish restores both. With a fireDelay
 * of 0 it finishes at once.
 */
package com.GaldeNia.BetterCsGuns;

import android.os.CountDownTimer;

class ShakeCooldownTimer extends CountDownTimer {
	final ShakeWeaponListener shakeListener;

	ShakeCooldownTimer( final ShakeWeaponListener shakeListener,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.shakeListener = shakeListener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		shakeListener.wand.mainImage.setClickable(false);
		shakeListener.wand.shakeEnabled = false;
	}

	@Override
	public void onFinish() {
		shakeListener.wand.mainImage.setClickable(true);
		shakeListener.wand.shakeEnabled = true;
	}
}
