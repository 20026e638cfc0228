package com.zentavo.threewhatstrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.zentavo.threewhatstrack.DataSdk.APIClient;
import com.zentavo.threewhatstrack.Extra.AppController;
import com.zentavo.threewhatstrack.Extra.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import host.ContactsProvider;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The host's part, for the start and the tests: the contacts, the promotion server stand-in and
 * the launcher.
 */
public final class Host {
    public static final String[][] CONTACTS = {
            {"Asha", "+911111111101", "com.whatsapp"}, {"Ben", "+911111111102", "com.whatsapp"},
            {"Chen", "+911111111103", "com.whatsapp"}, {"Dara", "+911111111104", "com.whatsapp"},
            {"Eli", "+911111111105", "com.whatsapp"}, {"Farah", "+911111111106", "com.whatsapp"},
            {"Greg", "+911111111107", "com.google"}};

    private Host() {
    }

    public static String record() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/Displayrecord.json")), "UTF-8");
    }

    /**
     * Fills the contacts provider stand-in with the first n rows of CONTACTS.
     */
    public static void contacts(int n) {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < n; i++) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, CONTACTS[i][0]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, CONTACTS[i][1]);
            row.put(ContactsContract.RawContacts.ACCOUNT_TYPE, CONTACTS[i][2]);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }
    }

    /**
     * Starts the promotion server stand-in, answering body at Displayrecord.php, and points the
     * app at it. Empties the lists that a previous run of the splash filled in this process.
     */
    public static MockWebServer server(String body) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("/Displayrecord.php?")
                        ? new MockResponse().setBody(body) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        APIClient.BASE_URL = server.url("/").toString();
        Common.hotlinkArrayList.clear();
        Common.crossPlatformData.clear();
        Common.accountwisearrylist.clear();
        Common.totalappdatabins.clear();
        return server;
    }

    /**
     * Starts the launcher activity of the manifest and lets the splash run until it starts a
     * screen or shows a dialog; returns the intent of that screen, or null.
     */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || ShadowDialog.getLatestDialog() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Starts the screen that the intent names, as the host does.
     */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }
}
