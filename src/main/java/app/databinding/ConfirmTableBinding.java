/*
 * Binds a layout whose LinearLayout root holds a collapsible toolbar, a nested scroll view, a
 * table and a docked confirm button. The public constructor asks mapBindings to collect these
 * views into a five-slot array. The private constructor passes slots 1 to 4 to the superclass,
 * keeps slot 0 as the root, then calls invalidateAll to schedule a first rebind. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ConfirmTableBinding extends ExternalTransferConfirmBinding  {

    /**
     * No included layouts, so mapBindings looks for no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final android.widget.LinearLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // Slot 0 is reserved for the root view, so the id-mapped views take slots 1 to 4 of the
        // array.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 2);
        VIEWS_WITH_IDS.put(R.id.table, 3);
        VIEWS_WITH_IDS.put(R.id.confirm_button, 4);
    };

    public ConfirmTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views. Clearing the flags makes hasPendingBindings
            // report false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private ConfirmTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[3]
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view has been taken from slot 0.
        this.root.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
