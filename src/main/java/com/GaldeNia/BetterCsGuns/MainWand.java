/*
 * Runs a one-screen gun simulator. loadGun reads the selected gun name from GlobalVars and sets
 * the gun index, sound samples, info text, magazine size and trigger position that every other
 * handler reads. A tap on the gun image calls fire, which spends ammoCount, plays the shot on the
 * primary SoundPool, moves the picture and magazine views and starts animations. Holding an
 * automatic gun, or a center or enter key with any gun, instead schedules MessageSender on a
 * background executor until release. A tap on the trigger view refills the magazine and plays a
 * drop or shell sound from the secondary pool, and onResume runs loadGun again each time the
 * screen returns.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own click, key and touch listener: the gun image sends all three event kinds
 * here, and the trigger view sends clicks. onClick tells the two views apart by id. Several static
 * fields (ammoCount, streamId, reloadPending, infoText, tipView, instance) are shared with other
 * classes, so their values outlive one instance.
 */
public class MainWand extends Activity implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {

    /**
     * Position in gunImages of the current gun, set by loadGun in the same order as its name
     * checks. Every comparison writes k % gunImages.length, which equals k while the array holds
     * 29 entries; 23 % 29 is 23. If the array shrank to 20 entries, 23 % 20 would become 3 and the
     * AWP branches would act as the Desert-Eagle.
     */
    int gunIndex = 0;
    /**
     * Twenty-nine drawables whose order fixes the meaning of every index tested in loadGun,
     * onClick, onTouch and fire. Inserting or reordering an entry shifts which gun each of those
     * branches handles, so all of them must change together.
     */
    int[] gunImages = new int[] {
            R.drawable.glock, R.drawable.p250, R.drawable.fiveseven, R.drawable.deagle,
            R.drawable.berretta, R.drawable.p2000, R.drawable.tec9, R.drawable.nova,
            R.drawable.xm1014, R.drawable.mag7, R.drawable.sawedoff, R.drawable.mp7,
            R.drawable.ump45, R.drawable.ppbizon, R.drawable.p90, R.drawable.mp9,
            R.drawable.mac10, R.drawable.famas, R.drawable.aug, R.drawable.m4a4, R.drawable.galilar,
            R.drawable.ak47, R.drawable.sg553, R.drawable.awp, R.drawable.ssg08, R.drawable.scar20,
            R.drawable.g3sg1, R.drawable.m249, R.drawable.negev
    };
    /**
     * flashImages has a single entry, so 0 is the only index setFlashImage accepts without an
     * ArrayIndexOutOfBoundsException.
     */
    private int flashIndex = 0;
    private int[] flashImages = new int[] {
        R.drawable.p250_actual
    };
    /**
     * fire vibrates only when this is exactly 1, and only on shots that also play a sound.
     */
    int vibrateOn = 0;
    /**
     * onResume puts this back to 0 each time the screen returns.
     */
    int pressCount = 0;
    /**
     * Holds the current gun's fire sample and the reload sample. It was built with a limit of one
     * stream, so a new shot can cut off the previous one.
     */
    SoundPool primarySoundPool;
    /**
     * Static, so it is shared by all MainWand instances. onCreate replaces it, ReloadTimer
     * refills replace it, and onResume cancels whichever timer is current.
     */
    static CountDownTimer activeTimer;
    /**
     * Together with accelerometer, feeds shakeDetector only while registered, from onResume until
     * onPause or onStop.
     */
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ShakeDetector shakeDetector;
    private SoundPool secondarySoundPool;
    private TextView ammoText;
    /**
     * SoundPool sample id of the current gun's fire sound. loadGun replaces it on every matched
     * name and unloads the sample it held before.
     */
    private int primarySoundId;
    private int secondarySoundId;
    /**
     * Loaded once into the primary pool in onCreate. loadGun's unload step tracks only the primary
     * and secondary ids, so this sample stays loaded for the activity's life.
     */
    int reloadSoundId;
    private AdView adView;
    /**
     * Set by loadGun to the matched gun's capacity and shown after the slash; the trigger refill
     * fills loadedAmmo back up to this value.
     */
    public int magazineSize; 
    /**
     * Rounds left as the refill logic sees them. fire lowers it only on shots that play a sound,
     * so it can stay above ammoCount while sounds are off.
     */
    public int loadedAmmo;
    public boolean shakeEnabled = true;
    /**
     * Static shot counter that fire checks and lowers on every shot; loadGun and the trigger
     * refill reset it to the magazine size, and addAmmo raises it.
     */
    public static int ammoCount;
    /**
     * After onCreate this always holds a player, because fire's empty-magazine prompt releases the
     * old one before creating the next.
     */
    MediaPlayer reloadSound;
    /**
     * Null means no auto-fire is running. Taps on the gun image fire only while it is null, and
     * startAutoFire refuses to create a second one while it is set.
     */
    ScheduledExecutorService autoFireExecutor;
    /**
     * Static id of the last stream the primary pool started in fire; stopAutoFire uses it to
     * switch looping off.
     */
    public static int streamId;
    /**
     * Static id of the last drop or shell stream started by the trigger refill.
     */
    public static int secondaryStreamId;
    public Vibrator vibrator;
    /**
     * Starts false. While false, fire still spends ammoCount but plays no sound, does not vibrate
     * and leaves loadedAmmo alone.
     */
    boolean playSounds = false;
    /**
     * Static, and first assigned in loadGun, so showFirstUseTip meets a null view if it runs
     * before any loadGun call.
     */
    static TextView tipView;
    /**
     * The trigger refill does nothing at all, neither sound nor ammo, while this is false.
     */
    boolean secondarySoundLoaded = false;
    public static int extraValue;
    /**
     * 0 plays the drop sound once on refill; 1 loops the shell sound once per missing round and
     * starts a ReloadTimer.
     */
    int reloadMode = 0;
    /**
     * Every tap on the gun image overwrites this with a per-gun value before starting the cooldown
     * timer, so the initial 50 is never passed to a timer.
     */
    int fireDelay = 50;
    /**
     * Points at the same ammo_count view as ammoText, so refills (which write loadedAmmo) and
     * shots (which write ammoCount) update one label.
     */
    TextView loadedText;
    /**
     * Shows the capacity as "/" followed by magazineSize, for example "/20" for the Glock-18.
     */
    TextView maxAmmoText;
    int clickMode = 1;
    int missingRounds;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * The three params objects are single shared instances. Each setMargins call overwrites the
     * earlier margins, and setLayoutParams hands the same object back to the view, so only the
     * most recent per-gun values apply.
     */
    RelativeLayout.LayoutParams gunParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams magazineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Applied to triggerImage, which is found by the gun_image id, so the trigger margins set in
     * loadGun move the gun image view itself.
     */
    RelativeLayout.LayoutParams triggerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Holds only the most recent cooldown timer started by a gun-image tap; earlier ones are no
     * longer referenced here.
     */
    CountDownTimer cooldownTimer;

