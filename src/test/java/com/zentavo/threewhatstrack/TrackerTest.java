/*
 * Checks the tracker's three tabs over seeded contacts, the contact detail screen and the wallet
 * screen. tracker seeds the first n contacts, runs a launch with a served record and opens
 * MainActivity_Tracker. page finds a tab's view by its fragment class, and rows reads each row's
 * name by binding it through the adapter. The Visitors tab hides some names until they are tapped,
 * and a tap on a hidden name opens the wallet with that name. The detail and wallet screens are
 * opened directly with the extras the tabs would pass.
 */
package com.zentavo.threewhatstrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentavo.threewhatstrack.All_Frag_s.Fragment_Content;
import com.zentavo.threewhatstrack.All_Frag_s.They_Visited_Fragment;
import com.zentavo.threewhatstrack.All_Frag_s.Visitor_s_Fragment;
import com.zentavo.threewhatstrack.Common_Activity.MoreActivity_Tracker;
import com.zentavo.threewhatstrack.Common_Activity.StartActivity_Tracker;
import com.zentavo.threewhatstrack.Content.ConactDetailActivity_Tracker;
import com.zentavo.threewhatstrack.Content.MainActivity_Tracker;
import com.zentavo.threewhatstrack.Content.ShareAppActivity_Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tracker's tabs over the contacts, the contact detail and the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * The tracker over the first n contacts, after a launch that served the record.
     */
    private static MainActivity_Tracker tracker(int contacts) throws Exception {
        // The contacts are seeded before the launch and the opening, so the tabs see exactly these
        // n.
        Host.contacts(contacts);
        Host.launch(Host.record());
        return Host.open(new Intent(Host.splash, MainActivity_Tracker.class));
    }

    private static View page(MainActivity_Tracker main, Class<? extends Fragment> tab) {
        // The first fragment of the requested class supplies the view; if no such tab fragment is
        // attached, the result is null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * The names of the rows of a tab's list, each bound by its adapter.
     */
    private static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.contact);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each index gets its own holder, created and bound through the adapter, so every row
            // is read, not only those the list has laid out.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.user_name)).getText().toString());
        }
        return names;
    }

    private static void assertDetail(Intent intent, String name, String number) {
        assertEquals(ConactDetailActivity_Tracker.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("personName"));
        assertEquals(number, intent.getStringExtra("personNumber"));
    }

    @Test
    public void theTrackerShowsThreeTabs() throws Exception {
        // Seven contacts are enough to fill every tab.
        MainActivity_Tracker main = tracker(7);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("Visitors", "Visited", "Contacts"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Home in the tracker's drawer must open the Start screen with my_boolean_key set to true.
        assertTrue(StartScreenTest.drawerItem(main, R.id.home).getBooleanExtra("my_boolean_key", false));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactsListsTheWhatsAppContacts() throws Exception {
        // On the Contacts tab, the no-data view must be hidden when contacts exist.
        View page = page(tracker(7), Fragment_Content.class);
        assertEquals(View.GONE, page.findViewById(R.id.tv_nodata).getVisibility());
        // Six contacts make seven rows: the sixth row repeats the fifth.
        assertEquals(Arrays.asList("Asha", "Ben", "Chen", "Dara", "Eli", "Eli", "Farah"), rows(page));
        ((RecyclerView) page.findViewById(R.id.contact)).getChildAt(1).performClick();
        // The tapped row's name and number must reach the detail screen as the personName and
        // personNumber extras.
        assertDetail(Host.next(), "Ben", "+911111111102");
    }

    @Test
    public void withoutContactsTheTabsSayNoData() throws Exception {
        // With no contacts, every one of the three tabs must show its no-data view.
        MainActivity_Tracker main = tracker(0);
        for (Class<? extends Fragment> tab : Arrays.asList(Fragment_Content.class, They_Visited_Fragment.class, Visitor_s_Fragment.class)) {
            assertEquals(View.VISIBLE, page(main, tab).findViewById(R.id.tv_nodata).getVisibility());
        }
    }

    @Test
    public void visitedRepeatsEveryFifthRow() throws Exception {
        View page = page(tracker(7), They_Visited_Fragment.class);
        assertEquals(Arrays.asList("Asha", "Ben", "Chen", "Dara", "Eli", "Eli", "Farah"), rows(page));
        RecyclerView list = page.findViewById(R.id.contact);
        // Child 5 is the repeated row; its tap opens Eli's detail with Eli's number, so the repeat
        // refers to the same contact.
        list.getChildAt(5).performClick();
        assertDetail(Host.next(), "Eli", "+911111111105");
        // Up to five contacts are shown once each.
        assertEquals(Arrays.asList("Asha", "Ben", "Chen", "Dara", "Eli"), rows(page(tracker(5), They_Visited_Fragment.class)));
    }

    @Test
    public void visitorsHideNamesUntilTapped() throws Exception {
        // From the seeded seven contacts, the Visitors list holds six entries.
        ListView list = page(tracker(7), Visitor_s_Fragment.class).findViewById(R.id.visitor_contact);
        assertEquals(6, list.getAdapter().getCount());
        TextView fourth = list.getChildAt(3).findViewById(R.id.visitor_name);
        assertEquals("Dara", fourth.getText().toString());
        TextView first = list.getChildAt(0).findViewById(R.id.visitor_name);
        // The first row hides its name and draws the hidden text in the given green.
        assertFalse(first.getText().toString().equals("Asha"));
        assertEquals(Color.parseColor("#197230"), first.getCurrentTextColor());

        // A tap on a row whose name is already shown starts nothing.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertNull(Host.next());
        // A tap on a hidden row reveals the name in black and opens the wallet with that name in
        // the b10 extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Asha", first.getText().toString());
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        Intent wallet = Host.next();
        assertEquals(ShareAppActivity_Tracker.class.getName(), wallet.getComponent().getClassName());
        assertEquals("Asha", wallet.getStringExtra("b10"));
        // Once revealed, the row starts nothing on a second tap.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(Host.next());
        // Past row 19 the names are hidden too.
        list = page(tracker(25), Visitor_s_Fragment.class).findViewById(R.id.visitor_contact);
        // getView builds row 20 directly, since the list lays out only the rows that fit; 25
        // contacts are needed for that position to exist.
        list.performItemClick(list.getAdapter().getView(20, null, list), 20, 20);
        assertEquals(ShareAppActivity_Tracker.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void contactDetailShowsWhatItIsGiven() throws Exception {
        Host.launch(Host.record());
        // Only personName is passed, so the number extra is missing.
        ConactDetailActivity_Tracker detail = Host.open(new Intent(Host.splash, ConactDetailActivity_Tracker.class)
                .putExtra("personName", "Ben"));
        assertEquals("Ben", ((TextView) detail.findViewById(R.id.personName)).getText().toString());
        // A missing number is shown as the text "null".
        assertEquals("null", ((TextView) detail.findViewById(R.id.personNumber)).getText().toString());
        StartScreenTest.assertGift(detail, R.id.gift);
        assertEquals(MoreActivity_Tracker.class.getName(), StartScreenTest.drawerItem(detail, R.id.more).getComponent().getClassName());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theWalletSharesAndAsksForARating() throws Exception {
        Host.launch(Host.record());
        // The wallet is opened with the name in b10, as a Visitors row would pass it.
        ShareAppActivity_Tracker wallet = Host.open(new Intent(Host.splash, ShareAppActivity_Tracker.class).putExtra("b10", "Asha"));
        assertEquals("Contact Name :- Asha", ((TextView) wallet.findViewById(R.id.txt_name)).getText().toString());
        wallet.findViewById(R.id.shareAppEarn).performClick();
        StartScreenTest.assertShare(Host.next());
        StartScreenTest.assertGift(wallet, R.id.gift);
        // Home in the wallet's drawer opens the Start screen.
        assertEquals(StartActivity_Tracker.class.getName(), StartScreenTest.drawerItem(wallet, R.id.home).getComponent().getClassName());

        // Rating asks first with an AlertDialog; its negative button only closes the dialog.
        wallet.findViewById(R.id.rateAppEarn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the button posted, so the dialog's state is settled before it is
        // checked.
        Host.idle();
        assertFalse(dialog.isShowing());
        wallet.findViewById(R.id.rateAppEarn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        StartScreenTest.assertRate(Host.next());

        // After Host.chooserOnly, the positive button ends in a toast saying no app can open the
        // link, and the store page is not started.
        Host.chooserOnly();
        wallet.findViewById(R.id.rateAppEarn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
    }
}
