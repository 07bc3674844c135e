/*
 * Binds the layout_infomation_activity screen, a RelativeLayout containing a toolbar, two text
 * views, four LinearLayout rows and a CardView, to typed fields. inflate builds the tree from the
 * layout resource and passes it to bind, which looks up all eight views in a fixed order. Either
 * every field is filled or a NullPointerException names the first id that was not found, so code
 * holding a binding can use any field without null checks.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInfomationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountView;

  /**
   * Held as a plain LinearLayout, so callers get only generic view behaviour on it, such as click
   * listeners, and no widget-specific API.
   */
  @NonNull
  public final LinearLayout domainBtn;

  @NonNull
  public final TextView flowView;

  /**
   * Typed as CardView, unlike the other rows, so the layout must declare this view as a CardView
   * or one of its subclasses for the cast in bind to succeed.
   */
  @NonNull
  public final CardView logoutBtn;

  @NonNull
  public final LinearLayout proxyAppBtn;

  @NonNull
  public final LinearLayout proxyModeBtn;

  @NonNull
  public final LinearLayout resetPswBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutInfomationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountView, @NonNull LinearLayout domainBtn, @NonNull TextView flowView,
      @NonNull CardView logoutBtn, @NonNull LinearLayout proxyAppBtn,
      @NonNull LinearLayout proxyModeBtn, @NonNull LinearLayout resetPswBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.domainBtn = domainBtn;
    this.flowView = flowView;
    this.logoutBtn = logoutBtn;
    this.proxyAppBtn = proxyAppBtn;
    this.proxyModeBtn = proxyModeBtn;
    this.resetPswBtn = resetPswBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfomationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfomationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here is the one whose ids bind expects; binding a tree inflated
    // from another layout would fail the lookups.
    View root = inflater.inflate(R.layout.layout_infomation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfomationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: account, domain, flow, logout, proxy app, proxy mode, reset,
      // toolbar. A layout lacking both flow_view and toolbar is reported as missing flow_view.
      id = R.id.account_view;
      TextView accountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.domain_btn;
      LinearLayout domainBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (domainBtn == null) {
        break missingId;
      }

      id = R.id.flow_view;
      TextView flowView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      CardView logoutBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.proxy_app_btn;
      LinearLayout proxyAppBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proxyAppBtn == null) {
        break missingId;
      }

      id = R.id.proxy_mode_btn;
      LinearLayout proxyModeBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proxyModeBtn == null) {
        break missingId;
      }

      id = R.id.reset_psw_btn;
      LinearLayout resetPswBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetPswBtn == null) {
        break missingId;
      }

      // The toolbar is searched among the root's descendants, not taken from any activity action
      // bar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root must also be a
      // RelativeLayout or this cast throws ClassCastException.
      return new LayoutInfomationActivityBinding((RelativeLayout) rootView, accountView, domainBtn,
          flowView, logoutBtn, proxyAppBtn, proxyModeBtn, resetPswBtn, toolbar);
    }
    // The message carries the full resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
