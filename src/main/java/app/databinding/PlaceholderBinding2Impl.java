/*
 * Binds placeholder_binding2, whose FrameLayout root contains an included component_bnext_toolbar
 * layout. The library maps the tree into a five-slot array: root in slot 0, the included toolbar's
 * binding in slot 1, and the frame, anchor and title ids in slots 2 to 4. Invalidation, the
 * pending check and each binding pass are handed on to the included binding, so the toolbar
 * rebinds together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout placeholder_binding2: slot 0 is the root, the views are found by id.
 */
public class PlaceholderBinding2Impl extends PlaceholderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five binding slots. setIncludes at index 0 marks the include as sitting
        // directly in the root, with its tag name, slot 1 and layout id given in matching arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"component_bnext_toolbar"}, new int[] {1}, new int[] {R.layout.component_bnext_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PlaceholderBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, one include and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaceholderBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (ComponentBnextToolbarBinding) bindings[1]);
        // Links the included binding to this one, so the library treats it as a child of this
        // binding.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the child after this binding's own flag, so a pending toolbar pass keeps this
        // binding pending too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Cascades before requestRebind, so the child is already dirty when the scheduled pass
        // reaches executeBindingsOn.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
}
