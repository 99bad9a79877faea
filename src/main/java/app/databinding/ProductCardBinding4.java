/*
 * Binds a layout whose root is a single product card widget, with no variables. dirtyFlags is the
 * whole state: invalidateAll sets it to 1 and executeBindings sets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public class ProductCardBinding4 extends ElementLoyaltyHorizontalAffiliationOfferBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;

    public ProductCardBinding4(DataBindingComponent bindingComponent, View root) {
        // The count of 1 is just the root; no id table or includes are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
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
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without touching any view, since nothing in this layout depends on data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private ProductCardBinding4(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // The root is the card itself, so slot 0 goes to the superclass.
        super(bindingComponent, root, 0, (BnextProductCard) bindings[0]);

        // binding initialization

        this.productCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since there is no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
