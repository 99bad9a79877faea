/*
 * Maps the component_dashboard_shipment_card_v3 view tree into the base binding's fields and
 * tracks rebind state with a single dirty-flag word. Construction maps six slots (the root plus
 * five views found by id), clears the root's tag, tags the root with this binding and calls
 * invalidateAll. The layout has no variables, so setVariable rejects every id and executeBindings
 * only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Binds layout component_dashboard_shipment_card_v3: slot 0 is the root, the views are found by id.
 */
public class DashboardShipmentCardV3BindingImpl extends DashboardShipmentCardV3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills, and slot numbers must line
        // up with the casts in the private constructor; for example, details_button fills slot 4,
        // which is cast to BnextButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.details_button, 4);
        sViewsWithIds.put(R.id.track_button, 5);
    }

    private final ConstraintLayout mboundView0;

    /**
     * The constructor's invalidateAll replaces this with 0x1, so a new binding reports pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public DashboardShipmentCardV3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DashboardShipmentCardV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (BnextButton) bindings[4]
                , (BnextButton) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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

    /**
     * Copies and zeroes the flags under the lock so that a later hasPendingBindings returns false;
     * no view depends on a variable, so nothing else is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
