/*
 * Fills a fixed four-row weekly plan list. Each row shows a meal time icon and its label, taken
 * from two parallel arrays indexed by position. getCount is fixed at 4 to match those arrays. The
 * add-new image is looked up into the holder, but getView leaves it as the layout defines it.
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

public class MealPlannerWeeklyPlanAdapter extends BaseAdapter {
    private int size;
    Context mContext;

    /**
     * Parallel with mealTimeImageArray, so one index gives a row's label and icon; for example,
     * position 1 shows "Snack" with the snacks icon.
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

    public MealPlannerWeeklyPlanAdapter(Context pContext) {
        this.mContext = pContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Fixed at four rows regardless of size. A higher count would index past the four-entry
        // arrays.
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

        public ImageView addNewImage,mealTimeImage;

        public TextView mealTimeText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.mealplanner_weeklyplan_list_item, null);

            final ViewHolder Holder = new ViewHolder();

            Holder.addNewImage = (ImageView) convertView
                    .findViewById(R.id.mealPlanner_weeklyPlan_list_item_addNewImage);
            Holder.mealTimeImage = (ImageView) convertView
                    .findViewById(R.id.mealPlanner_weeklyPlan_list_item_mealtype_image);

            Holder.mealTimeText= (TextView) convertView
                    .findViewById(R.id.mealPlanner_weeklyPlan_list_item_mealtype_text);
            convertView.setTag(Holder);
        }

        final ViewHolder Holder = (ViewHolder) convertView.getTag();

        // Icon and text are both set on every call, so a recycled row never keeps another
        // position's meal time.
        Holder.mealTimeImage.setImageResource(mealTimeImageArray[position]);
        Holder.mealTimeText.setText(mealTimeArray[position]);
        return convertView;
    }
}
