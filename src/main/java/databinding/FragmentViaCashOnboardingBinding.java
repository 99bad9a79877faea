/*
 * Declares the single onboarding view of the fragment_via_cash_onboarding layout and the factories
 * that return a binding for it. The subclass supplies the view from slot 1, and every factory uses
 * the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.onboarding.BnextOnboardingView;

/**
 * Base binding for layout fragment_via_cash_onboarding.
 */
public abstract class FragmentViaCashOnboardingBinding extends ViewDataBinding {

    /**
     * The layout's one exposed view. With no layout variables, the caller configures it directly.
     */
    public final BnextOnboardingView onboardingView;

    protected FragmentViaCashOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextOnboardingView onboardingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardingView = onboardingView;
    }

    /**
     * Inflates a new binding. root only gives layout parameters unless attachToRoot is true.
     */
    public static FragmentViaCashOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the returned root.
     */
    public static FragmentViaCashOnboardingBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_onboarding, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static FragmentViaCashOnboardingBinding bind(View view) {
        return (FragmentViaCashOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_onboarding);
    }
}
