/*
 * Takes the day of the year from the calendar, asks DbManager.getVOD for that day's verse, and
 * makes the row view that HighlightedVerseListAdapter builds for it the whole content view. The
 * adapter is given a one-item list and a null parent.
 */
package com.telsano.tsongabible;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Today's verse with its translation. HighlightedVerseListAdapter's row is this screen's layout, so
 * the adapter fills it and wires copy, share and go to.
 */
public class VerseOfTheDayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);

        ArrayList<Verse> verseList = new ArrayList<>();
        verseList.add(MainActivity.dbManager.getVOD(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)));
        setContentView(new HighlightedVerseListAdapter(this, verseList).getView(0, null, null));
    }
}
