/*
 * Binds a row whose ConstraintLayout root holds two TextViews found by id, a title and a value. It
 * has no variables, so a pass only clears dirtyFlags. The root stays in this class, and both text
 * views are handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SectionEntryBinding extends TextPairBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The title takes slot 1 and the value slot 2; with the root at slot 0 the mapping count
        // is 3.
        viewsWithIds.put(R.id.component_bnext_section_entry_title, 1);
        viewsWithIds.put(R.id.component_bnext_section_entry_value, 2);
    }
    private long dirtyFlags = -1L;
    /**
     * Kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public SectionEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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

    private SectionEntryBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Slots 1 and 2 are passed in that order. Both casts throw ClassCastException if the ids
        // name views that are not TextViews.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

        // binding initialization

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
