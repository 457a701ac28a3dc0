/*
 * Shows a list of day labels supplied by the caller, drawing one entry highlighted. updateIndex
 * records which position to highlight. getView compares each position to it and uses either the
 * circular background with black text or the plain background with white text. updateIndex does
 * not redraw anything, so the caller must trigger a redraw, for example with notifyDataSetChanged,
 * before the change shows.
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

import java.util.ArrayList;

public class MealPlanner_DaysAdapter_demo extends BaseAdapter {
    private int size;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Kept by reference, so getCount and getView follow changes the caller makes to the list.
     * Those changes still need a redraw before they appear.
     */
    private ArrayList<String> daysArray;

    /**
     * Defaults to 0, so the first day is highlighted until updateIndex is called.
     */
    int highlightedIndex;

    public MealPlanner_DaysAdapter_demo(Context pContext, ArrayList<String> daysArray) {
        this.mContext = pContext;
        this.daysArray=daysArray;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return daysArray.size();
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
        Holder.name.setText(daysArray.get(position));

        // Both branches set the background and the colour, because a recycled row may still carry
        // the other style from its previous position.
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
     * Only stores the index; rows keep their old style until the list asks for their views again.
     */
    public void updateIndex(int position){
        highlightedIndex=position;
    }
}
