/*
 * Binds the child views of a card layout to typed public fields, so callers can reach them without
 * repeated lookups. inflate builds the layout without attaching it, adds it to parent on request,
 * and then passes the new root to bind. bind looks up seven children by id in a fixed order and
 * stops at the first one that is absent. It reports that view's resource name in a
 * NullPointerException. The root must itself be a ConstraintLayout, because bind casts it into
 * both the private root field and contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class ButtonBadgeCardBinding {
    /**
     * Holds the layout root; when built by bind, this is the same object as contentLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView arrowImage;

    public final Barrier barrier;

    public final ConstraintLayout contentLayout;

    public final BnextButton actionButton;

    public final BnextBadge badge;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Three ImageView/TextView pairs share types here, so the argument order in bind's constructor
     * call must match this parameter order or views land in the wrong fields without a compile
     * error.
     */
    private ButtonBadgeCardBinding(ConstraintLayout rootView, ImageView arrowImage,
            Barrier barrier, ConstraintLayout contentLayout,
            BnextButton actionButton, BnextBadge badge,
            ImageView iconImage, TextView subtitleText,
            TextView titleText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.badge = badge;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * id is assigned before each lookup so that, after a break, it still holds the id of the view
     * that was missing. For example, if icon and button are found but cardBadge is absent, the
     * block breaks with id equal to cardBadge, and barrier, title, subtitle and arrow are not
     * searched.
     */
    public static ButtonBadgeCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.cardIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIdResources.cardButton;
            BnextButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The content layout is the root itself rather than a child lookup; a root of any
            // other type fails here with ClassCastException before the remaining children are
            // checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIdResources.cardBadge;
            BnextBadge badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIdResources.cardBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIdResources.cardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIdResources.cardSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIdResources.cardArrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            return new ButtonBadgeCardBinding((ConstraintLayout) rootView, arrowImage, barrier,
                    contentLayout, actionButton, badge, iconImage, subtitleText, titleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, because otherwise addView is called on
     * it.
     */
    public static ButtonBadgeCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the card's own root, so bind
        // searches under the card and not under parent.
        View root = inflater.inflate(LayoutIds.buttonBadgeCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ButtonBadgeCardBinding.bind(root);
    }
}
