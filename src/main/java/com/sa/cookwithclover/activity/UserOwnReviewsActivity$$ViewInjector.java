/*
 * Binds UserOwnReviewsActivity's views for ButterKnife. inject finds the back layout and the list
 * view in the given source, stores them in the activity's fields and sends back-layout taps to
 * backClicked. reset sets both fields back to null.
 */
package com.sa.cookwithclover.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class UserOwnReviewsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final UserOwnReviewsActivity target, Object source)
  {
    // The description string names the field and method in the error raised when the id is not in
    // the layout.
    View view = finder.findRequiredView(source, R.id.user_own_reviews_screen_back_layout, "field 'back' and method 'backClicked'");
    target.back = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap calls backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.backClicked();
      }
    });
    target.listView = ((ListView)finder.findRequiredView(source, R.id.user_own_reviews_screen_listView, "field 'listView'"));
  }

  public static void reset(UserOwnReviewsActivity target)
  {
    target.back = null;
    target.listView = null;
  }
}
