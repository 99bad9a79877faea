/*
 * Holds four text views of the insured_purchases_help_dialog layout, for required data, mail,
 * phone and policy number. A binding comes from inflating that layout, with or without a parent,
 * or from binding a view inflated from it earlier, and every path goes through the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout insured_purchases_help_dialog: the views the binding holds.
 */
public abstract class InsuredPurchasesHelpDialogBinding extends ViewDataBinding {

    public final TextView dataRequired;
    public final TextView mail;
    public final TextView phone;
    public final TextView policyNumber;

    /**
     * The three leading arguments pass to ViewDataBinding unchanged; the four views are stored in
     * the order given, so a subclass must pass them in that order.
     */
    protected InsuredPurchasesHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dataRequired, TextView mail, TextView phone, TextView policyNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataRequired = dataRequired;
        this.mail = mail;
        this.phone = phone;
        this.policyNumber = policyNumber;
    }

    public static InsuredPurchasesHelpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.insured_purchases_help_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InsuredPurchasesHelpDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.insured_purchases_help_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this on the root view of an already inflated insured_purchases_help_dialog; the result
     * is cast to this type.
     */
    public static InsuredPurchasesHelpDialogBinding bind(View view) {
        return (InsuredPurchasesHelpDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.insured_purchases_help_dialog);
    }
}
