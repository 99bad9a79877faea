/*
 * Maps the fragment container and toolbar of activity_pending_topup_nav_host from the inflated
 * tree and passes them to the parent binding. It then renames the toolbar's inner row before
 * tagging the root. With no variables or observed fields, the only state is the dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout activity_pending_topup_nav_host: slot 0 is the root, the views are found by id.
 */
public class ActivityPendingTopupNavHostBindingImpl extends ActivityPendingTopupNavHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id activity_pending_topup_nav_host_fragment lands in slot 1 and becomes
        // fragmentContainer, and the toolbar id lands in slot 2.
        sViewsWithIds.put(R.id.activity_pending_topup_nav_host_fragment, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private final FrameLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityPendingTopupNavHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, fragment container, toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPendingTopupNavHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
                , (BnextFixedToolbar) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar's row is the one BaseViewModelActivity.setBinding makes the action bar.
        this.toolbarLayout.getToolbar().setId(R.id.component_bnext_toolbar_toolbar);
        // Runs after the id change, so the binding is stored on a root whose toolbar row already
        // has its final id.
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
            mDirtyFlags = 0x1L;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
