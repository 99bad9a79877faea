/*
 * Binds a Material radio button and its label under a parent view, either from an existing view or
 * by inflating the option layout into a parent. getRoot returns the view given to bind, which
 * after inflate is the parent, not the option's own root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding {
    private final View root;
    @NonNull public final MaterialRadioButton radioButton;
    @NonNull public final TextView label;

    private RadioOptionBinding(@NonNull View root, @NonNull MaterialRadioButton radioButton, @NonNull TextView label) {
        this.root = root;
        this.radioButton = radioButton;
        this.label = label;
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View view) {
        // The radio button must be found before the label is looked up; a missing button is the
        // one reported.
        int id = ViewIdResources.radioButton;
        MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = ViewIdResources.radioLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new RadioOptionBinding(view, radioButton, label);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Each call adds another option to parent, and bind then returns the first matching views
        // in parent's child order, which may belong to an earlier option.
        inflater.inflate(LayoutIds.radioOption, parent);
        return bind(parent);
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
