/*
 * Shows a list of strings, one per row, in the tv_title view of list_textview_item. Each holder
 * keeps only that one TextView, and rows need no per-position setup.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.TextOnlyHolder;

import java.util.List;

public class TextAdapter extends LayoutListAdapter<String, TextOnlyHolder> {

    public TextAdapter(Context context, List<String> list) {
        super(context, R.layout.list_textview_item, list);
    }

    @Override
    protected TextOnlyHolder createHolder() {
        return new TextOnlyHolder();
    }

    @Override
    protected void initViews(int position, View convertView,
            TextOnlyHolder holder) {
        // The layout must provide tv_title, or fillData will fail on a null view.
        holder.textView = (TextView) convertView
                .findViewById(R.id.tv_title);
    }

    @Override
    protected void setupViews(int position, TextOnlyHolder holder, String data) {
    }

    @Override
    protected void fillData(int position, TextOnlyHolder holder, String data) {
        // The string is set unchanged.
        holder.textView.setText(data);
    }

}
