/*
 * Declares the toolbar, two inputs and confirm button of the fragment_split_payment_enter_amount
 * layout, and the factories that return a binding for it. The subclass finds the four views by id
 * and passes them in the constructor's parameter order. Every factory uses the default binding
 * component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_split_payment_enter_amount.
 */
public abstract class FragmentSplitPaymentEnterAmountBinding extends ViewDataBinding {

    /**
     * These fields only expose views. The layout declares no variables, so the caller must wire
     * any input handling or confirm action through them.
     */
    public final BnextFixedToolbar topbar;
    /**
     * Both inputs share a type, so the subclass must keep slots 2 and 3 in this order. Otherwise
     * name and amount would swap without a compile error.
     */
    public final BnextInput inputName;
    public final BnextInput inputAmount;
    public final BnextButton buttonConfirm;

    protected FragmentSplitPaymentEnterAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar topbar, BnextInput inputName, BnextInput inputAmount, BnextButton buttonConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbar = topbar;
        this.inputName = inputName;
        this.inputAmount = inputAmount;
        this.buttonConfirm = buttonConfirm;
    }

    /**
     * Inflates into a new binding. root gives layout parameters and gets the view only when
     * attachToRoot is true.
     */
    public static FragmentSplitPaymentEnterAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_enter_amount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root view stays detached until the caller adds it.
     */
    public static FragmentSplitPaymentEnterAmountBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_split_payment_enter_amount, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from this layout.
     */
    public static FragmentSplitPaymentEnterAmountBinding bind(View view) {
        return (FragmentSplitPaymentEnterAmountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_split_payment_enter_amount);
    }
}
