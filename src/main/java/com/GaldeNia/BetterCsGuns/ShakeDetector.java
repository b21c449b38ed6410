package com.GaldeNia.BetterCsGuns;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

//This class is used to catch shakes and tells the listener about it
public class ShakeDetector implements SensorEventListener {

	//Threshold in which valid gesture is recognized
	private static final float SHAKE_THRESHOLD = 1.5f;
	private ShakeListener listener;
	private long lastShakeTime;
	private int shakeCount;
	
	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Readings are dropped until a listener is set.
		if (listener != null) {
			// Reads three axes, so the registered sensor must report at least three values.
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			// Dividing by Earth gravity gives g units, so a phone lying still reads about 1.0 g
			// overall.
			float gX = x / SensorManager.GRAVITY_EARTH;
			float gY = y / SensorManager.GRAVITY_EARTH;
			float gZ = z / SensorManager.GRAVITY_EARTH;

			// G-force of the current acceleration:
			float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

			// Only readings above 1.5 g count as a shake.
			if (gForce > SHAKE_THRESHOLD) {
				final long now = System.currentTimeMillis();
				
				//Ignore shakes less than 100 ms apart:
				if (lastShakeTime + 100 > now) {
					return;
				}

				//Is this still a part of same shaking event?
				if (lastShakeTime + 200 < now) {
					shakeCount = 0;
				}
				
				lastShakeTime = now;
				shakeCount++;
				listener.onShake(shakeCount);
			}
		}
	}

}
