/*
 * Binds a layout whose root view is a BnextProductCard. mapBindings returns one slot holding that
 * root, and the private constructor casts it for the base class, clears its tag and calls
 * invalidateAll. That call marks a rebind pending, which executeBindings later clears without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public class ProductCardBinding10 extends ProductCardBindingBase2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public ProductCardBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the static ID map is null and the root fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ProductCardBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (BnextProductCard) bindings[0]
        );
        // productCard must already be set by the base constructor, or this call would throw a
        // NullPointerException.
        this.productCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable IDs are accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
