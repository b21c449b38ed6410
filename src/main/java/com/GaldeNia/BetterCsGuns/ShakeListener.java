package com.GaldeNia.BetterCsGuns;

//This interface is implemented by whatever is reacting to the shake event
public interface ShakeListener {
	/**
	 * shakeCount is the shake number within the current burst, starting at 1.
	 */
	public void onShake(int shakeCount);
}
