/*
 * Binds the password dialog layout, a ScrollView root holding a text input field and a message
 * view, to typed fields. bind resolves both children and throws if either is absent. The inflate
 * overloads build the tree and pass it to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextView message;

  private LayoutPasswordDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edit, @NonNull TextView message) {
    this.rootView = rootView;
    this.edit = edit;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs come from the platform's android.R, not the app's R, so the layout must declare
      // them as @android:id/edit and @android:id/message. A missing one is reported under the
      // android package name.
      id = android.R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException.
      return new LayoutPasswordDialogBinding((ScrollView) rootView, edit, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ScrollView as the returned root for bind.
    View root = inflater.inflate(R.layout.layout_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
