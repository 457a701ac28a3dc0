package com.sa.cookwithclover.fragments;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.AddMealsActivity;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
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
import com.sa.cookwithclover.modal.GetMealPlanVO;
import com.sa.cookwithclover.modal.GetWeekViewMealPlanVO;
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Constant;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the day and week meal planner views. Each view clears its shared Data lists, empties its
 * adapters and then asks the server for plans with the "getplans" action.
 */
public class MealPlanner_fragment extends BaseFragment implements ICallBackMethod {

    /**
     * Holds eight weeks of seven dates each, so week p covers indexes 7*p to 7*p+6. Both callBack
     * ids and week positions index into this array.
     */
    String[] fullDate = new String[56];

    private boolean datePickerDialogClicked;


    @InjectView(R.id.mealPlanner_screen_mainDiv)
    View mainDiv;
    @InjectView(R.id.mealPlanner_screen_progress_div)
    View progressDiv;

    // DayView Adapters
    DayViewBreakfast_adapter dayViewBreakfastAdapter;
    DayViewLunch_adapter dayViewLunchAdapter;
    DayViewSnacks_adapter dayViewSnacksAdapter;
    DayViewDinner_adapter dayViewDinnerAdapter;





    // WeekView UI elements
    @InjectView(R.id.mealPlanner_weekView_breakfast_div)
    View weekViewBreakfastDiv;
    @InjectView(R.id.mealPlanner_weekView_breakfast_image)
    ImageView weekViewBreakfastImage;
    @InjectView(R.id.mealPlanner_weekView_breakfast_text)
    TextView weekViewBreakfastText;
    @InjectView(R.id.mealPlanner_weekView_lunch_div)
    View weekViewLunchDiv;
    @InjectView(R.id.mealPlanner_weekView_lunch_image)
    ImageView weekViewLunchImage;
    @InjectView(R.id.mealPlanner_weekView_lunch_text)
    TextView weekViewLunchText;
    @InjectView(R.id.mealPlanner_weekView_snacks_div)
    View weekViewSnacksDiv;
    @InjectView(R.id.mealPlanner_weekView_snacks_image)
    ImageView weekViewSnacksImage;
    @InjectView(R.id.mealPlanner_weekView_snacks_text)
    TextView weekViewSnacksText;
    @InjectView(R.id.mealPlanner_weekView_dinner_div)
    View weekViewDinnerDiv;
    @InjectView(R.id.mealPlanner_weekView_dinner_image)
    ImageView weekViewDinnerImage;
    @InjectView(R.id.mealPlanner_weekView_dinner_text)
    TextView weekViewDinnerText;


    // WeekView Adapters
    WeekViewMonday_adapter weekViewMondayAdapter;
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;


    /**
     * Meal type sent by every week view add button. It starts as "Breakfast", which matches the
     * breakfast tab that each week load highlights.
     */
    private String intentExtraMealType = "Breakfast";
    /**
     * Date sent by the day view add buttons. It stays empty until callBack selects a date.
     */
    private String intentExtraMealDate = "";

    /**
     * The seven week dates are null until assigned, and a null date is passed to AddMealsActivity
     * unchanged.
     */
    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSaturday;
    private String intentExtraMealWeekDateSunday;


