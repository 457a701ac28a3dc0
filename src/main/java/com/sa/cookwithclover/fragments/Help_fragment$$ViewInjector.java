/*
 * Binds the help screen's views to Help_fragment's fields and wires its two text buttons to the
 * fragment's click methods. ButterKnife.inject finds this class by name and runs inject on the
 * inflated layout. reset drops all nine view references again.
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

public class Help_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Help_fragment target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is not
    // found in source, so every one of these views must exist in the help layout. A view of
    // another type fails at the cast that follows.
    view = finder.findRequiredView(source, R.id.help_screen_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.help_screen_indicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.help_screen_got_it, "field 'gotItText' and method 'gotItClicked'");
    target.gotItText = (TextView) view;
    // The debouncing listener lets one click through and ignores further clicks until it re-arms,
    // so a quick double tap calls gotItClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotItClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.help_screen_skip, "field 'skip' and method 'skipClicked'");
    target.skip = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.skipClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.help_screen_leftImage, "field 'leftImage'");
    target.leftImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.help_screen_rightImage, "field 'rightImage'");
    target.rightImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.help_screen_description_text, "field 'descriptionText'");
    target.descriptionText = (TextSwitcher) view;
    // bottomDiv and topDiv are assigned without a cast, so any View type in the layout is
    // accepted.
    view = finder.findRequiredView(source, R.id.help_screen_bottomDiv, "field 'bottomDiv'");
    target.bottomDiv = view;
    view = finder.findRequiredView(source, R.id.help_screen_topDiv, "field 'topDiv'");
    target.topDiv = view;
  }

  /**
   * Nulls all nine fields bound by inject, so the fragment no longer references the views; the
   * click listeners set on the views are not removed.
   */
  public static void reset(Help_fragment target) {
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
