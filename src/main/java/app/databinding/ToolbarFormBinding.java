/*
 * Binds an amount form: a collapsable toolbar, a nested scroll view, two BnextInput fields and a
 * docked button inside a LinearLayout, with no variables. The id table assigns slots 1 to 5 and
 * the root takes slot 0. The private constructor casts the slots into the parent's order. The flag
 * methods only record whether a scheduled rebind is still to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class ToolbarFormBinding extends ExternalTransferAmountBinding {

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, scroll view, amount input, concept input and next button take slots 1 to 5, so
     * with the root the array size is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.amount_input, 3);
        sViewsWithIds.put(R.id.concept_input, 4);
        sViewsWithIds.put(R.id.next_button, 5);

    }

    private long mDirtyFlags = -1;

    public ToolbarFormBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ToolbarFormBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The parent order is amount input, concept input, scroll view, button, toolbar, so the
        // slots go 3, 4, 2, 5, 1. Both inputs are BnextInput, so swapping 3 and 4 would not fail a
        // cast but would swap the fields.
        super(bindingComponent, root, 0
                , (BnextInput) bindings[3]
                , (BnextInput) bindings[4]
                , (NestedScrollView) bindings[2]
                , (BnextButtonDocked) bindings[5]
                , (BnextCollapsableToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit, then schedules executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
