/*
 * Exposes the toolbar, the LanteVik requirements view and the next button of the
 * fragment_new_register_cybe_lor_requirements layout as public final fields. Callers can use these
 * views directly. The static factories either inflate that layout, into a parent or detached, or
 * bind a view that already exists. Each factory passes the layout id and the default component
 * from DataBindingUtil to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_new_register_cybe_lor_requirements.
 */
public abstract class FragmentNewRegisterCybeLorRequirementsBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final LanteVik requirementsTable;
    public final BnextButton nextButton;

    /**
     * Protected, so only a subclass builds it, passing the observable slot count and the views it
     * found. Each view is stored once.
     */
    protected FragmentNewRegisterCybeLorRequirementsBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, LanteVik requirementsTable, BnextButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.requirementsTable = requirementsTable;
        this.nextButton = nextButton;
    }

    public static FragmentNewRegisterCybeLorRequirementsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_cybe_lor_requirements, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attaching, so the caller must add the returned root view to a
     * hierarchy.
     */
    public static FragmentNewRegisterCybeLorRequirementsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_cybe_lor_requirements, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterCybeLorRequirementsBinding bind(View view) {
        return (FragmentNewRegisterCybeLorRequirementsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_cybe_lor_requirements);
    }
}
