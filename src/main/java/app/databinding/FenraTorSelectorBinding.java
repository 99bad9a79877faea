/*
 * Binds a selector screen layout that has no variables, under a CoordinatorLayout root. It holds a
 * BnextCollapsableToolbar, a BnextAlert, and a virtual-card row made of a container, image, title,
 * description, chevron and a plain overlay View. The id table drives mapBindings into a nine-slot
 * array, and the private constructor casts each slot to its view type and forwards it to the base
 * class. The dirty flag only tracks whether a rebind that changes nothing is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class FenraTorSelectorBinding extends FenraTorSelectorBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_container, 2);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_image, 3);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_title, 4);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_description, 5);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_chevron, 6);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_virtual_card_overlay, 7);
        sViewsWithIds.put(R.id.fragment_new_card_type_selector_alert, 8);
    }
    private final CoordinatorLayout rootCoordinator;

    private long mDirtyFlags = -1L;

    public FenraTorSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FenraTorSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot; for example, slot 2 must be a
        // ConstraintLayout or construction throws ClassCastException. The overlay at slot 7 is
        // passed as a plain View.
        super(bindingComponent, root, 0
            , (BnextCollapsableToolbar) bindings[1]
            , (BnextAlert) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (View) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        // The root's tag is cleared first, then setRootTag records this binding on the same root
        // view.
        setRootTag(root);
        // Sets the flag to 0x1 and asks the framework to schedule executeBindings, which only
        // resets the flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
