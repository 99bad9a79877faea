/*
 * Holds the views of layout component_transaction_solution_options: four option rows, three of
 * which have an action button, plus a card-blocked flag. The flag changes only through the
 * abstract setter, and its getter returns the protected field. Instances come from the inflate
 * overloads or bind through ViewDataBinding with the default binding component.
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
 * Base binding for layout component_transaction_solution_options.
 */
public abstract class TransactionSolutionBinding extends ViewDataBinding {

    /**
     * The row layouts and buttons alternate in the same order as the constructor parameters;
     * fourthOptionLayout has no button field.
     */
    public final LinearLayout firstOptionLayout;
    public final BnextButtonView firstActionButton;
    public final LinearLayout secondOptionLayout;
    public final BnextButtonView secondActionButton;
    public final LinearLayout thirdOptionLayout;
    public final BnextButtonView thirdActionButton;
    public final LinearLayout fourthOptionLayout;
    /**
     * False until a setter or same-package code assigns it.
     */
    protected boolean mCardBlocked;

    /**
     * Each LinearLayout parameter is followed by its BnextButtonView, except the last. A swap
     * between two rows compiles and stores the wrong row.
     */
    protected TransactionSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstOptionLayout, BnextButtonView firstActionButton, LinearLayout secondOptionLayout, BnextButtonView secondActionButton, LinearLayout thirdOptionLayout, BnextButtonView thirdActionButton, LinearLayout fourthOptionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOptionLayout = firstOptionLayout;
        this.firstActionButton = firstActionButton;
        this.secondOptionLayout = secondOptionLayout;
        this.secondActionButton = secondActionButton;
        this.thirdOptionLayout = thirdOptionLayout;
        this.thirdActionButton = thirdActionButton;
        this.fourthOptionLayout = fourthOptionLayout;
    }

    /**
     * Abstract; how the flag affects the option rows is left to the subclass.
     */
    public abstract void setCardBlocked(boolean cardBlocked);

    /**
     * Returns the stored flag, false by default.
     */
    public boolean getCardBlocked() {
        return mCardBlocked;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    public static TransactionSolutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_solution_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the result.
     */
    public static TransactionSolutionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_solution_options, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view from component_transaction_solution_options and casts the result
     * to this type.
     */
    public static TransactionSolutionBinding bind(View view) {
        return (TransactionSolutionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_solution_options);
    }
}
