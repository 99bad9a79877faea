/*
 * Connects the cash-withdrawal top-up layout to its superclass fields: a coordinator container, an
 * alert, a collapsible toolbar, a confirm button and an input, each found by id under a
 * ConstraintLayout root. There are no variables, so executeBindings only clears the dirty mask and
 * setVariable returns false for every id. invalidateAll and hasPendingBindings still drive the
 * rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

@SuppressWarnings("unchecked")
public class TopupCashWithdrawalBindingImpl extends FragmentViaCashWithdrawalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to one of slots 1 to 5 in the bindings array; slot 0 is the root layout,
        // which the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_topup_transfer_coordinator_container, 1);
        viewsWithIds.put(R.id.bnext_toolbar, 2);
        viewsWithIds.put(R.id.fragment_via_cash_withdrawal_input, 3);
        viewsWithIds.put(R.id.alert, 4);
        viewsWithIds.put(R.id.fragment_via_cash_withdrawal_confirm_button, 5);
    }

    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TopupCashWithdrawalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * The superclass receives the slots in the order 1, 4, 2, 5, 3, which follows its parameter
     * order rather than the slot numbers.
     */
    private TopupCashWithdrawalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // connect views and ids of view
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (com.dravono.bnext.ui_toolkit.feedback.BnextAlert) bindings[4]
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[2]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[5]
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterward hasPendingBindings returns false until
        // invalidateAll sets bit 0b1 again.
        synchronized (this) { dirtyFlags = 0L; }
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
