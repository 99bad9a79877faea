/*
 * Binds a scroll view that holds one TextView and fills that text from a string resource.
 * mapBindings fills two slots, 0 for the NestedScrollView root and 1 for the text view, and both
 * are kept as private fields. invalidateAll sets bit 0x1 and schedules a rebind. executeBindings
 * takes and clears the flags under the lock, and only if bit 0x1 was set does it pass the resource
 * string to ViewBindings.bindText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.ViewBindings;

public class FragmentFenraTorSelectorInfoBinding extends FragmentFenraTorSelectorInfoBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.core.widget.NestedScrollView
            scrollView;

    private final android.widget.TextView
            infoText;

    public FragmentFenraTorSelectorInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                        sViewsWithIds));
    }

    private FragmentFenraTorSelectorInfoBinding(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        this.infoText.setTag(null);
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
        // Reads the flags into a local and zeroes the field in one synchronized block, so an
        // invalidateAll that arrives mid-pass sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 1, and 1 & 0x1 is nonzero, so the text is set; a
        // second pass without a new invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is read through the text view's resources at bind time and is not cached
            // in a field.
            ViewBindings.bindText(this.infoText, this.infoText.getResources().getString(com.dravono.bnext.R.string.fragment_new_card_type_selector_info_text));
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
