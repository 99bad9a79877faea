/*
 * Binds a summary card layout, rooted at a ConstraintLayout, to typed fields for two frames, a
 * logo, ten labels and a footer icon. inflate inflates without attaching, adds the result to the
 * parent when asked, and binds the inflated root; bind works on any tree with the same ids. bind
 * tries all fourteen child ids in a fixed order, casts the root only when building the instance,
 * and otherwise throws with the first missing id.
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

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class SummaryCardBinding {
    /**
     * Holds the root passed to the constructor; no accessor here exposes it.
     */
    private final ConstraintLayout rootLayout;

    public final FrameLayout footerFrame;

    public final ImageView footerIcon;

    public final FrameLayout headerFrame;

    /**
     * The ten label fields match the ordinal word in their id constants and are looked up in
     * numeric order, one to ten, after the logo.
     */
    public final TextView labelEight;

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelNine;

    public final TextView labelOne;

    public final TextView labelSeven;

    public final TextView labelSix;

    public final TextView labelTen;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final ImageView logoImage;

    /**
     * Parameters are the root and then the fourteen children in lookup order. Ten consecutive
     * TextView parameters mean a reordering at the call site still compiles but mixes up the
     * labels.
     */
    private SummaryCardBinding(ConstraintLayout constraintLayout, FrameLayout headerFrame, ImageView logoImage,
                               TextView labelOne, TextView labelTwo, TextView labelThree,
                               TextView labelFour, TextView labelFive, TextView labelSix,
                               TextView labelSeven, TextView labelEight, TextView labelNine,
                               TextView labelTen, FrameLayout footerFrame, ImageView footerIcon) {
        this.rootLayout = constraintLayout;
        this.headerFrame = headerFrame;
        this.logoImage = logoImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.footerFrame = footerFrame;
        this.footerIcon = footerIcon;
    }

    /**
     * Searches view's children for each id in turn, with i always holding the id being tried, and
     * returns a new binding only when every lookup found a view.
     */
    public static SummaryCardBinding bind(View view) {
        int i = ViewIdResources.summaryCardHeaderFrame;
        // The header frame is looked up first, so a missing header is reported ahead of any other
        // missing view.
        FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (headerFrame != null) {
            i = ViewIdResources.summaryCardLogo;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, i);
            if (logoImage != null) {
                i = ViewIdResources.summaryCardLabelOne;
                TextView labelOne = (TextView) ViewBindings.findChildViewById(view, i);
                if (labelOne != null) {
                    i = ViewIdResources.summaryCardLabelTwo;
                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, i);
                    if (labelTwo != null) {
                        i = ViewIdResources.summaryCardLabelThree;
                        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, i);
                        if (labelThree != null) {
                            i = ViewIdResources.summaryCardLabelFour;
                            TextView labelFour = (TextView) ViewBindings.findChildViewById(view, i);
                            if (labelFour != null) {
                                i = ViewIdResources.summaryCardLabelFive;
                                TextView labelFive = (TextView) ViewBindings.findChildViewById(view, i);
                                if (labelFive != null) {
                                    i = ViewIdResources.summaryCardLabelSix;
                                    TextView labelSix = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (labelSix != null) {
                                        i = ViewIdResources.summaryCardLabelSeven;
                                        TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (labelSeven != null) {
                                            i = ViewIdResources.summaryCardLabelEight;
                                            TextView labelEight = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (labelEight != null) {
                                                i = ViewIdResources.summaryCardLabelNine;
                                                TextView labelNine = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (labelNine != null) {
                                                    i = ViewIdResources.summaryCardLabelTen;
                                                    TextView labelTen = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (labelTen != null) {
                                                        i = ViewIdResources.summaryCardFooterFrame;
                                                        FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (footerFrame != null) {
                                                            i = ViewIdResources.summaryCardFooterIcon;
                                                            ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (footerIcon != null) {
                                                                // The root is cast only here, after all fourteen
                                                                // lookups, so a layout missing a child is reported
                                                                // as a missing view even if the root is of the wrong
                                                                // class. With every child present, a root that is
                                                                // not a ConstraintLayout fails with
                                                                // ClassCastException.
                                                                return new SummaryCardBinding((ConstraintLayout) view,
                                                                        headerFrame,
                                                                        logoImage,
                                                                        labelOne,
                                                                        labelTwo,
                                                                        labelThree,
                                                                        labelFour,
                                                                        labelFive,
                                                                        labelSix,
                                                                        labelSeven,
                                                                        labelEight,
                                                                        labelNine,
                                                                        labelTen,
                                                                        footerFrame,
                                                                        footerIcon);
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
        // Example: labels one to nine are found and labelTen is not, so i equals
        // summaryCardLabelTen and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup may be null when attachToParent is false; it is used only for layout params during
     * inflation and, when asked, as the parent that receives the new view.
     */
    public static SummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.summaryCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated view itself, so the lookups cover only the card's own children,
        // whatever else the parent holds.
        return bind(inflate);
    }
}
