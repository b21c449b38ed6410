/*
 * Checks the gun list screen, built through a full Robolectric activity lifecycle. It must show 29
 * rows, each with name, category and icon, log its screen hit and count a launch. Back must start
 * the splash screen, and picking a row must open the gun screen loaded with that gun's magazine,
 * info and picture. Screens opens guns through the real list and reads the logged hits.
 */
package com.GaldeNia.BetterCsGuns;

import static com.GaldeNia.BetterCsGuns.Screens.text;
import static com.GaldeNia.BetterCsGuns.Screens.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GunListTest {

    @Test
    public void listsTwentyNineGunsLogsItsScreenAndCountsLaunches() {
        ListMobileActivity list = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
        ListAdapter rows = list.getListView().getAdapter();
        assertEquals(29, rows.getCount());

        // Position 6 is the seventh row. A null convertView makes the adapter inflate a fresh row,
        // so the check does not depend on which rows are on screen.
        View tec9 = rows.getView(6, null, list.getListView());
        assertEquals("Tec-9 SEMI-AUTO", text(tec9, R.id.tvName));
        assertEquals("Pistol", text(tec9, R.id.tvDetail));
        ImageView icon = tec9.findViewById(R.id.ivIcon);
        assertEquals(R.drawable.tec9, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertTrue(tracked("screen=com.GaldeNia.Gun.gunlist"));
        // The counter sits in the preferences file and key named here. One setup is one launch, so
        // the value must be exactly 1.
        assertEquals(1, list.getSharedPreferences("BigAd", 0).getLong("launch_count1", 0));
    }

    @Test
    public void backStartsSplash() {
        ListMobileActivity list = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Splash.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void choosingARowOpensTheGunScreenWithThatGun() {
        MainWand wand = Screens.openGun("UMP-45");
        // A freshly opened gun shows the same number as its live count and as the capacity after
        // the slash, so it starts with a full magazine.
        assertEquals("25", text(wand.getWindow().getDecorView(), R.id.ammo_count));
        assertEquals("/25", text(wand.getWindow().getDecorView(), R.id.ammoMagazine));
        assertTrue(text(wand.getWindow().getDecorView(), R.id.gun_info).contains("2.27kg"));
        ImageView gun = wand.findViewById(R.id.gun_image);
        assertEquals(R.drawable.ump45, shadowOf(gun.getDrawable()).getCreatedFromResId());
    }
}
