/*
 * Binds a layout whose ConstraintLayout root holds an image, a text, and a positive and a negative
 * button. mapBindings returns a five-slot array. The image, both buttons and the text go to the
 * superclass, and slot 0 stays here as the root. There are no variables or observed fields, so
 * once the constructor's invalidateAll has run, executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class InsufficientFundsBinding extends VelbeVioInsufficientFundsBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // The positive button is slot 3 and the negative button slot 4; the constructor passes
        // slot 4 before slot 3.
        VIEWS_WITH_IDS.put(R.id.fragment_new_card_request_v2_insufficient_funds_image, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_new_card_request_v2_insufficient_funds_text, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_new_card_request_v2_insufficient_funds_positive_button, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_new_card_request_v2_insufficient_funds_negative_button, 4);
    };

    public InsufficientFundsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run once after construction.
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

    private InsufficientFundsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Both buttons share a type, so swapping slots 3 and 4 here would compile but hand the
        // superclass the other button.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[4]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after the view has been picked from the array.
        this.root.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
