/*
 * Wraps a layout whose root is a FrameLayout and exposes its one alert child, so callers reach it
 * without doing their own lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;

import app.resources.ViewIdResources;

import androidx.viewbinding.ViewBindings;

public final class AlertBinding {
    private final FrameLayout root;
    public final BnextAlert alert;

    private AlertBinding(FrameLayout rootView, BnextAlert alert) {
        this.root = rootView;
        this.alert = alert;
    }

    @NonNull
    public static AlertBinding bind(@NonNull View view) {
        int id = ViewIdResources.alert;
        BnextAlert alert = (BnextAlert) ViewBindings.findChildViewById(view, id);
        // A missing alert ends binding with a NullPointerException that names the id's resource,
        // rather than returning a binding with a null field.
        if (alert == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AlertBinding((FrameLayout) view, alert);
    }

}
