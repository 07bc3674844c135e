/*
 * Binds the tools screen, a LinearLayout root holding a ViewPager2 and a TabLayout, so callers
 * reach both without ID lookups. inflate creates R.layout.layout_tools and hands it to bind, which
 * requires both children and throws a NullPointerException naming the first missing ID.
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

public final class LayoutToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 toolsPager;

  @NonNull
  public final TabLayout toolsTab;

  private LayoutToolsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 toolsPager,
      @NonNull TabLayout toolsTab) {
    this.rootView = rootView;
    this.toolsPager = toolsPager;
    this.toolsTab = toolsTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters; attaching is a separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolsBinding bind(@NonNull View rootView) {
    int id;
    // tools_pager is checked before tools_tab, so if both are missing the message names
    // tools_pager.
    missingId: {
      id = R.id.tools_pager;
      ViewPager2 toolsPager = ViewBindings.findChildViewById(rootView, id);
      if (toolsPager == null) {
        break missingId;
      }

      id = R.id.tools_tab;
      TabLayout toolsTab = ViewBindings.findChildViewById(rootView, id);
      if (toolsTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutToolsBinding((LinearLayout) rootView, toolsPager, toolsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
