/*
 * Binds a list layout that has no variables. A LinearLayout root is kept privately and a
 * RecyclerView is passed to the base class. The only mapped id places the RecyclerView in slot 1
 * of a two-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

public class HelpSupportListBinding extends HelpSupportListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_help_support_list, 1);
    }
    /**
     * The root view from slot 0. Within this class it is used only to clear its tag in the
     * constructor.
     */
    private final LinearLayout listContainer;

    private long mDirtyFlags = -1L;

    public HelpSupportListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HelpSupportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.listContainer = (LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true from construction until the next executeBindings, and again after each
     * invalidateAll.
     */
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

    /**
     * Nothing is bound to the views, so clearing the flag under the lock is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
