/*
 * Binds a layout that holds a fragment container and an included toolbar layout, and keeps the
 * toolbar's binding in step with its own. The include table tells mapBindings to put the toolbar
 * binding in slot 1, and the id table puts the container in slot 2. The constructor registers the
 * toolbar as a contained binding, and invalidateAll, hasPendingBindings and executeBindings then
 * each act on both this binding and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class NorlaRoBindingImpl extends FragmentContainerBinding11 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // Three slots, matching the mapBindings call: the root at 0, the toolbar include at 1 and
        // the fragment container at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"component_bnext_toolbar"},
                new int[]{1}, new int[]{R.layout.component_bnext_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id
                .activity_new_register_agreement_signing_nav_host_fragment, 2);
    }

    public NorlaRoBindingImpl(final DataBindingComponent bindingComponent,
                                       final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 3, sIncludes, sViewsWithIds));
    }

    private NorlaRoBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                        final Object[] bindings) {
        super(bindingComponent, root, 1, (FragmentContainerView) bindings[2],
                (ComponentBnextToolbarBinding) bindings[1]);
        // Registers the toolbar as a contained binding, so its rebinds are driven from this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no changes of its own pending, the answer comes from the toolbar, so a dirty
        // toolbar still counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, since this binding has nothing of its own to bind.
        ViewDataBinding.executeBindingsOn(this.toolbar);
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
