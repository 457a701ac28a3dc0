/*
 * Wires five buttons of the login/registration entry layout to click-handler methods on
 * LoginRegMainFragment. inject finds each view by id in source through the finder. The finder
 * fails with the quoted description if the view is missing. It then attaches a
 * DebouncingOnClickListener that forwards the click to one no-argument method on target. reset has
 * nothing to clear, because no view references are stored on the target.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

public class LoginRegMainFragment$$ViewInjector {
  /**
   * Each lookup reuses the local view variable, so the order of the five blocks doesn't matter.
   * target is final because the anonymous listeners capture it. The "method '...'" strings only
   * describe the binding in the error raised when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.LoginRegMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginReg_main_screen_fbSignUp, "method 'fbSignUpClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.fbSignUpClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.loginReg_main_screen_twitterSignUp, "method 'twitterSignUpClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.twitterSignUpClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.loginReg_main_screen_signUpBtn, "method 'signUpClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.signUpClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.loginReg_main_screen_loginBtn, "method 'loginClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.loginReg_main_screen_forgot_password, "method 'forgotPasswordClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forgotPasswordClicked();
        }
      });
  }

  public static void reset(com.sa.cookwithclover.fragments.LoginRegMainFragment target) {
  }
}
