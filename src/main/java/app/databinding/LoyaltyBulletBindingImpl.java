/*
 * Fills the loyalty-bullet row binding with its title, description and image views, found by id,
 * and clears its dirty state on each rebind. With no variables, setVariable always returns false
 * and executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class LoyaltyBulletBindingImpl extends AvatarRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.component_loyalty_bullet_title, 1);
        // Id slots are title 1, description 2 and image 3; the constructor passes them in the
        // order description, image, title to match the superclass signature.
        LoyaltyBulletBindingImpl.sViewsWithIds.put(R.id.component_loyalty_bullet_description, 2);
        LoyaltyBulletBindingImpl.sViewsWithIds.put(R.id.component_loyalty_bullet_image, 3);
    }

    public LoyaltyBulletBindingImpl(final DataBindingComponent bindingComponent,
                                    final View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    private LoyaltyBulletBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so that the first rebind runs; hasPendingBindings reports true
        // until executeBindings clears the flag.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
