/*
 * Binds the user-profile layout's views into the fields of a UserProfileFragment_slide and wires
 * four containers to its click handlers. inject looks up each view in source by resource ID
 * through the ButterKnife Finder, casts it to the field's type and stores it on target. reset
 * later sets the same 21 fields back to null. inject must run before the fragment touches any of
 * these fields, and after reset they stay null until the next inject.
 */
package com.sa.cookwithclover.slide_fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class UserProfileFragment_slide$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of these IDs stops injection with an
   * exception at that view, and the fields after it stay unassigned. A view of a different class
   * than the cast expects fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.slide_fragments.UserProfileFragment_slide target, Object source) {
    View view;
    // The last argument only describes the binding in the error message when the ID is not found.
    view = finder.findRequiredView(source, R.id.profile_location_text, "field 'Location'");
    target.Location = (EditText) view;
    view = finder.findRequiredView(source, R.id.userProfile_summary, "field 'summary'");
    target.summary = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_email, "field 'Email'");
    target.Email = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_mobile, "field 'Mobile'");
    target.Mobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_logo_image, "field 'profileImage'");
    target.profileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.profile_change_password_div, "field 'changePasswordDiv'");
    // Stored as a plain View with no cast, so the layout may use any view class for this
    // container.
    target.changePasswordDiv = view;
    view = finder.findRequiredView(source, R.id.userProfile_password_change_btn, "field 'changePassword'");
    target.changePassword = (Button) view;
    view = finder.findRequiredView(source, R.id.userProfile_facebook_connect_btn, "field 'fbConnectBtn'");
    target.fbConnectBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.userProfile_twitter_connect_btn, "field 'twitterConnectBtn'");
    target.twitterConnectBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.profile_leave_a_message_div, "field 'contactUsDiv' and method 'contactUsClicked'");
    target.contactUsDiv = view;
    // The listener holds the final target, so a click calls contactUsClicked on the fragment
    // instance that was injected. The debouncing base class filters out rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.contactUsClicked();
        }
      });
    // These three count labels are cast inline instead of going through view; the lookup and cast
    // are the same.
    target.noOfUserReviews = (TextView) finder.findRequiredView(source, R.id.profile_numberOfUserReviews, "field 'noOfUserReviews'");
    target.noOfUserFavorites = (TextView) finder.findRequiredView(source, R.id.profile_numberOfUserFavorites, "field 'noOfUserFavorites'");
    target.noOfUserMealPlans = (TextView) finder.findRequiredView(source, R.id.profile_numberOfUserMealPlans, "field 'noOfUserMealPlans'");
    // Each count container gets its own listener, so tapping the reviews, favorites or meal-plans
    // area calls only the matching handler on target.
    view = finder.findRequiredView(source, R.id.profile_numberOfUserReviewsDiv, "field 'noOfUserReviewsDiv' and method 'userReviewsClicked'");
    target.noOfUserReviewsDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userReviewsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_numberOfUserFavoritesDiv, "field 'noOfUserFavoritesDiv' and method 'userFavoritesClicked'");
    target.noOfUserFavoritesDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userFavoritesClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_numberOfUserMealPlansDiv, "field 'noOfUserMealPlansDiv' and method 'userMealPlansClicked'");
    target.noOfUserMealPlansDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userMealPlansClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_reviewsText, "field 'reviewsText'");
    target.reviewsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_favoritesText, "field 'favouritesText'");
    target.favouritesText = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_mealsText, "field 'mealsText'");
    target.mealsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.profile_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
  }

  /**
   * Clears every field that inject assigned, so the fragment stops pointing at views it no longer
   * shows. The click listeners stay attached to those views, and a new inject is needed before the
   * fields are used again.
   */
  public static void reset(com.sa.cookwithclover.slide_fragments.UserProfileFragment_slide target) {
    target.Location = null;
    target.summary = null;
    target.Email = null;
    target.Mobile = null;
    target.profileImage = null;
    target.changePasswordDiv = null;
    target.changePassword = null;
    target.fbConnectBtn = null;
    target.twitterConnectBtn = null;
    target.contactUsDiv = null;
    target.noOfUserReviews = null;
    target.noOfUserFavorites = null;
    target.noOfUserMealPlans = null;
    target.noOfUserReviewsDiv = null;
    target.noOfUserFavoritesDiv = null;
    target.noOfUserMealPlansDiv = null;
    target.reviewsText = null;
    target.favouritesText = null;
    target.mealsText = null;
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
