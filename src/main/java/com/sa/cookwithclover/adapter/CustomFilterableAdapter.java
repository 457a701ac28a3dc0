/*
 * Adapter for a searchable list of ingredient names. getFilter returns one StringFilter, which
 * Android's Filter runs off the main thread to keep the names from the full list that start with
 * the typed text, ignoring case; publishResults then swaps in the shown list and notifies the
 * view. Each row's tick comes from filter group 3 of RecipeFilterManager, found by name, and
 * resetData goes back to the full list.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.manager.RecipeFilterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of ingredient names for the recipe filter dialog; a row is ticked when its name
 * is active in the ingredient filter (group 3).
 */
public class CustomFilterableAdapter extends BaseAdapter implements Filterable
{
    Context mContext;
    LayoutInflater inflater;

    /**
     * stringList is the list currently shown and origStringList the full one; both start as the
     * same reference passed to the constructor, and filtering only ever replaces stringList.
     */
    List<String> stringList;
    List<String> origStringList;

    public CustomFilterableAdapter(List<String> strings, Context context)
    {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        stringList = strings;
        origStringList = strings;
    }

    @Override
    public int getCount()
    {
        return stringList.size();
    }

    @Override
    public Object getItem(int i)
    {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    class ViewHolder
    {
        public TextView text;
        public ImageView checkBox;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ViewHolder viewHolder;
        // A row is inflated and its views cached in a ViewHolder only when no recycled view is
        // passed; otherwise the holder is read from the view's tag.
        if (view == null)
        {
            view = inflater.inflate(R.layout.recipe_filter_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.recipe_filter_list_item_text);
            viewHolder.checkBox = (ImageView) view.findViewById(R.id.recipe_filter_list_item_checkBox);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }

        String name = stringList.get(position);
        viewHolder.text.setText(name);

        // Positions shift while filtering, so the active state is looked up by the name's index in
        // the full ingredient list.
        int index = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData().indexOf(name);
        // Both branches set the image so a recycled row does not keep a stale tick.
        if (RecipeFilterManager.getInstance().getRecipeFilters().get(3).isIndexActive(index))
            viewHolder.checkBox.setImageResource(R.drawable.tickblue);
        else
            viewHolder.checkBox.setImageResource(R.drawable.tickgrey);

        return view;
    }

    private Filter stringFilter;

    /***** Return the filter *****/
    public Filter getFilter()
    {
        // Created on first use and then reused, so every search goes through the same Filter
        // instance.
        if (stringFilter == null)
        {
            stringFilter = new StringFilter();
        }
        return stringFilter;
    }

    /***** Removes the search is any search applied *****/
    public void resetData()
    {
        // No notify call is made here, so the list view only shows the full list again once the
        // caller refreshes it.
        stringList = origStringList;
    }

    /***** Class for enabling search functionality *****/
    private class StringFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list itself; otherwise a name is kept when
            // its upper-cased form starts with the upper-cased query, e.g. "to" keeps "Tomato" and
            // "tofu" but not "Potato".
            if (constraint != null && constraint.length() != 0)
            {
                List<String> nStringList = new ArrayList<String>();
                for (String p : origStringList)
                {
                    if (p.toUpperCase().startsWith(constraint.toString().toUpperCase()))
                    {
                        nStringList.add(p);
                    }
                }
                results.values = nStringList;
                results.count = nStringList.size();
            } else
            {
                results.values = origStringList;
                results.count = origStringList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // With no matches no row is listed.
            if (results.count == 0)
            {
                stringList = (List<String>) results.values;
                // In both branches stringList already points at the result; an empty result
                // invalidates the data set, a non-empty one reports a change.
                notifyDataSetInvalidated();
            } else
            {
                stringList = (List<String>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
