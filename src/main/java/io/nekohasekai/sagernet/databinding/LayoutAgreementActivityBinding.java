/*
 * Binds the agreement-activity layout, a ConstraintLayout root containing a MaterialToolbar and a
 * WebView. Views come either from inflate, which creates the tree from layout_agreement_activity,
 * or from an existing tree passed straight to bind. bind requires both children and throws
 * NullPointerException naming the missing one.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAgreementActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    private LayoutAgreementActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgreementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached, so the parent's layout parameters still
        // apply. It is added only when attachToParent is true, and that requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_agreement_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAgreementActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // toolbar is looked up first. If it is missing, id still holds R.id.toolbar, the
            // web_view lookup is skipped, and only toolbar appears in the error message.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
                if (webView != null) {
                    return new LayoutAgreementActivityBinding((ConstraintLayout) rootView, toolbar, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
