/*
 * Holds the views of the loyalty_transaction_detail layout: an alert, a LanteVik detail table,
 * status and amount texts, an error view and a retry text. Its static methods either inflate that
 * layout, attached to a parent or standalone, or bind a view inflated from it before. Each returns
 * the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.TransactionSomethingWrongView;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;

/**
 * Base binding for layout loyalty_transaction_detail: the views the binding holds.
 */
public abstract class LoyaltyTransactionDetailBinding extends ViewDataBinding {

    public final BnextAlert alert;
    public final LanteVik detailTable;
    public final TextView statusText;
    public final TextView amountText;
    public final TransactionSomethingWrongView errorView;
    public final TextView retryText;

    /**
     * Keeps the six views in final fields in the order given; only the binding component, root and
     * observed-field count go to ViewDataBinding.
     */
    protected LoyaltyTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextAlert alert, LanteVik detailTable, TextView statusText, TextView amountText, TransactionSomethingWrongView errorView, TextView retryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.detailTable = detailTable;
        this.statusText = statusText;
        this.amountText = amountText;
        this.errorView = errorView;
        this.retryText = retryText;
    }

    public static LoyaltyTransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_transaction_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyTransactionDetailBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_transaction_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a loyalty_transaction_detail tree; the library's binding for it
     * is cast to this type.
     */
    public static LoyaltyTransactionDetailBinding bind(View view) {
        return (LoyaltyTransactionDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loyalty_transaction_detail);
    }
}
