/*
 * Concrete binding for loyalty_tier_info_expandable_view. mapBindings walks the inflated tree once
 * and fills a 12-slot array, with the root in slot 0 and eleven views by id, and the private
 * constructor passes slots 1 to 11 to the base class in slot order. The layout binds no variables,
 * so after construction the only work left is clearing the dirty flag; setVariable and
 * onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;

/**
 * Binds layout loyalty_tier_info_expandable_view: slot 0 is the root, the views are found by id.
 */
public class LoyaltyTierInfoExpandableBindingImpl extends LoyaltyTierInfoExpandableBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three list items, three dividers, and a container with icon, title, subtitle and badge
        // take slots 1 to 11. Changing a slot here without changing the matching cast in the
        // constructor hands the base class a wrong or mistyped view.
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.first_divider, 2);
        sViewsWithIds.put(R.id.second_item, 3);
        sViewsWithIds.put(R.id.second_divider, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.badge, 9);
        sViewsWithIds.put(R.id.third_item, 10);
        sViewsWithIds.put(R.id.third_divider, 11);
    }

    private final FrameLayout mboundView0;

    /**
     * All bits are set at start, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyTierInfoExpandableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoyaltyTierInfoExpandableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextListItem) bindings[1]
                , (BnextDivider) bindings[2]
                , (BnextListItem) bindings[3]
                , (BnextDivider) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (BnextListItem) bindings[10]
                , (BnextDivider) bindings[11]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll resets the flag and asks the library for a rebind, which runs
        // executeBindings before the next frame.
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
        // There is nothing to apply; clearing the flag under the lock makes hasPendingBindings
        // return false until invalidateAll is called again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
