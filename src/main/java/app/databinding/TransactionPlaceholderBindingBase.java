/*
 * Holds the two views of the placeholder item layout
 * fragment_dashboard_transactions_placeholder_item: a TransactionItemView and the FrameLayout
 * container. There are no bound variables. Instances come from the inflate overloads or bind
 * through ViewDataBinding with the default binding component, and the protected constructor stores
 * the views as given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.molecules.TransactionItemView;

/**
 * Base binding for layout fragment_dashboard_transactions_placeholder_item: the views the binding holds.
 */
public abstract class TransactionPlaceholderBindingBase extends ViewDataBinding {

    /**
     * Final fields assigned once in the constructor.
     */
    public final TransactionItemView transactionItemView;
    public final FrameLayout itemContainer;

    /**
     * Takes the item view before the container; because the types differ, a swap fails to compile.
     */
    protected TransactionPlaceholderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TransactionItemView transactionItemView, FrameLayout itemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionItemView = transactionItemView;
        this.itemContainer = itemContainer;
    }

    /**
     * Follows LayoutInflater semantics: attachToRoot true adds the tree to root, and false uses
     * root only for layout parameters.
     */
    public static TransactionPlaceholderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view.
     */
    public static TransactionPlaceholderBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static TransactionPlaceholderBindingBase bind(View view) {
        return (TransactionPlaceholderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_transactions_placeholder_item);
    }
}
