/*
 * Concrete binding for the recipient component. It maps the root and two text views into a
 * three-slot array and drives the category view's visibility from one boolean. Setting the flag
 * raises dirty bit 0x1, invalidateAll raises 0x2, and executeBindings applies the visibility when
 * either bit is set, then clears both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout component_transaction_recipient: slot 0 is the root, the views are found by id.
 */
public class TransactionRecipientBindingImpl extends TransactionRecipientBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0, so recipient and category take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipient, 1);
        sViewsWithIds.put(R.id.category, 2);
    }

    private final LinearLayout mboundView0;

    /**
     * Every bit is set before invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TransactionRecipientBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TransactionRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the recipient and bindings[2] the category, matching the static map.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which hides the category because the flag still defaults to
        // false.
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
            // Bit 0x2 means rebind everything; it is separate from 0x1 so a full invalidation is
            // distinct from a flag change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIsCategoryVisible(boolean isCategoryVisible) {
        // The value is stored before the dirty bit is raised, so the pass triggered below reads
        // the new value.
        this.mIsCategoryVisible = isCategoryVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change under id 132, the same id that setVariable accepts for this flag.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (132 == variableId) {
            // Unboxing the Boolean throws NullPointerException for null, and the cast throws
            // ClassCastException for any other type.
            setIsCategoryVisible((Boolean) variable);
            return true;
        }
        // Any other id is rejected with false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. For example, after construction the flags are 0x2, 0x2 & 0x3 is
        // nonzero, and the category becomes GONE because the flag is false.
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden category takes no space in the layout.
            this.category.setVisibility(mIsCategoryVisible ? View.VISIBLE : View.GONE);
        }
    }
}
