/*
 * Binds the config editor layout: a LinearLayout root holding an editorkit TextProcessor with its
 * TextScroller, four ImageView action buttons, and an ExtendedKeyboard inside a container. The
 * inflate overloads build R.layout.layout_edit_config and call bind. bind resolves all eight IDs
 * in order, then constructs the binding, so each public field refers to a view from that tree.
 * Callers would then wire the action icons and keyboard to the editor through these fields.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.editorkit.widget.TextScroller;

import io.nekohasekai.sagernet.R;

import moe.matsuri.nb4a.ui.ExtendedKeyboard;

public final class LayoutEditConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionFormat;

  @NonNull
  public final ImageView actionRedo;

  @NonNull
  public final ImageView actionTab;

  @NonNull
  public final ImageView actionUndo;

  @NonNull
  public final TextProcessor editor;

  @NonNull
  public final ExtendedKeyboard extendedKeyboard;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final TextScroller scroller;

  /**
   * Only bind calls this constructor, and only after all eight lookups return non-null. The four
   * ImageView arguments come first and share a type, so their order must stay aligned with bind.
   */
  private LayoutEditConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFormat, @NonNull ImageView actionRedo,
      @NonNull ImageView actionTab, @NonNull ImageView actionUndo, @NonNull TextProcessor editor,
      @NonNull ExtendedKeyboard extendedKeyboard, @NonNull LinearLayout keyboardContainer,
      @NonNull TextScroller scroller) {
    this.rootView = rootView;
    this.actionFormat = actionFormat;
    this.actionRedo = actionRedo;
    this.actionTab = actionTab;
    this.actionUndo = actionUndo;
    this.editor = editor;
    this.extendedKeyboard = extendedKeyboard;
    this.keyboardContainer = keyboardContainer;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so the new root is
    // returned. It is added to the parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_edit_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditConfigBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup, so a break leaves it naming the missing view. The
    // lookups run in this order: the four actions, editor, extended_keyboard, keyboard_container,
    // scroller.
    missingId: {
      id = R.id.action_format;
      ImageView actionFormat = ViewBindings.findChildViewById(rootView, id);
      if (actionFormat == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_tab;
      ImageView actionTab = ViewBindings.findChildViewById(rootView, id);
      if (actionTab == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      // Returns the library's TextProcessor type. If the view with this ID has a different class,
      // the generic lookup fails with a ClassCastException rather than taking the missing-view
      // path.
      id = R.id.editor;
      TextProcessor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.extended_keyboard;
      ExtendedKeyboard extendedKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (extendedKeyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      LinearLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.scroller;
      TextScroller scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // Reached only when nothing is missing. The root must be a LinearLayout for the cast to
      // succeed.
      return new LayoutEditConfigBinding((LinearLayout) rootView, actionFormat, actionRedo,
          actionTab, actionUndo, editor, extendedKeyboard, keyboardContainer, scroller);
    }
    // Reports the first missing ID by its resource name and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
