/*
 * Butter Knife binder for the Clover Club screen: inject looks up each bound view in source,
 * stores it in the matching field of the target, and wires the three tab headers to their click
 * methods. reset clears every field again. findRequiredView fails with the given description when
 * an ID is missing from the layout.
 */
package com.sa.cookwithclover.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

@SuppressWarnings("ALL")
public class CloverClub_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.CloverClub_fragment target, Object source) {
    View view;
    // One local view is reused for each lookup, and each cast follows the type of its field.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.clover_club_highlights_div, "field 'highlightsDiv' and method 'highlightsClicked'");
    target.highlightsDiv = view;
    // The debouncing listener drops a second click that comes before the first has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.highlightsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.clover_club_gallery_div, "field 'galleryDiv' and method 'galleryClicked'");
    target.galleryDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.galleryClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.clover_club_news_div, "field 'newsDiv' and method 'newsClicked'");
    target.newsDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.newsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.clover_club_highlights_div_text, "field 'highlightsDivText'");
    target.highlightsDivText = (TextView) view;
    view = finder.findRequiredView(source, R.id.clover_club_gallery_div_text, "field 'galleryDivText'");
    target.galleryDivText = (TextView) view;
    view = finder.findRequiredView(source, R.id.clover_club_news_div_text, "field 'newsDivText'");
    target.newsDivText = (TextView) view;
    view = finder.findRequiredView(source, R.id.clover_club_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.clove_club_main_div, "field 'mainDiv'");
    target.mainDiv = view;
  }

  /**
   * Nulls all nine bound fields, so the fragment holds no views once they are unbound.
   */
  public static void reset(com.sa.cookwithclover.fragments.CloverClub_fragment target) {
    target.pager = null;
    target.highlightsDiv = null;
    target.galleryDiv = null;
    target.newsDiv = null;
    target.highlightsDivText = null;
    target.galleryDivText = null;
    target.newsDivText = null;
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
