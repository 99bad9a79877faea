/*
 * Binds a layout whose only view is an accordion widget at the root, with no variables, so a
 * binding pass only clears the dirty state. The public constructor maps that one view, and the
 * private constructor passes it to the superclass and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

public class AccordionBinding3 extends AccordionBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 1 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;

    public AccordionBinding3(DataBindingComponent bindingComponent, View root) {
        // A count of 1 covers only the root, since no id table or includes are passed.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private AccordionBinding3(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0, (BnextAccordion) bindings[0]);

        // binding initialization

        this.accordion.setTag(null);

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
