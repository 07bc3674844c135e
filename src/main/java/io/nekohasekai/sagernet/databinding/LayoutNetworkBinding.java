/*
 * Binds the network tools layout, a LinearLayout root with two buttons and a text view, to typed
 * fields. bind checks the IDs in the order stunTest, warpGenerate, wrap_license and throws naming
 * the first one absent. The inflate overloads feed it a freshly inflated tree.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button stunTest;

  @NonNull
  public final Button warpGenerate;

  @NonNull
  public final TextView wrapLicense;

  private LayoutNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button stunTest,
      @NonNull Button warpGenerate, @NonNull TextView wrapLicense) {
    this.rootView = rootView;
    this.stunTest = stunTest;
    this.warpGenerate = warpGenerate;
    this.wrapLicense = wrapLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block to the throw below, with id left at
    // the ID just searched.
    missingId: {
      id = R.id.stunTest;
      Button stunTest = ViewBindings.findChildViewById(rootView, id);
      if (stunTest == null) {
        break missingId;
      }

      id = R.id.warpGenerate;
      Button warpGenerate = ViewBindings.findChildViewById(rootView, id);
      if (warpGenerate == null) {
        break missingId;
      }

      id = R.id.wrap_license;
      TextView wrapLicense = ViewBindings.findChildViewById(rootView, id);
      if (wrapLicense == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      return new LayoutNetworkBinding((LinearLayout) rootView, stunTest, warpGenerate, wrapLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
