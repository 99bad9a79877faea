/*
 * Concrete binding for fragment_crypto_transfer_confirm. mapBindings fills a six-slot array from
 * the inflated tree using the id table below, then the private constructor passes slots 1 to 5 to
 * the base class: toolbar, docked confirm button, input, LanteVik and nested scroll view. Slot 0,
 * the root LinearLayout, is kept here. No variables or observable fields exist, so the binding
 * cycle only sets mDirtyFlags in invalidateAll and clears it in executeBindings, always under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_crypto_transfer_confirm: slot 0 is the root, the views are found by id.
 */
public class ZalneLorConfirmBindingImpl extends ZalneLorConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings index cast in the private constructor. Slot 0
        // is left for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.table, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
    }

    private final LinearLayout mboundView0;

    /**
     * The initial -1 has every bit set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ZalneLorConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ZalneLorConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[2]
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[3]
                , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, then setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks the library to schedule executeBindings.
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
        // With no declared variables, every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the flags are only cleared. This makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
