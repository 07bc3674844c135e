/*
 * Turns the activity_main layout into an object whose public fields point at its required child
 * views. inflate builds the view tree, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each child by ID and either returns a full instance or throws. The constructor is
 * private, so bind is the only way to get an instance, and every field of a returned object is
 * non-null. The layout root must be a FrameLayout, and getRoot and getRoot_2 both return that one
 * root object.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

/**
 * The fields are final, so each keeps the view found at bind time; if the tree is later changed,
 * the field still points at the old view object.
 */
public final class ActivityMainBinding {
    public final ImageView closeBtn;
    public final FrameLayout container;
    public final LinearLayout loadingView;
    public final TextView progressTextView;
    public final LinearLayout progressView;
    public final MaterialButton tab1;
    public final MaterialButton tab2;
    public final MaterialButtonToggleGroup toggleGroup;
    public final LinearLayout updateBg;
    public final TextView updateBtn;
    public final TextView updateTextView;
    /**
     * Private and reachable only through getRoot or getRoot_2, which return this same object.
     */
    private final FrameLayout rootView;

    /**
     * Stores the references without checking them; all null checks happen in bind before this is
     * called.
     */
    private ActivityMainBinding(FrameLayout rootView, ImageView closeBtn, FrameLayout container, LinearLayout loadingView, TextView progressTextView, LinearLayout progressView, MaterialButton tab1, MaterialButton tab2, MaterialButtonToggleGroup toggleGroup, LinearLayout updateBg, TextView updateBtn, TextView updateTextView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.container = container;
        this.loadingView = loadingView;
        this.progressTextView = progressTextView;
        this.progressView = progressView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.toggleGroup = toggleGroup;
        this.updateBg = updateBg;
        this.updateBtn = updateBtn;
        this.updateTextView = updateTextView;
    }

    /**
     * Returns the root typed as a plain View by delegating to getRoot_2, so both methods always
     * give the same object.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from any parent until
     * the caller adds it somewhere.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false is still useful: the inflater uses it to build
     * fitting layout params for the root, but the root is not added.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater returns the
        // parent rather than the layout root, and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attachToParent true the parent must be non-null, or addView below throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one. id is set before
     * each lookup, so when a check fails it still holds the ID that was just looked for.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.close_btn;
        ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                id = R.id.loading_view;
                LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loading_view);
                if (loadingView != null) {
                    id = R.id.progress_text_view;
                    TextView progressTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text_view);
                    if (progressTextView != null) {
                        id = R.id.progress_view;
                        LinearLayout progressView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.progress_view);
                        if (progressView != null) {
                            id = R.id.tab1;
                            MaterialButton tab1 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.tab1);
                            if (tab1 != null) {
                                id = R.id.tab2;
                                MaterialButton tab2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.tab2);
                                if (tab2 != null) {
                                    id = R.id.toggle_group;
                                    MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, R.id.toggle_group);
                                    if (toggleGroup != null) {
                                        id = R.id.update_bg;
                                        LinearLayout updateBg = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.update_bg);
                                        if (updateBg != null) {
                                            id = R.id.update_btn;
                                            TextView updateBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.update_btn);
                                            if (updateBtn != null) {
                                                id = R.id.update_textView;
                                                TextView updateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.update_textView);
                                                if (updateTextView != null) {
                                                    // The root is cast to FrameLayout, so a layout with
                                                    // any other root type fails here with a
                                                    // ClassCastException; each child cast above fails
                                                    // the same way if a view with that ID has another
                                                    // type.
                                                    return new ActivityMainBinding((FrameLayout) rootView, closeBtn, container, loadingView, progressTextView, progressView, tab1, tab2, toggleGroup, updateBg, updateBtn, updateTextView);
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
        // Example: close_btn and container are found but loading_view is not, so id is
        // R.id.loading_view and the message ends with a name of the form package:id/loading_view.
        // Only the first missing view is reported, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
