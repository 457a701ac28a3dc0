/*
 * Binds the gallery detail layout to DetailedGallery_fragment. The pager, progress view, page
 * counters and title are stored in fields, and the two arrow images are stored and wired to goPrev
 * and goNext through debounced click listeners. reset clears the same seven fields after the view
 * is destroyed.
 */
package com.sa.cookwithclover.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

/**
 * <p/>
 * This class is used to inject the views into DetailedGallery_fragment class.
 */
public class DetailedGallery_fragment$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails here with the quoted field name. The arrows
   * must be ImageView and the counters and title TextView, or the casts throw.
   */
  public static void inject(ButterKnife.Finder finder, final DetailedGallery_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery_detailed_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.gallery_detailed_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    // The left arrow is both kept as a field and given a listener that calls goPrev. The right
    // arrow below does the same with goNext.
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'leftArrow' and method 'goPrev'");
    target.leftArrow = (ImageView) view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.goPrev(
            );
          }
        });
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'rightArrow' and method 'goNext'");
    target.rightArrow = (ImageView) view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.goNext(
            );
          }
        });
    view = finder.findRequiredView(source, R.id.shownPic, "field 'shownPic'");
    target.shownPic = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalPic, "field 'totalPic'");
    target.totalPic = (TextView) view;
    view = finder.findRequiredView(source, R.id.pager_title, "field 'mPagerTiltle'");
    target.mPagerTiltle = (TextView) view;
  }

  /**
   * Nulls every field inject set. The arrows keep their listeners.
   */
  public static void reset(DetailedGallery_fragment target) {
    target.viewPager = null;
    target.progressDiv = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.shownPic = null;
    target.totalPic = null;
    target.mPagerTiltle = null;
  }
}
