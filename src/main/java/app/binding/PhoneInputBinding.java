package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the <merge> layout component_phone_input: the country dropdown, the guideline
 * that splits it from the number field, and the number field with its layout.
 */
public final class PhoneInputBinding {
    private final View rootView;
    public final BnextDropdown countryDropdown;
    public final Guideline guideline;
    public final TextInputLayout inputLayout;
    public final TextInputEditText phoneInput;

    private PhoneInputBinding(View rootView, BnextDropdown countryDropdown, Guideline guideline,
                              TextInputLayout inputLayout, TextInputEditText phoneInput) {
        this.rootView = rootView;
        this.countryDropdown = countryDropdown;
        this.guideline = guideline;
        this.inputLayout = inputLayout;
        this.phoneInput = phoneInput;
    }

    public View getRoot() {
        return rootView;
    }

    public static PhoneInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.component_phone_input, parent);
        return bind(parent);
    }

    public static PhoneInputBinding bind(View rootView) {
        int[] ids = {R.id.country_dropdown, R.id.guideline, R.id.input_layout, R.id.phone_input};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new PhoneInputBinding(rootView, (BnextDropdown) views[0], (Guideline) views[1],
                (TextInputLayout) views[2], (TextInputEditText) views[3]);
    }
}
