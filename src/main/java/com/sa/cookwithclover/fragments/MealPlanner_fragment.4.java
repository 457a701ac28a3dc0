package com.sa.cookwithclover.fragments;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.InjectView;
import butterknife.OnClick;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.MealPlannerWeekViewAdapter;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewBreakfast_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewDinner_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewLunch_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewSnacks_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.MealPlannerDayViewAdapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewFriday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewMonday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSaturday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSunday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewThursday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewTuesday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewWednesday_adapter;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen with a day view and a week view, each with its own pager
 * and per-meal lists.
 */
public class MealPlanner_fragment extends BaseFragment implements ICallBackMethod{
    /**
     * Both arrays hold 56 entries and are read by position. days feeds both pagers, and fullDate
     * supplies the date for the day view request. An index outside 0 to 55 throws, and any slot
     * not yet assigned is null.
     */
    String[] days = new String[56];
    String[] fullDate = new String[56];
    /**
     * Spinner order: position 0 is the day view and position 1 the week view.
     */
    String[] viewType = {"Day View","Week View"};

    @InjectView(R.id.mealPlanner_spinner) Spinner spinner;

    /**
     * Checked means week view and unchecked means day view. placeOnActivityResultRequest reads
     * only this state to decide which view to load.
     */
    @InjectView(R.id.mealPlanner_viewToggle) ToggleButton viewToggle;
    @InjectView(R.id.mealPlanner_weekView_breakfast_div) View weekViewBreakfastDiv;
    @InjectView(R.id.mealPlanner_weekView_lunch_div) View weekViewLunchDiv;
    @InjectView(R.id.mealPlanner_weekView_snacks_div) View weekViewSnacksDiv;
    @InjectView(R.id.mealPlanner_weekView_dinner_div) View weekViewDinnerDiv;
    @InjectView(R.id.mealPlanner_weekView_breakfast_image) ImageView weekViewBreakfastImage;
    @InjectView(R.id.mealPlanner_weekView_lunch_image) ImageView weekViewLunchImage;
    @InjectView(R.id.mealPlanner_weekView_snacks_image) ImageView weekViewSnacksImage;
    @InjectView(R.id.mealPlanner_weekView_dinner_image) ImageView weekViewDinnerImage;
    @InjectView(R.id.mealPlanner_weekView_breakfast_text) TextView weekViewBreakfastText;
    @InjectView(R.id.mealPlanner_weekView_lunch_text) TextView weekViewLunchText;
    @InjectView(R.id.mealPlanner_weekView_snacks_text) TextView weekViewSnacksText;
    @InjectView(R.id.mealPlanner_weekView_dinner_text) TextView weekViewDinnerText;
    @InjectView(R.id.mealplanner_week_view_whole_div) View weekViewWholeLayout;
    @InjectView(R.id.mealplanner_day_view_whole_div) View dayViewWholeLayout;

    @InjectView(R.id.mealPlanner_weekView_view_pager) ViewPager weekViewPager;
    MealPlannerWeekViewAdapter pagerWeekAdapter;

    @InjectView(R.id.mealPlanner_weekView_monday_list) TwoWayView weekViewMondayListView;
    @InjectView(R.id.mealPlanner_weekView_tuesday_list) TwoWayView weekViewTuesdayListView;
    @InjectView(R.id.mealPlanner_weekView_wednesday_list) TwoWayView weekViewWednesdayListView;
    @InjectView(R.id.mealPlanner_weekView_thrusday_list) TwoWayView weekViewThursdayListView;
    @InjectView(R.id.mealPlanner_weekView_friday_list) TwoWayView weekViewFridayListView;
    @InjectView(R.id.mealPlanner_weekView_saturday_list) TwoWayView weekViewSaturdayListView;
    @InjectView(R.id.mealPlanner_weekView_sunday_list) TwoWayView weekViewSundayListView;
    WeekViewMonday_adapter weekViewMondayAdapter;
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;

    @InjectView(R.id.mealPlanner_dayView_view_pager) ViewPager dayViewPager;
    MealPlannerDayViewAdapter pagerDayAdapter;

