/*
 * Holds the one button of fragment_topup_success_dialog in fragmentTopupSuccesDialogButton. The
 * static factories inflate that layout or attach to a view already inflated from it, using
 * DataBindingUtil's default component, and each returns this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout fragment_topup_success_dialog: the views the binding holds.
 */
public abstract class FragmentTopupSuccessDialogBinding extends ViewDataBinding {

    public final BnextButton fragmentTopupSuccesDialogButton;

    /**
     * The only view argument, kept in a final field for the lifetime of the binding.
     */
    protected FragmentTopupSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextButton fragmentTopupSuccesDialogButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentTopupSuccesDialogButton = fragmentTopupSuccesDialogButton;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and does not take the tree as
     * a child.
     */
    public static FragmentTopupSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup_success_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is set, so the caller must attach the returned root view.
     */
    public static FragmentTopupSuccessDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup_success_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be inflated from this layout for the cast to match.
     */
    public static FragmentTopupSuccessDialogBinding bind(View view) {
        return (FragmentTopupSuccessDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_topup_success_dialog);
    }
}
