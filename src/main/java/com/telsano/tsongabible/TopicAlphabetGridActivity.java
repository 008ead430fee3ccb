/*
 * Shows the shared letter grid. A tap asks DbManager for the topics of the cell's text, lists
 * their names in a dialog, and the chosen entry's id goes to TopicVerseListActivity. The topic
 * list is kept final so the dialog listener, which runs later, reads the same list the names were
 * built from, keeping dialog index and list index in step.
 */
package com.telsano.tsongabible;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

/**
 * Letter grid of the concordance. A letter lists its topics; a topic opens TopicVerseListActivity
 * with its id as "kW".
 */
public class TopicAlphabetGridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_grid);
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);

        // The layout id gvGrid is the same one the other letter and day grids use.
        GridView gvAlphabetGrid = findViewById(R.id.gvGrid);
        gvAlphabetGrid.setAdapter(new AlphabetGridAdapter(this));
        // The cell's own text, "ALL" or a letter, is the query; the position is not used.
        gvAlphabetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each entry is "topic%%%id".
                final ArrayList<String> topics = MainActivity.dbManager.getAlphabetTopic(((TextView) view).getText().toString());
                // Index 0 of each split is the shown name: "Fidelidade%%%6" gives "Fidelidade". An
                // empty result gives a dialog with no items.
                String[] topicNames = new String[topics.size()];
                for (int i = 0; i < topicNames.length; i++)
                    topicNames[i] = topics.get(i).split("%%%")[0];
                new AlertDialog.Builder(TopicAlphabetGridActivity.this).setItems(topicNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(TopicAlphabetGridActivity.this, TopicVerseListActivity.class);
                        // which indexes topics directly because topicNames was filled in the same
                        // order; index 1 of the split is the id, here "6", sent as a string.
                        intent.putExtra("kW", topics.get(which).split("%%%")[1]);
                        startActivity(intent);
                    }
                }).show();
            }
        });

        // Points the banner at this layout's appodealBannerView, then shows it.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }
}
