/*
 * Binds the fragment_home layout: inflate builds the tree under a RelativeLayout root and
 * optionally adds it to a parent, and bind finds fourteen required child views by ID and stores
 * them in public final fields. The fields mix a Lottie animation view, a CardView, image and text
 * views, and LinearLayouts that the names mark as buttons. Instances come only from bind, so a
 * returned object has every field set; the first missing ID stops the search and is reported in a
 * NullPointerException.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
    public final LottieAnimationView btnConnectAnimation;
    public final LinearLayout connectBtn;
    public final ImageView connectImg;
    public final TextView connectText;
    public final LinearLayout detectionBtn;
    public final LinearLayout lineBtn;
    public final TextView lineTextView;
    public final TextView newIpTextView;
    public final TextView statusTextView;
    public final CardView tipsView;
    public final LinearLayout usableFlowBtn;
    public final TextView usableFlowTextView;
    public final LinearLayout usableTimeBtn;
    public final TextView usableTimeTextView;
    /**
     * Private and the same object returned by getRoot and getRoot_2.
     */
    private final RelativeLayout rootView;

    /**
     * Stores the references unchecked; bind has already verified each one is non-null.
     */
    private FragmentHomeBinding(RelativeLayout rootView, LottieAnimationView btnConnectAnimation, LinearLayout connectBtn, ImageView connectImg, TextView connectText, LinearLayout detectionBtn, LinearLayout lineBtn, TextView lineTextView, TextView newIpTextView, TextView statusTextView, CardView tipsView, LinearLayout usableFlowBtn, TextView usableFlowTextView, LinearLayout usableTimeBtn, TextView usableTimeTextView) {
        this.rootView = rootView;
        this.btnConnectAnimation = btnConnectAnimation;
        this.connectBtn = connectBtn;
        this.connectImg = connectImg;
        this.connectText = connectText;
        this.detectionBtn = detectionBtn;
        this.lineBtn = lineBtn;
        this.lineTextView = lineTextView;
        this.newIpTextView = newIpTextView;
        this.statusTextView = statusTextView;
        this.tipsView = tipsView;
        this.usableFlowBtn = usableFlowBtn;
        this.usableFlowTextView = usableFlowTextView;
        this.usableTimeBtn = usableTimeBtn;
        this.usableTimeTextView = usableTimeTextView;
    }

    /**
     * Returns the RelativeLayout root typed as a View, through getRoot_2.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * No parent, so the root gets no parent-derived layout params until it is added elsewhere.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent with attachToParent false only shapes the root's layout params; with true, the
     * parent must be non-null for addView.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root, not the parent, reaches bind;
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id and then searches the views under the root. The
     * nesting means a lookup runs only if all earlier ones succeeded, so id names the first
     * missing view when control falls out to the throw.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id = R.id.btn_connect_animation;
        // The cast needs the view with this ID to be a LottieAnimationView; any other type throws
        // ClassCastException rather than the missing-view error.
        LottieAnimationView btnConnectAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.btn_connect_animation);
        if (btnConnectAnimation != null) {
            id = R.id.connect_btn;
            LinearLayout connectBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.connect_btn);
            if (connectBtn != null) {
                id = R.id.connect_img;
                // connect_img is checked after connect_btn, so a layout missing both reports
                // connect_btn.
                ImageView connectImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.connect_img);
                if (connectImg != null) {
                    id = R.id.connect_text;
                    TextView connectText = (TextView) ViewBindings.findChildViewById(rootView, R.id.connect_text);
                    if (connectText != null) {
                        id = R.id.detection_btn;
                        LinearLayout detectionBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.detection_btn);
                        if (detectionBtn != null) {
                            id = R.id.line_btn;
                            LinearLayout lineBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_btn);
                            if (lineBtn != null) {
                                id = R.id.line_textView;
                                TextView lineTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.line_textView);
                                if (lineTextView != null) {
                                    id = R.id.new_ip_textView;
                                    TextView newIpTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_ip_textView);
                                    if (newIpTextView != null) {
                                        id = R.id.status_textView;
                                        TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_textView);
                                        if (statusTextView != null) {
                                            id = R.id.tips_view;
                                            // tips_view must be a CardView; a plain layout with
                                            // that ID fails the cast.
                                            CardView tipsView = (CardView) ViewBindings.findChildViewById(rootView, R.id.tips_view);
                                            if (tipsView != null) {
                                                id = R.id.usable_flow_btn;
                                                LinearLayout usableFlowBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.usable_flow_btn);
                                                if (usableFlowBtn != null) {
                                                    id = R.id.usable_flow_textView;
                                                    TextView usableFlowTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.usable_flow_textView);
                                                    if (usableFlowTextView != null) {
                                                        id = R.id.usable_time_btn;
                                                        LinearLayout usableTimeBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.usable_time_btn);
                                                        if (usableTimeBtn != null) {
                                                            id = R.id.usable_time_textView;
                                                            TextView usableTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.usable_time_textView);
                                                            if (usableTimeTextView != null) {
                                                                // The root is cast to RelativeLayout, so a layout
                                                                // whose root has another type throws
                                                                // ClassCastException after every child was found.
                                                                return new FragmentHomeBinding((RelativeLayout) rootView, btnConnectAnimation, connectBtn, connectImg, connectText, detectionBtn, lineBtn, lineTextView, newIpTextView, statusTextView, tipsView, usableFlowBtn, usableFlowTextView, usableTimeBtn, usableTimeTextView);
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
                }
            }
        }
        // Example: the first ten views are found but usable_flow_btn is not, so id is
        // R.id.usable_flow_btn and the message ends with a name of the form
        // package:id/usable_flow_btn. getResourceName itself throws if the ID has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
