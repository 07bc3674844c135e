/*
 * Binds the group editing layout: a LinearLayout root holding name and subscription-link text
 * inputs with their TextInputLayout wrappers, and a deduplication checkbox with its card. inflate
 * builds R.layout.layout_edit_group and calls bind. bind looks up all six views by ID and throws
 * on the first missing one, so a returned binding has every field set.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sagernet.R;

public final class LayoutEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field set comes in pairs: the TextInputLayout fields wrap the TextInputEditText fields,
   * and deduplicationCard holds the checkbox. All are non-null once constructed.
   */
  @NonNull
  public final MaterialCheckBox deduplication;

  @NonNull
  public final MaterialCardView deduplicationCard;

  @NonNull
  public final TextInputLayout groupLinksLayout;

  @NonNull
  public final TextInputEditText groupName;

  @NonNull
  public final TextInputLayout groupNameLayout;

  @NonNull
  public final TextInputEditText groupSubscriptionLink;

  /**
   * Private, so instances exist only through bind. Two pairs of arguments share a type: the
   * TextInputLayouts and the TextInputEditTexts. Their order must match bind's call.
   */
  private LayoutEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox deduplication, @NonNull MaterialCardView deduplicationCard,
      @NonNull TextInputLayout groupLinksLayout, @NonNull TextInputEditText groupName,
      @NonNull TextInputLayout groupNameLayout,
      @NonNull TextInputEditText groupSubscriptionLink) {
    this.rootView = rootView;
    this.deduplication = deduplication;
    this.deduplicationCard = deduplicationCard;
    this.groupLinksLayout = groupLinksLayout;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.groupSubscriptionLink = groupSubscriptionLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but does not attach, so the new root is returned. It is
    // added to the parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the constructor to the exception, with id holding the
    // lookup that failed. For example, if group_name is missing, the error names group_name, and
    // group_name_layout and group_subscription_link are not checked.
    missingId: {
      id = R.id.deduplication;
      MaterialCheckBox deduplication = ViewBindings.findChildViewById(rootView, id);
      if (deduplication == null) {
        break missingId;
      }

      id = R.id.deduplication_card;
      MaterialCardView deduplicationCard = ViewBindings.findChildViewById(rootView, id);
      if (deduplicationCard == null) {
        break missingId;
      }

      id = R.id.group_links_layout;
      TextInputLayout groupLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLinksLayout == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextInputEditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_layout;
      TextInputLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_subscription_link;
      TextInputEditText groupSubscriptionLink = ViewBindings.findChildViewById(rootView, id);
      if (groupSubscriptionLink == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new LayoutEditGroupBinding((LinearLayout) rootView, deduplication, deduplicationCard,
          groupLinksLayout, groupName, groupNameLayout, groupSubscriptionLink);
    }
    // Converts the failing ID to its resource name for the message, then throws
    // NullPointerException so callers never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
