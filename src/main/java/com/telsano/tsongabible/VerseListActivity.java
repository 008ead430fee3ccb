/*
 * Reads a book number, chapter and start verse from the intent, loads the chapter's verses, and
 * for each asks DbManager for a Definition row that TopicVerseListAdapter shows. While loading it
 * remembers the list position of the requested verse and scrolls there. A tap on a row offers
 * COLOURS and stores the chosen one for that verse through setHighLight, so it appears in
 * HighlightedVersesActivity.
 */
package com.telsano.tsongabible;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

/**
 * One chapter, each verse with its translation, scrolled to the verse asked for. Tapping a verse
 * offers the four highlight colours that HighlightedVersesActivity lists.
 */
public class VerseListActivity extends AppCompatActivity {

    /**
     * The dialog lists these in this order, so the chosen index picks the stored string: index 1
     * stores "red".
     */
    static final String[] COLOURS = {"blue", "red", "yellow", "green"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlighted_verses);
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);

        Intent intent = getIntent();
        final int book_number = intent.getIntExtra("book_number", 0);
        // Without the extras the screen opens chapter 1 of book 0.
        final int chapter = intent.getIntExtra("chapter", 1);
        // The verse adapters send "startVerse", a concordance link sends "verse".
        int startVerse = intent.getIntExtra("startVerse", intent.getIntExtra("verse", 1));
        // The title is the book name and chapter, for example "Yohane 3".
        getSupportActionBar().setTitle(intent.getStringExtra("book_name") + " " + chapter);

        final ArrayList<Definition> verseList = new ArrayList<>();
        int startPosition = 0;
        ArrayList<Verse> verses = MainActivity.dbManager.getChapter(chapter, book_number);
        for (Verse verse : verses) {
            // The remembered value is the list index, not the verse number: if the requested verse
            // is the chapter's third, startPosition is 2. If no verse matches, it stays 0 and the
            // list opens at the top.
            if (verse.verse == startVerse)
                startPosition = verseList.size();
            verseList.add(MainActivity.dbManager.getTopicsVerse(book_number, chapter, verse.verse));
        }

        ListView lvVerseList = findViewById(R.id.lvVerseList);
        lvVerseList.setAdapter(new TopicVerseListAdapter(this, verseList));
        // Scrolls so the requested verse is the first row shown.
        lvVerseList.setSelection(startPosition);
        lvVerseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(VerseListActivity.this).setItems(COLOURS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The verse number is read back from the row's Definition, where it is a
                        // string, hence the parse; book and chapter come from the captured extras.
                        MainActivity.dbManager.setHighLight(COLOURS[which], book_number, chapter,
                                Integer.parseInt(verseList.get(position).verse));
                    }
                }).show();
            }
        });

        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }
}
