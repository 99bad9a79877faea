/*
 * Abstract data binding for fragment_dashboard_transactions_placeholder_movements_title, which
 * exposes no view fields of its own. Callers get an instance from the inflate overloads, which
 * inflate the layout by id with or without a parent, or from bind, which wraps a view that is
 * already inflated. All of them go through ViewDataBinding with the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_dashboard_transactions_placeholder_movements_title.
 */
public abstract class FragmentDashboardTransactionsPlaceholderMovementsTitleBinding extends ViewDataBinding {

    protected FragmentDashboardTransactionsPlaceholderMovementsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentDashboardTransactionsPlaceholderMovementsTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_movements_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardTransactionsPlaceholderMovementsTitleBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_movements_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from this layout, so that ViewDataBinding
     * builds the matching subclass.
     */
    public static FragmentDashboardTransactionsPlaceholderMovementsTitleBinding bind(View view) {
        return (FragmentDashboardTransactionsPlaceholderMovementsTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_transactions_placeholder_movements_title);
    }
}
