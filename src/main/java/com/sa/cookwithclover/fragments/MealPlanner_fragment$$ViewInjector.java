/*
 * Binds the meal planner screen's views to MealPlanner_fragment's fields and connects its click
 * handlers. inject asks the finder for each required view by resource id inside source. It casts
 * the view to the field's type (ViewPager, Spinner, ToggleButton, ImageView, TextView, TwoWayView
 * or plain View) and stores it on target. Where a handler is named, it attaches a
 * DebouncingOnClickListener that calls that no-argument method on the fragment. reset clears every
 * field inject assigns, so the fields are usable only between an inject and the next reset.
 */
package com.sa.cookwithclover.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

import org.lucasr.twowayview.TwoWayView;

/**
 * Both methods are static and keep no state of their own, so everything they produce lives on the
 * target fragment; the fragment's fields therefore need at least package access for these
 * assignments to compile.
 */
public class MealPlanner_fragment$$ViewInjector {
  /**
   * One call binds the whole screen. The finder decides how source is searched, and
   * findRequiredView throws if an id is absent, so a layout missing any of these ids fails the
   * bind. If a lookup or cast throws midway, fields and listeners set before it stay in place and
   * the later ones are left as they were. target is final because the anonymous listeners below
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MealPlanner_fragment target, Object source) {
    // A single local reused for every lookup; each value is handed on to a field or listener
    // before the next lookup overwrites it.
    View view;
    // The description string is only used to name the binding in the error when the id is not
    // found under source.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_view_pager, "field 'weekViewPager'");
    // The cast throws ClassCastException if the layout element with this id is not a ViewPager,
    // which keeps the field's declared type and the layout in step.
    target.weekViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_view_pager, "field 'dayViewPager'");
    target.dayViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_viewToggle, "field 'viewToggle'");
    target.viewToggle = (ToggleButton) view;
    // This view serves a field and a handler, so the description names both for the error message.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_div, "field 'weekViewBreakfastDiv' and method 'weekViewBreakfastClicked'");
    // Kept as a plain View with no cast, so any layout element type is accepted here.
    target.weekViewBreakfastDiv = view;
    // The listener holds the captured target. Since reset only nulls fields, a click that arrives
    // after reset still calls into the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored; every handler in this class takes no arguments, so the
        // fragment cannot tell which view fired except by which handler runs.
        @Override public void doClick(View p0) {
          target.weekViewBreakfastClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_div, "field 'weekViewLunchDiv' and method 'weekViewLunchClicked'");
    target.weekViewLunchDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewLunchClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_div, "field 'weekViewSnacksDiv' and method 'weekViewSnacksClicked'");
    target.weekViewSnacksDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewSnacksClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_div, "field 'weekViewDinnerDiv' and method 'weekViewDinnerClicked'");
    target.weekViewDinnerDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewDinnerClicked();
        }
      });
    // Same lookup and cast as the other lines, written without the shared local; the result goes
    // straight into the field.
    target.weekViewBreakfastImage = (ImageView) finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_image, "field 'weekViewBreakfastImage'");
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_image, "field 'weekViewLunchImage'");
    target.weekViewLunchImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_image, "field 'weekViewSnacksImage'");
    target.weekViewSnacksImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_image, "field 'weekViewDinnerImage'");
    target.weekViewDinnerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_text, "field 'weekViewBreakfastText'");
    target.weekViewBreakfastText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_text, "field 'weekViewLunchText'");
    target.weekViewLunchText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_text, "field 'weekViewSnacksText'");
    target.weekViewSnacksText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_text, "field 'weekViewDinnerText'");
    target.weekViewDinnerText = (TextView) view;
    // Both whole-view containers are kept as plain Views, which is enough for whatever the
    // fragment does with them as containers.
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_whole_div, "field 'weekViewWholeLayout'");
    target.weekViewWholeLayout = view;
    view = finder.findRequiredView(source, R.id.mealplanner_day_view_whole_div, "field 'dayViewWholeLayout'");
    target.dayViewWholeLayout = view;
    // Each weekday gets a TwoWayView list followed by its paired empty TextView, in order from
    // Monday to Sunday; each day needs both ids in the layout.
    target.weekViewMondayListView = (TwoWayView) finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_list, "field 'weekViewMondayListView'");
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_list_empty, "field 'weekViewMondayListViewEmpty'");
    target.weekViewMondayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_list, "field 'weekViewTuesdayListView'");
    target.weekViewTuesdayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_list_empty, "field 'weekViewTuesdayListViewEmpty'");
    target.weekViewTuesdayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_list, "field 'weekViewWednesdayListView'");
    target.weekViewWednesdayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_list_empty, "field 'weekViewWednesdayListViewEmpty'");
    target.weekViewWednesdayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thrusday_list, "field 'weekViewThursdayListView'");
    target.weekViewThursdayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thrusday_list_empty, "field 'weekViewThursdayListViewEmpty'");
    target.weekViewThursdayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_list, "field 'weekViewFridayListView'");
    target.weekViewFridayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_list_empty, "field 'weekViewFridayListViewEmpty'");
    target.weekViewFridayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_list, "field 'weekViewSaturdayListView'");
    target.weekViewSaturdayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_list_empty, "field 'weekViewSaturdayListViewEmpty'");
    target.weekViewSaturdayListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_list, "field 'weekViewSundayListView'");
    target.weekViewSundayListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_list_empty, "field 'weekViewSundayListViewEmpty'");
    target.weekViewSundayListViewEmpty = (TextView) view;
    // The day view repeats the list and empty-text pairing per meal: breakfast, lunch, snacks and
    // dinner.
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_list, "field 'dayViewBreakfastListView'");
    target.dayViewBreakfastListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_list_empty, "field 'dayViewBreakfastListViewEmpty'");
    target.dayViewBreakfastListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_list, "field 'dayViewLunchListView'");
    target.dayViewLunchListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_list_empty, "field 'dayViewLunchListViewEmpty'");
    target.dayViewLunchListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_list, "field 'dayViewSnacksListView'");
    target.dayViewSnacksListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_list_empty, "field 'dayViewSnacksListViewEmpty'");
    target.dayViewSnacksListViewEmpty = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_list, "field 'dayViewDinnerListView'");
    target.dayViewDinnerListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_list_empty, "field 'dayViewDinnerListViewEmpty'");
    target.dayViewDinnerListViewEmpty = (TextView) view;
    // One TextView per weekday for the week view's date labels, Monday to Sunday, looked up under
    // the lowercase mealplanner_ id prefix as written.
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_monday_date, "field 'weekViewMondayText'");
    target.weekViewMondayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_tuesday_date, "field 'weekViewTuesdayText'");
    target.weekViewTuesdayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_wednesday_date, "field 'weekViewWednesdayText'");
    target.weekViewWednesdayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_thursday_date, "field 'weekViewThursdayText'");
    target.weekViewThursdayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_friday_date, "field 'weekViewFridayText'");
    target.weekViewFridayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_saturday_date, "field 'weekViewSaturdayText'");
    target.weekViewSaturdayText = (TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_sunday_date, "field 'weekViewSundayText'");
    target.weekViewSundayText = (TextView) view;
    // progressDiv and mainDiv are the two containers the screen switches between while loading.
    view = finder.findRequiredView(source, R.id.mealPlanner_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.mealPlanner_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    // The calendar button is both stored in calendarDiv and given the calendarClicked handler.
    view = finder.findRequiredView(source, R.id.meal_planner_screen_calendar_button, "field 'calendarDiv' and method 'calendarClicked'");
    target.calendarDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.calendarClicked();
        }
      });
    // This lookup only wires a handler and stores no field, so reset has nothing of it to clear.
    // The view must still exist, or the bind throws.
    view = finder.findRequiredView(source, R.id.mealPlanner_screen_back_layout, "method 'backClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backClicked();
        }
      });
    // Day view add-food buttons, one per meal (breakfast, lunch, snacks, dinner); each gets its
    // own listener calling its own handler.
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_addFood, "method 'dayViewBreakfastAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.dayViewBreakfastAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_addFood, "method 'dayViewLunchAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.dayViewLunchAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_addFood, "method 'dayViewSnacksAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.dayViewSnacksAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_addFood, "method 'dayViewDinnerAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.dayViewDinnerAddFoodClicked();
        }
      });
    // Week view add-food buttons, one per weekday from Monday to Sunday, each calling the handler
    // for that day.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_addFood, "method 'weekViewMondayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewMondayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_addFood, "method 'weekViewTuesdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewTuesdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_addFood, "method 'weekViewWednesdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewWednesdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thursday_addFood, "method 'weekViewThursdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewThursdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_addFood, "method 'weekViewFridayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewFridayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_addFood, "method 'weekViewSaturdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewSaturdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_addFood, "method 'weekViewSundayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.weekViewSundayAddFoodClicked();
        }
      });
  }

  /**
   * Nulls the same fields inject assigns, one assignment each, and nothing else. The listeners
   * attached in inject are not removed, and views bound only for a handler have no field to clear.
   */
  public static void reset(MealPlanner_fragment target) {
    target.weekViewPager = null;
    target.dayViewPager = null;
    target.spinner = null;
    target.viewToggle = null;
    target.weekViewBreakfastDiv = null;
    target.weekViewLunchDiv = null;
    target.weekViewSnacksDiv = null;
    target.weekViewDinnerDiv = null;
    target.weekViewBreakfastImage = null;
    target.weekViewLunchImage = null;
    target.weekViewSnacksImage = null;
    target.weekViewDinnerImage = null;
    target.weekViewBreakfastText = null;
    target.weekViewLunchText = null;
    target.weekViewSnacksText = null;
    target.weekViewDinnerText = null;
    target.weekViewWholeLayout = null;
    target.dayViewWholeLayout = null;
    target.weekViewMondayListView = null;
    target.weekViewMondayListViewEmpty = null;
    target.weekViewTuesdayListView = null;
    target.weekViewTuesdayListViewEmpty = null;
    target.weekViewWednesdayListView = null;
    target.weekViewWednesdayListViewEmpty = null;
    target.weekViewThursdayListView = null;
    target.weekViewThursdayListViewEmpty = null;
    target.weekViewFridayListView = null;
    target.weekViewFridayListViewEmpty = null;
    target.weekViewSaturdayListView = null;
    target.weekViewSaturdayListViewEmpty = null;
    target.weekViewSundayListView = null;
    target.weekViewSundayListViewEmpty = null;
    target.dayViewBreakfastListView = null;
    target.dayViewBreakfastListViewEmpty = null;
    target.dayViewLunchListView = null;
    target.dayViewLunchListViewEmpty = null;
    target.dayViewSnacksListView = null;
    target.dayViewSnacksListViewEmpty = null;
    target.dayViewDinnerListView = null;
    target.dayViewDinnerListViewEmpty = null;
    target.weekViewMondayText = null;
    target.weekViewTuesdayText = null;
    target.weekViewWednesdayText = null;
    target.weekViewThursdayText = null;
    target.weekViewFridayText = null;
    target.weekViewSaturdayText = null;
    target.weekViewSundayText = null;
    target.progressDiv = null;
    target.mainDiv = null;
    target.calendarDiv = null;
  }
}
