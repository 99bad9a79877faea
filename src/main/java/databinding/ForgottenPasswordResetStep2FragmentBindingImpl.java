/*
 * Concrete binding for fragment_forgotten_password_reset_step2. The static table gives each of
 * five view ids a slot from 1 to 5, mapBindings fills a six-element array with slot 0 holding the
 * root linear layout, and the private constructor casts each slot to the type of its base field.
 * After that the state is one dirty bit guarded by the object's lock, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout fragment_forgotten_password_reset_step2: slot 0 is the root, the views are found by id.
 */
public class ForgottenPasswordResetStep2FragmentBindingImpl extends ForgottenPasswordResetStep2FragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_forgotten_password_reset_step2_change_password_header_text, 2);
        sViewsWithIds.put(R.id.fragment_forgotten_password_reset_password, 3);
        sViewsWithIds.put(R.id.image_inprohibited, 4);
        sViewsWithIds.put(R.id.fragment_button, 5);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ForgottenPasswordResetStep2FragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers the root slot plus the five mapped ids. A view whose type differs
        // from its cast in the next constructor fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForgottenPasswordResetStep2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (TextView) bindings[2]
                , (BnextInputPassword) bindings[3]
                , (TextView) bindings[4]
                , (BnextButton) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Because the flag is read and cleared inside the lock, a concurrent invalidateAll either
        // lands before and is consumed, or lands after and stays pending. No view is written
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
