/*
 * Finds the six named views and the root LinearLayout, hands them to the base class and keeps the
 * dirty flag that the data binding runtime polls before a rebind. The constructor must run
 * mapBindings first, then clear the root's plain tag, register the root with setRootTag and
 * schedule a first rebind through invalidateAll. The layout declares no variables and no
 * observable fields, so a rebind only clears the flag and leaves every view untouched.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout legacy_fragment_new_register_mobbscan_error: slot 0 is the root, the views are found by id.
 */
public class LegacyFragmentNewRegisterMobbscanErrorBindingBaseImpl extends LegacyFragmentNewRegisterMobbscanErrorBindingBase {

    /**
     * No included layouts, so mapBindings resolves only the ids below and the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is reserved for the
     * root, so the ids start at 1, and the constructor casts slots 1 to 6 in the same order as the
     * base fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.legacy_fragment_new_register_mobbscan_error_image, 2);
        sViewsWithIds.put(R.id.legacy_fragment_new_register_mobbscan_error_title, 3);
        sViewsWithIds.put(R.id.legacy_fragment_new_register_mobbscan_error_description, 4);
        sViewsWithIds.put(R.id.legacy_fragment_new_register_mobbscan_error_scanned_item, 5);
        sViewsWithIds.put(R.id.legacy_fragment_new_register_mobbscan_error_button, 6);
    }

    /**
     * Root view from slot 0; a root of any other type makes the cast in the constructor throw
     * ClassCastException.
     */
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0, the
     * only flag this binding uses.
     */
    private long mDirtyFlags = -1L;

    public LegacyFragmentNewRegisterMobbscanErrorBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LegacyFragmentNewRegisterMobbscanErrorBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order, for example slot 5 holds the
        // BnextListItem for scannedItem. A view of the wrong type under an id throws here.
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[5],
                (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapBindings has used it, before setRootTag links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks because invalidateAll and executeBindings change the same flag under this lock.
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
        // The layout declares no variables, so every id is refused, and false tells the caller it
        // was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock. With no expressions to evaluate, the only
        // effect is that hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
