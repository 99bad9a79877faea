/*
 * Binds a layout made of one BnextProductCard that is both the root and slot 0, with no id table
 * or includes. No variables are declared, so the binding keeps a single dirty bit. The constructor
 * sets that bit through invalidateAll, executeBindings clears it without updating the card, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public class ComponentBnextProductCardAltBinding extends ProductCardBinding5 {

    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    private long dirtyFlags;

    public ComponentBnextProductCardAltBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ComponentBnextProductCardAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BnextProductCard) bindings[0]);
        this.dirtyFlags = -1;
        // Clears the card's binding tag after mapping.
        this.productCard.setTag(null);
        setRootTag(root);
        // Replaces the -1 placeholder with the one real bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bit is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are handled; every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
