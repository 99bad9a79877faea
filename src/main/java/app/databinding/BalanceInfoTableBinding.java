/*
 * Binds a layout whose root frame holds one table view and hands that view to the superclass; no
 * variables or observables are bound. Construction maps the view tree into an array, attaches this
 * binding to the root and marks it dirty. The next rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class BalanceInfoTableBinding extends DashboardBalanceInfoBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the table's slot in the bindings array; index 0 is reserved for the root
        // view.
        sViewsWithIds.put(R.id.fragment_dashboard_balance_info_table, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BalanceInfoTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array: the root plus the one id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BalanceInfoTableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The cast fails at construction if the mapped view is not a
        // LanteVik.
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root so it can be found again from the view.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        protected void executeBindings(){
        synchronized(this) {
            // No expressions exist, so running the bindings only marks them done.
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
