/*
 * Holds the toolbar, the body text, the send button and the LanteVik view of the
 * fragment_new_register_brale_tor layout as public final fields. Callers get the binding from one
 * of three static factories. Each factory hands this layout id and the default component from
 * DataBindingUtil to ViewDataBinding, then casts the result to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_new_register_brale_tor: the views the binding holds.
 */
public abstract class FragmentNewRegisterBraleTorBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final TextView body;
    public final BnextButton sendButton;
    public final LanteVik table;

    /**
     * Protected, so a subclass supplies the views it located. The fields are assigned once here
     * and stay fixed for the life of the binding.
     */
    protected FragmentNewRegisterBraleTorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView body, BnextButton sendButton, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.body = body;
        this.sendButton = sendButton;
        this.table = table;
    }

    /**
     * With attachToRoot true the inflated layout is added to root at once. With false, root only
     * supplies layout params and the caller adds the returned view.
     */
    public static FragmentNewRegisterBraleTorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_brale_tor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterBraleTorBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_brale_tor, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterBraleTorBindingBase bind(View view) {
        return (FragmentNewRegisterBraleTorBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_brale_tor);
    }
}
