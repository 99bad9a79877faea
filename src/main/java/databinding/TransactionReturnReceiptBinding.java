/*
 * Gives typed access to the single button of component_transaction_return_receipt. Factories
 * inflate the layout or bind its existing root through the default binding component, and the
 * constructor stores the button once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout component_transaction_return_receipt.
 */
public abstract class TransactionReturnReceiptBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the Impl's lookup; null if the layout has no R.id.button.
     */
    public final BnextButton button;

    protected TransactionReturnReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; otherwise it comes back
     * detached.
     */
    public static TransactionReturnReceiptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_return_receipt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionReturnReceiptBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_return_receipt, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so view should be this layout's root.
     */
    public static TransactionReturnReceiptBinding bind(View view) {
        return (TransactionReturnReceiptBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_return_receipt);
    }
}