    @InjectView(R.id.mealPlanner_dayView_breakfast_list) TwoWayView dayViewBreakfastListView;
    DayViewBreakfast_adapter dayViewBreakfastAdapter;
    @InjectView(R.id.mealPlanner_dayView_lunch_list) TwoWayView dayViewLunchListView;
    DayViewLunch_adapter dayViewLunchAdapter;
    @InjectView(R.id.mealPlanner_dayView_snacks_list) TwoWayView dayViewSnacksListView;
    DayViewSnacks_adapter dayViewSnacksAdapter;
    @InjectView(R.id.mealPlanner_dayView_dinner_list) TwoWayView dayViewDinnerListView;
    DayViewDinner_adapter dayViewDinnerAdapter;

    /**
     * Capitalised name of the meal tab selected in week view. It starts as Breakfast. The adapters
     * get the lower-case form instead, so a new tab handler must set both spellings.
     */
    private String intentExtraMealType = "Breakfast";
    private String intentExtraMealDate = "";

    /**
     * weekPosition is the week to load. currentWeek is copied from it only when the week view
     * request is placed.
     */
    private int weekPosition;
    private int currentWeek;
    String currentDate = "";

    /**
     * Builds every adapter. This must run after view injection, because each spinner, pager and
     * list used here is an injected field and is null before that.
     */
    private void initAdapters(){
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.mealplanner_spinner_list_item,R.id.mealPlanner_spinner_list_item_text,viewType);
        spinner.setAdapter(adapter);
        pagerWeekAdapter = new MealPlannerWeekViewAdapter(getActivity(),days);
        weekViewPager.setAdapter(pagerWeekAdapter);

        weekViewMondayAdapter = new WeekViewMonday_adapter(getActivity());
        weekViewMondayListView.setAdapter(weekViewMondayAdapter);
        weekViewTuesdayAdapter = new WeekViewTuesday_adapter(getActivity());
        weekViewTuesdayListView.setAdapter(weekViewTuesdayAdapter);
        weekViewWednesdayAdapter = new WeekViewWednesday_adapter(getActivity());
        weekViewWednesdayListView.setAdapter(weekViewWednesdayAdapter);
        weekViewThursdayAdapter = new WeekViewThursday_adapter(getActivity());
        weekViewThursdayListView.setAdapter(weekViewThursdayAdapter);
        weekViewFridayAdapter = new WeekViewFriday_adapter(getActivity());
        weekViewFridayListView.setAdapter(weekViewFridayAdapter);
        weekViewSaturdayAdapter = new WeekViewSaturday_adapter(getActivity());
        weekViewSaturdayListView.setAdapter(weekViewSaturdayAdapter);
        weekViewSundayAdapter = new WeekViewSunday_adapter(getActivity());
        weekViewSundayListView.setAdapter(weekViewSundayAdapter);

