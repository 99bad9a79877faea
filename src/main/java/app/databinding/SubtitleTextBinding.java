/*
 * Binds a layout made of a single TextView root, which the superclass holds as title. The layout
 * declares no variables or expressions, so the binding only tracks whether its first pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubtitleTextBinding extends RenreToHeaderBinding {

    private static final android.util.SparseIntArray viewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // variables
    private long dirtyFlags = -1;
    public SubtitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView at index 0; no ids or includes are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private SubtitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // Clears the tag the binding layout puts on the view before setRootTag links the root to
        // this binding.
        this.title.setTag(null);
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
        // Always false, because no variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
