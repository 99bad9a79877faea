/*
 * Gives typed access to the views of layout fenra_tor_selector: a collapsable toolbar, an alert,
 * and the chevron, container, description, image, overlay and title views whose ids share the
 * fragmentNewCardTypeSelector prefix. Bindings come from the static inflate and bind methods,
 * which hand the layout id and the default component to the data binding library. The library
 * builds the concrete subclass, and that subclass passes the found views into the protected
 * constructor, where they are fixed in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fenra_tor_selector: the views the binding holds.
 */
public abstract class FenraTorSelectorBindingBase extends ViewDataBinding {

    /**
     * Typed as the collapsable toolbar class, so its own methods can be called without a cast.
     */
    public final BnextCollapsableToolbar bnextToolbar;
    public final BnextAlert fragmentNewCardTypeSelectorAlert;
    /**
     * Declared as ImageView, like the image field below it; the two differ only by which layout id
     * supplied them.
     */
    public final ImageView fragmentNewCardTypeSelectorVirtualCardChevron;
    public final ConstraintLayout fragmentNewCardTypeSelectorVirtualCardContainer;
    public final TextView fragmentNewCardTypeSelectorVirtualCardDescription;
    public final ImageView fragmentNewCardTypeSelectorVirtualCardImage;
    /**
     * Typed as plain View, so only View methods are reachable through this field without a cast.
     */
    public final View fragmentNewCardTypeSelectorVirtualCardOverlay;
    /**
     * Same type as the description field, so the two can be confused when passed by position.
     */
    public final TextView fragmentNewCardTypeSelectorVirtualCardTitle;

    /**
     * Views arrive by position after _localFieldCount. The two TextViews, description and title,
     * share a type, as do the two ImageViews, chevron and image. Swapping either pair still
     * compiles but binds each field to the other view, so the subclass must follow this order
     * exactly.
     */
    protected FenraTorSelectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, BnextAlert fragmentNewCardTypeSelectorAlert, ImageView fragmentNewCardTypeSelectorVirtualCardChevron, ConstraintLayout fragmentNewCardTypeSelectorVirtualCardContainer, TextView fragmentNewCardTypeSelectorVirtualCardDescription, ImageView fragmentNewCardTypeSelectorVirtualCardImage, View fragmentNewCardTypeSelectorVirtualCardOverlay, TextView fragmentNewCardTypeSelectorVirtualCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentNewCardTypeSelectorAlert = fragmentNewCardTypeSelectorAlert;
        this.fragmentNewCardTypeSelectorVirtualCardChevron = fragmentNewCardTypeSelectorVirtualCardChevron;
        this.fragmentNewCardTypeSelectorVirtualCardContainer = fragmentNewCardTypeSelectorVirtualCardContainer;
        this.fragmentNewCardTypeSelectorVirtualCardDescription = fragmentNewCardTypeSelectorVirtualCardDescription;
        this.fragmentNewCardTypeSelectorVirtualCardImage = fragmentNewCardTypeSelectorVirtualCardImage;
        this.fragmentNewCardTypeSelectorVirtualCardOverlay = fragmentNewCardTypeSelectorVirtualCardOverlay;
        this.fragmentNewCardTypeSelectorVirtualCardTitle = fragmentNewCardTypeSelectorVirtualCardTitle;
    }

    /**
     * attachToRoot true adds the result to root; false only borrows root's layout parameters.
     */
    public static FenraTorSelectorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fenra_tor_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the caller attaches the returned root view and root-level layout
     * parameters wait until then.
     */
    public static FenraTorSelectorBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fenra_tor_selector, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FenraTorSelectorBindingBase bind(View view) {
        // The cast holds only for a view inflated from fenra_tor_selector.
        return (FenraTorSelectorBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fenra_tor_selector);
    }
}
