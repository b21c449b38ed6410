/*
 * Drives the gun screen, MainWand, through taps, key presses, accelerometer events and menu
 * clicks. It checks the ammo counter text, sounds played, vibration, toasts and started intents.
 * Screens opens a gun through the real list and pauses frames, so most timers move only when a
 * test idles the main looper. The hold-to-fire and shake tests also sleep in real time, since
 * those paths read the wall clock. Sound samples are marked as loaded by hand before a test
 * expects them to play.
 */
package com.GaldeNia.BetterCsGuns;

import static com.GaldeNia.BetterCsGuns.Screens.idle;
import static com.GaldeNia.BetterCsGuns.Screens.press;
import static com.GaldeNia.BetterCsGuns.Screens.tap;
import static com.GaldeNia.BetterCsGuns.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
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
        // Without this the pool would hold no loaded sample to play on the first tap.
        shadowOf(wand.primarySoundPool).notifyResourceLoaded(R.raw.glock, true);
        View gun = wand.findViewById(R.id.gun_image);

        tap(gun);
        // A full magazine of 20, less one shot, leaves 19.
        assertEquals("19", ammo(wand));
        assertTrue(shadowOf(wand.primarySoundPool).wasResourcePlayed(R.raw.glock));

        // Tap adds two 17 ms frames, so this second tap comes 34 ms after the first and is
        // ignored. After another 300 ms a tap fires, so the gun's delay lies between those two
        // gaps.
        tap(gun);
        assertEquals("19", ammo(wand));
        idle(300);
        tap(gun);
        assertEquals("18", ammo(wand));
    }

    /** Lets MediaPlayer open the empty-clip sound, as a phone does. */
    private static void emptyClipPlays() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers a 100 ms clip with no preparation delay at the android.resource URI the screen
        // opens, so the shadow player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.empty_clip), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void firstDryTapPlaysTheEmptyClipAndAsksToReloadOnce() {
        emptyClipPlays();
        MainWand.reloadPending = 0; // static, so earlier tests may have set it
        MainWand wand = Screens.openGun("Desert-Eagle");
        View gun = wand.findViewById(R.id.gun_image);
        // Seven shots, each followed by 300 ms to clear the delay, empty this gun's magazine.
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
        // A second dry tap after the delay shows no new toast and reuses the same player object
        // rather than creating another.
        tap(gun);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(clip == wand.reloadSound);
    }

    /** Lets the hold loop run in real time until the count falls to the given number. */
    private static void awaitAmmo(MainWand wand, int rounds) throws InterruptedException {
        // The hold loop needs wall-clock time, so each round sleeps 30 ms and then runs one frame.
        // The 100-round cap stops the wait after about 3 s of sleep, and the assert below then
        // fails if the count is still high.
        for (int wait = 0; wait < 100 && Integer.parseInt(ammo(wand)) > rounds; wait++) {
            Thread.sleep(30);
            idle(Screens.FRAME);
        }
        assertEquals(String.valueOf(rounds), ammo(wand));
    }

    /** Releases, lets any shot already on its way land, then checks that no more come. */
    private static void assertStopsAfter(MainWand wand, Runnable release) throws InterruptedException {
        release.run();
        // The first frame lets a shot already scheduled land. The count must then stay the same
        // through 350 ms of real time, more than three 105 ms periods.
        idle(Screens.FRAME);
        String left = ammo(wand);
        Thread.sleep(350);
        idle(Screens.FRAME);
        assertEquals(left, ammo(wand));
    }

    @Test
    public void holdingAnAutomaticGunOrEnterFiresEvery105MsUntilRelease() throws Exception {
        MainWand wand = Screens.openGun("MP7");
        View gun = wand.findViewById(R.id.gun_image);
        long start = System.nanoTime();
        press(gun, MotionEvent.ACTION_DOWN);
        awaitAmmo(wand, 27);
        // Three shots 105 ms apart need at least 315 ms of wall time between the press and the
        // count reaching 27.
        assertTrue(System.nanoTime() - start >= 3 * 105_000_000L);
        assertStopsAfter(wand, () -> press(gun, MotionEvent.ACTION_UP));

        MainWand pistol = Screens.openGun("Glock-18");
        View pistolGun = pistol.findViewById(R.id.gun_image);
        // A held touch on the pistol fires nothing even after 350 ms, while a tap fires once.
        // Enter held down still repeats, firing twice to go from 20 to 18.
        press(pistolGun, MotionEvent.ACTION_DOWN);
        Thread.sleep(350);
        idle(Screens.FRAME);
        assertEquals("20", ammo(pistol));
        pistolGun.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitAmmo(pistol, 18);
        assertStopsAfter(pistol, () -> pistolGun.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
    }

    /** ShakeDetector reads the wall clock: each shake comes 120 ms after the one before. */
    private static void shake(MainWand wand, Sensor accelerometer, float metresPerSecondSquared)
            throws InterruptedException {
        // The sleep keeps each call more than 100 ms after the previous one, so ShakeDetector
        // counts it as a new shake instead of folding it into the last.
        Thread.sleep(120);
        SensorManager sensors = (SensorManager) wand.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] { metresPerSecondSquared, 0, 0 }).build());
        idle(Screens.FRAME);
    }

    @Test
    public void shakeAboveOneAndAHalfGFiresAndShakesDuringTheCooldownAreIgnored() throws Exception {
        Sensor accelerometer = Screens.accelerometer();
        MainWand wand = Screens.openGun("Glock-18");

        // Twice standard gravity, about 19.6 m/s², is 2 g, above the 1.5 g threshold.
        shake(wand, accelerometer, 2f * SensorManager.GRAVITY_EARTH);
        assertEquals("19", ammo(wand));
        // This shake comes 200 ms of looper time after the first and is ignored. The third,
        // another 200 ms on, fires and leaves 18.
        idle(200);
        shake(wand, accelerometer, 2f * SensorManager.GRAVITY_EARTH);
        assertEquals("19", ammo(wand));
        idle(200);
        shake(wand, accelerometer, 2f * SensorManager.GRAVITY_EARTH);
        assertEquals("18", ammo(wand));
    }

    private static SoundPool dropSounds(MainWand wand) throws ReflectiveOperationException {
        // The field is read by reflection, so the test can mark drop samples loaded and inspect
        // their playbacks.
        Field pool = MainWand.class.getDeclaredField("secondarySoundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(wand);
    }

    @Test
    public void triggerRefillsOnceTheDropSoundLoadedAndAPumpGunBlocksUntilItsShellsAreIn() throws Exception {
        Sensor accelerometer = Screens.accelerometer();
        MainWand nova = Screens.openGun("Nova");
        shadowOf(nova.primarySoundPool).notifyResourceLoaded(R.raw.nova, true);
        shadowOf(dropSounds(nova)).notifyResourceLoaded(R.raw.shell_drop, true);
        View gun = nova.findViewById(R.id.gun_image);
        // Each shot waits 1600 ms for the pump action. After three shots the trigger refills to 8,
        // and the shell-drop playback's loop value, 3, equals the spent shells.
        for (int shot = 0; shot < 3; shot++) {
            tap(gun);
            idle(1600);
        }
        tap(nova.findViewById(R.id.trigger));
        assertEquals("8", ammo(nova));
        assertEquals(3, shadowOf(dropSounds(nova)).getResourcePlaybacks(R.raw.shell_drop).get(0).loop);
        // While the shells go in, neither a tap nor a shake fires. After 3 × 400 ms a tap fires
        // again and takes 8 to 7.
        tap(gun);
        shake(nova, accelerometer, 2f * SensorManager.GRAVITY_EARTH);
        assertEquals("8", ammo(nova));
        idle(3 * 400);
        tap(gun);
        assertEquals("7", ammo(nova));

        MainWand glock = Screens.openGun("Glock-18");
        shadowOf(glock.primarySoundPool).notifyResourceLoaded(R.raw.glock, true);
        // After one shot the trigger does nothing until the drop sample is marked loaded. Then it
        // refills 19 to 20 and plays that sample.
        tap(glock.findViewById(R.id.gun_image));
        tap(glock.findViewById(R.id.trigger));
        assertEquals("19", ammo(glock));
        shadowOf(dropSounds(glock)).notifyResourceLoaded(R.raw.drop, true);
        tap(glock.findViewById(R.id.trigger));
        assertEquals("20", ammo(glock));
        assertTrue(shadowOf(dropSounds(glock)).wasResourcePlayed(R.raw.drop));
    }

    @Test
    public void infoToggleShowsTheGunInfoAndVibrateToggleSwitchesTheShotsVibration() {
        MainWand wand = Screens.openGun("Glock-18");
        shadowOf(wand.primarySoundPool).notifyResourceLoaded(R.raw.glock, true);
        View info = wand.findViewById(R.id.gun_info);
        // The first toggle shows the info and plays the reload sample; the second hides it.
        tap(wand.findViewById(R.id.toggleButton1));
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(shadowOf(wand.primarySoundPool).wasResourcePlayed(R.raw.reload));
        tap(wand.findViewById(R.id.toggleButton1));
        assertEquals(View.INVISIBLE, info.getVisibility());

        // The first Vibrate tap turns vibration on, so the shot vibrates for 60 ms. After 300 ms
        // the next tap turns it off, and the shot that leaves 18 does not vibrate.
        tap(wand.findViewById(R.id.VibrateButton));
        tap(wand.findViewById(R.id.gun_image));
        assertTrue(shadowOf(wand.vibrator).isVibrating());
        assertEquals(60, shadowOf(wand.vibrator).getMilliseconds());
        idle(300);
        tap(wand.findViewById(R.id.VibrateButton));
        tap(wand.findViewById(R.id.gun_image));
        assertEquals("18", ammo(wand));
        assertFalse(shadowOf(wand.vibrator).isVibrating());
    }

    @Test
    public void optionsMenuOpensStorePagesAndAboutsTextStartsAnEmail() {
        MainWand wand = Screens.openGun("Glock-18");
        // Both store entries start view intents. The rating one targets the market details page
        // for the app's own package id.
        shadowOf(wand).clickMenuItem(R.id.more_apps);
        assertTrue(shadowOf(wand).getNextStartedActivity().getDataString().contains("store/search"));
        shadowOf(wand).clickMenuItem(R.id.rate_app);
        assertEquals("market://details?id=com.GaldeNia.Gun",
                shadowOf(wand).getNextStartedActivity().getDataString());

        shadowOf(wand).clickMenuItem(R.id.about_app);
        Dialog about = ShadowDialog.getLatestDialog();
        TextView contact = about.findViewById(R.id.about_text);
        // The About text's click runs ContactClickListener. It starts a SENDTO intent whose
        // address appears in the text, and it closes the dialog.
        contact.performClick();
        Intent email = shadowOf(wand).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(contact.getText().toString().contains(email.getData().getSchemeSpecificPart()));
        assertFalse(about.isShowing());

        // With activity checks on there is no store app to open, yet clickMenuItem must still
        // report the rate item as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
        assertTrue(shadowOf(wand).clickMenuItem(R.id.rate_app));
    }

    @Test
    public void anExitSelectionMadeAtRunTimeClosesTheGunScreenOnResume() {
        emptyClipPlays();
        GlobalVars.setSelectedGun("Glock-18");
        ActivityController<MainWand> screen = Robolectric.buildActivity(MainWand.class).setup();
        // Building the value at run time yields a String object distinct from any literal, so the
        // exit check must compare contents, not references.
        GlobalVars.setSelectedGun(new StringBuilder("EX").append("IT").toString());
        // Pausing and resuming runs onResume, which must finish the screen and kill the process.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backStartsTheGunList() {
        MainWand wand = Screens.openGun("Glock-18");
        wand.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ListMobileActivity.class.getName(),
                shadowOf(wand).getNextStartedActivity().getComponent().getClassName());
    }
}
