/*
 * Builds the contacts binding from a root layout with two included layouts, each of which becomes
 * its own child binding. Construction maps three slots (root, image_text include, contact_list
 * include), registers both children with this parent and schedules a rebind. The parent's own
 * dirty word carries no bound values; hasPendingBindings, invalidateAll and executeBindings each
 * forward to both children, so the children refresh whenever the parent does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_zalne_lor_bnext_contacts: slot 0 is the root.
 */
public class FragmentZalneLorBnextContactsBindingImpl extends FragmentZalneLorBnextContactsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in total: the root at 0 and the two includes at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly under slot 0; image_text fills slot 1 and contact_list fills
        // slot 2, and each is inflated with the matching layout resource.
        sIncludes.setIncludes(0, new String[] {"image_text", "contact_list"}, new int[] {1, 2}, new int[] {R.layout.image_text, R.layout.contact_list});
        // Left empty because no views are looked up by id; the children are found only through the
        // include entries.
        sViewsWithIds = new SparseIntArray();
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentZalneLorBnextContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the three-slot array using the include table, producing child bindings
        // in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentZalneLorBnextContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local fields to the base class while onFieldChange still returns false for
        // every change.
        super(bindingComponent, root, 2
                , (ImageTextBinding) bindings[1]
                , (ContactListBinding) bindings[2]);
        // Registers each child with this parent so the children follow the parent's lifecycle
        // handling; both must be registered before invalidateAll runs below.
        setContainedBinding(this.headerBar);
        setContainedBinding(this.searchBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent is pending if its own flag is set or if either child is pending; headerBar is
        // checked before searchBar.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates both children before requesting the parent's rebind, so the next pass
        // refreshes all three bindings.
        headerBar.invalidateAll();
        searchBar.invalidateAll();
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
        // Applies pending changes in headerBar first and then searchBar, within the parent's own
        // pass.
        executeBindingsOn(headerBar);
        executeBindingsOn(searchBar);
    }
}
