/*
 * Concrete binding for the contact-selection layout, which has no variables or observed fields.
 * The static table maps each view id to a slot in the bindings array. mapBindings fills the slots
 * from the root's hierarchy, and the constructor hands slots 1 to 5 to the base fields. The
 * dirty-flag handling is kept, but executeBindings has nothing to apply, so a rebind only clears
 * the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout activity_contact_selection: slot 0 is the root, the views are found by id.
 */
public class ActivityContactSelectionBindingImpl extends ActivityContactSelectionBinding {

    /**
     * No included layouts, so mapBindings maps only the views listed by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the index the private constructor casts from; swapping
        // two entries would cast the wrong view and throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.contacts_container, 3);
        sViewsWithIds.put(R.id.contacts_list, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root in slot 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityContactSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so a later
        // bind of the same view can find it.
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
        // The layout declares no variables, so every variable id is rejected.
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