    ToggleButton vibrateToggle;
    ToggleButton soundToggle;

    /**
     * Static reference set near the end of onCreate, so it stays null until the first onCreate has
     * got that far.
     */
    public static Activity instance;
    /**
     * Becomes 1 once onCreate has run through to the end.
     */
    public static int created = 0;
    /**
     * While 1, the next dry shot in fire plays the empty-clip sound and shows the toast, then
     * resets this to 0.
     */
    public static int reloadPending = 0;

    /**
     * Static label that loadGun fills with the matched gun's firing mode, price, origin and
     * weight.
     */
    public static TextView infoText;
    Dialog dialog;

    Animation introAnim;
    /**
     * Converts density-independent pixels to pixels by multiplying by the screen density and
     * rounding to the nearest int. At density 2.0, 70 becomes 140; at density 1.5, 7 gives 10.5,
     * which rounds to 11, and -4 gives -6. Negative results pass through unchanged, so negative
     * margins in fire stay negative.
     */
    private int dpToPx (float dps) {
        final float scale = getResources().getDisplayMetrics().density;
        return Math.round(dps * scale);
    }

    /**
     * Static so other classes can call it without an instance; it writes into the tipView captured
     * by the last loadGun call and starts a HideOverlayTimer with 10000 and 5.
     */
    public static void showFirstUseTip() {
        tipView.setText("First Use Tip:- Shake phone or touch the gun :)");
        new HideOverlayTimer(10000, 5).start();
    }

    /**
     * Builds the screen in a fixed order: the layout first, then the views, the sound pools, the
     * toggles, then loadGun, which writes into views found above. The ad banner, analytics screen
     * view, static instance and idle timer follow. Moving loadGun earlier would leave infoText,
     * triggerImage or gunPicture null when it writes to them.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dialog = new Dialog(this);

        // Must precede every findViewById call; before the content view is set, each lookup
        // returns null.
        setContentView(R.layout.main_wand_layout);

        // Handler bound to this activity, kept in uiHandler for later use.
        uiHandler = new MainWandHandler(this);

        mainImage = (ImageView)findViewById(R.id.gun_image);
        ammoText = (TextView)findViewById (R.id.ammo_count);
        // The gun image takes all three listener kinds: touch for held auto-fire, click for single
        // shots and key for center or enter presses.
        mainImage.setOnTouchListener (this);
        mainImage.setOnKeyListener(this);
        mainImage.setOnClickListener(this);

        setVolumeControlStream (AudioManager.STREAM_MUSIC);

        // Shows the first drawable (the Glock-18) until loadGun picks the selected gun.
        setGunImage(gunIndex);
        // Also hides the gun_actual_image view, which fire later repositions through gunPicture.
        setFlashImage(flashIndex);

        ImageView trigger = (ImageView)findViewById (R.id.trigger);
        // Brought in front of the gun image so taps on the overlapping area reach the trigger and
        // land in onClick's trigger case.
        trigger.bringToFront();

        trigger.setOnClickListener(this);


        // Uses the same id as mainImage, so both fields point at one view.
        triggerImage = (ImageView)findViewById(R.id.gun_image);
        magazineImage = (ImageView)findViewById(R.id.magazine);
        // Same view as flashImage, so this picture starts hidden by setFlashImage above.
        gunPicture = (ImageView)findViewById(R.id.gun_actual_image);
        gunPicture.bringToFront();

        // Both pools allow one stream at a time on the music stream; the third argument is the
        // sample-rate converter quality, 1 here and 0 for the secondary pool.
        primarySoundPool = new SoundPool (1, AudioManager.STREAM_MUSIC, 1);
        secondarySoundPool = new SoundPool (1, AudioManager.STREAM_MUSIC, 0);

        // The load-complete listeners are set before the first load call so the completion events
        // from the loads below reach them.
        primarySoundPool.setOnLoadCompleteListener(new PrimarySoundLoadListener(this));

        secondarySoundPool.setOnLoadCompleteListener(new SecondarySoundLoadListener(this));

        // Initial fire and drop samples. loadGun, called below, loads the matched gun's samples
        // and unloads these once the ids differ.
        primarySoundId = primarySoundPool.load(this, R.raw.glock, 1);
        secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);

        
        reloadSoundId = primarySoundPool.load(this, R.raw.reload, 1);


        // get the current 'music' volume
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        float streamVolumeCurrent = audioManager
        .getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = audioManager
        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Fraction of the music stream's current volume; 7 out of a maximum of 15 gives about
        // 0.467.
        float volume = streamVolumeCurrent / streamVolumeMax;

        infoText = (TextView) findViewById (R.id.gun_info);

        infoText.bringToFront();
        // The info text stays hidden but keeps its space in the layout.
        infoText.setVisibility(View.INVISIBLE);

        soundToggle = (ToggleButton) findViewById (R.id.toggleButton1);
        // Sound and vibration switches each hand this activity to their own click listener class.
        soundToggle.setOnClickListener(new SoundToggleClickListener(this));
        soundToggle.bringToFront();

        // Placeholder picture; each matched gun in loadGun sets its own.
        gunPicture.setImageResource(R.drawable.p250_actual);

        vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        vibrateToggle = (ToggleButton) findViewById (R.id.VibrateButton);
        vibrateToggle.setOnClickListener(new ToggleClickListener(this));
        vibrateToggle.bringToFront();

        // First loadGun call; onResume runs it again when the screen first comes up, so the gun's
        // samples are loaded twice on a fresh start and the first pair is unloaded by the second
        // call.
        loadGun();

        // Checks whether to show the rating prompt, passing this activity as context.
        AppRater.checkLaunchPrompts(this);

        backgroundLayout = (RelativeLayout)findViewById(R.id.layout);
        backgroundLayout.setBackgroundResource(R.drawable.timber1);

        // Created here so the first empty-magazine prompt in fire has a player to release before
        // creating the next.
        reloadSound = MediaPlayer.create(this, R.raw.empty_clip);
        // The magazine picture starts hidden; fire only moves it.
        magazineImage.setVisibility(View.INVISIBLE);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeDetector = new ShakeDetector();
        // Shakes reach the gun through ShakeWeaponListener once onResume registers the detector
        // with the sensor manager.
        shakeDetector.setListener(new ShakeWeaponListener(this));

        this.adView = new AdView(this);
        // A smart banner adapts its width to the screen; the view is added to the main layout from
        // code rather than from the layout file.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_activity_layout);
        layout.addView(this.adView);

        // Load an ad into the AdMob banner view.
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        // Emulators and the hashed device ids listed below receive test ads instead of live ones.
        adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

        final String[] DEVEL_DEVICES = {
            "83246EEDD16A805F5934D3BB6BF0BD2F",
            "410C66850FB013E1FCAD746CD29AC1F8",
            "0FFAA4F305FAFCFBE336FDD198346289",
            "35A6EB0CB44F2CB19210583BF4974236",
            "99A1E81E4FB096486F51BD23C3B0166B",
            "8B04264F2F06A831CA82E7A8B29C92CD",
            "23F145D22C72A656A6C6CDF1593B28F7",
        };
        // Each listed id is registered with the same builder before build, so all of them share
        // one request.
        for (String device: DEVEL_DEVICES) adBuilder.addTestDevice(device);
        AdRequest adRequest = adBuilder.build();

        // The request is sent without waiting; the banner shows an ad whenever one arrives.
        this.adView.loadAd(adRequest);
        
        // Get tracker.
        Tracker t = ((GunsShotApplication) this.getApplication()).getTracker(
            TrackerType.APP_TRACKER);
       // Set screen name.
       t.setScreenName("com.GaldeNia.Gun.MainWand");

       // Send a screen view.
       t.send(new HitBuilders.ScreenViewBuilder().build());

        // Set only after the views, sounds and ads above are ready, so other classes reading
        // instance get a fully built screen.
        instance = this;

        created = 1;

        // Creates the idle timer without starting it; it only becomes the current activeTimer that
        // onResume cancels.
        activeTimer = new MainWandIdleTimer (this, 100, 5);

    }

    /**
     * Views looked up in onCreate, loadGun and the image setters; each keeps the most recent
     * lookup.
     */
    RelativeLayout backgroundLayout;
    ImageView mainImage;
    ImageView flashImage;
    ImageView gunPicture;
    ImageView magazineImage;
    ImageView triggerImage;

