/*
 * Binds a layout whose ConstraintLayout root holds a single dropdown widget found by id. It has no
 * variables, so a pass only clears dirtyFlags. The public constructor maps two slots (root and
 * dropdown), and the private one passes the dropdown to the superclass and keeps the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;

public class DropdownBinding extends ZalneLorSelectorTypeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The dropdown lands in slot 1, after the root in slot 0, so the mapping count is 2.
        viewsWithIds.put(R.id.selector, 1);
    }
    private long dirtyFlags = -1L;
    /**
     * The root view is held only so its tag can be cleared; no binding writes to it.
     */
    private final ConstraintLayout rootLayout;

    public DropdownBinding(DataBindingComponent bindingComponent, View root) {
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

    private DropdownBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0, (BnextDropdown) bindings[1]);

        // binding initialization

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links this binding to the root view. invalidateAll then marks it dirty and asks for the
        // first pass.
        setRootTag(root);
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
