/*
 * Wraps a view tree inflated from the layout_regiester_activity layout, rooted at a
 * RelativeLayout, and holds typed references to twelve of its views. inflate creates the tree and
 * passes it to bind; bind resolves every view in a fixed order and either returns a fully set
 * instance or throws at the first view it cannot find. The constructor is private, so bind is the
 * only way to create an instance.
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

public final class LayoutRegiesterActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton codeBtn;

  /**
   * Kept as plain View, like inviteLine, mailLine and passowrdLine, so bind does no cast and a
   * view of any class with this id is accepted.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final EditText codeTf;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final EditText inviteTf;

  @NonNull
  public final View mailLine;

  @NonNull
  public final EditText mailTf;

  @NonNull
  public final View passowrdLine;

  @NonNull
  public final EditText passwordTf;

  @NonNull
  public final TextView regiesterBtn;

  @NonNull
  public final ImageView showPswBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutRegiesterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton codeBtn, @NonNull View codeLine, @NonNull EditText codeTf,
      @NonNull View inviteLine, @NonNull EditText inviteTf, @NonNull View mailLine,
      @NonNull EditText mailTf, @NonNull View passowrdLine, @NonNull EditText passwordTf,
      @NonNull TextView regiesterBtn, @NonNull ImageView showPswBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeLine = codeLine;
    this.codeTf = codeTf;
    this.inviteLine = inviteLine;
    this.inviteTf = inviteTf;
    this.mailLine = mailLine;
    this.mailTf = mailTf;
    this.passowrdLine = passowrdLine;
    this.passwordTf = passwordTf;
    this.regiesterBtn = regiesterBtn;
    this.showPswBtn = showPswBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegiesterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutRegiesterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.layout_regiester_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view; a view with a matching id but an
   * incompatible class throws ClassCastException instead.
   */
  @NonNull
  public static LayoutRegiesterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before checking, so breaking out leaves id set to the missing view.
    // Lookups are in alphabetical order of id name; for example, passowrd_line is checked before
    // password_tf because 'o' sorts before 'w'.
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

      id = R.id.invite_line;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.invite_tf;
      EditText inviteTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteTf == null) {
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

      id = R.id.password_tf;
      EditText passwordTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordTf == null) {
        break missingId;
      }

      id = R.id.regiester_btn;
      TextView regiesterBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regiesterBtn == null) {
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

      // Reached only when all twelve lookups succeed; the four EditText fields share a type, as do
      // the four line views, so the argument order must match the constructor exactly.
      return new LayoutRegiesterActivityBinding((RelativeLayout) rootView, codeBtn, codeLine,
          codeTf, inviteLine, inviteTf, mailLine, mailTf, passowrdLine, passwordTf, regiesterBtn,
          showPswBtn, toolbar);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
