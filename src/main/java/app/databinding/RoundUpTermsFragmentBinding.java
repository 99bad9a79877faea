/*
 * Binds a terms screen holding one text view inside a frame-layout root. mapBindings places the
 * root at slot 0 and the text at slot 1. The private constructor hands the text to the base class
 * and keeps the root. Rebinding only clears dirtyFlags because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class RoundUpTermsFragmentBinding extends RoundUpTermsFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The single mapped id takes slot 1.
        viewIdMap.put(R.id.fragment_round_up_terms_conditions_text, 1);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public RoundUpTermsFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 2 is the root plus the one mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private RoundUpTermsFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The text at slot 1 is the only view passed to the base constructor.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        // Resets the root's tag to null after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Records this binding on the root view, then marks it dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
