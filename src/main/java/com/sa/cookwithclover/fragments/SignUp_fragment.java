/*
 * Runs the sign-up screen: it validates the typed details, sends a cloversignup request and, on
 * success, saves the session and moves to the home screen. Injected views and the listeners set in
 * onCreateView route clicks into onClick, which validates and calls PlaceSignUpRequest. That
 * method stores the password and login type in fields that onAPIResponse reads when the server
 * answers. If setUserImage has stored a picture, onAPIResponse uploads it for the new user id.
 * onUploadDone or onErrorUpload then finishes the flow. Validation messages and their icons are
 * collected in two parallel lists that ValidationErrorAdapter shows in a dialog.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.dialogs.IQTextMessageDialog;
import com.sa.cookwithclover.interfaces.UploadTaskListener;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.modal.UploadData;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.modal.Userinfo;
import com.sa.cookwithclover.server.ImageUploadTask;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.ImageUtil;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.view.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import twitter4j.Twitter;

public class SignUp_fragment extends BaseFragment implements UploadTaskListener {
    /**
     * pref and prefsEditor are set in onCreateView; prefs is never assigned in this class.
     */
    SharedPreferences pref;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs = null;
    @InjectView(R.id.signUp_logo_image)
    public ImageView profile_image;
    @InjectView(R.id.signUp_userName_field)
    EditText userName;
    @InjectView(R.id.signUp_Facebook_div)
    View facebookSignUp;
    @InjectView(R.id.signUp_Twitter_div)
    View twitterSignUp;
    @InjectView(R.id.signUp_password_field)
    EditText password;
    @InjectView(R.id.signUp_email_field)
    EditText email;
    @InjectView(R.id.signUp_location_field)
    public EditText location;
    @InjectView(R.id.signUp_mobile_field)
    EditText mobile;
    @InjectView(R.id.signUp_password_invisible_image)
    ImageView showPasswordImage;
    @InjectView(R.id.signUp_password_invisible_image_div)
    View showPasswordImageDiv;
    @InjectView(R.id.signUp_createButton)
    Button createAccountBtn;
    @InjectView(R.id.signUp_goToLogIn_text)
    TextView goToLogin;
    @InjectView(R.id.signUp_checkBox)
    CheckBox checkbox;
    @InjectView(R.id.signUp_terms_and_conditions)
    TextView conditions;
    @InjectView(R.id.signUp_location_image)
    ImageView locationImage;
    @InjectView(R.id.signUp_location_progress_indicator)
    ProgressBar locationProgressIndicator;

    /**
     * True while the password is hidden; each tap on the eye icon flips it, so the first tap
     * reveals the text.
     */
    boolean showPasswordText = true;
    /**
     * errorList and errorListImages grow in step, so index i in one matches index i in the other.
     * The adapter depends on this when it reads both by position.
     */
    ArrayList<String> errorList = new ArrayList<String>();
    ArrayList<Integer> errorListImages = new ArrayList<Integer>();
    Twitter twitter;
    Dialog termsDialog;
    WebView web;
    View dialogTopBlueBar;
    /**
     * Push registration id read from preferences in onCreateView, or "" when none has been saved.
     * It is sent as devicetoken with every sign-up type.
     */
    String gcmRegdId;
    /**
     * Kept so onAPIResponse can store the typed password in the session after the request returns.
     */
    private String passwordStr;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.signup_screen, container, false);
        // Injection must run before any view field below is touched, or those fields are still
        // null.
        ButterKnife.inject(this, mView);
        Util.setCustomFont(getActivity(), "Roboto-Bold.ttf", createAccountBtn);
        // The terms box starts ticked, so the create button passes the terms check unless the user
        // clears it.
        checkbox.setChecked(true);
        // These views share the fragment's onClick; the terms text and the location icon get their
        // listeners from the injector instead.
        goToLogin.setOnClickListener(this);
        facebookSignUp.setOnClickListener(this);
        twitterSignUp.setOnClickListener(this);
        createAccountBtn.setOnClickListener(this);
        showPasswordImageDiv.setOnClickListener(this);
        profile_image.setOnClickListener(this);
        // A location the hosting activity has already found is filled in. If the field is null,
        // the field stays empty.
        String geoLocation = ((Login_Registration_Activity) getActivity()).geoLocation;
        if (geoLocation != null) {
            location.setText(geoLocation);
        }

        pref = getActivity().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = pref.edit();
        gcmRegdId = pref.getString("gcmRegdId", "");


        return mView;
    }

    /**
     * Shows the spinner and locks the location field and the create button. After 2000 ms it asks
     * the activity for the current location and unlocks them, so the button cannot send a sign-up
     * while the location is being filled in.
     */
    @OnClick(R.id.signUp_location_image)
    public void locationImageClicked() {
        locationProgressIndicator.setVisibility(View.VISIBLE);
        location.setEnabled(false);
        createAccountBtn.setEnabled(false);
        // Give the activity a moment before asking it for the current location
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left this screen meanwhile.
                if (getActivity() == null) return;
                ((Login_Registration_Activity) getActivity()).getLatLngOfCurrentLocation();
                locationProgressIndicator.setVisibility(View.GONE);
                location.setEnabled(true);
                createAccountBtn.setEnabled(true);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids without a case fall through with no action.
        switch (v.getId()) {
            case R.id.signUp_goToLogIn_text:
                ((Login_Registration_Activity) getActivity()).openLoginFragment();
                break;
            case R.id.signUp_logo_image:
                imageChooseDialog();
                break;
            case R.id.signUp_Facebook_div:
                // Both social buttons check connectivity first and only ask the activity for the
                // profile when a network is available; otherwise they show a toast.
                if (Util.isNetworkStatusAvialable(getActivity())) {
                    ((Login_Registration_Activity) getActivity()).getFacebookProfile(false, true);
                } else {
                    Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                }
                break;
            case R.id.signUp_Twitter_div:
                if (Util.isNetworkStatusAvialable(getActivity())) {
                    ((Login_Registration_Activity) getActivity()).GetTwitterProfile(false, false);
                } else {
                    Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                }
                break;
            case R.id.signUp_password_invisible_image_div:
                // Each branch sets the eye icon and the input type to match, then reapplies the
                // custom font.
                if (showPasswordText) {
                    showPasswordImage.setImageResource(R.drawable.eyeon);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Util.setCustomFont(getActivity(), "Roboto-Light.ttf", password);
                    showPasswordText = false;
                } else {
                    showPasswordImage.setImageResource(R.drawable.eyeoff);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Util.setCustomFont(getActivity(), "Roboto-Light.ttf", password);
                    showPasswordText = true;
                }
                break;
            case R.id.signUp_createButton:
                // Both lists are emptied first so errors from an earlier press do not pile up in
                // the dialog.
                errorListImages.clear();
                errorList.clear();
                // The checks run in order: field validation, then the terms box, then
                // connectivity. Only when all pass is an email sign-up sent, with an empty social
                // email.
                if (isInputFieldsValid()) {
                    if (checkbox.isChecked()) {
                        if (Util.isNetworkStatusAvialable(getActivity())) {
                            PlaceSignUpRequest("", Consts.LOGIN_TYPE_EMAIL);
                        } else {
                            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                        }
                    } else {
                        Util.toast("Please accept the terms and conditions", getActivity());
                    }
                } else {
                    showValidationErrorDialog();
                }

                break;
        }
    }

    /**
     * Opens a cancelable dialog that shows the terms page in a WebView, with a close icon that
     * dismisses it.
     */
    @OnClick(R.id.signUp_terms_and_conditions)
    public void conditionsClicked() {
        termsDialog = new Dialog(getActivity());
        termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        termsDialog.setContentView(R.layout.terms_dialog);
        termsDialog.show();
        termsDialog.setCancelable(true);

        web = (WebView) termsDialog.findViewById(R.id.webView);
        dialogTopBlueBar = termsDialog.findViewById(R.id.top_blue_bar);
        ImageView dialogClose = (ImageView) termsDialog.findViewById(R.id.terms_dialog_close);

        // JavaScript is turned on before loadUrl so the page runs its scripts on the first load.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("http://recipes.example/terms/?mode=mobile");

        // Setting an empty listener makes the bar clickable, so taps on it are consumed and do
        // nothing.
        dialogTopBlueBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsDialog.dismiss();
            }
        });

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only after the page finishes loading, so a
                // half-loaded page is not shown.
                web.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Lists the messages collected by isInputFieldsValid; it must be called after that method has
     * filled errorList and errorListImages.
     */
    private void showValidationErrorDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.validation_fail_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();

            View cancel = dialog.findViewById(R.id.validationfail_dialog_ok_btn);
            ListView listView = (ListView) dialog.findViewById(R.id.validation_error_listView);
            // The adapter holds no copy of the lists; it reads the fragment's lists each time a
            // row is drawn.
            ValidationErrorAdapter adapter = new ValidationErrorAdapter(getActivity());

            listView.setAdapter(adapter);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Offers camera or gallery as the source of the profile picture. Both start CameraActivity
     * with request code 300 and a CAMERAOPTIONS extra that selects the mode.
     */
    public void imageChooseDialog() {

        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.image_choose_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.image_choose_dialog_title);
            Button camera = (Button) dialog.findViewById(R.id.image_choose_dialog_camera);
            Button gallery = (Button) dialog.findViewById(R.id.image_choose_dialog_gallery);
            Button cancel = (Button) dialog.findViewById(R.id.image_choose_dialog_cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", camera);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", gallery);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            title.setText("Choose a profile image from");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent i = new Intent(getActivity(), CameraActivity.class);
                    i.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_TAKEPHOTO");
                    // The camera choice starts the activity from the hosting activity, so its
                    // result reaches the activity's onActivityResult.
                    getActivity().startActivityForResult(i, 300);
                }
            });
            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent i = new Intent(getActivity(), CameraActivity.class);
                    i.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_CHOOSEPHOTO");
                    // The gallery choice starts it from the fragment, so the result is delivered
                    // through the fragment's onActivityResult.
                    startActivityForResult(i, 300);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Login type of the last request, read by onAPIResponse to pick the path after sign-up.
     */
    private int loginType;

    /**
     * Builds the cloversignup parameters and sends the request. The text fields are always read,
     * but for social sign-up only their values are stored; the request itself uses socialEmail and
     * the tokens held in Constant. The loading dialog is shown before the request goes out.
     */
    public void PlaceSignUpRequest(String socialEmail, int loginType) {
        String Name = userName.getText().toString();
        String Email = email.getText().toString();
        String Location = location.getText().toString();
        String Mobile = mobile.getText().toString();
        String Password = password.getText().toString();
        // passwordStr and loginType are saved here because onAPIResponse runs later and needs them
        // for the session.
        passwordStr = Password;
        this.loginType = loginType;
        showProgressDialog(getString(R.string.loadermessage_loading));

        // LinkedHashMap keeps the parameters in the order they are put.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        //SOCIAL SITES
        if (loginType != Consts.LOGIN_TYPE_EMAIL) {
            params.put("uemail", socialEmail.toString().trim());
            params.put("upwd", "");
            params.put("uname", Constant.socialName);

            if (loginType == Consts.LOGIN_TYPE_FACEBOOK) {
                params.put("fb", "yes");
                params.put("fbaccesstoken", Constant.facebookToken);
                params.put("devicetoken", gcmRegdId);
                params.put("devicetype", "android");
            } else {
                params.put("twitter", "yes");
                params.put("twaccesstoken", Constant.twitterToken);
                params.put("devicetoken", gcmRegdId);
                params.put("devicetype", "android");
            }

        }
        //EMAIL
        else {
            params.put("uemail", Email);
            params.put("upwd", Password);
            params.put("uname", Name);
            params.put("location", Location);
            params.put("mobilenumber", Mobile);
            // The profile image value comes from shared Data state; the picture chosen through
            // setUserImage is uploaded separately after sign-up succeeds.
            params.put("profileimg", Data.registrationUploadImage);
            params.put("devicetoken", gcmRegdId);
            params.put("devicetype", "android");
        }
        // The answer arrives in onAPIResponse under the method name cloversignup.
        placeRequest("cloversignup", UserAccountVO.class, params, false);
    }

    /**
     * Checks name, email, mobile and password in that order and adds one message and one icon for
     * each failure. Every check runs even after a failure, so all problems show at once. Location
     * is not checked.
     */
    private boolean isInputFieldsValid() {
        boolean status = true;
        String userNameText = userName.getText().toString();
        if (!isValidName(userNameText)) {
            errorList.add(getString(R.string.errormessage_wrong_username));
            errorListImages.add(R.drawable.nameicon);
            status = false;
        }

        String emailText = email.getText().toString();
        if (!isValidEmail(emailText)) {
            errorList.add(getString(R.string.errormessage_wrong_email));
            errorListImages.add(R.drawable.emailicon);
            status = false;
        }

        String mobileText = mobile.getText().toString();
        if (!isValidMobile(mobileText)) {
            errorList.add(getString(R.string.errormessage_wrong_mobile));
            errorListImages.add(R.drawable.mobileicon);
            status = false;
        }

        String passwordText = password.getText().toString();
        if (!isValidPassword(passwordText)) {
            errorList.add(getString(R.string.errormessage_wrong_password));
            errorListImages.add(R.drawable.passwordicon);
            status = false;
        }

        return status;
    }


    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean isValidPassword(String pass) {
        // At least six characters: "abc12" fails and "abc123" passes.
        return pass != null && pass.length() >= 6;
    }

    private boolean isValidName(String name) {
        // At least three characters: "Al" fails and "Ali" passes.
        return name != null && name.length() >= 3;
    }

    private boolean isValidLocation(String location) {
        return location != null && location.length() > 1;
    }

    private boolean isValidMobile(String mobile) {
        // Length from 6 to 14 characters; digits are not checked. "12345" fails, "9876543210"
        // passes, and a 15-character value fails.
        return mobile != null && mobile.length() >= 6 && mobile.length() < 15;
    }


    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        if (apiMethod.equals("cloversignup")) {
            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();
            if (status) {
                Userinfo userinfo = ((UserAccountVO) response).getUserinfo();
                try {
                    // The session takes the typed password for email sign-ups and the type chosen
                    // in PlaceSignUpRequest.
                    SessionManager.saveUserSession(getActivity(), userinfo.getProfilePic(), userinfo.getUsername(), userinfo.getDisplayname(), userinfo.getUseremail(),
                            passwordStr, userinfo.getUserid(), userinfo.getMobilenumber(), userinfo.getLocation(), userinfo.getFbconnected(), userinfo.getTwconnected(), loginType);

                    if (loginType != Consts.LOGIN_TYPE_EMAIL) {
                        Intent i = new Intent(getActivity(), HomeScreen_Activity.class);
                        // Social sign-ups get the afterSignUp extra only when the returned user is
                        // flagged by getIntial.
                        if (userinfo.getIntial())
                            i.putExtra("afterSignUp", true);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        getActivity().finish();
                    } else {
                        // With a picked image, navigation waits for the upload callbacks. Without
                        // one, the user goes straight to the home screen.
                        if (userImageURI != null) {

                            UploadData data = new UploadData();
                            HashMap<String, String> params = new HashMap<String, String>();
                            // The upload is tied to the new account through the user id the server
                            // just returned.
                            params.put("userid", ("" + userinfo.getUserid()));
                            data.setParams(params);
                            data.setImageUri(userImageURI);
                            ImageUploadTask im = new ImageUploadTask(getActivity(), data.getImageUri(), data, true);
                            im.setListener(this);
                            im.execute();
                        } else {
                            Intent i = new Intent(getActivity(), HomeScreen_Activity.class);
                            i.putExtra("afterSignUp", true);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            getActivity().finish();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isAdded())
                        showCustomErrorDialog(getString(R.string.errormessage_generic), true, false, false);
                }

            } else {
                // The server's message is shown as returned.
                showCustomErrorDialog(msg, true, false, false);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
    }

    ///For Camera Activity
    private Uri userImageURI;

    /**
     * Called with a file path from the camera flow. It shows the picture cropped by
     * RoundedImageView at size 200 and keeps its Uri, which onAPIResponse later uploads once
     * sign-up succeeds.
     */
    public void setUserImage(String path) {
        Bitmap myBitmap = ImageUtil.decodeFile(path);
        myBitmap = RoundedImageView.getCroppedBitmap(myBitmap, 200);
        profile_image.setImageBitmap(myBitmap);
        File file = new File(path);
        userImageURI = Uri.fromFile(file);
    }

    @Override
    public void onUploadDone(String imageURL) {
        SessionManager.setSessionUserPic(getActivity(), imageURL);
        Intent i = new Intent(getActivity(), HomeScreen_Activity.class);
        i.putExtra("afterSignUp", true);
        getActivity().startActivity(i);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        getActivity().finish();
    }

    @Override
    public void onErrorUpload(int errorCode, String errorMessage) {
        // The progress dialog is closed here because the sign-up flow stops on this path.
        dismissProgressDialog();
        IQTextMessageDialog dialog = new IQTextMessageDialog();
        // Shows the error message with Try again and Continue choices; this method handles neither
        // choice.
        dialog.init(107, errorMessage, false, "Try again", true, "Continue");
        dialog.show(getFragmentManager(), "");
    }


    /**
     * Adapter for the validation dialog that reads the fragment's errorList and errorListImages
     * directly.
     */
    private class ValidationErrorAdapter extends BaseAdapter {

        Context mContext;
        LayoutInflater inflater;
        private int size;

        public ValidationErrorAdapter(Context c) {
            mContext = c;
            inflater = LayoutInflater.from(mContext);

        }

        @Override
        public int getCount() {
            // The row count comes from errorList alone, which is valid only while both lists have
            // the same length.
            return errorList.size();
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A recycled row already carries its ViewHolder in its tag, so the child views are
            // looked up only when a row is first inflated.
            final ViewHolder Holder;
            if (view == null) {
                view = inflater.inflate(R.layout.validation_error_list_item, null);
                Holder = new ViewHolder();
                Holder.name = (TextView) view.findViewById(R.id.validation_error_list_item_text);
                Holder.image = (ImageView) view.findViewById(R.id.validation_error_image);
                view.setTag(Holder);
            } else {
                Holder = (ViewHolder) view.getTag();
            }

            // Text and icon for a row are taken from the same index in the two lists.
            Holder.name.setText(errorList.get(position));
            Holder.image.setImageResource(errorListImages.get(position));
            return view;
        }

        class ViewHolder {
            public TextView name;
            public ImageView image;
        }
    }
}
