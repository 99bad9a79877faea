/*
 * Concrete binding for the via cash map layout, which holds no variables or expressions. The
 * constructor walks the tree once to fill seventeen slots and hands slots 1 to 16 to the base
 * fields. It keeps the root ConstraintLayout from slot 0 and marks itself dirty. The dirty bit
 * only records that a pass is pending, and executeBindings resets it without writing to any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout fragment_via_cash_map: slot 0 is the root, the views are found by id.
 */
public class FragmentViaCashMapBindingImpl extends FragmentViaCashMapBinding {

    /**
     * There are no included layouts, so mapBindings only matches ids and the root tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot order here must agree with the casts in the private constructor.
        // constraint_layout takes slot 1 because slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.my_location_button, 3);
        sViewsWithIds.put(R.id.nearby_stores_button, 4);
        sViewsWithIds.put(R.id.open_map_button, 5);
        sViewsWithIds.put(R.id.via_cash_options_view, 6);
        sViewsWithIds.put(R.id.withdrawal_button, 7);
        sViewsWithIds.put(R.id.deposit_button, 8);
        sViewsWithIds.put(R.id.via_cash_data_view, 9);
        sViewsWithIds.put(R.id.amount_text, 10);
        sViewsWithIds.put(R.id.code_text, 11);
        sViewsWithIds.put(R.id.code_button, 12);
        sViewsWithIds.put(R.id.place_info_modal, 13);
        sViewsWithIds.put(R.id.img_point, 14);
        sViewsWithIds.put(R.id.place_name_text, 15);
        sViewsWithIds.put(R.id.place_schedule_text, 16);
    }

    /**
     * The root view. It is also a ConstraintLayout, but not the same view as the constraintLayout
     * field.
     */
    private final ConstraintLayout mboundView0;

    /**
     * All bits are set at first, and the constructor ends by assigning 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentViaCashMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots: the root plus 16 views with ids. If an id is missing from the
        // inflated tree, its slot stays null and so does the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentViaCashMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (BnextFixedToolbar) bindings[2]
                , (ImageView) bindings[3]
                , (BnextButton) bindings[4]
                , (BnextButton) bindings[5]
                , (LinearLayout) bindings[6]
                , (BnextButton) bindings[7]
                , (BnextButton) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (BnextButton) bindings[12]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on that root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, which does no work.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so this never has work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The reset happens under the lock, so a rebind requested during the pass sets the
            // flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
