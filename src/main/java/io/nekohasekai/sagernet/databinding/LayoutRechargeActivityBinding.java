/*
 * Wraps a view tree inflated from the layout_recharge_activity layout, rooted at a RelativeLayout,
 * and holds typed references to ten of its views. inflate builds the tree and delegates to bind.
 * bind looks up every view, then either returns an instance with all fields set or throws, so
 * callers never see a partly bound object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRechargeActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn10;

  @NonNull
  public final TextView btn100;

  @NonNull
  public final TextView btn200;

  @NonNull
  public final TextView btn25;

  @NonNull
  public final TextView btn50;

  @NonNull
  public final TextView moneyTextView;

  /**
   * Typed as MaterialButton, so the view with id pay_btn must be that class or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final LinearLayout tipsBgView;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutRechargeActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn10,
      @NonNull TextView btn100, @NonNull TextView btn200, @NonNull TextView btn25,
      @NonNull TextView btn50, @NonNull TextView moneyTextView, @NonNull MaterialButton payBtn,
      @NonNull LinearLayout tipsBgView, @NonNull TextView tipsTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btn10 = btn10;
    this.btn100 = btn100;
    this.btn200 = btn200;
    this.btn25 = btn25;
    this.btn50 = btn50;
    this.moneyTextView = moneyTextView;
    this.payBtn = payBtn;
    this.tipsBgView = tipsBgView;
    this.tipsTextView = tipsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static LayoutRechargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root instead of parent; attaching
    // is done in the next step.
    View root = inflater.inflate(R.layout.layout_recharge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view; a view of the wrong class fails its
   * cast with ClassCastException.
   */
  @NonNull
  public static LayoutRechargeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the lookup that failed. Lookups follow character order of the id
    // names, not numeric order: btn_100 and btn_200 are checked before btn_25, because '1' and '2'
    // in the fifth character sort ahead of '5'.
    missingId: {
      id = R.id.btn_10;
      TextView btn10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn_100;
      TextView btn100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn_200;
      TextView btn200 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn200 == null) {
        break missingId;
      }

      id = R.id.btn_25;
      TextView btn25 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = R.id.btn_50;
      TextView btn50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn50 == null) {
        break missingId;
      }

      id = R.id.money_textView;
      TextView moneyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.tips_bgView;
      LinearLayout tipsBgView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipsBgView == null) {
        break missingId;
      }

      id = R.id.tips_textView;
      TextView tipsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The five btn views are all TextView, so a swapped argument here would still compile; keep
      // them in constructor order.
      return new LayoutRechargeActivityBinding((RelativeLayout) rootView, btn10, btn100, btn200,
          btn25, btn50, moneyTextView, payBtn, tipsBgView, tipsTextView, toolbar);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
