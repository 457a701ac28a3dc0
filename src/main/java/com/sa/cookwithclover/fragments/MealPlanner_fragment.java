/*
 * Builds a fixed 56-day calendar once in onCreateView, then sends every load through two request
 * methods that both use the getplans action and differ in parameters and in the dayViewRequest
 * flag that onAPIResponse reads to choose a parser. Pager swipes, picker choices, day taps that
 * come back through callBack, and successful deletes all end in one of those two methods. Meal
 * lists are shared with the adapters through static Data fields, so each request empties them
 * first and each response refills them. The flags dateCalled and datePickerDialogClicked order the
 * date picker against the week pager listener and against a request still in flight.
 */
package com.sa.cookwithclover.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.AddMealsActivity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.adapter.MealPlannerWeekViewAdapter;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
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
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Breakfast;
import com.sa.cookwithclover.modal.Dinner;
import com.sa.cookwithclover.modal.GetMealPlanVO;
import com.sa.cookwithclover.modal.GetWeekViewMealPlanVO;
import com.sa.cookwithclover.modal.Lunch;
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.modal.Plan;
import com.sa.cookwithclover.modal.Snacks;
import com.sa.cookwithclover.modal.WeekMealplan;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.LimitedRangeDatePickerDialog;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen with a day view (breakfast, lunch, snacks and dinner lists) and a week view
 * (one list and one date label per weekday), each on its own ViewPager, switched by viewToggle.
 * Both cover the same 56-day window that dateMap indexes: eight weeks from the Monday of the
 * current week. Item clicks open the recipe, and long clicks start removing a planned meal.
 *
 * Each view clears its shared Data lists, empties its adapters and then asks the server for plans
 * with the "getplans" action. The response's recipes are sorted into the static Data lists by meal
 * and weekday, and the day or week adapters are told to redraw.
 */
