package com.GaldeNia.BetterCsGuns;

//This is the listener for weapon shake events
class ShakeWeaponListener implements ShakeListener {
	final MainWand wand;

	ShakeWeaponListener( final MainWand wand) {
		this.wand = wand;
	}

	private void applyShakeDelay(int rateCount) {
		//Based on the current weapon, apply the right shake parameters
		//Shotguns
		if (wand.gunIndex == (7 % wand.weaponNames.length) 
				|| wand.gunIndex == (8 % wand.weaponNames.length)
				|| wand.gunIndex == (9 % wand.weaponNames.length)
				|| wand.gunIndex == (10 % wand.weaponNames.length)) {
			// Delays are milliseconds of cooldown after a shake, chosen by weapon group.
			wand.shakeDelay = 1600;
		}
		else if (wand.gunIndex == (23 % wand.weaponNames.length)
				|| wand.gunIndex == (25 % wand.weaponNames.length)
				|| wand.gunIndex == (26 % wand.weaponNames.length)) {
			wand.shakeDelay = 2400;
		} else if (wand.gunIndex == (24 % wand.weaponNames.length))
		{
			wand.shakeDelay = 1200;
		}//Pistols single shot
		else if (wand.gunIndex == (0 % wand.weaponNames.length)
				|| wand.gunIndex == (1 % wand.weaponNames.length)
				|| wand.gunIndex == (2 % wand.weaponNames.length)
				|| wand.gunIndex == (3 % wand.weaponNames.length)
				|| wand.gunIndex == (4 % wand.weaponNames.length)) {
			wand.shakeDelay = 320;
		} 
		//Everything else has no delay:
		else {
			// 0 ms makes the cooldown timer finish at once, so shaking stays enabled.
			wand.shakeDelay = 0;
		}

		//Start the waiting timers based on shake delay
		if (wand.pendingTimer == null) {
			wand.resetState();
			// Disable keys for duration of cooldown:
			wand.shakeCooldownTimer = new ShakeCooldownTimer(this,
					wand.shakeDelay, 5);
			wand.shakeCooldownTimer.start();
		}
	}

	@Override
	public void onShake(int rateCount) {
		// Shakes that arrive during a cooldown are ignored.
		if (wand.shakeEnabled) {
			applyShakeDelay(rateCount);
		}
	}
}
