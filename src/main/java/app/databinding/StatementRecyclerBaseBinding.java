/*
 * Gives typed access to the single RecyclerView of the statement_recycler layout. The binding
 * comes from inflate, which builds the tree from the layout resource with or without a parent, or
 * from bind, which wraps a tree already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout statement_recycler: the views the binding holds.
 */
public abstract class StatementRecyclerBaseBinding extends ViewDataBinding {

    /**
     * A RecyclerView shows nothing until a layout manager and an adapter are set; this binding
     * only holds the reference.
     */
    public final RecyclerView statementRecyclerView;

    protected StatementRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView statementRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementRecyclerView = statementRecyclerView;
    }

    public static StatementRecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.statement_recycler, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached result, so the caller adds the root to a parent.
     */
    public static StatementRecyclerBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.statement_recycler, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static StatementRecyclerBaseBinding bind(View view) {
        return (StatementRecyclerBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.statement_recycler);
    }
}
