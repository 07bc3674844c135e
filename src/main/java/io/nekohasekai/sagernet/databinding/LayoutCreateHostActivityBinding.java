/*
 * Gives typed access to the views of the create-host activity screen. The inflate overloads build
 * the tree from R.layout.layout_create_host_activity and pass its root to bind. bind looks up each
 * of the 23 required child views by ID and only then calls the private constructor. Since bind is
 * the only caller of that constructor, every instance holds a view in each field. Callers either
 * inflate a new tree or bind one that already exists, then use getRoot as the content view and the
 * public fields to attach listeners and data.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.nekohasekai.sagernet.R;

public final class LayoutCreateHostActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the inflated root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. It is never null, because bind
   * stops before construction when any lookup returns null.
   */
  @NonNull
  public final LinearLayout bandwidthBgView;

  @NonNull
  public final MaterialButton bandwidthBtn;

  @NonNull
  public final MaterialButton bgpBtn;

  @NonNull
  public final MaterialButton buyBtn;

  @NonNull
  public final EditText hostNameTf;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final MaterialButton localBtn;

  @NonNull
  public final LinearLayout mealBgView;

  @NonNull
  public final TextView mealTitle;

  @NonNull
  public final LinearLayout modeBgView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout protocolBgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView showPswBtn;

  @NonNull
  public final MaterialSpinner spinnerMeal;

  @NonNull
  public final MaterialSpinner spinnerMirror;

  @NonNull
  public final MaterialSpinner spinnerMirrorType;

  @NonNull
  public final MaterialSpinner spinnerSpecification;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton trafficBtn;

  @NonNull
  public final EditText userNameTf;

  @NonNull
  public final EditText userPswTf;

  /**
   * Stores the views without checking them, because bind has already null-checked each one. The
   * argument order must match the order bind passes them in; several arguments share a type, so a
   * swap would still compile.
   */
  private LayoutCreateHostActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bandwidthBgView, @NonNull MaterialButton bandwidthBtn,
      @NonNull MaterialButton bgpBtn, @NonNull MaterialButton buyBtn, @NonNull EditText hostNameTf,
      @NonNull LinearLayout loadingView, @NonNull MaterialButton localBtn,
      @NonNull LinearLayout mealBgView, @NonNull TextView mealTitle,
      @NonNull LinearLayout modeBgView, @NonNull TextView progressTextView,
      @NonNull LinearLayout protocolBgView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull ImageView showPswBtn,
      @NonNull MaterialSpinner spinnerMeal, @NonNull MaterialSpinner spinnerMirror,
      @NonNull MaterialSpinner spinnerMirrorType, @NonNull MaterialSpinner spinnerSpecification,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton trafficBtn,
      @NonNull EditText userNameTf, @NonNull EditText userPswTf) {
    this.rootView = rootView;
    this.bandwidthBgView = bandwidthBgView;
    this.bandwidthBtn = bandwidthBtn;
    this.bgpBtn = bgpBtn;
    this.buyBtn = buyBtn;
    this.hostNameTf = hostNameTf;
    this.loadingView = loadingView;
    this.localBtn = localBtn;
    this.mealBgView = mealBgView;
    this.mealTitle = mealTitle;
    this.modeBgView = modeBgView;
    this.progressTextView = progressTextView;
    this.protocolBgView = protocolBgView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.showPswBtn = showPswBtn;
    this.spinnerMeal = spinnerMeal;
    this.spinnerMirror = spinnerMirror;
    this.spinnerMirrorType = spinnerMirrorType;
    this.spinnerSpecification = spinnerSpecification;
    this.toolbar = toolbar;
    this.trafficBtn = trafficBtn;
    this.userNameTf = userNameTf;
    this.userPswTf = userPswTf;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers do not
   * need to cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then cannot build layout params for the root's
   * layout_* attributes, so use the three-argument form when a container is known.
   */
  @NonNull
  public static LayoutCreateHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutCreateHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting LayoutParams for the root. Passing false
    // makes the call return the new root rather than the parent, so the root can be added
    // explicitly below and handed to bind.
    View root = inflater.inflate(R.layout.layout_create_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, as long as it contains every required ID.
   */
  @NonNull
  public static LayoutCreateHostActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the
    // exception. Lookups run in the order shown, so only the first missing view is reported. For
    // example, if bandwidth_btn is absent, id equals R.id.bandwidth_btn at the break, and the
    // later IDs are never checked.
    missingId: {
      id = R.id.bandwidth_bgView;
      LinearLayout bandwidthBgView = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthBgView == null) {
        break missingId;
      }

      id = R.id.bandwidth_btn;
      MaterialButton bandwidthBtn = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthBtn == null) {
        break missingId;
      }

      id = R.id.bgp_btn;
      MaterialButton bgpBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgpBtn == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      MaterialButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.host_name_tf;
      EditText hostNameTf = ViewBindings.findChildViewById(rootView, id);
      if (hostNameTf == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.local_btn;
      MaterialButton localBtn = ViewBindings.findChildViewById(rootView, id);
      if (localBtn == null) {
        break missingId;
      }

      id = R.id.meal_bgView;
      LinearLayout mealBgView = ViewBindings.findChildViewById(rootView, id);
      if (mealBgView == null) {
        break missingId;
      }

      id = R.id.meal_title;
      TextView mealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealTitle == null) {
        break missingId;
      }

      id = R.id.mode_bgView;
      LinearLayout modeBgView = ViewBindings.findChildViewById(rootView, id);
      if (modeBgView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.protocol_bgView;
      LinearLayout protocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (protocolBgView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_psw_btn;
      ImageView showPswBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPswBtn == null) {
        break missingId;
      }

      id = R.id.spinner_meal;
      MaterialSpinner spinnerMeal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeal == null) {
        break missingId;
      }

      id = R.id.spinner_mirror;
      MaterialSpinner spinnerMirror = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMirror == null) {
        break missingId;
      }

      id = R.id.spinner_mirror_type;
      MaterialSpinner spinnerMirrorType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMirrorType == null) {
        break missingId;
      }

      id = R.id.spinner_specification;
      MaterialSpinner spinnerSpecification = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traffic_btn;
      MaterialButton trafficBtn = ViewBindings.findChildViewById(rootView, id);
      if (trafficBtn == null) {
        break missingId;
      }

      id = R.id.user_name_tf;
      EditText userNameTf = ViewBindings.findChildViewById(rootView, id);
      if (userNameTf == null) {
        break missingId;
      }

      id = R.id.user_psw_tf;
      EditText userPswTf = ViewBindings.findChildViewById(rootView, id);
      if (userPswTf == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new LayoutCreateHostActivityBinding((RelativeLayout) rootView, bandwidthBgView,
          bandwidthBtn, bgpBtn, buyBtn, hostNameTf, loadingView, localBtn, mealBgView, mealTitle,
          modeBgView, progressTextView, protocolBgView, recyclerView, scrollView, showPswBtn,
          spinnerMeal, spinnerMirror, spinnerMirrorType, spinnerSpecification, toolbar, trafficBtn,
          userNameTf, userPswTf);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the crash message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return contract for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
