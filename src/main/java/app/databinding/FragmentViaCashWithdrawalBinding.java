/*
 * Declares the views held by a binding for the fragment_via_cash_withdrawal layout: a coordinator
 * container, an alert, a collapsing toolbar, an action button and a text input. Callers obtain an
 * instance through inflate, which creates the views, or bind, which wraps views already inflated.
 * Either way the call goes through the data binding library with its default component, and the
 * concrete subclass supplies the five view references to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_via_cash_withdrawal: the views the binding holds.
 */
public abstract class FragmentViaCashWithdrawalBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorContainer;
    public final BnextAlert alert;
    public final BnextCollapsableToolbar toolbar;
    public final BnextButton actionButton;
    public final BnextInput fragmentViaCashWithdrawalInput;

    /**
     * Only subclasses call this; they resolve the five views from the layout first, so every
     * public field is final and fixed for the binding's lifetime.
     */
    protected FragmentViaCashWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorContainer, BnextAlert alert, BnextCollapsableToolbar toolbar, BnextButton actionButton, BnextInput fragmentViaCashWithdrawalInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorContainer = coordinatorContainer;
        this.alert = alert;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.fragmentViaCashWithdrawalInput = fragmentViaCashWithdrawalInput;
    }

    /**
     * root provides layout parameters for the inflated view; when attachToRoot is true the view is
     * also added to root.
     */
    public static FragmentViaCashWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given a container's layout
     * parameters.
     */
    public static FragmentViaCashWithdrawalBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_withdrawal, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_via_cash_withdrawal and casts the library's
     * result to this type.
     */
    public static FragmentViaCashWithdrawalBinding bind(View view) {
        return (FragmentViaCashWithdrawalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_withdrawal);
    }
}
