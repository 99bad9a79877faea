/*
 * Binds a button-style layout whose root is a ConstraintLayout. inflate builds the tree from
 * LayoutIds.buttonLayout, adds it to the parent only when asked, and hands it to bind. bind finds
 * each required child by ID in a fixed order, stops at the first one it cannot find, and names
 * that ID in the thrown exception. The root is stored twice: in the private rootLayout and in the
 * public contentLayout.
 */
package app.binding;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding {
    public final com.dravono.bnext.ui_toolkit.actions.BnextButton actionButton;
    public final android.widget.ImageView badgeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconImage;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    private ButtonLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.dravono.bnext.ui_toolkit.actions.BnextButton bnextButton, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.ImageView imageView2, android.widget.TextView textView, android.widget.TextView textView2) {
        this.rootLayout = constraintLayout;
        this.actionButton = bnextButton;
        this.iconImage = imageView;
        this.contentLayout = constraintLayout2;
        this.badgeImage = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Each lookup overwrites i before it runs, so on failure i holds exactly the ID that was not
     * found. For example, if actionButton and iconImage resolve but badgeImage does not, the
     * message names ViewIdResources.badgeImage.
     */
    public static ButtonLayoutBinding bind(android.view.View view) {
        int i = ViewIdResources.actionButton;
        com.dravono.bnext.ui_toolkit.actions.BnextButton bnextButton = (com.dravono.bnext.ui_toolkit.actions.BnextButton) ViewBindings.findChildViewById(view, i);
        if (bnextButton != null) {
            i = ViewIdResources.iconImage;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root cast sits between the lookups. A root that is not a ConstraintLayout
                // therefore throws ClassCastException once the first two children are found,
                // before the remaining IDs are checked.
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
                i = ViewIdResources.badgeImage;
                android.widget.ImageView imageView2 = (android.widget.ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIdResources.titleText;
                    android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIdResources.subtitleText;
                        android.widget.TextView textView2 = (android.widget.TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new ButtonLayoutBinding(constraintLayout, bnextButton, imageView, constraintLayout, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ButtonLayoutBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params and attaching is left
        // to z. When z is true, viewGroup must be non-null for addView.
        android.view.View inflate = layoutInflater.inflate(LayoutIds.buttonLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
