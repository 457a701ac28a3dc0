package com.sa.cookwithclover.fragments;
import android.view.View;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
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
 * Meal planner screen. It receives API responses through ICallBackMethod, sorts the returned
 * recipes into the static Data lists by meal and weekday, and tells the day or week adapters to
 * redraw.
 */
public class MealPlanner_fragment extends BaseFragment implements ICallBackMethod {
	/**
	 * The 56 slots hold eight weeks of seven dates each. Week w uses fullDate[7*w] through
	 * fullDate[7*w + 6], with Monday first and Sunday last. For example, weekPosition 3 reads
	 * indices 21 to 27, so a meal whose date equals fullDate[24] goes to the Thursday lists. The
	 * strings must match what Util.getTimeStampOnlyDate returns character for character, since the
	 * comparison is String.equals.
	 */
	String[] fullDate = new String[56];

	/**
	 * The day-view adapters are refreshed from Data.dayViewBreakfastData, Data.dayViewLunchData,
	 * Data.dayViewSnacksData and Data.dayViewDinnerData.
	 */
	DayViewBreakfast_adapter dayViewBreakfastAdapter;
	DayViewSnacks_adapter dayViewSnacksAdapter;
	DayViewLunch_adapter dayViewLunchAdapter;
	DayViewDinner_adapter dayViewDinnerAdapter;

	/**
	 * There is one week-view adapter per weekday. Each is refreshed after the weekday Data lists
	 * are filled.
	 */
	WeekViewSunday_adapter weekViewSundayAdapter;
	WeekViewMonday_adapter weekViewMondayAdapter;
	WeekViewTuesday_adapter weekViewTuesdayAdapter;

	WeekViewWednesday_adapter weekViewWednesdayAdapter;
	WeekViewThursday_adapter weekViewThursdayAdapter;
	WeekViewFriday_adapter weekViewFridayAdapter;

	WeekViewSaturday_adapter weekViewSaturdayAdapter;

	/**
	 * Chooses whether a successful delete reloads the day view or the week view.
	 */
	private boolean isDayView;
	/**
	 * Set for a day request; it decides how the next "getplans" response is cast and is cleared
	 * once that response is used.
	 */
	private boolean dayViewRequest;
	/**
	 * Cleared on every response and on every error.
	 */
	private boolean dateCalled;
	/**
	 * The week block of fullDate in use, from 0 to 7. It also selects which week is reloaded after
	 * a delete.
	 */
	private int weekPosition;

	/**
	 * ButterKnife fills these views when injection runs, and they are null before that. Every
	 * response and error handler here touches them, so no callback may arrive before injection.
	 */
	@InjectView(R.id.mealPlanner_screen_mainDiv) View mainDiv;
	@InjectView(R.id.mealPlanner_screen_progress_div) View progressDiv;
	@InjectView(R.id.meal_planner_screen_calendar_button) View calendarDiv;

