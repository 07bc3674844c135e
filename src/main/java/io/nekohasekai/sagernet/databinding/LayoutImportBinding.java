/*
 * Binds the layout_import LinearLayout and its three CheckBox views, named for configurations,
 * rules and settings, to typed fields. inflate builds the tree and delegates to bind, which
 * resolves the three boxes in a fixed order and throws on the first one missing, so callers
 * reading their checked state never see a null field.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox backupConfigurations;

  @NonNull
  public final CheckBox backupRules;

  @NonNull
  public final CheckBox backupSettings;

  private LayoutImportBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox backupConfigurations, @NonNull CheckBox backupRules,
      @NonNull CheckBox backupSettings) {
    this.rootView = rootView;
    this.backupConfigurations = backupConfigurations;
    this.backupRules = backupRules;
    this.backupSettings = backupSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the caller still has to add getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is configurations, rules, then settings, and that order decides which id
      // the exception reports when several are absent.
      id = R.id.backup_configurations;
      CheckBox backupConfigurations = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (backupConfigurations == null) {
        break missingId;
      }

      id = R.id.backup_rules;
      CheckBox backupRules = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (backupRules == null) {
        break missingId;
      }

      id = R.id.backup_settings;
      CheckBox backupSettings = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (backupSettings == null) {
        break missingId;
      }

      // All three lookups succeeded; only the root's type is still unchecked, by this cast.
      return new LayoutImportBinding((LinearLayout) rootView, backupConfigurations, backupRules,
          backupSettings);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
