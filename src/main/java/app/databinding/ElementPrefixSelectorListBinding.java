/*
 * Binds a list row with a flag image, a prefix text and a name text found by id at slots 1 to 3.
 * The root LinearLayout at slot 0 is handed to the superclass as a container rather than kept
 * here. The superclass order is flag, root, name (slot 3), prefix (slot 2). No variables exist;
 * the single dirty bit is set by invalidateAll and cleared by executeBindings, with no view
 * updates.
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

public class ElementPrefixSelectorListBinding extends ImageTextBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.element_prefix_selector_list_flag, 1);
        sViewsWithIds.put(R.id.element_prefix_selector_list_prefix, 2);
        sViewsWithIds.put(R.id.element_prefix_selector_list_name, 3);
    }

    public ElementPrefixSelectorListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ElementPrefixSelectorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The container field refers to the root from slot 0, so this clears the root's binding
        // tag.
        this.container.setTag(null);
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
            // One bit covers the whole binding.
            this.dirtyFlags = 1;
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
        // No ids are handled; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
