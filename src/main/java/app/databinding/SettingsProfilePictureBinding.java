/*
 * Binds a profile-picture check screen: a ConstraintLayout root plus background and foreground
 * images and cancel and accept views, all four found by view id. The constructor maps five slots
 * and passes them to the superclass in its parameter order, which is not the slot order. No
 * expressions are bound, so executeBindings only clears the bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SettingsProfilePictureBinding extends TwoTextIconsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 4; slot 0 is the root, the only view found by its binding
        // tag.
        sViewsWithIds.put(R.id.activity_settings_check_profile_picture_image_background, 1);
        sViewsWithIds.put(R.id.activity_settings_check_profile_picture_image_foreground, 2);
        sViewsWithIds.put(R.id.activity_settings_check_profile_picture_cancel_button, 3);
        sViewsWithIds.put(R.id.activity_settings_check_profile_picture_accept_button, 4);
    }

    public SettingsProfilePictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsProfilePictureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers: accept (slot 4) comes
        // first, then cancel (3), the background image (1), the foreground image (2) and the root.
        // Swapping two entries of the same type would still compile and cast, but would bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The superclass exposes the root as rootLayout, so no private root field is kept here.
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
