/*
 * Binds a section entry layout whose root LinearLayout sits at slot 0, with image and title views
 * found by id at slots 1 and 2. The image and title views are passed to the superclass, and the
 * root is kept here. No variables exist, so invalidateAll sets one dirty bit, executeBindings
 * clears it without writing to any view, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ComponentBnextSectionEntryBinding extends SectionEntryImageBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Ids map to slot numbers inside the three-entry array that mapBindings returns; slot 0
        // stays free for the root.
        sViewsWithIds.put(R.id.component_bnext_section_entry_image, 1);
        sViewsWithIds.put(R.id.component_bnext_section_entry_title, 2);
    }

    public ComponentBnextSectionEntryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ComponentBnextSectionEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared; the image and title were located by id.
        this.rootLayout.setTag(null);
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
            // The full-rebind bit here is 2, not 1; executeBindings clears all bits either way.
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
        // No variable ids are handled, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
