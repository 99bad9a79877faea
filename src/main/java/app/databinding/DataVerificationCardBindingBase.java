/*
 * Exposes a ConstraintLayout, a DataVerificationRowView and a LinearLayout from
 * component_data_verification_card as final fields, so callers reach them without lookups by id.
 * Static inflate and bind methods create the binding with the default component, and a concrete
 * subclass supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.dataverification.DataVerificationRowView;

/**
 * Base binding for layout component_data_verification_card: the views the binding holds.
 */
public abstract class DataVerificationCardBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final DataVerificationRowView mainRow;
    public final LinearLayout rowsContainer;

    /**
     * The three views are stored in the order given; the binding never replaces them.
     */
    protected DataVerificationCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, DataVerificationRowView mainRow, LinearLayout rowsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mainRow = mainRow;
        this.rowsContainer = rowsContainer;
    }

    /**
     * attachToRoot true adds the tree to root; false leaves it detached for the caller to place.
     */
    public static DataVerificationCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_data_verification_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DataVerificationCardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_data_verification_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the bound result, so pass only a view inflated from component_data_verification_card.
     */
    public static DataVerificationCardBindingBase bind(View view) {
        return (DataVerificationCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_data_verification_card);
    }
}
