/*
 * Declares the views held by a binding for the fragment_zalne_lor_send_money layout: a collapsing
 * toolbar, a hint text, an amount input with its label, a note input and a send button. The
 * inflate overloads create these views from the layout, and bind attaches to a tree already
 * inflated from it. Each entry point calls the data binding library with the default component,
 * and the concrete subclass hands the six resolved views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_zalne_lor_send_money.
 */
public abstract class FragmentZalneLorSendMoneyBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final TextView hintText;
    public final BnextInput amountInput;
    public final TextView amountLabel;
    public final BnextInput noteInput;
    public final BnextButton sendButton;

    /**
     * Subclasses resolve all six views before calling this; each field is final and set exactly
     * once.
     */
    protected FragmentZalneLorSendMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView hintText, BnextInput amountInput, TextView amountLabel, BnextInput noteInput, BnextButton sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.noteInput = noteInput;
        this.sendButton = sendButton;
    }

    /**
     * root lends layout parameters, and attachToRoot decides whether the inflated view is added to
     * it right away.
     */
    public static FragmentZalneLorSendMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zalne_lor_send_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the view comes back detached without a container's layout parameters.
     */
    public static FragmentZalneLorSendMoneyBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zalne_lor_send_money, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from fragment_zalne_lor_send_money, casting the library's result to
     * this type.
     */
    public static FragmentZalneLorSendMoneyBinding bind(View view) {
        return (FragmentZalneLorSendMoneyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zalne_lor_send_money);
    }
}