    Bundle savedState;
    String selectedGun;

    /**
     * All five animations are reloaded by every loadGun call, so fire depends on at least one
     * loadGun having run.
     */
    Animation idleAnim;
    Animation flashAnim;
    Animation mainAnim;
    Animation gunAnim;
    /**
     * Holds the MainWandHandler created in onCreate.
     */
    Handler uiHandler;

    /**
     * Looks up gun_image again on each call and shows the drawable at the given position. The
     * parameter shadows the gunIndex field and does not change it; an index outside 0 to 28 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setGunImage(int gunIndex) {
        mainImage = (ImageView)findViewById(R.id.gun_image);
        mainImage.setImageResource(gunImages[gunIndex]);
    }

    /**
     * Shows the flash drawable on gun_actual_image and hides that view straight away.
     */
    private void setFlashImage(int gunIndex) {
        flashImage = (ImageView)findViewById(R.id.gun_actual_image);
        flashImage.setImageResource(flashImages[gunIndex]);
        flashImage.setVisibility(View.INVISIBLE); 
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Releases the ad view and both sound pools before the activity goes away. After release
     * neither pool can play or load again, so no sound code may run past this point.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        primarySoundPool.release();
        secondarySoundPool.release();
        super.onDestroy();
    }

    /**
     * Requires the executor created by startAutoFire; with the field null, shutdownNow throws
     * NullPointerException. Nulling the field lets startAutoFire create a new executor and lets
     * onClick fire single shots again. setLoop 0 ends any looping of the last primary stream.
     */
    private void stopAutoFire( ) {
        // shutdownNow interrupts a running MessageSender and drops any runs not yet started.
        autoFireExecutor.shutdownNow();
        autoFireExecutor = null;
        primarySoundPool.setLoop(streamId, 0);
    }

    /**
     * Applies the gun named by GlobalVars: image, fire and drop sounds, info text, magazine size,
     * reloadMode and trigger margins. It also refills the magazine, setting loadedAmmo and ammoCount
     * to magazineSize. Names must match exactly, since String.equals is case-sensitive. An
     * unmatched name keeps the previous gun's values. Because onCreate and every onResume call
     * this, returning to the screen always refills the gun.
     */
    public void loadGun () {

        // The name comes from GlobalVars, so the gun chosen on the list screen is read fresh on
        // every call.
        selectedGun = GlobalVars.getSelectedGun ();
        // The samples loaded before are unloaded at the end once this gun's have replaced them.
        int oldPrimarySoundId = primarySoundId, oldSecondarySoundId = secondarySoundId;

        // The name checks are separate ifs, not else-ifs. Because the names all differ, at most
        // one block runs; with no match, gunIndex, ammo, sounds and texts keep their previous
        // values.
        if(selectedGun.equals("Glock-18")) {
            // Each block sets gunIndex to its own position in gunImages, here 0 % 29 = 0.
            gunIndex = 0 % gunImages.length;
            setGunImage(gunIndex);

            // Each load returns a new sample id, so the unload step at the end sees a changed id
            // and frees the previous sample.
            primarySoundId = primarySoundPool.load(this, R.raw.glock, 1);
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);

            infoText.setText("Firing Mode:Burst Fire Price:~$400 Origin Country:Austria Weight(loaded):0.3kg");
            // Magazine size, loaded rounds and the static shot counter all start equal, so a
            // freshly loaded gun is full.
            magazineSize = 20;
            loadedAmmo = 20;
            ammoCount = 20;
            gunPicture.setImageResource(R.drawable.p250_actual);
            reloadMode = 0;

            // Left and top margins of the gun image in dp; 70 and 0 give 140 and 0 pixels at
            // density 2.0.
            triggerParams.setMargins(dpToPx(70), dpToPx(0), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);

        }

