/*
 * Binds an address screen with a collapsable toolbar, a body TextView and a FragmentContainerView
 * inside a CoordinatorLayout, and no variables. The id table places these at slots 1 to 3. The
 * private constructor passes them to the parent in slot order, and the root at slot 0 is kept
 * privately. invalidateAll and executeBindings only set and clear the shared dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class VelbeVioAddressBinding2 extends VelbeVioAddressBinding {

    private final CoordinatorLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, body text and edit-address container take slots 1, 2 and 3. With the root at
     * slot 0, mapBindings gets a size of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_new_card_request_v2_address_body, 2);
        sViewsWithIds.put(R.id.fragment_new_card_request_v2_address_edit_address, 3);

    }

    private long mDirtyFlags = -1;

    public VelbeVioAddressBinding2(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private VelbeVioAddressBinding2(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Here the parent's order matches the slot order 1, 2, 3. The container slot is cast to
        // FragmentContainerView.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (TextView) bindings[2]
                , (FragmentContainerView) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * Nothing is bound, so the rebind only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observed fields, since the local field count passed to the parent is 0, so no
     * change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
