/*
 * Gives typed access to the views of the setting screen, whose RelativeLayout root holds a
 * MaterialToolbar and the three LinearLayouts domainBtn, proxyAppBtn and proxyModeBtn. inflate
 * creates R.layout.layout_setting_activity and always finishes through bind, so both paths share
 * the same check that all four views exist. bind throws on the first absent view and otherwise
 * returns a holder whose getRoot is the RelativeLayout.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout domainBtn;

  @NonNull
  public final LinearLayout proxyAppBtn;

  @NonNull
  public final LinearLayout proxyModeBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutSettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout domainBtn, @NonNull LinearLayout proxyAppBtn,
      @NonNull LinearLayout proxyModeBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.domainBtn = domainBtn;
    this.proxyAppBtn = proxyAppBtn;
    this.proxyModeBtn = proxyModeBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters stay
    // unresolved until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; addView below attaches the root, and a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run domain_btn, proxy_app_btn, proxy_mode_btn, toolbar; if proxy_app_btn is absent,
    // the break leaves id at R.id.proxy_app_btn and the view already found for domain_btn is
    // discarded.
    missingId: {
      id = R.id.domain_btn;
      LinearLayout domainBtn = ViewBindings.findChildViewById(rootView, id);
      if (domainBtn == null) {
        break missingId;
      }

      id = R.id.proxy_app_btn;
      LinearLayout proxyAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (proxyAppBtn == null) {
        break missingId;
      }

      id = R.id.proxy_mode_btn;
      LinearLayout proxyModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (proxyModeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutSettingActivityBinding((RelativeLayout) rootView, domainBtn, proxyAppBtn,
          proxyModeBtn, toolbar);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; its message
    // carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
