/*
 * Binds one row of the app list, a MaterialCardView containing an icon, title and description text
 * views, a switch and an image button. inflate creates the row from layout_apps_item and passes it
 * to bind, or a caller can pass an existing row straight to bind. bind finds the children, reuses
 * the card root as the content field, and throws NullPointerException naming the first missing
 * child.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppsItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageButton button;
    /**
     * content is not looked up as a child: bind fills it with the root card, so content and
     * getRoot return the same object.
     */
    @NonNull
    public final MaterialCardView content;
    @NonNull
    public final TextView desc;
    @NonNull
    public final SwitchCompat itemcheck;
    @NonNull
    public final ImageView itemicon;
    @NonNull
    public final TextView title;

    private LayoutAppsItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton button, @NonNull MaterialCardView content, @NonNull TextView desc, @NonNull SwitchCompat itemcheck, @NonNull ImageView itemicon, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.content = content;
        this.desc = desc;
        this.itemcheck = itemcheck;
        this.itemicon = itemicon;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so that the parent supplies its layout parameters; it is
        // added to parent only when attachToParent is true, and that requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_apps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button != null) {
                // The cast comes after the button lookup, so a missing button is reported before a
                // root that is not a MaterialCardView triggers ClassCastException.
                MaterialCardView content = (MaterialCardView) rootView;
                id = R.id.desc;
                TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
                if (desc != null) {
                    id = R.id.itemcheck;
                    SwitchCompat itemcheck = ViewBindings.findChildViewById(rootView, R.id.itemcheck);
                    if (itemcheck != null) {
                        id = R.id.itemicon;
                        ImageView itemicon = ViewBindings.findChildViewById(rootView, R.id.itemicon);
                        if (itemicon != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // content is passed twice, once as the root and once as the
                                // content field, because both refer to the same card.
                                return new LayoutAppsItemBinding(content, button, content, desc, itemcheck, itemicon, title);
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
