/*
 * Creates the DbManager kept in the static field that the other screens read, then starts the
 * discipleship letter grid and finishes, so this screen never stays on the back stack.
 */
package com.telsano.tsongabible;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Creates the DbManager that every screen shares, then opens the discipleship letter grid.
 */
public class MainActivity extends AppCompatActivity {

    static DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbManager = new DbManager(this, "", null, 1);
        startActivity(new Intent(this, DiscipleshipAlphabetGridActivity.class));
        finish();
    }
}
