/*
 * Collects the widgets of an account item layout into one object, giving callers typed fields in
 * place of repeated id lookups. inflate adds the layout's views directly under a caller-supplied
 * parent and then calls bind on that parent, while bind alone works on any view tree that already
 * holds the same ids. bind looks up all thirty-five ids in a fixed order and keeps the id being
 * tried in a single local. It calls the private constructor only once every lookup has returned a
 * view; a failed lookup ends in one shared throw naming the missing id, so no partly filled
 * instance is ever created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.dravono.bnext.ui_toolkit.content.BnextAvatar;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge;
import com.dravono.bnext.ui_toolkit.ui.ProgressIndicatorMolecule;

import java.util.Objects;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

/**
 * Instances can only come from bind or inflate, because the constructor is private; each one holds
 * references to views it does not create, and keeps no state beyond them.
 */
public final class AccountItemBinding {
    /**
     * The view that bind searched. After inflate this is the caller's parent group rather than a
     * view made from the layout, and it is the only field that getRoot exposes.
     */
    private final View rootView;

    /**
     * Each public field is final and non-null for every instance, since bind throws before
     * reaching the constructor whenever any lookup returns null.
     */
    public final BnextAvatar avatar;

    public final BnextBadge badge;

    public final BnextCheckbox checkbox;

    /**
     * Barrier and Space children are held and checked exactly like visible widgets: if one of them
     * is absent from the layout, bind fails just as it would for a missing text or image view.
     */
    public final Barrier bottomBarrier;

    public final Space bottomSpace;

    public final TextView captionText;

    public final SwitchMaterial toggle;

    public final Barrier endBarrier;

    public final TextView statusText;

    /**
     * The ordinal image fields match the ordinal in their id constants. bind fetches the first to
     * third after the hint, the fourth to seventh after the radio button, and the eighth after the
     * label, so their lookup order does not follow their numbering.
     */
    public final ImageView eighthImage;

    public final ImageView firstImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final Barrier footerBarrier;

    public final ImageView iconOverlay;

    public final Barrier lastBarrier;

    public final BnextRadioButton radioButton;

    public final TextView hintText;

    public final ImageView leadingIcon;

    public final TextView labelText;

    public final Barrier startBarrier;

    public final ImageView thirdImage;

    /**
     * Typed as the toolkit's progress indicator class; if the view carrying this id is of some
     * other class, bind fails with ClassCastException at the cast instead of with its missing-view
     * exception.
     */
    public final ProgressIndicatorMolecule progressIndicator;

    public final TextInputEditText inputField;

    public final ImageView trailingIcon;

    public final Space spaceOne;

    public final Space spaceTwo;

    public final ImageView secondImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView titleText;

    public final Space topSpace;

    public final TextView subtitleText;

    public final ImageView seventhImage;

    public final ImageView sixthImage;

    /**
     * Parameters follow bind's lookup order, not the order in which the fields are declared; the
     * generically named barrier and space go to startBarrier and topSpace. Many parameters share a
     * type, so swapping two ImageView or TextView arguments at a call site would still compile yet
     * wire widgets to the wrong fields.
     */
    private AccountItemBinding(View view, Barrier barrier, Space space, TextView titleText,
                               BnextAvatar avatar, BnextBadge badge, TextView subtitleText, ImageView leadingIcon,
                               BnextCheckbox checkbox, ImageView trailingIcon, TextInputEditText inputField,
                               TextView hintText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                               TextView captionText, ProgressIndicatorMolecule progressIndicator,
                               BnextRadioButton radioButton, ImageView fourthImage, ImageView fifthImage,
                               ImageView sixthImage, ImageView seventhImage, TextView labelText,
                               ImageView eighthImage, TextView statusText, SwitchMaterial toggle,
                               TextView primaryText, TextView secondaryText, Barrier endBarrier, Space bottomSpace,
                               Barrier footerBarrier, ImageView iconOverlay, Barrier bottomBarrier,
                               Space spaceOne, Space spaceTwo, Barrier lastBarrier) {
        // Stored unchanged; bind passes the same view it searched, so every other field refers to
        // a descendant of it.
        this.rootView = view;
        this.startBarrier = barrier;
        this.topSpace = space;
        this.titleText = titleText;
        this.avatar = avatar;
        this.badge = badge;
        this.subtitleText = subtitleText;
        this.leadingIcon = leadingIcon;
        this.checkbox = checkbox;
        this.trailingIcon = trailingIcon;
        this.inputField = inputField;
        this.hintText = hintText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.captionText = captionText;
        this.progressIndicator = progressIndicator;
        this.radioButton = radioButton;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.labelText = labelText;
        this.eighthImage = eighthImage;
        this.statusText = statusText;
        this.toggle = toggle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.endBarrier = endBarrier;
        this.bottomSpace = bottomSpace;
        this.footerBarrier = footerBarrier;
        this.iconOverlay = iconOverlay;
        this.bottomBarrier = bottomBarrier;
        this.spaceOne = spaceOne;
        this.spaceTwo = spaceTwo;
        this.lastBarrier = lastBarrier;
    }

