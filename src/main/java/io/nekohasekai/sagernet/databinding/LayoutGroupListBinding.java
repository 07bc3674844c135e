/*
 * Binds the layout_group_list tree, a LinearLayout holding a ViewPager2 and a TabLayout, to typed
 * fields. inflate builds the tree and delegates to bind, which looks up the pager first and then
 * the tab strip, and throws naming the first one that is absent.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 groupPager;

  @NonNull
  public final TabLayout groupTab;

  private LayoutGroupListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 groupPager,
      @NonNull TabLayout groupTab) {
    this.rootView = rootView;
    this.groupPager = groupPager;
    this.groupTab = groupTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each lookup, a missing pager is reported as group_pager even if
      // group_tab is also missing.
      id = R.id.group_pager;
      ViewPager2 groupPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (groupPager == null) {
        break missingId;
      }

      id = R.id.group_tab;
      TabLayout groupTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // both children were found.
      return new LayoutGroupListBinding((LinearLayout) rootView, groupPager, groupTab);
    }
    // Only reachable through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
