/*
 * Binds the favourites screen's list view and its progress and main containers to
 * MyFavourite_fragment's fields. Clicks on the back layout call backClicked through a
 * DebouncingOnClickListener. Each lookup throws if its id is missing under source. reset nulls the
 * three fields but leaves the back listener attached.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class MyFavourite_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFavourite_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_favorites_list_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.my_favorites_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.my_favorites_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.myFavorites_back_layout, "method 'backClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backClicked();
        }
      });
  }

  public static void reset(MyFavourite_fragment target) {
    target.listView = null;
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
