/*
 * Binds the chain settings layout: a LinearLayout root holding a fast-scroll configuration list, a
 * nested LinearLayout cell and a fragment container for settings. The inflate overloads build the
 * view tree and pass it to bind. bind fetches the three children by ID in order and either returns
 * the complete binding or throws naming the first one missing.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutChainSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView configurationList;

  @NonNull
  public final LinearLayout listCell;

  @NonNull
  public final FragmentContainerView settings;

  private LayoutChainSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView configurationList, @NonNull LinearLayout listCell,
      @NonNull FragmentContainerView settings) {
    this.rootView = rootView;
    this.configurationList = configurationList;
    this.listCell = listCell;
    this.settings = settings;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching happens
    // separately below, so bind receives the layout's root either way.
    View root = inflater.inflate(R.layout.layout_chain_settings, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChainSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run as configuration_list, list_cell, then settings. Each assigns id first, so a
    // break leaves id naming the first view not found.
    missingId: {
      id = R.id.configuration_list;
      FastScrollRecyclerView configurationList =
          (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (configurationList == null) {
        break missingId;
      }

      id = R.id.list_cell;
      // This lookup matches only views below rootView, so the root LinearLayout itself can never
      // satisfy list_cell.
      LinearLayout listCell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listCell == null) {
        break missingId;
      }

      id = R.id.settings;
      FragmentContainerView settings =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutChainSettingsBinding((LinearLayout) rootView, configurationList, listCell,
          settings);
    }
    // getResourceName turns the failing ID into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
