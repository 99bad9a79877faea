/*
 * Abstract binding for the base_alert_table layout that holds one LanteVik table view in the field
 * fragmentPiggyBankDetailAlertTable. The inflate overloads build the layout through the
 * data-binding library and bind attaches to an existing view; each returns the concrete binding
 * the library registers for R.layout.base_alert_table.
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
 * Base binding for layout base_alert_table: the views the binding holds.
 */
public abstract class BaseAlertTableBinding extends ViewDataBinding {

    public final LanteVik fragmentPiggyBankDetailAlertTable;

    protected BaseAlertTableBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik fragmentPiggyBankDetailAlertTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentPiggyBankDetailAlertTable = fragmentPiggyBankDetailAlertTable;
    }

    public static BaseAlertTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_alert_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-supplied layout
     * parameters until it is added somewhere.
     */
    public static BaseAlertTableBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_alert_table, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseAlertTableBinding bind(View view) {
        return (BaseAlertTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_alert_table);
    }
}
