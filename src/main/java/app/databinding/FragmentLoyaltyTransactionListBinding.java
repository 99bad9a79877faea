/*
 * Declares the views of the fragment_loyalty_transaction_list layout as public final fields: a
 * collapsing toolbar, several text views, an expandable tier view, a button and a RecyclerView.
 * Callers use these fields directly instead of searching by id. The static factories either
 * inflate the layout, with or without a parent, or wrap an existing view. Each factory hands the
 * layout id and the default component from DataBindingUtil to ViewDataBinding, then casts the
 * result to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.loyalty.transactions.list.LoyaltyTierInfoExpandableView;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_loyalty_transaction_list.
 */
public abstract class FragmentLoyaltyTransactionListBinding extends ViewDataBinding {

    /**
     * All seven fields are final and filled only by the constructor, so they keep pointing at the
     * same views for the life of the binding.
     */
    public final BnextCollapsableToolbar toolbar;
    public final TextView headerText;
    public final TextView tierName;
    public final LoyaltyTierInfoExpandableView tierInfo;
    public final BnextButton actionButton;
    public final TextView totalText;
    public final RecyclerView transactionList;

    protected FragmentLoyaltyTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView headerText, TextView tierName, LoyaltyTierInfoExpandableView tierInfo, BnextButton actionButton, TextView totalText, RecyclerView transactionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.tierName = tierName;
        this.tierInfo = tierInfo;
        this.actionButton = actionButton;
        this.totalText = totalText;
        this.transactionList = transactionList;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller must add the
     * returned root view itself. With true, the view is added to root immediately.
     */
    public static FragmentLoyaltyTransactionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_transaction_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyTransactionListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_transaction_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyTransactionListBinding bind(View view) {
        return (FragmentLoyaltyTransactionListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_transaction_list);
    }
}
