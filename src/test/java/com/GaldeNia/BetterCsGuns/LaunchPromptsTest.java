/*
 * Drives the prompts that AppRater shows when the gun screen opens: a first-use tip, a rating
 * prompt from the fifteenth launch on, and an other-apps prompt from the thirtieth. Each test
 * seeds the launch count in the shared preferences file before opening the gun screen. It then
 * reads and clicks the prompts through Robolectric's record of shown dialogs. Each
 * checkLaunchPrompts call adds one to the stored count until No is chosen, which sets a flag that
 * stops both prompts and the counting.
 */
package com.GaldeNia.BetterCsGuns;

import static com.GaldeNia.BetterCsGuns.Screens.idle;
import static com.GaldeNia.BetterCsGuns.Screens.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {

    /**
     * The preferences file AppRater keeps its count and flag in; mode 0 is private.
     */
    private static SharedPreferences prompts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** The titles of the launch prompts still open, newest last. */
    private static List<String> openPrompts() {
        // Dismissed dialogs stay in the shown list, so filtering on isShowing keeps only the open
        // ones. Titles come from the shadow because Dialog has no public title getter.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(dialog -> String.valueOf(shadowOf(dialog).getTitle())).collect(Collectors.toList());
    }

    private static void click(String button) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Assumes each prompt's content holds one ViewGroup of buttons. The first open dialog
            // with a matching label wins, and the isShowing test in the loop condition skips
            // closed ones.
            ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            for (int i = 0; dialog.isShowing() && i < buttons.getChildCount(); i++) {
                View view = buttons.getChildAt(i);
                if (view instanceof Button && ((Button) view).getText().toString().equals(button)) {
                    view.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no open prompt has " + button);
    }

    @Test
    public void firstLaunchShowsTheFirstUseTipForTenSeconds() {
        MainWand wand = Screens.openGun("Glock-18");
        TextView tip = wand.findViewById(R.id.tipView);
        assertEquals("First Use Tip:- Shake phone or touch the gun :)", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        idle(10000);
        assertEquals(View.INVISIBLE, tip.getVisibility());
    }

    @Test
    public void thirtiethLaunchAsksToRateAndToSeeOtherAppsUntilNo() {
        // 29 stored launches become 30 when the gun screen opens, which reaches both thresholds.
        prompts().edit().putLong("launch_count", 29).commit();
        MainWand wand = Screens.openGun("Glock-18");
        // Newest last: the other-apps prompt opens first and the rating prompt sits above it.
        assertEquals(List.of("Others Apps by Developer ", "Rate Guns Shot Animated"), openPrompts());

        click("Check Other apps out");
        assertTrue(shadowOf(wand).getNextStartedActivity().getDataString().contains("store/search"));
        assertTrue(tracked("category=Other apps"));
        click("Rate Guns Shot Animated");
        assertTrue(shadowOf(wand).getNextStartedActivity().getDataString().startsWith("market://details"));
        assertTrue(tracked("category=Rate this app"));
        assertTrue(openPrompts().isEmpty());

        // The count goes from 30 to 31. Remind me later belongs to the other-apps prompt, so only
        // that prompt closes.
        AppRater.checkLaunchPrompts(wand);
        click("Remind me later");
        assertEquals(List.of("Rate Guns Shot Animated"), openPrompts());
        click("No");
        AppRater.checkLaunchPrompts(wand);
        assertTrue(openPrompts().isEmpty());
        assertTrue(prompts().getBoolean("dontshowagain", false));
        // 29 seeded, plus 1 on opening and 1 at the first extra call, gives 31. The call made
        // after No leaves the count unchanged.
        assertEquals(31, prompts().getLong("launch_count", 0));
    }

    @Test
    public void rateWithNoStoreAppClosesThePrompt() {
        // 14 stored launches make this opening the fifteenth, the first that shows the rating
        // prompt.
        prompts().edit().putLong("launch_count", 14).commit();
        Screens.openGun("Glock-18");
        // With activity checks on, starting an intent that no activity resolves throws, so the
        // rate button must catch the failure and still close its prompt.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing opens market links
        click("Rate Guns Shot Animated");
        assertTrue(openPrompts().isEmpty());
    }

    @Test
    public void ratePromptStartsAtTheFifteenthLaunchAndOtherAppsWaitsForTheThirtieth() {
        MainWand wand = Screens.openGun("Glock-18");
        // Seeds 13, 14 and 28 become launches 14, 15 and 29: below the rating threshold, at it,
        // and one short of the other-apps threshold. Dismissing every dialog at the end of each
        // round keeps the rounds apart.
        long[] launchesBefore = { 13, 14, 28 };
        String[] expected = { "[]", "[Rate Guns Shot Animated]", "[Rate Guns Shot Animated]" };
        for (int i = 0; i < launchesBefore.length; i++) {
            prompts().edit().putLong("launch_count", launchesBefore[i]).commit();
            AppRater.checkLaunchPrompts(wand);
            assertEquals(expected[i], openPrompts().toString());
            assertEquals(launchesBefore[i] + 1, prompts().getLong("launch_count", 0));
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        }
    }
}
