/*
 * Binds the item_invite_user layout, a LinearLayout root with three TextViews, so callers set text
 * through the flowNum, inviteTime and userName fields instead of searching the tree by id. inflate
 * builds the tree and bind resolves the three children. bind throws with the first missing id's
 * resource name, or returns a binding with every field filled.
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

public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowNum;

  @NonNull
  public final TextView inviteTime;

  @NonNull
  public final TextView userName;

  private ItemInviteUserBinding(@NonNull LinearLayout rootView, @NonNull TextView flowNum,
      @NonNull TextView inviteTime, @NonNull TextView userName) {
    this.rootView = rootView;
    this.flowNum = flowNum;
    this.inviteTime = inviteTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters. When attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups run in order and the first null ends the block. For example, a layout
    // missing both invite_time and user_name reports invite_time.
    missingId: {
      id = R.id.flow_num;
      TextView flowNum = ViewBindings.findChildViewById(rootView, id);
      if (flowNum == null) {
        break missingId;
      }

      id = R.id.invite_time;
      TextView inviteTime = ViewBindings.findChildViewById(rootView, id);
      if (inviteTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All three children were found. The unchecked cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ItemInviteUserBinding((LinearLayout) rootView, flowNum, inviteTime, userName);
    }
    // Reached only through a break. getResourceName turns the failing id into package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
