package com.sa.cookwithclover.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen with a day view and a week view. Dates cover eight weeks from the Monday of
 * the current week. Item clicks open the recipe, and long clicks start removing a planned meal.
 */
public class MealPlanner_fragment extends BaseFragment implements ICallBackMethod {
    @InjectView(R.id.mealPlanner_viewToggle)
    ToggleButton viewToggle;
    @InjectView(R.id.mealplanner_day_view_whole_div)
    View dayViewWholeLayout;
    @InjectView(R.id.mealPlanner_dayView_view_pager)
    ViewPager dayViewPager;
    @InjectView(R.id.mealPlanner_dayView_breakfast_list)
    TwoWayView dayViewBreakfastListView;
    @InjectView(R.id.mealPlanner_dayView_lunch_list)
    TwoWayView dayViewLunchListView;
    @InjectView(R.id.mealPlanner_dayView_snacks_list)
    TwoWayView dayViewSnacksListView;
    @InjectView(R.id.mealPlanner_dayView_dinner_list)
    TwoWayView dayViewDinnerListView;
    @InjectView(R.id.mealplanner_week_view_whole_div)
    View weekViewWholeLayout;
    @InjectView(R.id.mealPlanner_weekView_view_pager)
    ViewPager weekViewPager;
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
    /**
     * Parallel arrays of 56 entries, one per day of the eight-week window that starts at this
     * week's Monday. days holds the day of month, fullDate the yyyy-MM-dd date, and months the
     * short month name.
     */
    String[] days = new String[56];
    String[] fullDate = new String[56];
    String[] months = new String[56];
    /**
     * Selects which of the four per-day data lists the week-view handlers read.
     */
    private String intentExtraMealType = "Breakfast";
    private String intentExtraMealDate = "";
    private int weekPosition;
    private int currentWeek;
    private int longClickRemovePosition;
    private boolean isDayView;
    private boolean isFirstTimeShown = true;
    /**
     * Maps a yyyy-MM-dd date to its index in the arrays above. A date outside the eight weeks has
     * no entry.
     */
    HashMap<String, Integer> dateMap = new HashMap<>();
    int minYear, minMonth, minDay, maxYear, maxMonth, maxDay;
    int todayIndex;
    String currentDate = "";
    private boolean datePickerDialogClicked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.meal_planner_screen, container, false);
        // The @InjectView fields stay null until this runs, so it must come before
        // initEmptyListView and before any listener is attached.
        ButterKnife.inject(this, mView);
        initEmptyListView();//set the no values message when list is empty
        Calendar c = Calendar.getInstance();
        // get today and generate date
        int day = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;

        todayIndex = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // todayIndex ends up Monday-based, 0 for Monday to 6 for Sunday. It is therefore today's
        // slot in the first week of the arrays below. For example, on a Wednesday DAY_OF_WEEK is
        // 4, day is 3 and todayIndex is 2.
        if (day == 0) {
            day = 7;
            todayIndex = 6;
        } else {

            todayIndex -= 1;
        }
        // The lower bound is today, read before c is moved back. It is not the Monday the arrays
        // start from. minMonth is Calendar's zero-based month.
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);

        // These formatters use the device's default locale and time zone. fullDate strings and
        // dateMap keys use the same yyyy-MM-dd pattern as requestDate below, so a request date can
        // be looked up in dateMap.
        DateFormat df = new SimpleDateFormat("dd");
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Holds the abbreviated month name in the default locale. It is for display only and is
        // never used as a key.
        DateFormat monthsFormat = new SimpleDateFormat("MMM");
        // move back to the Monday of the current week
        if (day == 1) {
            c.add(Calendar.DAY_OF_MONTH, 0);
        } else if (day == 2) {

            c.add(Calendar.DAY_OF_MONTH, -1);
        } else if (day == 3) {

            c.add(Calendar.DAY_OF_MONTH, -2);
        } else if (day == 4) {

            c.add(Calendar.DAY_OF_MONTH, -3);
        } else if (day == 5) {

            c.add(Calendar.DAY_OF_MONTH, -4);
        } else if (day == 6) {

            c.add(Calendar.DAY_OF_MONTH, -5);
        } else if (day == 7) {

            c.add(Calendar.DAY_OF_MONTH, -6);
        }
        // This fills 56 days, eight Monday-to-Sunday weeks starting at this week's Monday. Index i
        // is week * 7 + weekday, so index 9 is the Wednesday of the second week. The three arrays
        // are parallel. dateMap is the inverse of fullDate, and its keys never collide because
        // every date is different.
        for (int i = 0; i < 56; i++) {
            days[i] = df.format(c.getTime());
            fullDate[i] = dayFormat.format(c.getTime());
            months[i] = monthsFormat.format(c.getTime());
            dateMap.put(dayFormat.format(c.getTime()), i);
            c.add(Calendar.DATE, 1);

        }
        // After the loop c is one day past the last slot. Stepping back one day makes the upper
        // bound the Sunday of the eighth week, fullDate[55]. maxMonth is zero-based like minMonth.
        c.add(Calendar.DAY_OF_MONTH, -1);
        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxYear = c.get(Calendar.YEAR);
        // Passes the Monday-based index of today, 0 to 6, the same value that indexes the first
        // week of the arrays.
        MealPlannerDayStates.getInstance().updateActiveIndex(todayIndex);
        initAdapters();

        initData();

        // Today's date in the dateMap key format. It is also kept as the initial meal date and as
        // currentDate.
        String requestDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        currentDate = requestDate;
        placeGetMealPlannerRequest(requestDate, "day");
        intentExtraMealDate = requestDate;
        viewToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked means week view. The two pagers and the two wrapper layouts are always
                // switched together, so exactly one view is visible.
                if (viewToggle.isChecked()) {
                    weekViewPager.setVisibility(View.VISIBLE);
                    dayViewPager.setVisibility(View.GONE);
                    weekViewWholeLayout.setVisibility(View.VISIBLE);
                    dayViewWholeLayout.setVisibility(View.GONE);
                    // The week view is only requested the first time it is shown. After that, week
                    // data is fetched by the page-change listener below.
                    if (isFirstTimeShown) {
                        placeGetWeekViewMealPlannerRequest(weekPosition, "week");
                        isFirstTimeShown = false;
                    }


                } else {
                    weekViewPager.setVisibility(View.GONE);
                    dayViewPager.setVisibility(View.VISIBLE);
                    weekViewWholeLayout.setVisibility(View.GONE);
                    dayViewWholeLayout.setVisibility(View.VISIBLE);
                }


            }
        });


        weekViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // The selected page is used as the week number for the request. weekPosition and
                // currentWeek both hold it.
                weekPosition = position;

                currentWeek = weekPosition;
                initData();
                // While datePickerDialogClicked is set, changing the page refreshes local state
                // through initData but places no request.
                if (datePickerDialogClicked == false)
                    placeGetWeekViewMealPlannerRequest(position, "week");

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        // when breakfast item is long clicked
        dayViewBreakfastListView.setOnItemLongClickListener((adapterView, view, i, l) -> {
            // The position and which view it came from are kept in fields before the dialog opens.
            // isDayView is true for the four day-view lists and false for the seven week-view
            // lists.
            longClickRemovePosition = i;
            isDayView = true;

            // The position indexes the static Data list for this meal, so the adapter must show
            // items in that list's order. Integer.parseInt throws NumberFormatException if the ID
            // is not a decimal integer.
            int dayPlanId = Integer.parseInt(Data.dayViewBreakfastData.get(i).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId);
            // Returning false reports the long click as not consumed.
            return false;
        });


        // open the recipe activity when breakfast item is clicked
        dayViewBreakfastListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            // The recipe ID is sent as an int extra, so a non-numeric recipe ID throws
            // NumberFormatException here before the activity starts.
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewBreakfastData.get(pos).getRecipeID()));
            // The request is started through the activity, so result code 900 arrives in the
            // activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(mainIntent, 900);
            // overridePendingTransition only applies when it is called right after starting the
            // activity, so it must stay directly after that call.
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        dayViewLunchListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;

            int dayPlanId = Integer.parseInt(Data.dayViewLunchData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId);
            return false;
        });

        dayViewLunchListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewLunchData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        dayViewSnacksListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;
            int dayPlanId = Integer.parseInt(Data.dayViewSnacksData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId);
            return false;
        });

        dayViewSnacksListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);

            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewSnacksData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        dayViewDinnerListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;
            int dayPlanId = Integer.parseInt(Data.dayViewDinnerData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId);
            return false;
        });

        dayViewDinnerListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {

            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewDinnerData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        // show the remove dialog when a week view item is long clicked
        weekViewMondayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });


        //configuration to open activity when week view item is clicked

        weekViewMondayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";
            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewMondayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewMondayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewMondaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewMondayDinnerData.get(pos).getRecipeID();
            }
            // If intentExtraMealType matches none of the four names, recipeId stays empty and
            // Integer.parseInt throws NumberFormatException.
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        weekViewTuesdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });

        weekViewTuesdayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";

            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewTuesdayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewTuesdayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewTuesdaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewTuesdayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        weekViewWednesdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });

        weekViewWednesdayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";

            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewWednesdayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewWednesdayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewWednesdaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewWednesdayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        weekViewThursdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;

            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });


        weekViewThursdayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";
            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewThursdayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewThursdayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewThursdaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewThursdayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        weekViewFridayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;

            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });


        weekViewFridayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";

            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewFridayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewFridayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewFridaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewFridayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        weekViewSaturdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });

        weekViewSaturdayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";
            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewSaturdayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewSaturdayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewSaturdaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewSaturdayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        weekViewSundayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId);
            }
            return false;
        });

        weekViewSundayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            String recipeId = "";
            if (intentExtraMealType.contains("Breakfast")) {
                recipeId = Data.weekViewSundayBreakfastData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Lunch")) {
                recipeId = Data.weekViewSundayLunchData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Snacks")) {
                recipeId = Data.weekViewSundaySnacksData.get(pos).getRecipeID();
            } else if (intentExtraMealType.contains("Dinner")) {
                recipeId = Data.weekViewSundayDinnerData.get(pos).getRecipeID();
            }
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });


        return mView;
    }

}
