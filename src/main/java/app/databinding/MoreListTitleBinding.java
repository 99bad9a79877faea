/*
 * Binds a layout of a FrameLayout root wrapping one TextView found by id, with no variables, so
 * executeBindings only clears dirtyFlags. The public constructor maps two slots, and the private
 * one gives the text view to the superclass while keeping the frame here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class MoreListTitleBinding extends TextViewContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The text view gets slot 1 and the root is slot 0, so the mapping count is 2.
        viewsWithIds.put(R.id.element_more_list_title, 1);
    }
    private long dirtyFlags = -1L;
    /**
     * Kept only so its tag can be cleared during construction.
     */
    private final FrameLayout titleContainer;

    public MoreListTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private MoreListTitleBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Slot 1 must be a TextView, or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        // binding initialization

        this.titleContainer = (FrameLayout) bindings[0];
        this.titleContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this binding has none it can set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
