/*
 * Binds the app-bar layout, whose root is itself an AppBarLayout containing a MaterialToolbar.
 * inflate creates the tree from layout_appbar and passes it to bind. bind needs only the toolbar
 * lookup, because the appbar field is the root view itself.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MaterialToolbar toolbar;

    private LayoutAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppbarBinding bind(@NonNull View rootView) {
        // The root is cast to AppBarLayout before any lookup, so a root of another type fails here
        // with ClassCastException before the toolbar is checked. The same object later fills both
        // rootView and appbar.
        AppBarLayout appbar = (AppBarLayout) rootView;
        // With a single required child, no labelled block is needed: id is set once, and the throw
        // below is reached only when toolbar is null.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
            return new LayoutAppbarBinding((AppBarLayout) rootView, appbar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
