/*
 * Binds a layout whose root is itself the label view, passed to the superclass, which stores it as
 * labelView. With no ids to map and no variables, construction only attaches the binding to the
 * root and marks it dirty, and rebinding clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ContactListLabelBinding extends LabelContactListBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view this binding needs, so mapBindings fills just index
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ContactListLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContactListLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui.ContactListLabelView) bindings[0]
            );
        // The tag is cleared through the superclass field, since the root was handed over rather
        // than kept here.
        this.labelView.setTag(null);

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
