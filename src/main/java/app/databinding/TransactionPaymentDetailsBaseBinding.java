/*
 * Holds typed references to three views of layout transaction_payment_details: a date container,
 * the payment details layout and a description text. Callers get an instance from the inflate
 * overloads or bind, each going through ViewDataBinding with the default binding component, and
 * the protected constructor only stores the views.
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
 * Base binding for layout transaction_payment_details: the views the binding holds.
 */
public abstract class TransactionPaymentDetailsBaseBinding extends ViewDataBinding {

    /**
     * Final, and set once in the constructor in parameter order.
     */
    public final LinearLayout detailsDatePaymentDateContainer;
    public final LinearLayout paymentDetailsLayout;
    public final TextView description;

    /**
     * The two LinearLayout parameters come first and share a type, so swapping them compiles but
     * stores each in the other's field.
     */
    protected TransactionPaymentDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailsDatePaymentDateContainer, LinearLayout paymentDetailsLayout, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsDatePaymentDateContainer = detailsDatePaymentDateContainer;
        this.paymentDetailsLayout = paymentDetailsLayout;
        this.description = description;
    }

    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    public static TransactionPaymentDetailsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.transaction_payment_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view is returned unattached.
     */
    public static TransactionPaymentDetailsBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.transaction_payment_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from transaction_payment_details; the result is cast to
     * this type.
     */
    public static TransactionPaymentDetailsBaseBinding bind(View view) {
        return (TransactionPaymentDetailsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_payment_details);
    }
}
