/*
 * Binds the review list and back layout onto the fragment and routes taps on the back layout to
 * backClicked; reset nulls both fields.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class Review_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Review_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_screen_list_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.review_screen_back_layout, "field 'back' and method 'backClicked'");
    target.back = view;
    // The debouncing listener ignores taps that follow one another too quickly, so one burst calls
    // backClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClicked();
        }
      });
  }

  public static void reset(Review_fragment target) {
    target.listView = null;
    target.back = null;
  }
}
