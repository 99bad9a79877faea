/*
 * Wraps a layout with a ConstraintLayout root and three id-bearing views, and binds no variables.
 * sViewsWithIds tells mapBindings which slot each view fills. The private constructor casts those
 * slots to the parent's description, header and image fields and keeps the root privately. The
 * remaining methods only manage the rebind flag, because executeBindings has nothing to write.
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

public class AgreementProcessedBinding extends NewRegisterThirdPartyAgreementBinding {

    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the tagged root, so
     * these three ids give the array size of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_new_register_agreement_processed_image, 1);
        sViewsWithIds.put(R.id.fragment_new_register_agreement_processed_header, 2);
        sViewsWithIds.put(R.id.fragment_new_register_agreement_processed_description, 3);

    }

    private long mDirtyFlags = -1;

    public AgreementProcessedBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private AgreementProcessedBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 3
        // (description) goes first and slot 1 (image) last. A mismatch would fail the casts or put
        // views in the wrong fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the layout placed on the root once mapping has found it.
        // setRootTag then records this binding on the root view so it can be looked up from that
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
