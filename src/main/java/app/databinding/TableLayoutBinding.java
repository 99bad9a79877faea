/*
 * Declares the table view of layout table_layout and three factories for a binding: two inflate
 * overloads that create the view tree and a bind that wraps an existing one.
 * TableLayoutBindingImpl extends this class and fills the field.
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
 * Base binding for layout table_layout.
 */
public abstract class TableLayoutBinding extends ViewDataBinding {

    public final LanteVik table;

    protected TableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    public static TableLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TableLayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of a table_layout tree, since the result is cast to this
     * type.
     */
    public static TableLayoutBinding bind(View view) {
        return (TableLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.table_layout);
    }
}
