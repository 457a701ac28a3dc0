/*
 * Binds the splash fragment's logo image, logo text, logo container and progress bar to their
 * layout views. inject must run on an inflated view before the fragment touches these fields, and
 * reset drops the references again.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

public class SplashScreen_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.SplashScreen_fragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source
    // view, so a layout without any one of these ids stops injection.
    view = finder.findRequiredView(source, R.id.splash_screen_logo_image, "field 'logoImage'");
    target.logoImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.splash_screen_logo_Text, "field 'logoText'");
    target.logoText = (ImageView) view;
    view = finder.findRequiredView(source, R.id.splash_screen_logoDiv, "field 'logoDiv'");
    target.logoDiv = view;
    view = finder.findRequiredView(source, R.id.splash_screen_progress_indicator, "field 'pdIndicator'");
    target.pdIndicator = (ProgressBar) view;
  }

  public static void reset(com.sa.cookwithclover.fragments.SplashScreen_fragment target) {
    target.logoImage = null;
    target.logoText = null;
    target.logoDiv = null;
    target.pdIndicator = null;
  }
}
