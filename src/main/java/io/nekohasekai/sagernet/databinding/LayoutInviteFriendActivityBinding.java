/*
 * Binds the layout_invite_friend_activity screen, a ConstraintLayout with a toolbar, a
 * RecyclerView and several text views and LinearLayout rows, to eleven typed fields. inflate
 * builds the tree and hands it to bind, which resolves each child in a fixed order. It either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * id, so later code can use the fields without null checks.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInviteFriendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final LinearLayout copyCodeBtn;

  @NonNull
  public final LinearLayout copyUrlBtn;

  @NonNull
  public final LinearLayout dateBtn;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as TextView despite its name, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final LinearLayout inviteCodeBg;

  @NonNull
  public final TextView inviteTextView;

  /**
   * Only the view reference is held here; adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView urlTextView;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private LayoutInviteFriendActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeTextView, @NonNull LinearLayout copyCodeBtn,
      @NonNull LinearLayout copyUrlBtn, @NonNull LinearLayout dateBtn, @NonNull TextView dateText,
      @NonNull TextView inviteBtn, @NonNull LinearLayout inviteCodeBg,
      @NonNull TextView inviteTextView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView urlTextView) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.copyCodeBtn = copyCodeBtn;
    this.copyUrlBtn = copyUrlBtn;
    this.dateBtn = dateBtn;
    this.dateText = dateText;
    this.inviteBtn = inviteBtn;
    this.inviteCodeBg = inviteCodeBg;
    this.inviteTextView = inviteTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.urlTextView = urlTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invite_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteFriendActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some ids here use mixed case, such as code_textView and url_textView, and the lookups must
      // match the layout's spelling exactly.
      id = R.id.code_textView;
      TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.copy_code_btn;
      LinearLayout copyCodeBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyCodeBtn == null) {
        break missingId;
      }

      id = R.id.copy_url_btn;
      LinearLayout copyUrlBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyUrlBtn == null) {
        break missingId;
      }

      id = R.id.date_btn;
      LinearLayout dateBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      TextView inviteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_code_bg;
      LinearLayout inviteCodeBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeBg == null) {
        break missingId;
      }

      // Ids are resolved one at a time in declaration order, so with invite_textView and
      // url_textView both absent the exception names invite_textView.
      id = R.id.invite_textView;
      TextView inviteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is the same id used by the information screen binding; each binding searches
      // only its own root, so the two do not clash.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url_textView;
      TextView urlTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urlTextView == null) {
        break missingId;
      }

      // All eleven lookups returned non-null; only the cast of the root to ConstraintLayout is
      // left, and it throws ClassCastException on any other type.
      return new LayoutInviteFriendActivityBinding((ConstraintLayout) rootView, codeTextView,
          copyCodeBtn, copyUrlBtn, dateBtn, dateText, inviteBtn, inviteCodeBg, inviteTextView,
          recyclerView, toolbar, urlTextView);
    }
    // id is the value assigned just before the failed lookup, which getResourceName expands to the
    // full id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
