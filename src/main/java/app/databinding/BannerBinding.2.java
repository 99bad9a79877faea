package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The root view is the banner itself. It is held here because the parent constructor takes no
 * views.
 */
public class BannerBinding extends PlainBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final com.dravono.bnext.ui_toolkit.feedback.BnextBanner banner;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 1 covers only the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.banner = (com.dravono.bnext.ui_toolkit.feedback.BnextBanner) bindings[0];
        // The marker tag is only needed while mapping; clearing it frees getTag() for other use.
        this.banner.setTag(null);

        setRootTag(root);
        // invalidateAll sets the flag before requestRebind, so the scheduled pass finds work.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
