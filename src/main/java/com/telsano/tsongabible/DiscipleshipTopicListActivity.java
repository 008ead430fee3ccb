/*
 * Shows the discipleship topics that getAlphabetDiscipleshipTopics returns for the "keyWord"
 * extra, read through the shared MainActivity.dbManager and shown as rows by
 * DiscipleshipTopicListAdapter. The shared manager is created here when no earlier screen has set
 * it. The screen also shows a banner ad, closes on the up arrow, and its options menu opens the
 * app's other screens.
 */
package com.telsano.tsongabible;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class DiscipleshipTopicListActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        // getStringExtra gives null when the extra is absent, and that value goes to the query
        // unchanged.
        String keyWord = getIntent().getStringExtra("keyWord");

        ListView lvTopics = findViewById(R.id.lvTopics);

        // dbManager is a static field shared across screens, so it is built only when still null
        // and otherwise reused.
        if(MainActivity.dbManager == null)
        {
            MainActivity.dbManager = new DbManager(DiscipleshipTopicListActivity.this,"",null,1);
        }

        // The adapter keeps the returned list, and nothing on this screen changes it afterward, so
        // the rows stay fixed while the screen is open.
        DiscipleshipTopicListAdapter topicListAdapter = new DiscipleshipTopicListAdapter(DiscipleshipTopicListActivity.this,MainActivity.dbManager.getAlphabetDiscipleshipTopics(keyWord));

        lvTopics.setAdapter(topicListAdapter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner view id is set before show, so the banner goes into this layout's view.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);

    }

    @Override
    public boolean onSupportNavigateUp() {


        // finish closes this screen and returns to the one below it, and super's result is passed
        // back.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        // The chapter grid menu is reused, so its item ids are the cases handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.chapter_grid_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {


        // Each case starts one screen and breaks, and control still reaches the super call below.
        switch (item.getItemId()){
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.verseOfTheDay:
                startActivity(new Intent(this, VerseOfTheDayActivity.class));
                break;
            case R.id.btAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.app_bar_search:
                startActivity(new Intent(this, TopicSearchActivity.class));
                break;
            case R.id.topics:
                startActivity(new Intent(this, TopicAlphabetGridActivity.class));
                break;
            case R.id.discipleship:
                startActivity(new Intent(this, DiscipleshipAlphabetGridActivity.class));
                break;
            case R.id.readingPlan:
                startActivity(new Intent(this, ReadingPlanGridActivity.class));
                break;
            case R.id.highlihted:
                startActivity(new Intent(this,HighlightedVersesActivity.class));
                break;
            // This item alone passes an extra, a "fileName" for DiscipleshipMainActivity.
            case R.id.get_saved:
                Intent getSaved = new Intent(this, DiscipleshipMainActivity.class);
                getSaved.putExtra("fileName","get saved.txt");
                startActivity(getSaved);
                break;

        }

        // Other items, such as home, get the superclass handling.
        return super.onOptionsItemSelected(item);
    }
}
