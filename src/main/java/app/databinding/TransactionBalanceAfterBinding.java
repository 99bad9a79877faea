/*
 * Exposes a balance text view and a LinearLayout from layout component_transaction_balance_after,
 * and offers inflate and bind factories that all use DataBindingUtil's default component.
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
 * Base binding for layout component_transaction_balance_after: the views the binding holds.
 */
public abstract class TransactionBalanceAfterBinding extends ViewDataBinding {

    public final TextView balanceView;
    public final LinearLayout afterContainer;

    /**
     * Stores views a subclass has already found; the super call records the root and the number of
     * observable fields.
     */
    protected TransactionBalanceAfterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceView, LinearLayout afterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
        this.afterContainer = afterContainer;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false root only provides layout
     * params, and the caller attaches the result.
     */
    public static TransactionBalanceAfterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_balance_after, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionBalanceAfterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_balance_after, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast means the view must come from component_transaction_balance_after.
     */
    public static TransactionBalanceAfterBinding bind(View view) {
        return (TransactionBalanceAfterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_balance_after);
    }
}