public class MealPlanner_fragment extends BaseFragment implements
		ICallBackMethod {

	private static final int DATE_PICKER_ID = 999;

	@InjectView(R.id.meal_planner_screen_calendar_button)View calendarDiv;
	
	/**
	 * Checked means week view and unchecked means day view. The date picker listener,
	 * placeOnActivityResultRequest and the toggle's own click listener all read isChecked to
	 * decide which pager and whole layout to show and which of the two load methods to call.
	 */
	@InjectView(R.id.mealPlanner_viewToggle) ToggleButton viewToggle;
	
	/**
	 * Filled in initAdapters from viewType with the custom row layout. No selection listener is
	 * attached here, so switching between the day and the week view is done only through
	 * viewToggle.
	 */
	@InjectView(R.id.mealPlanner_spinner) Spinner spinner;
	/**
	 * Paired with mainDiv in every CrossFader: each request starts one with mainDiv first,
	 * progressDiv second and 50, and each response starts one with the pair reversed and 400.
	 * onErrorResponse also sets it GONE directly after its own CrossFader.
	 */
	@InjectView(R.id.mealPlanner_screen_progress_div) View progressDiv;
	/**
	 * Blocks the date picker while a load it started is in flight. It is set true after the picker
	 * sends a request, and it is set false again by onAPIResponse and onErrorResponse for any
	 * identifier, or at once when the picked day or week is already the one shown. While it is
	 * true, onDateSet still runs the dateMap lookup and shows the range toast on a miss, but it
	 * changes nothing else.
	 */
	private boolean dateCalled;
	/**
	 * Raised by onDateSet before it moves weekViewPager. While it is true, onPageSelected relabels
	 * the days but skips its own week request, so only the request placed by the picker goes out.
	 * placeGetWeekViewMealPlannerRequest clears it at its start.
	 */
	private boolean datePickerDialogClicked;
	/**
	 * Tells onAPIResponse how to read a getplans reply, since day and week loads share that
	 * identifier: true means the reply is a GetMealPlanVO. placeGetMealPlannerRequest sets it
	 * after placing its request, and only the day branch of onAPIResponse sets it false again.
	 */
	private boolean dayViewRequest;
	/**
	 * Set by every long-click handler: true for the four day-view lists and false for the seven
	 * week-view lists. After a successful deleteplan, onAPIResponse uses it to reload the same
	 * view the removed item came from.
	 */
	private boolean isDayView;
	
	/**
	 * Week block of the date picked while day view is showing, 0 to 7. It is used only to move
	 * dayViewPager to the page that holds that day. The day inside the page is chosen through the
	 * active index kept by MealPlannerDayStates.
	 */
	private int dayPagerPosition;
	/**
	 * The week block of fullDate in use, from 0 to 7, and so the block of seven slots initData
	 * reads; only 0 to 7 have a matching branch. It also selects which week is reloaded after a
	 * delete.
	 */
	private int weekPosition;
	
	/**
	 * Pages over the days array through pagerDayAdapter. Taps on its days come back to this
	 * fragment through callBack, because initDayViewAdapters sets the adapter's callBackMethod to
	 * this.
	 */
	@InjectView(R.id.mealPlanner_dayView_view_pager) ViewPager dayViewPager;
	/**
	 * The four day-view lists. Each gets its empty view in initEmptyListView and its adapter in
	 * initDayViewAdapters. Each also gets click and long-click handlers in onCreateView that index
	 * the matching Data.dayView list by the clicked position, so adapter rows and list entries
	 * must stay in the same order.
	 */
	@InjectView(R.id.mealPlanner_dayView_breakfast_list)  TwoWayView dayViewBreakfastListView;
	@InjectView(R.id.mealPlanner_dayView_lunch_list)  TwoWayView dayViewLunchListView;
	@InjectView(R.id.mealPlanner_dayView_dinner_list)  TwoWayView dayViewDinnerListView;
	@InjectView(R.id.mealPlanner_dayView_snacks_list)  TwoWayView dayViewSnacksListView;
	
	/**
	 * Each list shows its TextView in place of rows whenever its adapter reports no items. That
	 * includes the moment a load clears the lists and the time until the reply arrives. The
	 * week-view empty TextViews further down work the same way.
	 */
	@InjectView(R.id.mealPlanner_dayView_breakfast_list_empty) TextView dayViewBreakfastListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_lunch_list_empty) TextView dayViewLunchListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_dinner_list_empty) TextView dayViewDinnerListViewEmpty;
	@InjectView(R.id.mealPlanner_dayView_snacks_list_empty) TextView dayViewSnacksListViewEmpty;
	
    // DayView Adapters
	DayViewBreakfast_adapter dayViewBreakfastAdapter;
	/**
	 * Each day-view adapter is given its row count through setSize, taken from the matching Data
	 * list, and then notifyDataSetChanged. The count has to be given again whenever that list is
	 * cleared or replaced, because the list and the count are held apart.
	 */
	DayViewLunch_adapter dayViewLunchAdapter;
	DayViewDinner_adapter dayViewDinnerAdapter;
	DayViewSnacks_adapter dayViewSnacksAdapter;
	
	/**
	 * Its page index is used as the week block, 0 to 7. onPageSelected copies the page into
	 * weekPosition and currentWeek, and the picker sets the page for week picks.
	 */
	@InjectView(R.id.mealPlanner_weekView_view_pager) ViewPager weekViewPager;
	/**
	 * The seven weekday lists of the week view. Each shows one meal at a time, chosen by
	 * intentExtraMealType. Their handlers read the matching Data.weekView<Day><Meal> list at the
	 * clicked position.
	 */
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
	
    // WeekView Adapters
	WeekViewMonday_adapter weekViewMondayAdapter;
	/**
	 * The seven week adapters always receive setData with a lower-case meal key and setSize with
	 * the size of that meal's list for their weekday. Both are set together in each tab handler,
	 * so the key and the count always refer to the same list.
	 */
	WeekViewTuesday_adapter weekViewTuesdayAdapter;
	WeekViewWednesday_adapter weekViewWednesdayAdapter;
	WeekViewThursday_adapter weekViewThursdayAdapter;
	WeekViewFriday_adapter weekViewFridayAdapter;
	WeekViewSaturday_adapter weekViewSaturdayAdapter;
	WeekViewSunday_adapter weekViewSundayAdapter;
	
	/**
	 * Both pager adapters are built with the days array itself rather than a copy, so they see the
	 * same day-of-month strings that onCreateView wrote and initData uses for the week labels.
	 */
	MealPlannerDayViewAdapter pagerDayAdapter;
	MealPlannerWeekViewAdapter pagerWeekAdapter;
	
	/**
	 * Swapped with progressDiv by CrossFader on each request and on each reply. It is also the
	 * first view passed when a removal request starts.
	 */
	@InjectView(R.id.mealPlanner_screen_mainDiv) View mainDiv;
	
	/**
	 * Shown together with dayViewPager, while the week pair is hidden. Every place that switches
	 * the view sets all four visibilities together, so a new switch path should set them as a set.
	 */
	@InjectView(R.id.mealplanner_day_view_whole_div) View dayViewWholeLayout;
	@InjectView(R.id.mealplanner_week_view_whole_div) View weekViewWholeLayout;
	
    // WeekView UI elements
	@InjectView(R.id.mealPlanner_weekView_breakfast_div) View weekViewBreakfastDiv;
	/**
	 * Each tab handler gives its own tab the light grey background, the selected image and blue
	 * text, and sets the other three back to the grey background, plain image and grey text.
	 */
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
	
	/**
	 * initData fills these with the short month, a comma and the two-digit day, read from months
	 * and days at the slot for that weekday of the shown week.
	 */
	@InjectView(R.id.mealplanner_week_view_monday_date) TextView weekViewMondayText;
	@InjectView(R.id.mealplanner_week_view_tuesday_date) TextView weekViewTuesdayText;
	@InjectView(R.id.mealplanner_week_view_wednesday_date) TextView weekViewWednesdayText;
	@InjectView(R.id.mealplanner_week_view_thursday_date) TextView weekViewThursdayText;
	@InjectView(R.id.mealplanner_week_view_friday_date) TextView weekViewFridayText;
	@InjectView(R.id.mealplanner_week_view_saturday_date) TextView weekViewSaturdayText;
	@InjectView(R.id.mealplanner_week_view_sunday_date) TextView weekViewSundayText;
	
	/**
	 * Each holds fullDate for that weekday of the week currently shown. Only initData assigns
	 * them. The seven week dates are null until assigned, and a null date is passed to
	 * AddMealsActivity unchanged.
	 */
	private String intentExtraMealWeekDateMonday;
	private String intentExtraMealWeekDateTuesday;
	private String intentExtraMealWeekDateWednesday;
	private String intentExtraMealWeekDateThursday;
	private String intentExtraMealWeekDateFriday;
	private String intentExtraMealWeekDateSaturday;
	private String intentExtraMealWeekDateSunday;
	
	/**
	 * Parallel arrays of 56 entries, one per day of the eight-week window that starts at this
	 * week's Monday. days holds the day of month, fullDate the yyyy-MM-dd date, and months the
	 * short month name. A dateMap value is an index into these arrays.
	 *
	 * The slot for a day is weekPosition * 7 + offset, with Monday at offset 0 and Sunday at
	 * offset 6. For example, weekPosition 2 uses slots 14 to 20. All three arrays must be filled at
	 * the same index for the labels and extras to agree. days feeds both pagers, and fullDate
	 * supplies the date for the day view request. An index outside 0 to 55 throws, and any slot
	 * not yet assigned is null.
	 */
	String[] days = new String[56];
	/**
	 * Both callBack ids and week positions index into this array. Week w uses fullDate[7*w] through
	 * fullDate[7*w + 6], with Monday first and Sunday last. For example, weekPosition 3 reads
	 * indices 21 to 27, so a meal whose date equals fullDate[24] goes to the Thursday lists. The
	 * strings must match what Util.getTimeStampOnlyDate returns character for character, since the
	 * comparison is String.equals.
	 */
	String[] fullDate = new String[56];
	/**
	 * Formatted with pattern MMM through SimpleDateFormat built without a locale, so the text
	 * follows the device's default locale. Read only by initData for the week labels.
	 */
	String[] months = new String[56];
	/**
	 * Spinner labels, day view first and week view second. initAdapters hands them to the
	 * spinner's ArrayAdapter.
	 */
	String[] viewType = {"Day View", "Week View"};
	String[] weekArray;
	
	/**
	 * Capitalised name of the meal tab selected in week view. It selects which of the four per-day
	 * data lists the week-view handlers read, and every week view add button sends it as the meal
	 * type. It starts as "Breakfast", which matches the breakfast tab that each week load
	 * highlights. The adapters get the lower-case form instead, so a new tab handler must set both
	 * spellings.
	 */
	private String intentExtraMealType = "Breakfast";
	/**
	 * yyyy-MM-dd date sent as mealDate by the four day-view add buttons. onCreateView sets it to
	 * today before any click can happen. The picker, callBack and placeOnActivityResultRequest
	 * then move it to the day being shown.
	 */
	private String intentExtraMealDate = "";
	
	/**
	 * Only the first switch to week view places a load. Later switches show whatever the week
	 * lists already hold, which swipes, picks and deletes keep refreshed. Switching back to day
	 * view never reloads.
	 */
	private boolean isFirstTimeShown = true;
	/**
	 * Maps a yyyy-MM-dd date to its index in the arrays above. Keys are zero-padded in month and
	 * day, so lookups must build the key the same way. A date outside the window gives null.
	 */
	HashMap<String, Integer> dateMap = new HashMap<String, Integer>();
	/**
	 * Date of the last day-view load. callBack and the picker compare new dates against it with
	 * equals, so tapping or picking the day already shown sends no request. onCreateView sets it
	 * to today before the first load.
	 */
	String currentDate = "";
	/**
	 * Holds the notifications that survive a removal. placeRemovePlanRequest builds a new list
	 * each time and writes it back to preferences.
	 */
	ArrayList<Notification> arraylist = null;
	/**
	 * Week block of the last week loaded or selected. The picker compares the picked week against
	 * it to avoid reloading the shown week. onPageSelected and placeOnActivityResultRequest keep
	 * it equal to weekPosition.
	 */
	private int currentWeek;
	
	/**
	 * Bounds for the date picker as Calendar fields, with months counted from 0. The minimum is
	 * today, read before the calendar is moved back to Monday, so days of this week before today
	 * cannot be picked. The maximum is the last slot of the window, the Sunday that ends week 7.
	 */
	int minYear;
	int minMonth;
	int minDay;
	int maxYear;
	int maxMonth;
	int maxDay;

	/**
	 * Offset of today from this week's Monday, 0 for Monday to 6 for Sunday. Because the window
	 * starts on that Monday, it is also today's slot in days, fullDate and months. It is passed to
	 * MealPlannerDayStates as the first active index.
	 */
	int todayIndex;
	
	/**
	 * Adapter position of the item that was long-pressed. Every long-click handler stores it and
	 * passes it as the first argument of removePlanDialog.
	 */
	private int longClickRemovePosition;
	
	/**
	 * Handles a date from the picker. It looks the date up in dateMap, moves the pager that
	 * matches the toggle to the week holding that date, and loads that week or that day unless it
	 * is already shown. The whole body sits in one try, so a failed lookup ends it with the range
	 * toast.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int select_year, int select_month,
				int select_day) {
			
			// DatePicker months run from 0 to 11, so one is added before padding. This builds the
			// key exactly as onCreateView stored it: picking the fifth day of the third month
			// gives select_month 2, and the key ends in -03-05.
			String select_month_str= String.format("%02d", select_month+1);
			String select_day_str= String.format("%02d", select_day);
			try{
				
				// throws when the picked date is outside the planner range
				int position=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
			
			// While a load started by the picker is in flight, a new pick does nothing beyond the
			// range check above.
			if(!dateCalled)	{
				// Set before the pager moves below, so onPageSelected leaves the week request to
				// this listener. It is also set on day picks, and
				// placeGetWeekViewMealPlannerRequest clears it at its start.
				datePickerDialogClicked=true;
			if(viewToggle.isChecked()){
				
				int pos=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
				// The ladder maps the slot to its week block, the same result as pos / 7 for 0 to
				// 55. For example, pos 24 falls in 21 to 27 and gives week 3. dateMap only holds 0
				// to 55, so exactly one rung always matches.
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
				// The picked date is in the week already shown, so nothing reloads. dateCalled
				// goes back to false so the next pick is handled.
				if(weekPosition==currentWeek){
					//nothing happens as pos of pager not changed
					dateCalled=false;
				}else{
					// currentWeek is updated before the pager moves. When the page actually
					// changes, setCurrentItem reaches onPageSelected, which relabels the days
					// through initData and, with datePickerDialogClicked still true, skips its own
					// request.
					currentWeek=weekPosition;
					
					weekViewPager.setCurrentItem(weekPosition);
					weekViewPager.setVisibility(View.VISIBLE);
					dayViewPager.setVisibility(View.GONE);
					weekViewWholeLayout.setVisibility(View.VISIBLE);
					dayViewWholeLayout.setVisibility(View.GONE);
					// This is the only load for a week pick. The request method clears
					// datePickerDialogClicked and resets the meal tab to breakfast.
					placeGetWeekViewMealPlannerRequest(weekPosition,"week");
					
					dateCalled=true;
					
				}
				
			}
			else{
				
				// The date was picked while day view is showing. The four visibilities are set as
				// a set before the day pager is moved.
				weekViewPager.setVisibility(View.GONE);
				dayViewPager.setVisibility(View.VISIBLE);
				weekViewWholeLayout.setVisibility(View.GONE);
				dayViewWholeLayout.setVisibility(View.VISIBLE);
				
				int pos=dateMap.get(select_year + "-" + select_month_str + "-" + select_day_str);
				// Same week ladder as above, written here to dayPagerPosition. For example, pos 9
				// gives page 1.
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
				// Moves the day pager to the week page that holds the picked day. The day inside
				// that page is marked by the active index set below.
				dayViewPager.setCurrentItem(dayPagerPosition);
				// Every dateMap value has its fullDate slot filled, so date is never null here,
				// and equals against currentDate decides whether the day needs loading.
				String date=fullDate[pos];
				if(date.equals(currentDate)){
					//nothing happens as pos of pager not changed
					dateCalled=false;
				}else{
					// currentDate is set before the request and intentExtraMealDate after it, both
					// to the same date. updateActiveIndex stores the slot, which
					// placeOnActivityResultRequest and the delete reload read back to rebuild the
					// date. notifyDataSetChanged makes the day pager redraw with the new index.
					currentDate=date;
					placeGetMealPlannerRequest(date,"day");
					intentExtraMealDate=date;
					MealPlannerDayStates.getInstance().updateActiveIndex(pos);
					pagerDayAdapter.notifyDataSetChanged();
					
					dateCalled=true;
				}
			}
					
			}
			}
			catch(Exception e){
				// Any exception thrown in the try, not only the failed lookup, ends here with the
				// same eight-week message, and no view state is rolled back.
				e.printStackTrace();
				Util.toast("You can not plan a meal more than eight weeks from present week", getActivity());
			}
		
		}
		};

    /**
     * Builds the screen in a fixed order: bind views, set empty views, compute the 56-day window
     * and the picker bounds, mark today active, create adapters, label week 0, load today's day
     * view, then attach listeners. The arrays are filled before initAdapters and initData read
     * them. The adapters exist before the first load, because the request method sizes them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.meal_planner_screen, container, false);
        // Binds every @InjectView field and @OnClick method against mView. Any use of a bound
        // field before this call would see null.
        ButterKnife.inject(this, mView);
        initEmptyListView();//set the no values message when list is empty
        Calendar c = Calendar.getInstance();
        // get today and generate date
        int day = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;

        // DAY_OF_WEEK runs from Sunday at 1 to Saturday at 7, so day is 0 for Sunday and 6 for
        // Saturday. Sunday is moved to 7, which makes Monday 1 and Sunday 7. todayIndex ends as
        // day minus one: Wednesday gives day 3 and todayIndex 2, Sunday gives day 7 and todayIndex
        // 6.
        todayIndex = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        if (day == 0) {
            day = 7;
            todayIndex = 6;
        } else {

            todayIndex -= 1;
        }
        // The picker minimum is taken from today before c is moved back to Monday below.
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);

        // dd pads the day to two digits, yyyy-MM-dd is the format of the keys, the requests and
        // fullDate, and MMM gives the short month. All three use the default locale and time zone,
        // like the date built for the first request.
        DateFormat df = new SimpleDateFormat("dd");
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat monthsFormat = new SimpleDateFormat("MMM");
        // move back to the Monday of the current week
        if (day == 1) {
            // Each branch steps back day minus one days to reach Monday: Wednesday, with day 3,
            // steps back two, and Sunday, with day 7, steps back six. Monday steps back zero.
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
        // Slot i gets Monday plus i days, for i from 0 to 55. Calendar.add carries into the next
        // month and year, so the window can cross a month or year end. Each dateMap key is stored
        // with the index it was written at, so fullDate[dateMap.get(k)] equals k for every key in
        // the window.
        for (int i = 0; i < 56; i++) {
            days[i] = df.format(c.getTime());
            fullDate[i] = dayFormat.format(c.getTime());
            months[i] = monthsFormat.format(c.getTime());
            dateMap.put(dayFormat.format(c.getTime()), i);
            c.add(Calendar.DATE, 1);

        }
        // After the loop c stands one day past slot 55. Stepping back one day gives the last day
        // of the window, the Sunday of week 7, as the picker maximum.
        c.add(Calendar.DAY_OF_MONTH, -1);
        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxYear = c.get(Calendar.YEAR);
        // Today becomes the active day before initAdapters creates the day pager adapter and
        // before the first day-view load.
        MealPlannerDayStates.getInstance().updateActiveIndex(todayIndex);
        initAdapters();

        // weekPosition is still 0 here, so the week labels and the seven weekday dates start on
        // the current week.
        initData();

        // Today's date in the same pattern as fullDate, so it equals fullDate[todayIndex]. Storing
        // it in currentDate means a later tap on today in the day pager sends no request.
        String requestDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        currentDate = requestDate;
        placeGetMealPlannerRequest(requestDate, "day");
        intentExtraMealDate = requestDate;
        // Switches the visible pager and whole layout by the toggle state. Only the first switch
        // to week view loads the week at weekPosition, and switching back to day view reuses the
        // day lists as they are.
        viewToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewToggle.isChecked()) {
                    weekViewPager.setVisibility(View.VISIBLE);
                    dayViewPager.setVisibility(View.GONE);
                    weekViewWholeLayout.setVisibility(View.VISIBLE);
                    dayViewWholeLayout.setVisibility(View.GONE);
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

        // Keeps weekPosition and currentWeek equal to the shown page and relabels the weekdays
        // through initData on every change. A week load is sent only for swipes, because a picker
        // move sets datePickerDialogClicked first.
        weekViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The label update and the later request both read weekPosition, so it must be
                // assigned before initData runs. For example, page 3 makes initData write slots 21
                // to 27.
                weekPosition = position;

                currentWeek = weekPosition;
                initData();
                if (datePickerDialogClicked == false)
                    placeGetWeekViewMealPlannerRequest(position, "week");

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // when breakfast item is long clicked
        dayViewBreakfastListView.setOnItemLongClickListener((adapterView, view, i, l) -> {
            // Records the position and that the item came from day view. It then reads the plan id
            // from getID and the recipe id from getRecipeID of the same breakfast entry.
            // Integer.parseInt throws NumberFormatException when either is not a plain integer,
            // and the handler does not catch it.
            longClickRemovePosition = i;
            isDayView = true;

            int dayPlanId = Integer.parseInt(Data.dayViewBreakfastData.get(i).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.dayViewBreakfastData.get(i).getRecipeID()));
            // Returning true consumes the long click, so no item click follows it.
            return true;
        });

        // open the recipe activity when breakfast item is clicked
        dayViewBreakfastListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            // Opens the recipe screen with the list position and the recipe id as an int. It is
            // started through the host activity with request code 900, so the result goes to the
            // activity's onActivityResult rather than to this fragment's. The add buttons use 700
            // instead.
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewBreakfastData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        // Same steps as the breakfast long click, reading plan and recipe ids from
        // Data.dayViewLunchData at the pressed position.
        dayViewLunchListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;

            int dayPlanId = Integer.parseInt(Data.dayViewLunchData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.dayViewLunchData.get(pos).getRecipeID()));
            return true;
        });

        // Reads the recipe id from Data.dayViewLunchData at click time, so it sees the list the
        // last day response assigned.
        dayViewLunchListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);
            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewLunchData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        // Same steps for snacks. The position must index Data.dayViewSnacksData in adapter order.
        dayViewSnacksListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;
            int dayPlanId = Integer.parseInt(Data.dayViewSnacksData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.dayViewSnacksData.get(pos).getRecipeID()));
            return true;
        });

        dayViewSnacksListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            Intent mainIntent = new Intent(getActivity(), ListingDetailedActivity.class);

            mainIntent.putExtra("position", pos);
            mainIntent.putExtra("recipeId", Integer.parseInt(Data.dayViewSnacksData.get(pos).getRecipeID()));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        // Same steps for dinner, reading both ids from Data.dayViewDinnerData.
        dayViewDinnerListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = true;
            int dayPlanId = Integer.parseInt(Data.dayViewDinnerData.get(pos).getID());
            removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.dayViewDinnerData.get(pos).getRecipeID()));
            return true;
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
            // intentExtraMealType picks which of Monday's four lists the position indexes, since
            // the Monday adapter shows only the selected meal. contains is matched against the
            // capitalised names that the tab handlers set. isDayView false makes a successful
            // delete reload the week at weekPosition.
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewMondayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewMondayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewMondaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewMondayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewMondayDinnerData.get(pos).getRecipeID()));
            }
            return true;
        });

        //configuration to open activity when week view item is clicked

        weekViewMondayListView.setOnItemClickListener((adapterView, arg1, pos, arg3) -> {
            // recipeId starts empty. intentExtraMealType only ever holds one of the four tab
            // names, from its initial value or a tab handler, so one branch always replaces it
            // before parseInt.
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
            mainIntent.putExtra("recipeId", Integer.parseInt(recipeId));
            getActivity().startActivityForResult(mainIntent, 900);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        // Tuesday's handler follows Monday's, with the four Data.weekViewTuesday lists. The same
        // meal-type order is checked: breakfast, lunch, snacks, dinner.
        weekViewTuesdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewTuesdayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewTuesdaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewTuesdayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // Wednesday's long click. The removal gets the plan id for the server and the recipe id
        // used to drop matching notifications.
        weekViewWednesdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewWednesdayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewWednesdaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewWednesdayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // Thursday's long click. Like the other weekday handlers, it returns true even after the
        // dialog opens, so the press is consumed.
        weekViewThursdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;

            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewThursdayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewThursdayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewThursdaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewThursdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewThursdayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // Friday's long click. The Friday lists are filled only from the week response, so a
        // position here always belongs to the week last loaded.
        weekViewFridayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;

            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewFridayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewFridayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewFridaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewFridayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewFridayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // Saturday's long click. Whether the dialog is confirmed or cancelled,
        // longClickRemovePosition and isDayView keep their new values.
        weekViewSaturdayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSaturdayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSaturdaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSaturdayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // Sunday's long click. It reads the four Data.weekViewSunday lists, which the response
        // fills from the last slot of the shown week.
        weekViewSundayListView.setOnItemLongClickListener((adapterView, arg1, pos, arg3) -> {
            longClickRemovePosition = pos;
            isDayView = false;
            if (intentExtraMealType.contains("Breakfast")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayBreakfastData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSundayBreakfastData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Lunch")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayLunchData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSundayLunchData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Snacks")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundaySnacksData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSundaySnacksData.get(pos).getRecipeID()));
            } else if (intentExtraMealType.contains("Dinner")) {
                int dayPlanId = Integer.parseInt(Data.weekViewSundayDinnerData.get(pos).getID());
                removePlanDialog(longClickRemovePosition, dayPlanId, Integer.parseInt(Data.weekViewSundayDinnerData.get(pos).getRecipeID()));
            }
            return true;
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

        // mView is the inflated layout that ButterKnife bound above, returned after every listener
        // is attached.
        return mView;
    }

    /**
     * Finishes the host activity instead of removing only this fragment, and plays the slide-out
     * animation pair.
     */
    @OnClick(R.id.mealPlanner_screen_back_layout)
    public void backClicked() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left,
                R.anim.slide_out_right);
    }

    @OnClick(R.id.meal_planner_screen_calendar_button)
    public void calendarClicked() {
        showDialog();
    }

    /**
     * Reads the bound views, so it must run after ButterKnife.inject. From then on each list shows
     * its TextView whenever its adapter reports zero items, including while a load is in flight.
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
     * Asks for confirmation before removing a plan entry. Plan and its recipe are forwarded to the
     * removal request.
     */
    private void removePlanDialog(int item, int plan, int recipe) {

        // The dialog is shown before its views are looked up, because setContentView has already
        // inflated them. Any exception while building it is printed, and no removal request is
        // sent.
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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

            // OK sends the removal and then dismisses the dialog. Cancel only dismisses it,
            // leaving the lists, the notifications and the server untouched.
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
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
            e.printStackTrace();
        }

    }

    /* Labels the week view days with the dates of the selected week. */
    private void initData() {
        // For week w it walks slots 7w to 7w+6 and gives each one to the next weekday in order,
        // Monday first. Each weekday gets its label from months and days and its add-button date
        // from fullDate.
        Calendar c = Calendar.getInstance();
        if (weekPosition == 0) {
            // Week 0 covers slots 0 to 6, the current week that the window starts with.
            c.add(Calendar.DATE, -3);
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
            // Week 1 covers slots 7 to 13. For example, slot 10 is its Thursday.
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
            // Week 2 covers slots 14 to 20.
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
            // Week 3 covers slots 21 to 27. Its Monday date, fullDate[21], is what the Monday add
            // button sends while this week is shown.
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
            // Week 4 covers slots 28 to 34.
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
            // Week 5 covers slots 35 to 41.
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
            // Week 6 covers slots 42 to 48.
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
            // Week 7 covers slots 49 to 55, the last week in the window. Its Sunday is the picker
            // maximum.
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
     * Opens the picker on today's date, with the bounds computed in onCreateView. Calendar.set
     * changes only the year, month and day, so both bounds keep the current time of day. The
     * chosen date reaches pickerListener.
     */
    public void showDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        minDate.set(minYear, minMonth, minDay);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(maxYear, maxMonth, maxDay);

        LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(), pickerListener, year, month, day, minDate, maxDate);
        datePicker.show();
    }

    /**
     * Sets up the spinner, the week pager and the seven weekday lists, then the day side.
     * onCreateView calls it once, before the first request, because both request methods call
     * setSize on these adapters.
     */
    private void initAdapters(){
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.mealplanner_spinner_list_item,R.id.mealPlanner_spinner_list_item_text,viewType);
        spinner.setAdapter(adapter);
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

        // callBackMethod is set to this so the day pager adapter can report taps through callBack,
        // whose id is a slot in fullDate.
        pagerDayAdapter = new MealPlannerDayViewAdapter(getActivity(),days);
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
     * Reloads whichever view the toggle shows. The week side reloads weekPosition and sets
     * currentWeek to match. The day side rebuilds the date from the active index kept by
     * MealPlannerDayStates: index 9 gives fullDate[9], the Wednesday of week 1, and
     * intentExtraMealDate and currentDate are both set to it.
     */
    public void placeOnActivityResultRequest(){
        if(viewToggle.isChecked()){
            //Week view toggle button is on.Now it viewToggle.isChecked()=true
            weekViewPager.setVisibility(View.VISIBLE);
            dayViewPager.setVisibility(View.GONE);

            weekViewWholeLayout.setVisibility(View.VISIBLE);
            dayViewWholeLayout.setVisibility(View.GONE);
            placeGetWeekViewMealPlannerRequest(weekPosition,"week");
            currentWeek = weekPosition;
        }else{
            //Day view toggle button is on.Now it viewToggle.isChecked()=false
            weekViewPager.setVisibility(View.GONE);
            dayViewPager.setVisibility(View.VISIBLE);

            weekViewWholeLayout.setVisibility(View.GONE);
            dayViewWholeLayout.setVisibility(View.VISIBLE);
            String dateValue =  fullDate[MealPlannerDayStates.getInstance().getIndex()].toString();
            placeGetMealPlannerRequest(dateValue,"day");
            intentExtraMealDate = dateValue;
            currentDate = dateValue;
        }
    }

    /**
     * Switches the week view to breakfast without any request. It points every weekday adapter at
     * the breakfast lists the last week response filled. placeGetWeekViewMealPlannerRequest also
     * calls it, so each week load starts on this tab.
     */
    @OnClick(R.id.mealPlanner_weekView_breakfast_div)
    public void weekViewBreakfastClicked(){
        intentExtraMealType = "Breakfast";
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

        // Each weekday adapter gets the size of its own breakfast list and the key breakfast, then
        // redraws. The count and the key must change together.
        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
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
     * Switches the week view to lunch. The capitalised name drives the click handlers and the add
     * buttons, and the lower-case key drives the adapters.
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
        weekViewMondayAdapter.setSize(Data.weekViewMondayLunchData.size());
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
     * Switches the week view to snacks, using the snacks lists filled by the last week response,
     * which may be empty.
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

        weekViewMondayAdapter.setSize(Data.weekViewMondaySnacksData.size());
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
     * Switches the week view to dinner. Like the other tabs it places no request, so it only shows
     * what the last week response filed under dinner.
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

        weekViewMondayAdapter.setSize(Data.weekViewMondayDinnerData.size());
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

    //region All Day View Buttons Click Events
    @OnClick(R.id.mealPlanner_dayView_breakfast_addFood)
    public void dayViewBreakfastAddFoodClicked() {
        // Sends the fixed meal name and intentExtraMealDate, the date of the day shown, through
        // the host activity with code 700. The week add buttons send the selected tab and a
        // weekday date instead.
        Intent intent = new Intent(getActivity(), AddMealsActivity.class);
        intent.putExtra("mealType", "Breakfast");
        intent.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(intent, 700);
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
        // mealType is the selected tab's capitalised name. mealDate is the Monday slot of the
        // shown week, as the last initData call set it.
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

    // Loads the day view for the selected date
    @Override
    public void callBack(int position, int id) {

        // id is a slot in fullDate, 0 to 55, and position is not read. intentExtraMealDate follows
        // every tap, but a load goes out only when the date differs from currentDate, so tapping
        // the day already shown sends nothing.
        intentExtraMealDate = fullDate[id];

        if (!currentDate.equals(intentExtraMealDate)) {
            placeGetMealPlannerRequest(fullDate[id], "day");
            currentDate = intentExtraMealDate;
        }

    }

    //Remove meal plan request

    /**
     * Drops every stored notification whose ID equals recipe (add meals stores them under the
     * recipe id), writes the rest back to preferences, then asks the server to delete the plan.
     */
    private void placeRemovePlanRequest(int plan, int recipe) {

        // The removal starts its own CrossFader. The deleteplan reply does not start the reverse
        // one, and the reload it triggers starts a new one.
        new CrossFader(mainDiv, progressDiv, 50).start();
        Log.e("Come here", "Come here");
        // notificationArrayList is emptied before get_notification runs, so the loop below starts
        // from a list that held nothing before that call.
        notificationArrayList.clear();
        get_notification();
        arraylist = new ArrayList<Notification>();
        arraylist.clear();

        //Removing notification
        Log.e("LIst size is ", notificationArrayList.size() + "");

        if (!notificationArrayList.isEmpty()) {

            for (int i = 0; i < notificationArrayList.size(); i++) {

                // Integer.valueOf throws NumberFormatException for an ID that is not a plain
                // integer, and nothing in this method catches it.
                int id = Integer.valueOf(notificationArrayList.get(i)
                        .getID());

                // Keeps every entry whose ID differs from recipe. Only ID, time and date are
                // copied into new Notification objects.
                if (id != recipe) {
                    Log.e("id and recipe", id + "," + recipe);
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

            // Each kept entry becomes date, time and id joined by commas and followed by <END>,
            // with no other separator. Two kept entries give
            // date1,time1,id1<END>date2,time2,id2<END>.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < arraylist.size(); i++) {
                String id = arraylist.get(i).getID();
                String time = arraylist.get(i).getTime();
                String date = arraylist.get(i).getDate();
                stringBuilder
                        .append(date + "," + time + "," + id + "<END>");
            }

            // commit writes synchronously before the read-back below, which only logs the stored
            // string.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(Constant.NOTIFICATIONS, stringBuilder.toString())
                    .commit();
            String sp = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(Constant.NOTIFICATIONS, "null");
            if (!sp.equalsIgnoreCase("null")) {
                Log.e("New SP is", sp);
            }
        } else {
            // nothing is kept: the stored notifications go, so none of them fires
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .remove(Constant.NOTIFICATIONS).commit();
        }

            // Only the plan id goes to the server. The recipe id was used only to choose which
            // notifications to drop.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("plan", "" + plan);
            placeRequest("deleteplan", BaseVO.class, params, false);

    }

    // Week View Meal planner Request
    private void placeGetWeekViewMealPlannerRequest(int position, String view) {

        // Every week load runs in the same order: cancelRequest, clear the picker flag, reset the
        // tab, empty all 28 week lists, size the adapters to zero, then send. Emptying first means
        // a slow or failed load shows empty lists rather than another week's meals.
        cancelRequest();

        //Initializing DatePicker Clicked
        datePickerDialogClicked = false;

        // Every week load selects breakfast again: its tab, the meal type and the adapters' key.
        weekViewBreakfastClicked();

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

        String startDate = "", endDate = "";

        // Position w sends fullDate[7w] and fullDate[7w + 6]. For example, position 2 sends slots
        // 14 and 20. A position outside 0 to 7 leaves both as empty strings.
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

        // user is the session user id turned into a string. view is the caller's argument, which
        // is always week in this class. startday and endday are yyyy-MM-dd strings from fullDate.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
        params.put("view", view);
        params.put("startday", startDate);
        params.put("endday", endDate);
        // GetWeekViewMealPlanVO is the type onAPIResponse casts to in its week branch. That branch
        // is chosen only when dayViewRequest is false.
        placeRequest("getplans", GetWeekViewMealPlanVO.class, params, false);
    }

    //Get meal planner request(For DayView)
    private void placeGetMealPlannerRequest(String date, String view) {

        // Clears the four day lists and sizes their adapters to zero before sending, so the day
        // view stays empty until the reply arrives or the request fails.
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

        // Starts the same CrossFader as the week request, which the reply or the error handler
        // reverses.
        new CrossFader(mainDiv, progressDiv, 50).start();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
        params.put("view", view);
        params.put("mealdate", date);
        placeRequest("getplans", GetMealPlanVO.class, params, false);
        // Set only after the request is placed. onAPIResponse then parses the next getplans reply
        // as a day reply and sets the flag false again.
        dayViewRequest = true;
    }

	/**
	 * Handles getplans and deleteplan after the base class has seen the response. dateCalled is
	 * set false for any identifier, which lets the date picker act again.
	 */
	@Override
	public void onAPIResponse(Object response, String identifier) {
		super.onAPIResponse(response, identifier);
		dateCalled = false;
		if (identifier.equals("getplans") && dayViewRequest == true) {
			// Reverses the request's CrossFader with a longer duration of 400 and shows the
			// calendar button.
			new CrossFader(progressDiv, mainDiv, 400).start();
			calendarDiv.setVisibility(View.VISIBLE);

			dayViewRequest = false;
			// Each meal has its own try, so a missing meal or a null list affects only that meal.
			// That list stays as the empty one the request left, and the other meals still fill.
			try {
				Breakfast breakfastData = ((GetMealPlanVO) response).getMealplan().getBreakfast();

				// The static field is given the response's list rather than filled, so anything
				// that kept the old list keeps the cleared one. The handlers read
				// Data.dayViewBreakfastData at click time and so see the new list.
				Data.dayViewBreakfastData = breakfastData.getData();
				dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
				dayViewBreakfastAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			try {
				Lunch lunchData = ((GetMealPlanVO) response).getMealplan().getLunch();

				Data.dayViewLunchData = lunchData.getData();
				dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
				dayViewLunchAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			try {
				Snacks snacksData = ((GetMealPlanVO) response).getMealplan().getSnacks();

				Data.dayViewSnacksData = snacksData.getData();
				dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
				dayViewSnacksAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			try {
				Dinner dinnerData = ((GetMealPlanVO) response).getMealplan().getDinner();

				Data.dayViewDinnerData = dinnerData.getData();
				dayViewDinnerAdapter.setSize(Data.dayViewDinnerData.size());
				dayViewDinnerAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		else if (identifier.equals("getplans")) {

			new CrossFader(progressDiv, mainDiv, 400).start();
			calendarDiv.setVisibility(View.VISIBLE);
			// When status is false nothing is filed, and the 28 week lists stay as empty as the
			// request left them.
			boolean status = ((GetWeekViewMealPlanVO) response).getStatus();
			if (status) {

				List<WeekMealplan> wm = ((GetWeekViewMealPlanVO) response).getWeekMealplan();
				// The slots are chosen by weekPosition as it is when the reply arrives.
				// cancelRequest at the start of each week load stands between a swipe and an older
				// reply.
				if (weekPosition == 0) {
					// firstWeek

					for (int i = 0; i < wm.size(); i++) {
						// The four meal checks are separate ifs matched by contains on lower-case
						// words, so a meal type containing two of the words is filed under both.
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								// Every recipe in a plan shares that plan's mealdate, turned into
								// a yyyy-MM-dd string by Util.getTimeStampOnlyDate from its int
								// value. A date outside the week's seven slots drops the recipe.
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[0])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[1])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[2])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[3])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[4])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[5])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[6])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[0])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[1])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[2])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[3])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[4])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[5])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[6])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[0])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[1])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[2])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[3])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[4])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[5])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[6])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[0])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[1])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[2])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[3])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[4])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[5])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[6])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

					}
					// Only breakfast sizes are set, because the request reset the tab to
					// breakfast. The other meals' counts are given to the adapters when their tab
					// is clicked.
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

					// Week 1 compares each meal date against slots 7 to 13, Monday first.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[7])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[8])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[9])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[10])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[11])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[12])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[13])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[7])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[8])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[9])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[10])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[11])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[12])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[13])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[7])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[8])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[9])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[10])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[11])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[12])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[13])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[7])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[8])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[9])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[10])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[11])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[12])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[13])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// In this branch the adapter refresh sits inside the loop over wm, so it
						// runs after each meal type, and the last pass leaves the same breakfast
						// sizes as a single refresh. With an empty wm it never runs, and the sizes
						// stay at the zero the request set.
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

				else if (weekPosition == 2) {

					// Week 2 compares against slots 14 to 20. For example, a meal dated
					// fullDate[17] goes to the Thursday lists.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[14])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[15])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[16])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[17])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[18])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[19])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[20])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[14])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[15])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[16])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[17])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[18])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[19])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[20])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[14])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[15])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[16])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[17])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[18])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[19])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[20])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[14])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[15])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[16])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[17])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[18])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[19])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[20])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

					}
					// Breakfast counts only, as in week 0, applied once after all meal types are
					// filed.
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

					// Week 3 compares against slots 21 to 27.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[21])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[22])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[23])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[24])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[25])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[26])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[27])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[21])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[22])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[23])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[24])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[25])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[26])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[27])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[21])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[22])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[23])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[24])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[25])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[26])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[27])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[21])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[22])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[23])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[24])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[25])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[26])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[27])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// The refresh runs once per meal type inside the loop, ending with the
						// breakfast sizes after the last type.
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

					// Week 4 compares against slots 28 to 34.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();

						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[28])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[29])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[30])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[31])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[32])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[33])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[34])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[28])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[29])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[30])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[31])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[32])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[33])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[34])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[28])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[29])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[30])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[31])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[32])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[33])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[34])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[28])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[29])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[30])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[31])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[32])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[33])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[34])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// Refreshed inside the loop, as in weeks 1 and 3. An empty wm leaves the
						// zero sizes from the request.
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

					// Week 5 compares against slots 35 to 41.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[35])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[36])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[37])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[38])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[39])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[40])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[41])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[35])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[36])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[37])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[38])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[39])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[40])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[41])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[35])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[36])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[37])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[38])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[39])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[40])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[41])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[35])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[36])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[37])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[38])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[39])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[40])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[41])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// Refreshed after each meal type, ending with the breakfast sizes.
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

					// Week 6 compares against slots 42 to 48.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[42])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[43])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[44])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[45])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[46])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[47])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[48])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[42])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[43])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[44])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[45])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[46])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[47])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[48])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[42])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[43])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[44])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[45])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[46])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[47])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[48])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[42])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[43])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[44])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[45])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[46])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[47])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[48])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// Refreshed inside the loop. The adapters read breakfast because the
						// request set that key.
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

					// Week 7 compares against slots 49 to 55, the last days of the window.
					for (int i = 0; i < wm.size(); i++) {
						String mealType = wm.get(i).getMealtype();
						if (mealType.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[49])) {
										Data.weekViewMondayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[50])) {
										Data.weekViewTuesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[51])) {
										Data.weekViewWednesdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[52])) {
										Data.weekViewThursdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[53])) {
										Data.weekViewFridayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[54])) {
										Data.weekViewSaturdayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[55])) {
										Data.weekViewSundayBreakfastData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}
						}
						if (mealType.contains("lunch")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[49])) {
										Data.weekViewMondayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[50])) {
										Data.weekViewTuesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[51])) {
										Data.weekViewWednesdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[52])) {
										Data.weekViewThursdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[53])) {
										Data.weekViewFridayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[54])) {
										Data.weekViewSaturdayLunchData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[55])) {
										Data.weekViewSundayLunchData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}
						if (mealType.contains("snacks")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[49])) {
										Data.weekViewMondaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[50])) {
										Data.weekViewTuesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[51])) {
										Data.weekViewWednesdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[52])) {
										Data.weekViewThursdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[53])) {
										Data.weekViewFridaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[54])) {
										Data.weekViewSaturdaySnacksData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[55])) {
										Data.weekViewSundaySnacksData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						if (mealType.contains("dinner")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								int listSize = planList.get(j).getRecipelist().size();

								for (int a = 0; a < listSize; a++) {
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									if (date.equals(fullDate[49])) {
										Data.weekViewMondayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[50])) {
										Data.weekViewTuesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[51])) {
										Data.weekViewWednesdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[52])) {
										Data.weekViewThursdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[53])) {
										Data.weekViewFridayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[54])) {
										Data.weekViewSaturdayDinnerData.add(planList.get(j).getRecipelist().get(a));
									} else if (date.equals(fullDate[55])) {
										Data.weekViewSundayDinnerData.add(planList.get(j).getRecipelist().get(a));
									}
								}
							}

						}

						// Refreshed after each meal type. After the last one the seven adapters
						// hold the breakfast counts for week 7.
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
		} else if (identifier.equals("deleteplan")) {

			// On status true it shows the server's message and reloads the view the item came
			// from. On false it shows the message in the error dialog and reloads nothing.
			calendarDiv.setVisibility(View.VISIBLE);
			boolean status = ((BaseVO) response).getStatus();
			String message = ((BaseVO) response).getMsg();
			if (status) {

				Util.toast(message, getActivity());
				if (isDayView) {

					// Rebuilds the day from the active index kept by MealPlannerDayStates, which
					// the picker and onCreateView set, rather than from currentDate.
					placeGetMealPlannerRequest(fullDate[MealPlannerDayStates.getInstance().getIndex()].toString(), "day");
				} else {
					// Reloading the week also resets the tab to breakfast, so a delete made on
					// another meal tab returns the view to breakfast.
					placeGetWeekViewMealPlannerRequest(weekPosition, "week");
				}
			} else {
				showCustomErrorDialog(message, true, true, false);
			}
		}

	}

	/**
	 * Restores the screen after any failed request. The progress view fades back and is also set
	 * GONE directly, the calendar button shows, and dateCalled is set false so the picker works
	 * again. The lists keep what the failed request left, which for loads is empty.
	 */
	@Override
	public void onErrorResponse(VolleyError error, String identifier) {
		dismissProgressDialog();
		new CrossFader(progressDiv, mainDiv, 400).start();
		calendarDiv.setVisibility(View.VISIBLE);

		progressDiv.setVisibility(View.GONE);
		dateCalled = false;
		// A null error or a NoConnectionError shows no message. Timeout and parse errors show the
		// server-error text, and any other error shows the generic text.
		if (error != null) {
			if (!(error instanceof NoConnectionError)) {
				String errorMsg = getString(R.string.errormessage_generic);

				if (error instanceof TimeoutError || error instanceof ParseError) {
					errorMsg = getString(R.string.errormessage_servererror);
				}
				showCustomErrorDialog(errorMsg, true, true, false);
			}

		}
	}

}
