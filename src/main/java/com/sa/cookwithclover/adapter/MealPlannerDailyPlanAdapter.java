/*
 * Fills a fixed four-row daily meal plan list with one row per meal time. Each row shows a meal
 * time label, a meal type label and a meal time icon, picked by position from three parallel
 * arrays. getCount's fixed 4 must therefore match the length of those arrays.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;

public class MealPlannerDailyPlanAdapter extends BaseAdapter {
    private int size;
    Context mContext;

    /**
     * Parallel with mealTypeArray and mealTimeImageArray, so one index describes one row. For
     * example, position 2 shows "Lunch", "Pizza" and the lunch icon.
     */
    private String[] mealTimeArray = {
            "Breakfast", "Snack", "Lunch", "Dinner"
    };

    private String[] mealTypeArray = {
            "Bread Toasts", "Cookies", "Pizza", "Prawn Fry"
    };

    private String[] weekArray;

    private int[] mealTimeImageArray = {R.drawable.breakfast, R.drawable.snacks, R.drawable.lunch, R.drawable.dinner};

    LayoutInflater inflater;

    public MealPlannerDailyPlanAdapter(Context pContext) {
        this.mContext = pContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Fixed at four rows, independent of size. A larger count would make getView index past
        // the four-entry arrays and throw ArrayIndexOutOfBoundsException.
        return 4;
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
        public ImageView mealTimeImage;

        public ImageView addNewImage;

        public View addNewDiv;

        public TextView mealTime, mealTypee;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.mealplanner_dailyplan_list_item, null);

            final ViewHolder Holder = new ViewHolder();

            Holder.mealTime = (TextView) convertView
                    .findViewById(R.id.mealPlanner_dailyPlan_list_item_mealtime);

            Holder.mealTypee = (TextView) convertView
                    .findViewById(R.id.mealPlanner_dailyPlan_list_item_mealtype);

            Holder.addNewDiv = convertView
                    .findViewById(R.id.mealPlanner_dailyPlan_list_item_addNewDiv);

            Holder.addNewImage = (ImageView) convertView
                    .findViewById(R.id.mealPlanner_dailyPlan_list_item_addNewImage);
            Holder.mealTimeImage = (ImageView) convertView
                    .findViewById(R.id.mealPlanner_dailyPlan_list_item_mealTimeImage);
            convertView.setTag(Holder);
        }

        // Views created by this method always carry a ViewHolder in their tag by this point,
        // whether fresh or recycled.
        final ViewHolder Holder = (ViewHolder) convertView.getTag();

        // Texts and icon are set on every call, so a recycled row never keeps an earlier
        // position's content.
        Holder.mealTime.setText(mealTimeArray[position]);
        Holder.mealTypee.setText(mealTypeArray[position]);

        Holder.mealTimeImage.setImageResource(mealTimeImageArray[position]);
        return convertView;
    }
}
