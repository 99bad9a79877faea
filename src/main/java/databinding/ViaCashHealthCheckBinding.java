/*
 * Provides the factories for fragment_via_cash_health_check: inflate with or without a parent, or
 * bind an existing root, each through the default binding component. No view other than the root
 * is exposed, so the binding only ties the layout to the data binding runtime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_via_cash_health_check.
 */
public abstract class ViaCashHealthCheckBinding extends ViewDataBinding {

    /**
     * There are no view fields; the constructor just forwards to the library base class.
     */
    protected ViaCashHealthCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true, the inflated root is added to root.
     */
    public static ViaCashHealthCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_health_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashHealthCheckBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_health_check, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type; view should be the root of this layout.
     */
    public static ViaCashHealthCheckBinding bind(View view) {
        return (ViaCashHealthCheckBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_health_check);
    }
}
