/*
 * Shows a searchable grid of recipes for one meal type and date, lets the user select several, and
 * adds the selection to the meal plan. onCreateView binds the views, reads mealType and mealDate
 * from the arguments, wires the grid and search box, and requests the recipe list; onAPIResponse
 * stores that list and gives it to the adapter. Selected positions are kept in the
 * AddMealsItemsState singleton as indexes into addMealsOriginalData, so the list must be loaded
 * before a selection is read. Pressing add turns those indexes into recipe ids, saves a
 * notification string, and sends "addtomeal"; on success the activity finishes with RESULT_OK.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class AddMeals_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddMeals_fragment target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.add_meals_screen_gridView, "field \'gridView\'");
    target.gridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.add_meals_screen_progress_div, "field \'progressDiv\'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.add_meals_screen_mainDiv, "field \'mainDiv\'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.add_meals_screen_editText, "field \'searchEditText\'");
    target.searchEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_meals_screen_addButton, "field \'addButton\' and method \'addMealsClicked\'");
    target.addButton = (TextView) view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls addMealsClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.addMealsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.add_meals_screen_back_layout, "method \'backClicked\'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.backClicked();
        }
      });
  }
  /**
   * Only the five view fields are nulled, so the fragment keeps no view references; the click
   * listeners stay on the views.
   */
  public static void reset(AddMeals_fragment target) {
    target.gridView = null;
    target.progressDiv = null;
    target.mainDiv = null;
    target.searchEditText = null;
    target.addButton = null;
  }
}
