/*
 * Binds a list screen on a LinearLayout root: a fixed toolbar, a RecyclerView and a next button.
 * Each is found by id into slots 1 to 3 and passed to the base class, and the root from slot 0 is
 * kept here. The layout binds no data, so the dirty flag is the only state: invalidateAll sets it
 * to 1, hasPendingBindings checks it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentRecyclerNextButtonBinding extends FragmentRecyclerNextButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three ids plus the root give the array size of 4 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.next_button, 3);
    }

    private final android.widget.LinearLayout
            rootLayout;

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public FragmentRecyclerNextButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private FragmentRecyclerNextButtonBinding(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Toolbar, button, recycler is the base class's parameter order, taken from slots 1, 3 and
        // 2.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // The requestRebind that follows runs executeBindings later, so the flag stays 1 until
            // then.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
