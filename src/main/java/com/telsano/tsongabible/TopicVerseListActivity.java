/*
 * Shows one topic. onCreate reads a topic id from the launching intent, loads that topic's stored
 * definition through the shared database manager, and splits it on "%%%" into an HTML body and a
 * title. detectLinks swaps each link in the body for an in-app click handler. That handler either
 * opens a Bible reference in VerseListActivity or reopens this screen for another topic. The
 * options menu starts the app's other screens.
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class TopicVerseListActivity extends AppCompatActivity {

    /**
     * Static, so each new instance of this screen overwrites the value left by the previous one.
     */
    static String id;
    Context context;
    TextView tvBody;
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_verse_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;





        // The "kW" extra must hold a decimal topic id, because Integer.parseInt below throws on
        // anything else, including a missing extra.
        id=getIntent().getStringExtra("kW");


        // The database manager is shared through a static field on MainActivity and is only
        // created here when none exists yet.
        if(MainActivity.dbManager==null){
            MainActivity.dbManager=new DbManager(this,"",null,1);
        }





        Topic topic= new Topic(id,MainActivity.dbManager.getTopicDefinition(Integer.parseInt(id)),MainActivity.dbManager,this);

        tvBody=findViewById(R.id.tvBody);
        tvTitle=findViewById(R.id.tvHeading);

        // Text after the first "%%%" is the title and text before it is the HTML body, so a
        // definition without the separator makes index 1 fail. For "<a
        // href='S:7'>Faith</a>%%%Hope" the title is "Hope".
        getSupportActionBar().setTitle(
                topic.definition.split("%%%")[1]
        );
        tvTitle.setText(
                topic.definition.split("%%%")[1]
        );

        Spanned spanned = Html.fromHtml(
                topic.definition.split("%%%")[0]
        );

        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(spanned);
        // These URLSpans come from the anchors that Html.fromHtml parsed. Each is replaced so that
        // taps are handled inside the app instead of being sent out as a URL view.
        URLSpan[] urlSpans=spannableStringBuilder.getSpans(0,spannableStringBuilder.length(),URLSpan.class);

        for(URLSpan urlSpan:urlSpans){
            detectLinks(spannableStringBuilder,urlSpan);
        }


        tvBody.setText(spannableStringBuilder);


        tvBody.setLinksClickable(true);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans
        // display but do nothing.
        tvBody.setMovementMethod(new LinkMovementMethod());
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }

    /**
     * Covers the same range with the same flags as the given URLSpan, then removes the URLSpan so
     * only the new handler reacts. An href containing "B" is read as "B:book chapter:verse", and
     * otherwise one containing "S" is read as "S:topicId". Any other href only shows the loading
     * toast.
     */
    public void detectLinks(SpannableStringBuilder spannableStringBuilder,
                            final URLSpan urlSpan){
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String link = urlSpan.getURL();


                Toast.makeText(context,getResources().getString(R.string.loading),Toast.LENGTH_SHORT).show();


                // This finds a "B" anywhere in the href and is checked before "S", so an href
                // holding both takes this branch.
                if(link.contains("B")){

                    link=link.replaceAll("B:","");



                    // For "B:43 3:16-18" the remainder "43 3:16-18" yields book 43, chapter 3 and
                    // verse 16, the first number of the range.
                    String [] bookAndReference = link.split(" ");
                    int book_number = Integer.parseInt(bookAndReference[0]);
                    // "chapter:verse", the verse part may be a range such as "16-18"
                    String[] chapterAndVerse = bookAndReference[1].split(":");
                    // Without a colon, the whole second token is taken as both the chapter and the
                    // verse.
                    String versePart = chapterAndVerse.length > 1 ? chapterAndVerse[1] : chapterAndVerse[0];


                    Intent intent = new Intent(context,VerseListActivity.class);
                    intent.putExtra("book_name",MainActivity.dbManager.getBookName(book_number));
                    intent.putExtra("book_number",book_number);
                    intent.putExtra("chapter",Integer.parseInt(bookAndReference[1].split(":")[0]));
                    intent.putExtra("verse",
                            versePart.contains("-")?
                                    Integer.parseInt(versePart.split("-")[0].trim()):
                                    Integer.parseInt(versePart.trim())
                    );

                    startActivity(intent);


                }else if(link.contains("S")) {


                    // The remainder is a topic id, opened in this screen under the "kW" key it
                    // reads.
                    link = link.replaceAll("S:", "");



                    Intent intent = new Intent(TopicVerseListActivity.this, TopicVerseListActivity.class);
                    intent.putExtra("kW", link); // id of the topic
                    startActivity(intent);
                }
            }
        };
        spannableStringBuilder.setSpan(clickable, start, end, flags);
        spannableStringBuilder.removeSpan(urlSpan);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chapter_grid_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts another screen; the store entry is limited to the store app's
        // package through setPackage.
        switch(item.getItemId()){
            case R.id.settings:
                startActivity(new Intent(TopicVerseListActivity.this,SettingsActivity.class));
                break;
            case R.id.btAbout:
                startActivity(new Intent(TopicVerseListActivity.this,AboutActivity.class));
                break;
            case R.id.btMoreApps:
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Nyanzi+Tech"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
                break;
            case R.id.get_saved:
                startActivity(new Intent(context,DiscipleshipMainActivity.class).putExtra("number",1));
                break;
            case R.id.readingPlan:
                startActivity(new Intent(context,ReadingPlanGridActivity.class));
                break;
            case R.id.topics:
                startActivity(new Intent(context,TopicAlphabetGridActivity.class));
                break;
            case R.id.highlihted:
                startActivity(new Intent(context,HighlightedVersesActivity.class));
                break;
            case R.id.verseOfTheDay:
                startActivity(new Intent(context,VerseOfTheDayActivity.class));
                break;
            case R.id.discipleship:
                startActivity(new Intent(context,DiscipleshipAlphabetGridActivity.class));
                break;

        }
        // Other items, such as home, get the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();

        return super.onSupportNavigateUp();
    }
}
