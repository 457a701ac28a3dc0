/*
 * Shows and edits the signed-in user's profile. The form is filled from the cached user info, or
 * from the server first when nothing is cached. The edit button toggles edit mode. Saving
 * validates the fields and posts them; on success it may upload a newly chosen picture before the
 * form is refreshed. Server calls go out through placeRequest, and their replies are handled in
 * onAPIResponse, which branches on the same endpoint strings. So a changed request path must be
 * changed in both places. Dialogs cover password change, social connect toggles, leaving with
 * unsaved edits, picture choice and a contact message.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.MealPlannerActivity;
import com.sa.cookwithclover.activity.MyFavoritesActivity;
import com.sa.cookwithclover.activity.UserOwnReviewsActivity;
import com.sa.cookwithclover.interfaces.UploadTaskListener;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.UploadData;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.modal.UserProfileVO;
import com.sa.cookwithclover.modal.Userinfo;
import com.sa.cookwithclover.server.ImageUploadTask;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.ImageUtil;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.view.RoundedImageView;
import com.sa.cookwithclover.view.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserProfile_fragment extends BaseFragment implements UploadTaskListener {
    @InjectView(R.id.profile_back_layout)
    View back;
    @InjectView(R.id.profile_edit_button)
    View edit;
    @InjectView(R.id.profile_screen_progress_div)
    View progressDiv;
    @InjectView(R.id.profile_screen_mainDiv)
    View mainDiv;
    @InjectView(R.id.profile_change_password_div)
    View changePasswordDiv;
    @InjectView(R.id.profile_leave_a_message_div)
    View contactUsDiv;
    @InjectView(R.id.profile_favoritesText)
    TextView favouritesText;
    @InjectView(R.id.profile_mealsText)
    TextView mealsText;
    @InjectView(R.id.profile_reviewsText)
    TextView reviewsText;
    @InjectView(R.id.profile_numberOfUserReviews)
    TextView noOfUserReviews;
    @InjectView(R.id.profile_numberOfUserReviewsDiv)
    View noOfUserReviewsDiv;
    @InjectView(R.id.profile_numberOfUserFavorites)
    TextView noOfUserFavorites;
    @InjectView(R.id.profile_numberOfUserFavoritesDiv)
    View noOfUserFavoritesDiv;
    @InjectView(R.id.profile_numberOfUserMealPlans)
    TextView noOfUserMealPlans;
    @InjectView(R.id.profile_numberOfUserMealPlansDiv)
    View noOfUserMealPlansDiv;
    @InjectView(R.id.profile_edit_image)
    ImageView editImage;
    @InjectView(R.id.profile_logo_image)
    ImageView profileImage;
    @InjectView(R.id.userProfile_userName)
    EditText userName;
    @InjectView(R.id.profile_email)
    EditText Email;
    @InjectView(R.id.profile_mobile)
    EditText Mobile;
    @InjectView(R.id.profile_location_text)
    EditText Location;
    @InjectView(R.id.userProfile_summary)
    EditText summary;
    @InjectView(R.id.userProfile_password_change_btn)
    Button changePassword;
    @InjectView(R.id.userProfile_twitter_connect_btn)
    Button twitterConnectBtn;
    @InjectView(R.id.userProfile_facebook_connect_btn)
    Button fbConnectBtn;
    /**
     * Set only by setUserImage. While it is non-null, a successful profile update goes on to
     * upload this file before reporting success.
     */
    private Uri userImageURI;

    /**
     * True while the form fields are enabled. The profile picture click, the back button and the
     * edit button all branch on it.
     */
    public boolean editMode;
    /**
     * Full decoded picture kept uncropped, so onUploadDone can crop its own copy for the home
     * screen after the upload.
     */
    private Bitmap actualBitmap;
    /**
     * Read from the fragment arguments. When true, the screen opens already in edit mode.
     */
    private boolean afterSignUp;

    /**
     * Bound each time changePasswordDialog runs, so they refer only to the most recently opened
     * dialog.
     */
    EditText oldPassword;
    EditText newPassword;
    EditText confirmPassword;
    private Bitmap bitmap;

    /**
     * Last known user info. It is replaced by each successful profile or update reply, and
     * initProfile reads the session singleton rather than this field.
     */
    Userinfo userInfo;
    /**
     * Set when the user saves from the exit dialog. After the save completes, either without a
     * picture or after the upload, the activity finishes. A refused update clears it so the screen
     * stays open.
     */
    boolean onBackPress;
    /**
     * Server flags compared against the literal strings "yes" and "no"; any other non-null value
     * counts as connected.
     */
    String isFbConnect;
    String isTWIConnect;
    String isFbSignUp;
    String isTwitterSignUp;

    /**
     * Current connect state used to pick between "connect" and "disconnect" in onClick.
     */
    boolean isTwiConnected;
    boolean isFbConnected;

    SharedPreferences prefs = null;
    SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.user_profile_screen, container, false);
        ButterKnife.inject(this, mView);
        Bundle bundle = getArguments();
        // Missing arguments leave afterSignUp false, so the screen opens read-only.
        if (bundle != null) afterSignUp = bundle.getBoolean("afterSignUp", false);

        Util.setCustomFont(getActivity(), "Roboto-Light.ttf", twitterConnectBtn);
        Util.setCustomFont(getActivity(), "Roboto-Light.ttf", fbConnectBtn);
        Util.setCustomFont(getActivity(), "Roboto-Light.ttf", changePassword);

        userInfo = UserSessionManager.getInstance().getUserinfo();
        // No cached user info means the form stays empty until the cloverprofile reply calls
        // initProfile.
        if (userInfo == null) {
            placeUserProfileRequest();
        } else {
            initProfile();
        }

        profileImage.setOnClickListener(this);
        changePassword.setOnClickListener(this);
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        fbConnectBtn.setOnClickListener(this);
        twitterConnectBtn.setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(userName.getWindowToken(), 0);

        // Switched to edit mode after the listeners exist, mirroring what a tap on the edit button
        // does.
        if (afterSignUp) {
            editImage.setImageResource(R.drawable.tickbutton);
            makeFieldsEditable();
            editMode = true;
        }
        return mView;
    }

    @OnClick(R.id.profile_leave_a_message_div)
    public void contactUsClicked() {
        openContactUsDialog();
    }

    /**
     * Copies the session user info into the form, the counters and the connect buttons. Any
     * exception, such as a null field, stops the remaining steps and is only printed. The fields
     * filled before that keep their values.
     */
    private void initProfile() {
        try {
            userInfo = UserSessionManager.getInstance().getUserinfo();
            userName.setText(userInfo.getDisplayname());

            // The server sends the text "null" for empty values. Such a field is left unchanged
            // rather than showing that word.
            if (!userInfo.getUseremail().equals("null")) {
                Email.setText(userInfo.getUseremail());
            }
            if (!userInfo.getMobilenumber().equals("null")) {
                Mobile.setText(userInfo.getMobilenumber());
            }
            if (!userInfo.getLocation().equals("null")) {
                Location.setText(userInfo.getLocation());
            }
            if (!userInfo.getSummary().equals("null")) {
                summary.setText(userInfo.getSummary());
            }

            // The picture URL comes from the session rather than userInfo, so onUploadDone stores
            // the new URL before calling here.
            String picUrl = SessionManager.getSessionUserPic(getActivity());
            Picasso.with(getActivity()).load(picUrl).transform(new RoundedTransformation(100, 0)).fit().placeholder(R.drawable.defaultuser_mdpi).into(profileImage);

            isFbConnect = userInfo.getFbconnected();
            isTWIConnect = userInfo.getTwconnected();
            isFbSignUp = userInfo.getFbsignup();
            isTwitterSignUp = userInfo.getTwittersignup();

            // Concatenating with "" turns the numeric counts into text; setText with a bare int
            // would look it up as a resource id.
            noOfUserReviews.setText("" + userInfo.getPicCommentCount());
            noOfUserFavorites.setText("" + userInfo.getFavCount());
            noOfUserMealPlans.setText("" + userInfo.getMealCount());

            // Singular label only for exactly one. For example, 0 shows "Reviews" and 1 shows
            // "Review".
            if (userInfo.getPicCommentCount() == 1) {
                reviewsText.setText("Review");
            } else {
                reviewsText.setText("Reviews");
            }

            if (userInfo.getFavCount() == 1) {
                favouritesText.setText("Favorite");
            } else {
                favouritesText.setText("Favorites");
            }
            if (userInfo.getMealCount() == 1) {
                mealsText.setText("Meal Plan");
            } else {
                mealsText.setText("Meal Plans");
            }

            // A null flag leaves the button text and the connected boolean as they were.
            if (isFbConnect != null) {
                if (isFbConnect.equals("no")) {
                    fbConnectBtn.setText("CONNECT");
                    isFbConnected = false;
                } else {
                    fbConnectBtn.setText("DISCONNECT");
                    isFbConnected = true;
                }
            }

            if (isTWIConnect != null) {
                if (isTWIConnect.equals("no")) {
                    twitterConnectBtn.setText("CONNECT");
                    isTwiConnected = false;
                } else {
                    twitterConnectBtn.setText("DISCONNECT");
                    isTwiConnected = true;
                }
            }

            // Accounts created through either social sign-up have no password here, so the
            // change-password row is hidden.
            if (isFbSignUp.equals("yes") || isTwitterSignUp.equals("yes")) {
                changePasswordDiv.setVisibility(View.GONE);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    /*
    Click Event handler
    */
    @Override
    public void onClick(View v) {
        // Handles every view registered with setOnClickListener in onCreateView. Exceptions from
        // any branch, such as a null sign-up flag, are caught and printed, so the click then does
        // nothing.
        try {
            switch (v.getId()) {
                case R.id.profile_logo_image:
                    // The picture can only be changed while editing.
                    if (editMode) imageChooseDialog();
                    break;
                case R.id.userProfile_password_change_btn:
                    changePasswordDialog();
                    break;
                case R.id.profile_back_layout:
                    // Leaving with edit mode on asks whether to save first. Otherwise the activity
                    // closes straight away.
                    if (editMode) {
                        exitDialog();
                    } else {
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
                    }
                    break;
                case R.id.profile_edit_button:
                    if (editMode) {
                        // Edit mode stays on if validation fails, so the user can correct the
                        // fields. On success the fields lock before the update request goes out.
                        if (isValidInputFields()) {
                            editImage.setImageResource(R.drawable.edit);
                            makeFieldsNotEditable();
                            updateProfile();
                            editMode = false;
                        }
                    } else {
                        editImage.setImageResource(R.drawable.tickbutton);
                        makeFieldsEditable();
                        editMode = true;
                    }
                    break;
                case R.id.userProfile_facebook_connect_btn:
                    // Without any social sign-up the button simply toggles. If the account signed
                    // up with "twitter" only, the "fb" button still toggles. If it signed up with
                    // "fb", the "fb" button does nothing. For example, isFbSignUp "yes" and
                    // isTwitterSignUp "no" leaves this click inert, while the "twitter" button
                    // below still toggles.
                    if (isTwitterSignUp.equals("no") && isFbSignUp.equals("no")) {
                        if (isFbConnected != true) {
                            connectToSocial("fb", "connect");
                        } else {
                            connectToSocial("fb", "disconnect");
                        }
                    } else if (isFbSignUp.equals("yes") || isTwitterSignUp.equals("yes")) {
                        if (!isFbSignUp.equals("yes") && isTwitterSignUp.equals("yes")) {
                            if (isFbConnected != true) {
                                connectToSocial("fb", "connect");
                            } else {
                                connectToSocial("fb", "disconnect");
                            }
                        }
                    }
                    break;
                case R.id.userProfile_twitter_connect_btn:
                    if (isTwitterSignUp.equals("no") && isFbSignUp.equals("no")) {
                        if (isTwiConnected != true) {
                            connectToSocial("twitter", "connect");
                        } else {
                            connectToSocial("twitter", "disconnect");
                        }
                    } else if (isFbSignUp.equals("yes") || isTwitterSignUp.equals("yes")) {
                        // Mirror of the "fb" rule: the "twitter" button toggles only when "fb" was
                        // the sign-up network, or when neither was.
                        if (!isTwitterSignUp.equals("yes") && isFbSignUp.equals("yes")) {
                            if (isTwiConnected != true) {
                                connectToSocial("twitter", "connect");
                            } else {
                                connectToSocial("twitter", "disconnect");
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to save before leaving edit mode. The OK button saves and defers closing to the
     * save reply. The cancel button drops the edits and closes the activity at once.
     */
    public void exitDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            TextView customErrorDialogTitle = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button customErrorDialogCancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button customErrorDialogOk = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", customErrorDialogCancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", customErrorDialogOk);
            customErrorDialogTitle.setText("Do you want to save the data and exit?");

            customErrorDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Invalid fields stay in edit mode with the toast, as the save tick does.
                    if (!isValidInputFields()) return;
                    // Flag read by onAPIResponse or onUploadDone to finish the activity once the
                    // save succeeds.
                    onBackPress = true;
                    makeFieldsNotEditable();
                    updateProfile();
                }
            });

            // Discards the unsaved field values by closing without any request.
            customErrorDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Click Event handler
    */
    @OnClick(R.id.profile_numberOfUserReviewsDiv)
    public void userReviewsClicked() {
        // A count of zero leaves the tap with no effect, so an empty list screen is never opened.
        // The same rule applies to favorites and meal plans below.
        if (userInfo.getPicCommentCount() != 0) {
            Intent reviewsIntent = new Intent(getActivity(), UserOwnReviewsActivity.class);
            getActivity().startActivity(reviewsIntent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    @OnClick(R.id.profile_numberOfUserFavoritesDiv)
    public void userFavoritesClicked() {
        if (userInfo.getFavCount() != 0) {
            Intent favoriteIntent = new Intent(getActivity(), MyFavoritesActivity.class);
            getActivity().startActivity(favoriteIntent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    @OnClick(R.id.profile_numberOfUserMealPlansDiv)
    public void userMealPlansClicked() {
        if (userInfo.getMealCount() != 0) {
            Intent mealIntent = new Intent(getActivity(), MealPlannerActivity.class);
            getActivity().startActivity(mealIntent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * Checks the description first, then the username, and shows a toast only for the first
     * failure. A 121-character description fails even when the username is empty; the username
     * must have at least one character. Spaces count, since the text is not trimmed.
     */
    public boolean isValidInputFields() {
        boolean isValid = false;
        if (summary.getText().toString().length() > 120) {
            Util.toast("User description can not be more than 120 characters", getActivity());
        } else if (userName.getText().toString().length() < 1) {
            Util.toast("Username can not be empty", getActivity());
        } else {
            isValid = true;
        }
        return isValid;
    }


    /*
        Dialog creation for change password and making change password request to server after successful input
     */
    private void changePasswordDialog() {
        // The dialog stays open on invalid input so the user can retry. Any exception while
        // building it is ignored.
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.change_password_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            oldPassword = (EditText) dialog.findViewById(R.id.old_password);
            newPassword = (EditText) dialog.findViewById(R.id.new_password);
            confirmPassword = (EditText) dialog.findViewById(R.id.confirm_password);
            View update = dialog.findViewById(R.id.update_button);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String oldPass = oldPassword.getText().toString().trim();
                    String newPass = newPassword.getText().toString().trim();
                    String confirmPass = confirmPassword.getText().toString().trim();
                    // All three fields are trimmed before checking, so input made only of spaces
                    // counts as empty.
                    if (oldPass.length() >= 1 && newPass.length() >= 1 && confirmPass.length() >= 1) {
                        // The new password must be 6 to 10 characters after trimming. "abc12" (5)
                        // and "abcdefghijk" (11) are rejected, while "abc123" passes.
                        if (newPass.length() >= 6 && newPass.length() <= 10) {
                            if (newPass.equals(confirmPass)) {
                                // Closed before the request, so the progress dialog is not shown
                                // behind the input dialog.
                                dialog.cancel();
                                changePasswordRequest(oldPass, newPass);
                            } else {
                                Util.toast("Passwords not matching", getActivity());
                            }
                        } else {
                            Util.toast("Password length should be between 6 to 10 characters", getActivity());
                        }
                    } else {
                        Util.toast("Input fields can not be empty", getActivity());
                    }
                }
            });
        } catch (Exception exp) {

        }
    }

    /*
    Change password request to server
     */
    private void changePasswordRequest(String oldPassword, String newPassword) {
        // The user id is read from the session rather than from userInfo, so this works before the
        // profile has loaded.
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("upwd", oldPassword);
        params.put("npwd", newPassword);
        // The password change goes to the same endpoint as the profile update. onAPIResponse
        // tells its reply apart by its class, UserAccountVO.
        placeRequest("api/cloverupdate", UserAccountVO.class, params, false);
    }

    /**
     * Decodes the image at path, keeps the full bitmap and shows a copy cropped to 200. It records
     * the file URI so the next successful update uploads this picture. Nothing is sent to the
     * server here.
     */
    public void setUserImage(String path) {
        Bitmap myBitmap = ImageUtil.decodeFile(path);
        actualBitmap = myBitmap;
        myBitmap = RoundedImageView.getCroppedBitmap(myBitmap, 200);
        profileImage.setImageBitmap(myBitmap);
        File file = new File(path);
        userImageURI = Uri.fromFile(file);
    }

    /*
    Dialog creation to click image from camera and choose from gallery
     */
    public void imageChooseDialog() {
        // Both choices open CameraActivity for a result with the same request code. Only the
        // CAMERAOPTIONS extra differs, and it selects taking a photo or choosing one.
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.image_choose_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();

            TextView imageChooseDialogTitle = (TextView) dialog.findViewById(R.id.image_choose_dialog_title);
            Button imageChooseDialogCameraButton = (Button) dialog.findViewById(R.id.image_choose_dialog_camera);
            Button imageChooseDialogGalleryButton = (Button) dialog.findViewById(R.id.image_choose_dialog_gallery);
            Button imageChooseDialogCancelButton = (Button) dialog.findViewById(R.id.image_choose_dialog_cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", imageChooseDialogCameraButton);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", imageChooseDialogGalleryButton);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", imageChooseDialogCancelButton);
            imageChooseDialogTitle.setText("Choose a profile image from");

            imageChooseDialogCameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent cameraActivity = new Intent(getActivity(), CameraActivity.class);
                    cameraActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_TAKEPHOTO");
                    getActivity().startActivityForResult(cameraActivity, 300);
                }
            });

            imageChooseDialogGalleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent galleryActivity = new Intent(getActivity(), CameraActivity.class);
                    galleryActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_CHOOSEPHOTO");
                    startActivityForResult(galleryActivity, 300);
                }
            });

            imageChooseDialogCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Functions to enable and disable fields
     */
    public void makeFieldsEditable() {
        // Email is absent from this list, so it cannot be edited here.
        summary.setEnabled(true);
        userName.setEnabled(true);
        Location.setEnabled(true);
        Mobile.setEnabled(true);

        summary.setBackgroundResource(R.drawable.profile_edittext_border);
        Location.setBackgroundResource(R.drawable.profile_edittext_border_bottom);
        Mobile.setBackgroundResource(R.drawable.profile_border_bottom_mobile);
        userName.setBackgroundResource(R.drawable.profile_edittext_border_bottom);
        // Focus moves to the username before the keyboard is requested, so the keyboard attaches
        // to that field.
        userName.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(userName, InputMethodManager.SHOW_IMPLICIT);
    }

    public void makeFieldsNotEditable() {
        summary.setEnabled(false);
        userName.setEnabled(false);
        Location.setEnabled(false);
        Email.setEnabled(false);
        Mobile.setEnabled(false);

        summary.setBackgroundResource(R.color.transparent);
        Location.setBackgroundResource(R.color.transparent);
        Mobile.setBackgroundResource(R.color.white);
        userName.setBackgroundResource(R.color.transparent);
    }

    /**
     * Sends the current text of the editable fields to cloverupdate; email is not part of the
     * request. The reply is parsed as UserProfileVO, and the new user info is read from it in
     * onAPIResponse.
     */
    public void updateProfile() {
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("uname", userName.getText().toString());
        params.put("location", Location.getText().toString());
        params.put("mobilenumber", Mobile.getText().toString());
        params.put("summary", summary.getText().toString());
        placeRequest("api/cloverupdate", UserProfileVO.class, params, false);
    }

    /**
     * type is "fb" or "twitter" and option is "connect" or "disconnect", as passed from onClick. A
     * successful reply triggers a full profile reload rather than updating the button directly.
     */
    public void connectToSocial(String type, String option) {
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("type", type);
        params.put("option", option);
        placeRequest("api/cloverconnect", UserProfileVO.class, params, false);
    }


    /**
     * Sends the session display name as the sender, together with the email and message from the
     * dialog. The reply is parsed as BaseVO, which carries only a status and a message.
     */
    private void placeContactUsRequest(String email, String message) {
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sender", "" + SessionManager.getSessionDisplayName(getActivity()));
        params.put("email", email);
        params.put("message", message);
        placeRequest("contactus", BaseVO.class, params, false);
    }


    /*
    Place user profile request to server and get the response Data
     */
    public void placeUserProfileRequest() {
        // The CrossFader here takes mainDiv first; the cloverprofile reply starts one with the two
        // views in the opposite order.
        new CrossFader(mainDiv, progressDiv, 10).start();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
        placeRequest("api/cloverprofile", UserProfileVO.class, params, false);
    }

    /*
    Handle api request responses here
     */
    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        // Branch order matters. The UserAccountVO check must come first because the password
        // change shares the cloverupdate endpoint with the profile update. After that, a refused
        // update is handled before the successful one, which reads user info that such a reply
        // lacks.
        super.onAPIResponse(response, apiMethod);
        // Every response is treated as a BaseVO for its status and message.
        boolean status = ((BaseVO) response).getStatus();
        String msg = ((BaseVO) response).getMsg();

        if (response instanceof UserAccountVO) {
            if (status) Util.toast(msg, getActivity()); else showCustomErrorDialog(msg, true, true, false);
        } else if (apiMethod.equals("api/cloverupdate") && !status) {
            // A refused update carries no user info: the server's message is shown instead.
            onBackPress = false;
            showCustomErrorDialog(msg, true, true, false);
        } else if (apiMethod.equals("api/cloverupdate")) {
            // On success the new info is stored in the session singleton and the session fields,
            // so other screens see it without another request.
            userInfo = ((UserProfileVO) response).getUserinfo();
            UserSessionManager.getInstance().setUserinfo(userInfo);
            SessionManager.setSessionLocation(getActivity(), userInfo.getLocation());
            SessionManager.setSessionMobile(getActivity(), userInfo.getMobilenumber());
            SessionManager.setSessionDisplayName(getActivity(), userInfo.getDisplayname());
            // Writes straight into a static view of the home screen so its header shows the new
            // name.
            HomeScreen_Activity.profile_name.setText(userInfo.getDisplayname());

            // A chosen picture turns the save into two steps. This fragment is the listener, so
            // onUploadDone or onErrorUpload completes the flow, and the "Profile updated" toast
            // waits until the upload ends.
            if (userImageURI != null) {
                showProgressDialog(getString(R.string.loadermessage_pleasewait));
                UploadData data = new UploadData();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userid", "" + userInfo.getUserid());
                data.setParams(params);
                data.setImageUri(userImageURI);
                ImageUploadTask im = new ImageUploadTask(getActivity(), data.getImageUri(), data, true);
                im.setListener(this);
                im.execute();
            } else {
                // No picture to upload, so the save is complete here. The form is refreshed and
                // the activity closes if the save came from the exit dialog.
                initProfile();
                Util.toast("Profile updated", getActivity());
                if (onBackPress) {
                    onBackPress = false;
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
                }
            }
        } else if (apiMethod.equals("api/cloverconnect")) {
            if (status) {
                // Reloads the whole profile so the connect buttons and flags are rebuilt from the
                // server's current state.
                placeUserProfileRequest();
            } else {
                showCustomErrorDialog(msg, true, true, false);
            }
        } else if (apiMethod.equals("api/cloverprofile")) {
            // Brings the main content back and fills the form from the reply.
            new CrossFader(progressDiv, mainDiv, 400).start();
            userInfo = ((UserProfileVO) response).getUserinfo();
            UserSessionManager.getInstance().setUserinfo(userInfo);
            initProfile();

        } else if (apiMethod.equals("contactus")) {
            if (status) {
                Util.toast(msg, getActivity());
            } else {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
        // Hides the progress view so a failed load does not leave the spinner showing.
        progressDiv.setVisibility(View.GONE);
    }


    @Override
    public void onUploadDone(String imageURL) {
        // Stores the new picture URL before initProfile runs, so Picasso loads the uploaded image.
        // Location and mobile are taken from the fields as they were sent.
        SessionManager.setSessionUserPic(getActivity(), imageURL);
        SessionManager.setSessionLocation(getActivity(), Location.getText().toString());
        SessionManager.setSessionMobile(getActivity(), Mobile.getText().toString());
        // The shared Data bitmap and the home screen's static picture view are both set to the
        // cropped copy of actualBitmap.
        Data.userImageBitmap = actualBitmap;
        Data.userImageBitmap = RoundedImageView.getCroppedBitmap(Data.userImageBitmap, 200);
        HomeScreen_Activity.profile_pic.setImageBitmap(Data.userImageBitmap);
        dismissProgressDialog();
        initProfile();
        Util.toast("Profile updated", getActivity());
        if (onBackPress) {
            onBackPress = false;
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onErrorUpload(int errorCode, String errorMessage) {
        // The text fields were already saved by cloverupdate before the upload. Only the progress
        // dialog is closed and the form reloaded, and the activity is not finished even when
        // onBackPress is set.
        dismissProgressDialog();
        initProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openContactUsDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.contact_us_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            final EditText email = (EditText) dialog.findViewById(R.id.contact_us_email);
            final EditText message = (EditText) dialog.findViewById(R.id.contact_us_message);
            View send = dialog.findViewById(R.id.contact_us_send);
            ImageView close = (ImageView) dialog.findViewById(R.id.contact_us_close);

            // A missing stored email becomes the text "null" through concatenation. That fails the
            // email pattern, so the field is left empty.
            String storedEmail = "" + SessionManager.getSessionUserEmail(getActivity());
            if (isValidEmail(storedEmail)) email.setText(storedEmail);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int emailLength = email.getText().toString().length();
                    int messageLength = message.getText().toString().length();
                    // The email is checked before the message, so only one toast appears per tap.
                    // The dialog stays open until the send succeeds.
                    if (isValidEmail(email.getText().toString())) {
                        // Requires at least two characters, so a one-character message is
                        // rejected.
                        if (messageLength > 1) {
                            placeContactUsRequest(email.getText().toString(), message.getText().toString());
                            dialog.dismiss();
                        } else {
                            Util.toast("Message can not empty", getActivity());
                        }
                    } else {
                        Util.toast("Enter a valid email", getActivity());
                    }
                }
            });

        } catch (Exception exp) {

        }
    }

    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
