/*
 * Holds a header ConstraintLayout, a RecyclerView and two TextViews from the
 * dashboard_transactions layout, each in a final field set by a concrete subclass. inflate creates
 * a new tree and bind wraps one already inflated from that layout, both using the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout dashboard_transactions: the views the binding holds.
 */
public abstract class DashboardTransactionsBinding extends ViewDataBinding {

    public final ConstraintLayout header;
    public final RecyclerView transactionsList;
    public final TextView transactionsSeeAll;
    public final TextView titleText;

    /**
     * Stores each view unchanged; _localFieldCount goes to ViewDataBinding, which uses it to size
     * its listeners for observed fields.
     */
    protected DashboardTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout header, RecyclerView transactionsList, TextView transactionsSeeAll, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.transactionsList = transactionsList;
        this.transactionsSeeAll = transactionsSeeAll;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters when it is not null.
     */
    public static DashboardTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_transactions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardTransactionsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_transactions, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is only valid for a view inflated from dashboard_transactions.
     */
    public static DashboardTransactionsBinding bind(View view) {
        return (DashboardTransactionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_transactions);
    }
}