	/**
	 * Handles "getplans" responses for both day and week data, and "deleteplan" responses. Other
	 * identifiers only reach BaseFragment and reset dateCalled. identifier must not be null,
	 * because equals is called on it first.
	 */
	@Override
	public void onAPIResponse(Object response, String identifier) {
		// BaseFragment's handling runs before any view or list here is changed.
		super.onAPIResponse(response, identifier);
		// Every response clears dateCalled, including responses for identifiers this method
		// ignores. onErrorResponse clears it too, so every finished request, successful or not,
		// resets the flag.
		dateCalled = false;
		// The day and week requests both answer under "getplans", so dayViewRequest alone decides
		// which type the response is cast to. A day response taken as week data throws
		// ClassCastException at the uncaught cast below. A week response taken as day data fails
		// inside each try block and is only printed.
		if (identifier.equals("getplans") && dayViewRequest == true) {
			// The progress view is swapped for the main content before any parsing. A parsing
			// failure below therefore still leaves the content and the calendar button on screen.
			new CrossFader(progressDiv, mainDiv, 400).start();
			calendarDiv.setVisibility(View.VISIBLE);

			// The flag is cleared as soon as the day response is taken. The next "getplans"
			// response is then treated as week data unless another day request sets the flag again
			// first.
			dayViewRequest = false;
			// Each meal has its own try block, so a failure in one does not stop the other three.
			// If getBreakfast() returns null, the exception fires before the assignment and
			// Data.dayViewBreakfastData keeps its old value. If getData() returns null, the field
			// is set to null and the adapter is left unrefreshed. Either way, the stack trace is
			// printed and nothing is shown to the user.
			try {
				Breakfast breakfastData = ((GetMealPlanVO) response).getMealplan().getBreakfast();

				Data.dayViewBreakfastData = breakfastData.getData();
				// The new count is handed to the adapter before notifyDataSetChanged, so the
				// redraw that the notify triggers already sees it.
				dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
				dayViewBreakfastAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			// Lunch is handled on its own, so a breakfast failure above does not prevent this
			// update.
			try {
				Lunch lunchData = ((GetMealPlanVO) response).getMealplan().getLunch();

				Data.dayViewLunchData = lunchData.getData();
				dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
				dayViewLunchAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			// Snacks are handled on its own in the same way; a failure here leaves only the snacks
			// list and adapter as they were.
			try {
				Snacks snacksData = ((GetMealPlanVO) response).getMealplan().getSnacks();

				Data.dayViewSnacksData = snacksData.getData();
				dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
				dayViewSnacksAdapter.notifyDataSetChanged();
			} catch (Exception e) {

				e.printStackTrace();
			}
			// Dinner is handled last and separately, so it still updates when any of the three
			// meals above failed.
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
			// This cast sits outside any try block, so a response of another type throws out of
			// the method. When status is false, no list is touched and only the view swap above
			// takes effect.
			boolean status = ((GetWeekViewMealPlanVO) response).getStatus();
			((GetWeekViewMealPlanVO) response).getMsg();
			if (status) {

				// A null week list throws at wm.size(). An empty one adds nothing.
				List<WeekMealplan> wm = ((GetWeekViewMealPlanVO) response).getWeekMealplan();
				// weekPosition selects which seven-slot block of fullDate the dates are compared
				// against, from 0 to 7. Any other value matches no branch, so nothing is added and
				// no adapter is refreshed.
				if (weekPosition == 0) {
					// firstWeek

					for (int i = 0; i < wm.size(); i++) {
						// A null mealtype throws NullPointerException at the first contains()
						// call. Nothing in the week branch catches it, so the lists keep whatever
						// was added before the failing entry.
						String str2 = wm.get(i).getMealtype();
						// Meal types are matched with case-sensitive contains(), not equals(). The
						// four checks are separate ifs rather than an else chain, so a mealtype
						// string containing two of the words fills both sets of lists.
						if (str2.contains("breakfast")) {
							List<Plan> planList = wm.get(i).getPlan();
							for (int j = 0; j < planList.size(); j++) {
								// The recipe count is read once per plan. An empty recipelist adds
								// nothing for that plan, and a null one throws.
								int listSize = planList.get(j).getRecipelist().size();
								for (int a = 0; a < listSize; a++) {
									// The date depends on j and not on a, so every recipe of one
									// Plan goes to the same day. mealdate is narrowed to an int
									// with intValue() before it is formatted.
									String date = Util.getTimeStampOnlyDate(planList.get(j).getMealdate().intValue());
									// A recipe lands in a day list only when its plan's formatted
									// date equals one of this week's seven fullDate strings. Any
									// other date is skipped without notice, and so is the same day
									// in a different format. The chain stops at the first match,
									// so if two slots hold the same string, only the earlier day
									// receives the recipe.
									if (date.equals(fullDate[0])) {
										// The Data lists are static and are only appended to here.
										// This method never clears them, so whatever a response
										// adds goes after what the lists already hold, and it
										// stays visible to any other code that reads Data.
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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
					// In week 0 the refresh runs once, after every meal type has been sorted. Each
					// weekday adapter is given the size of that day's breakfast list.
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

					// Week 1 compares against fullDate[7] to fullDate[13]; index 7 is its Monday
					// and 13 its Sunday.
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// In this branch the refresh sits inside the meal-type loop. It runs once
						// per WeekMealplan entry, each time with the counts sorted so far, and it
						// does not run at all when wm is empty.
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

					// Week 2 compares against fullDate[14] to fullDate[20].
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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
					// As in week 0, this refresh runs once, after the whole loop, so it also runs
					// when wm is empty.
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

					// Week 3 compares against fullDate[21] to fullDate[27].
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// As in week 1, this refresh runs once per WeekMealplan entry inside the
						// loop, and never runs when wm is empty.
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

					// Week 4 compares against fullDate[28] to fullDate[34].
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();

						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// Runs inside the loop once per WeekMealplan entry; an empty wm leaves all
						// seven adapters unrefreshed.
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

					// Week 5 compares against fullDate[35] to fullDate[41].
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// Runs inside the loop once per WeekMealplan entry; an empty wm leaves all
						// seven adapters unrefreshed.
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

					// Week 6 compares against fullDate[42] to fullDate[48].
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// Runs inside the loop once per WeekMealplan entry; an empty wm leaves all
						// seven adapters unrefreshed.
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

					// Week 7 compares against fullDate[49] to fullDate[55], the last slots of the
					// 56-entry array.
					for (int i = 0; i < wm.size(); i++) {
						String str2 = wm.get(i).getMealtype();
						if (str2.contains("breakfast")) {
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
						if (str2.contains("lunch")) {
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
						if (str2.contains("snacks")) {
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

						if (str2.contains("dinner")) {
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

						// Runs inside the loop once per WeekMealplan entry; an empty wm leaves all
						// seven adapters unrefreshed.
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

			// The calendar button is shown again here, but no CrossFader runs for a delete. The
			// progress swap happens when the follow-up "getplans" response arrives.
			calendarDiv.setVisibility(View.VISIBLE);
			boolean status = ((BaseVO) response).getStatus();
			String str = ((BaseVO) response).getMsg();
			// The server message is shown as a toast on success and in a dialog on failure. A
			// failed delete triggers no reload, so the lists keep their current contents.
			if (status) {

				Util.toast(str, getActivity());
				// After a successful delete, the view that is showing is reloaded. The day view
				// uses the date at the index MealPlannerDayStates holds, and the week view uses
				// weekPosition. That index must lie within 0 to 55, or the array lookup throws
				// ArrayIndexOutOfBoundsException before any request is placed.
				if (isDayView) {

					// A null slot in fullDate throws NullPointerException at toString(), so the
					// day must have been filled in before a delete can reload it.
					placeGetMealPlannerRequest(fullDate[MealPlannerDayStates.getInstance().getIndex()].toString(), "day");
				} else {
					placeGetWeekViewMealPlannerRequest(weekPosition, "week");
				}
			} else {
				showCustomErrorDialog(str, true, true, false);
			}
		}

	}

	/**
	 * This is the failure path for every request this fragment makes. It always closes the
	 * progress dialog, brings back the main content and the calendar button, and clears
	 * dateCalled, just as a normal response does.
	 */
	@Override
	public void onErrorResponse(VolleyError error, String identifier) {
		dismissProgressDialog();
		new CrossFader(progressDiv, mainDiv, 400).start();
		calendarDiv.setVisibility(View.VISIBLE);

		// progressDiv is set to GONE right after the fade starts, so the progress view is hidden
		// at once rather than when the fade ends.
		progressDiv.setVisibility(View.GONE);
		dateCalled = false;
		// A null error or a NoConnectionError skips message selection entirely. Timeout and parse
		// errors pick the server-error text, and any other error picks the generic text.
		if (error != null) {
			if (!(error instanceof NoConnectionError)) {
				String errorMsg = getString(R.string.errormessage_generic);

				if (error instanceof TimeoutError || error instanceof ParseError) {
					errorMsg = getString(R.string.errormessage_servererror);
				}

			}

		}
	}

}
