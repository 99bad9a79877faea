/*
 * Concrete binding for fragment_loyalty_onboarding, rooted in a LinearLayout. The static id table
 * assigns view_pager, tab_layout, button and skip to slots 1 to 4. The public constructor has
 * mapBindings build a five-slot array, and the private one casts each slot into the matching base
 * field. With no variables or observed fields, the binding's only state is the dirty flag, which
 * is set at creation and cleared by executeBindings.
 */
package com.dravono.bnext.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds layout fragment_loyalty_onboarding: slot 0 is the root, the views are found by id.
 */
public class FragmentLoyaltyOnboardingBindingImpl extends FragmentLoyaltyOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot holds a view of a different type. Swapping two slot numbers here without
        // swapping the casts in the private constructor would throw ClassCastException.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.skip, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll resets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoyaltyOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids. Every id's slot must be below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
                , (TabLayout) bindings[2]
                , (BnextButton) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the same lock as invalidateAll, so an invalidation
        // that races with this pass is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
