/*
 * Concrete binding for the help dialog layout, which has no variables. A single mapBindings pass
 * fills five slots. The four text views go to the base constructor and the root stays private. A
 * one-bit dirty flag tracks whether a pass has been requested, and executeBindings only clears it
 * because no view depends on any data.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_insured_purchases_help_dialog: slot 0 is the root, the views are found by id.
 */
public class FragmentInsuredPurchasesHelpDialogBindingImpl extends FragmentInsuredPurchasesHelpDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the base constructor's parameter order. Changing one here without
        // changing the cast order below would give a field the wrong text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.detail_text, 3);
        sViewsWithIds.put(R.id.footer_text, 4);
    }

    /**
     * The root LinearLayout held in slot 0; only its tag is touched.
     */
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentInsuredPurchasesHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots: the root plus four text views with ids. Its length must cover the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInsuredPurchasesHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one empty pass runs after
        // construction.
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
            // This uses plain assignment rather than OR. There is a single flag bit, so resetting
            // it to 0x1 covers every case.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the clear happen under one lock. A rebind requested after this point
            // sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
