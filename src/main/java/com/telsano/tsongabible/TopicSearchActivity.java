/*
 * Keeps one topics list that backs the list adapter. Each change to the query clears it, refills
 * it from DbManager.searchTopics and notifies the adapter, so a new query replaces the list rather
 * than narrowing the old one. Because the adapter wraps this same list object, topics must be
 * changed in place and never reassigned. The search view is built in onCreateOptionsMenu, after
 * onCreate has created the adapter its listener uses.
 */
package com.telsano.tsongabible;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

/**
 * Concordance search. The list is refilled on every change to the query text; a tap opens the
 * topic in TopicVerseListActivity by its id.
 */
public class TopicSearchActivity extends AppCompatActivity {

    /**
     * Shared by the adapter and the query listener; the row at position i shows topics.get(i).
     */
    ArrayList<String> topics = new ArrayList<>();
    ArrayAdapter<String> topicListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);

        // The adapter holds this list itself, so notifyDataSetChanged after clear and addAll is
        // enough to redraw it.
        topicListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics);
        ListView lvTopics = findViewById(R.id.lvTopics);
        lvTopics.setAdapter(topicListAdapter);
        lvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // searchTopics gives names only; TopicVerseListActivity reads the topic id.
                Cursor cursor = MainActivity.dbManager.TopicalBibleDb.rawQuery(
                        "SELECT id FROM dictionary WHERE topic = ?;", new String[]{topics.get(i)});
                // Takes the first row the query returns; if two topics share a name, that row's id
                // is the one opened.
                cursor.moveToPosition(0);
                Intent intent = new Intent(TopicSearchActivity.this, TopicVerseListActivity.class);
                intent.putExtra("kW", cursor.getString(0));
                // The cursor is closed once the id has been read into the intent, before the next
                // screen starts.
                cursor.close();
                startActivity(intent);
            }
        });

        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));
        // Opens the query field straight away instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; the list is
                // already current from the change callback.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs for every edit, a cleared field included, and replaces the whole list with
                // the new result.
                topics.clear();
                topics.addAll(MainActivity.dbManager.searchTopics(newText));
                topicListAdapter.notifyDataSetChanged();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
