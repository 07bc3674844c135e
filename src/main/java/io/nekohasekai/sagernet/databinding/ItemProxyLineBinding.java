/*
 * Binds the item_proxy_line layout: a LinearLayout root holding a LinearLayout named itemBg, a
 * TextView named itemName and a LinearLayout named renewBtn. inflate builds the tree and calls
 * bind. bind resolves the three children in that order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sagernet.R;

public final class ItemProxyLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout renewBtn;

  private ItemProxyLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBg,
      @NonNull TextView itemName, @NonNull LinearLayout renewBtn) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemName = itemName;
    this.renewBtn = renewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps parent-derived layout parameters, and the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_proxy_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProxyLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If item_bg exists but item_name does not, id holds R.id.item_name when the break runs.
    // renew_btn is then never looked up, and the message names item_name.
    missingId: {
      id = R.id.item_bg;
      LinearLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.renew_btn;
      LinearLayout renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a LinearLayout fails this cast with
      // ClassCastException rather than the missing-view error.
      return new ItemProxyLineBinding((LinearLayout) rootView, itemBg, itemName, renewBtn);
    }
    // Reached only through a break. The id left by the failed lookup is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
