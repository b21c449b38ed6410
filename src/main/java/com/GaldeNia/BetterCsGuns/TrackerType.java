/*
 * Keys for the GunsShotApplication tracker cache, one tracker configuration each.
 */
package com.GaldeNia.BetterCsGuns;

public enum TrackerType {
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER
}
