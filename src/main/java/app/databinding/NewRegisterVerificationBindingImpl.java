/*
 * Binds the fragment_new_register_verification layout. The public constructor has the library walk
 * the view tree into a 23-slot array, with the FrameLayout root in slot 0 and the 22 id-marked
 * views in the slots the static table assigns. The private constructor casts each slot to its
 * widget type, hands the views to the superclass in slot order, tags the root with this binding
 * and schedules a first pass. There are no variables or observed fields, so the only state is
 * whether a pass is pending, and a pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binds layout fragment_new_register_verification: slot 0 is the root, the views are found by id.
 */
public class NewRegisterVerificationBindingImpl extends NewRegisterVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the order of the id names. For example, third_item is slot
        // 6, ahead of second_description at 7. The casts in the private constructor read the same
        // numbers, so changing a slot here means changing the matching cast too.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.first_item, 2);
        sViewsWithIds.put(R.id.first_container, 3);
        sViewsWithIds.put(R.id.first_description, 4);
        sViewsWithIds.put(R.id.second_item, 5);
        sViewsWithIds.put(R.id.third_item, 6);
        sViewsWithIds.put(R.id.second_description, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.docked_button, 9);
        sViewsWithIds.put(R.id.second_container, 10);
        sViewsWithIds.put(R.id.third_description, 11);
        sViewsWithIds.put(R.id.fourth_item, 12);
        sViewsWithIds.put(R.id.fifth_item, 13);
        sViewsWithIds.put(R.id.fourth_description, 14);
        sViewsWithIds.put(R.id.sixth_item, 15);
        sViewsWithIds.put(R.id.seventh_item, 16);
        sViewsWithIds.put(R.id.third_container, 17);
        sViewsWithIds.put(R.id.fifth_description, 18);
        sViewsWithIds.put(R.id.eighth_item, 19);
        sViewsWithIds.put(R.id.ninth_item, 20);
        sViewsWithIds.put(R.id.sixth_description, 21);
        sViewsWithIds.put(R.id.scroll_view, 22);
    }

    private final FrameLayout mboundView0;

    /**
     * All bits are set until invalidateAll writes 1. executeBindings writes 0, the only value for
     * which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public NewRegisterVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root plus 22 ids. Slot 22 (scroll_view) is the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private NewRegisterVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 holds docked_button and is cast to BnextButtonDocked. If the layout gives an id a
        // different widget type, the matching cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextListItem) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (BnextListItem) bindings[5]
                , (BnextListItem) bindings[6]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (BnextButtonDocked) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (BnextListItem) bindings[12]
                , (BnextListItem) bindings[13]
                , (TextView) bindings[14]
                , (BnextListItem) bindings[15]
                , (BnextListItem) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (BnextListItem) bindings[19]
                , (BnextListItem) bindings[20]
                , (TextView) bindings[21]
                , (NestedScrollView) bindings[22]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on the root view.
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
        // Asks the library to schedule a binding pass. Without it, the flag would be set but
        // executeBindings would not be triggered.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
