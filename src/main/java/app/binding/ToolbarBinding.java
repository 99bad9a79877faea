/*
 * Exposes a single Material toolbar from a layout that is merged into a required parent, which
 * then serves as the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class ToolbarBinding {
    private final View rootView;

    public final MaterialToolbar toolbar;

    private ToolbarBinding(View rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * With only one required view, the check is done inline; a missing toolbar throws a
     * NullPointerException carrying its resource name.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = ViewIdResources.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ToolbarBinding(rootView, toolbar);
    }

    /**
     * parent must be non-null because the layout is merged into it and bind searches under parent
     * for the toolbar id.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.toolbar, parent);
        return ToolbarBinding.bind(parent);
    }
}
