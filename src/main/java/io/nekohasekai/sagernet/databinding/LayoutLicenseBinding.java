/*
 * Binds the layout_license tree, a LinearLayout whose only referenced child is a
 * CoordinatorLayout, to typed fields. inflate builds the tree and passes it to bind, which returns
 * a binding once that one child is found and throws a NullPointerException naming its id
 * otherwise.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only this container is bound; any content placed in it later is not tracked by this class.
   */
  @NonNull
  public final CoordinatorLayout fragmentHolder;

  private LayoutLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this is the only id the exception can ever report.
      id = R.id.fragment_holder;
      CoordinatorLayout fragmentHolder = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was found.
      return new LayoutLicenseBinding((LinearLayout) rootView, fragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