        initDayViewAdapters();
    }

    private void initDayViewAdapters(){

        pagerDayAdapter = new MealPlannerDayViewAdapter(getActivity(),days);
        // The callback is registered before the pager gets the adapter, so the pages it builds can
        // call back into this fragment from the start.
        pagerDayAdapter.callBackMethod = this;
        dayViewPager.setAdapter(pagerDayAdapter);

        dayViewBreakfastAdapter = new DayViewBreakfast_adapter(getActivity());
        dayViewBreakfastListView.setAdapter(dayViewBreakfastAdapter);

        dayViewLunchAdapter = new DayViewLunch_adapter(getActivity());
        dayViewLunchListView.setAdapter(dayViewLunchAdapter);

        dayViewSnacksAdapter = new DayViewSnacks_adapter(getActivity());
        dayViewSnacksListView.setAdapter(dayViewSnacksAdapter);

        dayViewDinnerAdapter = new DayViewDinner_adapter(getActivity());
        dayViewDinnerListView.setAdapter(dayViewDinnerAdapter);

    }

    /**
     * Reloads whichever view the toggle selects. The pager and the whole layout are both switched
     * every time, so exactly one of the two views is visible afterwards.
     */
    public void placeOnActivityResultRequest(){
        if(viewToggle.isChecked()){
            //Week view toggle button is on.Now it viewToggle.isChecked()=true
            weekViewPager.setVisibility(View.VISIBLE);
            dayViewPager.setVisibility(View.GONE);

            weekViewWholeLayout.setVisibility(View.VISIBLE);
            dayViewWholeLayout.setVisibility(View.GONE);
            // currentWeek is set from the same weekPosition that the request used, and only after
            // the request is placed.
            placeGetWeekViewMealPlannerRequest(weekPosition,"week");
            currentWeek = weekPosition;
        }else{
            //Day view toggle button is on.Now it viewToggle.isChecked()=false
            weekViewPager.setVisibility(View.GONE);
            dayViewPager.setVisibility(View.VISIBLE);

            weekViewWholeLayout.setVisibility(View.GONE);
            dayViewWholeLayout.setVisibility(View.VISIBLE);
            // The shared day index picks the date. That fullDate slot must already hold a value,
            // because calling toString() on a null entry throws NullPointerException.
            String dateValue =  fullDate[MealPlannerDayStates.getInstance().getIndex()].toString();
            placeGetMealPlannerRequest(dateValue,"day");
            // The same date is stored in both fields so that they agree after every day view
            // reload.
            intentExtraMealDate = dateValue;
            currentDate = dateValue;
        }
    }

    /**
     * Breakfast tab. Each meal handler restyles all four tabs, not only the one that changed, so
     * the result does not depend on the previous selection. The chosen tab gets the light grey
     * background, its selected icon and blue text. The other three get the grey background, their
     * plain icon and grey text.
     */
    @OnClick(R.id.mealPlanner_weekView_breakfast_div)
    public void weekViewBreakfastClicked(){
        intentExtraMealType = "Breakfast";
        weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
        weekViewBreakfastImage.setImageResource(R.drawable.breakfastselected);
        weekViewBreakfastText.setTextColor(getResources().getColor(R.color.app_blue_color));
        weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewLunchImage.setImageResource(R.drawable.lunch);
        weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewSnacksImage.setImageResource(R.drawable.snacks);
        weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewDinnerImage.setImageResource(R.drawable.dinner);
        weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

        // For each weekday the order is size, then meal key, then notify, so the list redraws with
        // both new values in place. The size must come from the Data list for the same weekday and
        // meal. For example, Monday with breakfast uses weekViewMondayBreakfastData, and an empty
        // list gives a size of 0.
        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
        weekViewMondayAdapter.setData("breakfast");
        weekViewMondayAdapter.notifyDataSetChanged();
        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
        weekViewTuesdayAdapter.setData("breakfast");
        weekViewTuesdayAdapter.notifyDataSetChanged();
        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
        weekViewWednesdayAdapter.setData("breakfast");
        weekViewWednesdayAdapter.notifyDataSetChanged();
        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
        weekViewThursdayAdapter.setData("breakfast");
        weekViewThursdayAdapter.notifyDataSetChanged();
        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
        weekViewFridayAdapter.setData("breakfast");
        weekViewFridayAdapter.notifyDataSetChanged();
        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
        weekViewSaturdayAdapter.setData("breakfast");
        weekViewSaturdayAdapter.notifyDataSetChanged();
        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
        weekViewSundayAdapter.setData("breakfast");
        weekViewSundayAdapter.notifyDataSetChanged();
    }

    /**
     * Lunch tab, with the same styling rule and per-day order as the breakfast handler. The field
     * gets "Lunch" and the adapters get "lunch".
     */
    @OnClick(R.id.mealPlanner_weekView_lunch_div)
    public void weekViewLunchClicked(){
        intentExtraMealType = "Lunch";
        weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
        weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
        weekViewLunchImage.setImageResource(R.drawable.lunchselected);
        weekViewLunchText.setTextColor(getResources().getColor(R.color.app_blue_color));
        weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewSnacksImage.setImageResource(R.drawable.snacks);
        weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewDinnerImage.setImageResource(R.drawable.dinner);
        weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        // Each size comes from that weekday's lunch list, matching the "lunch" key set next.
        weekViewMondayAdapter.setSize(Data.weekViewMondayLunchData.size());
        weekViewMondayAdapter.setData("lunch");
        weekViewMondayAdapter.notifyDataSetChanged();
        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayLunchData.size());
        weekViewTuesdayAdapter.setData("lunch");
        weekViewTuesdayAdapter.notifyDataSetChanged();
        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayLunchData.size());
        weekViewWednesdayAdapter.setData("lunch");
        weekViewWednesdayAdapter.notifyDataSetChanged();
        weekViewThursdayAdapter.setSize(Data.weekViewThursdayLunchData.size());
        weekViewThursdayAdapter.setData("lunch");
        weekViewThursdayAdapter.notifyDataSetChanged();
        weekViewFridayAdapter.setSize(Data.weekViewFridayLunchData.size());
        weekViewFridayAdapter.setData("lunch");
        weekViewFridayAdapter.notifyDataSetChanged();
        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayLunchData.size());
        weekViewSaturdayAdapter.setData("lunch");
        weekViewSaturdayAdapter.notifyDataSetChanged();
        weekViewSundayAdapter.setSize(Data.weekViewSundayLunchData.size());
        weekViewSundayAdapter.setData("lunch");
        weekViewSundayAdapter.notifyDataSetChanged();
    }

    /**
     * Snacks tab, with the same styling rule and per-day order as the breakfast handler. The field
     * gets "Snacks" and the adapters get "snacks".
     */
    @OnClick(R.id.mealPlanner_weekView_snacks_div)
    public void weekViewSnacksClicked(){
        intentExtraMealType = "Snacks";
        weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
        weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewLunchImage.setImageResource(R.drawable.lunch);
        weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
        weekViewSnacksImage.setImageResource(R.drawable.snacksselected);
        weekViewSnacksText.setTextColor(getResources().getColor(R.color.app_blue_color));
        weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewDinnerImage.setImageResource(R.drawable.dinner);
        weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

        // Each size comes from that weekday's snacks list, matching the "snacks" key set next.
        weekViewMondayAdapter.setSize(Data.weekViewMondaySnacksData.size());
        weekViewMondayAdapter.setData("snacks");
        weekViewMondayAdapter.notifyDataSetChanged();
        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdaySnacksData.size());
        weekViewTuesdayAdapter.setData("snacks");
        weekViewTuesdayAdapter.notifyDataSetChanged();
        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdaySnacksData.size());
        weekViewWednesdayAdapter.setData("snacks");
        weekViewWednesdayAdapter.notifyDataSetChanged();
        weekViewThursdayAdapter.setSize(Data.weekViewThursdaySnacksData.size());
        weekViewThursdayAdapter.setData("snacks");
        weekViewThursdayAdapter.notifyDataSetChanged();
        weekViewFridayAdapter.setSize(Data.weekViewFridaySnacksData.size());
        weekViewFridayAdapter.setData("snacks");
        weekViewFridayAdapter.notifyDataSetChanged();
        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdaySnacksData.size());
        weekViewSaturdayAdapter.setData("snacks");
        weekViewSaturdayAdapter.notifyDataSetChanged();
        weekViewSundayAdapter.setSize(Data.weekViewSundaySnacksData.size());
        weekViewSundayAdapter.setData("snacks");
        weekViewSundayAdapter.notifyDataSetChanged();
    }

    /**
     * Dinner tab, with the same styling rule and per-day order as the breakfast handler. The field
     * gets "Dinner" and the adapters get "dinner".
     */
    @OnClick(R.id.mealPlanner_weekView_dinner_div)
    public void weekViewDinnerClicked(){
        intentExtraMealType = "Dinner";
        weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
        weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewLunchImage.setImageResource(R.drawable.lunch);
        weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
        weekViewSnacksImage.setImageResource(R.drawable.snacks);
        weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));
        weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
        weekViewDinnerImage.setImageResource(R.drawable.dinnerselected);
        weekViewDinnerText.setTextColor(getResources().getColor(R.color.app_blue_color));

        // Each size comes from that weekday's dinner list, matching the "dinner" key set next.
        weekViewMondayAdapter.setSize(Data.weekViewMondayDinnerData.size());
        weekViewMondayAdapter.setData("dinner");
        weekViewMondayAdapter.notifyDataSetChanged();
        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayDinnerData.size());
        weekViewTuesdayAdapter.setData("dinner");
        weekViewTuesdayAdapter.notifyDataSetChanged();
        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayDinnerData.size());
        weekViewWednesdayAdapter.setData("dinner");
        weekViewWednesdayAdapter.notifyDataSetChanged();
        weekViewThursdayAdapter.setSize(Data.weekViewThursdayDinnerData.size());
        weekViewThursdayAdapter.setData("dinner");
        weekViewThursdayAdapter.notifyDataSetChanged();
        weekViewFridayAdapter.setSize(Data.weekViewFridayDinnerData.size());
        weekViewFridayAdapter.setData("dinner");
        weekViewFridayAdapter.notifyDataSetChanged();
        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayDinnerData.size());
        weekViewSaturdayAdapter.setData("dinner");
        weekViewSaturdayAdapter.notifyDataSetChanged();
        weekViewSundayAdapter.setSize(Data.weekViewSundayDinnerData.size());
        weekViewSundayAdapter.setData("dinner");
        weekViewSundayAdapter.notifyDataSetChanged();
    }
}
