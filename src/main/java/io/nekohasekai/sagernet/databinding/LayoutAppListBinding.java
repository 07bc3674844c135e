/*
 * Binds the app-list screen, a CoordinatorLayout root with a toolbar, a search field and its
 * container, a system-apps chip, a fast-scroll list, a loading panel, and a hint panel with a
 * learn-more button. The inflate overloads create the tree from layout_app_list and pass it to
 * bind. bind resolves eight children in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws NullPointerException for the first gap, so the root's type is
 * never checked in that case.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Button actionLearnMore;
    @NonNull
    public final LinearLayout hintNekoPlugin;
    @NonNull
    public final FastScrollRecyclerView list;
    @NonNull
    public final LinearLayout loading;
    @NonNull
    public final TextInputEditText search;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final Chip showSystemApps;
    @NonNull
    public final MaterialToolbar toolbar;

    private LayoutAppListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionLearnMore, @NonNull LinearLayout hintNekoPlugin, @NonNull FastScrollRecyclerView list, @NonNull LinearLayout loading, @NonNull TextInputEditText search, @NonNull LinearLayout searchLayout, @NonNull Chip showSystemApps, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionLearnMore = actionLearnMore;
        this.hintNekoPlugin = hintNekoPlugin;
        this.list = list;
        this.loading = loading;
        this.search = search;
        this.searchLayout = searchLayout;
        this.showSystemApps = showSystemApps;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes a null parent and false, so this path can never reach the attach step
     * in the three-argument overload.
     */
    @NonNull
    public static LayoutAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view returned here is the inflated root, not the parent.
        // That root is what bind receives, and what is added to parent when attachToParent is
        // true; that case requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup order is action_learn_more, hint_neko_plugin, list, loading, search,
            // search_layout, show_system_apps and then toolbar. id is refreshed before each step,
            // so if search_layout is missing, the error names search_layout and the last two
            // lookups never run.
            id = R.id.action_learn_more;
            Button actionLearnMore = ViewBindings.findChildViewById(rootView, R.id.action_learn_more);
            if (actionLearnMore != null) {
                id = R.id.hint_neko_plugin;
                LinearLayout hintNekoPlugin = ViewBindings.findChildViewById(rootView, R.id.hint_neko_plugin);
                if (hintNekoPlugin != null) {
                    id = R.id.list;
                    FastScrollRecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                    if (list != null) {
                        id = R.id.loading;
                        LinearLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
                        if (loading != null) {
                            id = R.id.search;
                            TextInputEditText search = ViewBindings.findChildViewById(rootView, R.id.search);
                            if (search != null) {
                                id = R.id.search_layout;
                                LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
                                if (searchLayout != null) {
                                    id = R.id.show_system_apps;
                                    Chip showSystemApps = ViewBindings.findChildViewById(rootView, R.id.show_system_apps);
                                    if (showSystemApps != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            // Every field is known to be non-null at this point,
                                            // and rootView is cast to CoordinatorLayout here. A
                                            // root of another type would throw ClassCastException
                                            // only after all eight lookups have passed.
                                            return new LayoutAppListBinding((CoordinatorLayout) rootView, actionLearnMore, hintNekoPlugin, list, loading, search, searchLayout, showSystemApps, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is converted to its resource name so that the exception message says
        // which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
