/*
 * Binds an SMS code validation layout whose CoordinatorLayout root holds a collapsible toolbar, a
 * subtitle, a code input, and a resend text and button. mapBindings fills a six-slot array. The
 * constructor passes slots 1, 3, 5, 4 and 2 to the superclass and keeps slot 0 as the root.
 * Without variables or observed fields, the binding's only job after construction is the flag
 * cycle from invalidateAll to executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ValidateSmsBinding2 extends ValidateSmsBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // Slots 1 to 5 follow these puts; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.bnext_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_validate_sms_subtitle, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_validate_sms_code, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_validate_sms_footer_resend_text, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_validate_sms_footer_resend_button, 5);
    };

    public ValidateSmsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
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
        // Requests a later executeBindings, which will clear the 0x1 set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private ValidateSmsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The subtitle and resend text are both TextViews, in slots 2 and 4. Passing them in the
        // other order would compile but swap them.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.input.BnextInputCode) bindings[3]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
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
        // Always false, because no observed field exists to change.
        return false;
    }
}
