package com.sa.cookwithclover.fragments;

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
 * Meal planner screen with a day view and a week view, each on its own ViewPager, switched by
 * viewToggle. Both cover the same 56-day window that dateMap indexes.
 */
public class MealPlanner_fragment extends BaseFragment implements
		ICallBackMethod {

	private static final int DATE_PICKER_ID = 999;

	@InjectView(R.id.meal_planner_screen_calendar_button)View calendarDiv;
	
	@InjectView(R.id.mealPlanner_viewToggle) ToggleButton viewToggle;
	
	@InjectView(R.id.mealPlanner_spinner) Spinner spinner;
	@InjectView(R.id.mealPlanner_screen_progress_div) View progressDiv;
	private boolean dateCalled;
	private boolean datePickerDialogClicked;
	private boolean dayViewRequest;
	private boolean isDayView;
	
	private int dayPagerPosition;
	private int weekPosition;
	
	@InjectView(R.id.mealPlanner_dayView_view_pager) ViewPager dayViewPager;
	@InjectView(R.id.mealPlanner_dayView_breakfast_list)  TwoWayView dayViewBreakfastListView;
	@InjectView(R.id.mealPlanner_dayView_lunch_list)  TwoWayView dayViewLunchListView;
	@InjectView(R.id.mealPlanner_dayView_dinner_list)  TwoWayView dayViewDinnerListView;
	@InjectView(R.id.mealPlanner_dayView_snacks_list)  TwoWayView dayViewSnacksListView;
	
	@InjectView(R.id.mealPlanner_dayView_breakfast_list_empty) TextView dayViewBreakfastListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_lunch_list_empty) TextView dayViewLunchListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_dinner_list_empty) TextView dayViewDinnerListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_snacks_list_empty) TextView dayViewSnacksListViewEmpty;
	
	DayViewBreakfast_adapter dayViewBreakfastAdapter;
	DayViewLunch_adapter dayViewLunchAdapter;
	DayViewDinner_adapter dayViewDinnerAdapter;
	DayViewSnacks_adapter dayViewSnacksAdapter;
	
	@InjectView(R.id.mealPlanner_weekView_view_pager) ViewPager weekViewPager;
	@InjectView(R.id.mealPlanner_weekView_monday_list)  TwoWayView weekViewMondayListView;
	@InjectView(R.id.mealPlanner_weekView_tuesday_list)  TwoWayView weekViewTuesdayListView;
	@InjectView(R.id.mealPlanner_weekView_wednesday_list)  TwoWayView weekViewWednesdayListView;
	@InjectView(R.id.mealPlanner_weekView_thrusday_list)  TwoWayView weekViewThursdayListView;
	@InjectView(R.id.mealPlanner_weekView_friday_list)  TwoWayView weekViewFridayListView;
	@InjectView(R.id.mealPlanner_weekView_saturday_list)  TwoWayView weekViewSaturdayListView;
	@InjectView(R.id.mealPlanner_weekView_sunday_list)  TwoWayView weekViewSundayListView;
	
	@InjectView(R.id.mealPlanner_weekView_monday_list_empty)  TextView weekViewMondayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_tuesday_list_empty)  TextView weekViewTuesdayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_wednesday_list_empty)  TextView weekViewWednesdayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_thrusday_list_empty)  TextView weekViewThursdayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_friday_list_empty)  TextView weekViewFridayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_saturday_list_empty)  TextView weekViewSaturdayListViewEmpty;
	@InjectView(R.id.mealPlanner_weekView_sunday_list_empty)  TextView weekViewSundayListViewEmpty;
	
	WeekViewMonday_adapter weekViewMondayAdapter;
	WeekViewTuesday_adapter weekViewTuesdayAdapter;
	WeekViewWednesday_adapter weekViewWednesdayAdapter;
	WeekViewThursday_adapter weekViewThursdayAdapter;
	WeekViewFriday_adapter weekViewFridayAdapter;
	WeekViewSaturday_adapter weekViewSaturdayAdapter;
	WeekViewSunday_adapter weekViewSundayAdapter;
	
	MealPlannerDayViewAdapter pagerDayAdapter;
	MealPlannerWeekViewAdapter pagerWeekAdapter;
	
	@InjectView(R.id.mealPlanner_screen_mainDiv) View mainDiv;
	
	@InjectView(R.id.mealplanner_day_view_whole_div) View dayViewWholeLayout;
	@InjectView(R.id.mealplanner_week_view_whole_div) View weekViewWholeLayout;
	

	@InjectView(R.id.mealPlanner_weekView_breakfast_div) View weekViewBreakfastDiv;
	@InjectView(R.id.mealPlanner_weekView_breakfast_image) ImageView weekViewBreakfastImage;
	@InjectView(R.id.mealPlanner_weekView_breakfast_text) TextView weekViewBreakfastText;
	
	@InjectView(R.id.mealPlanner_weekView_lunch_div) View weekViewLunchDiv;
	@InjectView(R.id.mealPlanner_weekView_lunch_image) ImageView weekViewLunchImage;
	@InjectView(R.id.mealPlanner_weekView_lunch_text) TextView weekViewLunchText;
	
	@InjectView(R.id.mealPlanner_weekView_dinner_div) View weekViewDinnerDiv;
	@InjectView(R.id.mealPlanner_weekView_dinner_image) ImageView weekViewDinnerImage;
	@InjectView(R.id.mealPlanner_weekView_dinner_text) TextView weekViewDinnerText;
	
	@InjectView(R.id.mealPlanner_weekView_snacks_div) View weekViewSnacksDiv;
	@InjectView(R.id.mealPlanner_weekView_snacks_image) ImageView weekViewSnacksImage;
	@InjectView(R.id.mealPlanner_weekView_snacks_text) TextView weekViewSnacksText;
	
	@InjectView(R.id.mealplanner_week_view_monday_date) TextView weekViewMondayText;
	@InjectView(R.id.mealplanner_week_view_tuesday_date) TextView weekViewTuesdayText;
	@InjectView(R.id.mealplanner_week_view_wednesday_date) TextView weekViewWednesdayText;
	@InjectView(R.id.mealplanner_week_view_thursday_date) TextView weekViewThursdayText;
	@InjectView(R.id.mealplanner_week_view_friday_date) TextView weekViewFridayText;
	@InjectView(R.id.mealplanner_week_view_saturday_date) TextView weekViewSaturdayText;
	@InjectView(R.id.mealplanner_week_view_sunday_date) TextView weekViewSundayText;
	
	private String intentExtraMealWeekDateMonday;
	private String intentExtraMealWeekDateTuesday;
	private String intentExtraMealWeekDateWednesday;
	private String intentExtraMealWeekDateThursday;
	private String intentExtraMealWeekDateFriday;
	private String intentExtraMealWeekDateSaturday;
	private String intentExtraMealWeekDateSunday;
	
	/**
	 * 56 slots are 8 weeks of 7 days. A dateMap value is an index into these arrays.
	 */
	String[] days = new String[56];
	String[] fullDate = new String[56];
	String[] months = new String[56];
	String[] viewType = {"Day View", "Week View"};
	String[] weekArray;
	
	private String intentExtraMealType = "Breakfast";
	private String intentExtraMealDate = "";
	
	private boolean isFirstTimeShown = true;
	/**
	 * Keys are "yyyy-MM-dd" with zero-padded month and day, so lookups must build the key the same
	 * way. A date outside the window gives null.
	 */
	HashMap<String, Integer> dateMap = new HashMap<String, Integer>();
	String currentDate = "";
	ArrayList<Notification> arraylist = null;
	private int currentWeek;
	
	int minYear;
	int minMonth;
	int minDay;
	int maxYear;
	int maxMonth;
	int maxDay;

	int todayIndex;
	
	
	private int longClickRemovePosition;
	
	/**
	 * Moves the visible pager to the picked date. The same day or week as now shown sends no new
	 * request.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int select_year, int select_month,
				int select_day) {
			
			// DatePicker months are zero-based, so March arrives as 2 and becomes "03" to match
			// the dateMap keys.
			String select_month_str= String.format("%02d", select_month+1);
			String select_day_str= String.format("%02d", select_day);
			try{
				
				// throws when the picked date is outside the planner range
				int position=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
			
			
			// dateCalled is set true after every pager move. While it stays true, later picks are
			// ignored here.
			if(!dateCalled)	{
				datePickerDialogClicked=true;
			// A checked toggle means week view.
			if(viewToggle.isChecked()){
				
				
				int pos=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
				// Seven days per page, so this is pos / 7. For example, pos 15 gives page 2 and
				// pos 55 gives page 7. A pos outside 0..55 would leave the previous weekPosition.
				if(pos<=6) {
					weekPosition=0;
				}else
				if(pos>6 && pos<=13) {
					weekPosition=1;
				}else
				if(pos>13 && pos<=20) {
					weekPosition=2;
				}else
				if(pos>20 && pos<=27) {
					weekPosition=3;
				}else
				if(pos>27 && pos<=34) {
					weekPosition=4;
				}else
				if(pos>34 && pos<=41) {
					weekPosition=5;
				}else
				if(pos>41 && pos<=48) {
					weekPosition=6;
				}else
				if(pos>48 && pos<=55) {
					weekPosition=7;
				}
				// Compared with currentWeek, not the pager's item, so a pager swiped by hand is
				// not seen here.
				if(weekPosition==currentWeek){
					//nothing happens as pos of pager not changed
					dateCalled=false;
				}else{
					currentWeek=weekPosition;
					
					// The pager is moved before it is shown and before the week request is placed.
					weekViewPager.setCurrentItem(weekPosition);
					weekViewPager.setVisibility(View.VISIBLE);
					dayViewPager.setVisibility(View.GONE);
					weekViewWholeLayout.setVisibility(View.VISIBLE);
					dayViewWholeLayout.setVisibility(View.GONE);
					placeGetWeekViewMealPlannerRequest(weekPosition,"week");
					
					dateCalled=true;
					
				}
				
				
				
			}
			else{
				
				// Layouts switch to day view before the lookup, so they switch even when the pick
				// is the current date.
				weekViewPager.setVisibility(View.GONE);
				dayViewPager.setVisibility(View.VISIBLE);
				weekViewWholeLayout.setVisibility(View.GONE);
				dayViewWholeLayout.setVisibility(View.VISIBLE);
				
				int pos=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
				// The day pager also groups 7 days per page. The single day within the page is
				// chosen below through the active index.
				if(pos<=6) {
					dayPagerPosition=0;
				}else
				if(pos>6 && pos<=13) {
					dayPagerPosition=1;
				}else
				if(pos>13 && pos<=20) {
					dayPagerPosition=2;
				}else
				if(pos>20 && pos<=27) {
					dayPagerPosition=3;
				}else
				if(pos>27 && pos<=34) {
					dayPagerPosition=4;
				}else
				if(pos>34 && pos<=41) {
					dayPagerPosition=5;
				}else
				if(pos>41 && pos<=48) {
					dayPagerPosition=6;
				}else
				if(pos>48 && pos<=55) {
					dayPagerPosition=7;
				}
				dayViewPager.setCurrentItem(dayPagerPosition);
				// fullDate shares its index with dateMap, so this is the canonical string for the
				// picked day. The change check compares this string with currentDate.
				String date=fullDate[pos];
				if(date.equals(currentDate)){
					//nothing happens as pos of pager not changed
					dateCalled=false;
				}else{
					currentDate=date;
					placeGetMealPlannerRequest(date,"day");
					intentExtraMealDate=date;
					// Updated before notifyDataSetChanged so the redrawn pages show the new active
					// day.
					MealPlannerDayStates.getInstance().updateActiveIndex(pos);
					pagerDayAdapter.notifyDataSetChanged();
					
					dateCalled=true;
				}
			}
					
			}
			}
			catch(Exception e){
				// Any exception in this block lands here, not just a date outside the window, and
				// every one of them shows the eight-week message.
				e.printStackTrace();
				Util.toast("You can not plan a meal more than eight weeks from present week", getActivity());
			}
		
		
		
		}
		};

	
}
