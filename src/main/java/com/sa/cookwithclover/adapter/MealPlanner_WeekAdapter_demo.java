/*
 * Shows a list of labels from a caller-supplied String array, drawing one entry highlighted.
 * updateIndex stores the position to highlight, and getView gives that row the circular background
 * with black text and every other row the plain background with white text. Storing the index does
 * not redraw the list, so the caller must trigger a refresh for the highlight to move.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sa.cookwithclover.R;

public class MealPlanner_WeekAdapter_demo extends BaseAdapter {
    private int size;
    Context mContext;
    LayoutInflater inflater;
    /**
     * getCount returns this array's length and getView reads it by position, so it must be
     * non-null before the list first asks for its count.
     */
    private String[] weekArray;

    /**
     * Defaults to 0, so the first entry is highlighted until updateIndex is called.
     */
    int highlightedIndex;

    public MealPlanner_WeekAdapter_demo(Context pContext, String[] weekArray) {
        this.mContext = pContext;
        this.weekArray=weekArray;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return weekArray.length;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    class ViewHolder {
        public TextView name;
        public View mainLayout;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.mealplanner_week_list_item, null);

            final ViewHolder Holder = new ViewHolder();

            Holder.name = (TextView) convertView
                    .findViewById(R.id.mealPlanner_horizontal_week_list_name);
            convertView.setTag(Holder);
        }

        final ViewHolder Holder = (ViewHolder) convertView.getTag();
        Holder.name.setText(weekArray[position]);

        // Both styles are set explicitly, because a recycled row may still show the other style
        // from its earlier position.
        if (highlightedIndex == position) {
            Holder.name.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
            Holder.name.setTextColor(Color.parseColor("#000000"));
        }
        else {
            Holder.name.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
            Holder.name.setTextColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    /**
     * Only records the position; the visible highlight changes once the list rebuilds its rows.
     */
    public void updateIndex(int position){
        highlightedIndex=position;
    }
}
