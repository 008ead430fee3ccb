/*
 * Renders each highlighted verse as a card with a reference title, the original text and the
 * translated text. All three are coloured by the verse's highlight, and font size and typeface
 * come from the "bibleSettings" preferences. Verse text arrives as "original%translation", and
 * each half goes through textProcessing, which strips tags, AlphaString entries and bracketed
 * numbers and turns </e> markers into line breaks. Card buttons copy or share the title and
 * original text, or open VerseListActivity at that verse.
 */
package com.telsano.tsongabible;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class HighlightedVerseListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    View.OnClickListener onClickListener;
    /**
     * Every verse's text must contain "%", because getView reads both sides of the split.
     */
    ArrayList<Verse> VerseList;

    /**
     * The preferences are read again in every getView, so a settings change appears the next time
     * rows are bound.
     */
    SharedPreferences sharedPreferences;
    int textColour;
    int backgroundColour;

    public HighlightedVerseListAdapter(Context context, ArrayList<Verse> VerseList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        sharedPreferences = context.getSharedPreferences("bibleSettings", Context.MODE_PRIVATE);
        this.VerseList = VerseList;

    }

    @Override
    public int getCount() {
        return VerseList.size();
    }

    @Override
    public Object getItem(int i) {
        return VerseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder{

        ImageView ivCopy;
        ImageView ivshare;
        ImageView ivGoto;
    }

    /**
     * The entries are separated by spaces, and split(" ") drops the trailing empty piece.
     * textProcessing removes every occurrence of each entry.
     */
    String AlphaString = "ⓩ ⓨ ⓧ ⓦ ⓥ ⓤ ⓣ ⓢ ⓡ ⓠ ⓟ ⓞ ⓝ ⓜ ⓛ ⓚ ⓙ ⓘ ⓗ ⓖ ⓕ ⓔ ⓓ ⓒ ⓑ ⓐ ";


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Each row is inflated new from the verse-of-the-day layout with no parent.
        View row = inflater.inflate(R.layout.activity_verse_of_the_day,null);

        final TextView tvText = row.findViewById(R.id.tvText);
        final TextView tvTitle = row.findViewById(R.id.tvTitle);
        final TextView tvTextTranslated = row.findViewById(R.id.tvTextTranslated);

        tvTitle.setText(VerseList.get(position).book_name + " "
                +  VerseList.get(position).chapter + " : "
                + VerseList.get(position).verse + "  "

        );

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.ivCopy = row.findViewById(R.id.ivCopy);
        viewHolder.ivshare = row.findViewById(R.id.ivShare);
        viewHolder.ivGoto = row.findViewById(R.id.ivGoTo);

        // One highlight colour goes to all three views. A value that matches no case leaves their
        // backgrounds as inflated.
        highLight( VerseList.get(position).highlight, tvText);
        highLight( VerseList.get(position).highlight, tvTitle);
        highLight( VerseList.get(position).highlight, tvTextTranslated);

        // The size defaults to 20 when unset, and the title is 2 larger, so 20 gives 22. The
        // translated view keeps its layout size.
        tvText.setTextSize(sharedPreferences.getInt("fontSize",20));
        tvTitle.setTextSize(sharedPreferences.getInt("fontSize",20) + 2);

        // An unmatched font value leaves both typefaces as inflated, and the translated view never
        // gets a font from this setting.
        switch (sharedPreferences.getString("font","default")){
            case "default" : tvTitle.setTypeface(Typeface.DEFAULT); tvText.setTypeface(Typeface.DEFAULT); break;
            case "serif" : tvTitle.setTypeface(Typeface.SERIF); tvText.setTypeface(Typeface.SERIF); break;
            case "monospace" : tvTitle.setTypeface(Typeface.MONOSPACE); tvText.setTypeface(Typeface.MONOSPACE); break;
            case "san-serif" : tvTitle.setTypeface(Typeface.SANS_SERIF); tvText.setTypeface(Typeface.SANS_SERIF); break;
        }

        // For "a%b", index 0 gives "a" and index 1 gives "b". Text with no "%" makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        tvText.setText(textProcessing(VerseList.get(position).text.split("%")[0]));
        tvTextTranslated.setText(textProcessing(VerseList.get(position).text.split("%")[1]));

        // The title takes the form "Genesis 1 : 1", the book name, chapter and verse.
        tvTitle.setText(VerseList.get(position).book_name + " "
                +  VerseList.get(position).chapter + " : "
                + VerseList.get(position).verse
        );

        // The listener captures the final position, so it always opens this row's verse, with
        // jumpToVerse set so the target screen scrolls there.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HighlightedVerseListAdapter.this.context, VerseListActivity.class);
                intent.putExtra("book_name", VerseList.get(position).book_name);
                intent.putExtra("book_number", VerseList.get(position).book_number);
                intent.putExtra("chapter", VerseList.get(position).chapter);
                intent.putExtra("startVerse", VerseList.get(position).verse);
                intent.putExtra("jumpToVerse",true);
                ContextCompat.startActivity(HighlightedVerseListAdapter.this.context, intent, null);
            }
        };

        viewHolder.ivGoto.setOnClickListener(onClickListener);

        // The shared text is the title plus the original text; the translation is left out.
        viewHolder.ivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tvTitle.getText().toString()+ "\n" +
                        tvText.getText().toString());
                sharingIntent.setType("text/plain");
                ContextCompat.startActivity(context, sharingIntent,null);

            }
        });

        viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy uses the same title-plus-original text as share.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("key", tvTitle.getText().toString()+ "\n" +
                        tvText.getText().toString());


                // Setting the clipboard text.
                clipboard.setPrimaryClip(clipData);

                Toast.makeText(context,"copied  to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        return row;
    }

    /**
     * The colour must not be null, since switching on a null String throws NullPointerException.
     * The activity's query only returns the four handled names.
     */
    public void highLight(String color, TextView tvText){
        switch (color){
            case "blue": tvText.setBackgroundColor(context.getResources().getColor(R.color.blue)); break;
            case "red": tvText.setBackgroundColor(context.getResources().getColor(R.color.red)); break;
            case "yellow": tvText.setBackgroundColor(context.getResources().getColor(R.color.yellow)); break;
            case "green": tvText.setBackgroundColor(context.getResources().getColor(R.color.green)); break;
        }
    }

    public String textProcessing(String cur){
        // replaceAll takes regex patterns, and these tags hold no special characters, so they
        // match literally. <t> becomes a tab and </t> a newline.
        String retVerse =  cur.replaceAll("<J>", "")
                .replaceAll("</J>", "")
                .replaceAll("<i>", "")
                .replaceAll("</i>", "")
                .replaceAll("<pb>", "")
                .replaceAll("<pb/>", "")
                .replaceAll("<f>", "")
                .replaceAll("</f>", "")
                .replaceAll("<t>", "\t")
                .replaceAll("</t>", "\n");

        for(String s : AlphaString.split(" ")){
            retVerse = retVerse.replaceAll(s, "");
        }

        // The first marker splits the text and the others become breaks, so "a</e>b</e>c" gives
        // "a\nb\nc".
        // "a</e>" splits to ["a"] because trailing empties are dropped, so it gives "a".
        if(retVerse.split("</e>").length > 1) {
            retVerse = retVerse.split("</e>")[0] + "\n" + retVerse.split("</e>", 2)[1];
            retVerse = retVerse.replaceAll("</e>", "\n");
        }else{
            retVerse = retVerse.split("</e>")[0];
            retVerse = retVerse.replaceAll("</e>", "\n");
        }

        // Removes "[0]" through "[169]" one pass at a time, so "word[12] next" becomes "word
        // next". "[170]" and higher stay.
        for(int i = 0; i < 170; i++){
            retVerse = retVerse.replaceAll("\\[" + i + "\\]", "");
        }

        return retVerse;
    }

}
