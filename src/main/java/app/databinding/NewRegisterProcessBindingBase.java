/*
 * Exposes the body and title text views, the button and the LanteVik table of
 * fragment_new_register_process as public final fields. A subclass constructor sets them once. The
 * static inflate and bind methods route through the data binding library's default component for
 * this layout id.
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

/**
 * Base binding for layout fragment_new_register_process: the views the binding holds.
 */
public abstract class NewRegisterProcessBindingBase extends ViewDataBinding {

    public final TextView body;
    public final BnextButton button;
    public final LanteVik table;
    public final TextView title;

    /**
     * Stores each view exactly as passed. A subclass must pass them in this parameter order: body
     * and title are both TextView, so swapping them would still compile but bind the wrong view.
     */
    protected NewRegisterProcessBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView body, BnextButton button, LanteVik table, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.button = button;
        this.table = table;
        this.title = title;
    }

    public static NewRegisterProcessBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_process, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterProcessBindingBase inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_process, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterProcessBindingBase bind(View view) {
        return (NewRegisterProcessBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_process);
    }
}
