/*
 * Binds the logcat layout, a LinearLayout root holding a ScrollView and a TextView, to typed
 * fields. Either inflate overload builds the view tree and hands it to bind. bind looks up both
 * children and throws if either is absent, so a returned binding holds only non-null views.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLogcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scroolview;

  @NonNull
  public final TextView textview;

  private LayoutLogcatBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scroolview,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.scroolview = scroolview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogcatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor with id still naming the
    // absent view; lookups run in field order, so the first missing one is reported.
    missingId: {
      id = R.id.scroolview;
      ScrollView scroolview = ViewBindings.findChildViewById(rootView, id);
      if (scroolview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutLogcatBinding((LinearLayout) rootView, scroolview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params, but the call returns the
    // inflated root itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
