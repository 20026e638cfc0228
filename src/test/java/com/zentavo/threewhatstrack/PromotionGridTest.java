/*
 * Launches the app first so the static lists hold the record. It then opens Skip, More, Start and
 * Exit and checks each grid's span, cell count and no-internet label, along with where each button
 * or back press leads. record(h, c) swaps in h hotlinks and c cross-platform entries named key
 * plus index, which makes the padded sizes easy to count.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentavo.threewhatstrack.Common_Activity.ExitActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.SkipActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The Skip, More and Exit screens and the cells of their grids.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionGridTest {

    private static JsonObject record(int hotlinks, int crossPlatform) throws Exception {
        JsonObject record = Host.record();
        for (String key : new String[]{"all_hotlink", "cross_platform_data"}) {
            JsonArray entries = new JsonArray();
            // The bound picks the count for the array being built. "all_hotlink" gets hotlinks
            // entries and "cross_platform_data" gets crossPlatform entries, each with a name and a
            // link but no icon.
            for (int i = 0; i < (key.equals("all_hotlink") ? hotlinks : crossPlatform); i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("app_name", key + i);
                entry.addProperty("link", "https://example.com/" + key + i);
                entries.add(entry);
            }
            record.add(key, entries);
        }
        return record;
    }

    private static void assertGrid(android.app.Activity screen, int cells) {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // The test uses the adapter's count rather than the child views, because a RecyclerView
        // creates children only for the cells it lays out.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(cells, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.txt_no_internet).getVisibility());
    }

    @Test
    public void skipShowsTheGridAndLeadsToStart() throws Exception {
        SkipActivity_Tracker skip = Host.open(Host.launch(Host.record()));
        // 2 hotlinks and 3 cross-platform entries are 5, padded by 5 more copies of the 3.
        assertGrid(skip, 20);
        // Hotlinks lead in record order. The padded tail is checked only for holding the three
        // cross-platform names, not for their order.
        assertEquals(Arrays.asList("Photo Editor", "Video Player"), Host.names(SkipActivity_Tracker.HotTopAppDataBens).subList(0, 2));
        assertTrue(Host.names(SkipActivity_Tracker.HotTopAppDataBens).subList(2, 20).containsAll(Arrays.asList("Status Saver", "QR Scanner", "Flashlight")));
        skip.findViewById(R.id.txt_skip).performClick();
        Intent start = Host.next();
        assertEquals(StartActivity_Tracker.class.getName(), start.getComponent().getClassName());
        // The skip button passes my_boolean_key as true, and back passes it as false, which the
        // second half checks.
        assertTrue(start.getBooleanExtra("my_boolean_key", false));
        assertTrue(skip.isFinishing());

        skip = Host.open(new Intent(skip, SkipActivity_Tracker.class));
        skip.onBackPressed();
        start = Host.next();
        assertEquals(StartActivity_Tracker.class.getName(), start.getComponent().getClassName());
        assertFalse(start.getBooleanExtra("my_boolean_key", true));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void withoutEntriesTheGridSaysNoInternet() throws Exception {
        Host.launch(record(0, 0));
        SkipActivity_Tracker skip = Host.open(new Intent(Host.splash, SkipActivity_Tracker.class));
        // With both lists empty, the grid has no cells and the no-internet label shows instead.
        assertEquals(View.VISIBLE, skip.findViewById(R.id.txt_no_internet).getVisibility());
    }

    @Test
    public void aCellShowsItsEntryAndOpensItsLink() throws Exception {
        Host.launch(Host.record());
        MoreActivity_Tracker more = Host.open(new Intent(Host.splash, MoreActivity_Tracker.class));
        View cell = ((RecyclerView) more.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Photo Editor", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        // The cell's first child is taken as its ImageView, and a drawable is set on it even
        // though these entries have no icon.
        assertNotNull(((ImageView) ((android.view.ViewGroup) cell).getChildAt(0)).getDrawable());
        cell.performClick();
        Intent open = Host.next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.photo.editor", open.getDataString());
    }

    @Test
    public void paddingFollowsTheSizeTiers() throws Exception {
        // {hotlinks, cross-platform entries, cells}: up to 10 get 5 more copies of the
        // cross-platform entries, up to 20 get 4, up to 30 get 3, up to 40 get 2, more get 1.
        int[][] cases = {{0, 10, 60}, {0, 20, 100}, {0, 30, 120}, {1, 39, 118}, {2, 39, 80}};
        // The tier follows the total entry count. For {1, 39, 118}, 40 entries fall in the
        // up-to-40 tier and get 2 copies of the 39: 40 + 78 = 118. For {2, 39, 80}, 41 entries get
        // 1 copy: 41 + 39 = 80.
        for (int[] c : cases) {
            // Each launch clears and refills the static lists, so the More screen opened next sees
            // only this case's entries.
            Host.launch(record(c[0], c[1]));
            assertGrid(Host.open(new Intent(Host.splash, MoreActivity_Tracker.class)), c[2]);
        }
    }

    @Test
    public void moreClosesOnBack() throws Exception {
        Host.launch(Host.record());
        MoreActivity_Tracker more = Host.open(new Intent(Host.splash, MoreActivity_Tracker.class));
        assertGrid(more, 20);
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void exitAsksBeforeTheAppEnds() throws Exception {
        // setClass reuses the intent the splash started but points it at Start.
        StartActivity_Tracker start = Host.open(Host.launch(Host.record()).setClass(Host.splash, StartActivity_Tracker.class));
        // Back on Start finishes Start and starts Exit, whose intent Host.next returns.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        ExitActivity_Tracker exit = Host.open(Host.next());
        assertGrid(exit, 20);
        exit.findViewById(R.id.home).performClick();
        assertTrue(Host.next().getBooleanExtra("my_boolean_key", false));

        // Back on Exit shows a dialog. Its home button dismisses it and opens Start with
        // my_boolean_key true, no only dismisses it, and yes finishes Exit.
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        Intent home = Host.next();
        assertEquals(StartActivity_Tracker.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("my_boolean_key", false));

        exit.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(exit.isFinishing());

        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
