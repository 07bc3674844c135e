/*
 * Binds the item_cloud_host layout into one object: a LinearLayout root with six TextViews, a
 * LinearLayout named renewBtn and an ImageView. inflate creates the tree from the layout, and bind
 * looks up all eight children in a fixed order. bind returns a binding only when every child is
 * present; otherwise it names the first absent id in a NullPointerException. With the
 * three-argument inflate and attachToParent false, a parent can supply layout parameters without
 * the row being added to it.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sagernet.R;

public final class ItemCloudHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCity;

  @NonNull
  public final TextView itemCpu;

  @NonNull
  public final TextView itemIp;

  @NonNull
  public final TextView itemMemory;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemUuid;

  @NonNull
  public final LinearLayout renewBtn;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Holds whatever bind resolved and checks nothing, so it is private and reached only after bind
   * has rejected nulls.
   */
  private ItemCloudHostBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCity,
      @NonNull TextView itemCpu, @NonNull TextView itemIp, @NonNull TextView itemMemory,
      @NonNull TextView itemName, @NonNull TextView itemUuid, @NonNull LinearLayout renewBtn,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.itemCity = itemCity;
    this.itemCpu = itemCpu;
    this.itemIp = itemIp;
    this.itemMemory = itemMemory;
    this.itemName = itemName;
    this.itemUuid = itemUuid;
    this.renewBtn = renewBtn;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_cloud_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if item_memory is absent, the three lookups before it succeed and id then holds
    // R.id.item_memory. The break then skips the remaining four lookups and the return.
    missingId: {
      id = R.id.item_city;
      TextView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_cpu;
      TextView itemCpu = ViewBindings.findChildViewById(rootView, id);
      if (itemCpu == null) {
        break missingId;
      }

      id = R.id.item_ip;
      TextView itemIp = ViewBindings.findChildViewById(rootView, id);
      if (itemIp == null) {
        break missingId;
      }

      id = R.id.item_memory;
      TextView itemMemory = ViewBindings.findChildViewById(rootView, id);
      if (itemMemory == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_uuid;
      TextView itemUuid = ViewBindings.findChildViewById(rootView, id);
      if (itemUuid == null) {
        break missingId;
      }

      id = R.id.renew_btn;
      LinearLayout renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast is unchecked, so a
      // non-LinearLayout root throws ClassCastException here.
      return new ItemCloudHostBinding((LinearLayout) rootView, itemCity, itemCpu, itemIp,
          itemMemory, itemName, itemUuid, renewBtn, statusIcon);
    }
    // Converts the failing id into its package:id/name form, so the message shows the layout's id
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
