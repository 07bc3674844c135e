/*
 * Binds the layout_speed_domain_activity screen, whose RelativeLayout root holds an EditText, a
 * LinearLayout, a MaterialButton, a MaterialSpinner and a MaterialToolbar. Callers get the holder
 * from inflate or bind; either way bind checks all five children by ID in field order and throws a
 * NullPointerException naming the first missing one, so a returned holder has no null field.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpeedDomainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText domainTf;

  @NonNull
  public final LinearLayout protocolBgView;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutSpeedDomainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText domainTf, @NonNull LinearLayout protocolBgView,
      @NonNull MaterialButton saveBtn, @NonNull MaterialSpinner spinner,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.domainTf = domainTf;
    this.protocolBgView = protocolBgView;
    this.saveBtn = saveBtn;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedDomainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters come from
    // whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedDomainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching is a separate addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_speed_domain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedDomainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break here carries the ID of the first view not found to
    // the throw after the block.
    missingId: {
      id = R.id.domain_tf;
      EditText domainTf = ViewBindings.findChildViewById(rootView, id);
      if (domainTf == null) {
        break missingId;
      }

      id = R.id.protocol_bgView;
      LinearLayout protocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (protocolBgView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The generic lookup casts to the declared type, so a view with this ID but a different
      // class fails with ClassCastException rather than the missing-view message.
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutSpeedDomainActivityBinding((RelativeLayout) rootView, domainTf,
          protocolBgView, saveBtn, spinner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
