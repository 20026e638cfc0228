package com.zentavo.threewhatstrack.abs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens: sets the layout that the screen gives, then calls the screen's setup hook.
 * Screens name the layout getLayoutResId or getLayoutResource, and the hook setupViews,
 * setupScreen or initContent; each overrides one of each.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupViews(savedInstanceState);
        setupScreen(savedInstanceState);
        initContent(savedInstanceState);
    }

    public int getLayoutResId() {
        return getLayoutResource();
    }

    public int getLayoutResource() {
        return 0;
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void setupScreen(Bundle savedInstanceState) {
    }

    public void initContent(Bundle savedInstanceState) {
    }
}
