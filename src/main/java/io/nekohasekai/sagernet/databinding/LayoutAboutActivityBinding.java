/*
 * Binds the about-activity layout, a RelativeLayout root, to typed fields for its toolbar, the
 * language row and its value text, and the privacy-policy, terms and version rows. Callers reach
 * bind either directly with an existing view or through inflate, which creates the tree from
 * layout_about_activity first. bind checks the six children in a fixed order and either returns a
 * fully populated binding or throws for the first absent one.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAboutActivityBinding implements ViewBinding {
    /**
     * This root is stored separately from the six children and is exposed only through getRoot. It
     * must be a RelativeLayout, because bind casts it when the binding is constructed.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout languageBtn;
    @NonNull
    public final TextView languageValue;
    @NonNull
    public final LinearLayout privacyPolicyBtn;
    @NonNull
    public final LinearLayout teamOfServiceBtn;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout versionBtn;

    private LayoutAboutActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout languageBtn, @NonNull TextView languageValue, @NonNull LinearLayout privacyPolicyBtn, @NonNull LinearLayout teamOfServiceBtn, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout versionBtn) {
        this.rootView = rootView;
        this.languageBtn = languageBtn;
        this.languageValue = languageValue;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.teamOfServiceBtn = teamOfServiceBtn;
        this.toolbar = toolbar;
        this.versionBtn = versionBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is for callers that have no parent: it passes a null parent and false, so the
     * view is neither sized by a parent's layout parameters nor attached anywhere.
     */
    @NonNull
    public static LayoutAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. Attaching happens only through addView when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAboutActivityBinding bind(@NonNull View rootView) {
        int id;
        // The nested checks run language_btn, language_value, privacy_policy_btn,
        // team_of_service_btn, toolbar and then version_btn. id always holds the id of the most
        // recent lookup, so if toolbar is missing, the message names toolbar even when version_btn
        // is absent too.
        missingId:
        {
            id = R.id.language_btn;
            LinearLayout languageBtn = ViewBindings.findChildViewById(rootView, R.id.language_btn);
            if (languageBtn != null) {
                id = R.id.language_value;
                TextView languageValue = ViewBindings.findChildViewById(rootView, R.id.language_value);
                if (languageValue != null) {
                    id = R.id.privacy_policy_btn;
                    LinearLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_btn);
                    if (privacyPolicyBtn != null) {
                        id = R.id.team_of_service_btn;
                        LinearLayout teamOfServiceBtn = ViewBindings.findChildViewById(rootView, R.id.team_of_service_btn);
                        if (teamOfServiceBtn != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.version_btn;
                                LinearLayout versionBtn = ViewBindings.findChildViewById(rootView, R.id.version_btn);
                                if (versionBtn != null) {
                                    // This line is reached only after all six lookups have
                                    // returned non-null, which is why every public field of the
                                    // result can be treated as present.
                                    return new LayoutAboutActivityBinding((RelativeLayout) rootView, languageBtn, languageValue, privacyPolicyBtn, teamOfServiceBtn, toolbar, versionBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
