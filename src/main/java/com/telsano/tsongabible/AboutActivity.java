/*
 * Shows the about_text string as the screen's only view, a TextView built in code with 32 pixels
 * of padding on every side.
 */
package com.telsano.tsongabible;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A short text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvAbout = new TextView(this);
        tvAbout.setPadding(32, 32, 32, 32);
        tvAbout.setText(R.string.about_text);
        setContentView(tvAbout);
    }
}
