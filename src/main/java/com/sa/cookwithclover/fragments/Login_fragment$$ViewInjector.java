/*
 * Binds seven views of the login layout onto Login_fragment's package-visible fields, casting each
 * one to its field type. findRequiredView fails with the quoted field description if an id is
 * missing. reset sets the same seven fields back to null so the fragment drops its view
 * references; a field added to inject needs a matching line there.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

public class Login_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.Login_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_goToSignUp_text, "field 'goToSignUp'");
    target.goToSignUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_facebookDiv, "field 'facebookLogin'");
    // facebookLogin and twitterLogin are declared as plain View, so they need no cast, unlike the
    // other fields.
    target.facebookLogin = view;
    view = finder.findRequiredView(source, R.id.login_twitterDiv, "field 'twitterLogin'");
    target.twitterLogin = view;
    view = finder.findRequiredView(source, R.id.login_enterLogin, "field 'Login'");
    target.Login = (Button) view;
    view = finder.findRequiredView(source, R.id.login_username_field, "field 'username'");
    target.username = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_password_field, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_forgotPassword, "field 'forgotPassword'");
    target.forgotPassword = (TextView) view;
  }

  public static void reset(com.sa.cookwithclover.fragments.Login_fragment target) {
    target.goToSignUp = null;
    target.facebookLogin = null;
    target.twitterLogin = null;
    target.Login = null;
    target.username = null;
    target.password = null;
    target.forgotPassword = null;
  }
}
