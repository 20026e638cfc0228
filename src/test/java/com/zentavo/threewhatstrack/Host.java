package com.zentavo.threewhatstrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.ContactsContract;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.ads.sdkData.AllHotlink;
import com.zentavo.threewhatstrack.DataSdk.APIClient;
import com.zentavo.threewhatstrack.Extra.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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

    /**
     * The path that the server stand-in was asked for last, and the splash started last.
     */
    public static String path;
    public static Activity splash;

    private Host() {
    }

    /**
     * The record file of stubs/, to be changed by a test before it is served.
     */
    public static JsonObject record() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/Displayrecord.json")), "UTF-8")).getAsJsonObject();
    }

    public static JsonObject jsonData(JsonObject record) {
        return record.getAsJsonObject("jsonData");
    }

    /**
     * Fills the contacts provider stand-in with n rows, going round CONTACTS.
     */
    public static void contacts(int n) {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < n; i++) {
            String[] contact = CONTACTS[i % CONTACTS.length];
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, contact[0]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact[1]);
            row.put(ContactsContract.RawContacts.ACCOUNT_TYPE, contact[2]);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }
    }

    /**
     * Serves the record from the promotion server stand-in (a null record: the server is down),
     * points the app at it, starts the launcher activity of the manifest and lets the splash run
     * until it starts a screen or shows a dialog. Returns the intent of that screen, or null.
     * The lists that an earlier run of the splash filled in this process are emptied first.
     */
    public static Intent launch(JsonObject record) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                path = request.getPath();
                return path.contains("/Displayrecord.php?")
                        ? new MockResponse().setBody(record.toString()) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        APIClient.BASE_URL = server.url("/").toString();
        if (record == null) {
            server.shutdown();
        }
        for (List<?> list : Arrays.asList(Common.hotlinkArrayList, Common.crossPlatformData,
                Common.accountwisearrylist, Common.totalappdatabins)) {
            list.clear();
        }
        Application app = RuntimeEnvironment.getApplication();
        Dialog shown = ShadowDialog.getLatestDialog();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = open(launcher);
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent next = next();
                if (next != null || ShadowDialog.getLatestDialog() != shown) {
                    return next;
                }
                Thread.sleep(10);
            }
            return null;
        } finally {
            server.shutdown();
        }
    }

    /**
     * The intent of the screen that the app started last, or null.
     */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static List<String> names(List<AllHotlink> entries) {
        return entries.stream().map(AllHotlink::getName).collect(Collectors.toList());
    }

    /**
     * A device with the system's chooser and no other app: starting an intent that nothing else
     * handles throws ActivityNotFoundException.
     */
    public static void chooserOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        shadowOf(app).checkActivities(true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the screen that the intent names, as the host does.
     */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }
}
