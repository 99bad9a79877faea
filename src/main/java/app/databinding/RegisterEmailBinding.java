/*
 * Binds an email entry layout whose LinearLayout root holds a collapsible toolbar, a nested scroll
 * view, an input field and a docked confirm button. mapBindings fills a five-slot array. The
 * private constructor passes slots 1, 3, 4 and 2 to the superclass, keeps slot 0 as the root, then
 * calls invalidateAll. With no variables or observed fields, executeBindings writes nothing and
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class RegisterEmailBinding extends NewRegisterEmailBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final android.widget.LinearLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // The puts fix the slot of each view. The constructor casts by these slot numbers, so
        // changing one here needs the same change there.
        VIEWS_WITH_IDS.put(R.id.bnext_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_email_input, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_rew_register_email_confirm_button, 4);
    };

    public RegisterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped views.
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
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private RegisterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[3]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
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
        // No observed fields are tracked, so no change is reported.
        return false;
    }
}
