package com.sa.cookwithclover.slide_fragments;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import butterknife.InjectView;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.uimodals.LimitedRangeDatePickerDialog;
import com.sa.cookwithclover.util.Util;
import java.util.Calendar;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner slide with two layouts of lists. The day view holds one horizontal list for each of
 * breakfast, lunch, snacks and dinner. The week view holds one list and one date label for each
 * weekday.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {
    @InjectView(R.id.mealPlanner_weekView_monday_list_empty)
    TextView weekViewMondayListViewEmpty;

    @InjectView(R.id.mealplanner_week_view_thursday_date)
    TextView weekViewThursdayText;
    @InjectView(R.id.mealPlanner_weekView_thrusday_list_empty)
    TextView weekViewThursdayListViewEmpty;

    @InjectView(R.id.mealplanner_week_view_friday_date)
    TextView weekViewFridayText;
    @InjectView(R.id.mealPlanner_weekView_friday_list_empty)
    TextView weekViewFridayListViewEmpty;

    @InjectView(R.id.mealplanner_week_view_saturday_date)
    TextView weekViewSaturdayText;
    @InjectView(R.id.mealPlanner_weekView_saturday_list_empty)
    TextView weekViewSaturdayListViewEmpty;

    @InjectView(R.id.mealplanner_week_view_sunday_date)
    TextView weekViewSundayText;
    @InjectView(R.id.mealPlanner_weekView_sunday_list_empty)
    TextView weekViewSundayListViewEmpty;


    /**
     * Each meal list is paired with an empty-state TextView. The pairing is made in
     * initEmptyListView.
     */
    @InjectView(R.id.mealPlanner_dayView_breakfast_list)
    TwoWayView dayViewBreakfastListView;
    @InjectView(R.id.mealPlanner_dayView_breakfast_list_empty)
    TextView dayViewBreakfastListViewEmpty;

    @InjectView(R.id.mealPlanner_dayView_lunch_list)
    TwoWayView dayViewLunchListView;
    @InjectView(R.id.mealPlanner_dayView_lunch_list_empty)
    TextView dayViewLunchListViewEmpty;

    @InjectView(R.id.mealPlanner_dayView_snacks_list)
    TwoWayView dayViewSnacksListView;
    @InjectView(R.id.mealPlanner_dayView_snacks_list_empty)
    TextView dayViewSnacksListViewEmpty;

    @InjectView(R.id.mealPlanner_dayView_dinner_list)
    TwoWayView dayViewDinnerListView;
    @InjectView(R.id.mealPlanner_dayView_dinner_list_empty)
    TextView dayViewDinnerListViewEmpty;

    /**
     * Selects which 7-slot block of the date arrays initData reads. Values 0 to 7 are handled.
     */
    private int weekPosition;

    /**
     * All three arrays are indexed the same way, with 56 slots for 8 weeks of 7 days. The entry
     * for week w and day d (Monday = 0) sits at w * 7 + d, so Wednesday of week 2 is index 16.
     * They must be filled before initData runs, or the labels read "null, null".
     */
    String[] days = new String[56];
    String[] months = new String[56];
    String[] fullDate = new String[56];

    /**
     * Links each list to the TextView that stands in for it when its adapter is empty. It must run
     * after the views are injected, because before that every field is null and the first call
     * throws.
     */
    private void initEmptyListView() {
        dayViewBreakfastListView.setEmptyView(dayViewBreakfastListViewEmpty);
        dayViewLunchListView.setEmptyView(dayViewLunchListViewEmpty);
        dayViewSnacksListView.setEmptyView(dayViewSnacksListViewEmpty);
        dayViewDinnerListView.setEmptyView(dayViewDinnerListViewEmpty);

        // The week-view lists get the same treatment: each weekday list shows its own empty label.
        weekViewMondayListView.setEmptyView(weekViewMondayListViewEmpty);
        weekViewTuesdayListView.setEmptyView(weekViewTuesdayListViewEmpty);
        weekViewWednesdayListView.setEmptyView(weekViewWednesdayListViewEmpty);
        weekViewThursdayListView.setEmptyView(weekViewThursdayListViewEmpty);
        weekViewFridayListView.setEmptyView(weekViewFridayListViewEmpty);
        weekViewSaturdayListView.setEmptyView(weekViewSaturdayListViewEmpty);
        weekViewSundayListView.setEmptyView(weekViewSundayListViewEmpty);


    }

    /**
     * Asks for confirmation before removing one recipe from one plan. A remove request is sent
     * only when OK is pressed, and cancel just closes the dialog.
     */
    private void removePlanDialog(int item, final int plan, final int recipe) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);

            // Only the two buttons get the custom font. The title keeps the font set by the
            // layout.
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            title.setText("Are you sure you want to remove this recipe from the meal planner");

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // plan and recipe are final so this anonymous listener can capture them. The
                    // request goes out before the dialog is dismissed.
                    placeRemovePlanRequest(plan, recipe);
                    dialog.dismiss();

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Any exception while building the dialog is printed and swallowed, so the caller gets
            // no sign that no dialog appeared.
            e.printStackTrace();
        }
    }

    /**
     * Fills the seven week-view date labels and the matching date fields for the week chosen by
     * weekPosition. Week p reads array slots 7p through 7p + 6, so week 3 reads slots 21 to 27. A
     * weekPosition outside 0 to 7 matches no branch, and the labels and fields keep their previous
     * values.
     */
    private void initData() {
        final Calendar c = Calendar.getInstance();
        if (weekPosition == 0) {
            c.add(Calendar.DATE, -3);
            for (int i = 0; i <= 6; i++) {
                c.add(Calendar.DATE, 1);
                // The loop index doubles as the array slot, so each branch tests the absolute
                // slot, not the weekday number. In week 0, slot 0 goes to Monday.
                if (i == 0) {
                    // The label shows the month first, then the day, as in months[i] + ", " +
                    // days[i]. The full date string for the same slot goes to the matching field.
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 1) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 2) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 3) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 4) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 5) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 6) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }
        } else if (weekPosition == 1) {
            // Every later branch uses the same pattern. The loop runs from 7p to 7p + 6, and the i
            // == 7p branch is Monday. Shifting one bound without the branch tests would leave a
            // weekday column unwritten.
            c.add(Calendar.DATE, 6);
            for (int i = 7; i <= 13; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 7) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 8) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 9) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 10) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 11) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 12) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 13) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }
        } else if (weekPosition == 2) {
            c.add(Calendar.DATE, 13);
            for (int i = 14; i <= 20; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 14) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 15) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 16) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 17) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 18) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 19) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 20) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 3) {
            c.add(Calendar.DATE, 20);
            for (int i = 21; i <= 27; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 21) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 22) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 23) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 24) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 25) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 26) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 27) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 4) {
            c.add(Calendar.DATE, 27);
            for (int i = 28; i <= 34; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 28) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 29) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 30) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 31) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 32) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 33) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 34) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 5) {
            c.add(Calendar.DATE, 34);
            for (int i = 35; i <= 41; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 35) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 36) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 37) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 38) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 39) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 40) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 41) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 6) {
            c.add(Calendar.DATE, 41);
            for (int i = 42; i <= 48; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 42) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 43) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 44) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 45) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 46) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 47) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 48) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 7) {
            c.add(Calendar.DATE, 48);
            for (int i = 49; i <= 55; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 49) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 50) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 51) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 52) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 53) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 54) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 55) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        }
    }


    /**
     * These fields hold the fullDate entry for each weekday column of the current week. They stay
     * null until initData has run for a weekPosition from 0 to 7.
     */
    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSunday;
    private String intentExtraMealWeekDateSaturday;

    /**
     * These bounds feed showDialog. They must be set before it is called, because an int field
     * left unset is 0.
     */
    int minYear;
    int maxYear;
    int minMonth;
    int maxMonth;
    int minDay;
    int maxDay;

    /**
     * Opens a date picker that starts on today's date and is limited to the range set by the min
     * and max fields.
     */
    public void showDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so minMonth and maxMonth must be 0 to 11, with January
        // as 0. set() changes only year, month and day. The time of day from getInstance() stays
        // as it was. Calendar is lenient by default, so an out-of-range day rolls over; day 32 of
        // January becomes February 1.
        minDate.set(minYear, minMonth, minDay);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(maxYear, maxMonth, maxDay);
        LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(), pickerListener, year, month, day, minDate, maxDate);

        datePicker.show();
    }

    /**
     * The remaining week-view lists and date labels are declared here. They are wired and filled
     * the same way as the fields near the top of the class.
     */
    @InjectView(R.id.mealPlanner_weekView_tuesday_list)
    TwoWayView weekViewTuesdayListView;
    @InjectView(R.id.mealPlanner_weekView_tuesday_list_empty)
    TextView weekViewTuesdayListViewEmpty;
    @InjectView(R.id.mealPlanner_weekView_wednesday_list)
    TwoWayView weekViewWednesdayListView;
    @InjectView(R.id.mealPlanner_weekView_wednesday_list_empty)
    TextView weekViewWednesdayListViewEmpty;

    @InjectView(R.id.mealplanner_week_view_monday_date)
    TextView weekViewMondayText;
    @InjectView(R.id.mealPlanner_weekView_monday_list)
    TwoWayView weekViewMondayListView;
    @InjectView(R.id.mealplanner_week_view_tuesday_date)
    TextView weekViewTuesdayText;
    @InjectView(R.id.mealplanner_week_view_wednesday_date)
    TextView weekViewWednesdayText;
    @InjectView(R.id.mealPlanner_weekView_thrusday_list)
    TwoWayView weekViewThursdayListView;
    @InjectView(R.id.mealPlanner_weekView_friday_list)
    TwoWayView weekViewFridayListView;
    @InjectView(R.id.mealPlanner_weekView_saturday_list)
    TwoWayView weekViewSaturdayListView;
    @InjectView(R.id.mealPlanner_weekView_sunday_list)
    TwoWayView weekViewSundayListView;

}
