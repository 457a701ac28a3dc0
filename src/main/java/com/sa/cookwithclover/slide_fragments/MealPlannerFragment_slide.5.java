package com.sa.cookwithclover.slide_fragments;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.InjectView;
import butterknife.OnClick;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.AddMealsActivity;
import com.sa.cookwithclover.fragments.BaseFragment;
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
import com.sa.cookwithclover.util.Util;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment for the day and week meal planner. It clears the shared Data lists, places "getplans"
 * and "deleteplan" requests, and opens AddMealsActivity for a meal type and date.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {


    @InjectView(R.id.mealPlanner_screen_mainDiv)
    View mainDiv;

    @InjectView(R.id.mealPlanner_screen_progress_div)
    View progressDiv;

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




    //Day view data
    DayViewBreakfast_adapter dayViewBreakfastAdapter;

    DayViewLunch_adapter dayViewLunchAdapter;

    DayViewSnacks_adapter dayViewSnacksAdapter;

    DayViewDinner_adapter dayViewDinnerAdapter;

    private boolean datePickerDialogClicked;

    private boolean dayViewRequest;

    private String intentExtraMealType = "Breakfast";

    private String intentExtraMealDate="";
    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSaturday;
    private String intentExtraMealWeekDateSunday;


    String currentDate="";
    ArrayList<Notification> arraylist=null;

    @OnClick(R.id.mealPlanner_dayView_breakfast_addFood)
    public void dayViewBreakfastAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Breakfast");
        // This is "" until callBack has stored a selected date.
        i.putExtra("mealDate", intentExtraMealDate);
        // startActivityForResult is called on the activity, so the result with request code 700
        // reaches the activity's onActivityResult. The fragment's onActivityResult does not
        // receive it. The same holds for every add-food button below.
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_lunch_addFood)
    public void dayViewLunchAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Lunch");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_snacks_addFood)
    public void dayViewSnacksAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Snacks");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_dayView_dinner_addFood)
    public void dayViewDinnerAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Dinner");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @OnClick(R.id.mealPlanner_weekView_monday_addFood)
    public void weekViewMondayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        // Week-view buttons send the current meal type, which starts as "Breakfast". The day-view
        // buttons hard-code their meal type instead.
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateMonday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @OnClick(R.id.mealPlanner_weekView_tuesday_addFood)
    public void weekViewTuesdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateTuesday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_wednesday_addFood)
    public void weekViewWednesdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateWednesday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_thursday_addFood)
    public void weekViewThursdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateThursday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_friday_addFood)
    public void weekViewFridayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateFriday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_saturday_addFood)
    public void weekViewSaturdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateSaturday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @OnClick(R.id.mealPlanner_weekView_sunday_addFood)
    public void weekViewSundayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateSunday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    //weekview data
    WeekViewMonday_adapter weekViewMondayAdapter;
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;


    /**
     * id must be within 0..55 or fullDate throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void callBack(int position, int id) {
        // The date is stored before the comparison. The day-view add buttons therefore use the new
        // date even when no request is placed.
        intentExtraMealDate=fullDate[id];

        // currentDate starts as "", so the first callback always loads. Selecting the same date
        // again does not reload.
        if(!currentDate.equals(intentExtraMealDate)){
            placeGetMealPlannerRequest(fullDate[id], "day");
            currentDate=intentExtraMealDate;
        }


    }

    /**
     * Strips the stored notifications for recipe, then asks the server to delete plan. When
     * offline, only a toast is shown and neither the preferences nor the server are touched.
     */
    private void placeRemovePlanRequest(int plan,int recipe) {
        if (Util.isNetworkStatusAvialable(getActivity())) {

            // The progress view fades in before the notification rewrite and the delete request.
            new CrossFader(mainDiv, progressDiv, 50).start();

            get_notification();

            arraylist=new ArrayList<Notification>();
            arraylist.clear();

            String before_String = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(Constant.NOTIFICATIONS, "null");
            Log.e("Text is ", before_String);

            // keep every stored notification except the ones for the removed recipe
            if (!(before_String.equalsIgnoreCase("null")))
            {
                for(int i=0;i<notificationArrayList.size();i++){
                    // Each stored ID must parse as an int. A non-numeric ID throws
                    // NumberFormatException, which ends this method before the "deleteplan"
                    // request is sent.
                    int id = Integer.valueOf(notificationArrayList.get(i).getID());

                    // Only the recipe number is compared here. Every notification whose ID differs
                    // from recipe is kept, whatever plan it came from.
                    if(id!=recipe){
                        Log.e("id and plan",id+","+recipe);
                        Notification notification=new Notification();
                        notification.setID(notificationArrayList.get(i).getID());
                        notification.setTime(notificationArrayList.get(i).getTime());
                        notification.setDate(notificationArrayList.get(i).getDate());
                        arraylist.add(notification);


                    }

                }
            }

            // When nothing is kept, the stored string is left as it was. That happens if every
            // entry matched the recipe or nothing was stored.
            if (!arraylist.isEmpty()) {


                StringBuilder sb_new=new StringBuilder();
                sb_new.setLength(0);
                for (int j = 0; j < arraylist.size(); j++) {



                    String id = arraylist.get(j).getID();
                    String time = arraylist.get(j).getTime();
                    String date = arraylist.get(j).getDate();


                    // Each entry is stored as "date,time,id<END>", and the entries are joined with
                    // nothing between them. Two kept entries with IDs 5 and 9 give
                    // "d1,t1,5<END>d2,t2,9<END>".
                    sb_new.append(date + "," + time + "," + id + "<END>");

                }
                PreferenceManager
                        .getDefaultSharedPreferences(getActivity()).getString(Constant.NOTIFICATIONS, "null");



                // This opens a separate preferences file named Constant.NOTIFICATIONS. Clearing it
                // does not touch the default preferences entry rewritten below.
                SharedPreferences preferences = getActivity().getSharedPreferences(
                        Constant.NOTIFICATIONS, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();


                // commit() writes synchronously, so the new string is on disk before the delete
                // request is placed.
                PreferenceManager
                        .getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(Constant.NOTIFICATIONS, sb_new.toString())
                        .commit();

                String sp = PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .getString(Constant.NOTIFICATIONS, "null");

                if(!(sp.equalsIgnoreCase("null"))){

                    Log.e("New SP is",sp);
                }





            }




            // The delete request goes out whether or not any stored notification changed. Only
            // plan is sent, not recipe.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("plan", plan + "");
            placeRequest("deleteplan", BaseVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }
    /**
     * Holds 56 dates, which is 8 weeks of 7 days. callBack indexes it directly, and week position
     * pos covers entries 7*pos through 7*pos+6.
     */
    String fullDate[]=new String[56];
    /**
     * Clears the week view, resets the meal tab to breakfast and requests plans for the week at
     * pos. When offline, only a toast is shown and the existing lists stay as they are.
     */
    private void placeGetWeekViewMealPlannerRequest(int pos, String view) {

        if (Util.isNetworkStatusAvialable(getActivity())) {

            // The pending request is cancelled before the shared lists are cleared and a new
            // request is placed.
            cancelRequest();
            datePickerDialogClicked = false;
            // The tabs are reset so breakfast is highlighted. This matches the adapters below,
            // which are sized from the breakfast lists.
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


            // All 28 week lists are static fields of Data. Clearing them empties them for every
            // reader, not only this fragment.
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


            // The lists were just cleared, so each week adapter is set to size 0. The columns show
            // empty while the request is in flight. The adapters must already exist here, or this
            // throws NullPointerException.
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

            // each week position covers seven consecutive entries of fullDate
            String startDate = "", endDate = "";
            if (pos == 0) {
                startDate = fullDate[0];
                endDate = fullDate[6];
            } else if (pos == 1) {
                startDate = fullDate[7];
                endDate = fullDate[13];
            } else if (pos == 2) {
                startDate = fullDate[14];
                endDate = fullDate[20];
            } else if (pos == 3) {
                startDate = fullDate[21];
                endDate = fullDate[27];
            } else if (pos == 4) {
                startDate = fullDate[28];
                endDate = fullDate[34];
            } else if (pos == 5) {
                startDate = fullDate[35];
                endDate = fullDate[41];
            } else if (pos == 6) {
                startDate = fullDate[42];
                endDate = fullDate[48];
            } else if (pos == 7) {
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
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }

    }



    /**
     * Requests the day plan for requestDate. When offline, only a toast is shown and the current
     * day lists are kept.
     */
    private void placeGetMealPlannerRequest(String requestDate, String view) {


        if (Util.isNetworkStatusAvialable(getActivity())) {
            cancelRequest();


            // The day lists are cleared and the adapters sized to 0 before the request is placed.
            // The day columns are empty until a response arrives.
            Data.dayViewBreakfastData.clear();
            Data.dayViewLunchData.clear();
            Data.dayViewSnacksData.clear();
            Data.dayViewDinnerData.clear();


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
            params.put("mealdate", requestDate);

            placeRequest("getplans", GetMealPlanVO.class, params, false);
            // This is set only on the online path, after placeRequest returns.
            dayViewRequest = true;

        } else {

            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }


    }



}
