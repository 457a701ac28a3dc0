/*
 * Subclass of CustomFilterableAdapter that keeps its search, filter and reset behaviour but
 * overrides getView to draw each name of the currently shown list in a plain
 * shoplist_filter_list_item row, with no tick and no RecipeFilterManager lookup. The constructor
 * hands the list to the parent as both the shown and the full list.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sa.cookwithclover.R;

import java.util.List;

/**
 * Searchable list of recipe names for the shopping list's recipe selection dialog: the filter's search
 * and reset, in plain rows.
 */
public class ShopListCustomFilterableAdapter extends CustomFilterableAdapter
{
    public ShopListCustomFilterableAdapter(List<String> strings, Context context)
    {
        super(strings, context);
    }

    class ShopListViewHolder
    {
        public TextView text;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ShopListViewHolder viewHolder;
        // Uses its own ShopListViewHolder, so only views built by this method are recycled into
        // it.
        if (view == null)
        {
            view = inflater.inflate(R.layout.shoplist_filter_list_item, null);
            viewHolder = new ShopListViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.shopList_dialog_list_item_text);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ShopListViewHolder) view.getTag();
        }

        viewHolder.text.setText(stringList.get(position));

        return view;
    }
}
