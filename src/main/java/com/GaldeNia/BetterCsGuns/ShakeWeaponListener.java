package com.GaldeNia.BetterCsGuns;

//This is the listener for weapon shake events
class ShakeWeaponListener implements ShakeListener {
	final MainWand wand;

	ShakeWeaponListener( final MainWand wand) {
		this.wand = wand;
	}

	private void applyShakeDelay(int shakeCount) {
		//Based on the current weapon, apply the right shake parameters
		//Shotguns
		if (wand.gunIndex == (7 % wand.gunImages.length) 
				|| wand.gunIndex == (8 % wand.gunImages.length)
				|| wand.gunIndex == (9 % wand.gunImages.length)
				|| wand.gunIndex == (10 % wand.gunImages.length)) {
			// Delays are milliseconds of cooldown after a shake, chosen by weapon group.
			wand.fireDelay = 1600;
		}
		else if (wand.gunIndex == (23 % wand.gunImages.length)
				|| wand.gunIndex == (25 % wand.gunImages.length)
				|| wand.gunIndex == (26 % wand.gunImages.length)) {
			wand.fireDelay = 2400;
		} else if (wand.gunIndex == (24 % wand.gunImages.length))
		{
			wand.fireDelay = 1200;
		}//Pistols single shot
		else if (wand.gunIndex == (0 % wand.gunImages.length)
				|| wand.gunIndex == (1 % wand.gunImages.length)
				|| wand.gunIndex == (2 % wand.gunImages.length)
				|| wand.gunIndex == (3 % wand.gunImages.length)
				|| wand.gunIndex == (4 % wand.gunImages.length)) {
			wand.fireDelay = 320;
		} 
		//Everything else has no delay:
		else {
			// 0 ms makes the cooldown timer finish at once, so shaking stays enabled.
			wand.fireDelay = 0;
		}

		//Start the waiting timers based on shake delay
		if (wand.autoFireExecutor == null) {
			wand.fire();
			// Disable keys for duration of cooldown:
			wand.cooldownTimer = new ShakeCooldownTimer(this,
					wand.fireDelay, 5);
			wand.cooldownTimer.start();
		}
	}

	@Override
	public void onShake(int shakeCount) {
		// Shakes that arrive during a cooldown are ignored.
		if (wand.shakeEnabled) {
			applyShakeDelay(shakeCount);
		}
	}
}
