/*
 * Binds a camera screen layout: a ConstraintLayout root, a fragment container for the camera, and
 * gallery, shutter and flash image views, all found by view id. The typed views go to the
 * superclass and the root stays in a private field. Nothing is data-bound, so the rebind cycle
 * only clears the bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class TakePictureBinding extends FragmentImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4 and the tagged root takes slot 0, which gives the slot count
        // of 5 used below.
        sViewsWithIds.put(R.id.activity_take_picture_camera_fragment, 1);
        sViewsWithIds.put(R.id.activity_take_picture_gallery_button, 2);
        sViewsWithIds.put(R.id.activity_take_picture_shutter_button, 3);
        sViewsWithIds.put(R.id.activity_take_picture_flash_button, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public TakePictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TakePictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is container (slot 1), flash (4), gallery (2), shutter (3). The
        // three ImageView casts succeed in any order, so a swap would bind the wrong button with
        // no error.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after the view is captured.
        this.root.setTag(null);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
