/*
 * Binds a shipping address row whose image, title and description views are located by id and
 * handed, together with the root, to the superclass. It has no variables, so its state is a single
 * dirty bit (value 2). invalidateAll sets that bit and executeBindings clears it without writing
 * to views; hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * The root ConstraintLayout at slot 0 doubles as the superclass's root. Image, title and
 * description are found by id at slots 1 to 3.
 */
public class ElementShippingAddressBinding extends ConstraintImageTextBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.element_shipping_address_image, 1);
        sViewsWithIds.put(R.id.element_shipping_address_title, 2);
        sViewsWithIds.put(R.id.element_shipping_address_description, 3);
    }

    public ElementShippingAddressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ElementShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is root, description (3), image (1), title (2), which differs
        // from slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The root field is the ConstraintLayout from slot 0, so its binding tag is cleared here.
        this.root.setTag(null);
        // Links the inflated root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The full-rebind value is 2 here; any non-zero value keeps hasPendingBindings true
            // until executeBindings runs.
            this.dirtyFlags = 2;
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
        // No variables are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
