/*
 * Binds a CoordinatorLayout root that holds a collapsing toolbar, a button and a RecyclerView.
 * mapBindings fills a four-slot array, and the private constructor hands the three child views to
 * the base class, keeps the root, tags the binding onto it and schedules a first rebind. No data
 * flows through the binding; its one piece of state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class DashboardCardsBinding extends DashboardCardsBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.fragment_dashboard_cards_v3_add_card_button, 2);
        // The RecyclerView takes slot 3, the last of the four slots counted in the public
        // constructor.
        viewsWithIds.put(R.id.fragment_dashboard_cards_v3_recycler_view, 3);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    public DashboardCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DashboardCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (BnextCollapsableToolbar) bindings[1]
                , (BnextButton) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding object to the root view, so the library can later find the
        // binding from the view.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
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
