/*
 * Binds a list of DiscipleshipTopic records to rows that show the topic text and keep the topic id
 * in a hidden view. Tapping the topic text parses that id and opens DiscipleshipMainActivity with
 * it as the "number" extra. The list is kept by reference, so a caller that refills it and
 * notifies the adapter sees the new rows, as the search screen does.
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class DiscipleshipTopicListAdapter extends BaseAdapter {

    /**
     * A plain record of a topic; this adapter shows only topic and id, and never reads definition.
     */
    static class DiscipleshipTopic{
        String topic;
        String definition;
        int id;

        public DiscipleshipTopic(String topic, String definition, int id) {
            this.topic = topic;
            this.definition = definition;
            this.id = id;
        }
    }

    /**
     * Holds the row's two views. A new holder is made on every getView call and is never stored on
     * the row.
     */
    class ViewHolder
    {
        TextView tvRowId;
        TextView tvTopic;
    }



    Context context;
    /**
     * Shared with the caller, so getCount and getView read its current contents on each call.
     */
    ArrayList<DiscipleshipTopic> topicList;

    public DiscipleshipTopicListAdapter(Context context, ArrayList<DiscipleshipTopic> topicList) {
        this.context = context;


        this.topicList = topicList;
    }

    @Override
    public int getCount() {
        return topicList.size();
    }

    @Override
    public Object getItem(int position) {
        return topicList.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        // The row position is returned as the id, and the topic's own id is carried in the hidden
        // view.
        return position ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so the views and listener below
        // belong only to this position.
        View view = LayoutInflater.from(context).inflate(R.layout.discipleshiptopicrow,parent,false);

        final ViewHolder viewHolder = new ViewHolder();

        viewHolder.tvRowId = view.findViewById(R.id.row_id);
        viewHolder.tvTopic = view.findViewById(R.id.row_topic);


        // The id is kept as text in an invisible view and parsed back on click. It must stay a
        // plain integer string, or Integer.parseInt throws NumberFormatException.
        viewHolder.tvRowId.setText(""+ topicList.get(position).id);
        // INVISIBLE hides the id but keeps its layout space, unlike GONE.
        viewHolder.tvRowId.setVisibility(View.INVISIBLE);
        viewHolder.tvTopic.setText(topicList.get(position).topic);

        // Only the topic text gets this listener, and it reads the id back through the final
        // viewHolder it captures.
        viewHolder.tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, DiscipleshipMainActivity.class);
                intent.putExtra("number",Integer.parseInt(viewHolder.tvRowId.getText().toString()));
                ContextCompat.startActivity(context,intent,null);
            }
        });



        return view;
    }
}
