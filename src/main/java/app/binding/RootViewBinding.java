/*
 * Wraps a layout that has no id-bound views and holds just its root, so the layout can be inflated
 * into a parent through the same inflate/bind pair as the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import app.resources.LayoutIds;

public final class RootViewBinding {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static RootViewBinding bind(View rootView) {
        // This view is a root view, so no views are actually bound.
        Objects.requireNonNull(rootView, "rootView");
        return new RootViewBinding(rootView);
    }

    /**
     * After the layout's views are merged into parent, the binding wraps parent itself, and bind
     * checks only that it is non-null.
     */
    public static RootViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.rootView, parent);
        return RootViewBinding.bind(parent);
    }
}
