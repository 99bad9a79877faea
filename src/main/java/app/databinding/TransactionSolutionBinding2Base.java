/*
 * Holds the views of layout component_transaction_solution: block, pin, top-up and unknown-error
 * sections, a switch, a root ConstraintLayout and two buttons, plus a checked flag. The flag
 * changes only through the abstract setter and reads back through getChecked. Instances come from
 * the inflate overloads or bind with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout component_transaction_solution: the views the binding holds and its bound variables.
 */
public abstract class TransactionSolutionBinding2Base extends ViewDataBinding {

    /**
     * Final fields set once by the constructor in parameter order.
     */
    public final LinearLayout block;
    public final SwitchCompat switchView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout pin;
    public final LinearLayout topup;
    public final BnextButtonView topupButton;
    public final LinearLayout unknownError;
    public final BnextButtonView actionButton;
    /**
     * Unlike the other bound fields, this one has no m prefix; it is false until assigned.
     */
    protected boolean checked;

    /**
     * Four LinearLayouts and two BnextButtonViews share types, so keep the argument order
     * identical to the fields, or a wrong view is stored without any compile error.
     */
    protected TransactionSolutionBinding2Base(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout block, SwitchCompat switchView, ConstraintLayout rootLayout, LinearLayout pin, LinearLayout topup, BnextButtonView topupButton, LinearLayout unknownError, BnextButtonView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.block = block;
        this.switchView = switchView;
        this.rootLayout = rootLayout;
        this.pin = pin;
        this.topup = topup;
        this.topupButton = topupButton;
        this.unknownError = unknownError;
        this.actionButton = actionButton;
    }

    /**
     * Abstract; the subclass decides how checked reaches the views.
     */
    public abstract void setChecked(boolean checked);

    /**
     * Returns the stored flag, false by default.
     */
    public boolean getChecked() {
        return checked;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    public static TransactionSolutionBinding2Base inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_solution, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the returned view unattached.
     */
    public static TransactionSolutionBinding2Base inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_solution, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view from component_transaction_solution and casts the result to this
     * type.
     */
    public static TransactionSolutionBinding2Base bind(View view) {
        return (TransactionSolutionBinding2Base) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_solution);
    }
}
