/*
 * Feeds ShakeDetector hand-built accelerometer readings and records the counts it passes to its
 * listener. It checks the 1.5 g threshold and how shakes group by wall-clock time.
 */
package com.GaldeNia.BetterCsGuns;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private final List<Integer> shakes = new ArrayList<>();
    private final ShakeDetector detector = new ShakeDetector();

    private void reading(float g) {
        // Only the y axis carries force, given as g times standard gravity, so the reading's
        // magnitude equals g.
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] { 0, g * SensorManager.GRAVITY_EARTH, 0 }).build());
    }

    @Test
    public void onlyReadingsAboveOneAndAHalfGAreShakes() {
        detector.setListener(shakes::add);
        reading(1.49f);
        assertEquals(List.of(), shakes);
        reading(1.51f);
        assertEquals(List.of(1), shakes);
    }

    @Test
    public void shakesUnder100MsApartCountOnceAndABurstEndsAfter200Ms() throws Exception {
        detector.setListener(shakes::add);
        reading(2f);
        // This second reading comes well within 100 ms of the first and counts once.
        reading(2f);
        assertEquals(List.of(1), shakes);
        // 120 ms later counts as the second shake of a burst. After 250 ms of quiet, past the 200
        // ms burst gap, the count restarts at 1.
        Thread.sleep(120);
        reading(2f);
        assertEquals(List.of(1, 2), shakes);
        Thread.sleep(250);
        reading(2f);
        assertEquals(List.of(1, 2, 1), shakes);
    }
}
