/*
 * Binds the layout_stun layout: a CoordinatorLayout root over a NestedScrollView, a TextView
 * natResult, an EditText natStunServer, a Button stunTest and a LinearLayout waitLayout. inflate
 * inflates and delegates to bind, which first takes the root as coordinator and then requires five
 * descendants by ID, throwing on the first one missing. The coordinator field and the root refer
 * to one view object.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStunBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final TextView natResult;

  @NonNull
  public final EditText natStunServer;

  @NonNull
  public final Button stunTest;

  @NonNull
  public final LinearLayout waitLayout;

  private LayoutStunBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView mainLayout,
      @NonNull TextView natResult, @NonNull EditText natStunServer, @NonNull Button stunTest,
      @NonNull LinearLayout waitLayout) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mainLayout = mainLayout;
    this.natResult = natResult;
    this.natStunServer = natStunServer;
    this.stunTest = stunTest;
    this.waitLayout = waitLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are left for
    // the caller's container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView below attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root coordinator is taken by a
      // cast; this runs before id is first set, which is allowed because no break comes before
      // that assignment.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nat_result;
      TextView natResult = ViewBindings.findChildViewById(rootView, id);
      if (natResult == null) {
        break missingId;
      }

      id = R.id.nat_stun_server;
      EditText natStunServer = ViewBindings.findChildViewById(rootView, id);
      if (natStunServer == null) {
        break missingId;
      }

      id = R.id.stunTest;
      Button stunTest = ViewBindings.findChildViewById(rootView, id);
      if (stunTest == null) {
        break missingId;
      }

      id = R.id.wait_layout;
      LinearLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast fails with ClassCastException otherwise,
      // though the cast above would already have failed first.
      return new LayoutStunBinding((CoordinatorLayout) rootView, coordinator, mainLayout, natResult,
          natStunServer, stunTest, waitLayout);
    }
    // Reached only through a break, with id naming the first of the five descendants that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
