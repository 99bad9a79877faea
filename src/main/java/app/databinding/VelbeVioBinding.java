/*
 * Binds a CoordinatorLayout screen that includes a toolbar layout and holds a switch, a card
 * selector and a button. IncludedLayouts tells mapBindings to bind the included toolbar found
 * under the root and put its binding in slot 1, while the ID map fills slots 2 to 4.
 * invalidateAll, hasPendingBindings and executeBindings each also forward to that child, so the
 * toolbar is rebound together with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.BnextCardSelectorView;

public class VelbeVioBinding extends VelbeVioCardSelectorBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(5);
        // Index 0 is the root that contains the include, and 1 is the slot its child binding
        // takes.
        includes.setIncludes(0, new String[] {"component_bnext_toolbar"}, new int[] {1}, new int[] {R.layout.component_bnext_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_new_card_request_card_selector_switch, 2);
        viewsWithIds.put(R.id.fragment_new_card_request_card_selector, 3);
        viewsWithIds.put(R.id.fragment_new_card_request_card_button, 4);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ComponentBnextToolbarBinding toolbarBinding;

    public VelbeVioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private VelbeVioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (BnextButtonView) bindings[4]
                , (BnextCardSelectorView) bindings[3]
                , (Switch) bindings[2]
        );
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.toolbarBinding);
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
        // Invalidating the child as well keeps the whole screen, toolbar included, rebinding on
        // the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone still makes this binding report work to do.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after this binding's own flag is cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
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
