/*
 * Binds a row made of a Material check box and its label text under a parent view. The row is
 * taken from an existing view or inflated into a parent first. getRoot returns the view that was
 * passed to bind, which after inflate is the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class CheckBoxRowBinding {
    private final View root;
    @NonNull public final MaterialCheckBox checkBox;
    @NonNull public final TextView label;

    private CheckBoxRowBinding(@NonNull View root, @NonNull MaterialCheckBox checkBox, @NonNull TextView label) {
        this.root = root;
        this.checkBox = checkBox;
        this.label = label;
    }

    @NonNull
    public static CheckBoxRowBinding bind(@NonNull View view) {
        // The check box is looked up first; if it is missing, the label is never searched and the
        // error names the check box id.
        int id = ViewIdResources.checkBox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ViewIdResources.checkBoxLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new CheckBoxRowBinding(view, checkBox, label);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckBoxRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent attaches the row to it, so calling inflate twice on one parent
        // leaves two rows while bind finds the first match in child order.
        inflater.inflate(LayoutIds.checkBoxRow, parent);
        return bind(parent);
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
