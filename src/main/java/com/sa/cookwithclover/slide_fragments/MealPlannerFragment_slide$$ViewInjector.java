/*
 * Binds the meal planner fragment's fields to views looked up by id in the given source, wires
 * click handlers, and clears those fields again on reset. inject fetches each view with
 * findRequiredView and casts it where the field type is narrower than View. It then either stores
 * the view on the target, gives it a DebouncingOnClickListener that forwards to a target method,
 * or does both. reset nulls exactly the fields inject assigned, so inject must run before the
 * fragment reads any of them, and after reset they are null again.
 */
package com.sa.cookwithclover.slide_fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MealPlannerFragment_slide$$ViewInjector {
  /**
   * The Finder hides what kind of object source is. findRequiredView throws an
   * IllegalStateException quoting the description string when an id is absent, so a layout missing
   * any of these ids fails here instead of leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final MealPlannerFragment_slide target, Object source) {
    // One local is reused for every lookup; each value is cast, stored or given a listener before
    // the next lookup overwrites it, so the order of statements within each group matters.
    View view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_view_pager, "field 'weekViewPager'");
    // The cast throws a ClassCastException if the layout holds a different widget under this id,
    // so both pagers must be support-library ViewPagers.
    target.weekViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_view_pager, "field 'dayViewPager'");
    target.dayViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_spinner, "field 'spinner'");
    // The spinner and the view toggle are bound the same way: stored only, with no listener
    // attached here.
    target.spinner = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_viewToggle, "field 'viewToggle'");
    target.viewToggle = (android.widget.ToggleButton) view;
    // The four week-view meal tiles are stored as plain View, with no cast, so any widget type
    // works for them. The description names both the field and the handler, so a missing id
    // reports both uses.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_div, "field 'weekViewBreakfastDiv' and method 'weekViewBreakfastClicked'");
    target.weekViewBreakfastDiv = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on the
    // tile normally reaches weekViewBreakfastClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is dropped: the target's handlers take no arguments, which is why
        // every view needs its own listener bound to its own method.
        @Override public void doClick(
          View p0
        ) {
          target.weekViewBreakfastClicked();
        }
      });
    // Lunch, snacks and dinner tiles follow the breakfast pattern, each id mapped to its own
    // handler, so swapping ids in the layout would route a tap to a different meal's method.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_div, "field 'weekViewLunchDiv' and method 'weekViewLunchClicked'");
    target.weekViewLunchDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewLunchClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_div, "field 'weekViewSnacksDiv' and method 'weekViewSnacksClicked'");
    target.weekViewSnacksDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewSnacksClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_div, "field 'weekViewDinnerDiv' and method 'weekViewDinnerClicked'");
    target.weekViewDinnerDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewDinnerClicked();
        }
      });
    // Each week-view meal tile also has an image and a text label, bound separately from the
    // clickable tile above: first the four images, then the four texts, each in breakfast, lunch,
    // snacks, dinner order.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_image, "field 'weekViewBreakfastImage'");
    target.weekViewBreakfastImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_image, "field 'weekViewLunchImage'");
    target.weekViewLunchImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_image, "field 'weekViewSnacksImage'");
    target.weekViewSnacksImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_image, "field 'weekViewDinnerImage'");
    target.weekViewDinnerImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_breakfast_text, "field 'weekViewBreakfastText'");
    target.weekViewBreakfastText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_lunch_text, "field 'weekViewLunchText'");
    target.weekViewLunchText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_snacks_text, "field 'weekViewSnacksText'");
    target.weekViewSnacksText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_dinner_text, "field 'weekViewDinnerText'");
    target.weekViewDinnerText = (android.widget.TextView) view;
    // The containers for the whole week view and the whole day view, stored uncast as plain View.
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_whole_div, "field 'weekViewWholeLayout'");
    target.weekViewWholeLayout = view;
    view = finder.findRequiredView(source, R.id.mealplanner_day_view_whole_div, "field 'dayViewWholeLayout'");
    target.dayViewWholeLayout = view;
    // Each weekday list is followed by the TextView for its empty state, Monday through Sunday.
    // Lists are cast to TwoWayView, so the layout must use that class under these ids or the cast
    // throws.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_list, "field 'weekViewMondayListView'");
    target.weekViewMondayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_list_empty, "field 'weekViewMondayListViewEmpty'");
    target.weekViewMondayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_list, "field 'weekViewTuesdayListView'");
    target.weekViewTuesdayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_list_empty, "field 'weekViewTuesdayListViewEmpty'");
    target.weekViewTuesdayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_list, "field 'weekViewWednesdayListView'");
    target.weekViewWednesdayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_list_empty, "field 'weekViewWednesdayListViewEmpty'");
    target.weekViewWednesdayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thrusday_list, "field 'weekViewThursdayListView'");
    target.weekViewThursdayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thrusday_list_empty, "field 'weekViewThursdayListViewEmpty'");
    target.weekViewThursdayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_list, "field 'weekViewFridayListView'");
    target.weekViewFridayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_list_empty, "field 'weekViewFridayListViewEmpty'");
    target.weekViewFridayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_list, "field 'weekViewSaturdayListView'");
    target.weekViewSaturdayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_list_empty, "field 'weekViewSaturdayListViewEmpty'");
    target.weekViewSaturdayListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_list, "field 'weekViewSundayListView'");
    target.weekViewSundayListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_list_empty, "field 'weekViewSundayListViewEmpty'");
    target.weekViewSundayListViewEmpty = (android.widget.TextView) view;
    // The day view repeats the list-plus-empty-text pairing for the four meals, in the same
    // breakfast, lunch, snacks, dinner order as the week-view tiles.
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_list, "field 'dayViewBreakfastListView'");
    target.dayViewBreakfastListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_list_empty, "field 'dayViewBreakfastListViewEmpty'");
    target.dayViewBreakfastListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_list, "field 'dayViewLunchListView'");
    target.dayViewLunchListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_list_empty, "field 'dayViewLunchListViewEmpty'");
    target.dayViewLunchListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_list, "field 'dayViewSnacksListView'");
    target.dayViewSnacksListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_list_empty, "field 'dayViewSnacksListViewEmpty'");
    target.dayViewSnacksListViewEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_list, "field 'dayViewDinnerListView'");
    target.dayViewDinnerListView = (org.lucasr.twowayview.TwoWayView) view;
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_list_empty, "field 'dayViewDinnerListViewEmpty'");
    target.dayViewDinnerListViewEmpty = (android.widget.TextView) view;
    // Date labels for the week view, one TextView per weekday, Monday through Sunday.
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_monday_date, "field 'weekViewMondayText'");
    target.weekViewMondayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_tuesday_date, "field 'weekViewTuesdayText'");
    target.weekViewTuesdayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_wednesday_date, "field 'weekViewWednesdayText'");
    target.weekViewWednesdayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_thursday_date, "field 'weekViewThursdayText'");
    target.weekViewThursdayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_friday_date, "field 'weekViewFridayText'");
    target.weekViewFridayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_saturday_date, "field 'weekViewSaturdayText'");
    target.weekViewSaturdayText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mealplanner_week_view_sunday_date, "field 'weekViewSundayText'");
    target.weekViewSundayText = (android.widget.TextView) view;
    // The loading container and the content container, both stored uncast.
    view = finder.findRequiredView(source, R.id.mealPlanner_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.mealPlanner_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    // The add-food buttons get listeners but no fields, so the fragment holds no reference to
    // these views and reset has nothing to clear for them. Their description mentions only the
    // method.
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_breakfast_addFood, "method 'dayViewBreakfastAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dayViewBreakfastAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_lunch_addFood, "method 'dayViewLunchAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dayViewLunchAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_snacks_addFood, "method 'dayViewSnacksAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dayViewSnacksAddFoodClicked();
        }
      });
    // The four day-view add-food buttons share one pattern; each calls its own meal handler, and
    // none passes the view or a meal value.
    view = finder.findRequiredView(source, R.id.mealPlanner_dayView_dinner_addFood, "method 'dayViewDinnerAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dayViewDinnerAddFoodClicked();
        }
      });
    // Seven week-view add-food buttons follow, one per weekday, each forwarding through its own
    // debounced listener to its weekday handler.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_monday_addFood, "method 'weekViewMondayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewMondayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_tuesday_addFood, "method 'weekViewTuesdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewTuesdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_wednesday_addFood, "method 'weekViewWednesdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewWednesdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_thursday_addFood, "method 'weekViewThursdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewThursdayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_friday_addFood, "method 'weekViewFridayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewFridayAddFoodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_saturday_addFood, "method 'weekViewSaturdayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewSaturdayAddFoodClicked();
        }
      });
    // Sunday is the last binding. Every field assigned above is listed again in reset below.
    view = finder.findRequiredView(source, R.id.mealPlanner_weekView_sunday_addFood, "method 'weekViewSundayAddFoodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.weekViewSundayAddFoodClicked();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so no view reference is kept
   * through these fields afterwards. Click listeners installed by inject stay attached to their
   * views, and the add-food buttons are untouched because they have no field.
   */
  public static void reset(MealPlannerFragment_slide target) {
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
    // progressDiv and mainDiv are cleared last, matching their position in inject.
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
