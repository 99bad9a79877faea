/*
 * Typed access to the fragment_via_cash_is_user_registered layout, which exposes no views beyond
 * its root. The inflate and bind methods resolve the concrete subclass through the default binding
 * component and return it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_via_cash_is_user_registered.
 */
public abstract class ViaCashIsUserRegisteredBinding extends ViewDataBinding {

    protected ViaCashIsUserRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViaCashIsUserRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_is_user_registered, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashIsUserRegisteredBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_is_user_registered, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashIsUserRegisteredBinding bind(View view) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ViaCashIsUserRegisteredBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_is_user_registered);
    }
}
