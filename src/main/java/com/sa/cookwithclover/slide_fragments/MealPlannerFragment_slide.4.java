package com.sa.cookwithclover.slide_fragments;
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
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;

import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen with a day view and a week view. It registers itself as the callback of the
 * day pager adapter, so it must keep implementing ICallBackMethod.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod
{

  /**
   * Checked means week view and unchecked means day view. placeOnActivityResultRequest reads this
   * to choose which layout to show and which request to send.
   */
  @InjectView(R.id.mealPlanner_viewToggle)
  ToggleButton viewToggle;

  @InjectView(R.id.mealplanner_week_view_whole_div)
  View weekViewWholeLayout;
  @InjectView(R.id.mealplanner_day_view_whole_div)
  View dayViewWholeLayout;
  @InjectView(R.id.mealPlanner_spinner)
  Spinner spinner;
  //1st div start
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
  //1st div end

  //2nd div start
  @InjectView(R.id.mealPlanner_weekView_snacks_div)
  View weekViewSnacksDiv;
  @InjectView(R.id.mealPlanner_weekView_snacks_image)
  ImageView weekViewSnacksImage;
  @InjectView(R.id.mealPlanner_weekView_snacks_text)
  TextView weekViewSnacksText;

  //View pager start
  MealPlannerWeekViewAdapter pagerWeekAdapter;
  @InjectView(R.id.mealPlanner_weekView_view_pager)
  ViewPager weekViewPager;
  MealPlannerDayViewAdapter pagerDayAdapter;
  @InjectView(R.id.mealPlanner_dayView_view_pager)
  ViewPager dayViewPager;
  /**
   * Both pager adapters are built from this same array, in initAdapters and initDayViewAdapters.
   */
  String[] days = new String[56];
  /**
   * Indexed by the value held in MealPlannerDayStates, so that index must stay between 0 and 55.
   * The entry must also be filled before a day request is placed, since entries start as null.
   */
  String[] fullDate = new String[56];
  //View pager end

  @InjectView(R.id.mealPlanner_weekView_monday_list)
  TwoWayView weekViewMondayListView;
  WeekViewMonday_adapter weekViewMondayAdapter;

  @InjectView(R.id.mealPlanner_weekView_tuesday_list)
  TwoWayView weekViewTuesdayListView;
  WeekViewTuesday_adapter weekViewTuesdayAdapter;

  @InjectView(R.id.mealPlanner_weekView_wednesday_list)
  TwoWayView weekViewWednesdayListView;
  WeekViewWednesday_adapter weekViewWednesdayAdapter;

  @InjectView(R.id.mealPlanner_weekView_thrusday_list)
  TwoWayView weekViewThursdayListView;
  WeekViewThursday_adapter weekViewThursdayAdapter;

  @InjectView(R.id.mealPlanner_weekView_friday_list)
  TwoWayView weekViewFridayListView;
  WeekViewFriday_adapter weekViewFridayAdapter;

  @InjectView(R.id.mealPlanner_weekView_saturday_list)
  TwoWayView weekViewSaturdayListView;
  WeekViewSaturday_adapter weekViewSaturdayAdapter;

  @InjectView(R.id.mealPlanner_weekView_sunday_list)
  TwoWayView weekViewSundayListView;
  WeekViewSunday_adapter weekViewSundayAdapter;

  //2nd div end

  //3rd div start
  @InjectView(R.id.mealPlanner_weekView_dinner_div)
  View weekViewDinnerDiv;
  @InjectView(R.id.mealPlanner_weekView_dinner_image)
  ImageView weekViewDinnerImage;
  @InjectView(R.id.mealPlanner_weekView_dinner_text)
  TextView weekViewDinnerText;
  //3rd div end


  //day view start

  @InjectView(R.id.mealPlanner_dayView_breakfast_list)
  TwoWayView dayViewBreakfastListView;
  DayViewBreakfast_adapter dayViewBreakfastAdapter;

  @InjectView(R.id.mealPlanner_dayView_lunch_list)
  TwoWayView dayViewLunchListView;
  DayViewLunch_adapter dayViewLunchAdapter;

  @InjectView(R.id.mealPlanner_dayView_snacks_list)
  TwoWayView dayViewSnacksListView;
  DayViewSnacks_adapter dayViewSnacksAdapter;

  @InjectView(R.id.mealPlanner_dayView_dinner_list)
  TwoWayView dayViewDinnerListView;
  DayViewDinner_adapter dayViewDinnerAdapter;

  //day view end





  String[] viewType = { "Day View", "Week View" };

  private int currentWeek;
  /**
   * Copied into currentWeek only after the week request has been placed.
   */
  private int weekPosition;

  /**
   * Holds the capitalised meal name ("Breakfast", "Lunch", "Snacks" or "Dinner"). Keep it separate
   * from the lower-case keys passed to the week adapters' setData.
   */
  private String intentExtraMealType = "Breakfast";
  /**
   * Set to the date of the last day request. It stays empty until the day view has loaded once.
   */
  private String intentExtraMealDate = "";

  /**
   * Written together with intentExtraMealDate, so the two always hold the same date.
   */
  String currentDate = "";

  /**
   * Reads injected views, so it may run only after injection. It builds the spinner, the week
   * pager and the seven weekday lists, then the day view adapters.
   */
  private void initAdapters(){
    //Spinner
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.mealplanner_spinner_list_item, R.id.mealPlanner_spinner_list_item_text, viewType);
    // Spinner positions follow viewType: 0 is "Day View" and 1 is "Week View".
    spinner.setAdapter(adapter);
    //week view paging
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
    // Built from the same days array as the week pager, so both pagers read one source of day
    // strings.
    pagerDayAdapter = new MealPlannerDayViewAdapter(getActivity(),days);
    // The callback is set before the adapter is attached, so any page the pager creates can
    // already reach this fragment.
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
   * Reloads whichever view the toggle selects. Each branch shows one pager and its layout, hides
   * the other pair, then places the request for that view.
   */
  public void placeOnActivityResultRequest(){
    if(viewToggle.isChecked()){
      // Pager and whole-layout visibility change as a pair. Leaving one of the other pair visible
      // would show parts of both views at once.
      weekViewPager.setVisibility(View.VISIBLE);
      dayViewPager.setVisibility(View.GONE);
      weekViewWholeLayout.setVisibility(View.VISIBLE);
      dayViewWholeLayout.setVisibility(View.GONE);
      // The week is requested first and recorded in currentWeek afterwards.
      placeGetWeekViewMealPlannerRequest(weekPosition, "week");
      currentWeek = weekPosition;
    }else{
      weekViewPager.setVisibility(View.GONE);
      dayViewPager.setVisibility(View.VISIBLE);
      weekViewWholeLayout.setVisibility(View.GONE);
      dayViewWholeLayout.setVisibility(View.VISIBLE);
      // Throws if the stored index is outside 0..55. It also fails on toString if that fullDate
      // entry was never filled.
      String requestDate = fullDate[MealPlannerDayStates.getInstance().getIndex()].toString();
      placeGetMealPlannerRequest(requestDate,"day");

      // Both fields take the requested date, so later actions refer to the day now loaded.
      intentExtraMealDate = requestDate;
      currentDate = requestDate;
    }
  }

  /**
   * Each meal handler follows one pattern. It records the meal type, highlights the chosen tab,
   * resets the other three, then points all seven weekday lists at that meal.
   */
  @OnClick(R.id.mealPlanner_weekView_breakfast_div)
  public void weekViewBreakfastClicked(){
    intentExtraMealType = "Breakfast";

    // The chosen tab gets the light grey background, the selected icon and blue text. Every other
    // tab must be reset to the plain grey background, plain icon and grey text, or two tabs would
    // look selected.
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

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
    // The count comes from the matching Data list at click time. Size and key are both set before
    // notifyDataSetChanged, so the redraw uses the new values. Nothing here updates the count if
    // Data changes later.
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
   * Same steps as the breakfast handler, with lunch highlighted. The meal type is "Lunch" and the
   * list key is "lunch".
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

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayLunchData.size());
    // Sizes here come from the lunch lists in Data, matching the "lunch" key.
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
   * Same steps as the breakfast handler, with snacks highlighted. The meal type is "Snacks" and
   * the list key is "snacks".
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

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondaySnacksData.size());
    // Sizes here come from the snacks lists in Data, matching the "snacks" key.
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
   * Same steps as the breakfast handler, with dinner highlighted. The meal type is "Dinner" and
   * the list key is "dinner".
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

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayDinnerData.size());
    // Sizes here come from the dinner lists in Data, matching the "dinner" key.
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
