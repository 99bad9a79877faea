/*
 * Binds a screen made of a fixed toolbar and a recycler view inside a constraint-layout root.
 * mapBindings gathers the views once into a three-slot array, and the private constructor casts
 * them into the base class's fields. The binding declares no variables, so its rebind pass only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class DashboardMoreFragmentBinding extends DashboardMoreFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_dashboard_more_v2_toolbar, 1);
        viewIdMap.put(R.id.fragment_dashboard_more_v2_recycler, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DashboardMoreFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root at 0, the toolbar at 1 and the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private DashboardMoreFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The recycler is passed before the toolbar to match the base constructor's parameter
        // order. Each cast relies on the slot holding the view type its layout id names, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (BnextFixedToolbar) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // marks the binding dirty and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
