/*
 * Holds the typed view fields for the fragment_via_cash_login layout, a password bullets view and
 * a password numpad, and offers static entry points that produce a binding for it. The inflate
 * overloads build new views from the layout, while bind wraps a view tree already inflated from
 * it; all three pass the library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad;

/**
 * Base binding for layout fragment_via_cash_login.
 */
public abstract class FragmentViaCashLoginBinding extends ViewDataBinding {

    public final BnextInputPassword fragmentLoginHeaderBullets;
    public final BnextPasswordNumpad fragmentLoginKeypad;

    /**
     * Only subclasses construct this; they locate both views first and pass them in, so each field
     * is set once and never changes.
     */
    protected FragmentViaCashLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextInputPassword fragmentLoginHeaderBullets, BnextPasswordNumpad fragmentLoginKeypad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLoginHeaderBullets = fragmentLoginHeaderBullets;
        this.fragmentLoginKeypad = fragmentLoginKeypad;
    }

    /**
     * root supplies the layout parameters for the new view, and attachToRoot decides whether the
     * view is also added to root.
     */
    public static FragmentViaCashLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent the root view gets no layout parameters from a container and is left
     * detached.
     */
    public static FragmentViaCashLoginBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from fragment_via_cash_login; the result is cast to this base type.
     */
    public static FragmentViaCashLoginBinding bind(View view) {
        return (FragmentViaCashLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_login);
    }
}
