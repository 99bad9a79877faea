/*
 * Binds a ConstraintLayout root holding a coordinator container, a collapsing toolbar, a
 * RecyclerView list and a banner. mapBindings collects the root and the four ID-mapped views into
 * a five-slot array, which the private constructor casts and passes on. The class binds no data;
 * invalidateAll and executeBindings only set and clear a single pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class CoordinatorBannerBinding extends CoordinatorBannerBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.coordinator_container, 1);
        viewsWithIds.put(R.id.bnext_toolbar, 2);
        viewsWithIds.put(R.id.fragment_crypto_transfer_country_selector_list, 3);
        viewsWithIds.put(R.id.fragment_crypto_transfer_country_selector_banner, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public CoordinatorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four IDs from the static map at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CoordinatorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The toolbar in slot 2 comes before the coordinator in slot 1, matching the base
        // constructor rather than the slot numbers.
        super(bindingComponent, root, 0, (BnextCollapsableToolbar) bindings[2]
                , (CoordinatorLayout) bindings[1]
                , (BnextBanner) bindings[4]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings has read it.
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
            // Any nonzero value, including the 0x1 set by invalidateAll, counts as pending.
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
        // No observable field is registered, so a change report does not ask for a rebind.
        return false;
    }
}
