/*
 * Holds typed references to the views of the asset list item: a card root with a name label, a
 * status label, an update button and a linear progress bar. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by ID and either returns a complete
 * binding or throws, so a binding never holds a null view.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetStatus;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final MaterialButton rulesUpdate;

  @NonNull
  public final LinearProgressIndicator subscriptionUpdateProgress;

  private LayoutAssetItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView assetName,
      @NonNull TextView assetStatus, @NonNull MaterialCardView content,
      @NonNull MaterialButton rulesUpdate,
      @NonNull LinearProgressIndicator subscriptionUpdateProgress) {
    this.rootView = rootView;
    this.assetName = assetName;
    this.assetStatus = assetStatus;
    this.content = content;
    this.rulesUpdate = rulesUpdate;
    this.subscriptionUpdateProgress = subscriptionUpdateProgress;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Attaching stays false here and is done by hand below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_asset_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out of this labelled block leaves id
    // naming the first view not found. The search order is asset_name, asset_status, rules_update,
    // then subscription_update_progress.
    missingId: {
      id = R.id.asset_name;
      TextView assetName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.asset_status;
      TextView assetStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assetStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only matches views below
      // rootView. A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.rules_update;
      MaterialButton rulesUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rulesUpdate == null) {
        break missingId;
      }

      id = R.id.subscription_update_progress;
      LinearProgressIndicator subscriptionUpdateProgress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionUpdateProgress == null) {
        break missingId;
      }

      return new LayoutAssetItemBinding((MaterialCardView) rootView, assetName, assetStatus,
          content, rulesUpdate, subscriptionUpdateProgress);
    }
    // This is reached only through a break, and the resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
