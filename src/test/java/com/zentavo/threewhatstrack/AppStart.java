package com.zentavo.threewhatstrack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part. Contacts in the provider, the promotion server stand-in answering
 * the record of stubs/, the launcher started; then it prints the screen that the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.contacts(Host.CONTACTS.length);
        Intent next = Host.launch(Host.record());
        if (next == null) {
            System.out.println("The splash stays (maintenance or no screen started).");
            return;
        }
        Activity screen = Host.open(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.app_name)).getText());
        }
        System.out.println("(" + grid.getAdapter().getItemCount() + " cells in the grid)");
    }
}
