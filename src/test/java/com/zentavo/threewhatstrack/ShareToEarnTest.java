/*
 * Drives ShareActivity_Tracker: it opens the screen, taps its group and person share buttons,
 * answers each share with a result and reads the two counters. Only RESULT_OK counts a share down,
 * and the group counter stops at zero. Coins live in SharedPref_Tracker under COINS_KEY and are
 * paid on Back. With the counters at 2 and 4, Back adds nothing; once a fresh screen's group
 * counter reaches zero, Back adds 40.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zentavo.threewhatstrack.Content.ShareActivity_Tracker;
import com.zentavo.threewhatstrack.Content.SharedPref_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Share to earn.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToEarnTest {

    private static ShareActivity_Tracker open() throws Exception {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), ShareActivity_Tracker.class));
    }

    private static String count(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps a share button and answers the share with the given result.
     */
    private static Intent share(ShareActivity_Tracker screen, int button, int result) {
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // Every share must go out with request code 143; receiveResult then hands the answer back
        // to the screen as that request's result.
        assertEquals(143, sent.requestCode);
        shadowOf(screen).receiveResult(sent.intent, result, null);
        return sent.intent;
    }

    @Test
    public void sharingCountsDownAndBackPaysTheCoins() throws Exception {
        ShareActivity_Tracker screen = open();
        assertEquals("3", count(screen, R.id.textViewgrpCount));
        assertEquals("5", count(screen, R.id.textViewPrsnCount));
        Intent sent = share(screen, R.id.shareNowGrp, Activity.RESULT_OK);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.zentavo.threewhatstrack"));
        assertEquals("2", count(screen, R.id.textViewgrpCount));
        // A cancelled share leaves the counter where it was.
        share(screen, R.id.shareNowGrp, Activity.RESULT_CANCELED);
        assertEquals("2", count(screen, R.id.textViewgrpCount));

        // After Host.chooserOnly, the person share goes out as a chooser intent instead of the
        // direct send seen above.
        Host.chooserOnly();
        assertEquals(Intent.ACTION_CHOOSER, share(screen, R.id.shareNowPerson, Activity.RESULT_OK).getAction());
        assertEquals("4", count(screen, R.id.textViewPrsnCount));
        assertEquals("2", count(screen, R.id.textViewgrpCount));

        SharedPref_Tracker.init(screen);
        // The default of 30 covers a store with no coins yet; reading again with the same default
        // keeps the comparison fair either way.
        int coins = SharedPref_Tracker.read(SharedPref_Tracker.COINS_KEY, 30);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(coins, (int) SharedPref_Tracker.read(SharedPref_Tracker.COINS_KEY, 30));

        // A new screen starts its group counter at 3 again, so four shares take it to zero and one
        // past.
        screen = open();
        // A share past zero leaves the counter at zero.
        for (int i = 0; i < 4; i++) {
            share(screen, R.id.shareNowGrp, Activity.RESULT_OK);
        }
        assertEquals("0", count(screen, R.id.textViewgrpCount));
        screen.onBackPressed();
        // The default of -1 fails the check unless Back actually stored coins: here that is the
        // earlier amount plus 40.
        assertEquals(coins + 40, (int) SharedPref_Tracker.read(SharedPref_Tracker.COINS_KEY, -1));
    }
}
