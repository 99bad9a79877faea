/*
 * Exposes the one LanteVik view of the statement_table layout as the final field statementTable.
 * inflate builds the tree from the layout resource and bind adopts a tree already built from it,
 * each using DataBindingUtil's default component.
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
 * Base binding for layout statement_table: the views the binding holds.
 */
public abstract class StatementTableBaseBinding extends ViewDataBinding {

    public final LanteVik statementTable;

    protected StatementTableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik statementTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementTable = statementTable;
    }

    /**
     * When root is null, attachToRoot has no effect. When root is given but attachToRoot is false,
     * root only supplies layout parameters for the inflated view.
     */
    public static StatementTableBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.statement_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatementTableBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.statement_table, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static StatementTableBaseBinding bind(View view) {
        return (StatementTableBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.statement_table);
    }
}
