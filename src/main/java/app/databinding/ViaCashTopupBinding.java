/*
 * Declares the four views of the fragment_via_cash_topup layout that code reaches by id (toolbar,
 * alert, amount input and action button) and the static ways to obtain an instance. The inflate
 * methods build the view tree and its binding together. bind instead wraps a tree that was already
 * inflated. Both paths use the library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_via_cash_topup.
 */
public abstract class ViaCashTopupBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final BnextAlert alert;
    public final BnextInput amountInput;
    public final BnextButton actionButton;

    /**
     * The fields are set once, from views the subclass has already found in the tree.
     * _localFieldCount is the number of observable fields the library should track, and it is
     * passed on unchanged.
     */
    protected ViaCashTopupBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextAlert alert, BnextInput amountInput, BnextButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.alert = alert;
        this.amountInput = amountInput;
        this.actionButton = actionButton;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated layout is
     * not added to it.
     */
    public static ViaCashTopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_topup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashTopupBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_topup, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_via_cash_topup layout for the library to produce
     * this binding type, which the cast then assumes.
     */
    public static ViaCashTopupBinding bind(View view) {
        return (ViaCashTopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_topup);
    }
}
