/*
 * Implements the placeholder binding. A static table maps three view ids to slots 1 to 3, and
 * mapBindings fills a four-slot array from the root's view tree. The private constructor casts
 * slots 1 to 3 to the base class's view fields and keeps slot 0 as the root FrameLayout. It then
 * clears the root's plain tag, registers the binding and requests a first pass. No variables or
 * observed fields exist, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_dashboard_transactions_placeholder: slot 0 is the root, the views are found by id.
 */
public class FragmentDashboardTransactionsPlaceholderBindingImpl extends FragmentDashboardTransactionsPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to the array slot the constructor reads. For example,
        // R.id.empty_state goes to slot 3, which is cast to LinearLayout and passed as emptyState.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_list, 2);
        sViewsWithIds.put(R.id.empty_state, 3);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentDashboardTransactionsPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 4 is the root at slot 0 plus the three mapped slots 1 to 3. A view added at
        // slot 4 would need this count raised to 5 for its slot to exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardTransactionsPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers and casts must agree with sViewsWithIds and with the view types in the
        // layout. A type mismatch fails at construction with a ClassCastException.
        super(bindingComponent, root, 0
                , (SwipeRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // that pass runs.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
