/*
 * Holds two views of fragment_pending_topup: the topup transfer button and the LinearLayout field
 * named explanationButton, set once by a subclass constructor. The static factories inflate the
 * layout into an optional parent, inflate it detached, or bind a view already inflated, each
 * through the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout fragment_pending_topup: the views the binding holds.
 */
public abstract class PendingTopupBindingBase extends ViewDataBinding {

    public final BnextButtonView topupTransferButton;
    /**
     * A LinearLayout rather than a button type, so only LinearLayout and View methods apply to it.
     */
    public final LinearLayout explanationButton;

    protected PendingTopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView topupTransferButton, LinearLayout explanationButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topupTransferButton = topupTransferButton;
        this.explanationButton = explanationButton;
    }

    public static PendingTopupBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_topup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PendingTopupBindingBase inflate(LayoutInflater inflater) {
        // Null parent and false attach: the returned root is detached, and its XML layout params
        // are not applied until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_topup, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PendingTopupBindingBase bind(View view) {
        // The cast fails with ClassCastException if the binding returned for the view is of
        // another type.
        return (PendingTopupBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pending_topup);
    }
}
