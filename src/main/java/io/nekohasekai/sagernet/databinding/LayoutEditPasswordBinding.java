/*
 * Binds the password editing layout: a LinearLayout root with a code field and its button, and a
 * password field with a confirm button. inflate builds R.layout.layout_edit_password and calls
 * bind. bind resolves the four IDs in order and either returns a binding with all of them set or
 * throws, naming the first absent ID.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

public final class LayoutEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton codeBtn;

  @NonNull
  public final EditText codeTf;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final EditText passwordTf;

  /**
   * Only bind calls this constructor, after null-checking every view, so the fields need no
   * further checks.
   */
  private LayoutEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton codeBtn,
      @NonNull EditText codeTf, @NonNull MaterialButton confirmBtn,
      @NonNull EditText passwordTf) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeTf = codeTf;
    this.confirmBtn = confirmBtn;
    this.passwordTf = passwordTf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent for layout params without attaching, so the new root comes back.
    // It is attached below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of the block leaves the ID to report.
    missingId: {
      id = R.id.code_btn;
      MaterialButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_tf;
      EditText codeTf = ViewBindings.findChildViewById(rootView, id);
      if (codeTf == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.password_tf;
      EditText passwordTf = ViewBindings.findChildViewById(rootView, id);
      if (passwordTf == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEditPasswordBinding((LinearLayout) rootView, codeBtn, codeTf, confirmBtn,
          passwordTf);
    }
    // Reports the missing view by resource name and throws, so a binding is never returned with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
