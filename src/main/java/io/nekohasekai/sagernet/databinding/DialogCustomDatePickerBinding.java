/*
 * Binds the dialog_custom_date_picker layout, whose LinearLayout root holds two text buttons and
 * two NumberPickers. inflate builds the tree and optionally attaches it, then bind finds the four
 * children by ID and builds an instance or throws on the first one missing.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import io.nekohasekai.sagernet.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomDatePickerBinding {
    public final TextView btnCancel;
    public final TextView btnSave;
    public final NumberPicker monthPicker;
    /**
     * Exposed only through getRoot and getRoot_2.
     */
    private final LinearLayout rootView;
    public final NumberPicker yearPicker;

    private DialogCustomDatePickerBinding(LinearLayout rootView, TextView btnCancel, TextView btnSave, NumberPicker monthPicker, NumberPicker yearPicker) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    public static DialogCustomDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root; a requested attach
        // is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_cancel, btn_save, month_picker and year_picker in that order. Example: if only
     * year_picker is missing, id was last set to R.id.year_picker, so the message names
     * year_picker.
     */
    public static DialogCustomDatePickerBinding bind(View rootView) {
        int id = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_save;
            TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.month_picker;
                NumberPicker monthPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.month_picker);
                if (monthPicker != null) {
                    id = R.id.year_picker;
                    NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.year_picker);
                    if (yearPicker != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new DialogCustomDatePickerBinding((LinearLayout) rootView, btnCancel, btnSave, monthPicker, yearPicker);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
