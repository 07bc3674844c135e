/*
 * Holds typed references to the views of the layout_group_item card so callers can reach the card
 * and its eight child widgets through final fields instead of repeated lookups. An instance comes
 * either from inflate, which builds the view tree from the layout resource and passes it to bind,
 * or from bind called directly on a tree inflated elsewhere. bind resolves each child in a fixed
 * order and either returns a complete instance or throws, so a returned binding has no null field.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutGroupItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * content is the root card itself rather than a looked-up child, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupStatus;

  @NonNull
  public final TextView groupTraffic;

  @NonNull
  public final MaterialButton groupUpdate;

  @NonNull
  public final TextView groupUser;

  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final LinearProgressIndicator subscriptionUpdateProgress;

  /**
   * Private, so bind is the only way to build an instance, and that path checks every argument for
   * null first.
   */
  private LayoutGroupItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView content, @NonNull AppCompatImageView edit,
      @NonNull TextView groupName, @NonNull TextView groupStatus, @NonNull TextView groupTraffic,
      @NonNull MaterialButton groupUpdate, @NonNull TextView groupUser,
      @NonNull AppCompatImageView options,
      @NonNull LinearProgressIndicator subscriptionUpdateProgress) {
    this.rootView = rootView;
    this.content = content;
    this.edit = edit;
    this.groupName = groupName;
    this.groupStatus = groupStatus;
    this.groupTraffic = groupTraffic;
    this.groupUpdate = groupUpdate;
    this.groupUser = groupUser;
    this.options = options;
    this.subscriptionUpdateProgress = subscriptionUpdateProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params suited to that parent;
   * attaching is left to the explicit addView below, and parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the resource id that was not found.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a MaterialCardView fails
      // here with ClassCastException before any child is searched.
      MaterialCardView content = (MaterialCardView) rootView;

      // id is assigned before each lookup, and the lookups run in this order, so only the first
      // missing view is reported: if edit exists but group_name does not, id is R.id.group_name
      // when the break happens.
      id = R.id.edit;
      AppCompatImageView edit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_status;
      TextView groupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_traffic;
      TextView groupTraffic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTraffic == null) {
        break missingId;
      }

      id = R.id.group_update;
      MaterialButton groupUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (groupUpdate == null) {
        break missingId;
      }

      id = R.id.group_user;
      TextView groupUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatImageView options = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.subscription_update_progress;
      LinearProgressIndicator subscriptionUpdateProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionUpdateProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a non-null view.
      return new LayoutGroupItemBinding((MaterialCardView) rootView, content, edit, groupName,
          groupStatus, groupTraffic, groupUpdate, groupUser, options, subscriptionUpdateProgress);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
