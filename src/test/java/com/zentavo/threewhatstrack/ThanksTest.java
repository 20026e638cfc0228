/*
 * Opens ThanksActivity_Tracker directly by intent after a launch with a served record, and checks
 * each of its actions. Rate, share and more lead where the Start screen's do. No opens the Start
 * screen with my_boolean_key set and leaves Thanks open, so its gift still works. Yes finishes the
 * screen, and so does Back on a fresh copy.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.ThanksActivity_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Thanks screen, started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ThanksTest {

    @Test
    public void thanksLeadsEverywhereAndEndsTheApp() throws Exception {
        Host.launch(Host.record());
        Intent intent = new Intent(Host.splash, ThanksActivity_Tracker.class);
        // A non-null resolve shows that the activity is declared, so other screens can start it by
        // intent.
        assertNotNull(Host.splash.getPackageManager().resolveActivity(intent, 0));
        ThanksActivity_Tracker thanks = Host.open(intent);
        thanks.findViewById(R.id.th_rate).performClick();
        StartScreenTest.assertRate(Host.next());
        thanks.findViewById(R.id.th_share).performClick();
        StartScreenTest.assertShare(Host.next());
        thanks.findViewById(R.id.th_more).performClick();
        assertEquals(MoreActivity_Tracker.class.getName(), Host.next().getComponent().getClassName());
        thanks.findViewById(R.id.tvNo).performClick();
        Intent start = Host.next();
        assertEquals(StartActivity_Tracker.class.getName(), start.getComponent().getClassName());
        // The Start screen must receive my_boolean_key as true from this path.
        assertTrue(start.getBooleanExtra("my_boolean_key", false));
        // The gift check runs after No, which proves that No left the Thanks screen usable.
        StartScreenTest.assertGift(thanks, R.id.gift_parent);
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.tvYes).performClick();
        assertTrue(thanks.isFinishing());

        // A fresh copy is opened because Yes has already finished the first one.
        thanks = Host.open(intent);
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }
}
