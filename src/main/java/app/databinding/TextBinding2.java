/*
 * Wraps a layout whose root is a single TextView exposed by the base class; nothing is bound, so a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextBinding2 extends TextBinding2Base  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map and no includes: the only slot is the root text view.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1;

    public TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot, the TextView at index 0.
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

    private TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // textView is the base-class field set from slot 0, and its tag is cleared once held.
        textView.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind; executeBindings resets the flag to 0 and leaves the
        // text as the layout set it.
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
