/*
 * Binds a help and support layout whose ConstraintLayout root holds a title, a separator View, a
 * FrameLayout container and an included toolbar layout with its own ComponentBnextToolbarBinding.
 * mapBindings fills a five-slot array: slot 0 is the root, slot 1 the included binding, and slots
 * 2 to 4 the plain views. Each pending-state operation also reaches the included binding.
 * invalidateAll invalidates it, hasPendingBindings asks it after checking the local flag, and
 * executeBindings runs it after clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HelpSupportBinding extends ActivityHelpSupportBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        // The include is registered on slot 0 (the root) and maps the toolbar layout to slot 1, so
        // mapBindings places a child binding there rather than a View. The size 5 matches the
        // array passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{1}, new int[]{com.dravono.bnext.R.layout.component_bnext_toolbar});
        viewsById = new SparseIntArray();
        viewsById.put(com.dravono.bnext.R.id.activity_help_support_title, 2);
        viewsById.put(com.dravono.bnext.R.id.activity_help_support_separator, 3);
        viewsById.put(com.dravono.bnext.R.id.activity_help_support_container, 4);
    }

    private final ConstraintLayout rootLayout;


    public HelpSupportBinding(
            @NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsById));

    }


    private HelpSupportBinding(final DataBindingComponent component, final View root, Object[]data) {
        // One local field is declared here, unlike the 0 used by the other concrete bindings.
        // data[1] is cast to the toolbar binding because the include puts a binding, not a View,
        // in that slot.
        super(component, root, 1
            , (FrameLayout) data[4]
            , (View) data[3]
            , (TextView) data[2]
            , (ComponentBnextToolbarBinding) data[1]
            );


        // includedBinding is the superclass field set by the call above, and this registers this
        // binding as its container.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) data[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the synchronized block, so this binding's monitor is not held while the
        // child checks its own state.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1; any nonzero value makes hasPendingBindings report
            // true.
            dirtyFlags = 2;
        }
        // Invalidates the child as well, so the next executeBindings has work at both levels.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings(){
        synchronized(this){
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run only after this level's flag has been cleared.
        executeBindingsOn(this.includedBinding);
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
