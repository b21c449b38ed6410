package com.GaldeNia.BetterCsGuns;

import static com.GaldeNia.BetterCsGuns.Screens.idle;
import static com.GaldeNia.BetterCsGuns.Screens.press;
import static com.GaldeNia.BetterCsGuns.Screens.tap;
import static com.GaldeNia.BetterCsGuns.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainWandTest {

    private static String ammo(MainWand wand) {
        return text(wand.getWindow().getDecorView(), R.id.ammo_count);
    }

    @Test
    public void tapFiresPlaysTheShotAndBlocksTapsForTheGunsDelay() {
        MainWand wand = Screens.openGun("Glock-18");
        shadowOf(wand.primarySoundPool).notifyResourceLoaded(R.raw.glock, true);
        View gun = wand.findViewById(R.id.gun_image);

        tap(gun);
        assertEquals("19", ammo(wand));
        assertTrue(shadowOf(wand.primarySoundPool).wasResourcePlayed(R.raw.glock));

        tap(gun);
        assertEquals("19", ammo(wand));
        idle(300);
        tap(gun);
        assertEquals("18", ammo(wand));
    }

    @Test
    public void firstDryTapPlaysTheEmptyClipAndAsksToReloadOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.empty_clip), new ShadowMediaPlayer.MediaInfo(100, 0));
        MainWand.reloadPending = 0; // static, so earlier tests may have set it
        MainWand wand = Screens.openGun("Desert-Eagle");
        View gun = wand.findViewById(R.id.gun_image);
        for (int shot = 0; shot < 7; shot++) {
            tap(gun);
            idle(300);
        }
        assertEquals("0", ammo(wand));

        tap(gun);
        MediaPlayer clip = wand.reloadSound;
        assertEquals(R.raw.empty_clip, shadowOf(clip).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(clip).getState());
        assertEquals("Reload!", ShadowToast.getTextOfLatestToast());

        idle(300);
        tap(gun);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(clip == wand.reloadSound);
    }
}
