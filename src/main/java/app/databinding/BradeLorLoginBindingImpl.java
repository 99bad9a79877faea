/*
 * Concrete binding for the fragment_change_card_pin_login layout. mapBindings fills a six-slot
 * array with the root ConstraintLayout at index 0 and the toolbar, password input, guideline,
 * title text and numpad at indices 1 to 5. The constructor casts those five into the
 * BradeLorLoginBinding base. The dirty-flag methods only track whether a rebind is pending, since
 * the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_change_card_pin_login: slot 0 is the root, the views are found by id.
 */
public class BradeLorLoginBindingImpl extends BradeLorLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the indices cast in the private constructor; shifting one
        // would hand a view of the wrong type to the base class and fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pin_input, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.numpad, 5);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BradeLorLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is one root slot plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BradeLorLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.input.BnextInputPassword) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflater's tag on the root before setRootTag stores this binding there.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
