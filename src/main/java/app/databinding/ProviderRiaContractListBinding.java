/*
 * Binds a list layout and shows or hides its loading view from the loading value held by the
 * superclass. mapBindings fills a five-slot array. Slots 2 to 4 (main container, launch button,
 * list) go to the superclass, slot 0 is the root, and slot 1 is the loading view kept here.
 * invalidateAll sets bit 0x2 and requests a rebind. executeBindings then copies and clears the
 * flags under the lock and, when bit 0x1 or 0x2 is set, writes VISIBLE or GONE to the loading
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ProviderRiaContractListBinding extends LaunchProviderBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Kept in this class because its visibility is the one value executeBindings writes.
     */
    @NonNull
    private final com.dravono.bnext.ui.LoadingView loadingView;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // Numbering starts at 2. Slot 1 is the loading view, which the constructor reads from the
        // array but which has no entry here.
        VIEWS_WITH_IDS.put(R.id.fragment_provider_ria_contract_list_main_container, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_provider_ria_contract_list_launch_provider_button, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_provider_ria_contract_list_list, 4);
    };

    public ProviderRiaContractListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
            // The mask 0x3 in executeBindings accepts bit 0x2 as well as 0x1, so a full
            // invalidation still updates the loading view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and clearing it under the lock keeps any flags set while bindings run
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the visibility choice below works from a single value.
        boolean loading = this.loading;
        int loadingVSGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    // Bits 0x4 and 0x8 record which branch was taken, in the local copy only.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read loading ? View.VISIBLE : View.GONE
            loadingVSGONE = (loading) ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero. With
            // loading true the view becomes VISIBLE; with loading false it becomes GONE.
            this.loadingView.setVisibility(loadingVSGONE);
        }
    }

    // ================================ PRIVATE =================================

    private ProviderRiaContractListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.LaunchProviderButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingView = (com.dravono.bnext.ui.LoadingView) bindings[1];
        // Its tag is cleared like the root's, after being taken from slot 1.
        this.loadingView.setTag(null);
        setRootTag(root);
        // initialize invalidate all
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
