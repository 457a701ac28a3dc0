/*
 * Binds the shopping list fragment's layout views to its fields and wires four click handlers to
 * its methods. inject must run once the fragment's view hierarchy exists, because every lookup is
 * required and is resolved against source. Two clickable views are also stored as fields, and two
 * are used only for their listeners. reset is the counterpart that drops the stored view
 * references.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class ShoppingList_fragment$$ViewInjector {
  /**
   * Each required lookup fails with the quoted description when the id is absent from source, so a
   * layout missing any of these ids stops injection at that lookup. The casts assume each id names
   * the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.ShoppingList_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_emptyList_div, "field 'emptyDiv'");
    target.emptyDiv = view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_expandable_list_view, "field 'consolidatedListView'");
    target.consolidatedListView = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_list_view, "field 'singleRecipeListView'");
    target.singleRecipeListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_dropDownText, "field 'dropDownSelectedText'");
    target.dropDownSelectedText = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopping_list_screen_recipeRemoveImage, "field 'removeRecipe' and method 'removeRecipeClicked'");
    target.removeRecipe = (ImageView) view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so the
    // fragment handler runs once per accepted tap. target is final so the anonymous class can
    // reach it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.removeRecipeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_list_screen_recipeImage, "field 'recipeImage' and method 'recipeImageClicked'");
    target.recipeImage = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.recipeImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_list_screen_heading, "field 'heading'");
    target.heading = (TextView) view;
    // This view is looked up only to attach a listener and has no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.shopping_list_screen_spinner_div, "method 'spinnerDivClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.spinnerDivClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_list_screen_emptyList_button, "method 'emptyScreenButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emptyScreenButtonClicked();
        }
      });
  }

  /**
   * Clears only the field references; the listeners set in inject stay attached to their views.
   */
  public static void reset(com.sa.cookwithclover.fragments.ShoppingList_fragment target) {
    target.progressDiv = null;
    target.mainDiv = null;
    target.emptyDiv = null;
    target.consolidatedListView = null;
    target.singleRecipeListView = null;
    target.dropDownSelectedText = null;
    target.removeRecipe = null;
    target.recipeImage = null;
    target.heading = null;
  }
}
