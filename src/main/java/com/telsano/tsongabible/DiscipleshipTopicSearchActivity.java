/*
 * Runs a live search over discipleship topics. Each change to the action-bar search text refills
 * the shared topics list from MainActivity.dbManager.searchDiscipleshipTopics and notifies the
 * adapter, so the ListView redraws. The list and adapter are built empty in onCreate, and the
 * search view exists only after onCreateOptionsMenu, so rows appear once text is typed. Tapping a
 * row reads the hidden id and opens DiscipleshipMainActivity with it.
 */
package com.telsano.tsongabible;

import android.app.SearchManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

public class DiscipleshipTopicSearchActivity extends AppCompatActivity {

    /**
     * This is the same list object the adapter holds. It must be changed in place with clear and
     * addAll, because a new list would leave the adapter showing the old one.
     */
    ArrayList<DiscipleshipTopicListAdapter.DiscipleshipTopic> topics;
    DiscipleshipTopicListAdapter topicListAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        topics = new ArrayList<>();

        // The shared manager is created only when no earlier screen has set it. The text listener
        // below depends on it.
        if(MainActivity.dbManager == null)
        {
            MainActivity.dbManager = new DbManager(DiscipleshipTopicSearchActivity.this,"",null,1);
        }

        topicListAdapter = new DiscipleshipTopicListAdapter(DiscipleshipTopicSearchActivity.this,topics);

        ListView lvTopics = findViewById(R.id.lvTopics);

        lvTopics.setAdapter(topicListAdapter);

        // The adapter's own listener on the topic text takes taps on that text, and this one takes
        // taps elsewhere on the row. Both pass the same id.
        lvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The row's hidden id view holds the topic id, as in the adapter's own tap.
                String rowId = ((TextView)view.findViewById(R.id.row_id)).getText().toString();
                Intent intent = new Intent(DiscipleshipTopicSearchActivity.this,DiscipleshipMainActivity.class);

                // The id is passed as the "number" extra that DiscipleshipMainActivity reads.
                intent.putExtra("number",Integer.parseInt(rowId));

                startActivity(intent);
            }
        });



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        // search_menu must hold app_bar_search with a SearchView action view, or the cast and the
        // calls on searchView below fail.
        getMenuInflater().inflate(R.menu.search_menu,menu);

        SearchManager searchManager = (SearchManager) getSystemService(android.content.Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.app_bar_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Links the view to this activity's searchable configuration from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        // Iconified by default, then set not iconified, so the field opens expanded and ready for
        // typing.
        searchView.setIconified(false);
        searchView.setActivated(true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling, since results already
                // update on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                new search(newText).execute(newText);

                // The query runs on the UI thread on every text change, including the empty string
                // when the field is cleared.
                topics.clear();
                topics.addAll(MainActivity.dbManager.searchDiscipleshipTopics(newText));
                // Both notifications make the ListView read getCount again and redraw its visible
                // rows from the refilled list.
                topicListAdapter.notifyDataSetInvalidated();
                topicListAdapter.notifyDataSetChanged();

                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {


        // finish closes this screen, and super's result is returned.
        finish();
        return super.onSupportNavigateUp();
    }


    class search extends AsyncTask<String,String,String>
    {

        String query;
        ArrayList<Verse> searchList;

        public search(String query) {
            this.query = query;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... strings) {


            return null;
        }

        @Override
        protected void onPostExecute(String s) {


        }
    }
}
