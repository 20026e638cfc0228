/*
 * Runs the launcher through Host.launch against a MockWebServer and checks what the splash does
 * with the record. It checks which screen the splash starts, what it writes to the AppPrefrence
 * file, how it fills the shared lists of Common and AppController, and when it shows the
 * maintenance dialog instead. Each test edits a fresh copy of the stubs record before serving it.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentavo.threewhatstrack.Common_Activity.SkipActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Extra.AppController;
import com.zentavo.threewhatstrack.Extra.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The splash fetches the record, stores it and moves on, or shows the maintenance dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static SharedPreferences settings() {
        // Tests read raw keys with their own defaults, so a key that was never written shows up as
        // that default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefrence", 0);
    }

    private static String landing(JsonObject record) throws Exception {
        // Throws NullPointerException when the splash starts no screen, so the maintenance test
        // calls Host.launch directly instead.
        return Host.launch(record).getComponent().getClassName();
    }

    @Test
    public void launchStoresTheRecordAndOpensSkip() throws Exception {
        assertEquals(SkipActivity_Tracker.class.getName(), landing(Host.record()));
        // The query joins its parameters with "&&", so the prefix and the suffix are checked
        // separately.
        assertTrue(Host.path.startsWith("/prelax_sdk/SDK-3/Web-services/Displayrecord.php?PackageName=com.zentavo.threewhatstrack&&"));
        assertTrue(Host.path.endsWith("&&RCOUNT=0"));
        assertTrue(Host.splash.isFinishing());
        // The two hotlinks come first, then the three cross-platform entries, in record order: 2 +
        // 3 = 5 names.
        assertEquals("[Photo Editor, Video Player, Status Saver, QR Scanner, Flashlight]", Host.names(Common.totalappdatabins).toString());
        assertEquals(2, Common.hotlinkArrayList.size());
        assertEquals(3, AppController.getInstance().crossPlatformDatumList.size());
        assertEquals("Music Player", Common.accountwisearrylist.get(0).getName());
        SharedPreferences settings = settings();
        assertEquals("on", settings.getString("Ads_On_Off", null));
        assertEquals("false", settings.getString("CF", null));
        assertEquals("https://example.com/maintenance", settings.getString("CURL", null));
        assertEquals("on", settings.getString("Skip_Show", null));
        assertEquals("app-id-1", settings.getString("AM_AppID", null));
        assertEquals("app-open-1", settings.getString("AM_BETA", null));
        assertEquals("native-banner-1", settings.getString("AM_NATIVE_BANNER_HOME", null));
        // A default of -1 makes the check fail if putCount skipped the count.
        assertEquals(3, settings.getInt("Back_cnt", -1));
        assertEquals(4, settings.getInt("Front_cnt", -1));
    }

    @Test
    public void theSkipFlagChoosesTheScreen() throws Exception {
        // Each row is {flag sent, flag expected in storage, expected screen}. The flag is stored
        // as sent. "ON" opens Skip, while "off" and "" open Start.
        String[][] cases = {{"off", "off", StartActivity_Tracker.class.getName()},
                {"", "off", StartActivity_Tracker.class.getName()},
                {"ON", "ON", SkipActivity_Tracker.class.getName()}};
        for (String[] c : cases) {
            JsonObject record = Host.record();
            Host.jsonData(record).addProperty("Skip_Show", c[0]);
            assertEquals(c[2], landing(record));
            assertEquals(c[1], settings().getString("Skip_Show", null));
        }
    }

    @Test
    public void noEntriesOpenStartWhateverTheSkipFlag() throws Exception {
        JsonObject record = Host.record();
        // With both lists empty, Start opens even though the stub's Skip_Show is on.
        record.add("all_hotlink", new JsonArray());
        record.add("cross_platform_data", new JsonArray());
        assertEquals(StartActivity_Tracker.class.getName(), landing(record));
    }

    @Test
    public void missingCountsStoreNothing() throws Exception {
        JsonObject record = Host.record();
        // Removing the keys leaves JsonData's boxed counts null, so putCount writes nothing.
        Host.jsonData(record).remove("Back_cnt");
        Host.jsonData(record).remove("Front_cnt");
        assertEquals(SkipActivity_Tracker.class.getName(), landing(record));
        assertFalse(settings().contains("Back_cnt"));
        assertFalse(settings().contains("Front_cnt"));
    }

    @Test
    public void aServerFailureStillMovesOn() throws Exception {
        // landing(null) shuts the server down before the splash asks, so the fetch fails. The
        // splash still opens Start and leaves the lists empty. A record without Skip_Show also
        // ends on Start.
        assertEquals(StartActivity_Tracker.class.getName(), landing(null));
        assertTrue(Common.totalappdatabins.isEmpty());
        JsonObject record = Host.record();
        Host.jsonData(record).remove("Skip_Show");
        assertEquals(StartActivity_Tracker.class.getName(), landing(record));
    }

    @Test
    public void maintenanceShowsTheDialogInsteadOfMovingOn() throws Exception {
        JsonObject record = Host.record();
        Host.jsonData(record).addProperty("CF", "true");
        // Null here means a dialog appeared and no screen was started.
        assertNull(Host.launch(record));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent open = Host.next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/maintenance", open.getDataString());
        assertFalse(Host.splash.isFinishing());
    }

    @Test
    public void onlyExactlyTrueMeansMaintenance() throws Exception {
        JsonObject record = Host.record();
        // The CF check is case-sensitive: "True" does not mean maintenance, so the splash moves on
        // to Skip.
        Host.jsonData(record).addProperty("CF", "True");
        assertEquals(SkipActivity_Tracker.class.getName(), landing(record));
    }
}
