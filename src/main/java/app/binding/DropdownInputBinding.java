/*
 * Gives typed access to a dropdown input with frames on both sides. inflate places the layout's
 * views inside a required parent and binds that parent. bind looks up the leading frame, the
 * trailing frame, the input layout and the dropdown field in that order. It stops with a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class DropdownInputBinding {
    private final View rootView;

    public final FrameLayout leadingFrame;

    public final AutoCompleteTextView dropdownField;

    public final TextInputLayout dropdownLayout;

    public final FrameLayout trailingFrame;

    /**
     * leadingFrame and trailingFrame are both FrameLayout, so bind must pass them in this order
     * for each to reach the right field.
     */
    private DropdownInputBinding(View rootView, FrameLayout leadingFrame,
            FrameLayout trailingFrame, TextInputLayout dropdownLayout,
            AutoCompleteTextView dropdownField) {
        this.rootView = rootView;
        this.leadingFrame = leadingFrame;
        this.dropdownField = dropdownField;
        this.dropdownLayout = dropdownLayout;
        this.trailingFrame = trailingFrame;
    }

    /**
     * id always holds the id of the lookup in progress, so a break leaves it pointing at the
     * missing view. For example, if dropdownLayout is absent, both frames have been found, and
     * dropdownField is not searched.
     */
    public static DropdownInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.dropdownLeadingFrame;
            FrameLayout leadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (leadingFrame == null) {
                break missingId;
            }

            id = ViewIdResources.dropdownTrailingFrame;
            FrameLayout trailingFrame = ViewBindings.findChildViewById(rootView, id);
            if (trailingFrame == null) {
                break missingId;
            }

            id = ViewIdResources.dropdownLayout;
            TextInputLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (dropdownLayout == null) {
                break missingId;
            }

            id = ViewIdResources.dropdownField;
            // A view found under this id that is not an AutoCompleteTextView fails with
            // ClassCastException at this assignment.
            AutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
            if (dropdownField == null) {
                break missingId;
            }

            return new DropdownInputBinding(rootView, leadingFrame, trailingFrame, dropdownLayout, dropdownField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is required because the layout's views are merged into it and parent becomes the
     * binding's root.
     */
    public static DropdownInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.dropdownInput, parent);
        return DropdownInputBinding.bind(parent);
    }
}
