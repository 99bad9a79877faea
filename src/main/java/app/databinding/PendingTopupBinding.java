/*
 * Binds a pending top-up layout that has no variables. It holds a LinearLayout root, an
 * explanation LinearLayout and a BnextButtonView. The two mapped ids fill slots 1 and 2 of a
 * three-slot array, and the constructor passes the button first, then the explanation container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public class PendingTopupBinding extends PendingTopupBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pending_topup_explanation_button, 1);
        sViewsWithIds.put(R.id.fragment_pending_topup_button, 2);
    }
    /**
     * The root from slot 0, kept only so its tag can be cleared in the constructor.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PendingTopupBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the explanation container at 1 and the button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PendingTopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BnextButtonView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // requestRebind schedules executeBindings rather than running it inline, so
        // hasPendingBindings stays true until that pass resets the flag.
        requestRebind();
    }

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
