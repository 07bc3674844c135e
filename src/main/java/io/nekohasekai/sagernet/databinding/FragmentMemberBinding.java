/*
 * Binds the fragment_member layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up twenty-one child views by id and
 * passes them, with the root, to the private constructor. Each reference is resolved once, up
 * front, so callers read public final fields instead of searching the tree. If any required id is
 * absent, bind stops at the first one missing and throws an exception that names it, so a partly
 * filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.nekohasekai.sagernet.R;

/**
 * Instances come only from bind, since the constructor is private. Each field holds the view found
 * at bind time and is never reassigned.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, typed as RelativeLayout; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton amountBtn;

  @NonNull
  public final MaterialButton autoBtn;

  @NonNull
  public final LinearLayout bandwidthBgView;

  @NonNull
  public final MaterialButton bandwidthBtn;

  @NonNull
  public final MaterialButton buyBtn;

  @NonNull
  public final MaterialButton flowBtn;

  @NonNull
  public final MaterialSpinner ipSpinner;

  @NonNull
  public final LinearLayout mealBgView;

  @NonNull
  public final TextView mealDetailTextView;

  @NonNull
  public final MaterialSpinner mealItemSpinner;

  @NonNull
  public final MaterialSpinner mealSpinner;

  @NonNull
  public final LinearLayout mealTypeBgView;

  @NonNull
  public final LinearLayout modeBgView;

  @NonNull
  public final MaterialButton monthBtn;

  @NonNull
  public final MaterialSpinner monthSpinner;

  @NonNull
  public final LinearLayout monthsBgView;

  @NonNull
  public final LinearLayout protocolBgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores references. Every null check happens in bind before this runs, which is what makes
   * the NonNull annotations hold.
   */
  private FragmentMemberBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton amountBtn,
      @NonNull MaterialButton autoBtn, @NonNull LinearLayout bandwidthBgView,
      @NonNull MaterialButton bandwidthBtn, @NonNull MaterialButton buyBtn,
      @NonNull MaterialButton flowBtn, @NonNull MaterialSpinner ipSpinner,
      @NonNull LinearLayout mealBgView, @NonNull TextView mealDetailTextView,
      @NonNull MaterialSpinner mealItemSpinner, @NonNull MaterialSpinner mealSpinner,
      @NonNull LinearLayout mealTypeBgView, @NonNull LinearLayout modeBgView,
      @NonNull MaterialButton monthBtn, @NonNull MaterialSpinner monthSpinner,
      @NonNull LinearLayout monthsBgView, @NonNull LinearLayout protocolBgView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialSpinner spinner,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amountBtn = amountBtn;
    this.autoBtn = autoBtn;
    this.bandwidthBgView = bandwidthBgView;
    this.bandwidthBtn = bandwidthBtn;
    this.buyBtn = buyBtn;
    this.flowBtn = flowBtn;
    this.ipSpinner = ipSpinner;
    this.mealBgView = mealBgView;
    this.mealDetailTextView = mealDetailTextView;
    this.mealItemSpinner = mealItemSpinner;
    this.mealSpinner = mealSpinner;
    this.mealTypeBgView = mealTypeBgView;
    this.modeBgView = modeBgView;
    this.monthBtn = monthBtn;
    this.monthSpinner = monthSpinner;
    this.monthsBgView = monthsBgView;
    this.protocolBgView = protocolBgView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, cast to RelativeLayout, so the narrower type satisfies
   * the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. The inflater still uses parent to build
   * the root's layout parameters, and the root is then added by hand, so the value passed on is
   * always the inflated layout and never the parent. When attachToParent is true, parent must not
   * be null, because addView is called on it.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children in a fixed order and returns a binding only if all twenty-one
   * are found. For example, if month_btn and toolbar are both absent, the error names month_btn,
   * because month_btn is checked first.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the exception only when some
    // lookup came back null.
    missingId: {
      id = R.id.amount_btn;
      // The result is assigned straight to MaterialButton. A view that has this id but a different
      // type fails with ClassCastException rather than taking the null path.
      MaterialButton amountBtn = ViewBindings.findChildViewById(rootView, id);
      if (amountBtn == null) {
        break missingId;
      }

      id = R.id.auto_btn;
      MaterialButton autoBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoBtn == null) {
        break missingId;
      }

      id = R.id.bandwidth_bgView;
      LinearLayout bandwidthBgView = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthBgView == null) {
        break missingId;
      }

      id = R.id.bandwidth_btn;
      MaterialButton bandwidthBtn = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthBtn == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      MaterialButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.flow_btn;
      MaterialButton flowBtn = ViewBindings.findChildViewById(rootView, id);
      if (flowBtn == null) {
        break missingId;
      }

      id = R.id.ip_spinner;
      MaterialSpinner ipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ipSpinner == null) {
        break missingId;
      }

      id = R.id.meal_bgView;
      LinearLayout mealBgView = ViewBindings.findChildViewById(rootView, id);
      if (mealBgView == null) {
        break missingId;
      }

      id = R.id.meal_detail_textView;
      TextView mealDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailTextView == null) {
        break missingId;
      }

      id = R.id.meal_item_spinner;
      MaterialSpinner mealItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mealItemSpinner == null) {
        break missingId;
      }

      id = R.id.meal_spinner;
      MaterialSpinner mealSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mealSpinner == null) {
        break missingId;
      }

      id = R.id.meal_type_bgView;
      LinearLayout mealTypeBgView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeBgView == null) {
        break missingId;
      }

      id = R.id.mode_bgView;
      LinearLayout modeBgView = ViewBindings.findChildViewById(rootView, id);
      if (modeBgView == null) {
        break missingId;
      }

      id = R.id.month_btn;
      MaterialButton monthBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthBtn == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      MaterialSpinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.months_bgView;
      LinearLayout monthsBgView = ViewBindings.findChildViewById(rootView, id);
      if (monthsBgView == null) {
        break missingId;
      }

      id = R.id.protocol_bgView;
      LinearLayout protocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (protocolBgView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeded. The root cast is unchecked, so a
      // root of another type throws ClassCastException here, after all lookups pass.
      return new FragmentMemberBinding((RelativeLayout) rootView, amountBtn, autoBtn,
          bandwidthBgView, bandwidthBtn, buyBtn, flowBtn, ipSpinner, mealBgView, mealDetailTextView,
          mealItemSpinner, mealSpinner, mealTypeBgView, modeBgView, monthBtn, monthSpinner,
          monthsBgView, protocolBgView, recyclerView, spinner, swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric id back into its package:id/name text, so a missing
    // month_btn yields a message ending in id/month_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A required field would otherwise be null, so the failure surfaces at bind time rather than
    // on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
