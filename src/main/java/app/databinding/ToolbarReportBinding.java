/*
 * Binds a LinearLayout that holds a BnextFixedToolbar and two BnextListItem rows, and hands all
 * three views to the base class. There are no variables or expressions. The dirty flag only
 * records that the first pass, requested by invalidateAll in the constructor, has not run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class ToolbarReportBinding extends ToolbarReportBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar takes slot 1 and the two list items take slots 2 and 3; the root is slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.report_2022, 2);
        sViewsWithIds.put(R.id.report_2023, 3);
    }
    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;
    public ToolbarReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the toolbar and the two list items.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The two list items are passed first and the toolbar last, following the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (BnextListItem) bindings[2]
            , (BnextListItem) bindings[3]
            , (BnextFixedToolbar) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the first pass as due under the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
