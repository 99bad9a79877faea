/*
 * Binds a form layout: a ConstraintLayout root holding a coordinator, a collapsing toolbar, a
 * content container, a text view, two input widgets, a card selector, an alert, a barrier and a
 * button, all found by id. It declares no variables, so a pass only clears dirtyFlags. The views
 * are mapped once and handed to the superclass, except the root, which is kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.CardSelectorView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.input.BnextInputAmount;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class TopupTransferBinding extends CardSelectorFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 10; with the root at slot 0 the mapping count is 11.
        // For example, R.id.barrier maps to slot 9, which the private constructor casts to
        // Barrier.
        viewsWithIds.put(R.id.activity_topup_transfer_coordinator_container, 1);
        viewsWithIds.put(R.id.bnext_toolbar, 2);
        viewsWithIds.put(R.id.activity_topup_content_container, 3);
        viewsWithIds.put(R.id.activity_topup_transfer_explanation, 4);
        viewsWithIds.put(R.id.activity_topup_transfer_amount_input, 5);
        viewsWithIds.put(R.id.activity_topup_transfer_concept_input, 6);
        viewsWithIds.put(R.id.activity_topup_transfer_card_selector, 7);
        viewsWithIds.put(R.id.activity_topup_transfer_amount_description_label, 8);
        viewsWithIds.put(R.id.barrier, 9);
        viewsWithIds.put(R.id.activity_topup_transfer_button, 10);
    }
    private long dirtyFlags = -1L;
    /**
     * The root container, kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout2;

    public TopupTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero word keeps hasPendingBindings true.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag ends the pass.
            this.dirtyFlags = 0;
        }
    }

    private TopupTransferBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // The arguments follow the superclass parameter order, not slot order: 3, 8, 5, 10, 7, 6,
        // 1, 4, 9, 2. An id bound to a different view type makes its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (BnextAlert) bindings[8], (BnextInputAmount) bindings[5], (BnextButton) bindings[10], (CardSelectorView) bindings[7], (BnextInput) bindings[6], (CoordinatorLayout) bindings[1], (TextView) bindings[4], (Barrier) bindings[9], (BnextCollapsableToolbar) bindings[2]);

        // binding initialization

        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);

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
