/*
 * Checks the Start screen and the helpers that the other screen tests reuse. start runs a launch
 * that serves the given record and then opens the Start screen with the launch's intent. wait and
 * settle move the paused main looper forward for timed behaviour, and drawerItem fires a drawer
 * menu item and returns the intent it started. assertRate, assertShare, assertPrivacy and
 * assertGift describe what the rate, share, privacy and gift actions must produce, and ThanksTest
 * and TrackerTest call them on their own screens.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Content.MainActivity_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The Start screen, and through its buttons and drawer: rate, share, privacy policy and gift.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * The Start screen after a launch that served the record (a null record: the server is down).
     */
    static StartActivity_Tracker start(JsonObject record) throws Exception {
        // Copying the launch intent keeps its extras, and setClass retargets the copy at
        // StartActivity_Tracker, so the screen opens as the launch would have opened it.
        return Host.open(new Intent(Host.launch(record)).setClass(Host.splash, StartActivity_Tracker.class));
    }

    static void wait(int ms) {
        // idleFor moves the main looper's clock forward by ms and runs every task due in that
        // span; the gift's one-second guard and the drawer's slide both depend on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets a drawer's slide run its course: the host draws frames, which move it on.
     */
    static void settle(DrawerLayout drawer) {
        // Three rounds of 500 ms give the slide 1.5 s in all, and each computeScroll moves the
        // drawer toward its resting place.
        for (int i = 0; i < 3; i++) {
            wait(500);
            drawer.computeScroll();
        }
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would; the tests treat the result
     * of Host.next as null when the item starts nothing.
     */
    static Intent drawerItem(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Host.next();
    }

    static void assertRate(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Both the button and the drawer item must open the app's own store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.zentavo.threewhatstrack", intent.getDataString());
    }

    static void assertShare(Intent intent) {
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The chooser carries the SEND intent under EXTRA_INTENT, and the store link must appear
        // in its text.
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.zentavo.threewhatstrack"));
    }

    static void assertPrivacy(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected address is read from the privacy_policy_url string resource, so the check
        // follows whatever that resource holds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_url), intent.getDataString());
    }

    @Test
    public void startShowsTheGridAndOpensTheTrackerOncePermitted() throws Exception {
        // With a served record the grid holds five items, and the nodata view is still visible.
        StartActivity_Tracker start = start(Host.record());
        RecyclerView grid = start.findViewById(R.id.recycler_view);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, start.findViewById(R.id.nodata).getVisibility());

        // Without permissions the first tap only requests them; Robolectric records the request as
        // a REQUEST_PERMISSIONS intent, and READ_CONTACTS must be among those asked for.
        start.findViewById(R.id.img_start).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Host.next().getAction());
        assertTrue(Arrays.asList(shadowOf(start).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_CONTACTS));
        // With these four granted, the same tap opens the tracker instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        start.findViewById(R.id.img_start).performClick();
        assertEquals(MainActivity_Tracker.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void theDrawerOpensClosesAndLeads() throws Exception {
        StartActivity_Tracker start = start(Host.record());
        DrawerLayout drawer = start.findViewById(R.id.drawer_layout);
        // The drawer button opens the drawer, and Back closes it without finishing the screen.
        start.findViewById(R.id.drawer).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(start.findViewById(R.id.nav_view)));
        start.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(start.findViewById(R.id.nav_view)));
        assertFalse(start.isFinishing());
        // Home starts nothing while already on the Start screen; More opens MoreActivity_Tracker.
        assertNull(drawerItem(start, R.id.home));
        assertEquals(MoreActivity_Tracker.class.getName(), drawerItem(start, R.id.more).getComponent().getClassName());
    }

    @Test
    public void backWithoutEntriesAsksBeforeTheAppEnds() throws Exception {
        // With a null record, Back starts nothing and shows an exit dialog whose home view is
        // hidden. No only closes the dialog, while Yes finishes the screen.
        StartActivity_Tracker start = start(null);
        start.onBackPressed();
        assertNull(Host.next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.home).getVisibility());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        StartActivity_Tracker start = start(Host.record());
        // The button and the drawer item must lead to the same store page.
        start.findViewById(R.id.img_rate).performClick();
        assertRate(Host.next());
        assertRate(drawerItem(start, R.id.rate));
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        StartActivity_Tracker start = start(Host.record());
        start.findViewById(R.id.img_share).performClick();
        assertShare(Host.next());
        assertShare(drawerItem(start, R.id.share));
    }

    @Test
    public void privacyOpensThePolicyPage() throws Exception {
        StartActivity_Tracker start = start(Host.record());
        start.findViewById(R.id.img_privacy).performClick();
        assertPrivacy(Host.next());
        assertPrivacy(drawerItem(start, R.id.privacy));
    }

    /**
     * With the ads switch on, a tap on the gift shows the dialog ad; a second tap right after it
     * is ignored, one a second later shows the ad again.
     */
    static void assertGift(Activity screen, int gift) {
        // The first tap must show the ad dialog; it is dismissed so that the next dialog can be
        // told apart.
        screen.findViewById(gift).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        screen.findViewById(gift).performClick();
        // The latest dialog is still the same object, which shows that the immediate second tap
        // built no new dialog.
        assertEquals(ad, ShadowDialog.getLatestDialog());
        // After one second of looper time the guard has passed, so the third tap must build and
        // show a new dialog.
        wait(1000);
        screen.findViewById(gift).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void giftShowsTheAdOrMoreAndHidesOffline() throws Exception {
        JsonObject record = Host.record();
        // The flag set to "On" makes the gift show the ad dialog.
        record.addProperty("ads_show_flag", "On");
        assertGift(start(record), R.id.gift);

        // addProperty replaces the flag on the same record. With "off", a fresh Start screen's
        // gift opens MoreActivity_Tracker instead.
        record.addProperty("ads_show_flag", "off");
        start(record).findViewById(R.id.gift).performClick();
        assertEquals(MoreActivity_Tracker.class.getName(), Host.next().getComponent().getClassName());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The screen is opened directly rather than through a
        // launch, and its gift must be hidden.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(View.GONE, Host.open(new Intent(Host.splash, StartActivity_Tracker.class)).findViewById(R.id.gift).getVisibility());
    }
}
