/*
 * Switches a FrameLayout overlay between a progress bar and a content LinearLayout, based on the
 * boolean loading field held by the base class. invalidateAll marks a full rebind. executeBindings
 * then takes the flags under the lock, derives two opposite visibilities from loading, and applies
 * them to the two views. Exactly one of the two views ends up visible after each pass that matches
 * the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingOverlayBinding extends LoadingOverlayBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public LoadingOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the content layout at 1 and the progress bar at 2, matching
        // the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
        );
        // All three views are bound, so the plain tag is cleared on each before setRootTag.
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Sets bit 0x2, which the 0x3 masks in executeBindings test along with bit 0x1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during the pass sets fresh
        // bits and schedules a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads loading once, so both visibilities come from the same value.
        boolean loading = this.loading;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    // The high bits record which branch was taken; the view updates below test
                    // only the 0x3 mask.
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            // the progress bar shows while loading, the content otherwise
            loadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
            loadingViewGONEViewVISIBLE = loading ? View.GONE : View.VISIBLE;
        }
        // Both views are always set together. For example, loading false gives the progress bar
        // GONE and the content layout VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so loading cannot be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
