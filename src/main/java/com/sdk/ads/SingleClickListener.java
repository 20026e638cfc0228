package com.sdk.ads;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a tap on to performClick, but ignores a tap that comes within
 * INTERVAL ms of the last one passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000;
    private long lastClickTime = -INTERVAL;

    public abstract void performClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        performClick(v);
    }
}
