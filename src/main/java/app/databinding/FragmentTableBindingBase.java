/*
 * Holds the single LanteVik of the fragment_table layout in the field table. Static inflate and
 * bind methods build the binding with the default binding component, so callers get that one view
 * without searching the tree themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

/**
 * Base binding for layout fragment_table: the views the binding holds.
 */
public abstract class FragmentTableBindingBase extends ViewDataBinding {

    public final LanteVik table;

    /**
     * The only view argument, stored once in a final field.
     */
    protected FragmentTableBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    /**
     * The new tree joins root only when attachToRoot is true.
     */
    public static FragmentTableBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned root view has no parent and must be attached by the caller.
     */
    public static FragmentTableBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_table, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from fragment_table for the cast to succeed.
     */
    public static FragmentTableBindingBase bind(View view) {
        return (FragmentTableBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_table);
    }
}
