/*
 * Binds the four views of the recipe filter layout onto the fragment's fields and clears them
 * again. inject runs when the fragment inflates its view, and reset drops the references.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

public class Recipes_filter_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Recipes_filter_fragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every bound field is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.recipe_filter_mealTime_expandable_list_view, "field 'mealTimeListView'");
    target.mealTimeListView = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.recipe_filter_submit_btn, "field 'submitButton'");
    target.submitButton = (Button) view;
    view = finder.findRequiredView(source, R.id.search_editText, "field 'search'");
    target.search = (EditText) view;
    view = finder.findRequiredView(source, R.id.recipe_filter_dialog_clearImage, "field 'clear'");
    target.clear = (ImageView) view;
  }

  public static void reset(Recipes_filter_fragment target) {
    target.mealTimeListView = null;
    target.submitButton = null;
    target.search = null;
    target.clear = null;
  }
}
