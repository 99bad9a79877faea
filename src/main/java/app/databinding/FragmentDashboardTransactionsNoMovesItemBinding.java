/*
 * Declares the abstract binding for the fragment_dashboard_transactions_no_moves_item layout. It
 * exposes no view fields, so its role is to give the three static factories a common return type
 * and to hand a subclass's setup on to ViewDataBinding. inflate creates a new view tree from the
 * layout, while bind wraps one that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_dashboard_transactions_no_moves_item.
 */
public abstract class FragmentDashboardTransactionsNoMovesItemBinding extends ViewDataBinding {

    protected FragmentDashboardTransactionsNoMovesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentDashboardTransactionsNoMovesItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_no_moves_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and attaching is off, so the inflated root stays detached and receives no
     * parent layout parameters.
     */
    public static FragmentDashboardTransactionsNoMovesItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_no_moves_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardTransactionsNoMovesItemBinding bind(View view) {
        return (FragmentDashboardTransactionsNoMovesItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_transactions_no_moves_item);
    }
}
