/*
 * Shows eight pages of seven tappable day labels each, so the pager covers 56 consecutive entries
 * of the days array, with page p showing days[7p] to days[7p+6]. Each label is styled from the
 * object returned by MealPlannerDayStates.getInstance(): an active index gets the circular
 * background with black text, any other index gets the plain background with white text. A tap
 * passes the label's absolute index to updateActiveIndex and then calls notifyDataSetChanged.
 * Because getItemPosition answers POSITION_NONE, that rebuilds the held pages from the new state,
 * and the tap is then reported to callBackMethod. The day state lives outside the adapter, so
 * every page and every rebuild reads the same object.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;

/**
 * Each page key is the inflated row itself: instantiateItem returns the row, isViewFromObject
 * compares by identity, and destroyItem casts the key back to a View to remove it, so these three
 * methods must change together.
 */
public class MealPlannerDayViewAdapter extends PagerAdapter {

    /**
     * Read only in instantiateItem to obtain the LayoutInflater system service; it must stay a
     * usable Context for as long as the pager can create pages.
     */
    Context mContext;
    private int size;
    /**
     * Receives the page position and the absolute day index after each tap. Every click handler
     * calls it directly, so the owner must assign it before the user can tap any label.
     */
    public ICallBackMethod callBackMethod;
    String YoutubeVideoId;
    /**
     * Label texts read seven per page at offset 7 * position. getCount is fixed at 8 and page 7
     * reads days[55], so the array needs at least 56 entries; a shorter array throws
     * ArrayIndexOutOfBoundsException when that page is built.
     */
    String[] days;

    /**
     * Keeps the given array itself, not a copy, so later edits to its entries appear only in pages
     * built afterwards, for example after the rebuild that follows a tap.
     */
    public MealPlannerDayViewAdapter(Context context, String[] days) {
        mContext = context;
        this.days=days;
    }

    /**
     * The page count is fixed at eight, matching the branches for positions 0 to 7 in
     * instantiateItem, and it does not depend on days.length; ViewPager only requests positions
     * below this count.
     */
    @Override
    public int getCount() {
        return 8;
    }

    public void setSize(int size) {
                this.size = size;
    }

