/*
 * Binds the views of a detail header layout, whose root is a ConstraintLayout, into typed fields.
 * inflate always inflates without attaching, adds the new root to the parent when asked, and binds
 * that new root; bind can also be given an existing tree. bind looks up fourteen child ids in a
 * fixed order, casts the root itself after the eleventh, and throws naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge;
import com.dravono.bnext.ui_toolkit.ui.TopCropImageView;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class DetailHeaderBinding {
    /**
     * Holds the root; no accessor here returns it, and the same object is also stored in the
     * public contentLayout field.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The layout's root itself rather than a child: bind passes the cast root both here and to
     * rootLayout.
     */
    public final ConstraintLayout contentLayout;

    public final BnextBadge badge;

    public final BnextButton actionButton;

    public final Guideline guideline;

    public final TextView captionText;

    /**
     * Typed as the toolkit's top-cropping image view; a view of another class under this id passes
     * the null check but then fails the cast with ClassCastException.
     */
    public final TopCropImageView coverImage;

    public final TextView footerText;

    public final Barrier footerBarrier;

    public final Space footerSpacer;

    public final ImageView iconImage;

    public final Space spacer;

    public final TextView titleText;

    public final Barrier titleBarrier;

    public final TextView valueText;

    public final Barrier valueBarrier;

    /**
     * Parameters follow bind's lookup order, except that the root comes first and again in
     * thirteenth place, where it becomes contentLayout. Several parameters share a type, such as
     * the four TextViews and three Barriers, so reordering arguments still compiles but assigns
     * views to the wrong fields.
     */
    private DetailHeaderBinding(ConstraintLayout constraintLayout, BnextBadge badge, TextView titleText,
                                Barrier titleBarrier, Space spacer, BnextButton actionButton, TextView captionText,
                                ImageView iconImage, TopCropImageView coverImage, Guideline guideline,
                                TextView valueText, Barrier valueBarrier, ConstraintLayout contentLayout,
                                TextView footerText, Barrier footerBarrier, Space footerSpacer) {
        this.rootLayout = constraintLayout;
        this.badge = badge;
        this.titleText = titleText;
        this.titleBarrier = titleBarrier;
        this.spacer = spacer;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.guideline = guideline;
        this.valueText = valueText;
        this.valueBarrier = valueBarrier;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.footerBarrier = footerBarrier;
        this.footerSpacer = footerSpacer;
    }

    /**
     * Searches view's children for each id in turn, with i tracking the id being tried, and
     * constructs a binding only when every lookup succeeded and the root is a ConstraintLayout.
     */
    public static DetailHeaderBinding bind(View view) {
        int i = ViewIdResources.detailHeaderBadge;
        BnextBadge badge = (BnextBadge) ViewBindings.findChildViewById(view, i);
        if (badge != null) {
            i = ViewIdResources.detailHeaderTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = ViewIdResources.detailHeaderTitleBarrier;
                Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                if (titleBarrier != null) {
                    i = ViewIdResources.detailHeaderSpacer;
                    Space spacer = (Space) ViewBindings.findChildViewById(view, i);
                    if (spacer != null) {
                        i = ViewIdResources.detailHeaderActionButton;
                        BnextButton actionButton = (BnextButton) ViewBindings.findChildViewById(view, i);
                        if (actionButton != null) {
                            i = ViewIdResources.detailHeaderCaption;
                            TextView captionText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (captionText != null) {
                                i = ViewIdResources.detailHeaderIcon;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (iconImage != null) {
                                    i = ViewIdResources.detailHeaderCover;
                                    TopCropImageView coverImage =
                                            (TopCropImageView) ViewBindings.findChildViewById(view, i);
                                    if (coverImage != null) {
                                        i = ViewIdResources.detailHeaderGuideline;
                                        // The Guideline is required like every other child; if it
                                        // is absent, bind fails the same way as for a missing
                                        // widget.
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                        if (guideline != null) {
                                            i = ViewIdResources.detailHeaderValue;
                                            TextView valueText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (valueText != null) {
                                                i = ViewIdResources.detailHeaderValueBarrier;
                                                Barrier valueBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                if (valueBarrier != null) {
                                                    // The root cast comes after eleven lookups, so a
                                                    // root of the wrong class shows up as
                                                    // ClassCastException only once those children exist.
                                                    // An id lookup cannot supply the root, because the
                                                    // search never matches the view itself.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    i = ViewIdResources.detailHeaderFooter;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (footerText != null) {
                                                        i = ViewIdResources.detailHeaderFooterBarrier;
                                                        Barrier footerBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                        if (footerBarrier != null) {
                                                            i = ViewIdResources.detailHeaderFooterSpacer;
                                                            Space footerSpacer = (Space) ViewBindings.findChildViewById(view, i);
                                                            if (footerSpacer != null) {
                                                                // constraintLayout is passed twice, for rootLayout
                                                                // and contentLayout, which therefore always refer to
                                                                // the same object.
                                                                return new DetailHeaderBinding(
                                                                        constraintLayout,
                                                                        badge,
                                                                        titleText,
                                                                        titleBarrier,
                                                                        spacer,
                                                                        actionButton,
                                                                        captionText,
                                                                        iconImage,
                                                                        coverImage,
                                                                        guideline,
                                                                        valueText,
                                                                        valueBarrier,
                                                                        constraintLayout,
                                                                        footerText,
                                                                        footerBarrier,
                                                                        footerSpacer);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view up to the value barrier exists but the footer text is missing, so i
        // equals detailHeaderFooter and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with attachToRoot false lets viewGroup supply layout params without adding the
     * view yet. viewGroup must be non-null when attachToParent is true, since addView is then
     * called on it, but it may be null otherwise.
     */
    public static DetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.detailHeader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the freshly inflated root, not the parent, so the lookups see only the layout's
        // own views.
        return bind(inflate);
    }
}
