/*
 * Binds the main screen layout, whose DrawerLayout root holds a coordinator, a fragment holder,
 * two NavigationView instances, a ServiceButton with a circular progress indicator, a StatsBar and
 * three text views. inflate creates the tree and passes it to bind. bind checks each of the ten
 * child IDs in turn and throws naming the first absent one, building the binding only after all
 * succeed. The root is exposed twice, through getRoot and as drawerLayout.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.nekohasekai.sagernet.R;
import io.nekohasekai.sagernet.widget.ServiceButton;
import io.nekohasekai.sagernet.widget.StatsBar;

import androidx.viewbinding.ViewBindings;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ServiceButton fab;

  @NonNull
  public final CircularProgressIndicator fabProgress;

  @NonNull
  public final CoordinatorLayout fragmentHolder;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewBlack;

  @NonNull
  public final TextView rx;

  @NonNull
  public final StatsBar stats;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tx;

  private LayoutMainBinding(@NonNull DrawerLayout rootView, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull ServiceButton fab,
      @NonNull CircularProgressIndicator fabProgress, @NonNull CoordinatorLayout fragmentHolder,
      @NonNull NavigationView navView, @NonNull NavigationView navViewBlack, @NonNull TextView rx,
      @NonNull StatsBar stats, @NonNull TextView status, @NonNull TextView tx) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fabProgress = fabProgress;
    this.fragmentHolder = fragmentHolder;
    this.navView = navView;
    this.navViewBlack = navViewBlack;
    this.rx = rx;
    this.stats = stats;
    this.status = status;
    this.tx = tx;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a null result that breaks out of this block
    // leaves the failing ID for the message built after it. A new required view needs the same
    // three steps here and a matching constructor parameter.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer is the root view, so it is cast rather than searched for among the children and
      // cannot trigger the missing-view path. A root of another type throws ClassCastException
      // here, before the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      ServiceButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabProgress;
      CircularProgressIndicator fabProgress = ViewBindings.findChildViewById(rootView, id);
      if (fabProgress == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      CoordinatorLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_black;
      NavigationView navViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (navViewBlack == null) {
        break missingId;
      }

      id = R.id.rx;
      TextView rx = ViewBindings.findChildViewById(rootView, id);
      if (rx == null) {
        break missingId;
      }

      id = R.id.stats;
      StatsBar stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as rx
      // and tx or navView and navViewBlack, so a swap would still compile. The cast repeats the
      // one above, which makes rootView and drawerLayout the same object.
      return new LayoutMainBinding((DrawerLayout) rootView, coordinator, drawerLayout, fab,
          fabProgress, fragmentHolder, navView, navViewBlack, rx, stats, status, tx);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root and
    // still returns the root, which bind requires.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
