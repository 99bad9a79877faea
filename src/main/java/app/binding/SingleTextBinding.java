/*
 * Gives typed access to the single TextView inside a FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding {
    private final FrameLayout root;
    public final TextView text;

    private SingleTextBinding(FrameLayout rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        int id = ViewIdResources.singleText;
        // The text view must sit below view; view itself is not searched, and a view that is not a
        // ViewGroup yields null and the exception.
        TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The FrameLayout cast runs last, after the text is found.
        return new SingleTextBinding((FrameLayout) view, text);
    }

}
