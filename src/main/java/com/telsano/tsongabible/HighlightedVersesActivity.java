/*
 * Loads every verse whose highlight is blue, red, yellow or green and lists them through
 * HighlightedVerseListAdapter. For each row it looks up the book's long name and the translated
 * verse, then joins the original and translated text with "%", which the adapter splits back
 * apart. The screen uses its own DbManager instance, not the shared MainActivity.dbManager, and
 * builds the list once in onCreate.
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

public class HighlightedVersesActivity extends AppCompatActivity {

    HighlightedVerseListAdapter highlightedVerseListAdapter;
    Context context;
    DbManager dbManager;
    ListView lvVerseList;

    ArrayList<Verse> verseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlighted_verses);

        context = this;
        // This is a separate manager from MainActivity.dbManager, and both query methods below use
        // it.
        dbManager = new DbManager(this,"",null,1);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Highlighted_Verses));


        lvVerseList = findViewById(R.id.lvVerseList);

        verseList = getAllHighlightedVerses(context);

        highlightedVerseListAdapter = new HighlightedVerseListAdapter(this, verseList);



        lvVerseList.setAdapter(highlightedVerseListAdapter);

        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);

    }

    ArrayList getAllHighlightedVerses(Context context){
        ArrayList<Verse> verses = new ArrayList<Verse>();

        // Only the four colour names match, so verses with any other or no highlight are left out.
        String query = "SELECT book_number, chapter, verse, text, highlight " +
                "FROM verses " +
                "WHERE " +
                "highlight = 'blue' OR " +
                "highlight = 'red' OR " +
                "highlight = 'yellow' OR " +
                "highlight = 'green'" +
                ";";

        Cursor c = dbManager.execQuery(query);

        // Placing the cursor before the first row lets moveToNext visit every row from the start.
        // An empty result skips the loop.
        c.moveToPosition(-1);
        while(c.moveToNext()) {
            // Each row costs two more lookups, the book name and the translation. The text is
            // stored as "original%translated", which the adapter needs.
            verses.add(new Verse(
                    c.getInt(0),
                    c.getInt(1),
                    c.getInt(2),
                    c.getString(3) + "%" + dbManager.getTranslatedVerse(c.getInt(0),c.getInt(1),c.getInt(2)),
                    getBookName(c.getInt(0))
                    ,c.getString(4)
            ));
        }
        c.close();
        return verses;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        getMenuInflater().inflate(R.menu.highlighted_activity_options,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only settings is handled here, and every item still goes to super.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    String getBookName(int book_number){
        // book_number is an int, so the concatenated SQL stays numeric. The book must exist, since
        // on an empty cursor getString throws.
        Cursor c = dbManager.execQuery("SELECT long_name FROM books WHERE book_number = " + book_number + ";");
        c.moveToPosition(0);
        String bookName = c.getString(0);
        c.close();
        return bookName;
    }

    @Override
    public boolean onSupportNavigateUp() {


        // finish closes this screen, and super's result is returned.
        finish();
        return super.onSupportNavigateUp();
    }
}
