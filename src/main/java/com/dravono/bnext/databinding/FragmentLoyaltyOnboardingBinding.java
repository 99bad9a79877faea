/*
 * Typed entry point for fragment_loyalty_onboarding, exposing a ViewPager2, a TabLayout, a button
 * and a skip TextView. Callers get an instance from either inflate overload or from bind on an
 * existing view, and all three use the default binding component. The subclass constructor fills
 * the fields from the inflated tree.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for layout fragment_loyalty_onboarding.
 */
public abstract class FragmentLoyaltyOnboardingBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final BnextButton button;
    public final TextView skip;

    /**
     * Arguments must stay in the order viewPager, tabLayout, button, skip, which matches slots 1
     * to 4 in the subclass.
     */
    protected FragmentLoyaltyOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager, TabLayout tabLayout, BnextButton button, TextView skip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.button = button;
        this.skip = skip;
    }

    /**
     * root gives the inflated view its layout parameters, and attachToRoot decides whether the
     * view is also added to root.
     */
    public static FragmentLoyaltyOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyOnboardingBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_onboarding, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding returns for this layout to this type.
     */
    public static FragmentLoyaltyOnboardingBinding bind(View view) {
        return (FragmentLoyaltyOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_onboarding);
    }
}
