/*
 * Binds the nine get-started views into GetStarted_fragment's fields. It makes the got-it and skip
 * views call gotItClicked and skipClicked through debounced click listeners. reset sets those nine
 * fields to null again. Each lookup goes through findRequiredView with a description string, so a
 * missing view fails with the name of the field or method that needs it.
 */
package com.sa.cookwithclover.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GetStarted_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GetStarted_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_started_screen_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.get_started_indicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) view;
    // One lookup serves both a field and a click method, so the description names both for the
    // failure message.
    view = finder.findRequiredView(source, R.id.get_started_got_it, "field 'gotItText' and method 'gotItClicked'");
    target.gotItText = (TextView) view;
    // The debouncing listener drops a second click that comes straight after an accepted one, so a
    // fast double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.gotItClicked();
      }
    });
    // The same field-plus-method pattern as got-it, this time calling skipClicked.
    view = finder.findRequiredView(source, R.id.get_started_skip, "field 'skip' and method 'skipClicked'");
    target.skip = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.skipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.get_started_screen_leftImage, "field 'leftImage'");
    target.leftImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.get_started_screen_rightImage, "field 'rightImage'");
    target.rightImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.get_started_description_text, "field 'descriptionText'");
    // The cast throws ClassCastException if the layout declares a different view type for this id.
    target.descriptionText = (TextSwitcher) view;
    view = finder.findRequiredView(source, R.id.get_started_description_bottomDiv, "field 'bottomDiv'");
    target.bottomDiv = view;
    view = finder.findRequiredView(source, R.id.get_started_topDiv, "field 'topDiv'");
    target.topDiv = view;
  }

  /**
   * Only fields are cleared. The got-it and skip listeners stay attached to their views.
   */
  public static void reset(GetStarted_fragment target) {
    target.viewPager = null;
    target.indicator = null;
    target.gotItText = null;
    target.skip = null;
    target.leftImage = null;
    target.rightImage = null;
    target.descriptionText = null;
    target.bottomDiv = null;
    target.topDiv = null;
  }
}
