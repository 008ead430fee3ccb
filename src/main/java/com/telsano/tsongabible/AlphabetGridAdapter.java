/*
 * Feeds a grid 27 text cells: "ALL" at position 0, then A to Z at positions 1 to 26, so a letter's
 * position is its place in the alphabet plus one.
 */
package com.telsano.tsongabible;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One TextView cell per letter, and an "ALL" cell that the discipleship list reads as every topic.
 */
public class AlphabetGridAdapter extends BaseAdapter {

    Context context;
    String[] letters = "ALL A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" ");

    public AlphabetGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public Object getItem(int position) {
        return letters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid passes one; the cast holds because this getView
        // only ever returns TextViews, and every property is set again so no earlier letter or
        // style is left behind.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setText(letters[position]);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(24);
        cell.setPadding(0, 24, 0, 24);
        return cell;
    }
}
