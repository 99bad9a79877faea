/*
 * Binds a placeholder layout whose ConstraintLayout root holds a custom image view, two image
 * views mapped from the title and amount ids, and a description image view. The public constructor
 * collects the views into a five-slot array with mapBindings. The private constructor hands them
 * to the superclass in its parameter order, which differs from the slot order. The root is taken
 * from slot 0 and kept by the superclass as container, not in a field of this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class DashboardTransactionsPlaceholderBinding extends ImageOverlayBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // Slots 1 to 4 follow the order of these puts; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.fragment_dashboard_transactions_placeholder_empty_item_logo, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_dashboard_transactions_placeholder_empty_item_title, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_dashboard_transactions_placeholder_empty_item_amount, 3);
        VIEWS_WITH_IDS.put(R.id.component_transaction_item_description, 4);
    };

    public DashboardTransactionsPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true before the first executeBindings, since the flags start at -1 and
            // invalidateAll then sets them to 1.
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
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private DashboardTransactionsPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments go in superclass order: slot 4, root, slot 3, slot 1, slot 2. Swapping two
        // slots of the same type would compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (com.dravono.bnext.ui.atoms.BnextImageView48) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // container is the superclass field that holds slot 0, the root; its tag is cleared after
        // mapping.
        this.container.setTag(null);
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
        // No observed fields exist, so no change is ever reported.
        return false;
    }
}
