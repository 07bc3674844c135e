/*
 * Binds the about layout, whose LinearLayout root contains a CoordinatorLayout that holds a
 * fragment, a license text view and a title card. inflate creates the tree from layout_about and
 * forwards it to bind. bind resolves the three children in order and throws NullPointerException
 * naming the first one it cannot find.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CoordinatorLayout aboutFragmentHolder;
    @NonNull
    public final TextView license;
    @NonNull
    public final MaterialCardView titleCard;

    private LayoutAboutBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout aboutFragmentHolder, @NonNull TextView license, @NonNull MaterialCardView titleCard) {
        this.rootView = rootView;
        this.aboutFragmentHolder = aboutFragmentHolder;
        this.license = license;
        this.titleCard = titleCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached to parent only when attachToParent is true, and that path
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id assignment comes before its lookup, so that when the block falls through, id
            // identifies the missing child. If about_fragment_holder is absent, neither license
            // nor title_card is searched for.
            id = R.id.about_fragment_holder;
            CoordinatorLayout aboutFragmentHolder = ViewBindings.findChildViewById(rootView, R.id.about_fragment_holder);
            if (aboutFragmentHolder != null) {
                id = R.id.license;
                TextView license = ViewBindings.findChildViewById(rootView, R.id.license);
                if (license != null) {
                    id = R.id.title_card;
                    MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, R.id.title_card);
                    if (titleCard != null) {
                        // The root cast to LinearLayout happens only here, after all three
                        // children have been found, so a root of the wrong type raises
                        // ClassCastException rather than the missing-view error.
                        return new LayoutAboutBinding((LinearLayout) rootView, aboutFragmentHolder, license, titleCard);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
