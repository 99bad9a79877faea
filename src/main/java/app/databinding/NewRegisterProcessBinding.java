/*
 * Binds a registration-process screen that has no variables. It holds title and body TextViews, a
 * LanteVik table and a BnextButton under a ConstraintLayout root. mapBindings places them in slots
 * 1 to 4 of a five-slot array according to the id table. The private constructor hands them to the
 * base class in body, button, table, title order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

public class NewRegisterProcessBinding extends NewRegisterProcessBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_new_register_process_title, 1);
        sViewsWithIds.put(R.id.fragment_new_register_process_body, 2);
        sViewsWithIds.put(R.id.fragment_new_register_process_table, 3);
        sViewsWithIds.put(R.id.fragment_new_register_process_button, 4);
    }

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public NewRegisterProcessBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four mapped ids at 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewRegisterProcessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (BnextButton) bindings[4]
            , (LanteVik) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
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

    /**
     * Returns false for every field change, so no observable triggers a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
