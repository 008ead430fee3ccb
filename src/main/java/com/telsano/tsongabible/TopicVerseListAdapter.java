/*
 * Fills a list with topic verses. Each row shows a verse reference as its title, plus the verse
 * text cleaned by textProcessing and rendered as HTML, and three icons. The icons share the row's
 * title and text as plain text, copy them to the clipboard, or open VerseListActivity at the
 * verse's first number. Rows read directly from the list passed to the constructor.
 */
package com.telsano.tsongabible;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TopicVerseListAdapter extends BaseAdapter{
    Context context;
    LayoutInflater layoutInflater;


    /**
     * Each entry supplies a book name and number, a chapter, the verse as a string that may be a
     * range, and the raw text.
     */
    ArrayList<Definition> verseList;




    class ViewHolder{
        ImageView ivCopy;
        ImageView ivGoTo;
        ImageView ivShare;
        LinearLayout ll;
            TextView tvShare;



    }
    public TopicVerseListAdapter(Context context, ArrayList<Definition> verseList){
        this.context=context;
        this.verseList=verseList;

    }

    @Override
    public int getCount() {
        return verseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Definition at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position,  View view, ViewGroup parent) {
        layoutInflater = LayoutInflater.from(context);





        // A new row is inflated on each call; the view passed in is not reused.
        view = layoutInflater.inflate(R.layout.topicverselistrow,parent,false);


        TextView tvDefinition=view.findViewById(R.id.rowDefinition);
        TextView tvTitle=view.findViewById(R.id.rowTitle);

        tvDefinition.setText(
                Html.fromHtml(
                        textProcessing(verseList.get(position).text)));
        // The title reads like "John  3 : 16", with two spaces after the book name.
        tvTitle.setText(
                verseList.get(position).book_name+"  "
                +verseList.get(position).chapter+" : "
                +verseList.get(position).verse);



        ViewHolder holder= new ViewHolder();



        holder.ivGoTo=view.findViewById(R.id.ivGoTo);
        holder.ivShare=view.findViewById(R.id.ivShare);

        // The icons are kept out of focus so the list row can still receive item clicks, since a
        // focusable child in a ListView row takes them.
        holder.ivShare.setFocusable(false);
        holder.ivShare.setFocusableInTouchMode(false);
        holder.ivGoTo.setFocusable(false);
        holder.ivGoTo.setFocusableInTouchMode(false);

        holder.ivCopy=view.findViewById(R.id.ivCopy);


        holder.ivCopy.setFocusable(false);
        holder.ivCopy.setFocusableInTouchMode(false);


        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,context.getResources().getText(R.string.share),Toast.LENGTH_SHORT).show();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the title line, a newline, and the displayed verse text, all
                // read from this row's views.
                sharingIntent.putExtra(Intent.EXTRA_TEXT,tvTitle.getText().toString()+"\n"+tvDefinition.getText().toString());
                sharingIntent.setType("text/plain");
                sharingIntent = Intent.createChooser(sharingIntent, null);
                Toast.makeText(context,context.getResources().getText(R.string.share),Toast.LENGTH_SHORT).show();



                ContextCompat.startActivity(context, sharingIntent,null);
            }
        });

        holder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("key", tvTitle.getText().toString()+"\n"+tvDefinition.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context,(context.getResources().getText(R.string.copied_to_clipboard)),Toast.LENGTH_SHORT).show();

            }
        });

        holder.ivGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context,context.getResources().getText(R.string.please_wait),Toast.LENGTH_SHORT).show();


                Intent intent = new Intent(context,VerseListActivity.class);
                intent.putExtra("book_name",verseList.get(position).book_name);
                intent.putExtra("book_number",verseList.get(position).book_number);
                intent.putExtra("chapter",verseList.get(position).chapter);
                // For verse "16-18" the extra is 16, and a single verse such as "7" passes as 7. A
                // verse string that is not a number makes parseInt throw.
                intent.putExtra("startVerse",
                        verseList.get(position).verse.contains("-")?
                                Integer.parseInt(verseList.get(position).verse.split("-")[0].trim()):
                                Integer.parseInt(verseList.get(position).verse.trim())
                );
                intent.putExtra("jumpToVerse",true);

                ContextCompat.startActivity(context, intent,null);

            }
        });



        return view;
    }

    /**
     * Strips stored verse markup before HTML rendering. The listed tags are deleted, "<t>" becomes
     * a tab and "</t>" a newline, and the markers "[0]" through "[119]" are removed while "[120]"
     * stays. Circled lowercase letters are also deleted. For example, "<J>Jesus</J> wept[1]"
     * becomes "Jesus wept".
     */
    public String textProcessing(String t){

        t=t.replaceAll("<J>","");
        t=t.replaceAll("<n>","");
        t=t.replaceAll("</n>","");
        t=t.replaceAll("</J>","");
        t=t.replaceAll("<i>","");
        t=t.replaceAll("</i>","");
        t=t.replaceAll("<pb>","");
        t=t.replaceAll("<pb/>","");
        t=t.replaceAll("<f>","");
        t=t.replaceAll("</f>","");
        t=t.replaceAll("<t>","\t");
        t=t.replaceAll("</t>","\n");


        for(int i=0;i<120;i++){
            // The brackets are escaped because replaceAll takes a regular expression.
            t=t.replaceAll("\\["+i+"\\]","");
        }






        // Lists every circled lowercase Latin letter, split on the spaces between them. The
        // trailing space leaves no empty entry because split drops trailing empty strings.
        String[] circledLetters="\u24E9 \u24E8 \u24E7 \u24E6 \u24E5 \u24E4 \u24E3 \u24E2 \u24E1 \u24E0 \u24DF \u24DE \u24DD \u24DC \u24DB \u24DA \u24D9 \u24D8 \u24D7 \u24D6 \u24D5 \u24D4 \u24D3 \u24D2 \u24D1 \u24D0 ".split(" ");

        for(String circledLetter:circledLetters){
            t=t.replaceAll(circledLetter,"");
        }


        return t;

    }
}
