package com.sa.cookwithclover.slide_fragments;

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
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.fragments.BaseFragment;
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
 * Meal planner screen covering eight weeks from the Monday of the current week. A toggle switches
 * between a day view of four meal lists and a week view of seven weekday lists. List contents are
 * read from static lists on Data by item position.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {

    /**
     * Sized 56 for eight weeks of seven days, starting on the Monday of the current week. days,
     * fullDate and months all share the same slot index.
     */
    String[] days = new String[56];
    String[] fullDate = new String[56];
    String[] months = new String[56];
    /**
     * Selects which meal list every week view handler reads. The handlers test it with contains in
     * the order Breakfast, Lunch, Snacks, Dinner, so the first name it contains wins.
     */
    private String intentExtraMealType = "Breakfast";
    private String intentExtraMealDate = "";
    private int currentWeek;
    private boolean datePickerDialogClicked;
    private int weekPosition;
    // Index used to remove the item on long click
    private int longClickRemovePosition;
    @InjectView(R.id.mealPlanner_viewToggle)
    ToggleButton viewToggle;
    @InjectView(R.id.mealPlanner_dayView_view_pager)
    ViewPager dayViewPager;
    @InjectView(R.id.mealPlanner_weekView_view_pager)
    ViewPager weekViewPager;
    @InjectView(R.id.mealPlanner_dayView_breakfast_list)
    TwoWayView dayViewBreakfastListView;
    @InjectView(R.id.mealPlanner_dayView_lunch_list)
    TwoWayView dayViewLunchListView;
    @InjectView(R.id.mealPlanner_dayView_dinner_list)
    TwoWayView dayViewDinnerListView;
    @InjectView(R.id.mealPlanner_dayView_snacks_list)
    TwoWayView dayViewSnacksListView;
    // Week View Fields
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
    @InjectView(R.id.mealplanner_day_view_whole_div)
    View dayViewWholeLayout;
    @InjectView(R.id.mealplanner_week_view_whole_div)
    View weekViewWholeLayout;
    /**
     * Each long-click handler sets this before calling removePlanDialog. It is true for the four
     * day lists and false for the seven week lists.
     */
    private boolean isDayView;

    // This flag is used to determine whether the week view is shown for the first time or not.
    // If it is not shown for the first time, we don't want to place request again
    private boolean isFirstTimeShown = true;
    /**
     * Maps a "yyyy-MM-dd" date to its slot index 0..55 in the arrays above. Dates outside the
     * eight weeks have no entry.
     */
    HashMap<String, Integer> dateMap = new HashMap<String, Integer>();


    String currentDate = "";

    /**
     * Position of today within the first week, from Monday=0 through Sunday=6.
     */
    int todayIndex;

    /**
     * The min fields hold today and the max fields hold the last of the 56 slots. Both months come
     * from Calendar.MONTH and are zero-based, so January is 0.
     */
    int minYear, minDay, minMonth;
    int maxYear, maxDay, maxMonth;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.meal_planner_screen_slide, container, false);
        // Injection must happen after mView is inflated and before any @InjectView field is used.
        // Every listener set below depends on it.
        ButterKnife.inject(this, mView);
        initEmptyListView();
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one gives Sunday=0,
        // Monday=1 ... Saturday=6. Sunday is then moved to 7, which makes mdDay a Monday-first
        // count from 1 to 7.
        int mdDay = c.get(Calendar.DAY_OF_WEEK) - 1;
        // todayIndex ends up Monday-first and zero-based: Monday=0 ... Saturday=5, and Sunday=6
        // from the branch below. For a Wednesday, DAY_OF_WEEK is 4, so mdDay is 3 and todayIndex
        // is 2.
        todayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (mdDay == 0) {
            mdDay = 7;
            todayIndex = 6;
        } else {
            todayIndex--;
        }

        // The minimum date is read before the calendar is moved back to Monday, so it is today and
        // not the start of the week.
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);

        // These formats use the default locale, so the "MMM" month names in months follow the
        // device language. "dd" always gives two digits, such as "05".
        DateFormat monthDate1 = new SimpleDateFormat("dd");
        DateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat monthName = new SimpleDateFormat("MMM");

        // Moves the calendar back mdDay-1 days to the Monday of the current week, so slot 0 of the
        // arrays is always a Monday. On a Wednesday (mdDay 3) it steps back two days, and on a
        // Sunday (mdDay 7) six days.
        if (mdDay == 1) {
            c.add(Calendar.DATE, 0);
        } else if (mdDay == 2) {
            c.add(Calendar.DATE, -1);
        } else if (mdDay == 3) {
            c.add(Calendar.DATE, -2);
        } else if (mdDay == 4) {
            c.add(Calendar.DATE, -3);
        } else if (mdDay == 5) {
            c.add(Calendar.DATE, -4);
        } else if (mdDay == 6) {
            c.add(Calendar.DATE, -5);
        } else if (mdDay == 7) {
            c.add(Calendar.DATE, -6);
        }

        // Fills 56 slots, which is eight full Monday-to-Sunday weeks at one day per slot. Slot
        // 7*w+d is weekday d of week w, so slot 9 is the Wednesday of the second week. dateMap
        // gets one key per slot, and because the dates are consecutive no key repeats.
        for (int i = 0; i < 56; i++) {
            days[i] = monthDate1.format(c.getTime());
            fullDate[i] = formattedDate.format(c.getTime());
            months[i] = monthName.format(c.getTime());
            dateMap.put(formattedDate.format(c.getTime()), i);
            c.add(Calendar.DATE, 1);
        }
        // The loop leaves the calendar one day past slot 55. Stepping back one lands on the last
        // filled day, the Sunday of the eighth week, which becomes the maximum date. If the first
        // Monday is March 2, the maximum is April 26, which is 55 days later.
        c.add(Calendar.DATE, -1);


        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxYear = c.get(Calendar.YEAR);
        // todayIndex is in 0..6, so it always points at a slot in the first week, the week that
        // contains today.
        MealPlannerDayStates.getInstance().updateActiveIndex(todayIndex);
        initAdapters();
        initData();

        // Today is formatted from a fresh Date because the calendar c has already been moved. The
        // "yyyy-MM-dd" pattern matches the dateMap keys and the fullDate entries.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());
        // currentDate and intentExtraMealDate both start as today, in the same format as the
        // dateMap keys.
        currentDate = today;
        placeGetMealPlannerRequest(today, "day");
        intentExtraMealDate = today;

        viewToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means week view. The week request is placed only on the first switch to
                // week view. Later switches reuse what is already shown, and other weeks are
                // requested from the page change listener.
                if (viewToggle.isChecked()) {
                    weekViewPager.setVisibility(View.VISIBLE);
                    dayViewPager.setVisibility(View.GONE);
                    weekViewWholeLayout.setVisibility(View.VISIBLE);
                    dayViewWholeLayout.setVisibility(View.GONE);
                    if (isFirstTimeShown) {
                        // weekPosition stays 0 until the week pager reports a selected page, so
                        // this first request is for the first week unless a page was selected
                        // earlier.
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

        //This part is for week view pager page change even listener
        weekViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // weekPosition and currentWeek always hold the same page index here. initData runs
                // on every page change, but the week request is skipped while
                // datePickerDialogClicked is set.
                weekPosition = position;
                currentWeek = weekPosition;
                initData();
                if (!datePickerDialogClicked) {
                    placeGetWeekViewMealPlannerRequest(position, "week");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The item position indexes straight into Data.dayViewBreakfastData, so that list must
        // stay in the same order as the items shown in this view. Integer.parseInt throws
        // NumberFormatException if an ID or a recipe ID is not a plain decimal integer.
        dayViewBreakfastListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewBreakfastData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewBreakfastData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                // Returning false reports the long click as not consumed. Every long-click handler
                // in this method does the same.
                return false;
            }
        });

        dayViewBreakfastListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 900 is shared by every item click in both views. The activity is
                // started through getActivity(), so the result arrives in the host activity's
                // onActivityResult. "position" is the list position and "recipeId" is the parsed
                // recipe ID.
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewBreakfastData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                // overridePendingTransition has to follow immediately after starting the activity,
                // or the slide animation does not replace the default one.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        //Listeners for the listviews in the day view
        dayViewLunchListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewLunchData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewLunchData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return false;
            }
        });

        dayViewLunchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewLunchData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        dayViewSnacksListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewSnacksData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewSnacksData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return false;
            }
        });

        dayViewSnacksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewSnacksData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        dayViewDinnerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewDinnerData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewDinnerData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return false;
            }
        });

        dayViewDinnerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewDinnerData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        //Setting the listeners for the week view
        weekViewMondayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                // All seven weekday lists read the same intentExtraMealType, so the position
                // indexes that day's list for one meal type. If the string contains none of the
                // four names, no dialog is shown.
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewMondayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewMondayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewMondaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewMondayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewMondayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                // intentExtraMealType has to contain one of the four meal names here. recipeID is
                // only taken from a list inside this chain, and it is parsed after the chain.
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewMondayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewMondayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewMondaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewMondayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewTuesdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewTuesdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewTuesdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewTuesdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewTuesdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewTuesdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewWednesdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewWednesdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewWednesdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewWednesdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewWednesdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewWednesdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewThursdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewThursdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewThursdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewThursdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewThursdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewThursdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewThursdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewFridayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewFridayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewFridayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewFridaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewFridayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewFridayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewFridayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewFridayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewFridaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewFridayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewSaturdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewSaturdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewSaturdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewSaturdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewSaturdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewSaturdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        weekViewSundayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewSundayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewSundayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewSundaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewSundayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return false;
            }
        });

        weekViewSundayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewSundayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewSundayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewSundaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewSundayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Set Google Analitics
        Tracker t = MyApplication.tracker();
        // A "Meal Planner" screen view is sent every time this view is created, including when it
        // is recreated.
        t.setScreenName("Meal Planner");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        return mView;
    }
}
