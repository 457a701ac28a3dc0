/*
 * Binds the sign-up screen's views to the fields of a SignUp_fragment and unbinds them again.
 * inject looks up each view by resource id, casts it to the field's widget type and stores it. It
 * also wires the terms text and the location icon to the fragment's conditionsClicked and
 * locationImageClicked. reset nulls the same fields. The fragment runs inject through
 * ButterKnife.inject in onCreateView, so every field is filled before that method uses them.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class SignUp_fragment$$ViewInjector {
  /**
   * Every lookup is required: if the layout lacks an id, findRequiredView fails instead of
   * returning null, and the quoted text names the field or method that needed it. Fields declared
   * as plain View, such as the two social sign-up containers, are stored without a cast.
   */
  public static void inject(ButterKnife.Finder finder, final SignUp_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signUp_Facebook_div, "field 'facebookSignUp'");
    target.facebookSignUp = view;
    view = finder.findRequiredView(source, R.id.signUp_Twitter_div, "field 'twitterSignUp'");
    target.twitterSignUp = view;
    view = finder.findRequiredView(source, R.id.signUp_goToLogIn_text, "field 'goToLogin'");
    target.goToLogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.signUp_userName_field, "field 'userName'");
    target.userName = (EditText) view;
    view = finder.findRequiredView(source, R.id.signUp_email_field, "field 'email'");
    target.email = (EditText) view;
    view = finder.findRequiredView(source, R.id.signUp_location_field, "field 'location'");
    target.location = (EditText) view;
    view = finder.findRequiredView(source, R.id.signUp_mobile_field, "field 'mobile'");
    target.mobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.signUp_password_field, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.signUp_createButton, "field 'createAccountBtn'");
    target.createAccountBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.signUp_logo_image, "field 'profile_image'");
    target.profile_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.signUp_password_invisible_image_div, "field 'showPasswordImageDiv'");
    target.showPasswordImageDiv = view;
    view = finder.findRequiredView(source, R.id.signUp_password_invisible_image, "field 'showPasswordImage'");
    target.showPasswordImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.signUp_checkBox, "field 'checkbox'");
    target.checkbox = (CheckBox) view;
    // This view fills a field and also drives a method, so its listener is attached right after
    // the assignment. The fragment's own onClick has no case for this id.
    view = finder.findRequiredView(source, R.id.signUp_terms_and_conditions, "field 'conditions' and method 'conditionsClicked'");
    target.conditions = (TextView) view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // double tap triggers conditionsClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.conditionsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.signUp_location_image, "field 'locationImage' and method 'locationImageClicked'");
    target.locationImage = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.locationImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.signUp_location_progress_indicator, "field 'locationProgressIndicator'");
    target.locationProgressIndicator = (ProgressBar) view;
  }

  /**
   * Clears the same sixteen fields that inject sets. Listeners already attached to those views are
   * not removed.
   */
  public static void reset(SignUp_fragment target) {
    target.facebookSignUp = null;
    target.twitterSignUp = null;
    target.goToLogin = null;
    target.userName = null;
    target.email = null;
    target.location = null;
    target.mobile = null;
    target.password = null;
    target.createAccountBtn = null;
    target.profile_image = null;
    target.showPasswordImageDiv = null;
    target.showPasswordImage = null;
    target.checkbox = null;
    target.conditions = null;
    target.locationImage = null;
    target.locationProgressIndicator = null;
  }
}
