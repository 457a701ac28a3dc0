/*
 * Binds Home_fragment's progress and main containers from the home layout, throwing if either id
 * is missing, and clears both references again in reset.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

public class Home_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Home_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.home_screen_main_div, "field 'mainDiv'");
    target.mainDiv = view;
  }

  public static void reset(Home_fragment target) {
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
