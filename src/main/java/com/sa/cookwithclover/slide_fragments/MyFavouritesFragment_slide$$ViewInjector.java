/*
 * Binds the favourites fragment's list, progress, main and empty-state views by id, and sends taps
 * on the empty-state button through a debounced listener to emptyScreenButtonClicked; reset nulls
 * the same fields again.
 */
package com.sa.cookwithclover.slide_fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyFavouritesFragment_slide$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFavouritesFragment_slide target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_favorites_list_view, "field 'listView'");
    target.listView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.my_favorites_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.my_favorites_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.my_favorites_screen_emptyList_div, "field 'emptyDiv'");
    target.emptyDiv = view;
    // The button is both stored and wired, so the error for a missing id names both uses. The cast
    // requires a Button under this id.
    view = finder.findRequiredView(source, R.id.my_favorites_screen_emptyList_button, "field 'emptyDivButton' and method 'emptyScreenButtonClicked'");
    target.emptyDivButton = (android.widget.Button) view;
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
   * Only the fields are cleared; the listener set by inject stays on the button.
   */
  public static void reset(MyFavouritesFragment_slide target) {
    target.listView = null;
    target.progressDiv = null;
    target.mainDiv = null;
    target.emptyDiv = null;
    target.emptyDivButton = null;
  }
}
