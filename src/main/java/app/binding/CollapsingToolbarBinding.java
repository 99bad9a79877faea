/*
 * Collects the views of a collapsing toolbar header, with content and footer frames, into typed
 * fields. inflate adds the layout's views into a required parent and then binds that parent. bind
 * checks seven ids one after another. If any view is missing, control leaves the labeled block and
 * a NullPointerException names that id's resource. The binding is built only after every lookup
 * has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class CollapsingToolbarBinding {
    private final View rootView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final BnextDivider divider;

    public final FrameLayout contentFrame;

    public final FrameLayout footerFrame;

    public final ImageView iconImage;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    /**
     * The parameter order differs from the field declaration order. contentFrame and footerFrame
     * share the FrameLayout type, so swapping them in bind's call would compile but bind the
     * frames the wrong way round.
     */
    private CollapsingToolbarBinding(View rootView,
            CollapsingToolbarLayout collapsingToolbar,
            BnextDivider divider,
            TextView titleText,
            MaterialToolbar toolbar,
            FrameLayout contentFrame,
            FrameLayout footerFrame,
            ImageView iconImage) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * id is reassigned before every lookup, so when a check fails and breaks out, the failure
     * message uses the id of that exact view. For example, a missing footerFrame leaves id equal
     * to ViewIdResources.footerFrame, and collapsingIcon is not searched.
     */
    public static CollapsingToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ViewIdResources.collapsingDivider;
            BnextDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdResources.collapsingTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This lookup uses the same toolbar id that ToolbarBinding.bind resolves.
            id = ViewIdResources.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIdResources.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIdResources.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = ViewIdResources.collapsingIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new CollapsingToolbarBinding(rootView, collapsingToolbar, divider, titleText, toolbar, contentFrame, footerFrame, iconImage);
        }
        // Reached only through a break, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null, because the layout is merged into it and bind then searches under
     * parent.
     */
    public static CollapsingToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches the inflated views to parent; the returned view is parent itself, so it is not
        // kept.
        inflater.inflate(LayoutIds.collapsingToolbar, parent);
        return CollapsingToolbarBinding.bind(parent);
    }
}
