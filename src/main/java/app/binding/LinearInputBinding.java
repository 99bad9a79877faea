/*
 * Binds a layout whose root is a LinearLayout holding a text input and an icon. inflate creates
 * the tree, adds it to the parent only when asked, and then calls bind. bind casts the root and
 * finds the input before the icon, throwing a NullPointerException that names the first missing
 * ID. The same root object fills both the private root and the public linearLayout.
 */
package app.binding;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class LinearInputBinding {
    public final com.google.android.material.textfield.TextInputEditText inputField;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout linearLayout;
    private final android.widget.LinearLayout root;

    private LinearInputBinding(android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayout2, com.google.android.material.textfield.TextInputEditText textInputEditText, android.widget.ImageView imageView) {
        this.root = linearLayout;
        this.linearLayout = linearLayout2;
        this.inputField = textInputEditText;
        this.iconImage = imageView;
    }

    public static LinearInputBinding bind(android.view.View view) {
        // The root is cast before any lookup, so a root of another class fails with
        // ClassCastException even when both children exist.
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) view;
        int i = ViewIdResources.inputField;
        com.google.android.material.textfield.TextInputEditText textInputEditText = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (textInputEditText != null) {
            i = ViewIdResources.inputIcon;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new LinearInputBinding(linearLayout, linearLayout, textInputEditText, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LinearInputBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // view is added afterwards, and viewGroup must then be non-null.
        android.view.View inflate = layoutInflater.inflate(LayoutIds.linearInputLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
