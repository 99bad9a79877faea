/*
 * Binds a popup-item layout made of a FrameLayout root and one title TextView found by id, which
 * the superclass keeps. With no variables or expressions, setVariable rejects every id and
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class CustomPopupItemBinding extends MessageRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.custom_popup_window_item_title, 1);
    }
    // views
    private final android.widget.FrameLayout container;
    // variables
    private long dirtyFlags = -1;
    public CustomPopupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root container, index 1 for the title id mapped in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private CustomPopupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.container = (android.widget.FrameLayout)bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 initial value with 1 and requests a rebind; the pass
        // that follows sets the flag to 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that this layout declares no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