    /**
     * Returning POSITION_NONE for every key tells ViewPager, on each notifyDataSetChanged, that
     * none of its held pages is still valid. It then removes them through destroyItem and calls
     * instantiateItem again, and that is how a tap's new state reaches the current and
     * neighbouring pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The identity check is enough because the object returned from instantiateItem is the very
     * row added to the container.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Builds one page by inflating a row, filling its seven labels from days[7 * position],
     * styling each label from the shared state, attaching click handlers that carry the absolute
     * index, and adding the row to the pager. position is final so the anonymous listeners can
     * capture it. Example: position 2 covers days[14] to days[20] and indices 14 to 20.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is looked up through mContext on each call; the row it produces is attached
        // to the container only at the end of this method.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the row comes back detached; the addView call just before
        // the return is what places it in the pager.
        View itemView = inflater.inflate(R.layout.mealplanner_dayview_list_item, null);
        // The seven labels are found by id inside this row. Their slot numbers, 0 for monday
        // through 6 for sunday, are the offsets added to 7 * position in every branch below.
        final TextView monday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_monday);
        final TextView tuesday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_tuesday);
        final TextView wednesday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_wednesday);
        final TextView thursday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_thursday);
        final TextView friday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_friday);
        final TextView saturday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_saturday);
        // sunday is slot 6, so on any page its absolute index is 7 * position + 6, the largest on
        // that page; for example 48 on page 6.
        final TextView sunday=itemView.findViewById(R.id.mealPlanner_dayView_pager_list_item_sunday);


        // Page 0 uses absolute indices 0 to 6, equal to the slots. Each later branch repeats the
        // same text, style and click pattern shifted by a further seven.
        if(position==0){
            // Text comes straight from the array by absolute index, with no formatting. A null
            // entry is passed to setText as it is.
            monday.setText(days[0]);
            tuesday.setText(days[1]);
            wednesday.setText(days[2]);
            thursday.setText(days[3]);
            friday.setText(days[4]);
            saturday.setText(days[5]);
            // days[6] is the last label text page 0 needs; page 1 continues at days[7].
            sunday.setText(days[6]);

                // isIndexActive decides both the background and the text colour. Both branches set
                // both properties, so a label's look depends only on the current state of its
                // index and not on the layout's defaults.
                boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(0);
                if(isMondayChecked){
                    monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                    monday.setTextColor(Color.parseColor("#000000"));
                }else {
                    monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                    monday.setTextColor(Color.parseColor("#ffffff"));
                }

                // Index 1 is slot 1 on page 0. Each label asks the state object separately, so any
                // combination of active indices is drawn as reported.
                boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(1);
                if(isTuesdayChecked){
                    tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                    tuesday.setTextColor(Color.parseColor("#000000"));
                }else {
                    tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                    tuesday.setTextColor(Color.parseColor("#ffffff"));
                }

            // Same styling rule for index 2: active gives circular and black, inactive gives plain
            // and white.
            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(2);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(3);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(4);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(5);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            // Index 6 closes page 0. The next page's first label checks index 7, so no index is
            // shared between pages.
            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(6);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // Each handler keeps the same order. It updates the shared state first, so the rebuild
            // started by notifyDataSetChanged reads the new value, then notifies, then reports. On
            // page 0 the captured position is 0, so this tap reports (0, 0).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // What updateActiveIndex does to the other indices is decided in
                    // MealPlannerDayStates; this adapter redraws from whatever isIndexActive
                    // returns afterwards.
                    MealPlannerDayStates.getInstance().updateActiveIndex(0);
                    // Starts the POSITION_NONE rebuild, so the row holding this label is removed
                    // and a new row is inflated with the updated styling; the old label object is
                    // not restyled in place.
                    notifyDataSetChanged();
                    // The second argument is the absolute index, 7 * position + slot, which here
                    // is 0 * 7 + 0 = 0; the first argument lets the receiver tell which page the
                    // tap came from.
                    callBackMethod.callBack(position, 0);
                }
            });

            // Slot 1 on page 0 reports (0, 1) after the state update and rebuild.
            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(1);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 1);
                }
            });

            // Slot 2 reports (0, 2); the index handed to updateActiveIndex and to the callback is
            // always the same number.
            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(2);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 2);
                }
            });

            // Slot 3 on page 0 reports (0, 3).
            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(3);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 3);
                }
            });

            // Slot 4 on page 0 reports (0, 4).
            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(4);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 4);
                }
            });

            // Slot 5 on page 0 reports (0, 5).
            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(5);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 5);
                }
            });

            // Slot 6 reports (0, 6), the highest index this page can send.
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(6);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 6);
                }
            });

        }

        else if (position==1){
            // Page 1 reads days[7] to days[13], so the text for slot s is days[7 + s].
            monday.setText(days[7]);
            tuesday.setText(days[8]);
            wednesday.setText(days[9]);
            thursday.setText(days[10]);
            friday.setText(days[11]);
            saturday.setText(days[12]);
            // days[13] is the sunday label of page 1, slot 6, at 1 * 7 + 6 = 13.
            sunday.setText(days[13]);

            // The state is keyed by absolute index, so this first label checks 7 and not 0, and
            // the same slot on different pages is tracked separately.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(7);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(8);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(9);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            // Slot 3 on page 1 checks index 1 * 7 + 3 = 10.
            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(10);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(11);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(12);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            // The last label of page 1 checks index 13.
            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(13);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap here records index 7 and reports (1, 7). The position captured by this
            // listener is 1 because this branch runs only for page 1.
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(7);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 7);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(8);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 8);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(9);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 9);
                }
            });

            // Slot 3 on page 1 reports (1, 10).
            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(10);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 10);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(11);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 11);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(12);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 12);
                }
            });

            // Slot 6 on page 1 reports (1, 13). After the rebuild, pages 0 and 2 also redraw from
            // the updated state if the pager holds them.
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(13);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 13);
                }
            });
        }

        else if(position==2){
            // Page 2 reads days[14] to days[20]; for example slot 4, friday, shows days[18].
            monday.setText(days[14]);
            tuesday.setText(days[15]);
            wednesday.setText(days[16]);
            thursday.setText(days[17]);
            friday.setText(days[18]);
            saturday.setText(days[19]);
            sunday.setText(days[20]);

            // The first label of page 2 checks index 2 * 7 + 0 = 14.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(14);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(15);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(16);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(17);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(18);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(19);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            // The last label of page 2 checks index 20.
            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(20);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 2 records 14 and reports (2, 14).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(14);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 14);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(15);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 15);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(16);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 16);
                }
            });

            // Slot 3 on page 2 reports (2, 17).
            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(17);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 17);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(18);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 18);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(19);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 19);
                }
            });

            // Slot 6 on page 2 reports (2, 20), the last index of the third page.
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(20);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 20);
                }
            });

        }

        else if (position==3){
            // Page 3 reads days[21] to days[27], the middle range of the 56 entries.
            monday.setText(days[21]);
            tuesday.setText(days[22]);
            wednesday.setText(days[23]);
            thursday.setText(days[24]);
            friday.setText(days[25]);
            saturday.setText(days[26]);
            sunday.setText(days[27]);

            // The first label of page 3 checks index 21; thursday below checks 3 * 7 + 3 = 24.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(21);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(22);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(23);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(24);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(25);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(26);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(27);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 3 reports (3, 21) after the state update and
            // rebuild.
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(21);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 21);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(22);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 22);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(23);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 23);
                }
            });

            // Slot 3 on page 3 reports (3, 24).
            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(24);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 24);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(25);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 25);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(26);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 26);
                }
            });

            // Slot 6 on page 3 reports (3, 27).
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(27);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 27);
                }
            });
        }

        else if (position==4){
            // Page 4 reads days[28] to days[34].
            monday.setText(days[28]);
            tuesday.setText(days[29]);
            wednesday.setText(days[30]);
            thursday.setText(days[31]);
            friday.setText(days[32]);
            saturday.setText(days[33]);
            sunday.setText(days[34]);

            // The first label of page 4 checks index 4 * 7 + 0 = 28.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(28);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(29);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(30);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(31);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(32);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(33);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(34);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 4 reports (4, 28).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(28);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 28);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(29);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 29);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(30);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 30);
                }
            });

            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(31);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 31);
                }
            });

            // Slot 4 on page 4 reports (4, 32), which is 4 * 7 + 4.
            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(32);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 32);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(33);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 33);
                }
            });

            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(34);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 34);
                }
            });
        }

        else if(position==5){
            // Page 5 reads days[35] to days[41].
            monday.setText(days[35]);
            tuesday.setText(days[36]);
            wednesday.setText(days[37]);
            thursday.setText(days[38]);
            friday.setText(days[39]);
            saturday.setText(days[40]);
            sunday.setText(days[41]);

            // The first label of page 5 checks index 35; the last one checks 41.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(35);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(36);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(37);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(38);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(39);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(40);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(41);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 5 reports (5, 35).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(35);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 35);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(36);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 36);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(37);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 37);
                }
            });

            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(38);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 38);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(39);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 39);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(40);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 40);
                }
            });

            // Slot 6 on page 5 reports (5, 41).
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(41);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 41);
                }
            });

        }

        else if(position==6){
            // Page 6 reads days[42] to days[48].
            monday.setText(days[42]);
            tuesday.setText(days[43]);
            wednesday.setText(days[44]);
            thursday.setText(days[45]);
            friday.setText(days[46]);
            saturday.setText(days[47]);
            sunday.setText(days[48]);

            // The first label of page 6 checks index 6 * 7 + 0 = 42.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(42);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(43);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(44);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(45);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(46);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(47);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(48);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 6 reports (6, 42).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(42);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 42);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(43);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 43);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(44);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 44);
                }
            });

            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(45);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 45);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(46);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 46);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(47);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 47);
                }
            });

            // Slot 6 on page 6 reports (6, 48).
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(48);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 48);
                }
            });


        }

        else if(position==7){
            // Page 7 is the last page allowed by getCount and reads days[49] to days[55].
            monday.setText(days[49]);
            tuesday.setText(days[50]);
            wednesday.setText(days[51]);
            thursday.setText(days[52]);
            friday.setText(days[53]);
            saturday.setText(days[54]);
            // days[55] is the highest entry the adapter reads, which is why the array needs at
            // least 56 entries.
            sunday.setText(days[55]);

            // The first label of the last page checks index 7 * 7 + 0 = 49.
            boolean isMondayChecked=MealPlannerDayStates.getInstance().isIndexActive(49);
            if(isMondayChecked){
                monday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                monday.setTextColor(Color.parseColor("#000000"));
            }else {
                monday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                monday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isTuesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(50);
            if(isTuesdayChecked){
                tuesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                tuesday.setTextColor(Color.parseColor("#000000"));
            }else {
                tuesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                tuesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isWednesdayChecked=MealPlannerDayStates.getInstance().isIndexActive(51);
            if(isWednesdayChecked){
                wednesday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                wednesday.setTextColor(Color.parseColor("#000000"));
            }else {
                wednesday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                wednesday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isThursdayChecked=MealPlannerDayStates.getInstance().isIndexActive(52);
            if(isThursdayChecked){
                thursday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                thursday.setTextColor(Color.parseColor("#000000"));
            }else {
                thursday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                thursday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isFridayChecked=MealPlannerDayStates.getInstance().isIndexActive(53);
            if(isFridayChecked){
                friday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                friday.setTextColor(Color.parseColor("#000000"));
            }else {
                friday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                friday.setTextColor(Color.parseColor("#ffffff"));
            }

            boolean isSaturdayChecked=MealPlannerDayStates.getInstance().isIndexActive(54);
            if(isSaturdayChecked){
                saturday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                saturday.setTextColor(Color.parseColor("#000000"));
            }else {
                saturday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                saturday.setTextColor(Color.parseColor("#ffffff"));
            }

            // Index 55, 7 * 7 + 6, is the largest index the adapter passes to isIndexActive.
            boolean isSundayChecked=MealPlannerDayStates.getInstance().isIndexActive(55);
            if(isSundayChecked){
                sunday.setBackgroundResource(R.drawable.meal_planner_circular_text_bkg);
                sunday.setTextColor(Color.parseColor("#000000"));
            }else {
                sunday.setBackgroundResource(R.drawable.meal_planner_plain_text_bkg);
                sunday.setTextColor(Color.parseColor("#ffffff"));
            }

            // A tap on the first label of page 7 reports (7, 49).
            monday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(49);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 49);
                }
            });

            tuesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(50);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 50);
                }
            });

            wednesday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(51);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 51);
                }
            });

            thursday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(52);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 52);
                }
            });

            friday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(53);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 53);
                }
            });

            saturday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(54);
                    notifyDataSetChanged();
                    callBackMethod.callBack(position, 54);
                }
            });

            // Slot 6 on the last page reports (7, 55), the highest index sent to updateActiveIndex
            // or to the callback.
            sunday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MealPlannerDayStates.getInstance().updateActiveIndex(55);
                    notifyDataSetChanged();
                    // As on every other label, the callback runs only after the state update and
                    // notifyDataSetChanged.
                    callBackMethod.callBack(position, 55);
                }
            });

        }



        ((ViewPager) container).addView(itemView);
        // Returns the row as the page key, which is the object later given to isViewFromObject and
        // destroyItem; the container must be a ViewPager for the cast in the addView call above.
        return itemView;
    }

    /**
     * Removes the row that instantiateItem added. The cast of object to View holds because the key
     * is the row itself. It runs for pages leaving the pager's offscreen window and for each held
     * page during the rebuild after a tap.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
