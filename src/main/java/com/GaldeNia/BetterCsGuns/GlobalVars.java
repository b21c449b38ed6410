/*
 * Holds the gun name chosen in ListMobileActivity in a static field; it is null before any row is
 * tapped.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Application;

public class GlobalVars extends Application
{
	private static String selectedGun;
	public static String getSelectedGun() {
		return selectedGun;
	}
	public static void setSelectedGun(String gunName) {
		selectedGun = gunName;
	}
}
