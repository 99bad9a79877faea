/*
 * Binds the one TextView inside a FrameLayout root and hands that root back through getRoot for
 * placing in a hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding {
    private final FrameLayout root;
    @NonNull public final TextView text;

    private FrameTextBinding(@NonNull FrameLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View view) {
        int id = ViewIdResources.frameText;
        // The search covers only view's children and their descendants, so a root that is itself
        // the text view yields null and the error below.
        TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrameTextBinding((FrameLayout) view, text);
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
