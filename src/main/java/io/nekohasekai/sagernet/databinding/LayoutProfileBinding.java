/*
 * Binds the profile item layout, whose MaterialCardView root holds linear containers, name,
 * address, status and traffic text views, and a remove icon. bind walks the seven child IDs in
 * order, takes the card itself for content, and throws naming the first absent view. inflate
 * builds the tree and passes it to bind. The same card object is reachable through getRoot and as
 * content.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Always the same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final LinearLayout contentLin;

  @NonNull
  public final TextView profileAddress;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final LinearLayout selectedView;

  @NonNull
  public final TextView trafficText;

  private LayoutProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull MaterialCardView content,
      @NonNull LinearLayout contentLin, @NonNull TextView profileAddress,
      @NonNull TextView profileName, @NonNull TextView profileStatus,
      @NonNull AppCompatImageView remove, @NonNull LinearLayout selectedView,
      @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.contentLin = contentLin;
    this.profileAddress = profileAddress;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
    this.remove = remove;
    this.selectedView = selectedView;
    this.trafficText = trafficText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a null result that breaks out of this block leaves
    // the failing ID for the message below. For example, a layout without remove passes container
    // through profile_status and then reports the remove ID.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The card is the root, so it is cast rather than searched for among the children and cannot
      // cause the missing-view error. A root of another type throws ClassCastException here, after
      // container has been found.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.content_lin;
      LinearLayout contentLin = ViewBindings.findChildViewById(rootView, id);
      if (contentLin == null) {
        break missingId;
      }

      id = R.id.profile_address;
      TextView profileAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.selected_view;
      LinearLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // profileAddress, profileName and profileStatus are all TextView, so swapping them would
      // still compile; the order must follow the constructor's.
      return new LayoutProfileBinding((MaterialCardView) rootView, container, content, contentLin,
          profileAddress, profileName, profileStatus, remove, selectedView, trafficText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params from the container while
    // returning the card itself. The card is added to parent only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
