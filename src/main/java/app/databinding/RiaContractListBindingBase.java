/*
 * Abstract binding for element_ria_contract_list_contract, holding a LinearLayout and three
 * TextViews for shipping address, shipping name and start date. It also declares two amount fields
 * and two currency fields for subclasses; this class never writes them. Static factories inflate
 * or bind the layout through ViewDataBinding with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout element_ria_contract_list_contract: the views the binding holds.
 */
public abstract class RiaContractListBindingBase extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView shippingAddress;
    public final TextView shippingName;
    public final TextView startDate;
    /**
     * Protected and unassigned here, so a subclass that reads these before setting them gets 0 for
     * the amounts and null for the currencies.
     */
    protected int primaryAmount;
    protected int secondaryAmount;
    protected String primaryCurrency;
    protected String secondaryCurrency;

    /**
     * The three TextViews share a type, so only argument order matches address, name and start
     * date to their fields.
     */
    protected RiaContractListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView shippingAddress, TextView shippingName, TextView startDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shippingAddress = shippingAddress;
        this.shippingName = shippingName;
        this.startDate = startDate;
    }

    public static RiaContractListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_ria_contract_list_contract, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RiaContractListBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_ria_contract_list_contract, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RiaContractListBindingBase bind(View view) {
        // The cast assumes the binder for this layout id returns a RiaContractListBindingBase for
        // the given root.
        return (RiaContractListBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_ria_contract_list_contract);
    }
}
