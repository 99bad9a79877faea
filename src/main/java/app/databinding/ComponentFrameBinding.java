/*
 * Binds a layout whose only mapped view is a FrameLayout root and which declares no variables and
 * no included layouts. The constructor maps the view tree into a one-slot array, stores this
 * binding on the root, and marks everything dirty. A rebind then only clears the dirty flag,
 * because nothing is set on the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComponentFrameBinding extends ComponentFrameBindingBase {

    private long mDirtyFlags;

    {
        // All bits are set, so the binding counts as pending from the start; the constructor's
        // invalidateAll then narrows this to bit 0x1.
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.FrameLayout
            rootLayout;

    public ComponentFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                        sViewsWithIds));
    }

    private ComponentFrameBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout put on the view so that mapBindings could find it.
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit invalidateAll sets; requestRebind then schedules
            // executeBindings, which clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