        if(selectedGun.equals("P250")) {
            gunIndex = 1 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.p250_fire, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);

            infoText.setText("Firing Mode:Semi-auto Price:~$300 Origin Country:Germany Weight(loaded):760kg");
            magazineSize = 13;
            loadedAmmo = 13;
            ammoCount = 13;
            gunPicture.setImageResource(R.drawable.p250_actual);
            reloadMode = 0;

            triggerParams.setMargins(dpToPx(70), dpToPx(0), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);

        }

        if(selectedGun.equals("Five-Seven")) {
            gunIndex = 2 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.five_seven, 1);
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);
            infoText.setText("Firing Mode:Semi-Auto Price:~$750 Origin Country:Belgium Weight(loaded):0.618kg");
            magazineSize = 20;
            loadedAmmo = 20;
            ammoCount = 20;
            reloadMode = 0;
            gunPicture.setImageResource(R.drawable.p250_actual);

            // A negative top margin moves the view up above its normal position: -4 dp is -8
            // pixels at density 2.0.
            triggerParams.setMargins(dpToPx(70), dpToPx(-4), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
        }

        if(selectedGun.equals("Desert-Eagle")) {
            gunIndex = 3 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.deagle_deploy, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);
            infoText.setText("Firing Mode:Semi-Auto Price:~$650 Origin Country:Israel Weight(loaded):1.8kg");
            magazineSize = 7;
            loadedAmmo = 7;
            ammoCount = 7;
            reloadMode = 0;
            gunPicture.setImageResource(R.drawable.p250_actual);

            triggerParams.setMargins(dpToPx(70), dpToPx(19), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
        }

        if(selectedGun.equals("Berretta")) {
            gunIndex = 4 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.berretta, 1);
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);
            reloadMode = 0;
            gunPicture.setImageResource(R.drawable.p250_actual);
            infoText.setText("Firing Mode:Semi-Auto Price:~$800 Origin Country:Italy Weight(loaded):1.15kg");
            // The largest pistol magazine, 60, so one refill restores up to 60 shots.
            magazineSize = 60;
            loadedAmmo = 60;
            ammoCount = 60;

            triggerParams.setMargins(dpToPx(70), dpToPx(2), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
        }

        if(selectedGun.equals("P2000")) {
            gunIndex = 5 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.p2000, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);

            magazineSize = 13;
            loadedAmmo = 13;
            ammoCount = 13;
            reloadMode = 0;
            gunPicture.setImageResource(R.drawable.p250_actual);

            triggerParams.setMargins(dpToPx(70), dpToPx(-4), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Semi-Auto Price:~$200 Origin Country:Germany Weight(loaded):0.62kg");
        }

        if(selectedGun.equals("Tec-9")) {
            gunIndex = 6 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.tec9, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop, 1);
            magazineSize = 32;
            loadedAmmo = 32;
            ammoCount = 32;
            reloadMode = 0;
            gunPicture.setImageResource(R.drawable.p250_actual);
            triggerParams.setMargins(dpToPx(70), dpToPx(-4), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Semi-Auto Price:~$500 Origin Country:Sweden Weight(loaded):1.2kg");
        }

        if(selectedGun.equals("Nova")) {
            gunIndex = 7 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.nova, 1);

            magazineSize = 8;
            loadedAmmo = 8;
            ammoCount = 8;

            gunPicture.setImageResource(R.drawable.nova_actual);
            // Shotguns use the shell drop sample, which the trigger refill repeats once per
            // missing round.
            secondarySoundId = secondarySoundPool.load(this, R.raw.shell_drop, 1);
            // reloadMode 1 is set only for Nova, XM1014, MAG-7 and Sawed-Off (indices 7 to 10), so a
            // trigger refill loops the shell sound per missing round.
            reloadMode = 1;

            triggerParams.setMargins(dpToPx(70), dpToPx(4), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Pump-action Price:~$1200 Origin Country:Italy Weight(loaded):3.6kg");
        }

        if(selectedGun.equals("XM1014")) {
            gunIndex = 8 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.xm1014, 1);
            secondarySoundId = secondarySoundPool.load(this, R.raw.shell_drop, 1);

            magazineSize = 7;
            loadedAmmo = 7;
            ammoCount = 7;
            reloadMode = 1;
            gunPicture.setImageResource(R.drawable.nova_actual);
            // The top margin of 77 dp moves this gun's image far lower than the pistols' 0 to 19
            // dp.
            triggerParams.setMargins(dpToPx(70), dpToPx(77), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Semi-Auto Price:~$3000 Origin Country:Italy Weight(loaded):4kg");
        }

        if(selectedGun.equals("MAG-7")) {
            gunIndex = 9 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.mag7, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.shell_drop, 1);
            magazineSize = 5;
            loadedAmmo = 5;
            ammoCount = 5;
            gunPicture.setImageResource(R.drawable.nova_actual);
            reloadMode = 1;
            triggerParams.setMargins(dpToPx(70), dpToPx(28), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Pump-action Price:~$1800 Origin Country:South Africa Weight(loaded):3.5kg");
        }

        if(selectedGun.equals("Sawed-Off")) {
            gunIndex = 10 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.sawedoff, 1);
            secondarySoundId = secondarySoundPool.load(this, R.raw.shell_drop, 1);

            magazineSize = 7;
            loadedAmmo = 7;
            ammoCount = 7;
            gunPicture.setImageResource(R.drawable.nova_actual);
            reloadMode = 1;
            // The only block with a left margin above 95 dp: 100 dp, 200 pixels at density 2.0.
            triggerParams.setMargins(dpToPx(100), dpToPx(75), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Pump-action Price:~$1200 Origin Country:USA Weight(loaded):2.8kg");

        }

        if(selectedGun.equals("MP7")) {
            gunIndex = 11 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.mp7, 1);
            // Drop samples come in groups: drop for indices 0 to 6, shell_drop for 7 to 10, drop_2
            // for 11 to 16, drop_3 for 17 to 22, drop_4 for 23 to 26 and drop_5 for 27 and 28.
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);

            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(95), dpToPx(4), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$1200 Origin Country:Germany Weight(loaded):1.9kg");

        }

        if(selectedGun.equals("UMP-45")) {
            gunIndex = 12 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.ump45, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);
            magazineSize = 25;
            loadedAmmo = 25;
            ammoCount = 25;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(80), dpToPx(0), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$1200 Origin Country:Germany Weight(loaded):2.27kg");

        }

        if(selectedGun.equals("PP-Bizon")) {
            gunIndex = 13 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.ppbizon, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);
            magazineSize = 64;
            loadedAmmo = 64;
            ammoCount = 64;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(24), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$1400 Origin Country:Russia Weight(loaded):2.1kg");

        }

        if(selectedGun.equals("P90")) {
            gunIndex = 14 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.p90, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);
            magazineSize = 50;
            loadedAmmo = 50;
            ammoCount = 50;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(77), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$2350 Origin Country:Belgium Weight(loaded):3kg");

        }

        if(selectedGun.equals("MP9")) {
            gunIndex = 15 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.mp9, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$1250 Origin Country:Switzerland Weight(loaded):1.4kg");

        }

        if(selectedGun.equals("MAC-10")) {
            gunIndex = 16 % gunImages.length;
            setGunImage(gunIndex);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_2, 1);

            primarySoundId = primarySoundPool.load(this, R.raw.mac10, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$1050 Origin Country:USA Weight(loaded):3.82kg");

        }

        if(selectedGun.equals("FAMAS")) {
            gunIndex = 17 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.famas, 1);

            // The rifle group from index 17 to 22 all use the drop_3 sample.
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 25;
            loadedAmmo = 25;
            ammoCount = 25;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$2250 Origin Country:France Weight(loaded):3.4kg");

        }

        if(selectedGun.equals("AUG(Bullpup)")) {
            gunIndex = 18 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.aug, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);

            infoText.setText("Firing Mode:Automatic Price:~$3300 Origin Country:Austria Weight(loaded):4.09kg");
        }

        if(selectedGun.equals("M4A4")) {
            gunIndex = 19 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.m4a1, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;
            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(5), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$3100 Origin Country:USA Weight(loaded):NA");
        }

        if(selectedGun.equals("Galil AR")) {
            gunIndex = 20 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.galilar, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 35;
            loadedAmmo = 35;
            ammoCount = 35;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(10), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);

            infoText.setText("Firing Mode:Automatic Price:~$2000 Origin Country:Israel Weight(loaded):3.3kg");

        }

        if(selectedGun.equals("AK-47")) {
            gunIndex = 21 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.ak47, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(40), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$2700 Origin Country:Russia Weight(loaded):4.79kg");
        }

        if(selectedGun.equals("SG 553")) {
            gunIndex = 22 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.sg553, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_3, 1);
            magazineSize = 30;
            loadedAmmo = 30;
            ammoCount = 30;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(80), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$3000 Origin Country:Switzerland Weight(loaded):NA");
        }

        if(selectedGun.equals("AWP")) {
            gunIndex = 23 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.awp, 1);

            // Indices 23 to 26 share drop_4 and the awp_actual picture.
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_4, 1);
            magazineSize = 10;
            loadedAmmo = 10;
            ammoCount = 10;

            gunPicture.setImageResource(R.drawable.awp_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);

            infoText.setText("Firing Mode:Bolt Action Price:~$4750 Origin Country:UK Weight(loaded):4.79kg");
        }

        if(selectedGun.equals("SSG 08")) {
            gunIndex = 24 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.ssg08, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_4, 1);
            magazineSize = 10;
            loadedAmmo = 10;
            ammoCount = 10;

            gunPicture.setImageResource(R.drawable.awp_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Bolt-Action Price:~$2500 Origin Country:Austria Weight(loaded):NA");
        }

        if(selectedGun.equals("SCAR-20")) {
            gunIndex = 25 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.scar20, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_4, 1);
            magazineSize = 20;
            loadedAmmo = 20;
            ammoCount = 20;

            gunPicture.setImageResource(R.drawable.awp_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(34), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Semi-Automatic Price:~$5000 Origin Country:Belgium/USA Weight(loaded):5.05kg");

        }

        if(selectedGun.equals("G3 SG/1")) {
            gunIndex = 26 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.g3sg1, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_4, 1);
            magazineSize = 20;
            loadedAmmo = 20;
            ammoCount = 20;

            gunPicture.setImageResource(R.drawable.awp_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(70), dpToPx(1), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Semi-Automatic Price:~$5000 Origin Country:Germany Weight(loaded):4.41kg");
        }

        if(selectedGun.equals("M249")) {
            gunIndex = 27 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.m249, 1);

            // Indices 27 and 28 carry the largest magazines, 100 and 150, and use drop_5.
            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_5, 1);
            magazineSize = 100;
            loadedAmmo = 100;
            ammoCount = 100;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(78), dpToPx(6), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$5200 Origin Country:Belgium Weight(loaded):6kg");

        }

        if(selectedGun.equals("Negev")) {
            gunIndex = 28 % gunImages.length;
            setGunImage(gunIndex);

            primarySoundId = primarySoundPool.load(this, R.raw.negev, 1);

            secondarySoundId = secondarySoundPool.load(this, R.raw.drop_5, 1);
            // With reloadMode 0, even a refill from empty plays the drop sound only once.
            magazineSize = 150;
            loadedAmmo = 150;
            ammoCount = 150;

            gunPicture.setImageResource(R.drawable.mp7_actual);
            reloadMode = 0;
            triggerParams.setMargins(dpToPx(80), dpToPx(39), 0 ,0);
            triggerImage.setLayoutParams(triggerParams);
            infoText.setText("Firing Mode:Automatic Price:~$5700 Origin Country:Israel Weight(loaded):NA");
        }
        // Unloads the old samples only when a block loaded new ones; with no match, the ids are
        // unchanged and nothing is freed.
        if (primarySoundId != oldPrimarySoundId) primarySoundPool.unload(oldPrimarySoundId);
        if (secondarySoundId != oldSecondarySoundId) secondarySoundPool.unload(oldSecondarySoundId);

        // Reloaded on each call; fire starts gunAnim and mainAnim, and both must exist before the
        // first shot.
        introAnim = AnimationUtils.loadAnimation (this, R.anim.intro);
        mainAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up_down);
        gunAnim = AnimationUtils.loadAnimation(this, R.anim.move_up_down);
        flashAnim = AnimationUtils.loadAnimation(this, R.anim.flash);
        idleAnim = AnimationUtils.loadAnimation (this, R.anim.idle);
        // First point where the static tipView is set; showFirstUseTip depends on it.
        tipView = (TextView)findViewById(R.id.tipView);

        loadedText = (TextView)findViewById(R.id.ammo_count);
        maxAmmoText = (TextView)findViewById(R.id.ammoMagazine);

        // Displays the refilled count and capacity, for example "20" and "/20" for the Glock-18.
        loadedText.setText(loadedAmmo + "");
        maxAmmoText.setText("/" + magazineSize);

        // Keeps both labels above the gun images that loadGun and fire move about.
        loadedText.bringToFront();
        maxAmmoText.bringToFront();

    }

    /**
     * Handles the two clickable views by id. A trigger tap refills the magazine with sound; a
     * gun-image tap fires one shot when no auto-fire is running, then starts a cooldown timer
     * whose length depends on the gun.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trigger:
                // Records that the last click came from the trigger.
                clickMode = 1;
                // The whole refill, sound and ammo alike, waits until the secondary sample has
                // loaded.
                if (secondarySoundLoaded) {
                    // A full magazine refills silently. Otherwise reloadMode 0 plays the drop sound
                    // once, and reloadMode 1 loops it per missing round.
                    if (loadedAmmo != magazineSize && reloadMode == 0) {
                        // Full volume on both channels, priority 0, no loop, normal rate.
                        secondaryStreamId = secondarySoundPool.play(secondarySoundId, 1f, 1f, 0, 0, 1f);
                    } else if (loadedAmmo != magazineSize && reloadMode == 1) {
                        // pump-action guns loop the shell sound for each missing round
                        missingRounds = magazineSize - loadedAmmo;
                        // SoundPool repeats a sound as many extra times as the loop count, so it
                        // plays missingRounds + 1 times. For example, a Nova holding 3 of 8 gives
                        // missingRounds 5, six plays, and a ReloadTimer started with 5 * 400 =
                        // 2000.
                        secondaryStreamId = secondarySoundPool.play(secondarySoundId, 1f, 1f, 0, missingRounds, 1f);
                        activeTimer = new ReloadTimer(this, missingRounds * 400, 5L).start();
                    }

                    // Each branch sets loadedAmmo to the same capacity loadGun gave that index as
                    // magazineSize, so a refill always fills to capacity. A Glock-18 at 0 becomes
                    // 20; index 13 becomes 64.
                    if (gunIndex == 0 % gunImages.length) {
                        loadedAmmo = 20;
                    } else if (gunIndex == 1 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 13;
                    } else if (gunIndex == 2 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 20;
                    } else if (gunIndex == 3 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 7;
                    } else if (gunIndex == 4 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 60;
                    } else if (gunIndex == 5 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 13;
                    } else if (gunIndex == 6 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 32;
                    } else if (gunIndex == 7 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 8;
                    } else if (gunIndex == 8 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 7;
                    } else if (gunIndex == 9 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 5;
                    } else if (gunIndex == 10 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 7;
                    } else if (gunIndex == 11 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 12 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 25;
                    } else if (gunIndex == 13 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 64;
                    } else if (gunIndex == 14 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 50;
                    } else if (gunIndex == 15 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 16 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 17 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 25;
                    } else if (gunIndex == 18 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 19 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 20 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 35;
                    } else if (gunIndex == 21 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 22 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 30;
                    } else if (gunIndex == 23 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 10;
                    } else if (gunIndex == 24 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 10;
                    } else if (gunIndex == 25 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 20;
                    } else if (gunIndex == 26 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 20;
                    } else if (gunIndex == 27 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 100;
                    } else if (gunIndex == 28 % gunImages.length) {
                        loadedText.setText("" + loadedAmmo);
                        loadedAmmo = 150;
                    }

                    // Copies the refill into the static counter that fire checks; without it, fire
                    // would still see the old count and refuse to shoot at 0.
                    ammoCount = loadedAmmo;
                    loadedText.setText("" + loadedAmmo);
                }
                break;
            // Gun-image taps: one shot per tap, then a cooldown timer.
            case R.id.gun_image:
                // While the auto-fire executor exists, a held touch is already driving the loop
                // and taps do nothing. stopAutoFire clears the field and re-enables single shots.
                if (autoFireExecutor == null) {
                    // Runs before the delay is chosen, so the shot itself is never delayed.
                    fire();

                    // delay before the next shot depends on the weapon type
                    if (gunIndex != 7 % gunImages.length && gunIndex != 8 % gunImages.length
                            && gunIndex != 9 % gunImages.length && gunIndex != 10 % gunImages.length) {
                        // The AWP (index 23) has the longest delay, 2400.
                        if (gunIndex == 23 % gunImages.length) {
                            fireDelay = 2400;
                        } else if (gunIndex != 24 % gunImages.length && gunIndex != 25 % gunImages.length
                                && gunIndex != 26 % gunImages.length) {
                            // Indices 0 to 4 get 300. Every other index reaching this test gets 0:
                            // 5, 6, 11 to 22, 27 and 28, which are the guns onTouch treats as
                            // automatic.
                            if (gunIndex != 0 % gunImages.length && gunIndex != 1 % gunImages.length
                                    && gunIndex != 2 % gunImages.length && gunIndex != 3 % gunImages.length
                                    && gunIndex != 4 % gunImages.length) {
                                fireDelay = 0;
                            } else {
                                fireDelay = 300;
                            }
                        } else {
                            // Indices 24 to 26 get 1200.
                            fireDelay = 1200;
                        }
                    } else {
                        // The shotguns, indices 7 to 10, get 1600.
                        fireDelay = 1600;
                    }

                    // cooldownTimer keeps only the latest MainWandClickableTimer, started with the delay
                    // chosen above (300 for the Glock-18).
                    cooldownTimer = new MainWandClickableTimer(this, fireDelay, 5L).start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compared with the event's view in onTouch and onKey; only a match passes true to
     * startAutoFire.
     */
    ImageView touchTarget;

    /**
     * Starts one background thread that runs MessageSender every 105 ms, first after 105 ms, which
     * is about 9.5 runs per second. Only one executor may exist; a second call while one is active
     * only logs an error. The addsAmmo flag is true only when the event's view is touchTarget.
     */
    private void startAutoFire( boolean addsAmmo ) {
        if (autoFireExecutor == null) {
            autoFireExecutor = Executors.newSingleThreadScheduledExecutor();
            // At a fixed rate, runs are timed from the schedule rather than from the end of the
            // last run. If one run throws, the executor stops scheduling further runs.
            autoFireExecutor.scheduleAtFixedRate(
                new MessageSender(this, addsAmmo), 105, 105, TimeUnit.MILLISECONDS
            );

        } else {
            Log.e(getClass().getSimpleName(), "Another executor is still active");
        }
    }

    /**
     * Adds one shot to the static counter and shows it. There is no cap against magazineSize, so
     * 20 can become 21.
     */
    final void addAmmo ( ) {
        ++ammoCount;
        ammoText.setText (Integer.toString(ammoCount));
    }

    /**
     * Starts auto-fire on press and stops it on release or cancel, but only for the automatic guns
     * listed below; for other guns, touches are ignored here.
     */
    @Override
    public boolean onTouch (View v, MotionEvent ev)
    {

        // CANCEL counts as a release, so a gesture taken over by the system also stops auto-fire.
        boolean up = ev.getAction() == MotionEvent.ACTION_UP ||
            ev.getAction() == MotionEvent.ACTION_CANCEL;

        // In effect true only for ACTION_DOWN; ACTION_MOVE and other actions match neither flag
        // and change nothing.
        boolean down = ev.getAction() == MotionEvent.ACTION_DOWN &&
            ev.getAction() != MotionEvent.ACTION_MOVE;

       // only automatic weapons keep firing while the gun is held
       if (gunIndex == 5 % gunImages.length || gunIndex == 6 % gunImages.length
       || gunIndex == 11 % gunImages.length || gunIndex == 12 % gunImages.length
       || gunIndex == 13 % gunImages.length || gunIndex == 14 % gunImages.length
       || gunIndex == 15 % gunImages.length || gunIndex == 16 % gunImages.length
       || gunIndex == 17 % gunImages.length || gunIndex == 18 % gunImages.length   
       || gunIndex == 19 % gunImages.length || gunIndex == 20 % gunImages.length
       || gunIndex == 21 % gunImages.length || gunIndex == 22 % gunImages.length
       || gunIndex == 27 % gunImages.length || gunIndex == 28 % gunImages.length) {
                // The listed indices 5, 6, 11 to 22, 27 and 28 are the same set that onClick gives
                // a cooldown of 0.
                if (up) {
                    stopAutoFire();
                }
                else if (down) {
                    startAutoFire( v == touchTarget );
                }
            }
            // Returning false leaves the event to the view's own handling, so a tap on the gun
            // image can still reach onClick.
            return false;
    }

    /**
     * Spends one shot from the static counter. On a sounding shot it plays the fire sample, lowers
     * loadedAmmo and may vibrate. It then moves the picture and magazine views to the current
     * gun's offsets, starts the animations and shows the new count. With no ammo left, it only
     * gives the one-time empty prompt.
     */
    final void fire () {
        // Guards on ammoCount, not loadedAmmo, so only the static counter decides whether a shot
        // happens.
        if (ammoCount > 0) {

            --ammoCount;

            if (playSounds == true) {
                // The stream id is kept so stopAutoFire can switch off looping on the latest shot.
                streamId = primarySoundPool.play(primarySoundId, 1f, 1f, 0, 0, 1f);

                loadedAmmo --;

                if (vibrateOn == 1) {
                    // A 60 millisecond vibration per shot.
                    vibrator.vibrate(60);
                }
            }

            // Each gun sets left and top margins in dp for the picture and magazine views. For the
            // Glock-18 at density 1.5, the picture moves to -30 and 11 pixels (7 times 1.5 is
            // 10.5, rounded to 11) and the magazine to 30 and 44 pixels.
            if (gunIndex == (0 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(7), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(29), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (1 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(10), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(38), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (2 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(6), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(34), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (3 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(29), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(34), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (4 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(6), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(34), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (5 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(6), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(34), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (6 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-20), dpToPx(6), 0 ,0);
                magazineParams.setMargins(dpToPx(20), dpToPx(34), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            
            }

            // The shotguns, indices 7 to 10, use much larger top offsets than the pistols: 42 to
            // 75 dp for the picture.
            if (gunIndex == (7 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-50), dpToPx(67), 0 ,0);
                magazineParams.setMargins(dpToPx(11), dpToPx(112), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (8 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-50), dpToPx(67), 0 ,0);
                magazineParams.setMargins(dpToPx(11), dpToPx(110), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (9 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-47), dpToPx(42), 0 ,0);
                magazineParams.setMargins(dpToPx(13), dpToPx(90), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (10 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(0), dpToPx(75), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(112), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);
            }
            
            if (gunIndex == (11 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-35), dpToPx(58), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(125), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);
            }
            
            if (gunIndex == (12 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(16), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(86), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);              
            }
            
            if (gunIndex == (13 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(4), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(72), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (14 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(4), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(73), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                     
            }
            
            if (gunIndex == (15 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(-19), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(51), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (16 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(-18), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(56), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (17 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(22), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(96), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (18 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(-18), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(56), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (19 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(19), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(90), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (20 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(12), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(78), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (21 % gunImages.length)) {
          
                // Unlike the other guns, index 21 puts the magazine 13 dp from the top, above its
                // picture's 23.
                gunParams.setMargins(dpToPx(-60), dpToPx(23), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(13), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (22 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(-18), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(58), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (23 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-55), dpToPx(17), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(58), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (24 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-55), dpToPx(17), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(58), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }

            if (gunIndex == (25 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-55), dpToPx(86), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(120), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }
            
            if (gunIndex == (26 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-60), dpToPx(60), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(95), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }

            if (gunIndex == (27 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(9), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(69), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }

            if (gunIndex == (28 % gunImages.length)) {
          
                gunParams.setMargins(dpToPx(-49), dpToPx(-1), 0 ,0);
                magazineParams.setMargins(dpToPx(16), dpToPx(58), 0 ,0);
                gunPicture.setLayoutParams(gunParams);
                magazineImage.setLayoutParams(magazineParams);                
            }

            // Started with 1 and 1 on every shot, before the animations begin.
            new MainWandVisibilityTimer(this, 1, 1).start();
            // Restarts both animations on each shot, replacing any that are still running on those
            // views.
            gunPicture.startAnimation(gunAnim);
            mainImage.startAnimation(mainAnim);


            // Shows the static counter after this shot, for example 19 after the first Glock-18
            // shot from 20.
            ammoText.setText(Integer.toString(ammoCount));

        } else {
         // The empty-clip sound and "Reload!" toast run only while reloadPending is 1. Resetting
         // it means they happen once; later dry shots do nothing. Each prompt releases the last
         // MediaPlayer and creates a new one, and ReleasePlayerListener handles its completion.
         if (reloadPending == 1) {
            reloadSound.release();
            reloadSound = MediaPlayer.create(this, R.raw.empty_clip);
            reloadSound.start();
            reloadSound.setOnCompletionListener(new ReleasePlayerListener(this));
            Toast.makeText(this, "Reload!", Toast.LENGTH_SHORT).show();
            reloadPending = 0;
         }
      }
    }

    /**
     * Center and enter keys drive the same start and stop as a held touch, but with no gun-type
     * check, so any gun auto-fires while the key is held.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean hitKey = (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER);
        boolean up = event.getAction() == KeyEvent.ACTION_UP;
        // In effect only ACTION_DOWN. A held key sends repeated ACTION_DOWN events, and each
        // repeat reaches startAutoFire, which logs an error because the executor already exists.
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN &&
            event.getAction() != KeyEvent.ACTION_MULTIPLE;

        // Key was released
        if ( hitKey && up ) {
            stopAutoFire();
        }
        // Key was pressed
        else if ( hitKey && down ) {
            startAutoFire( v == touchTarget );
        }
        // Returning false lets the view handle the key as well.
        return false;
    }

    /**
     * Back goes to the list screen instead of the default back behaviour; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ListMobileActivity.class);


            // SINGLE_TOP reuses the list activity only if it is already at the top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            // Starts the list screen's idle timer only when its static clickCount is exactly 1.
            if (ListMobileActivity.clickCount == 1) {
                ListMobileActivity.startIdleTimer ();
            }

            // Returning true consumes the back press, so the default finish is not performed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.more_apps:
                // Opens a store search for other apps in whatever app handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=examplestudio&c=apps")));
                    return true;
            case R.id.rate_app:
                try {
                    // Opens this app's store listing through a market link.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.GaldeNia.Gun")));
                } catch (ActivityNotFoundException e) {
                    // No app on this phone opens market links; the screen stays as it is.
                }
                    return true;
            case R.id.about_app:
                // Builds a new dialog on each selection from the about layout; it can be dismissed
                // with back.
                Dialog aboutDialog = new Dialog(this);
                aboutDialog.setContentView(R.layout.about_dialog);
                aboutDialog.setTitle("About  (Contact)");

                aboutDialog.setCancelable(true);

                TextView emailContact = (TextView) aboutDialog.findViewById(R.id.about_text);

                // Makes links inside the about text respond to taps.
                emailContact.setMovementMethod(LinkMovementMethod.getInstance());

                emailContact.setOnClickListener(new ContactClickListener(this, aboutDialog));

                aboutDialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops shake events and pauses the banner while the screen is not in front; onResume
     * registers and resumes both again.
     */
    @Override
    public void onPause() {
        // Unregister the listener

        sensorManager.unregisterListener(shakeDetector);

        if (this.adView != null) {
            this.adView.pause();
        }

        Log.i ("MainWand.java", "onPause");

        super.onPause();
    }

    /**
     * Registers the shake detector, resumes ads, ends the app if the selection is "EXIT", reloads
     * and refills the selected gun, resumes the primary pool, makes the gun clickable again,
     * resets pressCount and cancels the current static timer.
     */
    @Override
    protected void onResume() {


        super.onResume();
        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);

        if (this.adView != null) {
            this.adView.resume();
        }
        // Add a listener to accelerometer registered			
        sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);

        // Read before loadGun so the "EXIT" value can end the app before any gun is loaded.
        selectedGun = GlobalVars.getSelectedGun ();

        if (selectedGun.equals("EXIT")) {
            finish();
            // Ends this app's process right after finish.
            android.os.Process.killProcess (android.os.Process.myPid());
            reloadSound.release();
        }

        //set the gun caracteristics
        loadGun ();

        // Resumes the streams that onStop's autoPause paused; the secondary pool is never
        // auto-paused.
        primarySoundPool.autoResume ();

        // The gun image accepts taps again after the screen returns.
        mainImage.setClickable(true);

        pressCount = 0;

        // Cancels whichever timer is current, whether the idle timer from onCreate or a
        // ReloadTimer from a refill.
        activeTimer.cancel();
    }

    @Override
    public void onStart () {
        super.onStart ();
    }

    /**
     * Unregisters the shake detector, clears the saved state and gun name, and pauses all
     * primary-pool streams until onResume resumes them.
     */
    @Override
    protected void onStop() {
        //  Remove the listener
        sensorManager.unregisterListener(shakeDetector);
        savedState = null;
        // Cleared here; loadGun sets it again from GlobalVars on the next resume.
        selectedGun = null;

        primarySoundPool.autoPause();
        Log.i ("MainWand.java", "onStop");
        super.onStop();
    }
}
