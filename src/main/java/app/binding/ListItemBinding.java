/*
 * Wraps a FrameLayout root and exposes the one toolkit list item view found beneath it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dravono.bnext.ui_toolkit.content.BnextListItem;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    private final FrameLayout root;
    @NonNull public final BnextListItem item;

    private ListItemBinding(@NonNull FrameLayout root, @NonNull BnextListItem item) {
        this.root = root;
        this.item = item;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        int id = ViewIdResources.listItem;
        BnextListItem item = (BnextListItem) ViewBindings.findChildViewById(view, id);
        // An absent item throws NullPointerException naming the id, so callers get either a full
        // binding or an exception, never a null item.
        if (item == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // view must be a FrameLayout; this cast comes after the lookup.
        return new ListItemBinding((FrameLayout) view, item);
    }

}
