/*
 * Declares the abstract binding for the fragment_external_transfer_account layout. It exposes four
 * views: a fixed toolbar, two input fields named recipientInput and amountInput, and a docked
 * submit button. The subclass hands these to the protected constructor once, and the public final
 * fields then keep them. inflate creates the view tree from the layout, with or without a parent,
 * and bind attaches to a tree that already exists.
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
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_external_transfer_account.
 */
public abstract class FragmentExternalTransferAccountBinding extends ViewDataBinding {

    public final BnextFixedToolbar navigationToolbar;
    public final BnextInput recipientInput;
    public final BnextInput amountInput;
    public final BnextButtonDocked submitButton;

    /**
     * recipientInput and amountInput share one type, so swapping their positions compiles but
     * makes each field point at the other input.
     */
    protected FragmentExternalTransferAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar navigationToolbar, BnextInput recipientInput, BnextInput amountInput, BnextButtonDocked submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationToolbar = navigationToolbar;
        this.recipientInput = recipientInput;
        this.amountInput = amountInput;
        this.submitButton = submitButton;
    }

    /**
     * Inflates the layout under root and returns the binding. attachToRoot decides whether the
     * view is added to root or root only supplies layout parameters.
     */
    public static FragmentExternalTransferAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_external_transfer_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and attaching is off, so the caller must add the returned root view to a
     * container itself.
     */
    public static FragmentExternalTransferAccountBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_external_transfer_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view inflated from fragment_external_transfer_account fits here, since the layout id
     * tells the library which binding to create.
     */
    public static FragmentExternalTransferAccountBinding bind(View view) {
        return (FragmentExternalTransferAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_external_transfer_account);
    }
}
