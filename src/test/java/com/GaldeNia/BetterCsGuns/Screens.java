package com.GaldeNia.BetterCsGuns;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Arrays;

/** Steps a user takes through the app, for the tests. */
final class Screens {

    private Screens() {
    }

    /** Opens the gun list and chooses the row of this gun, as a user does. */
    static MainWand openGun(String gun) {
        ListMobileActivity list = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
        int position = Arrays.asList(ListMobileActivity.gunNames).indexOf(gun);
        list.getListView().performItemClick(null, position, position);
        Intent next = shadowOf(list).getNextStartedActivity();
        MainWand wand = Robolectric.buildActivity(MainWand.class, next).setup().get();
        // From here frames wait for the clock, so the gun screen's short timers see only the time
        // that a test lets pass.
        ShadowChoreographer.setPaused(true);
        return wand;
    }

    /** The phone's accelerometer, which MainWand looks up when it is created. */
    static Sensor accelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /** A finger pressed on the view and lifted again. */
    static void tap(View view) {
        press(view, MotionEvent.ACTION_DOWN);
        press(view, MotionEvent.ACTION_UP);
    }

    /** A touch event on the view, then the next frame. */
    static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle(FRAME);
    }

    static final long FRAME = 17;

    /** Lets the given time pass on the main looper's clock. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the analytics stand-in logged a hit with this text. */
    static boolean tracked(String text) {
        return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(item -> item.msg.contains(text));
    }
}
