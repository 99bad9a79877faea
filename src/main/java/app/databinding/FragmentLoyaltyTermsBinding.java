/*
 * Exposes the toolbar, the two checkboxes and the docked buttons of the fragment_loyalty_terms
 * layout as public final fields. Callers therefore reach these views directly instead of looking
 * them up. Callers get an instance from one of three static factories, and all of them pass the
 * same layout id and the default component from DataBindingUtil to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_loyalty_terms.
 */
public abstract class FragmentLoyaltyTermsBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final BnextCheckbox termsCheckbox;
    public final BnextCheckbox consentCheckbox;
    public final BnextButtonDocked bottomButtons;

    /**
     * _localFieldCount is the number of observable slots the superclass reserves. Subclasses pass
     * it together with the views they found, and each view is stored once.
     */
    protected FragmentLoyaltyTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextCheckbox termsCheckbox, BnextCheckbox consentCheckbox, BnextButtonDocked bottomButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.termsCheckbox = termsCheckbox;
        this.consentCheckbox = consentCheckbox;
        this.bottomButtons = bottomButtons;
    }

    /**
     * With attachToRoot true the inflated layout is added to root at once. With false, root only
     * supplies layout params and the caller adds the view later.
     */
    public static FragmentLoyaltyTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyTermsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_terms, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from fragment_loyalty_terms, so no new views are
     * created.
     */
    public static FragmentLoyaltyTermsBinding bind(View view) {
        return (FragmentLoyaltyTermsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_terms);
    }
}
