package com.sa.cookwithclover.fragments;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.uimodals.LimitedRangeDatePickerDialog;
import com.sa.cookwithclover.util.Util;
import java.util.Calendar;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen with a day view (breakfast, lunch, snacks and dinner lists) and a week view
 * (one list and one date label per weekday), covering eight weeks of dates.
 */
public class MealPlanner_fragment extends BaseFragment implements ICallBackMethod {
    /**
     * ButterKnife injects these fields by direct assignment, so they must stay non-private. The
     * fields are null until injection has run.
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

    @InjectView(R.id.mealPlanner_weekView_monday_list)
    TwoWayView weekViewMondayListView;
    @InjectView(R.id.mealPlanner_weekView_monday_list_empty)
    TextView weekViewMondayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_tuesday_list)
    TwoWayView weekViewTuesdayListView;
    @InjectView(R.id.mealPlanner_weekView_tuesday_list_empty)
    TextView weekViewTuesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_wednesday_list)
    TwoWayView weekViewWednesdayListView;
    @InjectView(R.id.mealPlanner_weekView_wednesday_list_empty)
    TextView weekViewWednesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_thrusday_list)
    TwoWayView weekViewThursdayListView;
    @InjectView(R.id.mealPlanner_weekView_thrusday_list_empty)
    TextView weekViewThursdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_friday_list)
    TwoWayView weekViewFridayListView;
    @InjectView(R.id.mealPlanner_weekView_friday_list_empty)
    TextView weekViewFridayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_saturday_list)
    TwoWayView weekViewSaturdayListView;
    @InjectView(R.id.mealPlanner_weekView_saturday_list_empty)
    TextView weekViewSaturdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_sunday_list)
    TwoWayView weekViewSundayListView;
    @InjectView(R.id.mealPlanner_weekView_sunday_list_empty)
    TextView weekViewSundayListViewEmpty;

    /**
     * ButterKnife binds click handlers by method, so the method must not be private.
     */
    @OnClick(R.id.mealplanner_get_backbt)
    public void backClicked() {
        getActivity().finish();
        // This must come right after finish() so the platform applies these animations to the
        // closing transition. getActivity() is null if the fragment is detached, so this throws if
        // called then.
        getActivity().overridePendingTransition(R.anim.slide_out_left,
                R.anim.slide_out_right);
    }

    @OnClick(R.id.calendarButton)
    public void calendarClicked() {
        showDialog();
    }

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

    /**
     * Eight weeks of seven days gives 56 slots. The slot for a day is weekPosition * 7 + offset,
     * with Monday at offset 0 and Sunday at offset 6. For example, weekPosition 2 uses slots 14 to
     * 20. All three arrays must be filled at the same index for the labels and extras to agree.
     */
    String[] days = new String[56];
    String[] fullDate = new String[56];
    String[] months = new String[56];
    /**
     * Each holds fullDate for that weekday of the week currently shown. Only initData assigns
     * them.
     */
    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSaturday;
    private String intentExtraMealWeekDateSunday;
    /**
     * Bounds for the date picker. The months are zero-based, as Calendar.set expects, so January
     * is 0. All six are 0 until assigned.
     */
    int maxDay;
    int maxMonth;
    int maxYear;
    int minDay;
    int minMonth;
    int minYear;
    /**
     * Selects which block of seven slots initData reads. Only 0 to 7 have a matching branch.
     */
    private int weekPosition;


    /**
     * Each list shows its paired TextView while its adapter is empty. This must run after view
     * injection, or the list fields are still null.
     */
    private void initEmptyListView() {
        dayViewBreakfastListView.setEmptyView(dayViewBreakfastListViewEmpty);
        dayViewLunchListView.setEmptyView(dayViewLunchListViewEmpty);
        dayViewSnacksListView.setEmptyView(dayViewSnacksListViewEmpty);
        dayViewDinnerListView.setEmptyView(dayViewDinnerListViewEmpty);
        weekViewMondayListView.setEmptyView(weekViewMondayListViewEmpty);
        weekViewTuesdayListView.setEmptyView(weekViewTuesdayListViewEmpty);
        weekViewWednesdayListView.setEmptyView(weekViewWednesdayListViewEmpty);
        weekViewThursdayListView.setEmptyView(weekViewThursdayListViewEmpty);
        weekViewFridayListView.setEmptyView(weekViewFridayListViewEmpty);
        weekViewSaturdayListView.setEmptyView(weekViewSaturdayListViewEmpty);
        weekViewSundayListView.setEmptyView(weekViewSundayListViewEmpty);
    }

    /**
     * Asks for confirmation before removing a plan entry. Only plan is forwarded to the removal
     * request.
     */
    private void removePlanDialog(int item, int plan) {

        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
            // The views below are found only after the content view is set.
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.show();

            /* finding views */
            TextView title = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            /* setting title. */
            title.setText("Are you sure you want to remove this recipe from the meal planner");

            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The request is placed and the dialog closed at once. Nothing here waits for
                    // the request to finish.
                    placeRemovePlanRequest(plan);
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
            e.printStackTrace();
        }

    }

    /* Labels the week view days with the dates of the selected week. */
    private void initData() {
        Calendar c = Calendar.getInstance();
        // For weekPosition 0 to 7, sets the seven labels to "month, day" and the seven extras to
        // the full date from slots weekPosition * 7 to weekPosition * 7 + 6. For any other value,
        // nothing is updated and the previous week stays shown. Unfilled slots are null, so a
        // label reads "null, null".
        if (weekPosition == 0) {
            c.add(Calendar.DATE, -3);
            // i is the absolute slot index, so slots 0 to 6 map to Monday through Sunday.
            for (int i = 0; i <= 6; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 0) {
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
            c.add(Calendar.DATE, 6);
            // Slots 7 to 13 map to Monday through Sunday of the second week.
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
            // Slots 14 to 20 hold the third week.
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
            // Slots 21 to 27 hold the fourth week.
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
            // Slots 28 to 34 hold the fifth week.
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
            // Slots 35 to 41 hold the sixth week.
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
            // Slots 42 to 48 hold the seventh week.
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
            // Slots 49 to 55 hold the eighth week, the last slots of the 56-entry arrays.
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
     * Opens the range-limited date picker when the calendar button is tapped.
     */
    public void showDialog() {
        // The picker always starts on today's date, whatever week is currently shown.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        // set() replaces only the year, month and day, so minDate keeps the current time of day
        // from getInstance(). With minMonth 3, for example, the date falls in April.
        minDate.set(minYear, minMonth, minDay);

        Calendar maxDate = Calendar.getInstance();
        // Like minDate, maxDate keeps the current time of day, and maxMonth is zero-based.
        maxDate.set(maxYear, maxMonth, maxDay);

        LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(), pickerListener, year, month, day, minDate, maxDate);
        datePicker.show();
    }
}
