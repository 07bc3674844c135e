/*
 * Binds the per-app proxy settings layout, a CoordinatorLayout root holding a toolbar, a search
 * field, a bypass chip group, chips for auto-selecting proxy apps and for showing system apps, a
 * fast-scroll list and a loading panel. Both inflate overloads build the tree from layout_apps and
 * delegate to bind. bind checks the seven children one after another and returns the binding only
 * when all are found.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Chip autoSelectProxyApps;
    @NonNull
    public final ChipGroup bypassGroup;
    @NonNull
    public final FastScrollRecyclerView list;
    @NonNull
    public final LinearLayout loading;
    @NonNull
    public final TextInputEditText search;
    @NonNull
    public final Chip showSystemApps;
    @NonNull
    public final MaterialToolbar toolbar;

    private LayoutAppsBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip autoSelectProxyApps, @NonNull ChipGroup bypassGroup, @NonNull FastScrollRecyclerView list, @NonNull LinearLayout loading, @NonNull TextInputEditText search, @NonNull Chip showSystemApps, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.autoSelectProxyApps = autoSelectProxyApps;
        this.bypassGroup = bypassGroup;
        this.list = list;
        this.loading = loading;
        this.search = search;
        this.showSystemApps = showSystemApps;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added to parent only on request. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The checks run autoSelectProxyApps, bypassGroup, list, loading, search,
            // show_system_apps and then toolbar. id always names the lookup that just ran, so if
            // list is missing, the error reports list and the four later lookups are skipped.
            id = R.id.autoSelectProxyApps;
            Chip autoSelectProxyApps = ViewBindings.findChildViewById(rootView, R.id.autoSelectProxyApps);
            if (autoSelectProxyApps != null) {
                id = R.id.bypassGroup;
                ChipGroup bypassGroup = ViewBindings.findChildViewById(rootView, R.id.bypassGroup);
                if (bypassGroup != null) {
                    id = R.id.list;
                    FastScrollRecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                    if (list != null) {
                        id = R.id.loading;
                        LinearLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
                        if (loading != null) {
                            id = R.id.search;
                            TextInputEditText search = ViewBindings.findChildViewById(rootView, R.id.search);
                            if (search != null) {
                                id = R.id.show_system_apps;
                                Chip showSystemApps = ViewBindings.findChildViewById(rootView, R.id.show_system_apps);
                                if (showSystemApps != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // Reached only when all seven lookups succeed. The
                                        // CoordinatorLayout cast here is the first point at which
                                        // the root's type is checked.
                                        return new LayoutAppsBinding((CoordinatorLayout) rootView, autoSelectProxyApps, bypassGroup, list, loading, search, showSystemApps, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception carries the full resource name of the first missing child, resolved
        // through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
