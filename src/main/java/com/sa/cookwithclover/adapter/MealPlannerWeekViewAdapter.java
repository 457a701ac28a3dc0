/*
 * Pages through eight weeks of day labels in a ViewPager, one week per page, with seven labels per
 * page taken from a flat days array. Page p shows days[7p] through days[7p+6], Monday to Sunday,
 * so the array must hold at least 56 entries. instantiateItem inflates each page view fresh, adds
 * it to the pager and returns it as the page key. destroyItem later removes that same view, and
 * isViewFromObject depends on the key being the view itself.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sa.cookwithclover.R;

public class MealPlannerWeekViewAdapter extends PagerAdapter {
    private int size;
    Context mContext;
    /**
     * Flat list of day labels, seven per page, read at index 7*position plus the weekday offset;
     * for example, page 3's Wednesday is days[23].
     */
    String[] days;

    String YoutubeVideoId;

    public MealPlannerWeekViewAdapter(Context pContext, String [] days) {
        this.mContext = pContext;
        this.days=days;
    }

    @Override
    public int getCount() {
        // Eight pages means days needs at least 56 entries. A page whose block runs past the end
        // of the array throws inside instantiateItem.
        return 8;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // The inflater is fetched from the context on each call rather than kept in a field.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent and is attached to the pager explicitly just
        // before it is returned.
        View view = inflater.inflate(R.layout.mealplanner_weekview_list_item, null);

        TextView monday, tuesday, wednesday,
                thursday, friday, saturday,
                sunday;

        monday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_monday);
        tuesday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_tuesday);
        wednesday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_wednesday);
        thursday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_thursday);
        friday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_friday);
        saturday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_saturday);
        sunday= (TextView) view.findViewById(R.id.mealPlanner_weekView_pager_list_item_sunday);

        // Each branch fills one week. Position p reads days[7p] for Monday through days[7p+6] for
        // Sunday, so position 1 covers indices 7 to 13. A position outside 0 to 7 leaves the
        // labels as the layout defines them.
        if (position==0)
        {
            monday.setText(days[0]);
            tuesday.setText(days[1]);
            wednesday.setText(days[2]);
            thursday.setText(days[3]);
            friday.setText(days[4]);
            saturday.setText(days[5]);
            sunday.setText(days[6]);
        }
        else if(position==1)
        {
            monday.setText(days[7]);
            tuesday.setText(days[8]);
            wednesday.setText(days[9]);
            thursday.setText(days[10]);
            friday.setText(days[11]);
            saturday.setText(days[12]);
            sunday.setText(days[13]);
        }

        else if(position==2)
        {
            monday.setText(days[14]);
            tuesday.setText(days[15]);
            wednesday.setText(days[16]);
            thursday.setText(days[17]);
            friday.setText(days[18]);
            saturday.setText(days[19]);
            sunday.setText(days[20]);
        }

        else if(position==3)
        {
            monday.setText(days[21]);
            tuesday.setText(days[22]);
            wednesday.setText(days[23]);
            thursday.setText(days[24]);
            friday.setText(days[25]);
            saturday.setText(days[26]);
            sunday.setText(days[27]);
        }

        else if(position==4)
        {
            monday.setText(days[28]);
            tuesday.setText(days[29]);
            wednesday.setText(days[30]);
            thursday.setText(days[31]);
            friday.setText(days[32]);
            saturday.setText(days[33]);
            sunday.setText(days[34]);
        }

        else if(position==5)
        {
            monday.setText(days[35]);
            tuesday.setText(days[36]);
            wednesday.setText(days[37]);
            thursday.setText(days[38]);
            friday.setText(days[39]);
            saturday.setText(days[40]);
            sunday.setText(days[41]);
        }

        else if(position==6)
        {
            monday.setText(days[42]);
            tuesday.setText(days[43]);
            wednesday.setText(days[44]);
            thursday.setText(days[45]);
            friday.setText(days[46]);
            saturday.setText(days[47]);
            sunday.setText(days[48]);
        }

        else if(position==7)
        {
            monday.setText(days[49]);
            tuesday.setText(days[50]);
            wednesday.setText(days[51]);
            thursday.setText(days[52]);
            friday.setText(days[53]);
            saturday.setText(days[54]);
            sunday.setText(days[55]);
        }

        ((ViewPager) collection).addView(view);
        // Returning the view itself as the key is what lets isViewFromObject and destroyItem find
        // this page again.
        return view;
    }

    /**
     * Removes exactly the view that instantiateItem added, which works because the key object is
     * that view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
