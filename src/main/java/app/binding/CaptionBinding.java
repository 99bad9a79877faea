/*
 * Gives typed access to the single caption TextView inside a FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class CaptionBinding {
    private final FrameLayout root;
    public final TextView text;

    private CaptionBinding(FrameLayout rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View view) {
        int id = ViewIdResources.captionText;
        TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        // The lookup searches only below view, so view itself is never matched by this id.
        if (text == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes view is a FrameLayout; any other root type throws ClassCastException
        // here, after the text lookup has already succeeded.
        return new CaptionBinding((FrameLayout) view, text);
    }

}
