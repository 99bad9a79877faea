/*
 * Exposes the views of the fragment_new_register_terms_conditions layout through public final
 * fields: a collapsable toolbar, the two checkboxes acceptCheckbox and marketingCheckbox, and the
 * docked continueButton. The static inflate and bind methods create or attach the binding with the
 * default binding component. The library chooses the concrete subclass from the layout id, so
 * callers only ever work with this abstract class and read the views straight from its fields.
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
 * Base binding for layout fragment_new_register_terms_conditions.
 */
public abstract class FragmentNewRegisterTermsConditionsBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar navigationToolbar;
    public final BnextCheckbox acceptCheckbox;
    /**
     * This field has the same type as acceptCheckbox, so only its constructor position decides
     * which checkbox view it holds.
     */
    public final BnextCheckbox marketingCheckbox;
    public final BnextButtonDocked continueButton;

    /**
     * The view arguments must arrive in declared order. The two checkbox parameters share a type,
     * so swapping them would still compile but would leave each field pointing at the other box.
     */
    protected FragmentNewRegisterTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar navigationToolbar, BnextCheckbox acceptCheckbox, BnextCheckbox marketingCheckbox, BnextButtonDocked continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationToolbar = navigationToolbar;
        this.acceptCheckbox = acceptCheckbox;
        this.marketingCheckbox = marketingCheckbox;
        this.continueButton = continueButton;
    }

    /**
     * root supplies layout parameters; the tree becomes its child only when attachToRoot is true.
     */
    public static FragmentNewRegisterTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_terms_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned root view is neither parented nor attached, so the caller places it in a
     * container.
     */
    public static FragmentNewRegisterTermsConditionsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_terms_conditions, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tree comes from this layout fits, because the layout id given here decides
     * which binding class is built and cast.
     */
    public static FragmentNewRegisterTermsConditionsBinding bind(View view) {
        return (FragmentNewRegisterTermsConditionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_terms_conditions);
    }
}
