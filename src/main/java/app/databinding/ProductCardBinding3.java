/*
 * Wraps a layout whose root view is itself a BnextProductCard, with no mapped ids and no
 * variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public class ProductCardBinding3 extends ProductCardBinding3Base  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map and no includes, mapBindings fills only slot 0 with the root.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1;

    public ProductCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The single slot holds the product card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private ProductCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BnextProductCard) bindings[0]
            );
        // productCard is the base-class field set from slot 0, the root, and its tag is cleared
        // here.
        productCard.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind; executeBindings resets the flag to 0 and changes no
        // view.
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
