/*
 * Holds typed references to the views of layout component_transaction_details: date rows, original
 * amount and exchange rate text, send and receive rows, and a disclaimer. It has no bound
 * variables. The inflate overloads and bind create or attach an instance through ViewDataBinding
 * with the default binding component, and the protected constructor only stores the views it
 * receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_transaction_details.
 */
public abstract class TransactionDetailsBinding extends ViewDataBinding {

    /**
     * Final fields, each assigned once in the constructor in the same order as its parameters.
     */
    public final LinearLayout datesLayout;
    public final TextView operationDateText;
    public final TextView paymentDateText;
    public final LinearLayout foreignPurchaseLayout;
    public final TextView originalAmountText;
    public final TextView exchangeRateText;
    public final LinearLayout extraRowLayout;
    public final LinearLayout sendLayout;
    public final TextView sendText;
    public final LinearLayout receiveLayout;
    public final TextView receiveText;
    public final TextView disclaimerText;

    /**
     * The parameters after _localFieldCount follow the field order exactly. Seven are TextViews
     * and five are LinearLayouts, so a swapped argument compiles and binds the wrong view.
     */
    protected TransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout datesLayout, TextView operationDateText, TextView paymentDateText, LinearLayout foreignPurchaseLayout, TextView originalAmountText, TextView exchangeRateText, LinearLayout extraRowLayout, LinearLayout sendLayout, TextView sendText, LinearLayout receiveLayout, TextView receiveText, TextView disclaimerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datesLayout = datesLayout;
        this.operationDateText = operationDateText;
        this.paymentDateText = paymentDateText;
        this.foreignPurchaseLayout = foreignPurchaseLayout;
        this.originalAmountText = originalAmountText;
        this.exchangeRateText = exchangeRateText;
        this.extraRowLayout = extraRowLayout;
        this.sendLayout = sendLayout;
        this.sendText = sendText;
        this.receiveLayout = receiveLayout;
        this.receiveText = receiveText;
        this.disclaimerText = disclaimerText;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated tree to root, and false uses
     * root only for layout parameters.
     */
    public static TransactionDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view is not attached anywhere until the caller
     * adds it.
     */
    public static TransactionDetailsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view inflated from component_transaction_details and casts the result
     * to this type.
     */
    public static TransactionDetailsBinding bind(View view) {
        return (TransactionDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_details);
    }
}
