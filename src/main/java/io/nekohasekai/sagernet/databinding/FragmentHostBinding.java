/*
 * Binds the fragment_host layout: inflate builds the tree under a RelativeLayout root and
 * optionally adds it to a parent, and bind finds eleven required children by ID, among them a
 * RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. The constructor is private, so each
 * instance comes from bind with every field non-null, and the root is exposed through getRoot and
 * getRoot_2.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding {
    public final LinearLayout buyBtn;
    public final ImageView buyHostBtn;
    public final TextView exampleBtn;
    /**
     * Typed as plain View, so any view type with this ID is accepted; imageLine below is the same.
     */
    public final View exampleLine;
    public final TextView imageBtn;
    public final View imageLine;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout tipsBgView;
    public final TextView tipsTextView;
    public final MaterialToolbar toolbar;
    /**
     * Private; getRoot and getRoot_2 both return it.
     */
    private final RelativeLayout rootView;

    private FragmentHostBinding(RelativeLayout rootView, LinearLayout buyBtn, ImageView buyHostBtn, TextView exampleBtn, View exampleLine, TextView imageBtn, View imageLine, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout tipsBgView, TextView tipsTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buyBtn = buyBtn;
        this.buyHostBtn = buyHostBtn;
        this.exampleBtn = exampleBtn;
        this.exampleLine = exampleLine;
        this.imageBtn = imageBtn;
        this.imageLine = imageLine;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tipsBgView = tipsBgView;
        this.tipsTextView = tipsTextView;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind gets the layout root; attachToParent true requires a
     * non-null parent for addView.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in declaration order and stops at the first absent one, whose ID is then in
     * id.
     */
    public static FragmentHostBinding bind(View rootView) {
        int id = R.id.buy_btn;
        LinearLayout buyBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buy_btn);
        if (buyBtn != null) {
            id = R.id.buy_host_btn;
            ImageView buyHostBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buy_host_btn);
            if (buyHostBtn != null) {
                id = R.id.example_btn;
                TextView exampleBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.example_btn);
                if (exampleBtn != null) {
                    id = R.id.example_line;
                    // No cast here, so this lookup fails only when the ID is absent, never on a
                    // type mismatch.
                    View exampleLine = ViewBindings.findChildViewById(rootView, R.id.example_line);
                    if (exampleLine != null) {
                        id = R.id.image_btn;
                        TextView imageBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.image_btn);
                        if (imageBtn != null) {
                            id = R.id.image_line;
                            View imageLine = ViewBindings.findChildViewById(rootView, R.id.image_line);
                            if (imageLine != null) {
                                id = R.id.recycler_view;
                                // recycler_view must be a RecyclerView, or the cast throws
                                // ClassCastException.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                if (recyclerView != null) {
                                    id = R.id.swipeRefreshLayout;
                                    // The ID is swipeRefreshLayout, spelled in mixed case unlike
                                    // most IDs here; the lookup uses the resource ID as it stands.
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.tips_bgView;
                                        LinearLayout tipsBgView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tips_bgView);
                                        if (tipsBgView != null) {
                                            id = R.id.tips_textView;
                                            TextView tipsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_textView);
                                            if (tipsTextView != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // The root must be a RelativeLayout for this cast to
                                                    // succeed.
                                                    return new FragmentHostBinding((RelativeLayout) rootView, buyBtn, buyHostBtn, exampleBtn, exampleLine, imageBtn, imageLine, recyclerView, swipeRefreshLayout, tipsBgView, tipsTextView, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: buy_btn through image_line found but recycler_view missing, so id is
        // R.id.recycler_view and the message names recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
