/*
 * Shows a grid of letters for browsing discipleship topics. onCreate builds a DbManager, which
 * copies and opens the databases, fills the grid from AlphabetGridAdapter, and a tap starts
 * DiscipleshipTopicListActivity with the cell's text as the keyWord extra. An ad banner is shown,
 * and the options menu opens the app's other screens.
 */
package com.telsano.tsongabible;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class DiscipleshipAlphabetGridActivity extends AppCompatActivity {

    /**
     * Replaced on every onCreate, so each visit reruns DbLoader's checks and opens new database
     * handles.
     */
    static DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_grid);
        dbManager = new DbManager(this, "", null, 1);
        GridView gvAlphabetGrid = findViewById(R.id.gvGrid);
        gvAlphabetGrid.setAdapter(new AlphabetGridAdapter(this));
        gvAlphabetGrid.setNumColumns(GridView.AUTO_FIT);
        // Columns are a fifth of the display width, e.g. 1080 px gives 216 px, so AUTO_FIT fits
        // about five per row.
        gvAlphabetGrid.setColumnWidth(getWindowManager().getDefaultDisplay().getWidth()/5);

        //handle item clicks
        gvAlphabetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Adapter cells must be TextViews or this cast throws ClassCastException.
                String keyWord =  ((TextView)view).getText().toString();
                Intent topicListIntent = new Intent(DiscipleshipAlphabetGridActivity.this, DiscipleshipTopicListActivity.class);
                topicListIntent.putExtra("keyWord",keyWord);
                startActivity(topicListIntent);

            }
        });
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.topic_menu, menu);return super.onCreateOptionsMenu(menu);}
    /**
     * The topics entry starts another instance of this activity. Returning true marks every item
     * handled, unmatched ones included, without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.verseOfTheDay:
                startActivity(new Intent(this, VerseOfTheDayActivity.class));
                break;
            case R.id.highlihted:
                startActivity(new Intent(this, HighlightedVersesActivity.class));
                break;
            case R.id.app_bar_search:
                startActivity(new Intent(this, DiscipleshipTopicSearchActivity.class));
                break;
            case R.id.readingPlan:
                startActivity(new Intent(this, ReadingPlanGridActivity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.topics:
                startActivity(new Intent(this, DiscipleshipAlphabetGridActivity.class));
                break;
            case R.id.btAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.get_saved:
                Intent getSaved  = new Intent(this, DiscipleshipMainActivity.class);
                getSaved.putExtra("fileName","get saved.txt");
                startActivity(getSaved);

        }
        return true;
    }
}
