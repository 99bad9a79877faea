/*
 * Exposes the toolbar, the amount input and the docked withdraw button of the
 * fragment_loyalty_withdraw_v2 layout as public final fields. Callers get an instance from three
 * static factories: inflate with a parent, inflate detached, or bind an already inflated view.
 * Each factory passes this layout id and the default component from DataBindingUtil to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_loyalty_withdraw_v2.
 */
public abstract class FragmentLoyaltyWithdrawV2Binding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final BnextInput amountInput;
    public final BnextButtonDocked withdrawButton;

    /**
     * Protected, so a subclass supplies the views it located. Each field is stored once and never
     * changed afterwards.
     */
    protected FragmentLoyaltyWithdrawV2Binding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextInput amountInput, BnextButtonDocked withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.amountInput = amountInput;
        this.withdrawButton = withdrawButton;
    }

    public static FragmentLoyaltyWithdrawV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_withdraw_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root has no parent yet and must be added to
     * a hierarchy by the caller.
     */
    public static FragmentLoyaltyWithdrawV2Binding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_withdraw_v2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyWithdrawV2Binding bind(View view) {
        return (FragmentLoyaltyWithdrawV2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_withdraw_v2);
    }
}
