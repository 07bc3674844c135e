/*
 * Binds the dialog_blur_common layout: inflate builds the tree and optionally adds it to a parent,
 * then bind looks up the card and the four text views by ID and builds an instance or throws. The
 * root itself is exposed twice, as the dialogBg field and through getRoot and getRoot_2.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBlurCommonBinding {
    public final CardView cardView;
    public final FrameLayout dialogBg;
    public final TextView dialogButton;
    public final TextView dialogCancelButton;
    public final TextView dialogContent;
    public final TextView dialogTitle;
    /**
     * The same object as dialogBg, because bind passes the root for both.
     */
    private final FrameLayout rootView;

    private DialogBlurCommonBinding(FrameLayout rootView, CardView cardView, FrameLayout dialogBg, TextView dialogButton, TextView dialogCancelButton, TextView dialogContent, TextView dialogTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dialogBg = dialogBg;
        this.dialogButton = dialogButton;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    public static DialogBlurCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root by hand, so bind always gets the layout root
     * rather than the parent; attachToParent true needs a non-null parent.
     */
    public static DialogBlurCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_blur_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBlurCommonBinding bind(View rootView) {
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_view);
        if (cardView != null) {
            // dialogBg is the root view itself, cast rather than looked up, since
            // findChildViewById searches only below the root and would never return it. A root
            // that is not a FrameLayout throws ClassCastException here.
            FrameLayout dialogBg = (FrameLayout) rootView;
            // A second ID variable tracks the lookups after the card; id keeps R.id.card_view for
            // the outer failure path.
            int id2 = R.id.dialog_button;
            TextView dialogButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_button);
            if (dialogButton != null) {
                id2 = R.id.dialog_cancel_button;
                TextView dialogCancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel_button);
                if (dialogCancelButton != null) {
                    id2 = R.id.dialog_content;
                    TextView dialogContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_content);
                    if (dialogContent != null) {
                        id2 = R.id.dialog_title;
                        TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
                        if (dialogTitle != null) {
                            // dialogBg is passed twice, once as the private root and once as the
                            // public field.
                            return new DialogBlurCommonBinding(dialogBg, cardView, dialogBg, dialogButton, dialogCancelButton, dialogContent, dialogTitle);
                        }
                    }
                }
            }
            // Reached when the card exists but a later view is missing. Example: dialog_button and
            // dialog_cancel_button found, dialog_content missing, so id2 names dialog_content.
            String missingId = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when card_view itself is missing, so the message always names card_view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
