/*
 * Passes the layout's only view, a banner that is also the root, to the base class, and tracks
 * pending work in one dirty-flag word with no layout variables behind it. The constructor maps the
 * tree, clears the banner's tag, registers this binding on the root and schedules a first pass,
 * which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerBinding4 extends BannerBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds = null;

    public BannerBinding4(DataBindingComponent bindingComponent, View root) {
        // One slot suffices: the root fills index 0 and nothing else is mapped by ID or include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private BannerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
