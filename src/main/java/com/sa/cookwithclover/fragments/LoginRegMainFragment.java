/*
 * Runs the entry screen of the login flow: social sign-up, moving on to email sign-up or login,
 * and a forgot-password dialog. getActivity() is cast to Login_Registration_Activity throughout,
 * so the fragment only works inside that host. The social buttons check connectivity and then hand
 * off to the host. PlaceSignUpRequest and placeForgotPasswordRequest send form parameters through
 * BaseFragment's placeRequest. onAPIResponse switches on the same method string to save the
 * session and open the home screen, or to show the server's message.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.modal.ForgotPassVO;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.modal.Userinfo;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginRegMainFragment extends BaseFragment {

    private TextView forgotPassValidationText;
    private EditText forgotPassEmail;
    /**
     * Set by PlaceSignUpRequest and read back in onAPIResponse, so the saved session records the
     * type of the most recent sign-up request.
     */
    private int loginType;

    SharedPreferences pref, prefs = null;
    SharedPreferences.Editor prefsEditor;
    /**
     * Push registration id read from shared preferences when the view is created; it is an empty
     * string if none was ever stored, and it is sent as devicetoken.
     */
    String gcmRegdId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.login_reg_main_fragment, container, false);
        // Binding must come after inflation, since the click listeners are attached to views found
        // inside mView.
        ButterKnife.inject(this, mView);
        pref = getActivity().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = pref.edit();
        gcmRegdId = pref.getString("gcmRegdId", "");
        return mView;
    }

    @OnClick(R.id.loginReg_main_screen_fbSignUp)
    public void fbSignUpClicked() {
        // Offline, the user only gets a toast and no hand-off happens. Here the Facebook call gets
        // (false, true), whereas the login screen passes (true, true).
        if (Util.isNetworkStatusAvialable(getActivity())) {
            ((Login_Registration_Activity) getActivity()).getFacebookProfile(false, true);
        } else
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());

    }

    @OnClick(R.id.loginReg_main_screen_twitterSignUp)
    public void twitterSignUpClicked() {
        if (Util.isNetworkStatusAvialable(getActivity())) {
            ((Login_Registration_Activity) getActivity()).GetTwitterProfile(false, false);
        } else
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
    }

    @OnClick(R.id.loginReg_main_screen_signUpBtn)
    public void signUpClicked() {
        ((Login_Registration_Activity) getActivity()).openSignUpFragment();
    }

    @OnClick(R.id.loginReg_main_screen_loginBtn)
    public void loginClicked() {
        ((Login_Registration_Activity) getActivity()).openLoginFragment();
    }

    @OnClick(R.id.loginReg_main_screen_forgot_password)
    public void forgotPasswordClicked() {
        showForgotPassDialog();
    }

    /**
     * Each call builds a new dialog and rebinds forgotPassEmail and forgotPassValidationText to
     * its views, so those fields always refer to the latest dialog.
     */
    private void showForgotPassDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.forgot_password_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            forgotPassEmail = (EditText) dialog.findViewById(R.id.forgotPassword_email);
            forgotPassValidationText = (TextView) dialog.findViewById(R.id.forgotPassword_validation_text);
            View send = dialog.findViewById(R.id.forgotPassword_send);
            forgotPassEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Any edit hides the validation message, so it stays visible only until the
                    // user types again.
                    forgotPassValidationText.setVisibility(View.INVISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String enteredEmail = forgotPassEmail.getText().toString();
                    // An invalid address keeps the dialog open and shows the message. A valid one
                    // dismisses the dialog before the network check, so an offline user must
                    // reopen it to try again.
                    if (isValidEmail(enteredEmail)) {
                        dialog.dismiss();
                        if (Util.isNetworkStatusAvialable(getActivity())) {
                            placeForgotPasswordRequest(enteredEmail);
                        } else
                            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                    } else {
                        forgotPassValidationText.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private boolean isValidEmail(String email)
    {
        String EMAIL_PATTERN="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * The email is trimmed and the password is sent empty. The name and tokens are read from
     * Constant's static fields at call time. Any loginType other than LOGIN_TYPE_FACEBOOK is sent
     * as a Twitter sign-up.
     */
    public void PlaceSignUpRequest(String socialEmail, int loginType) {
        this.loginType = loginType;
        showProgressDialog(getString(R.string.loadermessage_loading));
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("uemail", socialEmail.toString().trim());
        params.put("upwd", "");
        params.put("uname", Constant.socialName);
        if (loginType != Consts.LOGIN_TYPE_FACEBOOK) {
            params.put("twitter", "yes");
            params.put("twaccesstoken", Constant.twitterToken);
            params.put("devicetoken", gcmRegdId);
            params.put("devicetype", "android");
        } else {
            params.put("fb", "yes");
            params.put("fbaccesstoken", Constant.facebookToken);
            params.put("devicetoken", gcmRegdId);
            params.put("devicetype", "android");
        }
        // "cloversignup" is also the key that onAPIResponse matches to handle the reply.
        placeRequest("cloversignup", UserAccountVO.class, params, false);
    }

    private void placeForgotPasswordRequest(String email) {
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", email.trim());
        placeRequest("api/cloverreset", ForgotPassVO.class, params, false);
    }

    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        // The casts rely on the response class passed with each method string: UserAccountVO for
        // "cloversignup" and ForgotPassVO for "api/cloverreset".
        if (apiMethod.equals("cloversignup")) {
            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();
            if (status) {
                Userinfo userinfo = ((UserAccountVO) response).getUserinfo();
                try {
                    /*Save user info on successful response*/
                    SessionManager.saveUserSession(getActivity(), userinfo.getProfilePic(), userinfo.getUsername(), userinfo.getDisplayname(), userinfo.getUseremail(), "", userinfo.getUserid(), userinfo.getMobilenumber(),
                            userinfo.getLocation(), userinfo.getFbconnected(), userinfo.getTwconnected(), loginType);

                    Intent intent = new Intent(getActivity(), HomeScreen_Activity.class);
                    // The afterSignUp extra is added only when the returned user info reports
                    // getIntial() as true.
                    if (userinfo.getIntial()) {
                        intent.putExtra("afterSignUp", true);
                    }
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // Finishing the host takes the login screens off the back stack, so pressing
                    // Back on the home screen doesn't come back here.
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On a false status the server's message is shown and the user stays on this
                // screen.
                showCustomErrorDialog(msg, true, false, false);
            }
        } else if (apiMethod.equals("api/cloverreset")) {
            String res = ((ForgotPassVO) response).getMsg();
            showCustomErrorDialog(res, true, true, false);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
    }
}
