/*
 * Typed entry point for fragment_split_payment_split_payment. It exposes a toolbar, a header list
 * item, the LanteVik held in participantsTable and a continue button. Instances come from the
 * inflate overloads or from bind on an already inflated view, each using the default binding
 * component. A concrete subclass supplies the four views to the constructor.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_split_payment_split_payment.
 */
public abstract class FragmentSplitPaymentSplitPaymentBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final BnextListItem headerItem;
    public final LanteVik participantsTable;
    public final BnextButton continueButton;

    /**
     * The fields are final, so each binding keeps the views of the tree it was created for. The
     * argument order toolbar, headerItem, participantsTable, continueButton must match the
     * subclass's casts.
     */
    protected FragmentSplitPaymentSplitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, BnextListItem headerItem, LanteVik participantsTable, BnextButton continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerItem = headerItem;
        this.participantsTable = participantsTable;
        this.continueButton = continueButton;
    }

    /**
     * attachToRoot true adds the inflated root to root at once, while false only borrows root's
     * layout parameters.
     */
    public static FragmentSplitPaymentSplitPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_split_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null parent with attachToRoot false. The caller attaches the returned root
     * itself.
     */
    public static FragmentSplitPaymentSplitPaymentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_split_payment, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use for a view already inflated from fragment_split_payment_split_payment. The result is
     * cast to this type.
     */
    public static FragmentSplitPaymentSplitPaymentBinding bind(View view) {
        return (FragmentSplitPaymentSplitPaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_split_payment_split_payment);
    }
}
