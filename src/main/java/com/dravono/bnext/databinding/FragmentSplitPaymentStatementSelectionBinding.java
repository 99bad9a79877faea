/*
 * Declares the view fields of the statement-selection layout and the static entry points that
 * produce a binding for it. Both inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with the default binding component, and bind wraps a root that
 * is already inflated. The fields are final and are set once in the constructor from the views a
 * subclass has looked up.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCustomViewCollapsableToolbar;

/**
 * Base binding for layout fragment_split_payment_statement_selection.
 */
public abstract class FragmentSplitPaymentStatementSelectionBinding extends ViewDataBinding {

    public final BnextCustomViewCollapsableToolbar toolbar;
    public final LinearLayout resultsView;
    public final FragmentContainerView statementListContainer;
    public final LinearLayout emptyView;
    public final BnextButton nextButton;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass in
     * this package passes 0. Each view argument is stored unchanged as a final field.
     */
    protected FragmentSplitPaymentStatementSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCustomViewCollapsableToolbar toolbar, LinearLayout resultsView, FragmentContainerView statementListContainer, LinearLayout emptyView, BnextButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.resultsView = resultsView;
        this.statementListContainer = statementListContainer;
        this.emptyView = emptyView;
        this.nextButton = nextButton;
    }

    public static FragmentSplitPaymentStatementSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters and the caller adds the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_statement_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplitPaymentStatementSelectionBinding inflate(LayoutInflater inflater) {
        // With no parent, no parent layout parameters are applied and the result is not attached
        // to any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_statement_selection, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSplitPaymentStatementSelectionBinding bind(View view) {
        // view is expected to be the root of an inflated
        // fragment_split_payment_statement_selection layout; the result is cast to this type.
        return (FragmentSplitPaymentStatementSelectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_split_payment_statement_selection);
    }
}
