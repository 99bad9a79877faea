/*
 * Binds a layout whose only view is a BnextBanner root, which the superclass receives as its
 * banner field. The layout declares no variables, so setVariable accepts nothing and a binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerBinding3 extends BannerBinding2 {

    private static final android.util.SparseIntArray viewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // variables
    private long dirtyFlags = -1;
    public BannerBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the root view at index 0; both lookup tables are
        // null because no view is found by id or by include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private BannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.feedback.BnextBanner) bindings[0]
        );
        this.banner.setTag(null);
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
                // One bit is enough because nothing is bound; it keeps hasPendingBindings true
                // until the scheduled pass runs executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
