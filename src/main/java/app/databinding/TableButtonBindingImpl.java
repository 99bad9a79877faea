/*
 * Concrete binding for a layout with a toolbar, a view in the table slot and a button under a
 * LinearLayout root, with no variables or expressions. The three views are found by resource id
 * and passed to the superclass. executeBindings only clears the flag that invalidateAll set, so
 * hasPendingBindings is true just until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class TableButtonBindingImpl extends TableScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The ids map to slots 1 to 3, and the root takes slot 0 from its binding tag, which is
        // why the public constructor asks for four slots.
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.table, 2);
        sparseIntArray.put(R.id.button, 3);
    }

    public TableButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private TableButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order: the button from slot 3, the table
        // from slot 2 and the toolbar from slot 1.
        super(bindingComponent, root, 0, (BnextButton) bindings[3], (LanteVik) bindings[2], (BnextFixedToolbar) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Only the root carried a binding tag, so it is the one view whose tag is cleared.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
