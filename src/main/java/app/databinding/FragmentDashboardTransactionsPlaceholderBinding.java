/*
 * Declares the abstract binding for the fragment_dashboard_transactions_placeholder layout. It
 * holds three views: a swipe-refresh container, a RecyclerView list and a LinearLayout named
 * emptyState. The subclass fills these in through the protected constructor, and they stay fixed
 * afterwards. Callers reach an instance through inflate, which builds a new view tree, or through
 * bind, which wraps an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_dashboard_transactions_placeholder.
 */
public abstract class FragmentDashboardTransactionsPlaceholderBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView fragmentDashboardTransactionsPlaceholderList;
    public final LinearLayout emptyState;

    /**
     * The three view arguments have distinct types, so a mismatch in order fails to compile rather
     * than binding the wrong view. They are stored after the superclass has recorded the
     * component, root and field count.
     */
    protected FragmentDashboardTransactionsPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefresh, RecyclerView fragmentDashboardTransactionsPlaceholderList, LinearLayout emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.fragmentDashboardTransactionsPlaceholderList = fragmentDashboardTransactionsPlaceholderList;
        this.emptyState = emptyState;
    }

    public static FragmentDashboardTransactionsPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardTransactionsPlaceholderBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_dashboard_transactions_placeholder; the
     * layout id passed here selects which binding the library builds for it.
     */
    public static FragmentDashboardTransactionsPlaceholderBinding bind(View view) {
        return (FragmentDashboardTransactionsPlaceholderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_transactions_placeholder);
    }
}
