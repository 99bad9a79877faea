/*
 * Binds a layout whose only view is a banner that is also the root, so no separate root field is
 * kept and there are no variables or expressions to evaluate. Construction maps that one view,
 * tags the root with this binding and schedules a first pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;

public class BannerBinding extends BannerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public BannerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // A count of 1 covers only the root at slot 0; with a null id map, mapBindings collects no
        // other view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private BannerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The banner is slot 0, the root itself, and the 0 before it says no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (BnextBanner) bindings[0]
        );

        // Clears the root's tag once mapping has read it.
        this.bannerView.setTag(null);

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
