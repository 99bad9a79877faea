/*
 * Binds a CoordinatorLayout screen with a custom collapsing toolbar, a TabLayout, a ViewPager2 and
 * a banner view. It extends LoyaltyDashboardBinding, whose constructor receives the four children
 * that mapBindings placed in slots 1 to 4. The binding holds no variables, so its only state is
 * the dirty flag that schedules a rebind and is cleared when the rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCustomViewCollapsableToolbar;

public class TabbedToolbarBinding extends LoyaltyDashboardBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        // The banner ID takes slot 4 and is cast to TextView, so the layout's banner view must be
        // a TextView or a subclass of it.
        viewsWithIds.put(R.id.banner, 4);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    public TabbedToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TabbedToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The banner in slot 4 comes first and the ViewPager2 in slot 3 last, following
        // LoyaltyDashboardBinding's parameters.
        super(bindingComponent, root, 0, (TextView) bindings[4]
                , (TabLayout) bindings[2]
                , (BnextCustomViewCollapsableToolbar) bindings[1]
                , (ViewPager2) bindings[3]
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
        // requestRebind runs after the lock is released, so the flag write and the scheduling are
        // separate steps.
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
