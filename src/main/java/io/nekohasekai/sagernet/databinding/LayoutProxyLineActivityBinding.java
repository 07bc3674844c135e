/*
 * Wraps a view tree inflated from the layout_proxy_line_activity layout and holds typed references
 * to eight of its views, so callers reach them without repeated lookups. An instance comes from
 * inflate, which builds the tree and passes it to bind, or from calling bind directly on a tree
 * the caller already has. bind resolves every view before it calls the private constructor, so any
 * returned instance has all its fields set.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProxyLineActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyLineBtn;

  @NonNull
  public final LinearLayout chooseTabBg;

  @NonNull
  public final TextView freeBtn;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView speedBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutProxyLineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyLineBtn, @NonNull LinearLayout chooseTabBg,
      @NonNull TextView freeBtn, @NonNull LinearLayout loadingView,
      @NonNull TextView progressTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView speedBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buyLineBtn = buyLineBtn;
    this.chooseTabBg = chooseTabBg;
    this.freeBtn = freeBtn;
    this.loadingView = loadingView;
    this.progressTextView = progressTextView;
    this.recyclerView = recyclerView;
    this.speedBtn = speedBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied against a container;
   * the caller attaches getRoot() itself.
   */
  @NonNull
  public static LayoutProxyLineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProxyLineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_proxy_line_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view it cannot find; a view that has the right id
   * but the wrong class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static LayoutProxyLineActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the null check, so a break out of this block leaves id
    // set to the lookup that failed. Lookups run in alphabetical order of id name, so if both
    // free_btn and toolbar are absent, the message names free_btn.
    missingId: {
      id = R.id.buy_line_btn;
      LinearLayout buyLineBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyLineBtn == null) {
        break missingId;
      }

      id = R.id.choose_tab_bg;
      LinearLayout chooseTabBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chooseTabBg == null) {
        break missingId;
      }

      id = R.id.free_btn;
      TextView freeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed_btn;
      TextView speedBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; buyLineBtn and chooseTabBg share a type, so
      // the arguments must stay in constructor order, because swapping them would still compile.
      return new LayoutProxyLineActivityBinding((ConstraintLayout) rootView, buyLineBtn,
          chooseTabBg, freeBtn, loadingView, progressTextView, recyclerView, speedBtn, toolbar);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
