/*
 * Declares the toolbar, the header text, the LanteVik view and the docked continue button of the
 * fragment_new_register_additional_information_form layout as public final fields. Callers reach
 * these views without searching by id. Instances come from three static factories, which either
 * inflate the layout or wrap an existing view. Each factory goes through ViewDataBinding with this
 * layout id and the default component from DataBindingUtil, and the result is cast to this
 * abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_new_register_additional_information_form.
 */
public abstract class FragmentNewRegisterAdditionalInformationFormBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final TextView headerText;
    public final LanteVik table;
    public final BnextButtonDocked continueButton;

    /**
     * Protected, so only a subclass calls it. It passes the observable slot count for the
     * superclass and the views it found, and each view is stored once.
     */
    protected FragmentNewRegisterAdditionalInformationFormBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView headerText, LanteVik table, BnextButtonDocked continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.table = table;
        this.continueButton = continueButton;
    }

    public static FragmentNewRegisterAdditionalInformationFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_additional_information_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterAdditionalInformationFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_additional_information_form, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, so the view's
     * existing hierarchy is kept.
     */
    public static FragmentNewRegisterAdditionalInformationFormBinding bind(View view) {
        return (FragmentNewRegisterAdditionalInformationFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_additional_information_form);
    }
}
