/*
 * Binds a docked button layout rooted at a ConstraintLayout to typed fields, either by inflating
 * it through inflate or by passing an existing tree to bind. bind tries eight child ids in order,
 * casts the root after the second, and throws naming the first id it cannot find; getRoot returns
 * the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class DockedButtonBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Refers to the root itself, the same object as rootLayout, not to a child layout.
     */
    public final ConstraintLayout contentLayout;

    public final BnextButtonDocked dockedButton;

    public final BnextDivider divider;

    public final ImageView iconImage;

    public final FrameLayout leadingFrame;

    public final TextView labelText;

    public final FrameLayout trailingFrame;

    public final ImageView drag;

    public final FrameLayout container;

    /**
     * The cast root arrives twice, as the first and fourth arguments, filling rootLayout and
     * contentLayout; the remaining parameters follow the lookup order in bind.
     */
    private DockedButtonBinding(ConstraintLayout constraintLayout, BnextButtonDocked dockedButton,
                                ImageView iconImage, ConstraintLayout contentLayout, BnextDivider divider,
                                FrameLayout leadingFrame, TextView labelText, FrameLayout trailingFrame,
                                ImageView drag, FrameLayout container) {
        this.rootLayout = constraintLayout;
        this.dockedButton = dockedButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.leadingFrame = leadingFrame;
        this.labelText = labelText;
        this.trailingFrame = trailingFrame;
        this.drag = drag;
        this.container = container;
    }

    public static DockedButtonBinding bind(View view) {
        int i = ViewIdResources.dockedButtonView;
        BnextButtonDocked dockedButton = (BnextButtonDocked) ViewBindings.findChildViewById(view, i);
        if (dockedButton != null) {
            i = ViewIdResources.dockedButtonIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, i);
            if (iconImage != null) {
                // Because the cast sits after two lookups, a root of another class fails with
                // ClassCastException only once the button and icon are found; findChildViewById
                // cannot return the root itself.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = ViewIdResources.dockedButtonDivider;
                BnextDivider divider = (BnextDivider) ViewBindings.findChildViewById(view, i);
                if (divider != null) {
                    i = ViewIdResources.dockedButtonLeadingFrame;
                    FrameLayout leadingFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (leadingFrame != null) {
                        i = ViewIdResources.dockedButtonLabel;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (labelText != null) {
                            i = ViewIdResources.dockedButtonTrailingFrame;
                            FrameLayout trailingFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (trailingFrame != null) {
                                i = ViewIdResources.dockedButtonDrag;
                                ImageView drag = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (drag != null) {
                                    i = ViewIdResources.dockedButtonContainer;
                                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (container != null) {
                                        return new DockedButtonBinding(constraintLayout, dockedButton, iconImage, constraintLayout,
                                                divider, leadingFrame, labelText, trailingFrame, drag, container);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the button and icon exist but the divider is missing, so i equals
        // dockedButtonDivider when this runs and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup supplies layout params during inflation and, only if attachToParent is true,
     * becomes the new view's parent; in that case it must not be null.
     */
    public static DockedButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.dockedButton, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Always the same ConstraintLayout that is held in contentLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
