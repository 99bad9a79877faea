/*
 * Abstract binding base that exposes an action button and a view held as documentsTable, plus
 * inflate factories for the residence-alert document-selector layout. The short inflate supplies
 * the default component and forwards to the long one.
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

public abstract class NewRegisterCybeLorBinding4 extends ViewDataBinding {
    public final BnextButton actionButton;
    public final LanteVik documentsTable;

    /**
     * The fields are assigned once here and are final, so they keep pointing at the same views for
     * the life of the binding.
     */
    protected NewRegisterCybeLorBinding4(Object _bindingComponent, View _root, int _localFieldCount, BnextButton actionButton, LanteVik documentsTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.documentsTable = documentsTable;
    }

    public static NewRegisterCybeLorBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewRegisterCybeLorBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding built for this layout is of this type.
        return (NewRegisterCybeLorBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_document_selector_residence_alert, root, attachToRoot, component);
    }
}
