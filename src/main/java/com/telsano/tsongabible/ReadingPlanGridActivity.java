/*
 * Builds a grid of plan day numbers from the row count of the reading_plan table. A tap reads that
 * day's ReadingPlan and opens VerseListActivity at its book, start chapter and start verse. Grid
 * positions start at 0 and days at 1, so position p is day p + 1.
 */
package com.telsano.tsongabible;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

/**
 * A cell per day of the reading plan; a tap opens that day's first chapter at its first verse.
 */
public class ReadingPlanGridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_grid);
        // The static field is null when this screen is created without MainActivity having run in
        // the process; creating it here keeps the reads below from throwing.
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);

        // The plan has one row a day, numbered from 1.
        ArrayList<Integer> days = new ArrayList<>();
        long dayCount = DatabaseUtils.queryNumEntries(MainActivity.dbManager.readingPlanDb, "reading_plan");
        // With 5 rows the days list holds 1 to 5; an empty table gives an empty grid.
        for (int day = 1; day <= dayCount; day++)
            days.add(day);

        GridView gvGrid = findViewById(R.id.gvGrid);
        // Each cell is the platform's one-line item layout showing the day number.
        gvGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, days));
        gvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 is day 5, so getPlan receives the day number, not the grid index.
                ReadingPlan plan = MainActivity.dbManager.getPlan(position + 1);
                Intent intent = new Intent(ReadingPlanGridActivity.this, VerseListActivity.class);
                intent.putExtra("book_name", plan.book_name);
                intent.putExtra("book_number", plan.book_number);
                intent.putExtra("chapter", plan.start_chapter);
                intent.putExtra("startVerse", plan.start_verse);
                intent.putExtra("jumpToVerse", true);
                startActivity(intent);
            }
        });

        // Points the banner at this layout's appodealBannerView, then shows it in this activity.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }
}
