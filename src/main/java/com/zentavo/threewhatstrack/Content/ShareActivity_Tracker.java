/*
 * Offers two share buttons that each send a fixed promotional text ending in a store link built
 * from the package name, and counts down the shares each button still needs. A click sets that
 * button's flag and calls shareApp. onActivityResult then lowers the matching counter on an OK
 * result, shows it in its text view, and clears both flags. On back, a counter at zero adds 40
 * coins to the stored balance before the activity finishes.
 */
package com.zentavo.threewhatstrack.Content;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zentavo.threewhatstrack.R;

public class ShareActivity_Tracker extends Activity {
    Button shareGroupButton, sharePersonButton;
    TextView groupCountText, personCountText;
    /**
     * onActivityResult compares against this code, so only results from shareApp's launches change
     * the counters.
     */
    int shareRequestCode = 143;
    /**
     * The group counter starts at 3 and the person counter at 5. Each OK result lowers one of them
     * by 1, down to a floor of 0.
     */
    int groupCount = 3;
    int personCount = 5;
    /**
     * The flags record which button started the pending share. Both are reset after any result for
     * this request code, whether or not it was OK.
     */
    boolean groupClicked = false, personClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_tracker);
        // This initialises the coin store that onBackPressed reads and writes.
        SharedPref_Tracker.init(getApplicationContext());
        groupCountText = findViewById(R.id.textViewgrpCount);
        personCountText = findViewById(R.id.textViewPrsnCount);


        shareGroupButton = findViewById(R.id.shareNowGrp);
        sharePersonButton = findViewById(R.id.shareNowPerson);


        shareGroupButton.setOnClickListener(view -> {
            groupClicked = true;
            shareApp();
        });
        sharePersonButton.setOnClickListener(view -> {
            personClicked = true;
            shareApp();
        });


    }


    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The first attempt targets a single fixed package. If that package is missing,
        // startActivityForResult throws ActivityNotFoundException and the catch block retries
        // through an untargeted chooser with the same text.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Whats Tracker");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I Track My WhatsApp Profile Visitors Using this App, " +
                "Let's Download It link https://play.google.com/store/apps/details?id=" + getPackageName());
        try {
            startActivityForResult(sendIntent, shareRequestCode);
        } catch (ActivityNotFoundException exception) {
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Whats Tracker");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I Track My WhatsApp Profile Visitors Using this App, " +
                    "Let's Download It link https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivityForResult(Intent.createChooser(sendIntent, "Share using...."), shareRequestCode);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes leave the counters and flags untouched.
        if (requestCode == shareRequestCode) {
            if (resultCode == RESULT_OK) {


                // If both flags are set, only the group counter is decremented. Counters stop at
                // zero, which onBackPressed tests for.
                if (groupClicked) {
                    groupCount = Math.max(groupCount - 1, 0);
                    groupCountText.setText(String.valueOf(groupCount));


                } else {
                    if (personClicked) {
                        personCount = Math.max(personCount - 1, 0);
                        personCountText.setText(String.valueOf(personCount));
                    }

                }
                groupClicked = false;
                personClicked = false;
            } else {
                groupClicked = false;
                personClicked = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after three OK group shares groupCount is 0. With no stored coins the
        // balance becomes 30 + 40 = 70; otherwise it becomes the stored value plus 40.
        if (groupCount == 0 || personCount == 0) {
            SharedPref_Tracker.write(SharedPref_Tracker.COINS_KEY, SharedPref_Tracker.read(SharedPref_Tracker.COINS_KEY, 30) + 40);

            finish();
        } else {
            finish();

        }

    }


    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return super.onNavigateUp();
    }

}
