/*
 * Binds a progress list layout, a LinearLayout root with two text views and a circular progress
 * indicator, to typed fields. bind looks up now_testing, progress and progress_circular in that
 * order and throws naming the first one absent. inflate creates the tree and passes it to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProgressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nowTesting;

  @NonNull
  public final TextView progress;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  /**
   * Private, so every instance comes through bind after each view has been checked for null.
   */
  private LayoutProgressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nowTesting, @NonNull TextView progress,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.nowTesting = nowTesting;
    this.progress = progress;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the searched ID, skipping
    // construction and falling through to the throw.
    missingId: {
      id = R.id.now_testing;
      TextView nowTesting = ViewBindings.findChildViewById(rootView, id);
      if (nowTesting == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // nowTesting and progress are both TextView, so their order here must match the
      // constructor's, or they would be swapped without any error.
      return new LayoutProgressListBinding((LinearLayout) rootView, nowTesting, progress,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself for bind; addView below attaches
    // it only if asked.
    View root = inflater.inflate(R.layout.layout_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
