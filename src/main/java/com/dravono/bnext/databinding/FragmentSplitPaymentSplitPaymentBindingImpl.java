/*
 * Connects the root LinearLayout and four toolkit views of the split-payment layout to the fields
 * of its base binding. The constructor asks mapBindings for a five-slot array using the id-to-slot
 * table, passes slots 1 to 4 to the base class and keeps slot 0 as the root. The layout has no
 * variables, so the dirty flag only records whether a rebind has been requested.
 */
package com.dravono.bnext.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout fragment_split_payment_split_payment: slot 0 is the root, the views are found by id.
 */
public class FragmentSplitPaymentSplitPaymentBindingImpl extends FragmentSplitPaymentSplitPaymentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 of the mapped array is taken by the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_item, 2);
        sViewsWithIds.put(R.id.participants_table, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a rebind counts as pending from the start; the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSplitPaymentSplitPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array length: the root in slot 0 plus the four ids mapped above, in slots 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSplitPaymentSplitPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (BnextListItem) bindings[2]
                , (LanteVik) bindings[3]
                , (BnextButton) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // There are no variables in this layout, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No expression reads the flags; clearing them is all that marks the pending rebind as
            // done.
            mDirtyFlags = 0;
        }
    }
}
