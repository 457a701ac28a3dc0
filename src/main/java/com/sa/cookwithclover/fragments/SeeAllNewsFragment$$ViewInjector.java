/*
 * Binds the news list field and hooks a debouncing click listener on the back layout that calls
 * backClicked.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class SeeAllNewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SeeAllNewsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.see_all_news_screen_listView, "field 'listView'");
    target.listView = (ListView) view;
    // The back layout is bound only for its click and is not kept in a field, so reset has only
    // listView to clear.
    view = finder.findRequiredView(source, R.id.see_all_news_screen_back_layout, "method 'backClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClicked();
        }
      });
  }

  public static void reset(SeeAllNewsFragment target) {
    target.listView = null;
  }
}
