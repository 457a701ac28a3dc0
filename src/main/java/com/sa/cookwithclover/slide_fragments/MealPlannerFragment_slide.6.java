package com.sa.cookwithclover.slide_fragments;

import android.view.View;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewBreakfast_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewDinner_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewLunch_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewSnacks_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewFriday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewMonday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSaturday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSunday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewThursday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewTuesday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewWednesday_adapter;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Breakfast;
import com.sa.cookwithclover.modal.Dinner;
import com.sa.cookwithclover.modal.GetMealPlanVO;
import com.sa.cookwithclover.modal.GetWeekViewMealPlanVO;
import com.sa.cookwithclover.modal.Lunch;
import com.sa.cookwithclover.modal.Plan;
import com.sa.cookwithclover.modal.Snacks;
import com.sa.cookwithclover.modal.WeekMealplan;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;
import com.sa.cookwithclover.util.Util;
import java.util.List;

/**
 * Meal-planner slide that shows either one day, split into breakfast, lunch, snacks and dinner, or
 * one week, split into Monday to Sunday lists. Server results are written into static lists on
 * Data. This fragment fills those lists, then gives each adapter its new size and asks it to
 * redraw.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {

    /**
     * Dates for eight consecutive weeks of seven days each, so 8 * 7 = 56 slots. Day d of week w
     * sits at index w * 7 + d; for example, week 2, day 3 is index 17. Day 0 of a week feeds the
     * Monday lists and day 6 the Sunday lists. Entries are compared as strings with the output of
     * Util.getTimeStampOnlyDate, so they must be in exactly that format or no recipe will match.
     */
    String[] fullDate = new String[56];
    /**
     * Week on screen, expected to be 0..7 to match the eight weeks in fullDate. Any other value
     * makes a week-view response add nothing and refresh no adapter. It is also the week reloaded
     * after a delete.
     */
    private int weekPosition;

    /**
     * Filled by ButterKnife injection. Responses and errors both use this view and mainDiv, so
     * they must not arrive before injection has run.
     */
    @InjectView(R.id.mealPlanner_screen_progress_div)
    View progressDiv;
    @InjectView(R.id.mealPlanner_screen_mainDiv)
    View mainDiv;

    // Day View Main List Variables
    DayViewBreakfast_adapter dayViewBreakfastAdapter;
    DayViewLunch_adapter dayViewLunchAdapter;
    DayViewSnacks_adapter dayViewSnacksAdapter;
    DayViewDinner_adapter dayViewDinnerAdapter;
    /**
     * This is cleared on every response and on every error, whatever the outcome.
     */
    private boolean dateCalled;
    /**
     * Decides whether a successful delete reloads a single day or the whole week.
     */
    private boolean isDayView;
    /**
     * Must be true exactly when the pending "getplans" request is a day-view one. Both views share
     * that method name, and this flag alone decides whether the response is read as GetMealPlanVO
     * or GetWeekViewMealPlanVO. It is cleared after one day-view response, so it has to be set
     * again before each day request. An error response leaves it unchanged.
     */
    private boolean dayViewRequest;

    // Week View Main List Variables
    WeekViewMonday_adapter weekViewMondayAdapter;
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;

    /**
     * Routes a response by its API method name. "getplans" fills the day or week lists, and
     * "deleteplan" reloads whichever view was showing. Every branch casts getActivity() to
     * HomeScreen_Activity, so the fragment must still be attached to that activity when the
     * response arrives; a detached fragment gets null back and throws.
     */
    @Override
    public void onAPIResponse(Object response, String apiMethod) {

        super.onAPIResponse(response, apiMethod);
        // This is cleared before any branching, so it is reset for every method name, including
        // names that no branch below handles.
        dateCalled = false;
        // The flag is checked before the week branch below. A "getplans" answer that arrives while
        // the flag is false is always cast to the week-view type.
        if (apiMethod.equals("getplans") && dayViewRequest) {

            // The progress view is swapped for the content for both day and week answers. The
            // "deleteplan" branch does not do this swap.
            new CrossFader(progressDiv, mainDiv, 400).start();
            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            // Cleared now, so the next "getplans" answer is read as a week view unless a new day
            // request sets the flag again.
            dayViewRequest = false;
            // Each meal is parsed in its own try block, so a null section or an unexpected
            // response type skips only that meal and the other meals still load. On failure the
            // stack trace is printed, and that meal's shared list and adapter size keep their
            // previous values.
            try {
                Breakfast breakfast = ((GetMealPlanVO) response).getMealplan().getBreakfast();
                // This replaces the shared list instead of appending to it, so the day view shows
                // only what this response holds.
                Data.dayViewBreakfastData = breakfast.getData();
                // The new size is set before notifyDataSetChanged, so the redraw it triggers
                // already sees the new count.
                dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
                dayViewBreakfastAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Lunch lunch = ((GetMealPlanVO) response).getMealplan().getLunch();
                Data.dayViewLunchData = lunch.getData();
                dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
                dayViewLunchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Snacks snacks = ((GetMealPlanVO) response).getMealplan().getSnacks();
                Data.dayViewSnacksData = snacks.getData();
                dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
                dayViewSnacksAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Dinner dinner = ((GetMealPlanVO) response).getMealplan().getDinner();
                Data.dayViewDinnerData = dinner.getData();
                dayViewDinnerAdapter.setSize(Data.dayViewDinnerData.size());
                dayViewDinnerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiMethod.equals("getplans")) {
            // Week-view answer. There is no try block here, so a response that is not a
            // GetWeekViewMealPlanVO, or a null list inside it, throws out of this method.
            new CrossFader(progressDiv, mainDiv, 400).start();
            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            // When status is false, nothing is added and no adapter is refreshed, so the previous
            // week stays on screen.
            boolean status = ((GetWeekViewMealPlanVO) response).getStatus();
            ((GetWeekViewMealPlanVO) response).getMsg();
            if (status) {

                // Each entry holds one meal type and its plans. Each plan has one date and a
                // recipe list. Every recipe is appended to the list for that meal and for the
                // weekday whose fullDate slot equals the plan's date.
                List<WeekMealplan> weekMealPlan = ((GetWeekViewMealPlanVO) response).getWeekMealplan();

                // To find the clicked week position // 0 is the first week position
                if (weekPosition == 0) {
                    // Week 0 uses fullDate[0..6]: index 0 goes to the Monday lists and index 6 to
                    // the Sunday lists.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        // This is a case-sensitive substring test. The four meal checks are
                        // separate ifs, not else-ifs, so a type string holding more than one
                        // keyword fills the lists of each matching meal.
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                // This counts recipes per plan. A plan with an empty recipe list
                                // adds nothing for its date.
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    // The date depends only on the plan, not on the recipe, so
                                    // every recipe of one plan lands in the same day list.
                                    // intValue() narrows the value to int before it is formatted.
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    // The chain stops at the first matching slot, so if two slots
                                    // held the same date only the earlier weekday gets the recipe.
                                    // A date outside this week's seven slots is dropped silently.
                                    if (mealDate.equals(fullDate[0])) {
                                        // This appends. Nothing in this method empties the week
                                        // lists first, so whatever they already held stays in
                                        // them.
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                    }
                    // All seven day adapters are refreshed once, after every meal type has been
                    // sorted. Each adapter's size is taken from that day's breakfast list.
                    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                    weekViewMondayAdapter.notifyDataSetChanged();
                    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                    weekViewTuesdayAdapter.notifyDataSetChanged();
                    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                    weekViewWednesdayAdapter.notifyDataSetChanged();
                    weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                    weekViewThursdayAdapter.notifyDataSetChanged();
                    weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                    weekViewFridayAdapter.notifyDataSetChanged();
                    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                    weekViewSaturdayAdapter.notifyDataSetChanged();
                    weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                    weekViewSundayAdapter.notifyDataSetChanged();
                } else if (weekPosition == 1) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // This sits inside the per-entry loop, so for this week the adapters are
                        // refreshed after each meal-type entry rather than once at the end. Four
                        // entries mean four refreshes, and only the last one sees the complete
                        // lists.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 2) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                    }
                    // As in week 0, the refresh runs once, after the loop.
                    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                    weekViewMondayAdapter.notifyDataSetChanged();
                    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                    weekViewTuesdayAdapter.notifyDataSetChanged();
                    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                    weekViewWednesdayAdapter.notifyDataSetChanged();
                    weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                    weekViewThursdayAdapter.notifyDataSetChanged();
                    weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                    weekViewFridayAdapter.notifyDataSetChanged();
                    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                    weekViewSaturdayAdapter.notifyDataSetChanged();
                    weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                    weekViewSundayAdapter.notifyDataSetChanged();
                } else if (weekPosition == 3) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // As in week 1, this refresh runs once per meal-type entry.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 4) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // This refresh runs once per meal-type entry, as in week 1.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 5) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // This refresh runs once per meal-type entry, as in week 1.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 6) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // This refresh runs once per meal-type entry, as in week 1.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 7) {
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // This refresh runs once per meal-type entry, as in week 1.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                }
            }

        } else if (apiMethod.equals("deleteplan")) {

            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            // The "deleteplan" answer is read as a BaseVO. Both the outcome and the message shown
            // to the user come from it.
            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();
            if (status) {
                // On success, the server message is shown and the view that was on screen is
                // reloaded, so the deleted recipe disappears from it.
                Util.toast(msg, getActivity());
                if (isDayView) {
                    // The day reload takes its date from the shared MealPlannerDayStates index.
                    // That index must lie in 0..55 to stay inside fullDate, or this throws
                    // ArrayIndexOutOfBoundsException. For example, index 10 is week 1, day 3,
                    // since 1 * 7 + 3 = 10.
                    placeGetMealPlannerRequest(fullDate[MealPlannerDayStates.getInstance().getIndex()].toString(), "day");
                } else {
                    // The week reload uses the stored weekPosition, which has the same 0..7 range
                    // as above.
                    placeGetWeekViewMealPlannerRequest(weekPosition, "week");
                }


            } else {
                // On failure, the message is shown in a dialog and nothing is reloaded.
                showCustomErrorDialog(msg, true, true, false);
            }
        }

    }

    /**
     * Handles a failure of any request. It puts the screen back from the progress view to the
     * content, shows the menu icon again and clears dateCalled, just as a successful response
     * does. dayViewRequest is left untouched, so if the failed request was a day-view one, the
     * next "getplans" answer is still read as a day view.
     */
    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        dismissProgressDialog();

        new CrossFader(progressDiv, mainDiv, 400).start();
        // Show Menu Icon
        ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
        // The progress view is hidden at once, right after the fade starts, instead of being left
        // to the fade.
        progressDiv.setVisibility(View.GONE);
        dateCalled = false;
        if (error != null && !(error instanceof NoConnectionError)) {
            getString(R.string.errormessage_generic);
            if (error instanceof TimeoutError || error instanceof ParseError) {
                getString(R.string.errormessage_servererror);
            }
        }

    }
}
