/*
 * Binds an explanation screen: a ConstraintLayout root, a text view whose text comes from a string
 * resource, a ScrollView and a button. mapBindings fills four slots. The root (slot 0) and the
 * text view (slot 1) are kept here, while the scroll view (slot 2) and the button (slot 3), both
 * found by id, go to the base class. executeBindings takes and clears the flags under the lock
 * and, when bit 0x1 was set, passes the explanation string to ViewBindings.bindText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import app.bindings.ViewBindings;

public class FragmentPendingTopupExplanationBinding extends FragmentPendingTopupExplanationBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the scroll view and the button are mapped by id; the text view takes slot 1 through
        // its binding expression, so the table starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pending_topup_explanation_scroll, 2);
        sViewsWithIds.put(R.id.fragment_pending_topup_explanation_button, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    private final android.widget.TextView
            explanationText;

    public FragmentPendingTopupExplanationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private FragmentPendingTopupExplanationBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Button first, then scroll view, in the base class's parameter order rather than slot
        // order.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.BnextButtonView) bindings[3]
                , (android.widget.ScrollView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.explanationText = (android.widget.TextView) bindings[1];
        // Clears the layout's binding tag, which mapBindings used to place this view in slot 1.
        this.explanationText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy lets the check below run outside the lock; an invalidateAll during
            // the pass sets the field again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll leaves 1, so the first pass sets the text;
        // later passes see 0 and leave it alone.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.bindText(this.explanationText, this.explanationText.getResources().getString(R.string.fragment_pending_topup_explanation_text));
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
