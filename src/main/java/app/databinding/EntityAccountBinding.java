/*
 * Shows the String held in the base class's value field in a TextView label, alongside an image
 * and a separator found by id. executeBindings copies value once and pushes it with
 * TextViewBindingAdapter.setText whenever bit 1 or bit 2 of the dirty flags is set. invalidateAll
 * sets bit 2, so every full rebind rewrites the label.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EntityAccountBinding extends EntityAccountBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and the separator take slots 2 and 3; the root and the label occupy slots 0
        // and 1, giving 4 slots.
        sViewsWithIds.put(R.id.element_entity_account_image, 2);
        sViewsWithIds.put(R.id.element_entity_account_separator, 3);
    }

    private long mDirtyFlags = -1L;

    public EntityAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // 4L is bit 2, this binding's full-rebind bit; the label check also accepts bit 1
            // (2L).
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value is read once so that a single pass uses one value; null is passed to setText
        // unchanged.
        java.lang.String f_value = this.value;
        // 6L covers bits 1 and 2: for example, flags of 4 from invalidateAll give 4 & 6 = 4, so
        // the label is set.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.label, f_value);
        }
    }

    private EntityAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        // Clears the label's lookup tag, as for the root above, before setRootTag records the
        // binding.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused; this binding takes no variable through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
