/*
 * Binds the fragment_invite layout, which exposes no child views: inflate builds the
 * ConstraintLayout tree and optionally attaches it, and bind only checks and wraps the root.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.nekohasekai.sagernet.R;

public final class FragmentInviteBinding {
    private final ConstraintLayout rootView;

    private FragmentInviteBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    public static FragmentInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the layout root reaches bind; attaching is done by hand and needs a
     * non-null parent.
     */
    public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInviteBinding bind(View rootView) {
        // With no child lookups, nothing else would reject a null root, and the cast below would
        // accept null and build an instance whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than ConstraintLayout throws ClassCastException.
        return new FragmentInviteBinding((ConstraintLayout) rootView);
    }
}
