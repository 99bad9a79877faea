/*
 * Gives typed access to the seven views of the dashboard_b3x_balance_header layout: four text
 * views for the title, the two amounts and the variance, an icon, and buy and deposit buttons.
 * Every field is final, so the references are fixed in the constructor and never reassigned. The
 * inflate overloads build the header from the layout resource, and bind wraps a header already in
 * a view tree. All three use DataBindingUtil's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout dashboard_b3x_balance_header: the views the binding holds.
 */
public abstract class SolroVioBalanceHeaderBindingBase extends ViewDataBinding {

    public final TextView amountB3x;
    public final TextView amountCurrency;
    public final BnextButton buyButton;
    public final BnextButton depositButton;
    public final ImageView icon;
    public final TextView title;
    public final TextView variance;

    protected SolroVioBalanceHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView amountB3x, TextView amountCurrency, BnextButton buyButton, BnextButton depositButton, ImageView icon, TextView title, TextView variance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountB3x = amountB3x;
        this.amountCurrency = amountCurrency;
        this.buyButton = buyButton;
        this.depositButton = depositButton;
        this.icon = icon;
        this.title = title;
        this.variance = variance;
    }

    /**
     * DataBindingUtil.getDefaultComponent returns null unless the app has set a default component,
     * and that null is then passed on to the library.
     */
    public static SolroVioBalanceHeaderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_b3x_balance_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SolroVioBalanceHeaderBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_b3x_balance_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SolroVioBalanceHeaderBindingBase bind(View view) {
        return (SolroVioBalanceHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_b3x_balance_header);
    }
}
