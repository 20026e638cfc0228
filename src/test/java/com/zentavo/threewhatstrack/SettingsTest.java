/*
 * Checks SharedPref_Tracker's typed store and its once-a-day gate on Robolectric's application
 * context, calling init before any read or write in each test. Values of each type written under a
 * key read back as written, and a key never written returns the caller's default. The gate is open
 * on a fresh store, setTime closes it by storing a time about a day ahead under EXECUTE_KEY, and
 * it opens again once that stored time is in the past.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentavo.threewhatstrack.Content.SharedPref_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings store and its daily gate.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void typedValuesReadBackAndMissingOnesGiveTheDefault() {
        SharedPref_Tracker.init(RuntimeEnvironment.getApplication());
        SharedPref_Tracker.write("name", "Asha");
        SharedPref_Tracker.write("seen", true);
        SharedPref_Tracker.write("count", 7);
        SharedPref_Tracker.write("when", 5L);
        assertEquals("Asha", SharedPref_Tracker.read("name", ""));
        assertTrue(SharedPref_Tracker.read("seen", false));
        // The cast unboxes the generic result so assertEquals compares two numbers instead of
        // falling to the ambiguous Object overload.
        assertEquals(7, (int) SharedPref_Tracker.read("count", 0));
        assertEquals(5L, SharedPref_Tracker.read("when", 0L));
        assertEquals("none", SharedPref_Tracker.read("missing", "none"));
    }

    @Test
    public void theDailyGateOpensOncePerDay() {
        SharedPref_Tracker.init(RuntimeEnvironment.getApplication());
        assertTrue(SharedPref_Tracker.readyToExecute());
        SharedPref_Tracker.setTime();
        assertFalse(SharedPref_Tracker.readyToExecute());
        // setTime must have stored at least now plus one day (86,400,000 ms), less 60,000 ms of
        // slack; with now = T the stored time must be at least T + 86,340,000.
        assertTrue(SharedPref_Tracker.read(SharedPref_Tracker.EXECUTE_KEY, 0L) >= System.currentTimeMillis() + 86_400_000L - 60_000L);
        // A time 1 ms in the past reopens the gate, so readyToExecute compares the stored time
        // with the clock rather than keeping a flag.
        SharedPref_Tracker.write(SharedPref_Tracker.EXECUTE_KEY, System.currentTimeMillis() - 1);
        assertTrue(SharedPref_Tracker.readyToExecute());
    }
}
