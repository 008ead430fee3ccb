/*
 * Drives the app end to end under Robolectric: each test starts MainActivity as the launcher does,
 * follows started intents screen by screen, and checks what each screen shows against the sample
 * databases. Before every test the data folder is emptied, so start must put the database files
 * back, and a new DbManager replaces the static one whenever MainActivity runs again. Helpers
 * build the next activity from the last started intent, tap grid and list cells through their
 * adapters, and pick items in the latest dialog. Menu clicks go through the activity shadow, so
 * each screen's own menu handling decides which intent starts.
 */
package com.telsano.tsongabible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TsongaBibleTest {

    /** DbManager's relative paths land here, as under the app's data folder on a device. */
    static final File DATA = new File("data/data/com.telsano.tsongabible");

    /**
     * Empties the data folder before each test so a highlight stored by one test does not change
     * another's row counts, then makes sure the folder exists for the databases to be written
     * into. Only plain files and empty subfolders are removed by delete.
     */
    @Before
    public void shippedData() {
        if (DATA.exists())
            for (File file : DATA.listFiles())
                file.delete();
        DATA.mkdirs();
    }

    /** Starts the app as its launcher does and returns the screen it opens. */
    DiscipleshipAlphabetGridActivity start() {
        // setup runs the launcher's creation, and MainActivity starts the grid and finishes in
        // onCreate, so the grid is built from the intent it left.
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), DiscipleshipAlphabetGridActivity.class);
    }

    /** Creates the screen that was started last, after checking it is the expected one. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes one started intent off the shadow's record, so each call consumes one start; the
        // class name is checked before building so a wrong screen fails as a clear mismatch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the intent makes getIntent in the new screen return the extras the
        // previous screen set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    <T extends Activity> T menu(Activity from, int item, Class<T> type) {
        // clickMenuItem hands the item to the activity's menu handling, which must start an
        // activity of the given type.
        shadowOf(from).clickMenuItem(item);
        return next(from, type);
    }

    static View row(AdapterView<?> list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so a row can be checked
        // without being laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(AdapterView<?> list, int position) {
        // Calls the item click listener with the row, the position and the position again as id;
        // AlphabetGridAdapter's ids equal positions, so this matches a real tap.
        list.performItemClick(row(list, position), position, position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps entry which in the most recent dialog; a null view is enough because the dialog
     * listeners here read only the index.
     */
    static void chooseInDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    static SearchView searchView(Activity activity) {
        // Reads the action view from the options menu the shadow holds, so the screen's menu must
        // already exist.
        return (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
    }

    static String clipboard(Context context) {
        // Reads the first item of the primary clip, so a copy must have happened first.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    DiscipleshipTopicListActivity discipleshipList(String letter) {
        DiscipleshipAlphabetGridActivity grid = start();
        AdapterView<?> gvGrid = grid.findViewById(R.id.gvGrid);
        // Cell 0 is ALL and a letter sits at its offset from 'A' plus one, so "F" taps cell 6.
        tap(gvGrid, letter.equals("ALL") ? 0 : letter.charAt(0) - 'A' + 1);
        return next(grid, DiscipleshipTopicListActivity.class);
    }

    TopicVerseListActivity concordanceTopic(String letter, int which) {
        // The concordance grid is reached from the discipleship list's menu; in the discipleship
        // grid's menu the topics item reopens that same grid, as everyMenuEntryOpensItsScreen
        // checks.
        TopicAlphabetGridActivity grid = menu(discipleshipList("ALL"), R.id.topics, TopicAlphabetGridActivity.class);
        tap(grid.findViewById(R.id.gvGrid), letter.charAt(0) - 'A' + 1);
        // Picks entry which in the dialog listing the letter's topics.
        chooseInDialog(which);
        return next(grid, TopicVerseListActivity.class);
    }

    @Test
    public void startCopiesDatabasesAndOpensLetterGrid() {
        DiscipleshipAlphabetGridActivity grid = start();
        assertNotNull(MainActivity.dbManager);
        // After start, six .SQLite3 files must be back in the folder shippedData emptied.
        assertEquals(6, DATA.list((dir, name) -> name.endsWith(".SQLite3")).length);
        AdapterView<?> gvGrid = grid.findViewById(R.id.gvGrid);
        // 27 cells: ALL plus the 26 letters.
        assertEquals(27, gvGrid.getCount());
        assertEquals("ALL", ((TextView) row(gvGrid, 0)).getText().toString());
    }

    @Test
    public void letterGridListsTopicsAndTopicOpensItsText() {
        // ALL lists all six sample topics, against two for F below.
        assertEquals(6, ((ListView) discipleshipList("ALL").findViewById(R.id.lvTopics)).getCount());

        DiscipleshipTopicListActivity list = discipleshipList("F");
        ListView lvTopics = list.findViewById(R.id.lvTopics);
        assertEquals(2, lvTopics.getCount());
        View row = row(lvTopics, 0);
        assertEquals("Fé", text(row, R.id.row_topic));
        // The title view has its own click handler, which opens the topic's text.
        row.findViewById(R.id.row_topic).performClick();
        DiscipleshipMainActivity topic = next(list, DiscipleshipMainActivity.class);
        assertEquals("Fé", text(topic.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("Texto de exemplo sobre a fé no dia a dia.", text(topic.getWindow().getDecorView(), R.id.tvText));
    }

    @Test
    public void getSavedOpensFirstTopic() {
        // The get_saved item opens the topic titled "Como ser salvo" directly.
        DiscipleshipMainActivity topic = menu(start(), R.id.get_saved, DiscipleshipMainActivity.class);
        assertEquals("Como ser salvo", text(topic.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void discipleshipSearchRefillsOnEachChange() {
        DiscipleshipTopicSearchActivity search = menu(start(), R.id.app_bar_search, DiscipleshipTopicSearchActivity.class);
        ListView lvTopics = search.findViewById(R.id.lvTopics);
        // setQuery with submit false fires only the change callback; "ba" after "ção" still finds
        // one row because each change rebuilds the list.
        searchView(search).setQuery("ção", false);
        assertEquals(1, lvTopics.getCount());
        assertEquals("Oração", text(row(lvTopics, 0), R.id.row_topic));
        searchView(search).setQuery("ba", false);
        assertEquals(1, lvTopics.getCount());
        View row = row(lvTopics, 0);
        assertEquals("Batismo", text(row, R.id.row_topic));
        row.findViewById(R.id.row_topic).performClick();
        // Clicking the title starts a screen carrying topic number 2; this call consumes that
        // intent, so next below reads the one the row tap starts.
        assertEquals(2, shadowOf(search).getNextStartedActivity().getIntExtra("number", 0));
        tap(lvTopics, 0);
        assertEquals("Batismo", text(next(search, DiscipleshipMainActivity.class).getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void highlightedVersesShowColourTextsAndActions() {
        HighlightedVersesActivity highlighted = menu(start(), R.id.highlihted, HighlightedVersesActivity.class);
        ListView lvVerseList = highlighted.findViewById(R.id.lvVerseList);
        // The sample data holds two highlighted verses, listed in this order.
        assertEquals(2, lvVerseList.getCount());
        View row = row(lvVerseList, 0);
        assertEquals("Tipsalema 23 : 1", text(row, R.id.tvTitle));
        // The song line comes first, after a tab, and is joined to the verse text by a newline.
        assertEquals("\tSample song line one\nSample text: Tipsalema 23:1.", text(row, R.id.tvText));
        assertEquals("Texto de exemplo: Salmos 23:1.", text(row, R.id.tvTextTranslated));
        // The highlight colour is the text's background; the first verse is green.
        assertEquals(highlighted.getColor(R.color.green), ((ColorDrawable) row.findViewById(R.id.tvText).getBackground()).getColor());
        // With no size stored, the text size matches SettingsActivity's default fontSize of 20.
        assertEquals(20f, ((TextView) row.findViewById(R.id.tvText)).getTextSize(), 0.01);

        row = row(lvVerseList, 1);
        // For the second verse the colour is checked on the title, here yellow.
        assertEquals(highlighted.getColor(R.color.yellow), ((ColorDrawable) row.findViewById(R.id.tvTitle).getBackground()).getColor());
        row.findViewById(R.id.ivCopy).performClick();
        // Copy puts the reference and the verse text, joined by a newline, on the clipboard; share
        // below sends the same text.
        assertEquals("Yohane 3 : 16\nSample text: Yohane 3:16, a verse of the sample.", clipboard(highlighted));
        row.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(highlighted).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Yohane 3 : 16\nSample text: Yohane 3:16, a verse of the sample.", share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.ivGoTo).performClick();
        // Go to opens the verse's chapter: 3:16 is the third of four rows, so the first visible
        // position is 2.
        VerseListActivity chapter = next(highlighted, VerseListActivity.class);
        ListView verses = chapter.findViewById(R.id.lvVerseList);
        assertEquals(4, verses.getCount());
        assertEquals(2, verses.getFirstVisiblePosition());
        View verse = row(verses, 2);
        // Chapter rows write the reference with two spaces after the book name.
        assertEquals("Yohane  3 : 16", text(verse, R.id.rowTitle));
        // The definition is the verse text, a space, a blank line, then the translation.
        assertEquals("Sample text: Yohane 3:16, a verse of the sample. \n\nTexto de exemplo: João 3:16.", text(verse, R.id.rowDefinition));
        verse.findViewById(R.id.ivCopy).performClick();
        // Copy from a chapter row joins the row title and definition with a newline.
        assertEquals("Yohane  3 : 16\n" + text(verse, R.id.rowDefinition), clipboard(chapter));
        verse.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(chapter).getNextStartedActivity();
        // Sharing from a chapter row wraps the send intent in a chooser, whereas the highlighted
        // row above starts the send intent directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void colourChosenOnVerseStaysInHighlightedListAfterRestart() {
        ReadingPlanGridActivity plan = menu(start(), R.id.readingPlan, ReadingPlanGridActivity.class);
        // Day 1 opens Genesa 1; row 2 is verse 3, and dialog index 1 stores "red".
        tap(plan.findViewById(R.id.gvGrid), 0);
        VerseListActivity chapter = next(plan, VerseListActivity.class);
        tap(chapter.findViewById(R.id.lvVerseList), 2);
        chooseInDialog(1);

        // start runs MainActivity again and creates a new DbManager; a count of 3 shows the
        // highlight was written to the database and the existing files were kept.
        HighlightedVersesActivity highlighted = menu(start(), R.id.highlihted, HighlightedVersesActivity.class);
        ListView lvVerseList = highlighted.findViewById(R.id.lvVerseList);
        assertEquals(3, lvVerseList.getCount());
        View row = row(lvVerseList, 0);
        // The newly chosen verse is listed first, ahead of the two sample highlights.
        assertEquals("Genesa 1 : 3", text(row, R.id.tvTitle));
        assertEquals("Sample text: Genesa 1:3, light in the sample.", text(row, R.id.tvText));
        assertEquals(highlighted.getColor(R.color.red), ((ColorDrawable) row.findViewById(R.id.tvText).getBackground()).getColor());
    }

    @Test
    public void readingPlanDayOpensItsFirstChapterAtFirstVerse() {
        ReadingPlanGridActivity plan = menu(start(), R.id.readingPlan, ReadingPlanGridActivity.class);
        AdapterView<?> gvGrid = plan.findViewById(R.id.gvGrid);
        // Five plan rows give five cells; cell 4 is day 5, which begins at Yohane 3:16.
        assertEquals(5, gvGrid.getCount());
        tap(gvGrid, 4);
        VerseListActivity chapter = next(plan, VerseListActivity.class);
        assertEquals("Yohane 3", chapter.getSupportActionBar().getTitle());
        ListView verses = chapter.findViewById(R.id.lvVerseList);
        // The start verse is the chapter's third row, so the list opens at position 2.
        assertEquals(2, verses.getFirstVisiblePosition());
        assertEquals("Yohane  3 : 16", text(row(verses, 2), R.id.rowTitle));
    }

    @Test
    public void verseOfTheDayShowsTodaysVerseWithActions() {
        VerseOfTheDayActivity vod = menu(start(), R.id.verseOfTheDay, VerseOfTheDayActivity.class);
        // Repeats the screen's lookup for the same calendar day, so the expected reference is
        // built from the database rather than fixed.
        android.database.Cursor today = MainActivity.dbManager.VODdb.rawQuery(
                "SELECT book_number, start_chapter, start_verse FROM reading_plan WHERE day = ?",
                new String[]{"" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR)});
        today.moveToFirst();
        String reference = MainActivity.dbManager.getBookName(today.getInt(0)) + " " + today.getInt(1) + " : " + today.getInt(2);
        View screen = vod.getWindow().getDecorView();
        assertEquals(reference, text(screen, R.id.tvTitle));
        assertTrue(text(screen, R.id.tvText).startsWith("Sample text: "));
        assertTrue(text(screen, R.id.tvTextTranslated).startsWith("Texto de exemplo: "));

        screen.findViewById(R.id.ivCopy).performClick();
        // Copy joins the reference and the verse text with a newline.
        assertEquals(reference + "\n" + text(screen, R.id.tvText), clipboard(vod));
        screen.findViewById(R.id.ivShare).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(vod).getNextStartedActivity().getAction());
        screen.findViewById(R.id.ivGoTo).performClick();
        VerseListActivity chapter = next(vod, VerseListActivity.class);
        // Go to passes the day's start verse as startVerse.
        assertEquals(today.getInt(2), chapter.getIntent().getIntExtra("startVerse", 0));
    }

    @Test
    public void settingsChangeFontOfHighlightedVerses() {
        SettingsActivity settings = menu(start(), R.id.settings, SettingsActivity.class);
        ((SeekBar) settings.findViewById(R.id.sbFontSize)).setProgress(28);
        RadioGroup rgFont = settings.findViewById(R.id.rgFont);
        // Checks the second font button; its text becomes the stored font.
        rgFont.check(rgFont.getChildAt(1).getId());

        // A new start builds the highlighted screen afresh, so it reads the settings stored above.
        HighlightedVersesActivity highlighted = menu(start(), R.id.highlihted, HighlightedVersesActivity.class);
        View row = row(highlighted.findViewById(R.id.lvVerseList), 0);
        TextView tvText = row.findViewById(R.id.tvText);
        assertEquals(28f, tvText.getTextSize(), 0.01);
        // The title is drawn two sizes above the text: 28 gives 30.
        assertEquals(30f, ((TextView) row.findViewById(R.id.tvTitle)).getTextSize(), 0.01);
        // The second button's font is applied as the serif typeface.
        assertEquals(Typeface.SERIF, tvText.getTypeface());
    }

    @Test
    public void aboutShowsText() {
        AboutActivity about = menu(start(), R.id.btAbout, AboutActivity.class);
        ViewGroup content = about.findViewById(android.R.id.content);
        // The content frame's first child is the TextView AboutActivity set as its view.
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void concordanceTopicShowsDefinitionAndFollowsLinks() {
        TopicVerseListActivity topic = concordanceTopic("A", 0);
        assertEquals("Amor", text(topic.getWindow().getDecorView(), R.id.tvHeading));
        TextView tvBody = topic.findViewById(R.id.tvBody);
        // The body text has two links, a verse reference and a topic name, in the order they
        // appear.
        assertEquals("O amor de Deus pelo mundo: Yohane 3:16. Veja também Fé.", tvBody.getText().toString());
        ClickableSpan[] links = ((Spanned) tvBody.getText()).getSpans(0, tvBody.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Calling a span's onClick acts as a tap on that link.
        links[0].onClick(tvBody);
        VerseListActivity chapter = next(topic, VerseListActivity.class);
        assertEquals("Yohane 3", chapter.getSupportActionBar().getTitle());
        // The verse link opens Yohane 3 scrolled to 3:16 at row 2.
        assertEquals(2, ((ListView) chapter.findViewById(R.id.lvVerseList)).getFirstVisiblePosition());

        links[1].onClick(tvBody);
        TopicVerseListActivity other = next(topic, TopicVerseListActivity.class);
        // The second link opens another concordance topic, found by its name.
        assertEquals("Fé", text(other.getWindow().getDecorView(), R.id.tvHeading));
    }

    @Test
    public void concordanceRangeLinkOpensFirstVerseOfRange() {
        TopicVerseListActivity topic = concordanceTopic("C", 0);
        TextView tvBody = topic.findViewById(R.id.tvBody);
        ((Spanned) tvBody.getText()).getSpans(0, tvBody.length(), ClickableSpan.class)[0].onClick(tvBody);
        Intent intent = shadowOf(topic).getNextStartedActivity();
        assertEquals(10, intent.getIntExtra("book_number", 0));
        assertEquals(1, intent.getIntExtra("chapter", 0));
        assertEquals(1, intent.getIntExtra("verse", 0));
    }

    @Test
    public void concordanceLetterListsItsTopics() {
        TopicAlphabetGridActivity grid = menu(discipleshipList("ALL"), R.id.topics, TopicAlphabetGridActivity.class);
        // 'F' - 'A' + 1 = 6, the F cell.
        tap(grid.findViewById(R.id.gvGrid), 'F' - 'A' + 1);
        ListView topics = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, topics.getCount());
        // The dialog shows the name split off each entry; choosing index 1 sends that entry's id,
        // "6".
        assertEquals("Fidelidade", topics.getAdapter().getItem(1));
        chooseInDialog(1);
        TopicVerseListActivity topic = next(grid, TopicVerseListActivity.class);
        assertEquals("6", topic.getIntent().getStringExtra("kW"));
        assertEquals("Fidelidade", text(topic.getWindow().getDecorView(), R.id.tvHeading));
    }

    @Test
    public void concordanceSearchRefillsOnEachChangeAndOpensTopic() {
        TopicSearchActivity search = menu(discipleshipList("ALL"), R.id.app_bar_search, TopicSearchActivity.class);
        ListView lvTopics = search.findViewById(R.id.lvTopics);
        // "pa" matches two topics and "cria" one; each list is built fresh on the change.
        searchView(search).setQuery("pa", false);
        assertEquals(2, lvTopics.getCount());
        searchView(search).setQuery("cria", false);
        assertEquals(1, lvTopics.getCount());
        // The tap looks up the id of the tapped name and opens that topic.
        tap(lvTopics, 0);
        TopicVerseListActivity topic = next(search, TopicVerseListActivity.class);
        assertEquals("Criação", text(topic.getWindow().getDecorView(), R.id.tvHeading));
    }

    @Test
    public void everyMenuEntryOpensItsScreen() {
        DiscipleshipAlphabetGridActivity grid = start();
        // Each pair is a menu item and the screen it must start; next checks the class, and here
        // the topics item reopens the discipleship grid.
        Object[][] gridMenu = {{R.id.verseOfTheDay, VerseOfTheDayActivity.class}, {R.id.highlihted, HighlightedVersesActivity.class},
                {R.id.app_bar_search, DiscipleshipTopicSearchActivity.class}, {R.id.readingPlan, ReadingPlanGridActivity.class},
                {R.id.settings, SettingsActivity.class}, {R.id.topics, DiscipleshipAlphabetGridActivity.class},
                {R.id.btAbout, AboutActivity.class}, {R.id.get_saved, DiscipleshipMainActivity.class}};
        for (Object[] entry : gridMenu)
            menu(grid, (Integer) entry[0], (Class<? extends Activity>) entry[1]);

        DiscipleshipTopicListActivity list = discipleshipList("ALL");
        // The list's menu has its own set: search opens the concordance search, topics the
        // concordance grid, discipleship the letter grid.
        Object[][] listMenu = {{R.id.settings, SettingsActivity.class}, {R.id.verseOfTheDay, VerseOfTheDayActivity.class},
                {R.id.btAbout, AboutActivity.class}, {R.id.app_bar_search, TopicSearchActivity.class},
                {R.id.topics, TopicAlphabetGridActivity.class}, {R.id.discipleship, DiscipleshipAlphabetGridActivity.class},
                {R.id.readingPlan, ReadingPlanGridActivity.class}, {R.id.highlihted, HighlightedVersesActivity.class},
                {R.id.get_saved, DiscipleshipMainActivity.class}};
        for (Object[] entry : listMenu)
            menu(list, (Integer) entry[0], (Class<? extends Activity>) entry[1]);

        TopicVerseListActivity topic = concordanceTopic("A", 0);
        Object[][] topicMenu = {{R.id.settings, SettingsActivity.class}, {R.id.btAbout, AboutActivity.class},
                {R.id.get_saved, DiscipleshipMainActivity.class}, {R.id.readingPlan, ReadingPlanGridActivity.class},
                {R.id.topics, TopicAlphabetGridActivity.class}, {R.id.highlihted, HighlightedVersesActivity.class},
                {R.id.verseOfTheDay, VerseOfTheDayActivity.class}, {R.id.discipleship, DiscipleshipAlphabetGridActivity.class}};
        for (Object[] entry : topicMenu)
            menu(topic, (Integer) entry[0], (Class<? extends Activity>) entry[1]);
        // More apps starts a VIEW intent rather than an app screen, so only its action is checked.
        shadowOf(topic).clickMenuItem(R.id.btMoreApps);
        assertEquals(Intent.ACTION_VIEW, shadowOf(topic).getNextStartedActivity().getAction());

        HighlightedVersesActivity highlighted = menu(grid, R.id.highlihted, HighlightedVersesActivity.class);
        // The highlighted screen's own settings item is action_settings.
        menu(highlighted, R.id.action_settings, SettingsActivity.class);

        // On these screens the home item finishes the screen instead of starting another.
        for (Activity screen : new Activity[]{list, topic, highlighted, menu(grid, R.id.get_saved, DiscipleshipMainActivity.class),
                menu(grid, R.id.app_bar_search, DiscipleshipTopicSearchActivity.class)}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void everyScreenWithBannerHoldsItsBannerView() {
        // Each listed screen's layout must hold the appodealBannerView id that its banner show
        // call targets.
        DiscipleshipAlphabetGridActivity grid = start();
        Activity[] screens = {grid, discipleshipList("ALL"), menu(grid, R.id.get_saved, DiscipleshipMainActivity.class),
                menu(grid, R.id.app_bar_search, DiscipleshipTopicSearchActivity.class),
                menu(grid, R.id.highlihted, HighlightedVersesActivity.class), concordanceTopic("A", 0)};
        for (Activity screen : screens)
            assertNotNull(screen.findViewById(R.id.appodealBannerView));
    }
}
