/*
 * Tests the splash screen, reached through the manifest's launcher entry. Its banner must hold an
 * AdView, and its start button must open the gun list. Back opens a promo dialog: its buttons log
 * an analytics hit and open store pages, and its last button finishes every open screen.
 * openPromoDialog presses back and digs the button column out of the dialog's scroll view for the
 * other tests.
 */
package com.GaldeNia.BetterCsGuns;

import static com.GaldeNia.BetterCsGuns.Screens.tap;
import static com.GaldeNia.BetterCsGuns.Screens.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensSplashWhoseStartButtonOpensTheGunList() throws Exception {
        // Start.launch resolves the launcher activity from the manifest, so the cast also checks
        // that the launcher activity is Splash.
        Splash splash = (Splash) Start.launch();

        ViewGroup banner = splash.findViewById(R.id.adLayoutId);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        tap(splash.findViewById(R.id.imageStartButton1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ListMobileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backShowsPromoButtonsThatLogAndOpenTheirStorePages() throws Exception {
        Splash splash = (Splash) Start.launch();
        LinearLayout buttons = openPromoDialog(splash);

        String[] stores = { "finger.blood.volume.prank", "pickup.girls.prank", "blood.alcohol.prank",
                "policesiren", "whipzombie" };
        for (int i = 0; i < stores.length; i++) {
            // Child 0 of the column is skipped. The five promo buttons follow in the order of the
            // store names.
            Button promo = (Button) buttons.getChildAt(i + 1);
            promo.performClick();
            assertTrue(tracked("category=" + promo.getText()));
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().contains(stores[i]));
        }
    }

    @Test
    public void exitFinishesTheGunScreenTheListAndSplash() throws Exception {
        Splash splash = (Splash) Start.launch();
        tap(splash.findViewById(R.id.imageStartButton1));
        // Each screen is built from the intent the screen before it started, so all three
        // activities exist when Exit is pressed.
        ListMobileActivity list = Robolectric.buildActivity(ListMobileActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        list.getListView().performItemClick(null, 0, 0);
        MainWand wand = Robolectric.buildActivity(MainWand.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        LinearLayout buttons = openPromoDialog(splash);
        Button exit = (Button) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("Exit this app", exit.getText().toString());
        exit.performClick();

        assertTrue(tracked("category=Exit this app"));
        // One exit must finish the gun screen and the list as well as the splash that owns the
        // dialog.
        assertTrue(wand.isFinishing() && list.isFinishing() && splash.isFinishing());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
    }

    private static LinearLayout openPromoDialog(Splash splash) {
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Assumes the dialog's content is a ScrollView whose single child is the button
        // LinearLayout.
        return (LinearLayout) ((ScrollView) content.getChildAt(0)).getChildAt(0);
    }
}