    //region All Day View Buttons Click Events
    @OnClick(R.id.mealPlanner_dayView_breakfast_addFood)
    public void dayViewBreakfastAddFoodClicked() {
        // All add buttons in both views use request code 700, so the result alone cannot tell
        // which button or view started it. The call goes through the activity, so the result is
        // delivered to the activity's onActivityResult.
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", "Breakfast");
        intent.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(intent, 700);
        // Must come right after the start call so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_lunch_addFood)
    public void dayViewLunchAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", "Lunch");
        intent.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_snacks_addFood)
    public void dayViewSnacksAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", "Snacks");
        intent.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_dinner_addFood)
    public void dayViewDinnerAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", "Dinner");
        intent.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    //endregion




    //region All Week View Buttons Click Events
    @OnClick(R.id.mealPlanner_weekView_monday_addFood)
    public void weekViewMondayAddFoodClicked() {
        // Week view buttons differ from the day view ones only in taking the meal type from
        // intentExtraMealType instead of a fixed value.
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateMonday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_tuesday_addFood)
    public void weekViewTuesdayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateTuesday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_wednesday_addFood)
    public void weekViewWednesdayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateWednesday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_thursday_addFood)
    public void weekViewThursdayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateThursday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_friday_addFood)
    public void weekViewFridayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateFriday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_saturday_addFood)
    public void weekViewSaturdayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateSaturday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_sunday_addFood)
    public void weekViewSundayAddFoodClicked() {
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", intentExtraMealType);
        intent.putExtra("mealDate", intentExtraMealWeekDateSunday);
        getActivity().startActivityForResult(intent, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    //endregion


    String currentDate = "";

    // Loads the day view for the selected date
    @Override
    public void callBack(int position, int id) {

        // id must be 0 to 55, or the array lookup throws. Selecting the date that is already
        // loaded does not place another request.
        intentExtraMealDate = fullDate[id];

        if (!currentDate.equals(intentExtraMealDate)) {
            placeGetMealPlannerRequest(fullDate[id], "day");
            currentDate = intentExtraMealDate;
        }

    }


    //Remove meal plan request
    private boolean dayViewRequest;
    ArrayList<Notification> arraylist = null;

    /**
     * Drops every stored notification whose ID equals plan, writes the rest back to preferences,
     * then asks the server to delete the plan.
     */
    private void placeRemovePlanRequest(int plan) {

        new CrossFader(mainDiv, progressDiv, 50).start();
        Log.e("Come here", "Come here");
        get_notification();
        arraylist = new ArrayList<Notification>();
        arraylist.clear();

        //Removing notification
        Log.e("LIst size is ", notificationArrayList.size() + "");

        if (!notificationArrayList.isEmpty()) {

            for (int i = 0; i < notificationArrayList.size(); i++) {

                // Stored IDs must be numeric. A non-numeric ID throws NumberFormatException, which
                // ends the method before the delete request is sent.
                int id = Integer.valueOf(notificationArrayList.get(i)
                        .getID());

                if (id != plan) {
                    Log.e("id and plan", id + "," + plan);
                    // Only ID, time and date are copied into the kept list.
                    Notification notification = new Notification();
                    notification.setID(notificationArrayList.get(i)
                            .getID());
                    notification.setTime(notificationArrayList.get(i)
                            .getTime());
                    notification.setDate(notificationArrayList.get(i)
                            .getDate());

                    arraylist.add(notification);
                }
            }
        }

        if (!arraylist.isEmpty()) {

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < arraylist.size(); i++) {
                String id = arraylist.get(i).getID();
                String time = arraylist.get(i).getTime();
                String date = arraylist.get(i).getDate();
                // Each notification is stored as "date,time,id<END>". For example, two kept
                // entries with ids 5 and 9 give "d1,t1,5<END>d2,t2,9<END>".
                stringBuilder
                        .append(date + "," + time + "," + id + "<END>");
            }

            // commit() writes synchronously, so the read-back below sees the new value.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(Constant.NOTIFICATIONS, stringBuilder.toString())
                    .commit();
            // The "null" default is used only to decide whether to log. Nothing else reads sp.
            String sp = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(Constant.NOTIFICATIONS, "null");
            if (!sp.equalsIgnoreCase("null")) {
                Log.e("New SP is", sp);
            }
        }

            // The delete request is sent whether or not any notification matched and whether or
            // not preferences were rewritten.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("plan", "" + plan);
            placeRequest("deleteplan", BaseVO.class, params, false);

    }


    // Week View Meal planner Request
    private void placeGetWeekViewMealPlannerRequest(int position, String view) {

        cancelRequest();

        //Initializing DatePicker Clicked
        datePickerDialogClicked = false;


        // Every week load resets the meal tabs so that breakfast shows as selected and the other
        // three as unselected.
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


        // clearing week view meal planner arrayList
        Data.weekViewMondayBreakfastData.clear();
        Data.weekViewTuesdayBreakfastData.clear();
        Data.weekViewWednesdayBreakfastData.clear();
        Data.weekViewThursdayBreakfastData.clear();
        Data.weekViewFridayBreakfastData.clear();
        Data.weekViewSaturdayBreakfastData.clear();
        Data.weekViewSundayBreakfastData.clear();
        Data.weekViewMondayLunchData.clear();
        Data.weekViewTuesdayLunchData.clear();
        Data.weekViewWednesdayLunchData.clear();
        Data.weekViewThursdayLunchData.clear();
        Data.weekViewFridayLunchData.clear();
        Data.weekViewSaturdayLunchData.clear();
        Data.weekViewSundayLunchData.clear();
        Data.weekViewMondaySnacksData.clear();
        Data.weekViewTuesdaySnacksData.clear();
        Data.weekViewWednesdaySnacksData.clear();
        Data.weekViewThursdaySnacksData.clear();
        Data.weekViewFridaySnacksData.clear();
        Data.weekViewSaturdaySnacksData.clear();
        Data.weekViewSundaySnacksData.clear();
        Data.weekViewMondayDinnerData.clear();
        Data.weekViewTuesdayDinnerData.clear();
        Data.weekViewWednesdayDinnerData.clear();
        Data.weekViewThursdayDinnerData.clear();
        Data.weekViewFridayDinnerData.clear();
        Data.weekViewSaturdayDinnerData.clear();
        Data.weekViewSundayDinnerData.clear();

        // Setting 0 adapter data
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


        // A position outside 0 to 7 leaves both dates empty, and the request is still sent with
        // them.
        String startDate = "", endDate = "";

        // For example, position 3 sends fullDate[21] as startday and fullDate[27] as endday, which
        // is the fourth week.
        if (position == 0) {
            startDate = fullDate[0];
            endDate = fullDate[6];
        } else if (position == 1) {
            startDate = fullDate[7];
            endDate = fullDate[13];
        } else if (position == 2) {
            startDate = fullDate[14];
            endDate = fullDate[20];
        } else if (position == 3) {
            startDate = fullDate[21];
            endDate = fullDate[27];
        } else if (position == 4) {
            startDate = fullDate[28];
            endDate = fullDate[34];
        } else if (position == 5) {
            startDate = fullDate[35];
            endDate = fullDate[41];
        } else if (position == 6) {
            startDate = fullDate[42];
            endDate = fullDate[48];
        } else if (position == 7) {
            startDate = fullDate[49];
            endDate = fullDate[55];
        }

        new CrossFader(mainDiv, progressDiv, 50).start();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
        params.put("view", view);
        params.put("startday", startDate);
        params.put("endday", endDate);
        placeRequest("getplans", GetWeekViewMealPlanVO.class, params, false);
    }

    //Get meal planner request(For DayView)
    private void placeGetMealPlannerRequest(String date, String view) {

        cancelRequest();

        // clearing meal planner day view data
        Data.dayViewBreakfastData.clear();
        Data.dayViewLunchData.clear();
        Data.dayViewSnacksData.clear();
        Data.dayViewDinnerData.clear();

        // Setting 0 data to Adapters
        dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
        dayViewBreakfastAdapter.notifyDataSetChanged();
        dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
        dayViewLunchAdapter.notifyDataSetChanged();
        dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
        dayViewSnacksAdapter.notifyDataSetChanged();
        dayViewDinnerAdapter.setSize(Data.dayViewDinnerData.size());
        dayViewDinnerAdapter.notifyDataSetChanged();

        new CrossFader(mainDiv, progressDiv, 50).start();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
        params.put("view", view);
        params.put("mealdate", date);
        placeRequest("getplans", GetMealPlanVO.class, params, false);
        // Set only after the request is placed. In this class, only the day view path sets this
        // flag.
        dayViewRequest = true;
    }

}
