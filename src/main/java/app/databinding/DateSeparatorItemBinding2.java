/*
 * Binds a date separator row made of a FrameLayout root and one date TextView, with no variables.
 * The date view is located by id and the root by its binding tag, giving a two-slot array. Both
 * views go to the parent, which exposes the root as container. invalidateAll, hasPendingBindings
 * and executeBindings share a single dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class DateSeparatorItemBinding2 extends DateSeparatorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the date text view is found by id, at slot 1. The FrameLayout root is found through its
     * binding tag at slot 0, which gives mapBindings an array size of 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_date_separator_item_date, 1);

    }

    private long mDirtyFlags = -1;

    public DateSeparatorItemBinding2(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private DateSeparatorItemBinding2(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The date TextView is passed before the root container because that is the parent
        // constructor's order. Unlike the other layouts, the root is handed to the parent as its
        // container field instead of being held privately here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Nothing is bound here, so each scheduled rebind only drops the flag back to 0, and
     * hasPendingBindings then reports false.
     */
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
