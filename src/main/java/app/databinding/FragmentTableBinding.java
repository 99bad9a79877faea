/*
 * Binds a FrameLayout that wraps one LanteVik found by id. mapBindings fills two slots, the root
 * in 0 and the LanteVik in 1, and the LanteVik is passed to the base class. Here the LanteVik is a
 * child of the root, not the root itself as in the component table binding. No data is bound, so
 * the dirty flag set by invalidateAll is simply cleared on the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentTableBinding extends FragmentTableBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the table id to slot 1; there are no includes, so nothing else shares the array.
        sViewsWithIds.put(R.id.table, 1);
    }

    private final android.widget.FrameLayout
            rootLayout;

    public FragmentTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                        sViewsWithIds));
    }

    private FragmentTableBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag on the root once the binding holds a reference to it.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only records that no work is left.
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
