/*
 * Binds a layout holding a camera view, buttons, a permissions text and a LoadingView, and drives
 * one thing from data: the LoadingView is VISIBLE while loading is true and GONE otherwise.
 * setLoading stores the flag, marks bit 0, notifies property 81 and schedules a rebind, and
 * setVariable sends id 81 to that same setter. executeBindings takes and clears the flags under
 * the lock, works out the visibility, and applies it when bit 0 or the full-rebind bit 1 is set.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class IdCardCameraBinding extends IdCardCameraBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five views found by id fill slots 2 to 6; the root and the loading view take slots 0
        // and 1, for 7 slots.
        sViewsWithIds.put(R.id.component_bnext_id_card_camera_camera, 2);
        sViewsWithIds.put(R.id.component_bnext_id_card_camera_gallery_button, 3);
        sViewsWithIds.put(R.id.component_bnext_id_card_camera_shooter_button, 4);
        sViewsWithIds.put(R.id.component_bnext_id_card_camera_flash_button, 5);
        sViewsWithIds.put(R.id.component_bnext_id_card_camera_permissions, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: loading changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public IdCardCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // 2L is the full-rebind bit; assigning it rather than OR-ing also drops the starting
            // value of -1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // value.
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 81 is the same property id that setVariable accepts, so observers of that id learn of
        // the change.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; a setLoading call during the pass sets bit 0 again and
        // schedules another pass.
        boolean f_loading = loading;
        // Masks bits 0 and 1: flags of 1 from setLoading or 2 from invalidateAll both give a
        // nonzero value.
        long currentDirtyFlags = 3L & dirtyFlags;
        // Starts at 0, which is View.VISIBLE, but it is applied only when bit 0 or 1 is set, and
        // in that case it is recomputed first.
        int loadingViewVISIBLEViewGONE = 0;
        if (currentDirtyFlags != 0) {
            if (currentDirtyFlags != 0) {
                if (f_loading) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = f_loading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Loading true gives VISIBLE; false gives GONE, so the loading view takes no layout
            // space.
            this.loadingView.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    private IdCardCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.atoms.BnextCameraView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.dravono.bnext.ui.LoadingView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                );
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (81 == variableId) {
            // The cast unboxes the Boolean, so a null variable throws a NullPointerException here.
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
