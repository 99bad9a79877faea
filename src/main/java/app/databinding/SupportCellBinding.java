/*
 * Binds a support-cell layout whose caption text comes from the title variable. setTitle stores
 * the string, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2, and executeBindings
 * writes the title into the caption whenever either bit is set. The image and separator are found
 * by id and are not updated here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SupportCellBinding extends SupportElementBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the root container and the tagged caption, so the ids take slots 2
        // and 3 of the 4.
        viewsWithIds.put(R.id.activity_support_cell_image, 2);
        viewsWithIds.put(R.id.activity_support_cell_separator, 3);
    }
    // variables
    private long dirtyFlags = -1;
    public SupportCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SupportCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.atoms.BnextImageView24) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the catch-all bit from the flag mapping; it makes the next pass push the
                // current title even if setTitle was never called.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the lock is released; a setTitle after the snapshot sets bit 0x1 again
        // and triggers another pass.
        java.lang.String title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 120 is the id setTitle reports; a value that is not a String fails the cast with
        // ClassCastException.
        if (120 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
