/*
 * Exposes the views of a collapsing header with a linear content area as typed fields. inflate
 * merges the layout's views straight into a caller-supplied parent and then binds against that
 * parent, so the parent becomes the binding's root. bind resolves five views by id in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class CollapsingLinearBinding {
    private final View rootView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout contentLayout;

    public final BnextDivider divider;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    private CollapsingLinearBinding(View rootView,
            CollapsingToolbarLayout collapsingToolbar,
            MaterialToolbar toolbar, LinearLayout contentLayout,
            BnextDivider divider, TextView titleText) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Each id is stored before its lookup so that the shared failure path after the block can name
     * the missing view. The constructor runs only once all five views are present, so a binding
     * never holds a null field.
     */
    public static CollapsingLinearBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.linearCollapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ViewIdResources.headerToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIdResources.headerContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIdResources.headerDivider;
            BnextDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdResources.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The toolbar argument comes before contentLayout here, matching the constructor's
            // parameter order rather than the field declaration order.
            return new CollapsingLinearBinding(rootView, collapsingToolbar, toolbar, contentLayout, divider, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is required because the layout's views are added directly into it rather than under a
     * root of their own.
     */
    public static CollapsingLinearBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent
        // and returns parent. That is why the result is ignored and parent is what gets bound.
        inflater.inflate(LayoutIds.collapsingLinear, parent);
        return CollapsingLinearBinding.bind(parent);
    }
}
