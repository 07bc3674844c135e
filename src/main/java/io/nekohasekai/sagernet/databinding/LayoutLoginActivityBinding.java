/*
 * Wraps the login layout's ConstraintLayout root in one object with a final field for each of its
 * views: two text fields, their underline views, three text buttons and an image button. Callers
 * get it through inflate or bind. bind resolves all eight children by ID before constructing, so
 * no field is null, and getRoot returns the view to show or attach.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountLine;

  @NonNull
  public final EditText accountTf;

  @NonNull
  public final TextView forgetBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final View passowrdLine;

  @NonNull
  public final EditText passwordTf;

  @NonNull
  public final TextView regiesterBtn;

  @NonNull
  public final ImageView showPswBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountLine, @NonNull EditText accountTf, @NonNull TextView forgetBtn,
      @NonNull TextView loginBtn, @NonNull View passowrdLine, @NonNull EditText passwordTf,
      @NonNull TextView regiesterBtn, @NonNull ImageView showPswBtn) {
    this.rootView = rootView;
    this.accountLine = accountLine;
    this.accountTf = accountTf;
    this.forgetBtn = forgetBtn;
    this.loginBtn = loginBtn;
    this.passowrdLine = passowrdLine;
    this.passwordTf = passwordTf;
    this.regiesterBtn = regiesterBtn;
    this.showPswBtn = showPswBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so when a lookup returns null and breaks out, id
    // still holds that view's ID for the error message. The checks run in order from account_line
    // through show_psw_btn, so only the first absent view is named.
    missingId: {
      id = R.id.account_line;
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.account_tf;
      EditText accountTf = ViewBindings.findChildViewById(rootView, id);
      if (accountTf == null) {
        break missingId;
      }

      id = R.id.forget_btn;
      TextView forgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passowrd_line;
      View passowrdLine = ViewBindings.findChildViewById(rootView, id);
      if (passowrdLine == null) {
        break missingId;
      }

      id = R.id.password_tf;
      EditText passwordTf = ViewBindings.findChildViewById(rootView, id);
      if (passwordTf == null) {
        break missingId;
      }

      id = R.id.regiester_btn;
      TextView regiesterBtn = ViewBindings.findChildViewById(rootView, id);
      if (regiesterBtn == null) {
        break missingId;
      }

      id = R.id.show_psw_btn;
      ImageView showPswBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPswBtn == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view error.
      return new LayoutLoginActivityBinding((ConstraintLayout) rootView, accountLine, accountTf,
          forgetBtn, loginBtn, passowrdLine, passwordTf, regiesterBtn, showPswBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as
    // package:id/login_btn when the login button is absent, so the thrown NullPointerException
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
