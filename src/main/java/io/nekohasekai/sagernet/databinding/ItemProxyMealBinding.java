/*
 * Gives typed access to the views of the item_proxy_meal layout: a LinearLayout root holding an
 * icon, district, ping and province text views and the meal_item container. Both inflate methods
 * create the view tree and then hand it to bind. bind looks up each required child and builds the
 * binding, so any returned binding has all five child fields set.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class ItemProxyMealBinding implements ViewBinding {
    /**
     * This is the view that getRoot returns. bind casts the incoming view to LinearLayout only
     * after every child lookup succeeds, so a missing id is reported before a root of another type
     * raises ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView itemDistrict;
    @NonNull
    public final TextView itemPing;
    @NonNull
    public final TextView itemProvince;
    @NonNull
    public final LinearLayout mealItem;

    private ItemProxyMealBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView itemDistrict, @NonNull TextView itemPing, @NonNull TextView itemProvince, @NonNull LinearLayout mealItem) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.itemDistrict = itemDistrict;
        this.itemPing = itemPing;
        this.itemProvince = itemProvince;
        this.mealItem = mealItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProxyMealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProxyMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // parameters and the view is added separately below. If attachToParent is true, parent
        // must be non-null, because parent.addView otherwise throws NullPointerException.
        View root = inflater.inflate(R.layout.item_proxy_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProxyMealBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id being looked up, so a null result falls through
        // the nested ifs to the end of this block with id naming the missing view. For example, if
        // icon_view and item_district are found but item_ping is not, the exception names
        // item_ping, and item_province is never searched for.
        missingId:
        {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView != null) {
                id = R.id.item_district;
                TextView itemDistrict = ViewBindings.findChildViewById(rootView, R.id.item_district);
                if (itemDistrict != null) {
                    id = R.id.item_ping;
                    TextView itemPing = ViewBindings.findChildViewById(rootView, R.id.item_ping);
                    if (itemPing != null) {
                        id = R.id.item_province;
                        TextView itemProvince = ViewBindings.findChildViewById(rootView, R.id.item_province);
                        if (itemProvince != null) {
                            id = R.id.meal_item;
                            LinearLayout mealItem = ViewBindings.findChildViewById(rootView, R.id.meal_item);
                            if (mealItem != null) {
                                return new ItemProxyMealBinding((LinearLayout) rootView, iconView, itemDistrict, itemPing, itemProvince, mealItem);
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its full resource name so that the message identifies the layout
        // child that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
