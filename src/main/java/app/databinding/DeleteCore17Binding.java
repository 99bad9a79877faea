/*
 * Binds a layout whose ConstraintLayout root holds an image, a title, a description and an account
 * button, passing those views to the ButtonTextBinding superclass. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root and fill a five-slot array indexed by the viewsById
 * table, with slot 0 holding the root itself. The layout declares no variables or observed fields,
 * so dirtyFlags is the only state. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.BnextButtonView;

public class DeleteCore17Binding extends ButtonTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        includes = null;
        viewsById = new SparseIntArray();
        // The slot numbers here must match the data[] indexes the private constructor reads. Slot
        // 0 is kept for the root, which is why the array size given to mapBindings is 5.
        viewsById.put(com.dravono.bnext.R.id.activity_new_register_delete_core17_image, 1);
        viewsById.put(com.dravono.bnext.R.id.activity_new_register_delete_core17_title, 2);
        viewsById.put(com.dravono.bnext.R.id.activity_new_register_delete_core17_description, 3);
        viewsById.put(com.dravono.bnext.R.id.activity_new_register_delete_core17_account_button, 4);
    }

    private final ConstraintLayout rootLayout;


    public DeleteCore17Binding(
            @NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsById));

    }


    private DeleteCore17Binding(final DataBindingComponent component, final View root, Object[]data) {
        // The local field count is 0. The views follow the superclass parameter order, not slot
        // order, so the button from data[4] comes first.
        super(component, root, 0
            , (BnextButtonView) data[4]
            , (TextView) data[3]
            , (ImageView) data[1]
            , (TextView) data[2]
            );


        this.rootLayout = (ConstraintLayout) data[0];
        // Clears the tag the inflated root carried before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }


    /**
     * The initializer sets all bits (-1) once the superclass constructor returns, and
     * invalidateAll later in the constructor replaces that with 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor that invalidateAll and executeBindings use to write it.
        synchronized(this){
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings(){
        // Only clears the flag, because with no variables there is nothing to push into the views.
        synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, meaning no variable is accepted by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
