/*
 * Finds the five views of activity_invite that have ids in the inflated tree, hands them to the
 * parent binding and keeps the root layout itself. The layout has no binding variables or observed
 * fields, so its only state is a dirty flag that invalidateAll sets and executeBindings clears,
 * and setVariable refuses every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout activity_invite: slot 0 is the root, the views are found by id.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to a slot in the array mapBindings fills: share_button, for example, lands
        // in slot 5 and becomes shareButton, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.referral_title, 2);
        sViewsWithIds.put(R.id.referral_information, 3);
        sViewsWithIds.put(R.id.invitations_item, 4);
        sViewsWithIds.put(R.id.share_button, 5);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots: the root in slot 0 plus the five views with ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (BnextListItem) bindings[4]
                , (BnextButton) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried while being mapped; setRootTag then stores this binding
        // on the root view so the view can lead back to it.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
