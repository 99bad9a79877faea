/*
 * Holds typed references to the views of the transaction list item: a container, a logo image and
 * its overlay, a logo name, title, description, amount, balance-after text, and a status icon with
 * its text. It declares no bound variables. The inflate overloads and bind create or attach an
 * instance through ViewDataBinding with the default binding component, and the protected
 * constructor only stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_transaction_item.
 */
public abstract class TransactionItemBinding extends ViewDataBinding {

    /**
     * Final fields assigned once by the constructor. layout is a ConstraintLayout inside the item
     * rather than the item's root, which the subclass keeps separately.
     */
    public final ConstraintLayout layout;
    public final ImageView componentTransactionItemLogo;
    public final ImageView componentTransactionItemLogoOverlay;
    public final TextView logoName;
    public final TextView componentTransactionItemTitle;
    public final TextView componentTransactionItemDescription;
    public final TextView componentTransactionItemAmount;
    public final TextView balanceAfter;
    public final ImageView statusIcon;
    public final TextView statusText;

    /**
     * Five TextView parameters run consecutively after the two logo images. Swapping two of them
     * compiles but binds the wrong text, so keep the order identical to the fields.
     */
    protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, ImageView componentTransactionItemLogo, ImageView componentTransactionItemLogoOverlay, TextView logoName, TextView componentTransactionItemTitle, TextView componentTransactionItemDescription, TextView componentTransactionItemAmount, TextView balanceAfter, ImageView statusIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.componentTransactionItemLogo = componentTransactionItemLogo;
        this.componentTransactionItemLogoOverlay = componentTransactionItemLogoOverlay;
        this.logoName = logoName;
        this.componentTransactionItemTitle = componentTransactionItemTitle;
        this.componentTransactionItemDescription = componentTransactionItemDescription;
        this.componentTransactionItemAmount = componentTransactionItemAmount;
        this.balanceAfter = balanceAfter;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the item to root immediately, and false only
     * takes layout parameters from root.
     */
    public static TransactionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the caller to attach the returned root view.
     */
    public static TransactionItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from component_transaction_item, casting the result to this
     * type.
     */
    public static TransactionItemBinding bind(View view) {
        return (TransactionItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_item);
    }
}
