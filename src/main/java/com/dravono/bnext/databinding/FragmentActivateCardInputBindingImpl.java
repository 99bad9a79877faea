/*
 * Concrete binding for fragment_activate_card_input. The static table maps four view ids to slots
 * 1 to 4, and mapBindings walks the inflated tree into a five-slot array. The private constructor
 * casts those slots into the base-class fields, registers itself on the root and schedules a first
 * rebind. executeBindings only resets the dirty flags, because there are no variables or observed
 * fields to push into the views.
 */
package com.dravono.bnext.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.LoadingView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout fragment_activate_card_input: slot 0 is the root.
 */
public class FragmentActivateCardInputBindingImpl extends FragmentActivateCardInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indexes into the bindings array, so each id here must match the cast at
        // the same index in the private constructor. The view with id input becomes cardPinInput,
        // and the view with id progress becomes loader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentActivateCardInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: slot 0 for the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentActivateCardInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (BnextInput) bindings[2]
                , (BnextButton) bindings[3]
                , (LoadingView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and requests a rebind, so the binding has pending work right
        // after creation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and true again after each
        // invalidateAll.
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
        // Zeroing the flags under the lock makes hasPendingBindings report false as soon as this
        // pass starts.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
