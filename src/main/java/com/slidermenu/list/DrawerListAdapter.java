/*
 * Backs the drawer ListView with the list it is given, inflating drawer_list_item rows and writing
 * each DrawerItem's title into the row's title view.
 */
package com.slidermenu.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import latest.whatsapp.status.quotees.R;

/**
 * Shows each DrawerItem's title in a drawer row.
 */
public class DrawerListAdapter extends BaseAdapter {

    private final Context context;
    private final List items;

    public DrawerListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset. A new row is inflated without
        // attaching it to parent, because ListView adds it itself. Every element must be a
        // DrawerItem, or the cast below throws.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(((DrawerItem) items.get(position)).getTitle());
        return convertView;
    }
}
