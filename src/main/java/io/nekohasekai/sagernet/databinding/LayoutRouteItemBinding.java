/*
 * Holds typed references to the views of the route item card so callers need no repeated ID
 * lookups. Callers either call inflate, which inflates R.layout.layout_route_item and hands the
 * new tree to bind, or call bind on a tree they already have. bind finds each required child by
 * ID, stops at the first one that is absent and throws, and otherwise builds an immutable holder
 * whose getRoot returns the card at the top of the tree. The content field and the root are one
 * and the same view object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRouteItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind requires it to be a MaterialCardView, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Refers to the same object as rootView, because bind fills this field by casting the root
   * rather than by searching for a child.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final LinearLayout contentLin;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final SwitchCompat enable;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileType;

  @NonNull
  public final TextView routeOutbound;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayer;

  @NonNull
  public final AppCompatImageView subscription;

  /**
   * Private, so instances only come from bind, after every looked-up view has been found non-null.
   */
  private LayoutRouteItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container,
      @NonNull MaterialCardView content, @NonNull LinearLayout contentLin,
      @NonNull AppCompatImageView edit, @NonNull SwitchCompat enable,
      @NonNull TextView profileName, @NonNull TextView profileType,
      @NonNull TextView routeOutbound, @NonNull LinearLayout share,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayout shareLayer,
      @NonNull AppCompatImageView subscription) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.contentLin = contentLin;
    this.edit = edit;
    this.enable = enable;
    this.profileName = profileName;
    this.profileType = profileType;
    this.routeOutbound = routeOutbound;
    this.share = share;
    this.shareIcon = shareIcon;
    this.shareLayer = shareLayer;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout parameters from, so the
    // root's XML layout_ attributes are not applied until the caller adds it with parameters of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false while still passing parent, so the parent supplies
    // the root's layout parameters; attaching happens separately below, and parent must be
    // non-null whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, it still names
    // the view that was missing.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the throw below,
    // so reaching the return means all eleven child lookups succeeded.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself; lookups run in
      // this order and the first miss wins, so if edit is absent, id still holds R.id.edit at the
      // break.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is the content view, so it is cast instead of searched for; a root that is not a
      // MaterialCardView fails here with ClassCastException rather than with the missing-view
      // message.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.content_lin;
      LinearLayout contentLin = ViewBindings.findChildViewById(rootView, id);
      if (contentLin == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.enable;
      SwitchCompat enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_type;
      TextView profileType = ViewBindings.findChildViewById(rootView, id);
      if (profileType == null) {
        break missingId;
      }

      id = R.id.route_outbound;
      TextView routeOutbound = ViewBindings.findChildViewById(rootView, id);
      if (routeOutbound == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_layer;
      LinearLayout shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      id = R.id.subscription;
      AppCompatImageView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      return new LayoutRouteItemBinding((MaterialCardView) rootView, container, content,
          contentLin, edit, enable, profileName, profileType, routeOutbound, share, shareIcon,
          shareLayer, subscription);
    }
    // getResourceName turns the first missing ID into its full package:type/entry name, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
