/*
 * Launches whatever activity the package manager resolves for MAIN/LAUNCHER in the app's own
 * package. It walks the screen's view tree for visible texts, then draws the decor view into an
 * ARGB bitmap. NATIVE graphics mode makes Robolectric render with real graphics, so the draw
 * produces actual pixels. Other tests reuse launch() to reach the first screen.
 */
package com.GaldeNia.BetterCsGuns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Plays the host's part: launches the manifest's MAIN/LAUNCHER activity, prints the texts on its
 * screen and saves a screenshot to target/start.png. Run it with mvn -B -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        View screen = launch().getWindow().getDecorView();
        printTexts(screen);
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match. If the manifest declared none, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // Naming the class makes the intent explicit, like the one a launcher sends.
        intent.setClassName(context, launcher.activityInfo.name);
        return Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(View view) {
        // Visible, non-empty TextViews are printed and not descended into. Button extends
        // TextView, so button labels print too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
