/*
 * Binds the user profile fragment's text fields, buttons, counters and layout containers to their
 * views by id, and wires four of those containers to click handlers on the fragment. inject runs
 * against an inflated source and assigns each field in turn. reset nulls all of them, so the
 * fragment must not use these fields after reset until inject runs again.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class UserProfile_fragment$$ViewInjector {
  /**
   * The target is final so the anonymous click listeners can call back into it. Each lookup fails
   * with its quoted description if the id is absent, so every id here must exist in the layout
   * being bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.UserProfile_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_location_text, "field 'Location'");
    target.Location = (EditText) view;
    view = finder.findRequiredView(source, R.id.userProfile_userName, "field 'userName'");
    target.userName = (EditText) view;
    view = finder.findRequiredView(source, R.id.userProfile_summary, "field 'summary'");
    target.summary = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_email, "field 'Email'");
    target.Email = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_mobile, "field 'Mobile'");
    target.Mobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.profile_logo_image, "field 'profileImage'");
    target.profileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.profile_change_password_div, "field 'changePasswordDiv'");
    target.changePasswordDiv = view;
    view = finder.findRequiredView(source, R.id.userProfile_password_change_btn, "field 'changePassword'");
    target.changePassword = (Button) view;
    view = finder.findRequiredView(source, R.id.profile_back_layout, "field 'back'");
    target.back = view;
    view = finder.findRequiredView(source, R.id.profile_edit_button, "field 'edit'");
    target.edit = view;
    view = finder.findRequiredView(source, R.id.profile_edit_image, "field 'editImage'");
    target.editImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userProfile_facebook_connect_btn, "field 'fbConnectBtn'");
    target.fbConnectBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.userProfile_twitter_connect_btn, "field 'twitterConnectBtn'");
    target.twitterConnectBtn = (Button) view;
    // This container is both stored in a field and clickable: a tap calls contactUsClicked on the
    // fragment.
    view = finder.findRequiredView(source, R.id.profile_leave_a_message_div, "field 'contactUsDiv' and method 'contactUsClicked'");
    target.contactUsDiv = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive before the previous one has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.contactUsClicked();
        }
      });
    // The count text views are only stored; the surrounding Div containers below are the tap
    // targets.
    view = finder.findRequiredView(source, R.id.profile_numberOfUserReviews, "field 'noOfUserReviews'");
    target.noOfUserReviews = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_numberOfUserFavorites, "field 'noOfUserFavorites'");
    target.noOfUserFavorites = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_numberOfUserMealPlans, "field 'noOfUserMealPlans'");
    target.noOfUserMealPlans = (TextView) view;
    // Tapping the reviews counter container calls userReviewsClicked. The favourites and meal plan
    // containers follow the same pattern, each with its own handler.
    view = finder.findRequiredView(source, R.id.profile_numberOfUserReviewsDiv, "field 'noOfUserReviewsDiv' and method 'userReviewsClicked'");
    target.noOfUserReviewsDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.userReviewsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_numberOfUserFavoritesDiv, "field 'noOfUserFavoritesDiv' and method 'userFavoritesClicked'");
    target.noOfUserFavoritesDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.userFavoritesClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_numberOfUserMealPlansDiv, "field 'noOfUserMealPlansDiv' and method 'userMealPlansClicked'");
    target.noOfUserMealPlansDiv = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.userMealPlansClicked();
        }
      });
    // Labels beside the three counters, bound without listeners.
    view = finder.findRequiredView(source, R.id.profile_reviewsText, "field 'reviewsText'");
    target.reviewsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_favoritesText, "field 'favouritesText'");
    target.favouritesText = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_mealsText, "field 'mealsText'");
    target.mealsText = (TextView) view;
    // progressDiv and mainDiv are plain containers, bound as View without a cast.
    view = finder.findRequiredView(source, R.id.profile_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.profile_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
  }

  /**
   * Nulls each field set by inject so the fragment holds no view references; the click listeners
   * stay attached to the views themselves.
   */
  public static void reset(com.sa.cookwithclover.fragments.UserProfile_fragment target) {
    target.Location = null;
    target.userName = null;
    target.summary = null;
    target.Email = null;
    target.Mobile = null;
    target.profileImage = null;
    target.changePasswordDiv = null;
    target.changePassword = null;
    target.back = null;
    target.edit = null;
    target.editImage = null;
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
