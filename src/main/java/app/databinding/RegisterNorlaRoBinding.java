/*
 * Binds an agreement signing layout whose CoordinatorLayout root holds a collapsible toolbar, an
 * image, a header, a description and a docked button. mapBindings collects them into a six-slot
 * array. The private constructor passes slots 1, 5, 4, 3 and 2 to the superclass and keeps slot 0
 * as its root field. The layout has no variables, so after the constructor's invalidateAll,
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class RegisterNorlaRoBinding extends NewRegisterNorlaRoBinding  {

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
        // Slot 0 belongs to the root, so these ids take slots 1 to 5 in order.
        VIEWS_WITH_IDS.put(R.id.bnext_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_agreement_signing_image, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_agreement_signing_header, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_agreement_signing_description, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_agreement_signing_buttons, 5);
    };

    public RegisterNorlaRoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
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
            // Overwrites any pending bits with 0x1, which is enough for hasPendingBindings to
            // report true.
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

    private RegisterNorlaRoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The header and description are both TextViews, so swapping slots 3 and 4 would compile
        // but bind the other text.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