    /**
     * Resolves every child id against view and returns a binding only when all of them are
     * present; otherwise it throws NullPointerException naming the first absent id. It can be
     * called on an inflated tree or on the parent filled by inflate, and each call does a fresh
     * set of searches and returns a new instance.
     */
    public static AccountItemBinding bind(View view) {
        // i is reassigned before each lookup, so whenever a lookup comes back null it still holds
        // the id that was being tried; the single throw at the bottom reads it to build its
        // message.
        int i = ViewIdResources.accountItemStartBarrier;
        // findChildViewById walks the direct children of view in order, calls findViewById on
        // each, and returns the first match. It returns null when view is not a ViewGroup or no
        // descendant carries the id, and it never matches view itself.
        Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
        // Every non-null result opens one more nested block; a null at any depth drops past all
        // the closing braces to the throw, so later ids are not looked up at all.
        if (startBarrier != null) {
            i = ViewIdResources.accountItemTopSpace;
            Space topSpace = (Space) ViewBindings.findChildViewById(view, i);
            if (topSpace != null) {
                i = ViewIdResources.accountItemTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = ViewIdResources.accountItemAvatar;
                    // Casts like this one assume the layout declares the toolkit class for the id;
                    // a null passes through the cast unchanged and is caught by the check below.
                    BnextAvatar avatar = (BnextAvatar) ViewBindings.findChildViewById(view, i);
                    if (avatar != null) {
                        i = ViewIdResources.accountItemBadge;
                        BnextBadge badge = (BnextBadge) ViewBindings.findChildViewById(view, i);
                        if (badge != null) {
                            i = ViewIdResources.accountItemSubtitle;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (subtitleText != null) {
                                i = ViewIdResources.accountItemLeadingIcon;
                                ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (leadingIcon != null) {
                                    i = ViewIdResources.accountItemCheckbox;
                                    BnextCheckbox checkbox = (BnextCheckbox) ViewBindings.findChildViewById(view, i);
                                    if (checkbox != null) {
                                        i = ViewIdResources.accountItemTrailingIcon;
                                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (trailingIcon != null) {
                                            i = ViewIdResources.accountItemInput;
                                            // The view found under this id must be a
                                            // TextInputEditText or a subclass of it; a plain
                                            // EditText would pass the lookup and then fail this
                                            // cast.
                                            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                            if (inputField != null) {
                                                i = ViewIdResources.accountItemHint;
                                                TextView hintText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (hintText != null) {
                                                    i = ViewIdResources.accountItemFirstImage;
                                                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (firstImage != null) {
                                                        i = ViewIdResources.accountItemSecondImage;
                                                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (secondImage != null) {
                                                            i = ViewIdResources.accountItemThirdImage;
                                                            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (thirdImage != null) {
                                                                i = ViewIdResources.accountItemCaption;
                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (captionText != null) {
                                                                    i = ViewIdResources.accountItemProgress;
                                                                    ProgressIndicatorMolecule progressIndicator =
                                                                            (ProgressIndicatorMolecule) ViewBindings.findChildViewById(view, i);
                                                                    if (progressIndicator != null) {
                                                                        // Lookup order decides only which id gets reported
                                                                        // when several are missing at once, because the
                                                                        // first null ends the chain; the set of fields
                                                                        // filled on success stays the same whatever the
                                                                        // order.
                                                                        i = ViewIdResources.accountItemRadioButton;
                                                                        BnextRadioButton radioButton =
                                                                                (BnextRadioButton) ViewBindings.findChildViewById(view, i);
                                                                        if (radioButton != null) {
                                                                            i = ViewIdResources.accountItemFourthImage;
                                                                            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (fourthImage != null) {
                                                                                i = ViewIdResources.accountItemFifthImage;
                                                                                ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (fifthImage != null) {
                                                                                    i = ViewIdResources.accountItemSixthImage;
                                                                                    ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (sixthImage != null) {
                                                                                        i = ViewIdResources.accountItemSeventhImage;
                                                                                        ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (seventhImage != null) {
                                                                                            i = ViewIdResources.accountItemLabel;
                                                                                            TextView labelText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (labelText != null) {
                                                                                                i = ViewIdResources.accountItemEighthImage;
                                                                                                ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (eighthImage != null) {
                                                                                                    i = ViewIdResources.accountItemStatus;
                                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (statusText != null) {
                                                                                                        i = ViewIdResources.accountItemToggle;
                                                                                                        // Like every lookup, the toggle is required: a
                                                                                                        // layout variant without it makes the whole bind
                                                                                                        // fail, even though the views found before it are
                                                                                                        // valid.
                                                                                                        SwitchMaterial toggle =
                                                                                                                (SwitchMaterial) ViewBindings.findChildViewById(view, i);
                                                                                                        if (toggle != null) {
                                                                                                            i = ViewIdResources.accountItemPrimaryText;
                                                                                                            TextView primaryText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (primaryText != null) {
                                                                                                                i = ViewIdResources.accountItemSecondaryText;
                                                                                                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (secondaryText != null) {
                                                                                                                    // Apart from the overlay icon, the remaining lookups
                                                                                                                    // are barriers and spaces; they are required exactly
                                                                                                                    // as the widgets above are.
                                                                                                                    i = ViewIdResources.accountItemEndBarrier;
                                                                                                                    Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (endBarrier != null) {
                                                                                                                        i = ViewIdResources.accountItemBottomSpace;
                                                                                                                        Space bottomSpace = (Space) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (bottomSpace != null) {
                                                                                                                            i = ViewIdResources.accountItemFooterBarrier;
                                                                                                                            Barrier footerBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (footerBarrier != null) {
                                                                                                                                i = ViewIdResources.accountItemIconOverlay;
                                                                                                                                ImageView iconOverlay = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (iconOverlay != null) {
                                                                                                                                    i = ViewIdResources.accountItemBottomBarrier;
                                                                                                                                    Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (bottomBarrier != null) {
                                                                                                                                        i = ViewIdResources.accountItemSpaceOne;
                                                                                                                                        Space spaceOne = (Space) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (spaceOne != null) {
                                                                                                                                            i = ViewIdResources.accountItemSpaceTwo;
                                                                                                                                            Space spaceTwo = (Space) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (spaceTwo != null) {
                                                                                                                                                i = ViewIdResources.accountItemLastBarrier;
                                                                                                                                                // The last lookup; the constructor call below is
                                                                                                                                                // reached only when all thirty-five results are
                                                                                                                                                // non-null.
                                                                                                                                                Barrier lastBarrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (lastBarrier != null) {
                                                                                                                                                    // Arguments are listed in the constructor's
                                                                                                                                                    // parameter order, with view itself first as the
                                                                                                                                                    // root; keep both lists aligned when adding or
                                                                                                                                                    // removing a view.
                                                                                                                                                    return new AccountItemBinding(view, startBarrier, topSpace, titleText, avatar,
                                                                                                                                                            badge, subtitleText, leadingIcon, checkbox, trailingIcon, inputField, hintText,
                                                                                                                                                            firstImage, secondImage, thirdImage, captionText, progressIndicator, radioButton,
                                                                                                                                                            fourthImage, fifthImage, sixthImage, seventhImage, labelText, eighthImage, statusText,
                                                                                                                                                            toggle, primaryText, secondaryText, endBarrier, bottomSpace, footerBarrier, iconOverlay, bottomBarrier,
                                                                                                                                                            spaceOne, spaceTwo, lastBarrier);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: startBarrier and topSpace are
        // found but the title is not, so i equals accountItemTitle and the message ends with that
        // id's full resource name in package:type/entry form. If the id is unknown to view's
        // resources, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Adds the layout's views to viewGroup and binds viewGroup itself, so the binding's root is
     * the caller's parent and the lookups search all of that parent's children. If the parent
     * already held an earlier child carrying one of these ids, that child is found first, since
     * children are searched in order.
     */
    public static AccountItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent stops here with a NullPointerException whose message is "parent", before
        // anything is inflated, because the views are attached directly to it.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root, the two-argument inflate attaches the inflated views to viewGroup
        // and returns that root, so the result is not needed.
        layoutInflater.inflate(LayoutIds.accountItem, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns exactly the view bind received; after inflate that is the parent group passed in,
     * which the caller already holds.
     */
    public View getRoot() {
        return rootView;
    }
}
