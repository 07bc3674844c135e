/*
 * Holds the views of the layout_speed_mode_activity screen: four TextViews named allBtn, appBtn,
 * domainBtn and mainlandBtn, a saveBtn MaterialButton and a toolbar, under a ConstraintLayout
 * root. inflate builds the layout and delegates to bind, which searches below the root for six IDs
 * in order and either returns a fully filled holder or throws naming the first ID not found.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpeedModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final TextView appBtn;

  /**
   * Shares the domain_btn ID with the setting screen's LinearLayout, but here bind expects a
   * TextView; the class found depends on which layout was inflated.
   */
  @NonNull
  public final TextView domainBtn;

  @NonNull
  public final TextView mainlandBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutSpeedModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allBtn, @NonNull TextView appBtn, @NonNull TextView domainBtn,
      @NonNull TextView mainlandBtn, @NonNull MaterialButton saveBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.appBtn = appBtn;
    this.domainBtn = domainBtn;
    this.mainlandBtn = mainlandBtn;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout parameters are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout parameters; attaching happens below, and
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_speed_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedModeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order; a miss breaks out with id set to that view's ID, so for a
    // missing mainland_btn the message names mainland_btn even though all_btn, app_btn and
    // domain_btn were found.
    missingId: {
      id = R.id.all_btn;
      TextView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.app_btn;
      TextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.domain_btn;
      TextView domainBtn = ViewBindings.findChildViewById(rootView, id);
      if (domainBtn == null) {
        break missingId;
      }

      id = R.id.mainland_btn;
      TextView mainlandBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainlandBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutSpeedModeActivityBinding((ConstraintLayout) rootView, allBtn, appBtn,
          domainBtn, mainlandBtn, saveBtn, toolbar);
    }
    // The missing ID becomes its full resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
