/*
 * Binds the detailed-news layout's views into the matching fields of DetailedNews_fragment and
 * makes taps on the back layout call backClicked. reset clears the same six fields. Each lookup
 * goes through findRequiredView, and its description string names the field or method that needs
 * the view, so a missing view fails with that name.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class DetailedNews_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailedNews_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.news_detailed_screen_back_layout, "method 'backClicked'");
    // The debouncing listener ignores clicks that arrive right after a click it has already
    // accepted, so one quick double tap calls backClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is ignored. The call goes to the target captured when inject ran.
        target.backClicked();
      }
    });
  }

  /**
   * Only the six view fields are set to null. The click listener stays attached to the back view.
   */
  public static void reset(DetailedNews_fragment target) {
    target.title = null;
    target.content = null;
    target.time = null;
    target.image = null;
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
