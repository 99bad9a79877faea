/*
 * Wires a root linear layout that holds an included toolbar layout and a fragment container, and
 * runs the toolbar's binding as a child of this one. The constructor maps three slots, gives the
 * container to the base class, keeps the root and the child, clears the root tag and schedules a
 * rebind. Pending checks, invalidation and execution each handle this binding's own flag first and
 * then the child's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class CreatePhysicalCardBinding extends CreatePhysicalCardBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, carries one included layout whose binding lands in slot 1.
        includes.setIncludes(0, new String[] {"component_bnext_toolbar"}, new int[] {1}, new int[] {R.layout.component_bnext_toolbar});
        viewsWithIds = new SparseIntArray();
        // The fragment container is reached only by its ID and goes to slot 2.
        viewsWithIds.put(R.id.activity_create_physical_card_nav_host_fragment, 2);
    }
    // views
    private final ComponentBnextToolbarBinding mboundView1;
    private final android.widget.LinearLayout mboundView0;

    public CreatePhysicalCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CreatePhysicalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.mboundView1 = (ComponentBnextToolbarBinding) bindings[1];
        // Marking the toolbar binding as contained routes its rebind requests through this parent.
        setContainedBinding(mboundView1);;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child keeps this binding pending even when its own flag is 0.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
