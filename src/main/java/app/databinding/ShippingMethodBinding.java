/*
 * Binds a layout whose FrameLayout root holds a CardShippingMethodView. The view is passed to the
 * base class, and the root is kept here privately. With no variables or expressions, each pass
 * clears the dirty flag and touches no view.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class ShippingMethodBinding extends ShippingMethodBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The shipping method view is found by id into slot 1; the root, found by its tag, is slot
        // 0, for 2 slots in total.
        sViewsWithIds.put(R.id.component_new_card_request_shipping_method_container, 1);
    }

    // views
    private final android.widget.FrameLayout container;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public ShippingMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Bit 0 marks a full rebind, which the scheduled pass only clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag swap is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    private ShippingMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.CardShippingMethodView) bindings[1]
                );
        // Slot 0 is the root found by mapBindings; its lookup tag is cleared before setRootTag
        // records this binding.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
