/*
 * Wraps a layout whose root is itself a ConstraintLayout and does no child lookups; the root and
 * the public layout field are the same object. inflate creates it detached, and inflateAttached
 * can add it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;

import java.util.Objects;

public final class RootConstraintBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout layout;

    private RootConstraintBinding(ConstraintLayout rootView, ConstraintLayout layout) {
        this.root = rootView;
        this.layout = layout;
    }

    @NonNull
    public static RootConstraintBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named rootView, before the cast.
        Objects.requireNonNull(rootView, "rootView");
        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new RootConstraintBinding((ConstraintLayout) rootView, layout);
    }

    @NonNull
    public static RootConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and stays
        // detached until the caller adds it somewhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static RootConstraintBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable() ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.rootConstraint, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
