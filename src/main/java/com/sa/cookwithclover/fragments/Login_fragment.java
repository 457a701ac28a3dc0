/*
 * Runs the login screen for email and social sign-in. Every click arrives at this fragment's
 * onClick, because the fragment itself is registered as the listener. The login button validates
 * both fields, filling errorList and errorListImages. It then either shows the error dialog or
 * sends cloversignin. placeLoginRequest is public, so callers outside the click handler can also
 * start a social login. onAPIResponse saves the session with the passwordStr and loginType
 * captured at request time, then opens the home screen with the host's notification values.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.modal.ForgotPassVO;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.modal.Userinfo;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Login_fragment extends BaseFragment {

    /**
     * These fields are package-private because the injector assigns them directly; they are null
     * again after reset.
     */
    @InjectView(R.id.login_goToSignUp_text)
    TextView goToSignUp;

    @InjectView(R.id.login_facebookDiv)
    View facebookLogin;

    @InjectView(R.id.login_twitterDiv)
    View twitterLogin;

    @InjectView(R.id.login_enterLogin)
    Button Login;

    @InjectView(R.id.login_username_field)
    EditText username;

    @InjectView(R.id.login_password_field)
    EditText password;

    @InjectView(R.id.login_forgotPassword)
    TextView forgotPassword;

    private TextView forgotPassValidationText;
    private EditText forgotPassEmail;
    /**
     * Holds the password argument of the latest placeLoginRequest call, so it can be stored in the
     * session once sign-in succeeds.
     */
    private String passwordStr;
    private int loginType;

    SharedPreferences pref, prefs = null;
    SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog;

    /**
     * errorList and errorListImages are parallel lists: index i in each describes the same error,
     * and the adapter reads both at that index.
     */
    ArrayList<String> errorList=new ArrayList<String>();
    ArrayList<Integer> errorListImages=new ArrayList<Integer>();
    String gcmRegdId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.login_screen, container, false);
        ButterKnife.inject(this, mView);
        // The font can only be set after inject, since Login is null until then.
        Util.setCustomFont(getActivity(), "Roboto-Bold.ttf", Login);

        // Passing this routes all five views to the onClick switch below, which tells them apart
        // by view id.
        goToSignUp.setOnClickListener(this);
        facebookLogin.setOnClickListener(this);
        twitterLogin.setOnClickListener(this);
        Login.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        pref = getActivity().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        prefsEditor = pref.edit();
        gcmRegdId = pref.getString("gcmRegdId", "");
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_goToSignUp_text:
                ((Login_Registration_Activity) getActivity()).openSignUpFragment();
                break;

            case R.id.login_facebookDiv:
                if (Util.isNetworkStatusAvialable(getActivity())) {
                    ((Login_Registration_Activity) getActivity()).getFacebookProfile(true, true);
                } else
                    Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                break;

            case R.id.login_twitterDiv:
                if (Util.isNetworkStatusAvialable(getActivity())) {
                    ((Login_Registration_Activity) getActivity()).GetTwitterProfile(true, false);
                } else
                    Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                break;

            case R.id.login_enterLogin:
                // Both lists are cleared first; otherwise a second failed attempt would show the
                // earlier errors again.
                errorListImages.clear();
                errorList.clear();
                if (isInputFieldsValid()) {
                    if (Util.isNetworkStatusAvialable(getActivity())) {
                        // For email login the username field's text is sent as the email, and
                        // socialEmail is passed empty because that branch doesn't use it.
                        placeLoginRequest("", username.getText().toString(), password.getText().toString(), Consts.LOGIN_TYPE_EMAIL);
                    } else
                        Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
                } else {
                    // The dialog's adapter reads errorList when it draws, so it shows exactly the
                    // errors just collected.
                    showValidationErrorDialog();
                }
                break;

            case R.id.login_forgotPassword:
                showForgotPassDialog();
                break;
        }
    }

    /**
     * The adapter reads the fragment's shared lists directly rather than copies, so the dialog
     * lists whatever isInputFieldsValid added.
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

    private void showForgotPassDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.forgot_password_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            // A new dialog on each call rebinds these fields, so they always point at the
            // currently shown dialog.
            forgotPassEmail = (EditText) dialog.findViewById(R.id.forgotPassword_email);
            forgotPassValidationText = (TextView) dialog.findViewById(R.id.forgotPassword_validation_text);
            View send = dialog.findViewById(R.id.forgotPassword_send);
            forgotPassEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Typing hides the validation message until the next failed send.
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
                    // On success the dialog closes before the connectivity check, so an offline
                    // user must reopen it to retry.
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

    private void placeForgotPasswordRequest(String email) {
        showProgressDialog(getString(R.string.loadermessage_pleasewait));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", email.trim());
        placeRequest("api/cloverreset", ForgotPassVO.class, params, false);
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
     * Both checks always run, with no early return. Empty username and password give two entries,
     * username first. The result is false if either check added one.
     */
    private boolean isInputFieldsValid() {
        boolean status = true;
        String user = username.getText().toString();
        if (!isValidName(user)) {
            errorList.add(getString(R.string.errormessage_wrong_username_empty));
            errorListImages.add(R.drawable.nameicon);
            status = false;
        }
        String pass = password.getText().toString();
        if (!isValidPassword(pass)) {
            errorList.add(getString(R.string.errormessage_wrong_password_empty));
            errorListImages.add(R.drawable.passwordicon);
            status = false;
        }
        return status;
    }

    /**
     * Only emptiness is checked; there is no trim, so a single space passes.
     */
    private boolean isValidPassword(String pass) {
        if (pass != null && pass.length() > 0) {
            return true;
        }
        return false;
    }

    private boolean isValidName(String name) {
        if (name != null && name.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * For LOGIN_TYPE_EMAIL, email and password are sent as given and socialEmail is ignored. Other
     * types send socialEmail with an empty pwd and social set to "true". Any of these that isn't
     * LOGIN_TYPE_FACEBOOK is sent as Twitter. devicetoken is empty if no registration id was
     * stored.
     */
    public void placeLoginRequest(String socialEmail, String email, String password, int loginType) {
        this.passwordStr = password;
        this.loginType = loginType;
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        if (loginType != Consts.LOGIN_TYPE_EMAIL) {

            params.put("email", socialEmail);
            params.put("pwd", "");
            params.put("social", "true");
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
        } else {
            params.put("email", email);
            params.put("pwd", password);
            params.put("devicetoken", gcmRegdId);
            params.put("devicetype", "android");
        }

        // "cloversignin" is the key onAPIResponse matches for this reply.
        placeRequest("cloversignin", UserAccountVO.class, params, false);
    }

    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);

        // The casts rely on the classes passed with each method string: UserAccountVO for sign-in
        // and ForgotPassVO for reset.
        if (apiMethod.equals("cloversignin")) {
            boolean status = ((UserAccountVO) response).getStatus();
            String msg = ((UserAccountVO) response).getMsg();
            if (!status) {
                showCustomErrorDialog(msg, true, false, false);
            } else {
                Userinfo userinfo = ((UserAccountVO) response).getUserinfo();
                /*Save user info on successful response*/
                SessionManager.saveUserSession(getActivity(), userinfo.getProfilePic(), userinfo.getUsername(), userinfo.getDisplayname(), userinfo.getUseremail(), passwordStr, userinfo.getUserid(), userinfo.getMobilenumber(),
                        userinfo.getLocation(), userinfo.getFbconnected(), userinfo.getTwconnected(), loginType);

                if (loginType != Consts.LOGIN_TYPE_EMAIL) {
                }

                Intent intent = new Intent(getActivity(), HomeScreen_Activity.class);
                // The host activity's notification fields are forwarded, so the home screen
                // receives them after login.
                intent.putExtra("notificationType", ((Login_Registration_Activity)getActivity()).notificationType);
                intent.putExtra("notificationId",((Login_Registration_Activity)getActivity()).notificationId);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                // Finishing the host removes the login screens from the back stack.
                getActivity().finish();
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


    /**
     * Reads the enclosing fragment's errorList and errorListImages directly. The row count equals
     * errorList's size, and each row shows the text and icon at the same index.
     */
    private class ValidationErrorAdapter extends BaseAdapter{

        Context mContext;
        private int size;
        LayoutInflater inflater;

        public ValidationErrorAdapter(Context context) {
            mContext=context;
            inflater= LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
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

        /**
         * A new row is inflated only when there is no recycled view; its ViewHolder is stored as
         * the tag so recycled rows skip the findViewById lookups.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.validation_error_list_item, null);

                ViewHolder newHolder = new ViewHolder();
                newHolder.name = (TextView) view.findViewById(R.id.validation_error_list_item_text);
                newHolder.image = (ImageView) view.findViewById(R.id.validation_error_image);

                view.setTag(newHolder);
            }

            ViewHolder holder = (ViewHolder) view.getTag();
            holder.name.setText(errorList.get(i));
            // errorListImages must be at least as long as errorList; isInputFieldsValid keeps them
            // equal by adding to both together.
            holder.image.setImageResource(errorListImages.get(i));
            return view;
        }

        class ViewHolder {
            public TextView name;
            public ImageView image;
        }
    }
}
