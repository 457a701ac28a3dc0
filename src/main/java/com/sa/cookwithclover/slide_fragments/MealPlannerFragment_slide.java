package com.sa.cookwithclover.slide_fragments;

import android.app.DatePickerDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.InjectView;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.MealPlannerWeekViewAdapter;
import com.sa.cookwithclover.fragments.BaseFragment;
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
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;
import com.sa.cookwithclover.util.Util;
import java.util.ArrayList;
import java.util.HashMap;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen that shows planned meals per day or per week across eight weeks. It switches
 * between the two views with viewToggle.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {

    /**
     *
     * Daily View Members
     *
     */

    String[] days = new String[56];
    String[] fullDate = new String[56];
    String[] months = new String[56];
    private boolean dateCalled;
    private String intentExtraMealType = "Breakfast";
    private String intentExtraMealDate="";
    private boolean dayViewRequest;


    /**
     * Helper reference to the spinner
     */
    @InjectView(R.id.mealPlanner_spinner)
    Spinner spinner;

    /**
     * Helper reference to the view type toggle button
     */
    @InjectView(R.id.mealPlanner_viewToggle)
    ToggleButton viewToggle;

    /**
     * Helper reference to the day view pager
     */
    @InjectView(R.id.mealPlanner_dayView_view_pager)
    ViewPager dayViewPager;

    /**
     * Helper reference to the week view pager
     */
    @InjectView(R.id.mealPlanner_weekView_view_pager)
    ViewPager weekViewPager;

    /**
     * Helper reference for the content of the day view
     */
    @InjectView(R.id.mealplanner_day_view_whole_div)
    View dayViewWholeLayout;

    /**
     * Helper reference for the content of the week view
     */
    @InjectView(R.id.mealplanner_week_view_whole_div)
    View weekViewWholeLayout;

    /**
     *
     * Week View Members View Objects
     */

    @InjectView(R.id.mealPlanner_weekView_breakfast_div)
    View weekViewBreakfastDiv;

    // Image view beside breakfast text on week view
    @InjectView(R.id.mealPlanner_weekView_breakfast_image)
    ImageView weekViewBreakfastImage;

    //Text view for breakfast on week view
    @InjectView(R.id.mealPlanner_weekView_breakfast_text)
    TextView weekViewBreakfastText;

    @InjectView(R.id.mealPlanner_weekView_lunch_div)
    View weekViewLunchDiv;

    //Image view beside lunch text on week view
    @InjectView(R.id.mealPlanner_weekView_lunch_image)
    ImageView weekViewLunchImage;

    //Text view for lunch on week view
    @InjectView(R.id.mealPlanner_weekView_lunch_text)
    TextView weekViewLunchText;

    @InjectView(R.id.mealPlanner_weekView_dinner_div)
    View weekViewDinnerDiv;

    //Image view beside dinner text on week view
    @InjectView(R.id.mealPlanner_weekView_dinner_image)
    ImageView weekViewDinnerImage;

    //Text view for dinner on week view
    @InjectView(R.id.mealPlanner_weekView_dinner_text)
    TextView weekViewDinnerText;

    @InjectView(R.id.mealPlanner_weekView_snacks_div)
    View weekViewSnacksDiv;

    //Image view beside snacks text on week view
    @InjectView(R.id.mealPlanner_weekView_snacks_image)
    ImageView weekViewSnacksImage;

    //Text view for snacks on week view
    @InjectView(R.id.mealPlanner_weekView_snacks_text)
    TextView weekViewSnacksText;

    @InjectView(R.id.mealplanner_week_view_monday_date)
    TextView weekViewMondayText;

    @InjectView(R.id.mealplanner_week_view_tuesday_date)
    TextView weekViewTuesdayText;

    @InjectView(R.id.mealplanner_week_view_wednesday_date)
    TextView weekViewWednesdayText;

    @InjectView(R.id.mealplanner_week_view_thursday_date)
    TextView weekViewThursdayText;

    @InjectView(R.id.mealplanner_week_view_friday_date)
    TextView weekViewFridayText;

    @InjectView(R.id.mealplanner_week_view_saturday_date)
    TextView weekViewSaturdayText;

    @InjectView(R.id.mealplanner_week_view_sunday_date)
    TextView weekViewSundayText;

    @InjectView(R.id.mealPlanner_weekView_monday_list)
    TwoWayView weekViewMondayListView;

    @InjectView(R.id.mealPlanner_weekView_tuesday_list)
    TwoWayView weekViewTuesdayListView;

    @InjectView(R.id.mealPlanner_weekView_wednesday_list)
    TwoWayView weekViewWednesdayListView;

    @InjectView(R.id.mealPlanner_weekView_thrusday_list)
    TwoWayView weekViewThursdayListView;

    @InjectView(R.id.mealPlanner_weekView_friday_list)
    TwoWayView weekViewFridayListView;

    @InjectView(R.id.mealPlanner_weekView_saturday_list)
    TwoWayView weekViewSaturdayListView;

    @InjectView(R.id.mealPlanner_weekView_sunday_list)
    TwoWayView weekViewSundayListView;

    @InjectView(R.id.mealPlanner_weekView_monday_list_empty)
    TextView weekViewMondayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_tuesday_list_empty)
    TextView weekViewTuesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_wednesday_list_empty)
    TextView weekViewWednesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_thrusday_list_empty)
    TextView weekViewThursdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_friday_list_empty)
    TextView weekViewFridayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_sunday_list_empty)
    TextView weekViewSundayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_saturday_list_empty)
    TextView weekViewSaturdayListViewEmpty;


    /**
     * Day view breakfast list View
     */

    @InjectView(R.id.mealPlanner_dayView_breakfast_list)
    TwoWayView dayViewBreakfastListView;

    @InjectView(R.id.mealPlanner_dayView_breakfast_list_empty)
    TextView dayViewBreakfastListViewEmpty;

    /**
     * Day view lunch list View
     */

    @InjectView(R.id.mealPlanner_dayView_lunch_list)
    TwoWayView dayViewLunchListView;

    @InjectView(R.id.mealPlanner_dayView_lunch_list_empty)
    TextView dayViewLunchListViewEmpty;

    /**
     * Day view dinner list View
     */

    @InjectView(R.id.mealPlanner_dayView_dinner_list)
    TwoWayView dayViewDinnerListView;
    @InjectView(R.id.mealPlanner_dayView_dinner_list_empty)
    TextView dayViewDinnerListViewEmpty;

    /**
     * Day view snacks list View
     */
    @InjectView(R.id.mealPlanner_dayView_snacks_list)
    TwoWayView dayViewSnacksListView;
    @InjectView(R.id.mealPlanner_dayView_snacks_list_empty)
    TextView dayViewSnacksListViewEmpty;
    int todayIndex;
    int minDay;
    int minMonth;
    int minYear;
    int maxDay;
    int maxMonth;
    int maxYear;

    private boolean isDayView;
    /**
     * dayPagerPosition, weekPosition and currentWeek are page indices from 0 to 7, one per
     * seven-day block.
     */
    private int dayPagerPosition = 0;
    private int weekPosition = 0;
    /**
     * Compared with the newly computed weekPosition to skip reloading a week that is already
     * shown.
     */
    private int currentWeek = 0;
    private int longClickRemovePosition;

    MealPlannerDayViewAdapter pagerDayAdapter;
    MealPlannerWeekViewAdapter pagerWeekAdapter;

    DayViewBreakfast_adapter dayViewBreakfastAdapter;
    DayViewLunch_adapter dayViewLunchAdapter;
    DayViewDinner_adapter dayViewDinnerAdapter;
    DayViewSnacks_adapter dayViewSnacksAdapter;

    WeekViewMonday_adapter weekViewMondayAdapter;
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;

    String[] weekArray;
    String[] viewType = {"Day View", "Week View"};

    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSaturday;
    private String intentExtraMealWeekDateSunday;

    private boolean datePickerDialogClicked;
    private boolean isFirstTimeShown = true;

    /**
     * Maps a "year-MM-dd" date string to its day index, expected in the range 0 to 55. A date with
     * no key is outside the planner range.
     */
    HashMap<String, Integer> dateMap = new HashMap<String, Integer>();

    /**
     * The last date for which a day view request was placed. It is empty until the first request.
     */
    String currentDate = "";

    //Helper views to show the progress
    @InjectView(R.id.mealPlanner_screen_progress_div)
    View progressDiv;

    //Helper views to show main screen data
    @InjectView(R.id.mealPlanner_screen_mainDiv)
    View mainDiv;

    private static final int DATE_PICKER_ID = 999;


    ArrayList<Notification> arraylist = null;


    //A date picker listener to handle the incoming date picker request and respond according to the type of the view selected
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // Moves the visible pager to the picked date and requests that day or week, depending on
        // whether the view toggle is checked. Dates with no dateMap entry show a toast instead.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // DatePicker months are zero-based, so the month gets 1 added. Day and month are
            // padded to two digits so the key matches the zero-padded "year-MM-dd" form used as
            // the dateMap key. For example, month index 2 and day 5 give "03" and "05".
            String monthTwoDecimal = String.format("%02d", selectedDay);
            String selectedMonthTwoDecimal = String.format("%02d", (selectedMonth + 1));


            // Any exception in this block ends in the same out-of-range toast. This includes a
            // missing dateMap key or a posInt with no fullDate entry.
            try {
                // Throws when the selected date is outside the planner range
                dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + monthTwoDecimal).intValue();

                // While dateCalled is true, a picked date is ignored. This listener sets it true
                // after placing a request, and false when the picked week or day is the one
                // already shown.
                if (!dateCalled) {
                    datePickerDialogClicked = true;

                    // Week view: map the date position to its week page;
                    // day view: map it to its day pager page and request that date
                    if (viewToggle.isChecked()) {

                        int posInt = dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + monthTwoDecimal);


                        // Splits the 56 day indices into eight pages of seven, so the page equals
                        // posInt / 7. For example, posInt 15 maps to page 2. A negative index
                        // falls into page 0. An index above 55 leaves weekPosition unchanged.
                        if (posInt <= 6) {
                            weekPosition = 0;
                        } else if (posInt > 6 && posInt <= 13) {
                            weekPosition = 1;
                        } else if (posInt > 13 && posInt <= 20) {
                            weekPosition = 2;
                        } else if (posInt > 20 && posInt <= 27) {
                            weekPosition = 3;
                        } else if (posInt > 27 && posInt <= 34) {
                            weekPosition = 4;
                        } else if (posInt > 34 && posInt <= 41) {
                            weekPosition = 5;
                        } else if (posInt > 41 && posInt <= 48) {
                            weekPosition = 6;
                        } else if (posInt > 48 && posInt <= 55) {
                            weekPosition = 7;
                        }


                        // The picked date is in the week already loaded, so no request is made.
                        // dateCalled stays false so the next pick is handled.
                        if (weekPosition == currentWeek) {
                            dateCalled = false;
                        } else {

                            // Update the current week and place request
                            currentWeek = weekPosition;

                            // Set pager reference to the selected week
                            weekViewPager.setCurrentItem(weekPosition);
                            // The week pager and its content are shown and the day ones hidden, so
                            // only one view type is visible after the jump.
                            weekViewPager.setVisibility(View.VISIBLE);
                            dayViewPager.setVisibility(View.GONE);

                            weekViewWholeLayout.setVisibility(View.VISIBLE);
                            dayViewWholeLayout.setVisibility(View.GONE);


                            // A week request is placed only when the week page actually changes.
                            placeGetWeekViewMealPlannerRequest(weekPosition, "week");

                            dateCalled = true;
                        }

                    } else {

                        // Day view mode: the day pager and its content are shown and the week ones
                        // hidden before the page changes.
                        weekViewPager.setVisibility(View.GONE);
                        dayViewPager.setVisibility(View.VISIBLE);

                        weekViewWholeLayout.setVisibility(View.GONE);
                        dayViewWholeLayout.setVisibility(View.VISIBLE);

                        int posInt = dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + monthTwoDecimal);

                        // Uses the same seven-day blocks as the week mapping. A day pager page
                        // covers one week of days, so posInt 15 selects page 2.
                        if (posInt <= 6) {
                            dayPagerPosition = 0;
                        } else if (posInt > 6 && posInt <= 13) {
                            dayPagerPosition = 1;
                        } else if (posInt > 13 && posInt <= 20) {
                            dayPagerPosition = 2;
                        } else if (posInt > 20 && posInt <= 27) {
                            dayPagerPosition = 3;
                        } else if (posInt > 27 && posInt <= 34) {
                            dayPagerPosition = 4;
                        } else if (posInt > 34 && posInt <= 41) {
                            dayPagerPosition = 5;
                        } else if (posInt > 41 && posInt <= 48) {
                            dayPagerPosition = 6;
                        } else if (posInt > 48 && posInt <= 55) {
                            dayPagerPosition = 7;
                        }

                        // Set pager reference to the selected date
                        dayViewPager.setCurrentItem(dayPagerPosition);

                        // fullDate shares its indices with the dateMap values. An index past 55
                        // throws here and is reported by the catch below.
                        String date = fullDate[posInt];

                        // Picking the date already shown places no new request.
                        if (date.equals(currentDate)) {
                            dateCalled = false;
                        } else {
                            currentDate = date;
                            placeGetMealPlannerRequest(date, "day");
                            intentExtraMealDate=date;

                            // The active index is stored before notifyDataSetChanged so the
                            // refreshed day pages read the new selection.
                            MealPlannerDayStates.getInstance().updateActiveIndex(posInt);

                            // Notify adapter to update the day
                            pagerDayAdapter.notifyDataSetChanged();

                            dateCalled = true;
                        }
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();

                // The message matches the 56-slot arrays: eight weeks of seven days from the first
                // planner day.
                Util.toast("You can not plan a meal more than eight weeks from present week", getActivity());


            }

        }
    };

}
