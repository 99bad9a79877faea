/*
 * Binds a CoordinatorLayout screen with a collapsing toolbar, a LinearLayout in the
 * nested_scroll_view slot, a list item and a RecyclerView. mapBindings resolves five slots from
 * the view tree, and the private constructor casts slots 1 to 4 for the base class and keeps slot
 * 0 as the root. The binding carries no variables, so rebinding only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class NewTransferBinding extends NewTransferBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.nested_scroll_view, 2);
        // nested_scroll_view is cast to LinearLayout at slot 2, so the layout must declare that
        // view as one.
        viewsWithIds.put(R.id.new_transfer, 3);
        viewsWithIds.put(R.id.favorite_accounts_and_last_transfers, 4);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    public NewTransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NewTransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The RecyclerView at slot 4 leads the argument list and the toolbar at slot 1 ends it,
        // following the base constructor's order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4]
                , (LinearLayout) bindings[2]
                , (BnextListItem) bindings[3]
                , (BnextCollapsableToolbar) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings hold when they write
            // the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
