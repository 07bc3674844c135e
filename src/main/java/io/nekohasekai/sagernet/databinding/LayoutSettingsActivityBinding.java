/*
 * Wraps the settings layout, a LinearLayout root containing a RecyclerView and a
 * FragmentContainerView, in a holder with one field per child. Both inflate overloads inflate
 * R.layout.layout_settings_activity and then call bind, which requires both children and throws
 * naming the first missing ID.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configurationList;

  @NonNull
  public final FragmentContainerView settings;

  private LayoutSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView configurationList, @NonNull FragmentContainerView settings) {
    this.rootView = rootView;
    this.configurationList = configurationList;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout_ attributes on the root are not turned into layout
    // parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches only through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break only when a child is missing, with id naming it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.configuration_list;
      RecyclerView configurationList = ViewBindings.findChildViewById(rootView, id);
      if (configurationList == null) {
        break missingId;
      }

      id = R.id.settings;
      FragmentContainerView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSettingsActivityBinding((LinearLayout) rootView, configurationList,
          settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
