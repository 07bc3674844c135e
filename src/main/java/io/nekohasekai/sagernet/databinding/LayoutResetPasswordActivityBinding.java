/*
 * Wraps a view tree inflated from the layout_reset_password_activity layout, rooted at a
 * RelativeLayout, and holds typed references to thirteen of its views. inflate builds the tree and
 * calls bind, and bind can also be called on an existing tree. bind resolves each view before it
 * constructs, so an instance exists only when every view was found with a compatible class.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutResetPasswordActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton codeBtn;

  /**
   * Declared as plain View, like mailLine, passowrdLine and passwordAgainLine, so bind accepts any
   * view class under this id without a cast.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final EditText codeTf;

  @NonNull
  public final TextView confimBtn;

  @NonNull
  public final View mailLine;

  @NonNull
  public final EditText mailTf;

  @NonNull
  public final View passowrdLine;

  @NonNull
  public final View passwordAgainLine;

  @NonNull
  public final EditText passwordAgainTf;

  @NonNull
  public final EditText passwordTf;

  @NonNull
  public final ImageView showPswAgainBtn;

  @NonNull
  public final ImageView showPswBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutResetPasswordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton codeBtn, @NonNull View codeLine, @NonNull EditText codeTf,
      @NonNull TextView confimBtn, @NonNull View mailLine, @NonNull EditText mailTf,
      @NonNull View passowrdLine, @NonNull View passwordAgainLine,
      @NonNull EditText passwordAgainTf, @NonNull EditText passwordTf,
      @NonNull ImageView showPswAgainBtn, @NonNull ImageView showPswBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeLine = codeLine;
    this.codeTf = codeTf;
    this.confimBtn = confimBtn;
    this.mailLine = mailLine;
    this.mailTf = mailTf;
    this.passowrdLine = passowrdLine;
    this.passwordAgainLine = passwordAgainLine;
    this.passwordAgainTf = passwordAgainTf;
    this.passwordTf = passwordTf;
    this.showPswAgainBtn = showPswAgainBtn;
    this.showPswBtn = showPswBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is otherwise called on
   * it.
   */
  @NonNull
  public static LayoutResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root instead of parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view not found; a wrongly typed view throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static LayoutResetPasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the lookup that failed. Lookups follow alphabetical order of id
    // name: password_again_line and password_again_tf come before password_tf, because 'a' sorts
    // before 't' after the shared "password_" prefix, and show_psw_again_btn comes before
    // show_psw_btn.
    missingId: {
      id = R.id.code_btn;
      MaterialButton codeBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_line;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.code_tf;
      EditText codeTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeTf == null) {
        break missingId;
      }

      id = R.id.confim_btn;
      TextView confimBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confimBtn == null) {
        break missingId;
      }

      id = R.id.mail_line;
      View mailLine = ViewBindings.findChildViewById(rootView, id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.mail_tf;
      EditText mailTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mailTf == null) {
        break missingId;
      }

      id = R.id.passowrd_line;
      View passowrdLine = ViewBindings.findChildViewById(rootView, id);
      if (passowrdLine == null) {
        break missingId;
      }

      id = R.id.password_again_line;
      View passwordAgainLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainLine == null) {
        break missingId;
      }

      id = R.id.password_again_tf;
      EditText passwordAgainTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainTf == null) {
        break missingId;
      }

      id = R.id.password_tf;
      EditText passwordTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordTf == null) {
        break missingId;
      }

      id = R.id.show_psw_again_btn;
      ImageView showPswAgainBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showPswAgainBtn == null) {
        break missingId;
      }

      id = R.id.show_psw_btn;
      ImageView showPswBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showPswBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. passwordAgainTf and passwordTf share a
      // type, as do showPswAgainBtn and showPswBtn, so swapping either pair here would compile but
      // bind the wrong views.
      return new LayoutResetPasswordActivityBinding((RelativeLayout) rootView, codeBtn, codeLine,
          codeTf, confimBtn, mailLine, mailTf, passowrdLine, passwordAgainLine, passwordAgainTf,
          passwordTf, showPswAgainBtn, showPswBtn, toolbar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
