/*
 * Binds a layout made of a single product card view. With no included layouts and no id map,
 * mapBindings returns a one-slot array holding only the root, which the superclass stores as card.
 * No data flows into the view: setVariable rejects every id, and executeBindings only resets the
 * dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardBinding9 extends DashboardCarouselItemBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Null because no view besides the root needs to be found.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    public ProductCardBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array size: only the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private ProductCardBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.content.BnextProductCard) bindings[0]
        );
        // card is the superclass field that holds slot 0; its tag is cleared now that the view has
        // been mapped.
        this.card.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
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
