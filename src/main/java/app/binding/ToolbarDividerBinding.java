/*
 * Binds a header made of a toolbar, a divider, two icons and two text views to typed fields.
 * inflate merges the layout into a required parent and binds that parent. bind resolves six ids in
 * order and throws a NullPointerException naming the first one missing. It uses the same header
 * toolbar, divider and title ids that CollapsingLinearBinding resolves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class ToolbarDividerBinding {
    private final View rootView;

    public final BnextDivider divider;

    public final ImageView toolbarImageViewExpanded;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ImageView toolbarIconExpanded;

    public final MaterialToolbar materialToolbar;

    /**
     * The start icon is stored in toolbarIconExpanded and the end icon in
     * toolbarImageViewExpanded. Both are ImageView, so the argument order in bind decides which
     * view each field holds.
     */
    private ToolbarDividerBinding(View rootView, MaterialToolbar toolbar,
            BnextDivider divider, ImageView startIcon,
            ImageView endIcon, TextView primaryText,
            TextView secondaryText) {
        this.rootView = rootView;
        this.divider = divider;
        this.toolbarImageViewExpanded = endIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.toolbarIconExpanded = startIcon;
        this.materialToolbar = toolbar;
    }

    /**
     * Each lookup first records its id so that a failed check can report it. For example, if
     * headerEndIcon is missing, toolbar, divider and start icon are found, id is left at
     * headerEndIcon, and the two text views are not searched.
     */
    public static ToolbarDividerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.headerToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIdResources.headerDivider;
            BnextDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdResources.headerStartIcon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = ViewIdResources.headerEndIcon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = ViewIdResources.headerLabel;
            // headerLabel fills primaryText, while headerTitle below fills secondaryText.
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIdResources.headerTitle;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new ToolbarDividerBinding(rootView, toolbar, divider, startIcon, endIcon, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null because the layout is attached into it and parent is the view that
     * bind searches.
     */
    public static ToolbarDividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.toolbarDivider, parent);
        return ToolbarDividerBinding.bind(parent);
    }
}
