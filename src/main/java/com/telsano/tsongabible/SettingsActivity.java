/*
 * Reads the bibleSettings preferences to place the seek bar and check the matching radio button,
 * then writes each change back at once: the seek bar's progress as fontSize and the checked
 * button's text as font. Nothing is saved on exit because every change is applied as it happens.
 * With nothing stored, the size is 20 and the font is "default".
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the verse font size ("fontSize") and face ("font") in the "bibleSettings" preferences.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final SharedPreferences sharedPreferences = getSharedPreferences("bibleSettings", Context.MODE_PRIVATE);

        SeekBar sbFontSize = findViewById(R.id.sbFontSize);
        // The stored size is set before the listener is attached, so this call does not write it
        // back.
        sbFontSize.setProgress(sharedPreferences.getInt("fontSize", 20));
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every step of a drag, so each intermediate value is stored; apply writes
                // asynchronously without blocking the UI thread.
                sharedPreferences.edit().putInt("fontSize", progress).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each button's text is the value stored under "font".
        RadioGroup rgFont = findViewById(R.id.rgFont);
        for (int i = 0; i < rgFont.getChildCount(); i++) {
            RadioButton rbFont = (RadioButton) rgFont.getChildAt(i);
            // Only a button whose text equals the stored string is checked; if none matches, none
            // is. The loop also runs before the listener is attached, so it stores nothing.
            rbFont.setChecked(rbFont.getText().toString().equals(sharedPreferences.getString("font", "default")));
        }
        rgFont.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id comes from the group, so the button is found by that id and its
                // label becomes the stored value.
                RadioButton rbFont = findViewById(checkedId);
                sharedPreferences.edit().putString("font", rbFont.getText().toString()).apply();
            }
        });
    }
}
