/*
 * Exposes the coupon screen's views under a RelativeLayout root: a text field for the coupon, a
 * text view for the amount, a submit button and a toolbar. The inflate overloads build the view
 * tree and pass it to bind. bind looks up the four children by ID and returns a binding only when
 * all exist, otherwise throwing with the name of the first one missing.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCouponActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText couponTf;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutCouponActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText couponTf,
      @NonNull TextView moneyTextView, @NonNull MaterialButton submitBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.couponTf = couponTf;
    this.moneyTextView = moneyTextView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand afterwards keeps the returned view the
    // layout's root. That lets bind cast it directly.
    View root = inflater.inflate(R.layout.layout_coupon_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is coupon_tf, money_textView, submit_btn, then toolbar. Setting id before each
    // search makes a break report the first absent view, for example money_textView when only the
    // toolbar is present.
    missingId: {
      id = R.id.coupon_tf;
      EditText couponTf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (couponTf == null) {
        break missingId;
      }

      id = R.id.money_textView;
      TextView moneyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The toolbar is found as a child of the root, so it must sit inside the layout rather than
      // be the root itself.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This runs only after all four lookups succeed, and a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutCouponActivityBinding((RelativeLayout) rootView, couponTf, moneyTextView,
          submitBtn, toolbar);
    }
    // The readable resource name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
