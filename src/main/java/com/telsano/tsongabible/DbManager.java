/*
 * Copies several bundled SQLite databases from the app's assets to the device and serves every
 * lookup the app makes against them: main and translated Bible text, verse highlights, a reading
 * plan, a verse of the day, and topical and discipleship dictionaries. The constructor runs
 * startDb, which calls DbLoader to copy any missing asset before opening each copy read-write into
 * its own field, so every query depends on that order. Each method that opens a cursor closes it
 * before returning, except execQuery and execTopicalDbQuery, which hand the open cursor to the
 * caller. Several lookups pack two values into one string joined by a marker that callers split
 * apart.
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DbManager extends SQLiteOpenHelper{
    /**
     * Main Bible database holding verses, books and the highlight column; it is the only store
     * this class writes to, through setHighLight.
     */
    SQLiteDatabase db;
    /**
     * Each database has an asset name and an output path made by appending that name to the
     * databases directory string; DbLoader copies the asset to that path and startDb opens it.
     */
    String  dbName = "tsonga.SQLite3", outFileName =
            "data/data/com.telsano.tsongabible/databases"+dbName;
    /**
     * Translated Bible, queried with the same book_number, chapter and verse keys as db so rows
     * from both can be paired.
     */
    SQLiteDatabase Translateddb;
    String  nivDbName = "NVI.SQLite3", nivoutFileName =
            "data/data/com.telsano.tsongabible/databases"+nivDbName;
    /**
     * getVOD reads only a day's book, chapter and verse from this database's reading_plan table,
     * then takes the text from the two Bible databases.
     */
    SQLiteDatabase VODdb;
    String  VODDbName = "VOD.SQLite3", VODoutFileName =
            "data/data/com.telsano.tsongabible/databases"+VODDbName;
    SQLiteDatabase readingPlanDb;
    String readingPlanName = "readingPlan.SQLite3";
    String readingPlanoutFileName = "data/data/com.telsano.tsongabible/databases"+readingPlanName;
    /**
     * Holds a dictionary table with id, topic and definition columns; the discipleship database
     * below is queried with the same layout.
     */
    SQLiteDatabase TopicalBibleDb;
    String TopicalBibleDbName = "portuguese concordance.SQLite3";
    String TopicalBibleOutFileName = "data/data/com.telsano.tsongabible/databases"+TopicalBibleDbName;
    SQLiteDatabase discipleshipDb;
    String disciplehipDbName = "portuguese discpleship.SQLite3";
    String disciplehipDboutFileName = "data/data/com.telsano.tsongabible/databases"+disciplehipDbName;
    /**
     * Building a DbManager copies and opens every database on the calling thread; name, factory
     * and version only reach the SQLiteOpenHelper base.
     */
    public DbManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        startDb(context);
    }

    /**
     * The copy must come first: OPEN_READWRITE without the create flag throws if the file is
     * absent, and that exception is not caught, so the constructor fails.
     */
    void startDb(Context context){
        DbLoader(context);
        db = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
        VODdb = SQLiteDatabase.openDatabase(VODoutFileName, null, SQLiteDatabase.OPEN_READWRITE);
        Translateddb = SQLiteDatabase.openDatabase(nivoutFileName, null, SQLiteDatabase.OPEN_READWRITE);
        TopicalBibleDb = SQLiteDatabase.openDatabase(TopicalBibleOutFileName, null, SQLiteDatabase.OPEN_READWRITE);
        readingPlanDb = SQLiteDatabase.openDatabase(readingPlanoutFileName, null, SQLiteDatabase.OPEN_READWRITE);
        discipleshipDb = SQLiteDatabase.openDatabase(disciplehipDboutFileName, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns definition and topic joined as definition%%%topic, e.g. definition "Love is patient"
     * and topic "Love" give "Love is patient%%%Love". LIKE against a plain integer compares as
     * equal text. With no matching row, moveToPosition(0) fails and getString throws.
     */
    public String getTopicDefinition(int id){
        Cursor cursor = execTopicalDbQuery("SELECT definition,topic FROM dictionary WHERE id LIKE "+id+";");
        cursor.moveToPosition(0);
        String definition = cursor.getString(0)+"%%%"+cursor.getString(1);
        cursor.close();
        return definition;
    }


     /**
      * Same packing from the discipleship database with an exact id match;
      * DiscipleshipMainActivity splits the result on %%%. An id with no row throws from getString.
      */
     String getDiscipleshipDefinition(int id){
        Cursor cursor = discipleshipDb.rawQuery("SELECT definition,topic FROM dictionary WHERE id ="+id+";",null);
        cursor.moveToPosition(0);
        String definition = cursor.getString(0)+"%%%"+cursor.getString(1);
        cursor.close();
        return definition;
    }

    /**
     * Any argument containing ALL lists every topic; otherwise it becomes a prefix pattern, so "B"
     * becomes "B%", matched case-insensitively for ASCII letters under SQLite's default LIKE. Each
     * item carries the topic name, an empty second field and the id. A null argument throws at
     * contains.
     */
    public ArrayList getAlphabetDiscipleshipTopics(String alphabet){
        ArrayList<DiscipleshipTopicListAdapter.DiscipleshipTopic> topics =new ArrayList<>();

        if (alphabet.contains("ALL"))
        {
            Cursor cursor = discipleshipDb.rawQuery("SELECT topic,id FROM dictionary ;",null);
            // Puts the cursor before the first row so the first moveToNext lands on row 0; an
            // empty result leaves the list empty.
            cursor.moveToPosition(-1);
            while(cursor.moveToNext()){
                topics.add(new DiscipleshipTopicListAdapter.DiscipleshipTopic(cursor.getString(0),"",cursor.getInt(1)));
            }
            cursor.close();
        }
        else
        {   Cursor cursor = discipleshipDb.rawQuery("SELECT topic,id FROM dictionary WHERE topic LIKE ?;",new String[]{alphabet+"%"});
            cursor.moveToPosition(-1);
            while(cursor.moveToNext()){
                topics.add(new DiscipleshipTopicListAdapter.DiscipleshipTopic(cursor.getString(0),"",cursor.getInt(1)));
            }
            cursor.close();
        }

        return topics;
    }
    /**
     * Same query as the ALL branch of getAlphabetDiscipleshipTopics.
     */
    public ArrayList getAllDiscipleshipTopics(){
        ArrayList<DiscipleshipTopicListAdapter.DiscipleshipTopic> topics =new ArrayList<>();
        Cursor cursor = discipleshipDb.rawQuery("SELECT topic,id FROM dictionary ;",null);
        cursor.moveToPosition(-1);
        while(cursor.moveToNext()){
            topics.add(new DiscipleshipTopicListAdapter.DiscipleshipTopic(cursor.getString(0),"",cursor.getInt(1)));
        }
        cursor.close();
        return topics;
    }

    /**
     * The book name still comes from the main database via getBookName, and highlight is empty
     * because this query reads no highlight column.
     */
    ArrayList getTranslatedChapter(int chapter, int book_number){
        ArrayList<Verse> verses = new ArrayList<>();
        String bookName = getBookName(book_number);
        Cursor cursor = Translateddb.rawQuery("SELECT chapter,verse,text " +
                "FROM verses WHERE chapter ="+chapter+" AND book_number="+book_number+";",null);
        cursor.moveToPosition(-1);
        while(cursor.moveToNext()){
            verses.add(new Verse(book_number,cursor.getInt(0),cursor.getInt(1),cursor.getString(2),bookName,""));
        }
        cursor.close();
        return verses;
    }

     /**
      * Matches the whole search string anywhere in the topic, e.g. "pray" becomes "%pray%" and
      * matches "Prayer"; an empty string gives "%%" and lists every non-null topic.
      */
     ArrayList searchDiscipleshipTopics(String topic){

        ArrayList<DiscipleshipTopicListAdapter.DiscipleshipTopic> topics = new ArrayList<>();

        for (String key:new ArrayList<String>(Arrays.asList(topic.split(" ")))){

        }
        Cursor cursor =  discipleshipDb.rawQuery("SELECT topic,id FROM dictionary WHERE topic LIKE ?;",new String[]{"%"+topic+"%"});
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()){
            topics.add(new DiscipleshipTopicListAdapter.DiscipleshipTopic(cursor.getString(0),"",cursor.getInt(1)));
        }
        cursor.close();

        return topics;
    }

    ArrayList getChapter(int chapter, int book_number){
        ArrayList<Verse> verses = new ArrayList<>();
        String bookName = getBookName(book_number);
        Cursor cursor = db.rawQuery("SELECT chapter,verse,text,highlight " +
                "FROM verses WHERE chapter ="+chapter+" AND book_number="+book_number+";",null);
        cursor.moveToPosition(-1);
        while(cursor.moveToNext()) {
            verses.add(new Verse(book_number, cursor.getInt(0), cursor.getInt(1), cursor.getString(2), bookName,cursor.getString(3)));
        }
        cursor.close(); // to release resources held by cursor
        return verses;
    }

    /**
     * Only the highlight text is bound; the three numbers are joined into the SQL. A reference
     * with no row updates nothing and raises no error.
     */
    public void setHighLight(String highlight,int book_number, int chapter, int verse){
        db.execSQL("UPDATE verses SET highlight = ? "+
                "WHERE book_number = "+book_number+" AND chapter = "+chapter+" AND verse = "+verse+";",new Object[]{highlight});

    }

    /**
     * Labels the results of several methods here; a book number with no row throws from getString.
     */
    String getBookName(int  book_number){
        Cursor cursor = db.rawQuery("SELECT long_name FROM books WHERE book_number = "+book_number+";",null);
        cursor.moveToPosition(0);
        String bookName = cursor.getString(0);
        cursor.close();
        return bookName;
    }

    String getVerse(int book_number,int chapter, int verse){
        Cursor cursor = db.rawQuery("SELECT text FROM verses WHERE book_number = "+book_number+
                " AND chapter = "+chapter+" AND verse = "+verse+" ;",null);
        cursor.moveToPosition(0);
        String text = cursor.getString(0);
        cursor.close();
        return  text;
    }

    /**
     * The cursor is closed before getBookName runs its own query. A day with no row throws.
     */
    ReadingPlan getPlan(int day){
        Cursor cursor = readingPlanDb.rawQuery("SELECT book_number , start_chapter," +
                " end_chapter, start_verse, end_verse FROM reading_plan WHERE day = "+day+" ;",null);
        cursor.moveToPosition(0);

        int book_number = cursor.getInt(0);
        int start_chapter = cursor.getInt(1);
        int end_chapter = cursor.getInt(2);
        int start_verse = cursor.getInt(3);
        int end_verse = cursor.getInt(4);

        cursor.close();
        return new ReadingPlan(day,book_number,start_chapter,end_chapter,start_verse,end_verse,getBookName(book_number));
    }
    String getTranslatedVerse(int book_number,int chapter, int verse){
        Cursor cursor = Translateddb.rawQuery("SELECT text FROM verses WHERE book_number = "+book_number+
                " AND chapter = "+chapter+" AND verse = "+verse+";",null);
        cursor.moveToPosition(0);
        String text = cursor.getString(0);
        cursor.close();
        return  text;
    }

    /**
     * Joins main and translated texts with a single %, as mainText%translatedText, for callers to
     * split. getVerse and getTranslatedVerse throw if either Bible lacks the reference.
     */
    Verse getVOD(int day){
        Cursor cursor = VODdb.rawQuery("SELECT book_number, start_chapter, start_verse FROM reading_plan WHERE day = "+day+";",null);
        cursor.moveToPosition(0);
        int book_number = cursor.getInt(0);
        int chapter = cursor.getInt(1);
        int verse =  cursor.getInt(2);
        String text = getVerse(book_number,chapter,verse)+"%"+getTranslatedVerse(book_number,chapter,verse);
        Verse vod = new Verse(book_number,chapter,verse,text,getBookName(book_number),"");
        cursor.close();
        return vod;
    }


    /**
     * Nothing is created here; every table this class queries lives in the asset copies opened in
     * startDb.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * Each asset is copied only when its target file is not found, so edits such as highlights in
     * an existing copy are kept. The asset is read into an array sized by available() until the
     * stream ends, so a short read still copies the whole file. Each block has its own try, so
     * one failed copy does not stop the rest; failures are only printed.
     */
    public void DbLoader(Context ctx) {
        File file = new File(outFileName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(dbName);
                OutputStream op = new FileOutputStream(outFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                // The output is flushed and closed before the copy is opened, so SQLite reads the
                // complete file.
                op.flush();
                op.close();
                ip.close();

                // Opens the file at outFileName read-only and closes it; if SQLite cannot open it,
                // the exception lands in this block's catch, not in startDb.
                openDatabase(db);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(VODDbName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(VODDbName);
                OutputStream op = new FileOutputStream(VODoutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();

                openDatabase(VODdb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(disciplehipDbName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(disciplehipDbName);
                OutputStream op = new FileOutputStream(disciplehipDboutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();

                openDatabase(discipleshipDb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(nivoutFileName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(nivDbName);
                OutputStream op = new FileOutputStream(nivoutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();

                openDatabase(Translateddb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

         try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(VODDbName);
                OutputStream op = new FileOutputStream(VODoutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();
                openDatabase(VODdb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(readingPlanoutFileName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(readingPlanName);
                OutputStream op = new FileOutputStream(readingPlanoutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();
                openDatabase(readingPlanDb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(TopicalBibleDbName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(TopicalBibleDbName);
                OutputStream op = new FileOutputStream(TopicalBibleOutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();
                openDatabase(TopicalBibleDb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(nivoutFileName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(VODDbName);
                OutputStream op = new FileOutputStream(VODoutFileName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();
                openDatabase(VODdb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }

        file = new File(nivoutFileName);
        try {
            if(!file.exists()){
                InputStream ip = ctx.getAssets().open(disciplehipDbName);
                OutputStream op = new FileOutputStream(disciplehipDbName);

                byte[] buffer = new byte[ip.available()];
                int length;
                while ((length = ip.read(buffer)) > 0)
                    op.write(buffer, 0, length);
                op.flush();
                op.close();
                ip.close();
                openDatabase(discipleshipDb);
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor execQuery(String sql){
        //execute query
       return  db.rawQuery(sql,null);
    }

    /**
     * A relative path resolves against the process working directory, not the databases directory.
     */
    boolean databseExists(String databaseName){
        return new File(databaseName).exists();
    }
    private void openDatabase(SQLiteDatabase db) {
        //open database in read-only mode
        SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READONLY).close();

    }
    /**
     * Text is the main verse, two HTML line breaks, then a red font tag opening the translated
     * verse; the verse label is the number as a string.
     */
    Definition getTopicsVerse(int book_number,int chapter, int verse){
        String book_name = getBookName(book_number);
        Cursor cursor  =db.rawQuery("SELECT text FROM verses WHERE chapter = "+chapter+" AND book_number = "+book_number+" AND verse = "+verse+";",null);
        Cursor cursor2  =Translateddb.rawQuery("SELECT text FROM verses WHERE chapter = "+chapter+" AND book_number = "+book_number+" AND verse = "+verse+";",null);
        cursor2.moveToPosition(0);
        cursor.moveToPosition(0);
        String text = cursor.getString(0)+" <br> <br> <font color =\"#f44336\">"+  cursor2.getString(0);
        Definition definition = new Definition(book_number,chapter,String.valueOf(verse),book_name,text);
        cursor.close();
        cursor2.close();
        return definition;
    }

    /**
     * verse > first-1 and verse < second+1 select an inclusive range: 3 and 5 give verse > 2 AND
     * verse < 6, so verses 3, 4, 5, labelled "3-5". Rows from the two databases are paired by
     * position, main text in black then translation in red, numbered by a counter from firstVerse,
     * not the verse column.
     */
    Definition  getTopicsVerses(int book_number,int chapter, int firstVerse, int secondVerse){
        String book_name = getBookName(book_number);
        Cursor cursor  =db.rawQuery("SELECT text FROM verses WHERE chapter = "+chapter+" AND book_number = "+book_number+" AND verse > "+(firstVerse-1)+" AND verse < "+(secondVerse+1)+";",null);
        cursor.moveToPosition(-1);
        Cursor cursor2  =Translateddb.rawQuery("SELECT text FROM verses WHERE chapter = "+chapter+" AND book_number = "+book_number+" AND verse > "+(firstVerse-1)+" AND verse < "+(secondVerse+1)+";",null);
        cursor2.moveToPosition(-1);
        StringBuilder verses = new StringBuilder("");
        int totalVerses = firstVerse;
        while (cursor.moveToNext()){
            cursor2.moveToNext();
            verses.append(" <font color =\"#000000\">"+totalVerses+"   "+cursor.getString(0)+"\n</font> <br><br><font color =\"#f44336\">");
            verses.append(totalVerses+"   "+cursor2.getString(0)+"</font><br><br>");
            totalVerses++;
        }
        Definition definition = new Definition(book_number,chapter,firstVerse+"-"+secondVerse,book_name,verses.toString());
        cursor.close();
        cursor2.close();
        return definition;
    }

    /**
     * No wildcards are added, so the whole topic must match, ignoring ASCII case; a % or _ in the
     * argument still acts as a wildcard. No match throws.
     */
    public String getDefinition(String topic){
          Cursor cursor = TopicalBibleDb.rawQuery("SELECT definition FROM dictionary WHERE topic LIKE ?;",new String[]{topic});
          cursor.moveToPosition(0);
          String definition = cursor.getString(0);
          cursor.close();
          return definition;
    }

    /**
     * Returns raw "topic%%%id" strings for topics starting with the argument, e.g. "A" becomes
     * "A%".
     */
    public ArrayList getAlphabetTopic(String alphabet){
        ArrayList topics =new ArrayList();
        Cursor cursor = TopicalBibleDb.rawQuery("SELECT topic,id FROM dictionary WHERE topic LIKE ?;",new String[]{alphabet+"%"});
        cursor.moveToPosition(-1);
        while(cursor.moveToNext()){
            topics.add(cursor.getString(0)+"%%%"+cursor.getString(1));
        }
        cursor.close();
        return topics;
    }


    ArrayList searchTopics(String topic){

        ArrayList<String> topics = new ArrayList<>();

        for (String key:new ArrayList<String>(Arrays.asList(topic.split(" ")))){

        }
        Cursor cursor = TopicalBibleDb.rawQuery("SELECT topic FROM dictionary WHERE topic LIKE ?;",new String[]{"%"+topic+"%"});
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()){
            topics.add(cursor.getString(0));
        }
        cursor.close();
        return topics;
    }
    /**
     * Used by getTopicDefinition; the caller must close the cursor.
     */
    public Cursor execTopicalDbQuery(String sql){
        //execute query
            return  TopicalBibleDb.rawQuery(sql,null);

    }
}
