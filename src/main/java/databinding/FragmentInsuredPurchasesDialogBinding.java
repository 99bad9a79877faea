/*
 * Declares the typed views of the fragment_insured_purchases_dialog layout and the static ways to
 * get a binding for it. The concrete subclass fills the three fields from views it finds by id.
 * All three factories hand off to the data binding library with the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

/**
 * Base binding for layout fragment_insured_purchases_dialog.
 */
public abstract class FragmentInsuredPurchasesDialogBinding extends ViewDataBinding {

    /**
     * These are set once by the subclass constructor from the views mapped by id, and the binding
     * offers no way to swap them later.
     */
    public final LanteVik benefitsTable;
    public final TextView policyLink;
    public final TextView helpLink;

    protected FragmentInsuredPurchasesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik benefitsTable, TextView policyLink, TextView helpLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsTable = benefitsTable;
        this.policyLink = policyLink;
        this.helpLink = helpLink;
    }

    /**
     * Inflates the layout and uses root for layout parameters. With attachToRoot false, the caller
     * must add the returned root view itself.
     */
    public static FragmentInsuredPurchasesDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insured_purchases_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the three-argument form with no parent, so the root view has no parent layout
     * parameters until it is added somewhere.
     */
    public static FragmentInsuredPurchasesDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insured_purchases_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentInsuredPurchasesDialogBinding bind(View view) {
        return (FragmentInsuredPurchasesDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_insured_purchases_dialog);
    }
}
