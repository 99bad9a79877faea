/*
 * Binds a contacts screen built from a NestedScrollView root at slot 0 that wraps a LinearLayout
 * at slot 1. That LinearLayout includes a banner layout as a child binding at slot 2 and holds a
 * RecyclerView found by id at slot 3, which goes to the superclass. With no variables of its own,
 * the binding keeps one dirty bit and forwards invalidation, pending checks and execution to the
 * banner binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

public class ZalneLorContactsBinding3 extends RecyclerBinding3 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final PlainBinding contactsBanner;
    private final NestedScrollView scrollRoot;
    private long dirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        // The include sits inside slot 1 (the inner LinearLayout), not the root, and its binding
        // is placed in slot 2.
        includes.setIncludes(1, new String[]{"crypto_transfer_bnext_contacts_banner"}, new int[]{2}, new int[]{R.layout.crypto_transfer_bnext_contacts_banner});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contacts_recycler_view, 3);
    }

    public ZalneLorContactsBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ZalneLorContactsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3]);
        this.dirtyFlags = -1;
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        // Both layout levels have their binding tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.contactsBanner = (PlainBinding) bindings[2];
        // Registers the banner as a child binding.
        setContainedBinding(this.contactsBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a pending banner makes the whole binding pending
        // even when its own bit is clear.
        if (this.contactsBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating the banner as well means a full rebind reaches the included layout.
        this.contactsBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the banner's pending bindings right away as part of this pass.
        ViewDataBinding.executeBindingsOn(this.contactsBanner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
