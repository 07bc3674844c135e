/*
 * Binds the fragment_mine layout, whose root is a ConstraintLayout, to nine typed child
 * references. inflate creates the tree and delegates to bind. bind finds each child by id, stops
 * at the first one missing and throws with its resource name, and otherwise passes all of them to
 * the private constructor. The ids flow_btn and user_name are also looked up in other bindings.
 * Each binding resolves them only inside its own inflated tree, and here flow_btn is typed as
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.nekohasekai.sagernet.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutBtn;

  @NonNull
  public final LinearLayout flowBtn;

  @NonNull
  public final LinearLayout headerBtn;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout inviteBtn;

  @NonNull
  public final LinearLayout serviceBtn;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionText;

  /**
   * Stores the views exactly as bind resolved them. It performs no checks of its own, so only
   * bind, which has already rejected nulls, calls it.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aboutBtn,
      @NonNull LinearLayout flowBtn, @NonNull LinearLayout headerBtn, @NonNull ImageView headerIcon,
      @NonNull LinearLayout inviteBtn, @NonNull LinearLayout serviceBtn,
      @NonNull LinearLayout settingBtn, @NonNull TextView userName,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.flowBtn = flowBtn;
    this.headerBtn = headerBtn;
    this.headerIcon = headerIcon;
    this.inviteBtn = inviteBtn;
    this.serviceBtn = serviceBtn;
    this.settingBtn = settingBtn;
    this.userName = userName;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens separately below, so the inflated
    // root is what gets bound. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, which the
    // lines after the block turn into the message. For example, a layout without setting_btn
    // reports setting_btn even though the six lookups before it succeeded.
    missingId: {
      id = R.id.about_btn;
      LinearLayout aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.flow_btn;
      LinearLayout flowBtn = ViewBindings.findChildViewById(rootView, id);
      if (flowBtn == null) {
        break missingId;
      }

      id = R.id.header_btn;
      LinearLayout headerBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      LinearLayout inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.service_btn;
      LinearLayout serviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      LinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after all nine lookups pass.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutBtn, flowBtn, headerBtn,
          headerIcon, inviteBtn, serviceBtn, settingBtn, userName, versionText);
    }
    // Reached only through a break. getResourceName converts id into package:id/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
