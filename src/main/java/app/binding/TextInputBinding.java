/*
 * Exposes a text input layout and its edit text as typed fields. inflate merges the layout into a
 * required parent and binds that parent. bind looks up the layout first and then the edit text,
 * and throws a NullPointerException naming whichever id it finds missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class TextInputBinding {
    private final View rootView;

    public final TextInputEditText inputEditText;

    public final TextInputLayout inputLayout;

    private TextInputBinding(View rootView, TextInputLayout inputLayout,
            TextInputEditText inputEditText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    /**
     * id is set before each of the two lookups; if inputLayout is missing, the block breaks at
     * once with that id, and inputEditText is not searched.
     */
    public static TextInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIdResources.inputEditText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            return new TextInputBinding(rootView, inputLayout, inputEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent cannot be null because the layout's views are added into it and parent is then bound
     * as the root.
     */
    public static TextInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaching to parent makes inflate return parent, so its result is not stored.
        inflater.inflate(LayoutIds.textInput, parent);
        return TextInputBinding.bind(parent);
    }
}
